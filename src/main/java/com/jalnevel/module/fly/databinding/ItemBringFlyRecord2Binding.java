/*
 * Gives typed access to the ten child views of the item_bring_fly_record2 layout, from the
 * CircleImageView item_avatar through the TextViews to the ImageView iv_mobile_phone. Callers
 * either inflate the layout, which forwards the new tree to bind, or call bind on a tree they
 * already have. bind resolves every view once, in the same order as the fields, and the private
 * constructor stores them in final fields, so an instance always holds a full set. Any missing
 * view fails the whole bind with an exception rather than a partly filled object.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.fly.R;

public final class ItemBringFlyRecord2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView itemAvatar;

  @NonNull
  public final TextView itemDate;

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
  public final TextView itemToBringFly;

  @NonNull
  public final TextView itemType;

  @NonNull
  public final ImageView ivMobilePhone;

  private ItemBringFlyRecord2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView itemAvatar, @NonNull TextView itemDate,
      @NonNull TextView itemFlyMode, @NonNull TextView itemLicenseType,
      @NonNull TextView itemName, @NonNull TextView itemSeeAppraise, @NonNull TextView itemStatus,
      @NonNull TextView itemToBringFly, @NonNull TextView itemType,
      @NonNull ImageView ivMobilePhone) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemDate = itemDate;
    this.itemFlyMode = itemFlyMode;
    this.itemLicenseType = itemLicenseType;
    this.itemName = itemName;
    this.itemSeeAppraise = itemSeeAppraise;
    this.itemStatus = itemStatus;
    this.itemToBringFly = itemToBringFly;
    this.itemType = itemType;
    this.ivMobilePhone = ivMobilePhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBringFlyRecord2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBringFlyRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView gives the same placement as
    // attaching during inflation, but keeps root as the returned view.
    View root = inflater.inflate(R.layout.item_bring_fly_record2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBringFlyRecord2Binding bind(@NonNull View rootView) {
    int id;
    // The label lets each null check jump past the constructor call to the error path; id is
    // reassigned before every lookup so it names the view that was not found.
    missingId: {
      id = R.id.item_avatar;
      // findChildViewById casts to the target type unchecked, so a view of another class under
      // item_avatar raises ClassCastException here rather than returning null.
      CircleImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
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

      id = R.id.iv_mobile_phone;
      ImageView ivMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivMobilePhone == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast needs the tree's top view to be
      // a ConstraintLayout.
      return new ItemBringFlyRecord2Binding((ConstraintLayout) rootView, itemAvatar, itemDate,
          itemFlyMode, itemLicenseType, itemName, itemSeeAppraise, itemStatus, itemToBringFly,
          itemType, ivMobilePhone);
    }
    // If, say, item_status is absent, the six lookups before it pass, id equals R.id.item_status,
    // and the message ends in id/item_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
