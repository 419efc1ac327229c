/*
 * Holds typed references to the twelve views of the activity_nearby_org layout under a
 * ConstraintLayout root, among them a Mapbox MapView, an AndRatingBar with its count text, an
 * AutoNewLineLayout for labels and two LinearLayouts named tvPhoneCall and tvToMap. Both inflate
 * overloads end in bind, which looks up each view by id in a fixed order. bind either returns a
 * fully populated holder or throws, so once an instance exists none of its fields is null.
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

import com.mapbox.mapboxsdk.maps.MapView;
import com.jalnevel.module.common.view.AutoNewLineLayout;
import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.common.view.ratingbar.AndRatingBar;
import com.jalnevel.module.home.R;

public final class ActivityNearbyOrgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView angleImageView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView chapterNumTv;

  @NonNull
  public final AutoNewLineLayout layoutLabel;

  @NonNull
  public final MapView mapView;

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
   * Private, so the only path to an instance is bind, after every lookup has passed its null
   * check.
   */
  private ActivityNearbyOrgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView angleImageView, @NonNull CardView card,
      @NonNull TextView chapterNumTv, @NonNull AutoNewLineLayout layoutLabel,
      @NonNull MapView mapView, @NonNull AndRatingBar ratingbar, @NonNull TextView ratingbarCount,
      @NonNull ConstraintLayout schoolLayout, @NonNull TextView titleTv, @NonNull TextView tvLocation,
      @NonNull LinearLayout tvPhoneCall, @NonNull LinearLayout tvToMap) {
    this.rootView = rootView;
    this.angleImageView = angleImageView;
    this.card = card;
    this.chapterNumTv = chapterNumTv;
    this.layoutLabel = layoutLabel;
    this.mapView = mapView;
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
  public static ActivityNearbyOrgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout parameters from any
    // container; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so attaching happens only through the explicit
    // addView below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nearby_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyOrgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are resolved in field order; if both mapView and tvToMap are absent, the break happens
    // at mapView, so id equals R.id.mapView and the message reports only that first missing name.
    missingId: {
      id = R.id.angleImageView;
      RoundCornerImageView angleImageView = ViewBindings.findChildViewById(rootView, id);
      if (angleImageView == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The layout id is chapter_num_tv while the field uses the camelCase form; title_tv below
      // follows the same pattern.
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

      id = R.id.mapView;
      // Only the reference is held here; this class makes no lifecycle calls on the map view.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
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

      // The cast requires the root passed in to be a ConstraintLayout itself, or it fails with
      // ClassCastException.
      return new ActivityNearbyOrgBinding((ConstraintLayout) rootView, angleImageView, card,
          chapterNumTv, layoutLabel, mapView, ratingbar, ratingbarCount, schoolLayout, titleTv,
          tvLocation, tvPhoneCall, tvToMap);
    }
    // Reached only after a break out of the block above; getResourceName turns the numeric id into
    // its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
