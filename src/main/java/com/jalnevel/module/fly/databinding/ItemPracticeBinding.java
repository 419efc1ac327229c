/*
 * Binds the item_practice layout: a CircleImageView from the common module and seven TextViews
 * inside a ConstraintLayout root. The inflate overloads inflate the layout and delegate to bind.
 * bind can also wrap a root inflated elsewhere. bind checks the eight children in a fixed order
 * and returns a binding only when all are present, otherwise it throws a NullPointerException that
 * names the first absent ID.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.fly.R;

public final class ItemPracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the CircleImageView type, so the view with ID item_avatar in the layout must be
   * that class or a subclass for the lookup in bind to assign it.
   */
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
  public final TextView itemTime;

  @NonNull
  public final TextView itemToAppraise;

  @NonNull
  public final TextView itemType;

  /**
   * Private constructor; bind is the only caller and supplies each view only after its null check
   * has passed.
   */
  private ItemPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView itemAvatar, @NonNull TextView itemClassName,
      @NonNull TextView itemFlyDuration, @NonNull TextView itemLicense, @NonNull TextView itemName,
      @NonNull TextView itemTime, @NonNull TextView itemToAppraise, @NonNull TextView itemType) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemClassName = itemClassName;
    this.itemFlyDuration = itemFlyDuration;
    this.itemLicense = itemLicense;
    this.itemName = itemName;
    this.itemTime = itemTime;
    this.itemToAppraise = itemToAppraise;
    this.itemType = itemType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is created without container layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind casts. Otherwise
    // it would return the parent. Attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // The ID variable is updated before each search, so breaking out of this block reports the
    // view that failed. The checks run in this order, so if itemClassName and item_license were
    // both missing, only itemClassName would be reported.
    missingId: {
      id = R.id.item_avatar;
      CircleImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      // IDs mix camelCase and snake_case names; the R.id fields must match the layout's IDs
      // exactly as written.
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

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_to_appraise;
      TextView itemToAppraise = ViewBindings.findChildViewById(rootView, id);
      if (itemToAppraise == null) {
        break missingId;
      }

      id = R.id.item_type;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, otherwise ClassCastException.
      return new ItemPracticeBinding((ConstraintLayout) rootView, itemAvatar, itemClassName,
          itemFlyDuration, itemLicense, itemName, itemTime, itemToAppraise, itemType);
    }
    // getResourceName yields the package:type/entry form of the missing ID for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
