/*
 * Binds a school list-item layout with a ConstraintLayout root and three required children, looked
 * up by ID in bind. The itemLayout field is not a child: it is the root itself under a second
 * name. Both inflate overloads end in bind, and an instance is built only when every lookup
 * succeeds. Otherwise a NullPointerException names the first ID that was not found.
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

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.home.R;

public final class LocationSchoolItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distanceTv;

  /**
   * Holds the same object that getRoot returns, not a separate nested layout.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final RoundCornerImageView schoolImg;

  @NonNull
  public final TextView schoolNameTv;

  private LocationSchoolItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView distanceTv, @NonNull ConstraintLayout itemLayout,
      @NonNull RoundCornerImageView schoolImg, @NonNull TextView schoolNameTv) {
    this.rootView = rootView;
    this.distanceTv = distanceTv;
    this.itemLayout = itemLayout;
    this.schoolImg = schoolImg;
    this.schoolNameTv = schoolNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSchoolItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSchoolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root takes parent's layout parameters;
    // attachment happens below only if requested.
    View root = inflater.inflate(R.layout.location_school_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSchoolItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.distanceTv;
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      // This takes no lookup and cannot fail the ID check; the root is reused as itemLayout, so a
      // root of another type throws ClassCastException here.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // RoundCornerImageView is a custom view type; the lookup's result is assigned to that type,
      // so the view with this ID must be one.
      id = R.id.schoolImg;
      RoundCornerImageView schoolImg = ViewBindings.findChildViewById(rootView, id);
      if (schoolImg == null) {
        break missingId;
      }

      id = R.id.schoolNameTv;
      TextView schoolNameTv = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameTv == null) {
        break missingId;
      }

      return new LocationSchoolItemBinding((ConstraintLayout) rootView, distanceTv, itemLayout,
          schoolImg, schoolNameTv);
    }
    // id holds whichever of the three lookups failed; distanceTv is checked first, so it is
    // reported first if several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
