/*
 * Ties the package application row layout to its LinearLayout root and six children found by ID.
 * inflate inflates without attaching, adds the view to the parent only when asked, and hands the
 * root to bind. bind searches the children in field order and stops at the first one missing,
 * throwing a NullPointerException with its resource name. Otherwise it builds the binding with all
 * seven views.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.home.R;

/**
 * Holds the views of R.layout.item_apply_package3: one package application record.
 */
public final class ItemApplyPackage3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView imgHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTenantName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvReason;

  /**
   * Only bind calls this, so each field holds a view that was actually found.
   */
  private ItemApplyPackage3Binding(@NonNull LinearLayout rootView, @NonNull RoundCornerImageView imgHead, @NonNull TextView tvName, @NonNull TextView tvTenantName, @NonNull TextView tvDesc, @NonNull TextView tvStatus, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.tvName = tvName;
    this.tvTenantName = tvTenantName;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyPackage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyPackage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // without adding it; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_apply_package3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyPackage3Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still set
    // to the failing ID.
    missingId: {
      // IDs in snake case become camel-case fields, as img_head to imgHead and tv_desc to tvDesc;
      // camel-case IDs such as tvStatus stay as they are.
      id = R.id.img_head;
      RoundCornerImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTenantName;
      TextView tvTenantName = ViewBindings.findChildViewById(rootView, id);
      if (tvTenantName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The root is cast, so the layout's top element must be a LinearLayout.
      return new ItemApplyPackage3Binding((LinearLayout) rootView, imgHead, tvName, tvTenantName, tvDesc, tvStatus, tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
