/*
 * Gives typed access to the course_choose_list_item layout. inflate inflates it and calls bind,
 * which finds the course_img, course_name_tv and linear children under the LinearLayout root and
 * keeps them in final fields. bind also accepts a root inflated elsewhere, as long as it is a
 * LinearLayout holding those three ids.
 */
package com.jalnevel.module.my_class.databinding;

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
import com.jalnevel.module.my_class.R;

public final class CourseChooseListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView courseImg;

  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final LinearLayout linear;

  private CourseChooseListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView courseImg, @NonNull TextView courseNameTv,
      @NonNull LinearLayout linear) {
    this.rootView = rootView;
    this.courseImg = courseImg;
    this.courseNameTv = courseNameTv;
    this.linear = linear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseChooseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from the layout until it is added to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseChooseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root rather than the
    // parent, and bind receives that root. The parent only supplies LayoutParams; any add happens
    // next.
    View root = inflater.inflate(R.layout.course_choose_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseChooseListItemBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing id is reported.
    int id;
    // Lookups run in field order and stop at the first null. If course_img is missing, the later
    // ids are not searched and course_img is the one reported.
    missingId: {
      id = R.id.course_img;
      RoundCornerImageView courseImg = ViewBindings.findChildViewById(rootView, id);
      if (courseImg == null) {
        break missingId;
      }

      id = R.id.course_name_tv;
      TextView courseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTv == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      return new CourseChooseListItemBinding((LinearLayout) rootView, courseImg, courseNameTv,
          linear);
    }
    // getResourceName turns the int id into its package:id/entry name, for example one ending in
    // id/linear, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
