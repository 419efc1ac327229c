/*
 * Binds the item_my_field layout, whose root is a LinearLayout, to nine child views found by id.
 * Both inflate overloads inflate the layout and hand the root to bind. bind checks the children in
 * a fixed order, from calibration_tv to tv_field_type, and throws on the first absent one, naming
 * it. Only when all nine are found does it cast the root and build the immutable binding that item
 * code reads its views from.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class ItemMyFieldBinding implements ViewBinding {
  /**
   * The cast to LinearLayout in bind runs after all nine lookups, so a root of another type that
   * still has every child fails with ClassCastException only at construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calibrationTv;

  /**
   * Unlike in the other field item bindings, this is a child found by R.id.constraintLayout, a
   * separate view nested inside the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View line;

  /**
   * line and line1 are both plain View, so bind accepts any view class at those ids.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDotType;

  @NonNull
  public final TextView tvFieldType;

  /**
   * Positional arguments, most of them TextView or View, so their order must match bind's call
   * exactly or views are silently crossed.
   */
  private ItemMyFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView calibrationTv,
      @NonNull ConstraintLayout constraintLayout, @NonNull View line, @NonNull View line1,
      @NonNull TextView nameTv, @NonNull TextView timeTv, @NonNull TextView tvDelete,
      @NonNull TextView tvDotType, @NonNull TextView tvFieldType) {
    this.rootView = rootView;
    this.calibrationTv = calibrationTv;
    this.constraintLayout = constraintLayout;
    this.line = line;
    this.line1 = line1;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
    this.tvDelete = tvDelete;
    this.tvDotType = tvDotType;
    this.tvFieldType = tvFieldType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, so the inflater returns the item view rather than
    // parent. attachToParent then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.calibration_tv;
      TextView calibrationTv = ViewBindings.findChildViewById(rootView, id);
      if (calibrationTv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // The ConstraintLayout type is enforced by the cast at this assignment; a different view
      // class under this id throws ClassCastException, not the missing-view exception.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_dot_type;
      TextView tvDotType = ViewBindings.findChildViewById(rootView, id);
      if (tvDotType == null) {
        break missingId;
      }

      id = R.id.tv_field_type;
      TextView tvFieldType = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldType == null) {
        break missingId;
      }

      // This cast is the last check. Reaching it means every id was found, so the only remaining
      // failure is a root that is not a LinearLayout.
      return new ItemMyFieldBinding((LinearLayout) rootView, calibrationTv, constraintLayout, line,
          line1, nameTv, timeTv, tvDelete, tvDotType, tvFieldType);
    }
    // id is left at the lookup that broke out; for instance, if time_tv is absent, the message
    // names time_tv even when later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
