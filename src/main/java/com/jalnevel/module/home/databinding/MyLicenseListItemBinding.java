/*
 * Binds a license list-item layout with a LinearLayout root and ten required children, one of
 * which is a nested ConstraintLayout found by ID. Inflating leads into bind, which searches for
 * each child in declaration order and builds the instance through the private constructor only
 * when every search succeeds. The first missing ID ends binding with a NullPointerException that
 * names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.home.R;

public final class MyLicenseListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView cardImg;

  /**
   * Unlike the root, this is a child found by its own ID, so it is a separate object from what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView itemSign;

  /**
   * ivAuthStatus and ivStatus share the ImageView type and are told apart only by their IDs.
   */
  @NonNull
  public final ImageView ivAuthStatus;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvJoinStatus;

  @NonNull
  public final TextView tvTrainingMode;

  private MyLicenseListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView cardImg, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView desTv, @NonNull TextView itemSign, @NonNull ImageView ivAuthStatus,
      @NonNull ImageView ivStatus, @NonNull TextView nameTv, @NonNull TextView tvClassName,
      @NonNull TextView tvJoinStatus, @NonNull TextView tvTrainingMode) {
    this.rootView = rootView;
    this.cardImg = cardImg;
    this.constraintLayout = constraintLayout;
    this.desTv = desTv;
    this.itemSign = itemSign;
    this.ivAuthStatus = ivAuthStatus;
    this.ivStatus = ivStatus;
    this.nameTv = nameTv;
    this.tvClassName = tvClassName;
    this.tvJoinStatus = tvJoinStatus;
    this.tvTrainingMode = tvTrainingMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLicenseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLicenseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout parameters, without attaching; attachment is a
    // separate, optional step.
    View root = inflater.inflate(R.layout.my_license_list_item, parent, false);
    // parent must be non-null on this branch, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLicenseListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The ten lookups run from card_img to tvTrainingMode; a layout missing several of them
    // reports only the earliest in that order.
    missingId: {
      id = R.id.card_img;
      RoundCornerImageView cardImg = ViewBindings.findChildViewById(rootView, id);
      if (cardImg == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // findChildViewById searches beneath rootView, so a ConstraintLayout with this ID is found
      // even when it is nested.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.item_sign;
      TextView itemSign = ViewBindings.findChildViewById(rootView, id);
      if (itemSign == null) {
        break missingId;
      }

      id = R.id.ivAuthStatus;
      ImageView ivAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthStatus == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_join_status;
      TextView tvJoinStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinStatus == null) {
        break missingId;
      }

      id = R.id.tvTrainingMode;
      TextView tvTrainingMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingMode == null) {
        break missingId;
      }

      // Eleven positional arguments, seven of them TextViews; their order must match the
      // constructor's parameter list, or fields would hold the wrong views with no compile error.
      return new MyLicenseListItemBinding((LinearLayout) rootView, cardImg, constraintLayout,
          desTv, itemSign, ivAuthStatus, ivStatus, nameTv, tvClassName, tvJoinStatus,
          tvTrainingMode);
    }
    // Builds the error text from the full resource name of the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
