/*
 * Binds a student row layout holding an avatar, three text views and two AppCompatImageView icons.
 * The inflate overloads create the tree and hand it to bind, which resolves the six children by id
 * in declaration order. The first null result stops the search and produces an exception naming
 * that id. Otherwise the private constructor stores all six in final fields alongside the
 * ConstraintLayout root.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.fly.R;

public final class ItemTemporaryStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView itemAvatar;

  @NonNull
  public final TextView itemLicenseType;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemStatus;

  /**
   * ivSelected and ivTemporary are both typed AppCompatImageView. The generic lookup's result is
   * cast on assignment, so a view of another class under either id fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final AppCompatImageView ivTemporary;

  private ItemTemporaryStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView itemAvatar, @NonNull TextView itemLicenseType,
      @NonNull TextView itemName, @NonNull TextView itemStatus,
      @NonNull AppCompatImageView ivSelected, @NonNull AppCompatImageView ivTemporary) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemLicenseType = itemLicenseType;
    this.itemName = itemName;
    this.itemStatus = itemStatus;
    this.ivSelected = ivSelected;
    this.ivTemporary = ivTemporary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemporaryStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemporaryStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. Attaching is done afterwards by addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_temporary_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemporaryStudentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run itemAvatar, itemLicenseType, itemName, itemStatus, ivSelected, then ivTemporary.
    // If itemStatus is absent, the first three succeed, the fourth returns null, and the block
    // exits with id set to R.id.itemStatus, so the two icons are never searched.
    missingId: {
      id = R.id.itemAvatar;
      CircleImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.itemLicenseType;
      TextView itemLicenseType = ViewBindings.findChildViewById(rootView, id);
      if (itemLicenseType == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ivTemporary;
      AppCompatImageView ivTemporary = ViewBindings.findChildViewById(rootView, id);
      if (ivTemporary == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemTemporaryStudentBinding((ConstraintLayout) rootView, itemAvatar,
          itemLicenseType, itemName, itemStatus, ivSelected, ivTemporary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
