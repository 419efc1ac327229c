/*
 * Wraps the item_apply_package layout in typed references to its root ConstraintLayout and ten
 * named child views. Both inflate overloads end in bind, which resolves each child by id before
 * the private constructor runs, so a returned binding holds no null field. A layout lacking one of
 * the ids fails at once with a NullPointerException naming that id.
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

public final class ItemApplyPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView imgHead;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final AppCompatTextView tvLicense;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvToGet;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each field is
   * assigned once here and cannot change afterwards.
   */
  private ItemApplyPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView imgHead, @NonNull View line, @NonNull TextView tvAmount,
      @NonNull TextView tvDesc, @NonNull AppCompatTextView tvLicense, @NonNull TextView tvName,
      @NonNull TextView tvReason, @NonNull TextView tvStatus, @NonNull TextView tvToGet,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.line = line;
    this.tvAmount = tvAmount;
    this.tvDesc = tvDesc;
    this.tvLicense = tvLicense;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvStatus = tvStatus;
    this.tvToGet = tvToGet;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become layout params. Attaching
    // stays false here and is done below, so the view returned is the item itself and not the
    // parent.
    View root = inflater.inflate(R.layout.item_apply_package, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyPackageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.img_head;
      // The generic result is cast on assignment, so a view with this id but of another class
      // throws ClassCastException instead of taking the missing-id path.
      RoundCornerImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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
      AppCompatTextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      // bind accepts any View, but this cast expects the layout's root element to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new ItemApplyPackageBinding((ConstraintLayout) rootView, imgHead, line, tvAmount,
          tvDesc, tvLicense, tvName, tvReason, tvStatus, tvToGet, tvType);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // tv_desc is absent, the search stops right after tv_amount resolves and the message names
    // tv_desc in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
