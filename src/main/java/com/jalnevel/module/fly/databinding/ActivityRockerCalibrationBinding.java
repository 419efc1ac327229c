/*
 * Binds the views of activity_rocker_calibration to typed final fields: a ConstraintLayout root
 * holding an ImageView, six TextViews, a ProgressBar and a nested ConstraintLayout. Both inflate
 * overloads create the tree and call bind, which looks up nine ids in a fixed order. bind stops at
 * the first absent id and throws with its resource name; otherwise it gives every view to the
 * private constructor. A binding therefore either holds all nine views, each non-null, or is never
 * created.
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

public final class ActivityRockerCalibrationBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it is a different object from the constraintLayout field, which
   * is a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView cancelTv;

  /**
   * A ConstraintLayout inside the root with the same type as the root, so take care to change the
   * right one when editing constraints.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView hintStepTv;

  @NonNull
  public final TextView hintTv;

  /**
   * Typed as plain ProgressBar; whether it draws as a horizontal bar depends on the style set in
   * the layout, not on this class.
   */
  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final TextView oneStepTv;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView startTv;

  private ActivityRockerCalibrationBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityRockerCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRockerCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; when attachment is requested, the next lines do it,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_rocker_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRockerCalibrationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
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

      // Found as a descendant of the root via findChildViewById, so this lookup cannot return the
      // root itself even though both are ConstraintLayouts.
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

      // The id keeps its mixed case, horizontal_progressBar, while the field is
      // horizontalProgressBar; use the id form when searching the layout.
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

      // The root is cast to ConstraintLayout only after all nine lookups pass, so a wrong root
      // type shows as ClassCastException, not as a missing id.
      return new ActivityRockerCalibrationBinding((ConstraintLayout) rootView, bgImg, cancelTv,
          constraintLayout, hintStepTv, hintTv, horizontalProgressBar, oneStepTv, progressTv,
          startTv);
    }
    // After a failed lookup, id still holds that lookup's id; for example, R.id.hint_tv when
    // hint_tv is the first absent view, and the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
