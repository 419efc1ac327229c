/*
 * Binds the layout_multi_option_recycler_parent layout, a RelativeLayout root around a single
 * RecyclerView, to typed fields. Either inflate overload inflates the layout and hands the root to
 * bind, which resolves the RecyclerView once; getRoot then returns that same RelativeLayout.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

public final class LayoutMultiOptionRecyclerParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerOption;

  private LayoutMultiOptionRecyclerParentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerOption) {
    this.rootView = rootView;
    this.recyclerOption = recyclerOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiOptionRecyclerParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiOptionRecyclerParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root itself; with attachToRoot true
    // and a non-null parent, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.layout_multi_option_recycler_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiOptionRecyclerParentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_option;
      RecyclerView recyclerOption = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOption == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here rather than reporting a missing id.
      return new LayoutMultiOptionRecyclerParentBinding((RelativeLayout) rootView, recyclerOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
