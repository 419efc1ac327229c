/*
 * Binds the task_list_item layout, a LinearLayout root with an inner LinearLayout, a plain View
 * and three TextViews. inflate produces the layout and passes its root to bind, which resolves all
 * five by ID or throws naming the first one absent.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class TaskListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView nameTv;

  /**
   * statusTv exists only in this binding; TaskListItem2Binding has desTv in its place.
   */
  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView subjectTv;

  private TaskListItemBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout linear, @NonNull TextView nameTv, @NonNull TextView statusTv,
      @NonNull TextView subjectTv) {
    this.rootView = rootView;
    this.line = line;
    this.linear = linear;
    this.nameTv = nameTv;
    this.statusTv = statusTv;
    this.subjectTv = subjectTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from the parent while
    // keeping the binding as the return value.
    View root = inflater.inflate(R.layout.task_list_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order line, linear, name_tv, status_tv, subject_tv. For example, with
    // everything but subject_tv present, four checks pass and the fifth breaks with id equal to
    // R.id.subject_tv.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.subject_tv;
      TextView subjectTv = ViewBindings.findChildViewById(rootView, id);
      if (subjectTv == null) {
        break missingId;
      }

      // Only reached when no lookup broke out; the root cast requires a LinearLayout.
      return new TaskListItemBinding((LinearLayout) rootView, line, linear, nameTv, statusTv,
          subjectTv);
    }
    // Builds the exception message from the resource name of the ID left in id by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
