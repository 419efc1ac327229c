/*
 * Wraps one inflated row layout and gives callers typed, non-null references to its eleven child
 * views, so they need no per-use lookups. Both inflate overloads end in bind, which resolves every
 * child by id in a fixed order and builds the instance only when all of them are found. Otherwise
 * it throws with the name of the first id that was absent. Every field is final and set once in
 * the private constructor, so a binding keeps the views it was built with.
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

public final class ItemRecentBringFlyBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and reached through getRoot. bind casts it to
   * ConstraintLayout, so the layout root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView itemAvatar;

  @NonNull
  public final TextView itemClassName;

  @NonNull
  public final TextView itemFlyDuration;

  @NonNull
  public final TextView itemLicense;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemToBringFly;

  @NonNull
  public final TextView itemType;

  @NonNull
  public final ImageView ivSyncCloud;

  @NonNull
  public final AppCompatImageView ivTemporary;

  private ItemRecentBringFlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView itemAvatar, @NonNull TextView itemClassName,
      @NonNull TextView itemFlyDuration, @NonNull TextView itemLicense, @NonNull TextView itemName,
      @NonNull TextView itemStatus, @NonNull TextView itemTime, @NonNull TextView itemToBringFly,
      @NonNull TextView itemType, @NonNull ImageView ivSyncCloud,
      @NonNull AppCompatImageView ivTemporary) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemClassName = itemClassName;
    this.itemFlyDuration = itemFlyDuration;
    this.itemLicense = itemLicense;
    this.itemName = itemName;
    this.itemStatus = itemStatus;
    this.itemTime = itemTime;
    this.itemToBringFly = itemToBringFly;
    this.itemType = itemType;
    this.ivSyncCloud = ivSyncCloud;
    this.ivTemporary = ivTemporary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from any
   * container.
   */
  @NonNull
  public static ItemRecentBringFlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentBringFlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view. Attaching is then done by hand below, so the same root goes on to
    // bind either way.
    View root = inflater.inflate(R.layout.item_recent_bring_fly, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentBringFlyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, and a null result breaks out of this
    // labelled block. After the block, id therefore holds the first id that was not found. For
    // example, if item_license is absent, the block exits there and the later item_name lookup
    // never runs.
    missingId: {
      id = R.id.item_avatar;
      CircleImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.itemClassName;
      TextView itemClassName = ViewBindings.findChildViewById(rootView, id);
      if (itemClassName == null) {
        break missingId;
      }

      id = R.id.itemFlyDuration;
      TextView itemFlyDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemFlyDuration == null) {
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

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_to_bring_fly;
      TextView itemToBringFly = ViewBindings.findChildViewById(rootView, id);
      if (itemToBringFly == null) {
        break missingId;
      }

      id = R.id.item_type;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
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

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new ItemRecentBringFlyBinding((ConstraintLayout) rootView, itemAvatar, itemClassName,
          itemFlyDuration, itemLicense, itemName, itemStatus, itemTime, itemToBringFly, itemType,
          ivSyncCloud, ivTemporary);
    }
    // getResourceName turns the failing int id into its resource name for the message. The
    // NullPointerException then reports a layout that lacks a view this binding requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
