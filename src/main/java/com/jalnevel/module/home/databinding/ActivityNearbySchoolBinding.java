/*
 * Wraps the activity_nearby_school layout and exposes its ConstraintLayout root and twelve
 * descendant views: an image, a map view, a card, four text views, a rating bar, a label layout, a
 * nested ConstraintLayout and two LinearLayouts. inflate produces the view tree and forwards its
 * root to bind. bind resolves each child by ID in a fixed order and constructs the binding only
 * when all twelve are found. The first failed lookup ends the search and throws, so a caller gets
 * either every field populated or no binding at all.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.jalnevel.module.common.view.AutoNewLineLayout;
import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.common.view.ratingbar.AndRatingBar;
import com.jalnevel.module.home.R;

public final class ActivityNearbySchoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView angleImageView;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView chapterNumTv;

  @NonNull
  public final AutoNewLineLayout layoutLabel;

  @NonNull
  public final AndRatingBar ratingbar;

  @NonNull
  public final TextView ratingbarCount;

  @NonNull
  public final ConstraintLayout schoolLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final LinearLayout tvPhoneCall;

  @NonNull
  public final LinearLayout tvToMap;

  /**
   * Parameter order must match the argument order in bind. Four TextViews, two LinearLayouts and
   * two ConstraintLayouts share types, so a swap would still compile but wire the wrong views.
   */
  private ActivityNearbySchoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView angleImageView, @NonNull MapView bmapView,
      @NonNull CardView card, @NonNull TextView chapterNumTv,
      @NonNull AutoNewLineLayout layoutLabel, @NonNull AndRatingBar ratingbar,
      @NonNull TextView ratingbarCount, @NonNull ConstraintLayout schoolLayout,
      @NonNull TextView titleTv, @NonNull TextView tvLocation, @NonNull LinearLayout tvPhoneCall,
      @NonNull LinearLayout tvToMap) {
    this.rootView = rootView;
    this.angleImageView = angleImageView;
    this.bmapView = bmapView;
    this.card = card;
    this.chapterNumTv = chapterNumTv;
    this.layoutLabel = layoutLabel;
    this.ratingbar = ratingbar;
    this.ratingbarCount = ratingbarCount;
    this.schoolLayout = schoolLayout;
    this.titleTv = titleTv;
    this.tvLocation = tvLocation;
    this.tvPhoneCall = tvPhoneCall;
    this.tvToMap = tvToMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearbySchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbySchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so even with a parent the returned view is the layout root, not the
    // parent. Attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.activity_nearby_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbySchoolBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The checks run in field order, so when several views are missing only the earliest is
    // reported. With both card and tvToMap absent, the exception names card.
    missingId: {
      id = R.id.angleImageView;
      // findChildViewById searches the descendants of rootView but not rootView itself. It returns
      // null when rootView is not a ViewGroup, which lands in the throw below.
      RoundCornerImageView angleImageView = ViewBindings.findChildViewById(rootView, id);
      if (angleImageView == null) {
        break missingId;
      }

      id = R.id.bmapView;
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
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

      id = R.id.schoolLayout;
      ConstraintLayout schoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (schoolLayout == null) {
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

      id = R.id.tvPhoneCall;
      LinearLayout tvPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCall == null) {
        break missingId;
      }

      id = R.id.tvToMap;
      LinearLayout tvToMap = ViewBindings.findChildViewById(rootView, id);
      if (tvToMap == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException
      // instead of the missing-view exception.
      return new ActivityNearbySchoolBinding((ConstraintLayout) rootView, angleImageView, bmapView,
          card, chapterNumTv, layoutLabel, ratingbar, ratingbarCount, schoolLayout, titleTv,
          tvLocation, tvPhoneCall, tvToMap);
    }
    // id is overwritten before each lookup, so it now holds the one that failed. getResourceName
    // needs that ID to exist in rootView's resources, or it throws NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
