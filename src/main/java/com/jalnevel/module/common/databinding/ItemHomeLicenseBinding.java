/*
 * Binds the item_home_license layout, rooted in a LinearLayout, to nineteen typed fields: an
 * image, a divider, name and progress texts, a status icon, the root as layoutContent, and three
 * numbered progress groups. inflate creates the tree and calls bind. bind looks up eighteen child
 * IDs in a fixed order, reuses the root for layoutContent, and builds the binding only when all of
 * them are found. The first missing ID ends bind with a NullPointerException that names it.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;
import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.common.view.RoundProgressBar;

public final class ItemHomeLicenseBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same object is also stored as layoutContent, since bind passes the
   * root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView angleImageView;

  /**
   * Typed as plain View, so any view class carrying the divider ID is accepted without a type
   * mismatch.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemProgress;

  @NonNull
  public final ImageView ivAuthStatus;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Each numbered group (layoutProgressN, progressN, titleProgressN, tvProgressN) is a separate
   * field rather than an array. Code that handles them by index must map 1, 2 and 3 to these names
   * itself.
   */
  @NonNull
  public final ConstraintLayout layoutProgress1;

  @NonNull
  public final ConstraintLayout layoutProgress2;

  @NonNull
  public final ConstraintLayout layoutProgress3;

  @NonNull
  public final LinearLayout linearProgress;

  /**
   * Uses the module's RoundProgressBar class; views with the progress1 to progress3 IDs must be of
   * that type for bind to succeed.
   */
  @NonNull
  public final RoundProgressBar progress1;

  @NonNull
  public final RoundProgressBar progress2;

  @NonNull
  public final RoundProgressBar progress3;

  @NonNull
  public final TextView titleProgress1;

  @NonNull
  public final TextView titleProgress2;

  @NonNull
  public final TextView titleProgress3;

  @NonNull
  public final TextView tvProgress1;

  @NonNull
  public final TextView tvProgress2;

  @NonNull
  public final TextView tvProgress3;

  private ItemHomeLicenseBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView angleImageView, @NonNull View divider,
      @NonNull TextView itemName, @NonNull TextView itemProgress, @NonNull ImageView ivAuthStatus,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutProgress1,
      @NonNull ConstraintLayout layoutProgress2, @NonNull ConstraintLayout layoutProgress3,
      @NonNull LinearLayout linearProgress, @NonNull RoundProgressBar progress1,
      @NonNull RoundProgressBar progress2, @NonNull RoundProgressBar progress3,
      @NonNull TextView titleProgress1, @NonNull TextView titleProgress2,
      @NonNull TextView titleProgress3, @NonNull TextView tvProgress1,
      @NonNull TextView tvProgress2, @NonNull TextView tvProgress3) {
    this.rootView = rootView;
    this.angleImageView = angleImageView;
    this.divider = divider;
    this.itemName = itemName;
    this.itemProgress = itemProgress;
    this.ivAuthStatus = ivAuthStatus;
    this.layoutContent = layoutContent;
    this.layoutProgress1 = layoutProgress1;
    this.layoutProgress2 = layoutProgress2;
    this.layoutProgress3 = layoutProgress3;
    this.linearProgress = linearProgress;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.titleProgress1 = titleProgress1;
    this.titleProgress2 = titleProgress2;
    this.titleProgress3 = titleProgress3;
    this.tvProgress1 = tvProgress1;
    this.tvProgress2 = tvProgress2;
    this.tvProgress3 = tvProgress3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater. When it is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_home_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLicenseBinding bind(@NonNull View rootView) {
    int id;
    // Eighteen IDs are looked up in this fixed order, and id is set before each one. For example,
    // if only progress2 and tvProgress3 are absent, the break after progress2 leaves id pointing
    // at progress2, and tvProgress3 is never checked.
    missingId: {
      id = R.id.angleImageView;
      RoundCornerImageView angleImageView = ViewBindings.findChildViewById(rootView, id);
      if (angleImageView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemProgress;
      TextView itemProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemProgress == null) {
        break missingId;
      }

      id = R.id.ivAuthStatus;
      ImageView ivAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthStatus == null) {
        break missingId;
      }

      // layoutContent is the root cast, not a lookup, so it cannot produce the missing-ID error. A
      // root that is not a LinearLayout throws ClassCastException here, after the first five
      // lookups have passed.
      LinearLayout layoutContent = (LinearLayout) rootView;

      id = R.id.layoutProgress1;
      ConstraintLayout layoutProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress1 == null) {
        break missingId;
      }

      id = R.id.layoutProgress2;
      ConstraintLayout layoutProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress2 == null) {
        break missingId;
      }

      id = R.id.layoutProgress3;
      ConstraintLayout layoutProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress3 == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      LinearLayout linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.progress1;
      RoundProgressBar progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress2;
      RoundProgressBar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progress3;
      RoundProgressBar progress3 = ViewBindings.findChildViewById(rootView, id);
      if (progress3 == null) {
        break missingId;
      }

      id = R.id.titleProgress1;
      TextView titleProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (titleProgress1 == null) {
        break missingId;
      }

      id = R.id.titleProgress2;
      TextView titleProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (titleProgress2 == null) {
        break missingId;
      }

      id = R.id.titleProgress3;
      TextView titleProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (titleProgress3 == null) {
        break missingId;
      }

      id = R.id.tvProgress1;
      TextView tvProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress1 == null) {
        break missingId;
      }

      id = R.id.tvProgress2;
      TextView tvProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress2 == null) {
        break missingId;
      }

      id = R.id.tvProgress3;
      TextView tvProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress3 == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutContent, so getRoot() and layoutContent
      // always refer to the same LinearLayout.
      return new ItemHomeLicenseBinding((LinearLayout) rootView, angleImageView, divider, itemName,
          itemProgress, ivAuthStatus, layoutContent, layoutProgress1, layoutProgress2,
          layoutProgress3, linearProgress, progress1, progress2, progress3, titleProgress1,
          titleProgress2, titleProgress3, tvProgress1, tvProgress2, tvProgress3);
    }
    // Reached only through a break, so id holds the first child ID that was not found, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
