/*
 * Binds the name text and underline view of a course_type_item1 row. inflate creates the row,
 * optionally attaches it, and calls bind; bind finds name_tv, then line, by id and stores them
 * with the root cast to LinearLayout. Any missing id ends in a NullPointerException that names it.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

/**
 * Views of course_type_item1: a category name underlined while checked.
 */
public final class CourseTypeItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final View line;

  private CourseTypeItem1Binding(@NonNull LinearLayout rootView, @NonNull TextView nameTv, @NonNull View line) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTypeItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the row's root are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTypeItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_type_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTypeItem1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed View, so only its presence is checked, not its class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another class throws ClassCastException
      // here.
      return new CourseTypeItem1Binding((LinearLayout) rootView, nameTv, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
