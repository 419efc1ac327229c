/*
 * Binds the name text of a course_type_item2 chip. Unlike the row bindings, the root here is a
 * FrameLayout: bind casts to it and getRoot returns it. inflate builds the chip, optionally adds
 * it to a parent, and delegates to bind, which throws when name_tv is absent.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

/**
 * Views of course_type_item2: a category name drawn as a chip.
 */
public final class CourseTypeItem2Binding implements ViewBinding {
  /**
   * Stored as FrameLayout, so the course_type_item2 root must be a FrameLayout or bind fails on
   * the cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView nameTv;

  private CourseTypeItem2Binding(@NonNull FrameLayout rootView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTypeItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTypeItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the chip's own root comes back for bind even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.course_type_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTypeItem2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Only reached once nameTv is non-null.
      return new CourseTypeItem2Binding((FrameLayout) rootView, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
