/*
 * Binds the activity_horizontal_calibration layout, a ConstraintLayout root holding one image, one
 * progress bar and five text views, as final fields. inflate inflates the layout and passes the
 * root to bind. bind finds each child by id in a fixed order and builds the binding only if all
 * seven are present; otherwise it throws, naming the first missing id.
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

public final class ActivityHorizontalCalibrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView cancelTv;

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

  private ActivityHorizontalCalibrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImg, @NonNull TextView cancelTv, @NonNull TextView hintStepTv,
      @NonNull TextView hintTv, @NonNull ProgressBar horizontalProgressBar,
      @NonNull TextView progressTv, @NonNull TextView startTv) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.cancelTv = cancelTv;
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
  public static ActivityHorizontalCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false; attaching is done by addView only when attachToParent is true,
   * and that requires a non-null parent.
   */
  @NonNull
  public static ActivityHorizontalCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_horizontal_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only at construction, after every lookup succeeds. A root
   * of another type therefore throws ClassCastException only when all seven children are present;
   * otherwise the missing-view error comes first.
   */
  @NonNull
  public static ActivityHorizontalCalibrationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Control leaves this block normally only by a break, because it ends in a return. For
    // example, a tree missing only hint_tv breaks with id set to R.id.hint_tv, after the three
    // earlier lookups have succeeded.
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

      return new ActivityHorizontalCalibrationBinding((ConstraintLayout) rootView, bgImg, cancelTv,
          hintStepTv, hintTv, horizontalProgressBar, progressTv, startTv);
    }
    // Reached only through a break; the resource name, rather than the raw int, is what appears in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
