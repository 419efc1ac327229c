/*
 * Binds the task_preview_activity layout, whose root is a ConstraintLayout, to fields for a
 * RecyclerView and two TextViews. Either inflate overload inflates the layout and passes the root
 * to bind, which resolves recyclerView, task_num_tv and task_title_tv in order. The object is
 * created only when all three are present; otherwise bind throws naming the first absent id.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class TaskPreviewActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView taskNumTv;

  @NonNull
  public final TextView taskTitleTv;

  private TaskPreviewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView taskNumTv,
      @NonNull TextView taskTitleTv) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.taskNumTv = taskNumTv;
    this.taskTitleTv = taskTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root has no parent, and the caller must
    // place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskPreviewActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A null lookup result breaks out of this block, so later ids are not checked; if both
    // task_num_tv and task_title_tv were absent, only task_num_tv would be reported.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.task_num_tv;
      TextView taskNumTv = ViewBindings.findChildViewById(rootView, id);
      if (taskNumTv == null) {
        break missingId;
      }

      id = R.id.task_title_tv;
      TextView taskTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTitleTv == null) {
        break missingId;
      }

      return new TaskPreviewActivityBinding((ConstraintLayout) rootView, recyclerView, taskNumTv,
          taskTitleTv);
    }
    // The numeric id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
