/*
 * Binds the task_details_head_view layout: a LinearLayout root with fifteen required children, one
 * ConstraintLayout and fourteen TextViews. inflate hands the root to bind, which resolves every ID
 * in a fixed order inside a labeled block. The first failed lookup breaks out to a single
 * NullPointerException that names the missing resource. A binding is built only after all fifteen
 * views are found, so each public field is non-null for the life of the object.
 */
package com.jalnevel.module.task.databinding;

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

import com.jalnevel.module.task.R;

public final class TaskDetailsHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is found among the root's descendants, not only its direct children, like every
   * field filled by bind.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView pagerTypeTv;

  @NonNull
  public final TextView passScoreTitleTv;

  @NonNull
  public final TextView passScoreTv;

  @NonNull
  public final TextView passScoreUnitTv;

  @NonNull
  public final TextView questNumTv;

  @NonNull
  public final TextView scoringMechanismTitleTv;

  @NonNull
  public final TextView scoringMechanismTv;

  @NonNull
  public final TextView taskClassTv;

  @NonNull
  public final TextView taskEndTimeTv;

  @NonNull
  public final TextView taskNameTv;

  @NonNull
  public final TextView taskTypeTv;

  @NonNull
  public final TextView totalScoreTitleTv;

  @NonNull
  public final TextView totalScoreTv;

  @NonNull
  public final TextView totalScoreUnitTv;

  /**
   * The parameters follow the alphabetical order of the IDs that bind resolves; fourteen of them
   * share the TextView type, so two swapped arguments would still compile and silently bind the
   * wrong view to a field.
   */
  private TaskDetailsHeadViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView pagerTypeTv,
      @NonNull TextView passScoreTitleTv, @NonNull TextView passScoreTv,
      @NonNull TextView passScoreUnitTv, @NonNull TextView questNumTv,
      @NonNull TextView scoringMechanismTitleTv, @NonNull TextView scoringMechanismTv,
      @NonNull TextView taskClassTv, @NonNull TextView taskEndTimeTv, @NonNull TextView taskNameTv,
      @NonNull TextView taskTypeTv, @NonNull TextView totalScoreTitleTv,
      @NonNull TextView totalScoreTv, @NonNull TextView totalScoreUnitTv) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.pagerTypeTv = pagerTypeTv;
    this.passScoreTitleTv = passScoreTitleTv;
    this.passScoreTv = passScoreTv;
    this.passScoreUnitTv = passScoreUnitTv;
    this.questNumTv = questNumTv;
    this.scoringMechanismTitleTv = scoringMechanismTitleTv;
    this.scoringMechanismTv = scoringMechanismTv;
    this.taskClassTv = taskClassTv;
    this.taskEndTimeTv = taskEndTimeTv;
    this.taskNameTv = taskNameTv;
    this.taskTypeTv = taskTypeTv;
    this.totalScoreTitleTv = totalScoreTitleTv;
    this.totalScoreTv = totalScoreTv;
    this.totalScoreUnitTv = totalScoreUnitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailsHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailsHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.task_details_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailsHeadViewBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds exactly the ID that could not
    // be found.
    int id;
    missingId: {
      // Lookups stop at the first failure, so only the earliest missing view in this order is
      // reported: if both quest_num_tv and task_name_tv are absent, the message names quest_num_tv
      // and the later lookups are skipped.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.pager_type_tv;
      TextView pagerTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (pagerTypeTv == null) {
        break missingId;
      }

      id = R.id.pass_score_title_tv;
      TextView passScoreTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (passScoreTitleTv == null) {
        break missingId;
      }

      // The three pass_score IDs are looked up as separate views, so removing any one of them from
      // the layout makes bind throw even if the other two remain.
      id = R.id.pass_score_tv;
      TextView passScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (passScoreTv == null) {
        break missingId;
      }

      id = R.id.pass_score_unit_tv;
      TextView passScoreUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (passScoreUnitTv == null) {
        break missingId;
      }

      id = R.id.quest_num_tv;
      TextView questNumTv = ViewBindings.findChildViewById(rootView, id);
      if (questNumTv == null) {
        break missingId;
      }

      id = R.id.scoring_mechanism_title_tv;
      TextView scoringMechanismTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (scoringMechanismTitleTv == null) {
        break missingId;
      }

      id = R.id.scoring_mechanism_tv;
      TextView scoringMechanismTv = ViewBindings.findChildViewById(rootView, id);
      if (scoringMechanismTv == null) {
        break missingId;
      }

      id = R.id.task_class_tv;
      TextView taskClassTv = ViewBindings.findChildViewById(rootView, id);
      if (taskClassTv == null) {
        break missingId;
      }

      id = R.id.task_end_time_tv;
      TextView taskEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (taskEndTimeTv == null) {
        break missingId;
      }

      id = R.id.task_name_tv;
      TextView taskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (taskNameTv == null) {
        break missingId;
      }

      id = R.id.task_type_tv;
      TextView taskTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeTv == null) {
        break missingId;
      }

      id = R.id.total_score_title_tv;
      TextView totalScoreTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreTitleTv == null) {
        break missingId;
      }

      // Like the pass-score group, the three total_score views are each required on their own;
      // none is optional.
      id = R.id.total_score_tv;
      TextView totalScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreTv == null) {
        break missingId;
      }

      id = R.id.total_score_unit_tv;
      TextView totalScoreUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreUnitTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another top element throws
      // ClassCastException here after all fifteen lookups have passed.
      return new TaskDetailsHeadViewBinding((LinearLayout) rootView, constraintLayout, pagerTypeTv,
          passScoreTitleTv, passScoreTv, passScoreUnitTv, questNumTv, scoringMechanismTitleTv,
          scoringMechanismTv, taskClassTv, taskEndTimeTv, taskNameTv, taskTypeTv,
          totalScoreTitleTv, totalScoreTv, totalScoreUnitTv);
    }
    // getResourceName turns the failed ID into a package:type/entry string for the message; the
    // labeled block's only exits are this throw and the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
