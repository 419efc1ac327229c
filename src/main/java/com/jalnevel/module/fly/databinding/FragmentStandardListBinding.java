/*
 * Binds the fragment_standard_list layout, a ConstraintLayout root with two nested
 * ConstraintLayouts, a drop-down image, a RecyclerView, a MySmartRefreshLayout and four TextViews.
 * inflate produces the view tree and bind resolves the nine children in a fixed order, storing
 * each as a public final field; one absent ID aborts binding with a NullPointerException that
 * carries the resource name, so no partial binding is returned.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.fly.R;

public final class FragmentStandardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * constraintLayout and constraintLayout0 are both nested under the root and distinct from
   * rootView; only their IDs tell them apart.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout0;

  @NonNull
  public final AppCompatImageView ivLicenseDropDown;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView standardTypeTv;

  /**
   * titleTv and titleTv1 are separate TextViews bound from title_tv and title_tv1.
   */
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView titleTv1;

  @NonNull
  public final TextView tvLicenseType;

  /**
   * Only bind calls this constructor, passing views in parameter order; several parameters share a
   * type, so argument order alone decides which field gets which view.
   */
  private FragmentStandardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout0,
      @NonNull AppCompatImageView ivLicenseDropDown, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull TextView standardTypeTv,
      @NonNull TextView titleTv, @NonNull TextView titleTv1, @NonNull TextView tvLicenseType) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout0 = constraintLayout0;
    this.ivLicenseDropDown = ivLicenseDropDown;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.standardTypeTv = standardTypeTv;
    this.titleTv = titleTv;
    this.titleTv1 = titleTv1;
    this.tvLicenseType = tvLicenseType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStandardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStandardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_standard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStandardListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error code
    // below, with id left at that lookup's ID.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout0;
      ConstraintLayout constraintLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout0 == null) {
        break missingId;
      }

      id = R.id.ivLicenseDropDown;
      // The variable's type drives the generic return, so a view with this ID but another class
      // raises ClassCastException here instead of breaking.
      AppCompatImageView ivLicenseDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivLicenseDropDown == null) {
        break missingId;
      }

      // recycler_view and refresh_layout are looked up only within this root, so the same IDs used
      // in other layouts do not affect this binding.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.standard_type_tv;
      TextView standardTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (standardTypeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Looked up after title_tv; if both were absent only title_tv appears in the error.
      id = R.id.title_tv1;
      TextView titleTv1 = ViewBindings.findChildViewById(rootView, id);
      if (titleTv1 == null) {
        break missingId;
      }

      id = R.id.tvLicenseType;
      TextView tvLicenseType = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseType == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views; the root cast fails if the
      // root is not a ConstraintLayout.
      return new FragmentStandardListBinding((ConstraintLayout) rootView, constraintLayout,
          constraintLayout0, ivLicenseDropDown, recyclerView, refreshLayout, standardTypeTv, titleTv,
          titleTv1, tvLicenseType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
