/*
 * Binds license_join_class_item, a LinearLayout row with two text views, tvMode and tvName.
 * inflate builds it and hands the root to bind, which requires both views and throws naming the
 * first missing one.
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

import com.jalnevel.module.home.R;

public final class LicenseJoinClassItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up before tvName, so it is the one reported when both are missing.
   */
  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvName;

  private LicenseJoinClassItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMode,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvMode = tvMode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseJoinClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicenseJoinClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the layout params; attaching happens below only if requested.
    View root = inflater.inflate(R.layout.license_join_class_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseJoinClassItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tvMode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvName;
      // A view with id tvName that is not a TextView fails with ClassCastException at this
      // assignment.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LicenseJoinClassItemBinding((LinearLayout) rootView, tvMode, tvName);
    }
    // For a missing tvName, getResourceName yields a string ending in ":id/tvName", which is
    // appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
