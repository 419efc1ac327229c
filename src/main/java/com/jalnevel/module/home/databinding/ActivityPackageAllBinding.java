/*
 * Binds the activity_package_all layout: inflate builds the tree and passes its root to bind,
 * which looks up nine children in order and returns a binding only when every one is present. The
 * view under includeSearchLayout is not stored as a view but wrapped in its own
 * CommonSearchLayoutBinding, so callers reach its children through that nested binding. A missing
 * view makes bind throw with its resource name, and the root must be a ConstraintLayout.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.databinding.CommonSearchLayoutBinding;
import com.jalnevel.module.common.view.MultiOptionSelectLayout;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.home.R;

public final class ActivityPackageAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the view found under R.id.includeSearchLayout, not that view
   * itself.
   */
  @NonNull
  public final CommonSearchLayoutBinding includeSearchLayout;

  @NonNull
  public final LinearLayout includeSearchLayout1;

  @NonNull
  public final AppCompatImageView ivLocate;

  @NonNull
  public final MultiOptionSelectLayout layoutOption;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvLocationName;

  @NonNull
  public final LinearLayout typeLayout1;

  @NonNull
  public final RecyclerView typeRecycler1;

  private ActivityPackageAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonSearchLayoutBinding includeSearchLayout,
      @NonNull LinearLayout includeSearchLayout1, @NonNull AppCompatImageView ivLocate,
      @NonNull MultiOptionSelectLayout layoutOption, @NonNull RecyclerView recycler,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull AppCompatTextView tvLocationName,
      @NonNull LinearLayout typeLayout1, @NonNull RecyclerView typeRecycler1) {
    this.rootView = rootView;
    this.includeSearchLayout = includeSearchLayout;
    this.includeSearchLayout1 = includeSearchLayout1;
    this.ivLocate = ivLocate;
    this.layoutOption = layoutOption;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvLocationName = tvLocationName;
    this.typeLayout1 = typeLayout1;
    this.typeRecycler1 = typeRecycler1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackageAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackageAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs; parent
    // only supplies layout params, and the attach happens separately below.
    View root = inflater.inflate(R.layout.activity_package_all, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so attachToParent true with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackageAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeSearchLayout;
      // Found as a plain View because only its id is checked here; its children are resolved by
      // CommonSearchLayoutBinding.bind on the next lines.
      View includeSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeSearchLayout == null) {
        break missingId;
      }
      // Binding the include happens before the remaining lookups, so any failure inside that call
      // surfaces ahead of checks for views further down this list.
      CommonSearchLayoutBinding binding_includeSearchLayout = CommonSearchLayoutBinding.bind(includeSearchLayout);

      id = R.id.includeSearchLayout1;
      LinearLayout includeSearchLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (includeSearchLayout1 == null) {
        break missingId;
      }

      id = R.id.ivLocate;
      AppCompatImageView ivLocate = ViewBindings.findChildViewById(rootView, id);
      if (ivLocate == null) {
        break missingId;
      }

      // The id is layout_option while the field is layoutOption; a missing-view message would show
      // layout_option.
      id = R.id.layout_option;
      MultiOptionSelectLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvLocationName;
      AppCompatTextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.typeLayout1;
      LinearLayout typeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout1 == null) {
        break missingId;
      }

      id = R.id.typeRecycler1;
      RecyclerView typeRecycler1 = ViewBindings.findChildViewById(rootView, id);
      if (typeRecycler1 == null) {
        break missingId;
      }

      // Receives the nested binding rather than the raw include view; the root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityPackageAllBinding((ConstraintLayout) rootView,
          binding_includeSearchLayout, includeSearchLayout1, ivLocate, layoutOption, recycler,
          refreshLayout, tvLocationName, typeLayout1, typeRecycler1);
    }
    // Reached only through a break, with id still holding the failed lookup's id, e.g.
    // R.id.typeLayout1 if every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
