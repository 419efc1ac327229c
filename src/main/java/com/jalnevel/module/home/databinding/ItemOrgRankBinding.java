/*
 * Binds the item_org_rank layout: inflate creates the tree, then bind finds thirteen child views
 * by ID (a RoundCornerImageView, four ImageViews, an AutoNewLineLayout, an AndRatingBar and six
 * TextViews) and stores them with the ConstraintLayout root. The fields are final and set once in
 * a private constructor, so a binding always refers to the views of the tree it was made from. Any
 * single missing ID makes bind throw instead of returning a partly filled binding.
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

public final class ItemOrgRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView angleImageView;

  @NonNull
  public final TextView chapterNumTv;

  @NonNull
  public final ImageView ivCoachRank;

  @NonNull
  public final ImageView ivGoldenTenant;

  @NonNull
  public final ImageView ivNewTenant;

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
  public final TextView tvAppraiseCount;

  @NonNull
  public final TextView tvCoachRank;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ItemOrgRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView angleImageView, @NonNull TextView chapterNumTv,
      @NonNull ImageView ivCoachRank, @NonNull ImageView ivGoldenTenant,
      @NonNull ImageView ivNewTenant, @NonNull AutoNewLineLayout layoutLabel,
      @NonNull ImageView phone, @NonNull AndRatingBar ratingbar, @NonNull TextView ratingbarCount,
      @NonNull TextView titleTv, @NonNull TextView tvAppraiseCount, @NonNull TextView tvCoachRank,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.angleImageView = angleImageView;
    this.chapterNumTv = chapterNumTv;
    this.ivCoachRank = ivCoachRank;
    this.ivGoldenTenant = ivGoldenTenant;
    this.ivNewTenant = ivNewTenant;
    this.layoutLabel = layoutLabel;
    this.phone = phone;
    this.ratingbar = ratingbar;
    this.ratingbarCount = ratingbarCount;
    this.titleTv = titleTv;
    this.tvAppraiseCount = tvAppraiseCount;
    this.tvCoachRank = tvCoachRank;
    this.tvLocation = tvLocation;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument inflate with a null parent and no attaching.
   */
  @NonNull
  public static ItemOrgRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_org_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrgRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the fields and stop at the first miss. For example, if the first
    // five views are found and layoutLabel is absent, the break skips the remaining seven lookups
    // with id still equal to R.id.layoutLabel, which is the name then reported.
    missingId: {
      id = R.id.angleImageView;
      // findChildViewById returns null rather than throwing when no view carries the ID, and the
      // null checks rely on that.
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

      id = R.id.ivGoldenTenant;
      ImageView ivGoldenTenant = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldenTenant == null) {
        break missingId;
      }

      id = R.id.ivNewTenant;
      ImageView ivNewTenant = ViewBindings.findChildViewById(rootView, id);
      if (ivNewTenant == null) {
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

      id = R.id.tvAppraiseCount;
      TextView tvAppraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraiseCount == null) {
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

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException, even after every lookup has succeeded.
      return new ItemOrgRankBinding((ConstraintLayout) rootView, angleImageView, chapterNumTv,
          ivCoachRank, ivGoldenTenant, ivNewTenant, layoutLabel, phone, ratingbar, ratingbarCount,
          titleTv, tvAppraiseCount, tvCoachRank, tvLocation);
    }
    // getResourceName turns the numeric ID back into a readable package:type/entry name so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
