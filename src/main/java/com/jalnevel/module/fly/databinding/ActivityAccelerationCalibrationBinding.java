/*
 * Binds the activity_acceleration_calibration layout to typed fields: cancel and start texts, a
 * step hint, and six uavAccelImg views alongside six resultImg views. inflate builds the view tree
 * and passes it to bind, which can also be called on a view that already exists. bind looks up
 * every child by id and either returns a binding that holds all of them or throws, naming the
 * first id it could not find. The root view must be a ConstraintLayout, because bind casts it to
 * one.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

/**
 * Once built, every view field is final and non-null, because the only constructor is private and
 * bind only calls it after all lookups succeed.
 */
public final class ActivityAccelerationCalibrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView hintStepTv;

  @NonNull
  public final ImageView resultImg1;

  @NonNull
  public final ImageView resultImg2;

  @NonNull
  public final ImageView resultImg3;

  @NonNull
  public final ImageView resultImg4;

  @NonNull
  public final ImageView resultImg5;

  @NonNull
  public final ImageView resultImg6;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final ImageView uavAccelImg1;

  @NonNull
  public final ImageView uavAccelImg2;

  @NonNull
  public final ImageView uavAccelImg3;

  @NonNull
  public final ImageView uavAccelImg4;

  @NonNull
  public final ImageView uavAccelImg5;

  @NonNull
  public final ImageView uavAccelImg6;

  /**
   * The argument order must match the call in bind, so adding a view means changing the field,
   * this constructor and bind together.
   */
  private ActivityAccelerationCalibrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView hintStepTv, @NonNull ImageView resultImg1,
      @NonNull ImageView resultImg2, @NonNull ImageView resultImg3, @NonNull ImageView resultImg4,
      @NonNull ImageView resultImg5, @NonNull ImageView resultImg6, @NonNull TextView startTv,
      @NonNull ImageView uavAccelImg1, @NonNull ImageView uavAccelImg2,
      @NonNull ImageView uavAccelImg3, @NonNull ImageView uavAccelImg4,
      @NonNull ImageView uavAccelImg5, @NonNull ImageView uavAccelImg6) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.hintStepTv = hintStepTv;
    this.resultImg1 = resultImg1;
    this.resultImg2 = resultImg2;
    this.resultImg3 = resultImg3;
    this.resultImg4 = resultImg4;
    this.resultImg5 = resultImg5;
    this.resultImg6 = resultImg6;
    this.startTv = startTv;
    this.uavAccelImg1 = uavAccelImg1;
    this.uavAccelImg2 = uavAccelImg2;
    this.uavAccelImg3 = uavAccelImg3;
    this.uavAccelImg4 = uavAccelImg4;
    this.uavAccelImg5 = uavAccelImg5;
    this.uavAccelImg6 = uavAccelImg6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccelerationCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccelerationCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if requested, happens through addView
    // afterwards. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_acceleration_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in a fixed order, and id always holds the id of the lookup in progress, so
   * after a break it names the view that is missing.
   */
  @NonNull
  public static ActivityAccelerationCalibrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks out of this labelled block, which skips the return and falls through
    // to the throw.
    missingId: {
      id = R.id.cancel_tv;
      // The result is cast to the declared type when it is assigned, so a view of the wrong type
      // under this id throws ClassCastException rather than the NullPointerException below.
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.hint_step_tv;
      TextView hintStepTv = ViewBindings.findChildViewById(rootView, id);
      if (hintStepTv == null) {
        break missingId;
      }

      id = R.id.result_img1;
      ImageView resultImg1 = ViewBindings.findChildViewById(rootView, id);
      if (resultImg1 == null) {
        break missingId;
      }

      id = R.id.result_img2;
      ImageView resultImg2 = ViewBindings.findChildViewById(rootView, id);
      if (resultImg2 == null) {
        break missingId;
      }

      id = R.id.result_img3;
      ImageView resultImg3 = ViewBindings.findChildViewById(rootView, id);
      if (resultImg3 == null) {
        break missingId;
      }

      id = R.id.result_img4;
      ImageView resultImg4 = ViewBindings.findChildViewById(rootView, id);
      if (resultImg4 == null) {
        break missingId;
      }

      id = R.id.result_img5;
      ImageView resultImg5 = ViewBindings.findChildViewById(rootView, id);
      if (resultImg5 == null) {
        break missingId;
      }

      id = R.id.result_img6;
      ImageView resultImg6 = ViewBindings.findChildViewById(rootView, id);
      if (resultImg6 == null) {
        break missingId;
      }

      id = R.id.start_tv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.uav_accel_img1;
      ImageView uavAccelImg1 = ViewBindings.findChildViewById(rootView, id);
      if (uavAccelImg1 == null) {
        break missingId;
      }

      id = R.id.uav_accel_img2;
      ImageView uavAccelImg2 = ViewBindings.findChildViewById(rootView, id);
      if (uavAccelImg2 == null) {
        break missingId;
      }

      id = R.id.uav_accel_img3;
      ImageView uavAccelImg3 = ViewBindings.findChildViewById(rootView, id);
      if (uavAccelImg3 == null) {
        break missingId;
      }

      id = R.id.uav_accel_img4;
      ImageView uavAccelImg4 = ViewBindings.findChildViewById(rootView, id);
      if (uavAccelImg4 == null) {
        break missingId;
      }

      id = R.id.uav_accel_img5;
      ImageView uavAccelImg5 = ViewBindings.findChildViewById(rootView, id);
      if (uavAccelImg5 == null) {
        break missingId;
      }

      id = R.id.uav_accel_img6;
      ImageView uavAccelImg6 = ViewBindings.findChildViewById(rootView, id);
      if (uavAccelImg6 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityAccelerationCalibrationBinding((ConstraintLayout) rootView, cancelTv,
          hintStepTv, resultImg1, resultImg2, resultImg3, resultImg4, resultImg5, resultImg6,
          startTv, uavAccelImg1, uavAccelImg2, uavAccelImg3, uavAccelImg4, uavAccelImg5,
          uavAccelImg6);
    }
    // getResourceName turns the int id into a readable package:type/entry name. For example, if
    // result_img3 is missing the message names it, and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
