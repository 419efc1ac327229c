/*
 * Binds the add_task_index_item layout, whose root is a LinearLayout. Both inflate overloads end
 * in bind, which checks for null and casts; no child views are looked up, so the binding exposes
 * only the root.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnevel.module.task.R;

public final class AddTaskIndexItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AddTaskIndexItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTaskIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTaskIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still returns the new root, which bind needs.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.add_task_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTaskIndexItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AddTaskIndexItemBinding((LinearLayout) rootView);
  }
}
