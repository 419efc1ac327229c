/*
 * Binds the photo_choose_dialog layout: three AppCompatButton children, back, btn1 and btn2, under
 * a LinearLayout root. inflate builds the tree and delegates to bind, which looks up the three
 * buttons in order and throws at the first missing one. linearLayout is not looked up. It is the
 * root itself, taken after the button checks pass.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class PhotoChooseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton back;

  @NonNull
  public final AppCompatButton btn1;

  @NonNull
  public final AppCompatButton btn2;

  /**
   * Same object as rootView and as what getRoot() returns.
   */
  @NonNull
  public final LinearLayout linearLayout;

  private PhotoChooseDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton back,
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
  public static PhotoChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets inflation derive the root's layout parameters. The root joins parent only
   * when attachToParent is true, which then needs parent to be non-null.
   */
  @NonNull
  public static PhotoChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoChooseDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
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

      // findChildViewById searches only below the root, so the root is obtained by cast. This runs
      // after the three lookups, so a missing button is reported before a wrong root type would
      // throw ClassCastException.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new PhotoChooseDialogBinding((LinearLayout) rootView, back, btn1, btn2, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
