/*
 * Binds the activity_all_license layout, a LinearLayout root, to four required children: a
 * MultiOptionSelectLayout, a RecyclerView, a MySmartRefreshLayout and an IconEditText search
 * field. inflate builds the tree and passes it to bind, which looks the children up in a fixed
 * order and throws on the first one missing. Its lookups use the same four IDs as
 * ActivityAllMajorBinding; only the inflated layout differs.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MultiOptionSelectLayout;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.home.R;
import com.jalnevel.module.lib_base.view.IconEditText;

public final class ActivityAllLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiOptionSelectLayout layoutOption;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final IconEditText search;

  /**
   * Private, so every instance comes from bind with all four children already found.
   */
  private ActivityAllLicenseBinding(@NonNull LinearLayout rootView,
      @NonNull MultiOptionSelectLayout layoutOption, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull IconEditText search) {
    this.rootView = rootView;
    this.layoutOption = layoutOption;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand with addView, so parent must be non-null when attachToParent is
    // true; with the single-argument inflate, it stays detached.
    View root = inflater.inflate(R.layout.activity_all_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllLicenseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the failed ID for the error
    // message below.
    missingId: {
      id = R.id.layout_option;
      MultiOptionSelectLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Casts only after all four lookups pass, so a root that is not a LinearLayout throws
      // ClassCastException here instead of a missing-view error.
      return new ActivityAllLicenseBinding((LinearLayout) rootView, layoutOption, recyclerView,
          refreshLayout, search);
    }
    // Reached only through a break. For example, if layout_option is absent, no other lookup runs
    // and the message names layout_option.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
