/*
 * Wraps the item_coach layout and exposes its ten child views, which mix platform TextViews and
 * ImageViews with the module's CircleImageView, AutoNewLineLayout and AndRatingBar. Both inflate
 * overloads end in bind, and bind is also the entry for a tree that was inflated elsewhere. bind
 * checks the ids one by one in field order; only when all ten are present does the private
 * constructor run, so a built binding never has a null field. The first missing id is turned into
 * a resource name and thrown as a NullPointerException.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.AutoNewLineLayout;
import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.common.view.ratingbar.AndRatingBar;
import com.jalnevel.module.fly.R;

public final class ItemCoachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView classCoachAvatar;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final TextView itemCoachIntro;

  @NonNull
  public final TextView itemCoachName;

  @NonNull
  public final ImageView ivCoachRank;

  @NonNull
  public final AppCompatImageView ivStar;

  @NonNull
  public final AutoNewLineLayout layoutLabel;

  /**
   * Same id constant as the RatingBar in ItemCoachAppraiseBinding but a different class; each
   * binding checks only its own layout, where this view must be an AndRatingBar.
   */
  @NonNull
  public final AndRatingBar ratingbar;

  @NonNull
  public final TextView ratingbarCount;

  @NonNull
  public final TextView tvCoachRank;

  private ItemCoachBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView classCoachAvatar, @NonNull TextView commentNum,
      @NonNull TextView itemCoachIntro, @NonNull TextView itemCoachName,
      @NonNull ImageView ivCoachRank, @NonNull AppCompatImageView ivStar,
      @NonNull AutoNewLineLayout layoutLabel, @NonNull AndRatingBar ratingbar,
      @NonNull TextView ratingbarCount, @NonNull TextView tvCoachRank) {
    this.rootView = rootView;
    this.classCoachAvatar = classCoachAvatar;
    this.commentNum = commentNum;
    this.itemCoachIntro = itemCoachIntro;
    this.itemCoachName = itemCoachName;
    this.ivCoachRank = ivCoachRank;
    this.ivStar = ivStar;
    this.layoutLabel = layoutLabel;
    this.ratingbar = ratingbar;
    this.ratingbarCount = ratingbarCount;
    this.tvCoachRank = tvCoachRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent for layout params but does not attach, so root stays the item's own
    // view and bind can cast it.
    View root = inflater.inflate(R.layout.item_coach, parent, false);
    // Requires a non-null parent; a null one here ends in NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoachBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on the first null, leaving id at the failing constant for the
    // code that follows.
    missingId: {
      id = R.id.class_coach_avatar;
      CircleImageView classCoachAvatar = ViewBindings.findChildViewById(rootView, id);
      if (classCoachAvatar == null) {
        break missingId;
      }

      id = R.id.commentNum;
      TextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.item_coach_intro;
      TextView itemCoachIntro = ViewBindings.findChildViewById(rootView, id);
      if (itemCoachIntro == null) {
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

      id = R.id.ivStar;
      AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.layoutLabel;
      // If layoutLabel is the view not found, six lookups before it succeeded, and the thrown
      // message names id/layoutLabel.
      AutoNewLineLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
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

      id = R.id.tv_coach_rank;
      TextView tvCoachRank = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachRank == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast after all ten views
      // were already found.
      return new ItemCoachBinding((ConstraintLayout) rootView, classCoachAvatar, commentNum,
          itemCoachIntro, itemCoachName, ivCoachRank, ivStar, layoutLabel, ratingbar,
          ratingbarCount, tvCoachRank);
    }
    // The message is built only on failure, so a successful bind never calls getResources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
