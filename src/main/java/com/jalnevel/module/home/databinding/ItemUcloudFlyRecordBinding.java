/*
 * Binds the item_ucloud_fly_record layout to typed references for an image view and three text
 * views. The constraintLayout field is the root itself, not a looked-up child. Both inflate
 * overloads inflate the layout and call bind. bind checks the four children in order and throws,
 * naming the first one not found.
 */
package com.jalnevel.module.home.databinding;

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

import com.jalnevel.module.home.R;

public final class ItemUcloudFlyRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so both fields lead to the one root view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvRecordDate;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvValidTime;

  private ItemUcloudFlyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivType,
      @NonNull TextView tvRecordDate, @NonNull TextView tvTotalTime,
      @NonNull TextView tvValidTime) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivType = ivType;
    this.tvRecordDate = tvRecordDate;
    this.tvTotalTime = tvTotalTime;
    this.tvValidTime = tvValidTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUcloudFlyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUcloudFlyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the view is added here by hand, and a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.item_ucloud_fly_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a ConstraintLayout throws
   * ClassCastException before any child is checked.
   */
  @NonNull
  public static ItemUcloudFlyRecordBinding bind(@NonNull View rootView) {
    // The root view itself is the constraint layout.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    int id;
    // Each step sets id and breaks out on null. Example: if ivType and tvRecordDate are found but
    // tvTotalTime is not, id is R.id.tvTotalTime and tvValidTime is skipped.
    missingId: {
      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tvRecordDate;
      TextView tvRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDate == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tvValidTime;
      TextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTime == null) {
        break missingId;
      }

      // rootView and constraintLayout are the same object, so the second cast of rootView cannot
      // fail once the first one has succeeded.
      return new ItemUcloudFlyRecordBinding((ConstraintLayout) rootView, constraintLayout, ivType,
          tvRecordDate, tvTotalTime, tvValidTime);
    }
    // Reached only through a break; id names the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
