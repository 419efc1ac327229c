/*
 * Exposes the eleven child views of the item_bring_fly_record layout as final public fields, plus
 * the ConstraintLayout root through getRoot. inflate turns the layout into a view tree and passes
 * it to bind; bind may also be called on its own with a tree inflated elsewhere. bind walks the
 * ids in field order and builds an instance only after every lookup returned a view, so no field
 * of a built object is null. The first absent id stops the walk and becomes the exception message.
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

public final class ItemBringFlyRecordBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView itemAvatar;

  @NonNull
  public final TextView itemClassName;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemFlyDuration;

  @NonNull
  public final TextView itemFlyMode;

  @NonNull
  public final TextView itemLicenseType;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemSeeAppraise;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final ImageView ivMobilePhone;

  /**
   * Typed as AppCompatImageView, narrower than the plain ImageView of ivMobilePhone, so the layout
   * must place an AppCompatImageView or subclass under ivTemporary.
   */
  @NonNull
  public final AppCompatImageView ivTemporary;

  private ItemBringFlyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView itemAvatar, @NonNull TextView itemClassName,
      @NonNull TextView itemDate, @NonNull TextView itemFlyDuration,
      @NonNull TextView itemFlyMode, @NonNull TextView itemLicenseType,
      @NonNull TextView itemName, @NonNull TextView itemSeeAppraise, @NonNull TextView itemStatus,
      @NonNull ImageView ivMobilePhone, @NonNull AppCompatImageView ivTemporary) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemClassName = itemClassName;
    this.itemDate = itemDate;
    this.itemFlyDuration = itemFlyDuration;
    this.itemFlyMode = itemFlyMode;
    this.itemLicenseType = itemLicenseType;
    this.itemName = itemName;
    this.itemSeeAppraise = itemSeeAppraise;
    this.itemStatus = itemStatus;
    this.ivMobilePhone = ivMobilePhone;
    this.ivTemporary = ivTemporary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBringFlyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBringFlyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the call returns the inflated root itself; the
    // parent, if any, still shapes its layout params.
    View root = inflater.inflate(R.layout.item_bring_fly_record, parent, false);
    // A null parent with attachToParent true makes this addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBringFlyRecordBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks to the code after this block, so the constructor call is skipped
    // and id keeps the value last set.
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

      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.itemFlyDuration;
      TextView itemFlyDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemFlyDuration == null) {
        break missingId;
      }

      id = R.id.item_fly_mode;
      TextView itemFlyMode = ViewBindings.findChildViewById(rootView, id);
      if (itemFlyMode == null) {
        break missingId;
      }

      id = R.id.item_license_type;
      TextView itemLicenseType = ViewBindings.findChildViewById(rootView, id);
      if (itemLicenseType == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_see_appraise;
      TextView itemSeeAppraise = ViewBindings.findChildViewById(rootView, id);
      if (itemSeeAppraise == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.iv_mobile_phone;
      ImageView ivMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivMobilePhone == null) {
        break missingId;
      }

      id = R.id.ivTemporary;
      AppCompatImageView ivTemporary = ViewBindings.findChildViewById(rootView, id);
      if (ivTemporary == null) {
        break missingId;
      }

      // All eleven views were found by now; the ConstraintLayout cast fails with
      // ClassCastException for a tree whose top view is another type.
      return new ItemBringFlyRecordBinding((ConstraintLayout) rootView, itemAvatar, itemClassName,
          itemDate, itemFlyDuration, itemFlyMode, itemLicenseType, itemName, itemSeeAppraise,
          itemStatus, ivMobilePhone, ivTemporary);
    }
    // Worked case: with only ivTemporary absent, ten lookups succeed, id ends as R.id.ivTemporary,
    // and the message names id/ivTemporary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
