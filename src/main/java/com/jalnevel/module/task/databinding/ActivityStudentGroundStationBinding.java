/*
 * Holds direct references to the views of the activity_student_ground_station layout so callers
 * can reach them without repeated id lookups. An instance comes either from inflate, which builds
 * the view tree and hands it to bind, or from bind alone on a tree inflated elsewhere. bind looks
 * up twenty-two child views by id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. Only when every lookup succeeds does it call the private
 * constructor, so a binding never holds a null view. The root view must be a LinearLayout, because
 * bind casts it to one.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class ActivityStudentGroundStationBinding implements ViewBinding {

  /**
   * Root of the bound tree, kept as the exact View passed to bind after the cast, and returned by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the view bind found under its matching id; all are final and set once, so
   * they keep pointing at the same views for the life of the binding.
   */
  @NonNull
  public final RelativeLayout imgBack;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final ConstraintLayout prePlanLayout;

  @NonNull
  public final ConstraintLayout rePlanLayout;

  @NonNull
  public final TextView repairConfigDesTv;

  @NonNull
  public final AppCompatImageView repairConfigImg;

  @NonNull
  public final TextView repairConfigTv;

  @NonNull
  public final TextView repairExamDesTv;

  @NonNull
  public final AppCompatImageView repairExamImg;

  @NonNull
  public final TextView repairExamTv;

  @NonNull
  public final TextView repairExerciseDesTv;

  @NonNull
  public final AppCompatImageView repairExerciseImg;

  @NonNull
  public final TextView repairExerciseTv;

  @NonNull
  public final TextView returnDesTv;

  @NonNull
  public final AppCompatImageView returnImg;

  @NonNull
  public final ConstraintLayout returnLayout;

  @NonNull
  public final TextView returnTv;

  @NonNull
  public final AppCompatImageView rightAction;

  @NonNull
  public final AppCompatImageView rightAction2;

  @NonNull
  public final ConstraintLayout stationExamLayout;

  /**
   * Declared as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance and every argument has already been
   * checked for null there; the parameter order must match the call at the end of bind.
   */
  private ActivityStudentGroundStationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout imgBack, @NonNull ConstraintLayout layoutTitle,
      @NonNull ConstraintLayout prePlanLayout, @NonNull ConstraintLayout rePlanLayout,
      @NonNull TextView repairConfigDesTv, @NonNull AppCompatImageView repairConfigImg,
      @NonNull TextView repairConfigTv, @NonNull TextView repairExamDesTv,
      @NonNull AppCompatImageView repairExamImg, @NonNull TextView repairExamTv,
      @NonNull TextView repairExerciseDesTv, @NonNull AppCompatImageView repairExerciseImg,
      @NonNull TextView repairExerciseTv, @NonNull TextView returnDesTv,
      @NonNull AppCompatImageView returnImg, @NonNull ConstraintLayout returnLayout,
      @NonNull TextView returnTv, @NonNull AppCompatImageView rightAction,
      @NonNull AppCompatImageView rightAction2, @NonNull ConstraintLayout stationExamLayout,
      @NonNull View statusView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutTitle = layoutTitle;
    this.prePlanLayout = prePlanLayout;
    this.rePlanLayout = rePlanLayout;
    this.repairConfigDesTv = repairConfigDesTv;
    this.repairConfigImg = repairConfigImg;
    this.repairConfigTv = repairConfigTv;
    this.repairExamDesTv = repairExamDesTv;
    this.repairExamImg = repairExamImg;
    this.repairExamTv = repairExamTv;
    this.repairExerciseDesTv = repairExerciseDesTv;
    this.repairExerciseImg = repairExerciseImg;
    this.repairExerciseTv = repairExerciseTv;
    this.returnDesTv = returnDesTv;
    this.returnImg = returnImg;
    this.returnLayout = returnLayout;
    this.returnTv = returnTv;
    this.rightAction = rightAction;
    this.rightAction2 = rightAction2;
    this.stationExamLayout = stationExamLayout;
    this.statusView = statusView;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout on every call, which is what an activity passes to
   * setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no parent to build LayoutParams from and the
   * root's layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityStudentGroundStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentGroundStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater on purpose: with false, inflate returns the layout's own root
    // rather than the parent, which is the view bind needs, while a non-null parent still lets the
    // inflater create matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_student_ground_station, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, otherwise addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view fails the same way in both
    // cases.
    return bind(root);
  }

  @NonNull
  public static ActivityStudentGroundStationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Any break leaves this labeled block and skips the return, so control reaches the throw below
    // only after a failed lookup, with id still holding that lookup's id. Example: if
    // prePlanLayout and rePlanLayout were both absent, the first two lookups succeed, the third
    // sets id to R.id.prePlanLayout and breaks, and the message names prePlanLayout; rePlanLayout
    // is never checked.
    missingId: {
      id = R.id.img_back;
      // findChildViewById searches the views under rootView, so an id on rootView itself would not
      // be found here.
      RelativeLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.prePlanLayout;
      ConstraintLayout prePlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (prePlanLayout == null) {
        break missingId;
      }

      id = R.id.rePlanLayout;
      ConstraintLayout rePlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (rePlanLayout == null) {
        break missingId;
      }

      id = R.id.repair_config_des_tv;
      TextView repairConfigDesTv = ViewBindings.findChildViewById(rootView, id);
      if (repairConfigDesTv == null) {
        break missingId;
      }

      id = R.id.repair_config_img;
      AppCompatImageView repairConfigImg = ViewBindings.findChildViewById(rootView, id);
      if (repairConfigImg == null) {
        break missingId;
      }

      id = R.id.repair_config_tv;
      TextView repairConfigTv = ViewBindings.findChildViewById(rootView, id);
      if (repairConfigTv == null) {
        break missingId;
      }

      id = R.id.repair_exam_des_tv;
      TextView repairExamDesTv = ViewBindings.findChildViewById(rootView, id);
      if (repairExamDesTv == null) {
        break missingId;
      }

      id = R.id.repair_exam_img;
      AppCompatImageView repairExamImg = ViewBindings.findChildViewById(rootView, id);
      if (repairExamImg == null) {
        break missingId;
      }

      id = R.id.repair_exam_tv;
      TextView repairExamTv = ViewBindings.findChildViewById(rootView, id);
      if (repairExamTv == null) {
        break missingId;
      }

      id = R.id.repair_exercise_des_tv;
      TextView repairExerciseDesTv = ViewBindings.findChildViewById(rootView, id);
      if (repairExerciseDesTv == null) {
        break missingId;
      }

      id = R.id.repair_exercise_img;
      AppCompatImageView repairExerciseImg = ViewBindings.findChildViewById(rootView, id);
      if (repairExerciseImg == null) {
        break missingId;
      }

      id = R.id.repair_exercise_tv;
      TextView repairExerciseTv = ViewBindings.findChildViewById(rootView, id);
      if (repairExerciseTv == null) {
        break missingId;
      }

      id = R.id.returnDesTv;
      TextView returnDesTv = ViewBindings.findChildViewById(rootView, id);
      if (returnDesTv == null) {
        break missingId;
      }

      id = R.id.returnImg;
      AppCompatImageView returnImg = ViewBindings.findChildViewById(rootView, id);
      if (returnImg == null) {
        break missingId;
      }

      id = R.id.returnLayout;
      ConstraintLayout returnLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnLayout == null) {
        break missingId;
      }

      id = R.id.returnTv;
      TextView returnTv = ViewBindings.findChildViewById(rootView, id);
      if (returnTv == null) {
        break missingId;
      }

      id = R.id.rightAction;
      AppCompatImageView rightAction = ViewBindings.findChildViewById(rootView, id);
      if (rightAction == null) {
        break missingId;
      }

      id = R.id.rightAction2;
      AppCompatImageView rightAction2 = ViewBindings.findChildViewById(rootView, id);
      if (rightAction2 == null) {
        break missingId;
      }

      id = R.id.stationExamLayout;
      ConstraintLayout stationExamLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationExamLayout == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after every lookup has passed; a root of another type would throw
      // ClassCastException here instead of the missing-view error.
      return new ActivityStudentGroundStationBinding((LinearLayout) rootView, imgBack, layoutTitle,
          prePlanLayout, rePlanLayout, repairConfigDesTv, repairConfigImg, repairConfigTv,
          repairExamDesTv, repairExamImg, repairExamTv, repairExerciseDesTv, repairExerciseImg,
          repairExerciseTv, returnDesTv, returnImg, returnLayout, returnTv, rightAction,
          rightAction2, stationExamLayout, statusView, tvTitle);
    }
    // Turns the numeric id into its resource name so the message names a readable view id instead
    // of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
