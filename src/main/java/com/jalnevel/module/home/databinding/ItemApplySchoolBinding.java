/*
 * Gives typed access to the views of the item_apply_school layout, whose root must be a
 * ConstraintLayout. Inflating through either overload ends in bind. bind looks up each required id
 * below the root in a fixed order and either returns a fully populated binding or throws on the
 * first absent view. Fields are final and set once by the private constructor.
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

import com.jalnevel.module.common.view.AutoNewLineLayout;
import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.common.view.ratingbar.AndRatingBar;
import com.jalnevel.module.home.R;

public final class ItemApplySchoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the RoundCornerImageView type, so the view found for this id must be that class
   * at run time, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView angleImageView;

  @NonNull
  public final TextView chapterNumTv;

  @NonNull
  public final AutoNewLineLayout layoutLabel;

  @NonNull
  public final ImageView phone;

  /**
   * AndRatingBar and the AutoNewLineLayout above carry the same requirement: the view found for
   * each id must be of that class at run time.
   */
  @NonNull
  public final AndRatingBar ratingbar;

  @NonNull
  public final TextView ratingbarCount;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvLocation;

  private ItemApplySchoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView angleImageView, @NonNull TextView chapterNumTv,
      @NonNull AutoNewLineLayout layoutLabel, @NonNull ImageView phone,
      @NonNull AndRatingBar ratingbar, @NonNull TextView ratingbarCount, @NonNull TextView titleTv,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.angleImageView = angleImageView;
    this.chapterNumTv = chapterNumTv;
    this.layoutLabel = layoutLabel;
    this.phone = phone;
    this.ratingbar = ratingbar;
    this.ratingbarCount = ratingbarCount;
    this.titleTv = titleTv;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplySchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplySchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater turn the root's layout_ attributes into layout parameters,
    // while attachment stays with addView so bind receives the item's own root instead of the
    // parent.
    View root = inflater.inflate(R.layout.item_apply_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplySchoolBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      // Example: with phone missing but every later view present, the checks for angleImageView,
      // chapter_num_tv and layoutLabel pass, the break follows the phone lookup, and the exception
      // names phone.
      id = R.id.angleImageView;
      RoundCornerImageView angleImageView = ViewBindings.findChildViewById(rootView, id);
      if (angleImageView == null) {
        break missingId;
      }

      id = R.id.chapter_num_tv;
      TextView chapterNumTv = ViewBindings.findChildViewById(rootView, id);
      if (chapterNumTv == null) {
        break missingId;
      }

      id = R.id.layoutLabel;
      AutoNewLineLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.phone;
      ImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      AndRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.ratingbarCount;
      TextView ratingbarCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingbarCount == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The root is cast, not searched, and the arguments must follow the constructor's parameter
      // order, where several TextView slots could be swapped without a compile error.
      return new ItemApplySchoolBinding((ConstraintLayout) rootView, angleImageView, chapterNumTv,
          layoutLabel, phone, ratingbar, ratingbarCount, titleTv, tvLocation);
    }
    // id still holds the last id assigned before the break, which is always the one whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
