/*
 * Binds the task_list_item2 layout: a LinearLayout root with three TextViews, a plain View and an
 * inner LinearLayout, each resolved by ID in bind. Either entry point ends in bind, and a binding
 * exists only once all five children have been found.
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

public final class TaskListItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desTv;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView subjectTv;

  private TaskListItem2Binding(@NonNull LinearLayout rootView, @NonNull TextView desTv,
      @NonNull View line, @NonNull LinearLayout linear, @NonNull TextView nameTv,
      @NonNull TextView subjectTv) {
    this.rootView = rootView;
    this.desTv = desTv;
    this.line = line;
    this.linear = linear;
    this.nameTv = nameTv;
    this.subjectTv = subjectTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below when requested, and the
    // binding rather than the parent is returned.
    View root = inflater.inflate(R.layout.task_list_item2, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListItem2Binding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in the order des_tv, line, linear, name_tv, subject_tv. If, say, line is
    // absent, desTv is found first, then id is set to R.id.line and the break leaves it there for
    // the message.
    missingId: {
      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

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

      id = R.id.subject_tv;
      TextView subjectTv = ViewBindings.findChildViewById(rootView, id);
      if (subjectTv == null) {
        break missingId;
      }

      // Only reached when no lookup broke out; the root cast requires a LinearLayout.
      return new TaskListItem2Binding((LinearLayout) rootView, desTv, line, linear, nameTv,
          subjectTv);
    }
    // Resolves the remembered ID to its resource name so the exception text identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
