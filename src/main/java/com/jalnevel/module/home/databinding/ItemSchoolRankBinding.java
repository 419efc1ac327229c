/*
 * Links the item_school_rank layout to typed references for its ten child views, among them a
 * rating bar, a label layout and several text views. The inflate methods build the view tree and
 * pass its root to bind, which finds every child by id. bind either returns an object holding all
 * ten views or throws, so a half-filled instance never exists. The root view must be a
 * ConstraintLayout.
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

public final class ItemSchoolRankBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; its declared type is why bind casts
   * the root view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView angleImageView;

  @NonNull
  public final TextView chapterNumTv;

  @NonNull
  public final ImageView ivCoachRank;

  @NonNull
  public final AutoNewLineLayout layoutLabel;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final AndRatingBar ratingbar;

  @NonNull
  public final TextView ratingbarCount;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCoachRank;

  @NonNull
  public final TextView tvLocation;

  private ItemSchoolRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView angleImageView, @NonNull TextView chapterNumTv,
      @NonNull ImageView ivCoachRank, @NonNull AutoNewLineLayout layoutLabel,
      @NonNull ImageView phone, @NonNull AndRatingBar ratingbar,
      @NonNull TextView ratingbarCount, @NonNull TextView titleTv, @NonNull TextView tvCoachRank,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.angleImageView = angleImageView;
    this.chapterNumTv = chapterNumTv;
    this.ivCoachRank = ivCoachRank;
    this.layoutLabel = layoutLabel;
    this.phone = phone;
    this.ratingbar = ratingbar;
    this.ratingbarCount = ratingbarCount;
    this.titleTv = titleTv;
    this.tvCoachRank = tvCoachRank;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but never attaching here lets the inflater build layout params that suit the
    // parent's type; the view is added only in the step below.
    View root = inflater.inflate(R.layout.item_school_rank, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order, searching only under rootView, and stops at the first one
   * that is not found.
   */
  @NonNull
  public static ItemSchoolRankBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it still holds the id that failed.
    int id;
    // Any break from this labeled block skips the constructor and drops to the error path after
    // the block, so ten checks need no nesting.
    missingId: {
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

      id = R.id.iv_coach_rank;
      ImageView ivCoachRank = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachRank == null) {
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

      id = R.id.tv_coach_rank;
      TextView tvCoachRank = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachRank == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // This cast runs only after every lookup has passed, so a root of another type throws
      // ClassCastException here rather than a missing-view error.
      return new ItemSchoolRankBinding((ConstraintLayout) rootView, angleImageView, chapterNumTv,
          ivCoachRank, layoutLabel, phone, ratingbar, ratingbarCount, titleTv, tvCoachRank,
          tvLocation);
    }
    // Converts the numeric id to its full resource name, one ending in id/phone if the phone view
    // is absent, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
