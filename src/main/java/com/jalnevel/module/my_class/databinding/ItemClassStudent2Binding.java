/*
 * Binds the item_class_student2 layout, which holds four children under a ConstraintLayout root,
 * to final typed fields. The first two ids it checks, class_member_avatar and class_member_name,
 * are the same ones ItemClassStudentBinding checks, with item_license_type and iv_mobile_phone
 * added after them. inflate builds the tree and calls bind. bind throws on the first missing id
 * rather than return a partial binding.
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

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.my_class.R;

public final class ItemClassStudent2Binding implements ViewBinding {
  /**
   * Assigned from bind's cast, so the root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView classMemberAvatar;

  @NonNull
  public final TextView classMemberName;

  @NonNull
  public final TextView itemLicenseType;

  @NonNull
  public final ImageView ivMobilePhone;

  /**
   * Private; bind calls it only after all four lookups return views.
   */
  private ItemClassStudent2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView classMemberAvatar, @NonNull TextView classMemberName,
      @NonNull TextView itemLicenseType, @NonNull ImageView ivMobilePhone) {
    this.rootView = rootView;
    this.classMemberAvatar = classMemberAvatar;
    this.classMemberName = classMemberName;
    this.itemLicenseType = itemLicenseType;
    this.ivMobilePhone = ivMobilePhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassStudent2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassStudent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only shapes layout params, and attaching happens below
    // on request.
    View root = inflater.inflate(R.layout.item_class_student2, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassStudent2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.class_member_avatar;
      // Typed as CircleImageView, so a view with this id of another class throws
      // ClassCastException here.
      CircleImageView classMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (classMemberAvatar == null) {
        break missingId;
      }

      id = R.id.class_member_name;
      TextView classMemberName = ViewBindings.findChildViewById(rootView, id);
      if (classMemberName == null) {
        break missingId;
      }

      id = R.id.item_license_type;
      TextView itemLicenseType = ViewBindings.findChildViewById(rootView, id);
      if (itemLicenseType == null) {
        break missingId;
      }

      id = R.id.iv_mobile_phone;
      ImageView ivMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivMobilePhone == null) {
        break missingId;
      }

      return new ItemClassStudent2Binding((ConstraintLayout) rootView, classMemberAvatar,
          classMemberName, itemLicenseType, ivMobilePhone);
    }
    // Reached only by a break. If the avatar is present but class_member_name and iv_mobile_phone
    // are missing, the message names class_member_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
