/*
 * Wraps the item_collect_course layout in typed references to its root ConstraintLayout and seven
 * children, including a platform RatingBar and a RoundCornerImageView. Both inflate overloads run
 * through bind, which confirms every id in order before the private constructor stores the views.
 * A layout lacking any of them throws a NullPointerException naming the first one missing.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.home.R;

public final class ItemCollectCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView img;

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
  public final RatingBar ratingbar;

  /**
   * Private, so instances are built only in bind, once all seven lookups have returned views.
   */
  private ItemCollectCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView img, @NonNull TextView itemCourseChapterCount,
      @NonNull TextView itemCourseName, @NonNull TextView itemCoursePrice,
      @NonNull TextView itemCourseType, @NonNull TextView itemRating,
      @NonNull RatingBar ratingbar) {
    this.rootView = rootView;
    this.img = img;
    this.itemCourseChapterCount = itemCourseChapterCount;
    this.itemCourseName = itemCourseName;
    this.itemCoursePrice = itemCoursePrice;
    this.itemCourseType = itemCourseType;
    this.itemRating = itemRating;
    this.ratingbar = ratingbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes produce no layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. The root is attached below, so the view passed to
    // bind is the item itself and not the parent.
    View root = inflater.inflate(R.layout.item_collect_course, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectCourseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.img;
      RoundCornerImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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
      // The found view is cast on assignment, so R.id.ratingbar here must be a platform RatingBar
      // or subclass, or a ClassCastException is thrown.
      RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout at the root, so bind on any other root class throws
      // ClassCastException.
      return new ItemCollectCourseBinding((ConstraintLayout) rootView, img, itemCourseChapterCount,
          itemCourseName, itemCoursePrice, itemCourseType, itemRating, ratingbar);
    }
    // id keeps the value of the lookup that broke out. For example, if item_course_price is
    // absent, the message names it, even when later ids such as item_rating are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
