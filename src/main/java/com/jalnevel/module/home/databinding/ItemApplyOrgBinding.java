/*
 * Ties the school row layout to eleven typed views: the LinearLayout root and ten children found
 * by ID. inflate inflates the layout and passes its root to bind, which searches the ten children
 * in the order the fields are declared and builds the binding only once all are found. Any missing
 * child ends the search at once and throws a NullPointerException with that ID's resource name. A
 * layout change that drops or renames one of these IDs therefore fails on the first bind.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.AutoNewLineLayout;
import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.common.view.ratingbar.AndRatingBar;
import com.jalnevel.module.home.R;

/**
 * Holds the views of R.layout.item_apply_org: one school row with its labels and package rows.
 */
public final class ItemApplyOrgBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView angleImageView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView ivGoldenTenant;

  @NonNull
  public final TextView chapterNumTv;

  @NonNull
  public final AndRatingBar ratingbar;

  @NonNull
  public final TextView ratingbarCount;

  @NonNull
  public final TextView tvAppraiseCount;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final AutoNewLineLayout layoutLabel;

  @NonNull
  public final LinearLayout packageLinear;

  /**
   * Private: instances come only from bind, after every one of the ten lookups has returned a
   * view.
   */
  private ItemApplyOrgBinding(@NonNull LinearLayout rootView, @NonNull RoundCornerImageView angleImageView, @NonNull TextView titleTv, @NonNull ImageView ivGoldenTenant, @NonNull TextView chapterNumTv, @NonNull AndRatingBar ratingbar, @NonNull TextView ratingbarCount, @NonNull TextView tvAppraiseCount, @NonNull TextView tvLocation, @NonNull AutoNewLineLayout layoutLabel, @NonNull LinearLayout packageLinear) {
    this.rootView = rootView;
    this.angleImageView = angleImageView;
    this.titleTv = titleTv;
    this.ivGoldenTenant = ivGoldenTenant;
    this.chapterNumTv = chapterNumTv;
    this.ratingbar = ratingbar;
    this.ratingbarCount = ratingbarCount;
    this.tvAppraiseCount = tvAppraiseCount;
    this.tvLocation = tvLocation;
    this.layoutLabel = layoutLabel;
    this.packageLinear = packageLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyOrgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout_ attributes on the XML root are not applied until the
    // caller adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater, so a
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_apply_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyOrgBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup; a break leaves it holding the ID that was not found,
    // which the code after the block reports.
    missingId: {
      id = R.id.angleImageView;
      RoundCornerImageView angleImageView = ViewBindings.findChildViewById(rootView, id);
      if (angleImageView == null) {
        break missingId;
      }

      // Field names follow the IDs in camel case: title_tv becomes titleTv and chapter_num_tv
      // becomes chapterNumTv, while ivGoldenTenant keeps its form.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.ivGoldenTenant;
      ImageView ivGoldenTenant = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldenTenant == null) {
        break missingId;
      }

      id = R.id.chapter_num_tv;
      TextView chapterNumTv = ViewBindings.findChildViewById(rootView, id);
      if (chapterNumTv == null) {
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

      id = R.id.tvAppraiseCount;
      TextView tvAppraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraiseCount == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.layoutLabel;
      AutoNewLineLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.packageLinear;
      LinearLayout packageLinear = ViewBindings.findChildViewById(rootView, id);
      if (packageLinear == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ItemApplyOrgBinding((LinearLayout) rootView, angleImageView, titleTv, ivGoldenTenant, chapterNumTv, ratingbar, ratingbarCount, tvAppraiseCount, tvLocation, layoutLabel, packageLinear);
    }
    // getResourceName returns the full package:type/entry name of the missing ID, which is
    // appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
