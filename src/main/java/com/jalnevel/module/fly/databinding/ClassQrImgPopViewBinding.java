/*
 * Holds the views of the class_qr_img_pop_view layout: four plain View fields, two TextViews, an
 * ImageView and a ProgressBar, all under a LinearLayout root. The inflate overloads build the tree
 * and pass it to bind. bind requires all eight ids and constructs the holder only after every
 * lookup returns a view. The first missing id in lookup order is named in the thrown
 * NullPointerException.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.fly.R;

/** Holds the views of class_qr_img_pop_view.xml. */
public final class ClassQrImgPopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any widget class carrying id view1 satisfies bind; the same holds for
   * view2, view3 and view4.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final TextView classNameTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView qrImg;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  private ClassQrImgPopViewBinding(@NonNull LinearLayout rootView, @NonNull View view1, @NonNull TextView classNameTv, @NonNull TextView hintTv, @NonNull ImageView qrImg, @NonNull ProgressBar progressbar, @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.view1 = view1;
    this.classNameTv = classNameTv;
    this.hintTv = hintTv;
    this.qrImg = qrImg;
    this.progressbar = progressbar;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassQrImgPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassQrImgPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_qr_img_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassQrImgPopViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.class_name_tv;
      TextView classNameTv = ViewBindings.findChildViewById(rootView, id);
      if (classNameTv == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.qr_img;
      ImageView qrImg = ViewBindings.findChildViewById(rootView, id);
      if (qrImg == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root is not cast until this point, so a root of another class surfaces as
      // ClassCastException, not as the missing-id message.
      return new ClassQrImgPopViewBinding((LinearLayout) rootView, view1, classNameTv, hintTv, qrImg, progressbar, view2, view3, view4);
    }
    // getResourceName yields the full package:id/name form, which is appended to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
