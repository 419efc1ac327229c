/*
 * Wraps the activity_teacher_repair_exam_details layout, whose root is a LinearLayout. It holds a
 * RecyclerView, a MySmartRefreshLayout and a nested RepairExamDetailsHeadViewBinding for the child
 * at head_view. bind finds the head view first and wraps it in its own binding before it checks
 * the other two ids. A missing id raises an exception naming that id.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.task.R;

public final class ActivityTeacherRepairExamDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RepairExamDetailsHeadViewBinding headView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  private ActivityTeacherRepairExamDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RepairExamDetailsHeadViewBinding headView, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.headView = headView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherRepairExamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherRepairExamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_teacher_repair_exam_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherRepairExamDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_view;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // The head view is found as a plain View and handed straight to
      // RepairExamDetailsHeadViewBinding.bind. Anything that call throws surfaces before
      // recyclerView or refreshLayout are searched.
      RepairExamDetailsHeadViewBinding binding_headView = RepairExamDetailsHeadViewBinding.bind(headView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Stores the nested binding rather than the raw head view, so callers reach the head's
      // children through headView's own fields.
      return new ActivityTeacherRepairExamDetailsBinding((LinearLayout) rootView, binding_headView,
          recyclerView, refreshLayout);
    }
    // Only the three ids checked in this method can appear here; the nested bind call is not
    // covered by this labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
