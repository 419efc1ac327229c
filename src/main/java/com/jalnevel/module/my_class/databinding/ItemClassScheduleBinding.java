/*
 * Gives typed access to the three children of item_class_schedule under a ConstraintLayout root.
 * inflate creates the tree and calls bind. bind resolves item_license_name, ivLearning and
 * tv_class_name in that order and builds the binding only when all three exist.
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

import com.jalnevel.module.my_class.R;

public final class ItemClassScheduleBinding implements ViewBinding {
  /**
   * bind casts the received root to ConstraintLayout, so another root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemLicenseName;

  @NonNull
  public final ImageView ivLearning;

  @NonNull
  public final TextView tvClassName;

  /**
   * Private; bind calls it only after every lookup succeeded.
   */
  private ItemClassScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemLicenseName, @NonNull ImageView ivLearning,
      @NonNull TextView tvClassName) {
    this.rootView = rootView;
    this.itemLicenseName = itemLicenseName;
    this.ivLearning = ivLearning;
    this.tvClassName = tvClassName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root rather than parent, and
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_class_schedule, parent, false);
    // parent must not be null when attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_license_name;
      TextView itemLicenseName = ViewBindings.findChildViewById(rootView, id);
      if (itemLicenseName == null) {
        break missingId;
      }

      id = R.id.ivLearning;
      ImageView ivLearning = ViewBindings.findChildViewById(rootView, id);
      if (ivLearning == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      return new ItemClassScheduleBinding((ConstraintLayout) rootView, itemLicenseName, ivLearning,
          tvClassName);
    }
    // id holds the id of the failed lookup. If only ivLearning is absent, item_license_name passes
    // first and the message names ivLearning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
