/*
 * Binds task_class_list_item, whose top element is itself a TextView with no children looked up by
 * ID, so the binding holds only that root.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnevel.module.task.R;

public final class TaskClassListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TaskClassListItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskClassListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskClassListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_class_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskClassListItemBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here would touch rootView, so this check is what keeps a
    // null out of the @NonNull root field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the bound view is a TextView.
    return new TaskClassListItemBinding((TextView) rootView);
  }
}
