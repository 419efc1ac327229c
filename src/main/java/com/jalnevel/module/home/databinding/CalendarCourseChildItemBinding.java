/*
 * Binds the calendar_course_child_item layout, whose LinearLayout root must contain a TagTextView
 * with id name_tv. Both inflate overloads pass the inflated root to bind, which fails with a
 * NullPointerException naming the id when that view is missing.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;
import com.view.text.TagTextView;

public final class CalendarCourseChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagTextView nameTv;

  private CalendarCourseChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull TagTextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarCourseChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarCourseChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's LayoutParams while
    // still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.calendar_course_child_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarCourseChildItemBinding bind(@NonNull View rootView) {
    int id;
    // The break skips the constructor, leaving id set to R.id.name_tv for the error message below.
    missingId: {
      id = R.id.name_tv;
      TagTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new CalendarCourseChildItemBinding((LinearLayout) rootView, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
