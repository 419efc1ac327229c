/*
 * Wraps the item_class_license layout so its six children are held as typed, final fields under a
 * ConstraintLayout root. The inflate overloads create the view tree and pass its root to bind,
 * which can also be used on a tree built elsewhere. bind resolves the children one by one. It
 * either returns a complete binding or throws, naming the first id it could not find.
 */
package com.jalnevel.module.my_class.databinding;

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

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.my_class.R;

public final class ItemClassLicenseBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so this field is only ever set when the layout
   * root has that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView img;

  @NonNull
  public final TextView itemConfirm;

  @NonNull
  public final TextView itemLicenseName;

  @NonNull
  public final TextView itemStudying;

  @NonNull
  public final ImageView ivOtherAction;

  @NonNull
  public final TextView tvClassName;

  private ItemClassLicenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView img, @NonNull TextView itemConfirm,
      @NonNull TextView itemLicenseName, @NonNull TextView itemStudying,
      @NonNull ImageView ivOtherAction, @NonNull TextView tvClassName) {
    this.rootView = rootView;
    this.img = img;
    this.itemConfirm = itemConfirm;
    this.itemLicenseName = itemLicenseName;
    this.itemStudying = itemStudying;
    this.ivOtherAction = ivOtherAction;
    this.tvClassName = tvClassName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. Without a parent, the
    // root's own layout params from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_class_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassLicenseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img;
      // Declared as RoundCornerImageView, so a view with id img of another class fails with
      // ClassCastException at this assignment rather than later.
      RoundCornerImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.item_confirm;
      TextView itemConfirm = ViewBindings.findChildViewById(rootView, id);
      if (itemConfirm == null) {
        break missingId;
      }

      id = R.id.item_license_name;
      TextView itemLicenseName = ViewBindings.findChildViewById(rootView, id);
      if (itemLicenseName == null) {
        break missingId;
      }

      id = R.id.itemStudying;
      TextView itemStudying = ViewBindings.findChildViewById(rootView, id);
      if (itemStudying == null) {
        break missingId;
      }

      id = R.id.ivOtherAction;
      ImageView ivOtherAction = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAction == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      return new ItemClassLicenseBinding((ConstraintLayout) rootView, img, itemConfirm,
          itemLicenseName, itemStudying, ivOtherAction, tvClassName);
    }
    // Only reached through a break. With item_confirm and ivOtherAction both absent, the block is
    // left at item_confirm, so id and the message name that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
