/*
 * Gives typed access to the three buttons of the sign_in_type_dialog layout and to its
 * LinearLayout root. The inflate overloads build the layout and pass the result to bind. bind
 * looks up back, btn1 and btn2 by id, throws a NullPointerException naming the first one that is
 * absent, and otherwise wraps them together with the root.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class SignInTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton back;

  @NonNull
  public final AppCompatButton btn1;

  @NonNull
  public final AppCompatButton btn2;

  /**
   * Not looked up by id: bind fills it with the root itself, so this field and getRoot() return
   * the same view.
   */
  @NonNull
  public final LinearLayout linearLayout;

  private SignInTypeDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton back,
      @NonNull AppCompatButton btn1, @NonNull AppCompatButton btn2,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.back = back;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The later addView does the attaching, so the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.sign_in_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInTypeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checked in the order back, btn1, btn2, so a layout missing both btn1 and btn2 reports btn1.
    missingId: {
      id = R.id.back;
      AppCompatButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn1;
      AppCompatButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      AppCompatButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout, before any
      // binding is created.
      LinearLayout linearLayout_ = (LinearLayout) rootView;
      return new SignInTypeDialogBinding((LinearLayout) rootView, back, btn1, btn2, linearLayout_);
    }
    // id still holds the value set just before the failing lookup, which is why each step assigns
    // it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
