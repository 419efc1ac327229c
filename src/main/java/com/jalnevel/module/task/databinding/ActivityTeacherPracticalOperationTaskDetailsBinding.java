/*
 * Wraps the activity_teacher_practical_operation_task_details layout, whose root is a
 * LinearLayout. It holds three descendants found by id: a LinearLayout, a RecyclerView and a
 * MySmartRefreshLayout. inflate creates the tree and hands it to bind. bind searches in the order
 * linear, recyclerView, refreshLayout and fails on the first id it cannot find.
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

public final class ActivityTeacherPracticalOperationTaskDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  private ActivityTeacherPracticalOperationTaskDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linear, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.linear = linear;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherPracticalOperationTaskDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherPracticalOperationTaskDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; the inflater never attaches the root itself, so
    // attachToParent is honoured solely by the addView call below.
    View root = inflater.inflate(R.layout.activity_teacher_practical_operation_task_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherPracticalOperationTaskDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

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

      // The root and the linear field are both LinearLayouts but are separate objects. The root
      // comes from this cast, while linear was found by its own id among the root's descendants.
      return new ActivityTeacherPracticalOperationTaskDetailsBinding((LinearLayout) rootView,
          linear, recyclerView, refreshLayout);
    }
    // The id variable still holds whichever of the three ids failed. Its resource name is appended
    // to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
