/*
 * Gives course list items typed access to their child views. inflate builds the tree from
 * item_course and passes it to bind; bind can also be called directly on a view that already
 * exists. bind finds each required child under the root in a fixed order and only then calls the
 * private constructor. The first child that is not found aborts binding with a
 * NullPointerException carrying that child's resource name, so a partly bound item is never
 * returned.
 */
package com.jalnevel.module.course.databinding;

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
import com.jalnevel.module.common.view.ratingbar.AndRatingBar;
import com.jalnevel.module.course.R;

/**
 * Binds item_course: nine required views under a ConstraintLayout root. img is a
 * RoundCornerImageView and ratingbar an AndRatingBar, both from com.jalnevel.module.common.view.
 */
public final class ItemCourseBinding implements ViewBinding {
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
  public final TextView itemCoursePrice;

  @NonNull
  public final TextView itemCourseType;

  @NonNull
  public final TextView itemRating;

  @NonNull
  public final AndRatingBar ratingbar;

  @NonNull
  public final TextView tvNumCount;

  /**
   * The fields are final and assigned only here, and callers reach the item's views only through
   * them.
   */
  private ItemCourseBinding(@NonNull ConstraintLayout rootView, @NonNull RoundCornerImageView img,
      @NonNull ImageView imgType, @NonNull TextView itemCourseChapterCount,
      @NonNull TextView itemCourseName, @NonNull TextView itemCoursePrice,
      @NonNull TextView itemCourseType, @NonNull TextView itemRating,
      @NonNull AndRatingBar ratingbar, @NonNull TextView tvNumCount) {
    this.rootView = rootView;
    this.img = img;
    this.imgType = imgType;
    this.itemCourseChapterCount = itemCourseChapterCount;
    this.itemCourseName = itemCourseName;
    this.itemCoursePrice = itemCoursePrice;
    this.itemCourseType = itemCourseType;
    this.itemRating = itemRating;
    this.ratingbar = ratingbar;
    this.tvNumCount = tvNumCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses no parent and does no attaching, so the returned root is detached and the
    // caller must add it to a layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating lets it supply the root's layout params, even though
    // attaching is handled separately below.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException
    // after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported. If both img_type and item_rating
      // were absent, the block is left with id equal to R.id.img_type, and item_rating is never
      // checked.
      id = R.id.img;
      // img must be a RoundCornerImageView. A view of a different class under this id throws a
      // ClassCastException on assignment rather than the missing-view error.
      RoundCornerImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_type;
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

      id = R.id.item_course_price;
      TextView itemCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCoursePrice == null) {
        break missingId;
      }

      id = R.id.item_course_type;
      TextView itemCourseType = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseType == null) {
        break missingId;
      }

      id = R.id.item_rating;
      TextView itemRating = ViewBindings.findChildViewById(rootView, id);
      if (itemRating == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      // ratingbar is looked up as an AndRatingBar, so any other class registered under this id
      // fails the cast on this line.
      AndRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.tv_num_count;
      TextView tvNumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCount == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a ConstraintLayout
      // throws a ClassCastException only once every child has been found.
      return new ItemCourseBinding((ConstraintLayout) rootView, img, imgType,
          itemCourseChapterCount, itemCourseName, itemCoursePrice, itemCourseType, itemRating,
          ratingbar, tvNumCount);
    }
    // The message uses the id's resource name, so the failing view can be found in the layout
    // without decoding an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
