/*
 * Binds the item_license_course layout, a ConstraintLayout holding an image, a custom rating bar
 * and six text views, to final typed fields. The static inflate overloads create the view tree and
 * delegate to bind, which resolves each child by id in declaration order and hands them all to the
 * private constructor. Any missing id stops the process with a NullPointerException that names it,
 * so a returned binding always has every field set.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.common.view.ratingbar.AndRatingBar;
import com.jalnevel.module.home.R;

public final class ItemLicenseCourseBinding implements ViewBinding {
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

  /**
   * AndRatingBar comes from the common module; bind requires the view with id ratingbar to be of
   * this type.
   */
  @NonNull
  public final AndRatingBar ratingbar;

  @NonNull
  public final TextView tvNumCount;

  private ItemLicenseCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView img, @NonNull TextView itemCourseChapterCount,
      @NonNull TextView itemCourseName, @NonNull TextView itemCoursePrice,
      @NonNull TextView itemCourseType, @NonNull TextView itemRating,
      @NonNull AndRatingBar ratingbar, @NonNull TextView tvNumCount) {
    this.rootView = rootView;
    this.img = img;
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
  public static ItemLicenseCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLicenseCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so its layout params suit that
    // container; the later addView attaches it once if asked.
    View root = inflater.inflate(R.layout.item_license_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLicenseCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Resource ids here are snake case, such as item_course_chapter_count, while fields are camel
    // case; each pair is tied only by these lines.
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
      // The inferred target type makes this lookup cast to AndRatingBar, so a view with this id of
      // another class fails with ClassCastException rather than the missing-view error.
      AndRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.tv_num_count;
      TextView tvNumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCount == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is cast to ConstraintLayout for the
      // typed getRoot.
      return new ItemLicenseCourseBinding((ConstraintLayout) rootView, img, itemCourseChapterCount,
          itemCourseName, itemCoursePrice, itemCourseType, itemRating, ratingbar, tvNumCount);
    }
    // With id left at the first failing lookup, for example R.id.item_rating when only that view
    // is absent, the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
