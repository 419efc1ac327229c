/*
 * Wraps the item_enrollment_lead layout, whose root must be a ConstraintLayout, and exposes its
 * avatar image and five text views as final fields. inflate creates the views and passes the root
 * to bind; bind looks up every child by id in a fixed order and constructs the binding only when
 * all six are present, otherwise it throws. The fields are set once, so each inflated root needs
 * its own binding.
 */
package com.jalnevel.module.home.databinding;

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
import com.jalnevel.module.home.R;

public final class ItemEnrollmentLeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  private ItemEnrollmentLeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView headImg, @NonNull TextView tvAddress, @NonNull TextView tvGet,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.tvAddress = tvAddress;
    this.tvGet = tvGet;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnrollmentLeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a container to generate its layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnrollmentLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_enrollment_lead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnrollmentLeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first failure: if headImg, tvAddress and tvGet
    // exist but tvName does not, id is R.id.tvName at the break and only that name appears in the
    // message, even if later views are also absent.
    missingId: {
      id = R.id.headImg;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvGet;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemEnrollmentLeadBinding((ConstraintLayout) rootView, headImg, tvAddress, tvGet,
          tvName, tvPhone, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
