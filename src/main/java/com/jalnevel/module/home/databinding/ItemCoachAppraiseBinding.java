/*
 * Wraps the item_coach_appraise layout in typed references to its root ConstraintLayout and six
 * children, including a platform RatingBar and a CircleImageView. bind checks all six ids in order
 * before building the binding. Because of this, callers of either inflate overload get either a
 * complete binding or a NullPointerException naming the first missing id.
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

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.home.R;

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

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final TextView tvStudyTotalTime;

  /**
   * Private, so construction only happens in bind once all six children are found.
   */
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
    // With no parent, the root's layout_ attributes are not turned into layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoachAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The root is attached below by hand, so the
    // returned root is the item and not the parent.
    View root = inflater.inflate(R.layout.item_coach_appraise, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoachAppraiseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.appraise_detail;
      TextView appraiseDetail = ViewBindings.findChildViewById(rootView, id);
      if (appraiseDetail == null) {
        break missingId;
      }

      id = R.id.avatar;
      // The found view is cast on assignment, so this id must refer to a CircleImageView or
      // subclass, or a ClassCastException is thrown.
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

      // The cast expects the layout's root to be a ConstraintLayout; bind on a root of another
      // class throws ClassCastException.
      return new ItemCoachAppraiseBinding((ConstraintLayout) rootView, appraiseDetail, avatar, date,
          name, ratingbar, tvStudyTotalTime);
    }
    // id still holds the lookup that broke out. For example, with appraise_detail, avatar and date
    // present but name absent, the message carries the resource name of name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
