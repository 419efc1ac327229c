/*
 * Binds a course grid-item layout with a LinearLayout root and three required children: one
 * RoundCornerImageView and two TextViews. Both inflate overloads pass the inflated root to bind.
 * Bind looks up the children in order and builds the instance through the private constructor only
 * if all of them are found. Otherwise it throws a NullPointerException naming the first missing
 * ID.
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

public final class MyCourseGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the custom RoundCornerImageView type, so the view with the angleImageView ID in the
   * layout must be of that type.
   */
  @NonNull
  public final RoundCornerImageView angleImageView;

  @NonNull
  public final TextView courseDesTv;

  @NonNull
  public final TextView courseNameTv;

  private MyCourseGridItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView angleImageView, @NonNull TextView courseDesTv,
      @NonNull TextView courseNameTv) {
    this.rootView = rootView;
    this.angleImageView = angleImageView;
    this.courseDesTv = courseDesTv;
    this.courseNameTv = courseNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCourseGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCourseGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout parameters here; the root is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.my_course_grid_item, parent, false);
    // Calls addView on parent directly, so attachToParent must not be true when parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCourseGridItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Any failed lookup breaks out of this block with id set to that child's ID. For example, if
    // course_des_tv is absent, the message names course_des_tv and course_name_tv is never
    // searched.
    missingId: {
      id = R.id.angleImageView;
      RoundCornerImageView angleImageView = ViewBindings.findChildViewById(rootView, id);
      if (angleImageView == null) {
        break missingId;
      }

      id = R.id.course_des_tv;
      TextView courseDesTv = ViewBindings.findChildViewById(rootView, id);
      if (courseDesTv == null) {
        break missingId;
      }

      id = R.id.course_name_tv;
      TextView courseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTv == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; if the cast fails, it throws ClassCastException
      // instead of the missing-ID error.
      return new MyCourseGridItemBinding((LinearLayout) rootView, angleImageView, courseDesTv,
          courseNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
