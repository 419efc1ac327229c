/*
 * Holds typed references to the six child views of the item_coach_appraise layout, among them a
 * RatingBar and a CircleImageView. inflate produces the tree and passes it to bind, the only place
 * instances are created, and bind throws on the first id it cannot find.
 */
package com.jalnevel.module.fly.databinding;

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

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.fly.R;

public final class ItemCoachAppraiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appraiseDetail;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  /**
   * Typed as the platform RatingBar, unlike the AndRatingBar bound under the same id in
   * ItemCoachBinding, so the view under R.id.ratingbar in this layout must be one.
   */
  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final TextView tvStudyTotalTime;

  private ItemCoachAppraiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appraiseDetail, @NonNull CircleImageView avatar, @NonNull TextView date,
      @NonNull TextView name, @NonNull RatingBar ratingbar, @NonNull TextView tvStudyTotalTime) {
    this.rootView = rootView;
    this.appraiseDetail = appraiseDetail;
    this.avatar = avatar;
    this.date = date;
    this.name = name;
    this.ratingbar = ratingbar;
    this.tvStudyTotalTime = tvStudyTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoachAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoachAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coach_appraise, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; the root is added after inflation so bind still
      // receives the root, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoachAppraiseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below rootView, so these ids must belong to descendants of the
      // root view, not the root itself.
      id = R.id.appraise_detail;
      TextView appraiseDetail = ViewBindings.findChildViewById(rootView, id);
      if (appraiseDetail == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.tvStudyTotalTime;
      TextView tvStudyTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTotalTime == null) {
        break missingId;
      }

      // Every lookup succeeded, so the constructor gets six non-null views plus the root cast to
      // ConstraintLayout.
      return new ItemCoachAppraiseBinding((ConstraintLayout) rootView, appraiseDetail, avatar, date,
          name, ratingbar, tvStudyTotalTime);
    }
    // If date is the first missing view, the earlier appraise_detail and avatar lookups passed and
    // the message names id/date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
