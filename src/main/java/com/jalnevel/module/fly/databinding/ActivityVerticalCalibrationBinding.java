/*
 * Gives typed access to the views of the activity_vertical_calibration layout. inflate creates the
 * view tree and passes its root to bind; bind can also be called directly on an existing tree.
 * bind finds each required child by id and throws with the first missing id, or builds the
 * binding. Nothing here sets progress, text or listeners.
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

public final class ActivityVerticalCalibrationBinding implements ViewBinding {
  /**
   * Same object that was handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView cancelTv;

  /**
   * Found by id among the root's descendants, so it is a nested layout and never rootView itself,
   * even though both share the type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView hintStepTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView startTv;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private ActivityVerticalCalibrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImg, @NonNull TextView cancelTv,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView hintStepTv,
      @NonNull TextView hintTv, @NonNull ProgressBar horizontalProgressBar,
      @NonNull TextView progressTv, @NonNull TextView startTv) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.cancelTv = cancelTv;
    this.constraintLayout = constraintLayout;
    this.hintStepTv = hintStepTv;
    this.hintTv = hintTv;
    this.horizontalProgressBar = horizontalProgressBar;
    this.progressTv = progressTv;
    this.startTv = startTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerticalCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerticalCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which the cast in bind relies on.
    // A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_vertical_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root; otherwise the cast at the return throws ClassCastException
   * once all lookups pass.
   */
  @NonNull
  public static ActivityVerticalCalibrationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // After a break, id holds the id of the view that was not found.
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

      // A view found with this id that is not a ProgressBar fails with a ClassCastException on
      // assignment.
      id = R.id.horizontal_progressBar;
      ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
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

      // All eight children were found, in the same alphabetical order the constructor takes them.
      return new ActivityVerticalCalibrationBinding((ConstraintLayout) rootView, bgImg, cancelTv,
          constraintLayout, hintStepTv, hintTv, horizontalProgressBar, progressTv, startTv);
    }
    // Converts the numeric id into its readable resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
