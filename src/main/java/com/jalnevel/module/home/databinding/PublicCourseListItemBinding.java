/*
 * Binds a public_course_list_item row: a RoundCornerImageView and a course-name TextView under a
 * LinearLayout root. Both inflate overloads inflate the layout and hand the result to bind, which
 * finds the two children, wraps them, or throws a NullPointerException naming the first one
 * missing.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.home.R;

/**
 * ViewBinding for {@code public_course_list_item} (公开课列表).
 */
public final class PublicCourseListItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to LinearLayout only after both children are
   * found, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView angleImageView;

  @NonNull
  public final TextView itemCourseName;

  private PublicCourseListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView angleImageView, @NonNull TextView itemCourseName) {
    this.rootView = rootView;
    this.angleImageView = angleImageView;
    this.itemCourseName = itemCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicCourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_course_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicCourseListItemBinding bind(@NonNull View rootView) {
    int id;
    // Only two children are required here, and unlike the other list item bindings no field points
    // at the root under a second name.
    missingId: {
      id = R.id.angleImageView;
      // The search runs through the root's descendants, not the root itself, so the image must sit
      // below the root LinearLayout.
      RoundCornerImageView angleImageView = ViewBindings.findChildViewById(rootView, id);
      if (angleImageView == null) {
        break missingId;
      }

      id = R.id.item_course_name;
      TextView itemCourseName = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseName == null) {
        break missingId;
      }

      return new PublicCourseListItemBinding((LinearLayout) rootView, angleImageView,
          itemCourseName);
    }
    // Reached only by a break, when id is whichever of the two IDs failed, which tells the reader
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
