/*
 * Binds the item_recent_bring_fly3 layout: a CircleImageView, four TextViews, two ImageViews, two
 * AppCompatImageViews and one untyped View under a ConstraintLayout root. The inflate overloads
 * inflate the layout and pass its root to bind. bind can also wrap an existing root. It searches
 * for all ten children in a fixed order. Only if every one is found does it build the immutable
 * binding; otherwise it throws a NullPointerException naming the first missing ID.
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

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.fly.R;

public final class ItemRecentBringFly3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView itemAvatar;

  @NonNull
  public final TextView itemLicense;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemType;

  /**
   * Typed as plain ImageView, while ivSelected and ivTemporary are AppCompatImageView. Each
   * declared type must match or be a supertype of the class used for that ID in the layout.
   */
  @NonNull
  public final ImageView ivAppointment;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final ImageView ivSyncCloud;

  @NonNull
  public final AppCompatImageView ivTemporary;

  /**
   * Kept as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Private; only bind creates instances, after every lookup has returned a non-null view.
   */
  private ItemRecentBringFly3Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView itemAvatar, @NonNull TextView itemLicense,
      @NonNull TextView itemName, @NonNull TextView itemStatus, @NonNull TextView itemType,
      @NonNull ImageView ivAppointment, @NonNull AppCompatImageView ivSelected,
      @NonNull ImageView ivSyncCloud, @NonNull AppCompatImageView ivTemporary, @NonNull View line) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemLicense = itemLicense;
    this.itemName = itemName;
    this.itemStatus = itemStatus;
    this.itemType = itemType;
    this.ivAppointment = ivAppointment;
    this.ivSelected = ivSelected;
    this.ivSyncCloud = ivSyncCloud;
    this.ivTemporary = ivTemporary;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentBringFly3Binding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout parameters from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentBringFly3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent, which
    // the cast in bind needs. Attaching is left to addView below.
    View root = inflater.inflate(R.layout.item_recent_bring_fly3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentBringFly3Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Each step sets id before searching, so a break leaves the failing ID in place. With ten
    // checks in sequence, if ivAppointment is missing the message names ivAppointment, and
    // ivSelected through line are never searched.
    missingId: {
      id = R.id.item_avatar;
      CircleImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_license;
      TextView itemLicense = ViewBindings.findChildViewById(rootView, id);
      if (itemLicense == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.item_type;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.ivAppointment;
      ImageView ivAppointment = ViewBindings.findChildViewById(rootView, id);
      if (ivAppointment == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ivSyncCloud;
      ImageView ivSyncCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncCloud == null) {
        break missingId;
      }

      id = R.id.ivTemporary;
      AppCompatImageView ivTemporary = ViewBindings.findChildViewById(rootView, id);
      if (ivTemporary == null) {
        break missingId;
      }

      // The last check; reaching the constructor means all ten children were found.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemRecentBringFly3Binding((ConstraintLayout) rootView, itemAvatar, itemLicense,
          itemName, itemStatus, itemType, ivAppointment, ivSelected, ivSyncCloud, ivTemporary,
          line);
    }
    // Resolves the failed numeric ID to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
