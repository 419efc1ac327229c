/*
 * Binds the calendar_task_child_item layout, whose LinearLayout root is the only view it exposes.
 * bind looks up no children, so it fails only on a null root or a root that is not a LinearLayout.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnevel.module.home.R;

import java.util.Objects;

public final class CalendarTaskChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CalendarTaskChildItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarTaskChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarTaskChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root LayoutParams while returning the layout's
    // own root.
    View root = inflater.inflate(R.layout.calendar_task_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarTaskChildItemBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with message rootView before the cast; a root of
    // another type throws ClassCastException on the next line.
    Objects.requireNonNull(rootView, "rootView");
    return new CalendarTaskChildItemBinding((LinearLayout) rootView);
  }
}
