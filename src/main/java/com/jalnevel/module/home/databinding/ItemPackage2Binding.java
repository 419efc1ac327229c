/*
 * Binds the item_package2 layout, whose ConstraintLayout root holds ten required views: a
 * RoundCornerImageView, an AppCompatTextView and eight TextViews. inflate builds the tree and
 * calls bind, which resolves the views in field order and hands them to a private constructor that
 * stores them in final fields. Once bound, callers fill the item through these fields and show it
 * through getRoot.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.home.R;

public final class ItemPackage2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView imgHead;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDesc;

  /**
   * Declared as AppCompatTextView, matching the lookup at tv_license; the generic lookup result is
   * cast to the local's type on assignment, so a view of another class at that ID fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvLicense;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvTenantName;

  @NonNull
  public final TextView tvToGet;

  @NonNull
  public final TextView tvType;

  private ItemPackage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView imgHead, @NonNull TextView priceTv,
      @NonNull TextView tvAmount, @NonNull TextView tvDesc,
      @NonNull AppCompatTextView tvLicense, @NonNull TextView tvName, @NonNull TextView tvRemain,
      @NonNull TextView tvTenantName, @NonNull TextView tvToGet, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.priceTv = priceTv;
    this.tvAmount = tvAmount;
    this.tvDesc = tvDesc;
    this.tvLicense = tvLicense;
    this.tvName = tvName;
    this.tvRemain = tvRemain;
    this.tvTenantName = tvTenantName;
    this.tvToGet = tvToGet;
    this.tvType = tvType;
  }

  /**
   * Gives back the root as a ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the returned root has no layout params from a
   * container.
   */
  @NonNull
  public static ItemPackage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout params; attaching is
    // done by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_package2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackage2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so a break leaves the ID of the first missing view for
    // the message; for example, if img_head through tv_name are found and tvRemain is not, the
    // last three lookups are skipped and tvRemain is named.
    missingId: {
      id = R.id.img_head;
      RoundCornerImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_license;
      // findChildViewById returns null when no view carries the ID, which the check below turns
      // into the exception path.
      AppCompatTextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRemain;
      TextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tvTenantName;
      TextView tvTenantName = ViewBindings.findChildViewById(rootView, id);
      if (tvTenantName == null) {
        break missingId;
      }

      id = R.id.tv_to_get;
      TextView tvToGet = ViewBindings.findChildViewById(rootView, id);
      if (tvToGet == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to hold; any other root type fails here
      // with ClassCastException.
      return new ItemPackage2Binding((ConstraintLayout) rootView, imgHead, priceTv, tvAmount,
          tvDesc, tvLicense, tvName, tvRemain, tvTenantName, tvToGet, tvType);
    }
    // Converts the numeric ID into its package:type/entry resource name so the exception names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
