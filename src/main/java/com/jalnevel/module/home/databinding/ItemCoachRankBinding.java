/*
 * Wraps the item_coach_rank layout in typed references to its root ConstraintLayout and ten
 * children, among them an AndRatingBar, an AutoNewLineLayout, a CircleImageView and an ImageView.
 * Both inflate overloads finish in bind, which looks up each id in a fixed order and builds the
 * binding only when all are found. The first missing id ends the process with a
 * NullPointerException that names it.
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
import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.common.view.ratingbar.AndRatingBar;
import com.jalnevel.module.home.R;

public final class ItemCoachRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView classCoachAvatar;

  @NonNull
  public final TextView itemCoachName;

  @NonNull
  public final ImageView ivCoachRank;

  @NonNull
  public final AutoNewLineLayout layoutLabel;

  @NonNull
  public final AndRatingBar ratingbar;

  @NonNull
  public final TextView ratingbarCount;

  @NonNull
  public final TextView tvAppraiseCount;

  @NonNull
  public final TextView tvCoachRank;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTenantName;

  /**
   * Private, so a binding exists only after bind has found all ten children; each field is final
   * and fixed from then on.
   */
  private ItemCoachRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView classCoachAvatar, @NonNull TextView itemCoachName,
      @NonNull ImageView ivCoachRank, @NonNull AutoNewLineLayout layoutLabel,
      @NonNull AndRatingBar ratingbar, @NonNull TextView ratingbarCount,
      @NonNull TextView tvAppraiseCount, @NonNull TextView tvCoachRank, @NonNull TextView tvLocation,
      @NonNull TextView tvTenantName) {
    this.rootView = rootView;
    this.classCoachAvatar = classCoachAvatar;
    this.itemCoachName = itemCoachName;
    this.ivCoachRank = ivCoachRank;
    this.layoutLabel = layoutLabel;
    this.ratingbar = ratingbar;
    this.ratingbarCount = ratingbarCount;
    this.tvAppraiseCount = tvAppraiseCount;
    this.tvCoachRank = tvCoachRank;
    this.tvLocation = tvLocation;
    this.tvTenantName = tvTenantName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoachRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied as layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoachRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately so the returned root is
    // the item view, which bind needs.
    View root = inflater.inflate(R.layout.item_coach_rank, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoachRankBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.class_coach_avatar;
      CircleImageView classCoachAvatar = ViewBindings.findChildViewById(rootView, id);
      if (classCoachAvatar == null) {
        break missingId;
      }

      id = R.id.item_coach_name;
      TextView itemCoachName = ViewBindings.findChildViewById(rootView, id);
      if (itemCoachName == null) {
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

      id = R.id.ratingbar;
      // R.id.ratingbar is also looked up elsewhere as a platform RatingBar. The lookup is limited
      // to this root, so here the view must be an AndRatingBar or subclass, or the cast on
      // assignment throws ClassCastException.
      AndRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.ratingbarCount;
      TextView ratingbarCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingbarCount == null) {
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

      id = R.id.tvTenantName;
      TextView tvTenantName = ViewBindings.findChildViewById(rootView, id);
      if (tvTenantName == null) {
        break missingId;
      }

      // A layout root that is not a ConstraintLayout throws ClassCastException on this cast.
      return new ItemCoachRankBinding((ConstraintLayout) rootView, classCoachAvatar, itemCoachName,
          ivCoachRank, layoutLabel, ratingbar, ratingbarCount, tvAppraiseCount, tvCoachRank,
          tvLocation, tvTenantName);
    }
    // Reached only by a break; id is the first lookup in order that returned null. For example, if
    // layoutLabel is absent, none of the later ids are checked, and the message names layoutLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
