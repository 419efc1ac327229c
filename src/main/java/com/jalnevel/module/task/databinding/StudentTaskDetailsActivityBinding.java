/*
 * Inflates or wraps the student_task_details_activity layout and exposes its ConstraintLayout root
 * plus four child views as final fields. Both inflate overloads end in bind, which looks up each
 * child by ID and builds the binding only after all four are found, so a returned binding never
 * holds a missing view.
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

public final class StudentTaskDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView taskNumTv;

  @NonNull
  public final TextView taskTitleTv;

  private StudentTaskDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView taskNumTv, @NonNull TextView taskTitleTv) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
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
  public static StudentTaskDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentTaskDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it can still take layout params from parent
    // while the attaching is done by hand below; when attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.student_task_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentTaskDetailsActivityBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup being tried, so after any break the error can name the
    // exact view that was missing.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      // findChildViewById returns null when no view under rootView has this ID, and that null
      // sends control past the return to the throw.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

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

      // The cast assumes the layout's top element is a ConstraintLayout; binding a view of another
      // type throws ClassCastException here.
      return new StudentTaskDetailsActivityBinding((ConstraintLayout) rootView, constraintLayout,
          recyclerView, taskNumTv, taskTitleTv);
    }
    // This is reached only through a break: if task_num_tv is absent, id still holds
    // R.id.task_num_tv, the message names that resource, and task_title_tv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
