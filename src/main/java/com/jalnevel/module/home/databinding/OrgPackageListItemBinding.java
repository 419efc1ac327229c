/*
 * Binds the org_package_list_item layout, a LinearLayout root with two AppCompatTextView children,
 * nameTv and priTv. inflate builds the tree and hands it to bind, which checks nameTv, then priTv,
 * and throws at the first one missing.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class OrgPackageListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView priTv;

  private OrgPackageListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView nameTv, @NonNull AppCompatTextView priTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.priTv = priTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgPackageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent sets the root's layout parameters. The root is added to parent only when attachToParent
   * is true, which then requires a non-null parent.
   */
  @NonNull
  public static OrgPackageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_package_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgPackageListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.nameTv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priTv;
      AppCompatTextView priTv = ViewBindings.findChildViewById(rootView, id);
      if (priTv == null) {
        break missingId;
      }

      // Both lookups succeeded here. The cast throws ClassCastException if the layout's root is
      // not a LinearLayout.
      return new OrgPackageListItemBinding((LinearLayout) rootView, nameTv, priTv);
    }
    // If both ids are missing, only nameTv is reported, because the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
