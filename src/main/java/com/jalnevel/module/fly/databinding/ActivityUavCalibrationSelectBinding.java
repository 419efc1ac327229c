/*
 * Binds the activity_uav_calibration_select layout, a LinearLayout root holding calibration option
 * labels, and exposes each label as a final TextView field. Either inflate overload inflates the
 * layout and passes the root to bind. bind resolves every label by ID, or throws naming the first
 * absent one, and it is the only path that builds an instance.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

/**
 * Immutable once built. getRoot narrows the ViewBinding return type to LinearLayout.
 */
public final class ActivityUavCalibrationSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView czCalibrationTv;

  @NonNull
  public final TextView jsdCalibrationTv;

  @NonNull
  public final TextView spCalibrationTv;

  @NonNull
  public final TextView tvRockerCali;

  @NonNull
  public final TextView zlzCalibrationTv;

  private ActivityUavCalibrationSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView czCalibrationTv, @NonNull TextView jsdCalibrationTv,
      @NonNull TextView spCalibrationTv, @NonNull TextView tvRockerCali,
      @NonNull TextView zlzCalibrationTv) {
    this.rootView = rootView;
    this.czCalibrationTv = czCalibrationTv;
    this.jsdCalibrationTv = jsdCalibrationTv;
    this.spCalibrationTv = spCalibrationTv;
    this.tvRockerCali = tvRockerCali;
    this.zlzCalibrationTv = zlzCalibrationTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUavCalibrationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUavCalibrationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root pick up layout params from the parent
    // while the returned View stays the layout root. The manual addView below then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_uav_calibration_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUavCalibrationSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. If only zlz_calibration_tv is
      // absent, the four earlier lookups succeed and the message names that ID.
      id = R.id.cz_calibration_tv;
      TextView czCalibrationTv = ViewBindings.findChildViewById(rootView, id);
      if (czCalibrationTv == null) {
        break missingId;
      }

      id = R.id.jsd_calibration_tv;
      TextView jsdCalibrationTv = ViewBindings.findChildViewById(rootView, id);
      if (jsdCalibrationTv == null) {
        break missingId;
      }

      id = R.id.sp_calibration_tv;
      TextView spCalibrationTv = ViewBindings.findChildViewById(rootView, id);
      if (spCalibrationTv == null) {
        break missingId;
      }

      id = R.id.tvRockerCali;
      TextView tvRockerCali = ViewBindings.findChildViewById(rootView, id);
      if (tvRockerCali == null) {
        break missingId;
      }

      id = R.id.zlz_calibration_tv;
      TextView zlzCalibrationTv = ViewBindings.findChildViewById(rootView, id);
      if (zlzCalibrationTv == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Otherwise a ClassCastException is thrown
      // here instead of the missing-view error.
      return new ActivityUavCalibrationSelectBinding((LinearLayout) rootView, czCalibrationTv,
          jsdCalibrationTv, spCalibrationTv, tvRockerCali, zlzCalibrationTv);
    }
    // The return above skips this step, so it runs only after a break, with id naming the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
