/*
 * Gives typed access to the six text views of the repair_exam_details_head_view layout, whose root
 * is a LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each child by id in a fixed order and stops at the first one that is absent. A successful bind
 * returns an instance whose final fields are all non-null.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class RepairExamDetailsHeadViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and reached through getRoot, which is how
   * callers add or remove the whole header.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pagerTypeTv;

  @NonNull
  public final TextView questNumTv;

  @NonNull
  public final TextView taskClassTv;

  @NonNull
  public final TextView taskEndTimeTv;

  @NonNull
  public final TextView taskNameTv;

  @NonNull
  public final TextView taskTypeTv;

  private RepairExamDetailsHeadViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pagerTypeTv, @NonNull TextView questNumTv, @NonNull TextView taskClassTv,
      @NonNull TextView taskEndTimeTv, @NonNull TextView taskNameTv, @NonNull TextView taskTypeTv) {
    this.rootView = rootView;
    this.pagerTypeTv = pagerTypeTv;
    this.questNumTv = questNumTv;
    this.taskClassTv = taskClassTv;
    this.taskEndTimeTv = taskEndTimeTv;
    this.taskNameTv = taskNameTv;
    this.taskTypeTv = taskTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairExamDetailsHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairExamDetailsHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot is false, so the inflater can build layout params
    // from it but does not attach the view. Attaching is left to attachToParent. When that flag is
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.repair_exam_details_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairExamDetailsHeadViewBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.pager_type_tv;
      TextView pagerTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (pagerTypeTv == null) {
        break missingId;
      }

      id = R.id.quest_num_tv;
      TextView questNumTv = ViewBindings.findChildViewById(rootView, id);
      if (questNumTv == null) {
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

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, and only after all six children were found.
      return new RepairExamDetailsHeadViewBinding((LinearLayout) rootView, pagerTypeTv, questNumTv,
          taskClassTv, taskEndTimeTv, taskNameTv, taskTypeTv);
    }
    // Reached only through a break. For example, if pager_type_tv and quest_num_tv are found but
    // task_class_tv is not, id still equals R.id.task_class_tv, so the message carries that view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
