/*
 * Gives typed access to the views of repair_exercise_record_user_details_list_item: a LinearLayout
 * root and nineteen child views. These include three ConstraintLayout groups, a RecyclerView and
 * four separate point images. inflate always finishes through bind, and bind can also be called on
 * a root the caller already has. bind resolves the children one by one in a fixed order. It
 * constructs an instance that never changes only when every one is present, and otherwise throws
 * with the resource name of the first absent child.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.task.R;

public final class RepairExerciseRecordUserDetailsListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout only after all nineteen lookups
   * succeed, so a wrong root type surfaces as ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once from a non-null lookup, so callers can use any of
   * them without null checks.
   */
  @NonNull
  public final ConstraintLayout evaluationContentLayout;

  @NonNull
  public final TextView evaluationContentNameTv;

  @NonNull
  public final TextView evaluationContentTv;

  @NonNull
  public final TextView faultDesTv;

  @NonNull
  public final TextView faultNameTv;

  @NonNull
  public final TextView moduleNameTv;

  /**
   * pointImg through pointImg4 are four independent lookups with their own ids. bind fails if any
   * one of them is absent, so removing one from the layout means removing its field, its
   * constructor argument and its lookup together.
   */
  @NonNull
  public final AppCompatImageView pointImg;

  @NonNull
  public final AppCompatImageView pointImg2;

  @NonNull
  public final AppCompatImageView pointImg3;

  @NonNull
  public final AppCompatImageView pointImg4;

  @NonNull
  public final ConstraintLayout recordLayout;

  @NonNull
  public final TextView recordNameTv;

  /**
   * Typed as RoundCornerImageView, so the view at record_one_img must be that class or a subclass,
   * or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView recordOneImg;

  /**
   * Only the reference is held here. Nothing here sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView recordRecyclerView;

  @NonNull
  public final AppCompatImageView recordVideoImg;

  @NonNull
  public final TextView relevantStandardsNameTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final ConstraintLayout standardLayout;

  @NonNull
  public final TextView troubleshootingMethodsTv;

  /**
   * Private, and reachable only from bind with all nineteen views already checked. The argument
   * order matches the order of the field assignments.
   */
  private RepairExerciseRecordUserDetailsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout evaluationContentLayout,
      @NonNull TextView evaluationContentNameTv, @NonNull TextView evaluationContentTv,
      @NonNull TextView faultDesTv, @NonNull TextView faultNameTv, @NonNull TextView moduleNameTv,
      @NonNull AppCompatImageView pointImg, @NonNull AppCompatImageView pointImg2,
      @NonNull AppCompatImageView pointImg3, @NonNull AppCompatImageView pointImg4,
      @NonNull ConstraintLayout recordLayout, @NonNull TextView recordNameTv,
      @NonNull RoundCornerImageView recordOneImg, @NonNull RecyclerView recordRecyclerView,
      @NonNull AppCompatImageView recordVideoImg, @NonNull TextView relevantStandardsNameTv,
      @NonNull TextView scoreTv, @NonNull ConstraintLayout standardLayout,
      @NonNull TextView troubleshootingMethodsTv) {
    this.rootView = rootView;
    this.evaluationContentLayout = evaluationContentLayout;
    this.evaluationContentNameTv = evaluationContentNameTv;
    this.evaluationContentTv = evaluationContentTv;
    this.faultDesTv = faultDesTv;
    this.faultNameTv = faultNameTv;
    this.moduleNameTv = moduleNameTv;
    this.pointImg = pointImg;
    this.pointImg2 = pointImg2;
    this.pointImg3 = pointImg3;
    this.pointImg4 = pointImg4;
    this.recordLayout = recordLayout;
    this.recordNameTv = recordNameTv;
    this.recordOneImg = recordOneImg;
    this.recordRecyclerView = recordRecyclerView;
    this.recordVideoImg = recordVideoImg;
    this.relevantStandardsNameTv = relevantStandardsNameTv;
    this.scoreTv = scoreTv;
    this.standardLayout = standardLayout;
    this.troubleshootingMethodsTv = troubleshootingMethodsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairExerciseRecordUserDetailsListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairExerciseRecordUserDetailsListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false for attaching, so parent only informs layout params.
    // Attachment is done manually below and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.repair_exercise_record_user_details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static RepairExerciseRecordUserDetailsListItemBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // A null result breaks out of this labeled block with id still holding the id just tried, and
    // the code after the block reports it. Example: if every lookup up to module_name_tv succeeds
    // and point_img is absent, id is R.id.point_img, and pointImg2 through
    // troubleshootingMethodsTv are never looked up.
    missingId: {
      id = R.id.evaluation_content_layout;
      ConstraintLayout evaluationContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluationContentLayout == null) {
        break missingId;
      }

      id = R.id.evaluation_content_name_tv;
      TextView evaluationContentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluationContentNameTv == null) {
        break missingId;
      }

      id = R.id.evaluation_content_tv;
      TextView evaluationContentTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluationContentTv == null) {
        break missingId;
      }

      id = R.id.fault_des_tv;
      TextView faultDesTv = ViewBindings.findChildViewById(rootView, id);
      if (faultDesTv == null) {
        break missingId;
      }

      id = R.id.fault_name_tv;
      TextView faultNameTv = ViewBindings.findChildViewById(rootView, id);
      if (faultNameTv == null) {
        break missingId;
      }

      id = R.id.module_name_tv;
      TextView moduleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (moduleNameTv == null) {
        break missingId;
      }

      // The four point image lookups run in sequence. If several are absent, the lowest-numbered
      // one missing is the one reported.
      id = R.id.point_img;
      AppCompatImageView pointImg = ViewBindings.findChildViewById(rootView, id);
      if (pointImg == null) {
        break missingId;
      }

      id = R.id.point_img2;
      AppCompatImageView pointImg2 = ViewBindings.findChildViewById(rootView, id);
      if (pointImg2 == null) {
        break missingId;
      }

      id = R.id.point_img3;
      AppCompatImageView pointImg3 = ViewBindings.findChildViewById(rootView, id);
      if (pointImg3 == null) {
        break missingId;
      }

      id = R.id.point_img4;
      AppCompatImageView pointImg4 = ViewBindings.findChildViewById(rootView, id);
      if (pointImg4 == null) {
        break missingId;
      }

      id = R.id.record_layout;
      ConstraintLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.record_name_tv;
      TextView recordNameTv = ViewBindings.findChildViewById(rootView, id);
      if (recordNameTv == null) {
        break missingId;
      }

      id = R.id.record_one_img;
      RoundCornerImageView recordOneImg = ViewBindings.findChildViewById(rootView, id);
      if (recordOneImg == null) {
        break missingId;
      }

      // The inferred type is RecyclerView, so a different view type under record_recycler_view
      // throws ClassCastException rather than the missing-view error.
      id = R.id.record_recycler_view;
      RecyclerView recordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recordRecyclerView == null) {
        break missingId;
      }

      id = R.id.record_video_img;
      AppCompatImageView recordVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (recordVideoImg == null) {
        break missingId;
      }

      id = R.id.relevant_standards_name_tv;
      TextView relevantStandardsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (relevantStandardsNameTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.standard_layout;
      ConstraintLayout standardLayout = ViewBindings.findChildViewById(rootView, id);
      if (standardLayout == null) {
        break missingId;
      }

      id = R.id.troubleshooting_methods_tv;
      TextView troubleshootingMethodsTv = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootingMethodsTv == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view.
      return new RepairExerciseRecordUserDetailsListItemBinding((LinearLayout) rootView,
          evaluationContentLayout, evaluationContentNameTv, evaluationContentTv, faultDesTv,
          faultNameTv, moduleNameTv, pointImg, pointImg2, pointImg3, pointImg4, recordLayout,
          recordNameTv, recordOneImg, recordRecyclerView, recordVideoImg, relevantStandardsNameTv,
          scoreTv, standardLayout, troubleshootingMethodsTv);
    }
    // The failing id is turned into its package:type/entry resource name so that the exception
    // message identifies the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
