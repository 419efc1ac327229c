/*
 * Gives typed access to the nine child views of the activity_compass_calibration layout and its
 * ConstraintLayout root. inflate builds the tree and passes its top view to bind, which looks up
 * each child by ID and hands the results to the private constructor. The fields are final, so a
 * binding stays tied to one tree, and getRoot returns that tree's top view.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class ActivityCompassCalibrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView cancelTv;

  /**
   * A nested ConstraintLayout found by R.id.constraintLayout. It is separate from rootView, which
   * comes from bind's argument.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView hintStepTv;

  @NonNull
  public final TextView hintTv;

  /**
   * Declared as ProgressBar, so callers get ProgressBar methods. Its ID is horizontal_progressBar,
   * which mixes underscore and camel case.
   */
  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final TextView oneStepTv;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView startTv;

  private ActivityCompassCalibrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImg, @NonNull TextView cancelTv,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView hintStepTv,
      @NonNull TextView hintTv, @NonNull ProgressBar horizontalProgressBar,
      @NonNull TextView oneStepTv, @NonNull TextView progressTv, @NonNull TextView startTv) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.cancelTv = cancelTv;
    this.constraintLayout = constraintLayout;
    this.hintStepTv = hintStepTv;
    this.hintTv = hintTv;
    this.horizontalProgressBar = horizontalProgressBar;
    this.oneStepTv = oneStepTv;
    this.progressTv = progressTv;
    this.startTv = startTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompassCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_* attributes get no LayoutParams until a container
    // sets some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompassCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root rather than the parent.
    // Attaching is then done by hand. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_compass_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompassCalibrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is set before each one. If bg_img and cancel_tv are found
    // but constraintLayout is not, the block exits with id = R.id.constraintLayout, and
    // hint_step_tv and later IDs are never searched.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.hint_step_tv;
      TextView hintStepTv = ViewBindings.findChildViewById(rootView, id);
      if (hintStepTv == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.horizontal_progressBar;
      ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.one_step_tv;
      TextView oneStepTv = ViewBindings.findChildViewById(rootView, id);
      if (oneStepTv == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.start_tv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityCompassCalibrationBinding((ConstraintLayout) rootView, bgImg, cancelTv,
          constraintLayout, hintStepTv, hintTv, horizontalProgressBar, oneStepTv, progressTv,
          startTv);
    }
    // id here is the first ID that was not found. Its resource name goes into the
    // NullPointerException message so the failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
