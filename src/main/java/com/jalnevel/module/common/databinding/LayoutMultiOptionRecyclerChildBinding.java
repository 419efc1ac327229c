/*
 * Holds typed references to the views of the layout_multi_option_recycler_child layout: a
 * LinearLayout root with a RecyclerView and a plain View inside. Both inflate overloads end in
 * bind, which looks up each child once and stores it in a final field, so callers read the views
 * through the fields instead of searching again.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

public final class LayoutMultiOptionRecyclerChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerOptionItem;

  @NonNull
  public final View transparent;

  private LayoutMultiOptionRecyclerChildBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerOptionItem, @NonNull View transparent) {
    this.rootView = rootView;
    this.recyclerOptionItem = recyclerOptionItem;
    this.transparent = transparent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiOptionRecyclerChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiOptionRecyclerChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is done
    // separately below, so attachToRoot stays false.
    View root = inflater.inflate(R.layout.layout_multi_option_recycler_child, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiOptionRecyclerChildBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first lookup that returns null leaves this block, so when both views are absent the
    // error names recycler_option_item.
    missingId: {
      id = R.id.recycler_option_item;
      RecyclerView recyclerOptionItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOptionItem == null) {
        break missingId;
      }

      id = R.id.transparent;
      View transparent = ViewBindings.findChildViewById(rootView, id);
      if (transparent == null) {
        break missingId;
      }

      return new LayoutMultiOptionRecyclerChildBinding((LinearLayout) rootView, recyclerOptionItem,
          transparent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
