/*
 * Binds the activity_package_mine layout's root and five children to final fields. inflate builds
 * the tree detached from any parent, optionally adds it, then bind looks up layoutSearch,
 * recycler, refreshLayout, search and tvOption in that order. The first one missing ends the
 * lookups and triggers an exception naming it, so a returned binding holds no nulls.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.home.R;
import com.jalnevel.module.lib_base.view.IconEditText;

public final class ActivityPackageMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final IconEditText search;

  @NonNull
  public final AppCompatTextView tvOption;

  /**
   * Private; only bind constructs it, after all five lookups succeed.
   */
  private ActivityPackageMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutSearch, @NonNull RecyclerView recycler,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull IconEditText search,
      @NonNull AppCompatTextView tvOption) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackageMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackageMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent, which bind needs
    // to search from.
    View root = inflater.inflate(R.layout.activity_package_mine, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackageMineBinding bind(@NonNull View rootView) {
    int id;
    // Every check below breaks here on null; the block returns when all pass, so the code after it
    // handles only a missing view.
    missingId: {
      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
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

      id = R.id.search;
      IconEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Last lookup: if only tvOption is absent, id is R.id.tvOption and the message names it.
      id = R.id.tvOption;
      AppCompatTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      return new ActivityPackageMineBinding((ConstraintLayout) rootView, layoutSearch, recycler,
          refreshLayout, search, tvOption);
    }
    // Converts id to its package:type/entry name for the message, since the raw int would be hard
    // to trace back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
