/*
 * Binds a ConstraintLayout-rooted layout with two AppCompatEditText fields, two AppCompatImageView
 * fields and an AppCompatButton, resolved by id. The inflate overloads inflate the layout and hand
 * its root to bind. bind checks the five ids in order and either returns the populated binding or
 * throws for the first one missing. Callers reach the views through the public final fields and
 * the root through getRoot.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class ActivityChangePwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText newPwdEt;

  @NonNull
  public final AppCompatEditText pwdEt;

  @NonNull
  public final AppCompatImageView showImg1;

  @NonNull
  public final AppCompatImageView showImg2;

  @NonNull
  public final AppCompatButton sureChangeBtn;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private ActivityChangePwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText newPwdEt, @NonNull AppCompatEditText pwdEt,
      @NonNull AppCompatImageView showImg1, @NonNull AppCompatImageView showImg2,
      @NonNull AppCompatButton sureChangeBtn) {
    this.rootView = rootView;
    this.newPwdEt = newPwdEt;
    this.pwdEt = pwdEt;
    this.showImg1 = showImg1;
    this.showImg2 = showImg2;
    this.sureChangeBtn = sureChangeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if new_pwd_et is found but pwd_et is not, id holds R.id.pwd_et at the break.
    // getResourceName turns it into a name of the form package:id/pwd_et, and the message ends
    // with that name. show_img1, show_img2 and sure_change_btn are then never checked.
    missingId: {
      id = R.id.new_pwd_et;
      AppCompatEditText newPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (newPwdEt == null) {
        break missingId;
      }

      id = R.id.pwd_et;
      AppCompatEditText pwdEt = ViewBindings.findChildViewById(rootView, id);
      if (pwdEt == null) {
        break missingId;
      }

      id = R.id.show_img1;
      AppCompatImageView showImg1 = ViewBindings.findChildViewById(rootView, id);
      if (showImg1 == null) {
        break missingId;
      }

      id = R.id.show_img2;
      AppCompatImageView showImg2 = ViewBindings.findChildViewById(rootView, id);
      if (showImg2 == null) {
        break missingId;
      }

      id = R.id.sure_change_btn;
      AppCompatButton sureChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureChangeBtn == null) {
        break missingId;
      }

      return new ActivityChangePwdBinding((ConstraintLayout) rootView, newPwdEt, pwdEt, showImg1,
          showImg2, sureChangeBtn);
    }
    // Reached only after a break, so id always refers to a resource that exists in R even though
    // its view is absent from this tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
