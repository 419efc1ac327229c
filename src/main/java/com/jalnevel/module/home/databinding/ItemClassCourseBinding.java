/*
 * Wraps the item_class_course layout in typed references to its root ConstraintLayout and five
 * child views. Both inflate overloads go through bind, which resolves the children in a fixed
 * order and only then builds the binding. As a result, a returned binding has all fields set, and
 * a layout missing any id throws before an instance exists.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.home.R;

public final class ItemClassCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView img;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView itemCourseChapterCount;

  @NonNull
  public final TextView itemCourseName;

  @NonNull
  public final TextView itemCourseType;

  /**
   * Private, so the only way to get an instance is bind, after all five lookups have returned
   * non-null views.
   */
  private ItemClassCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView img, @NonNull ImageView imgType,
      @NonNull TextView itemCourseChapterCount, @NonNull TextView itemCourseName,
      @NonNull TextView itemCourseType) {
    this.rootView = rootView;
    this.img = img;
    this.imgType = imgType;
    this.itemCourseChapterCount = itemCourseChapterCount;
    this.itemCourseName = itemCourseName;
    this.itemCourseType = itemCourseType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params but never attached here; attaching is
    // handled separately so the item view, not the parent, is the root passed to bind.
    View root = inflater.inflate(R.layout.item_class_course, parent, false);
    if (attachToParent) {
      // This call assumes a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassCourseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.img;
      RoundCornerImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_type;
      // The cast on assignment means a view with this id must be an ImageView or a subclass;
      // otherwise ClassCastException is thrown here, not the missing-id exception.
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.item_course_chapter_count;
      TextView itemCourseChapterCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseChapterCount == null) {
        break missingId;
      }

      id = R.id.item_course_name;
      TextView itemCourseName = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseName == null) {
        break missingId;
      }

      id = R.id.item_course_type;
      TextView itemCourseType = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseType == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout at the top of the layout; a different root class
      // passed to bind throws ClassCastException.
      return new ItemClassCourseBinding((ConstraintLayout) rootView, img, imgType,
          itemCourseChapterCount, itemCourseName, itemCourseType);
    }
    // id is the first lookup that came back null. If img is present but img_type is absent, id
    // stays R.id.img_type and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
