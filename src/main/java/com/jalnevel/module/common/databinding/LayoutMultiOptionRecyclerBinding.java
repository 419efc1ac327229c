/*
 * Binds the layout_multi_option_recycler layout: a ConstraintLayout root holding two
 * RecyclerViews, recyclerOption and recyclerOptionItem. Both inflate overloads create the tree and
 * delegate to bind. bind finds the two lists in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so each returned binding has both lists.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

public final class LayoutMultiOptionRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of two RecyclerViews with the same declared type. They are told apart only by id,
   * recycler_option for this one and recycler_option_item for the next.
   */
  @NonNull
  public final RecyclerView recyclerOption;

  @NonNull
  public final RecyclerView recyclerOptionItem;

  private LayoutMultiOptionRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerOption, @NonNull RecyclerView recyclerOptionItem) {
    this.rootView = rootView;
    this.recyclerOption = recyclerOption;
    this.recyclerOptionItem = recyclerOptionItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiOptionRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiOptionRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true, it is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_multi_option_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiOptionRecyclerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception reports whichever of the two ids failed
    // first.
    int id;
    missingId: {
      id = R.id.recycler_option;
      RecyclerView recyclerOption = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOption == null) {
        break missingId;
      }

      id = R.id.recycler_option_item;
      // This lookup runs only after recycler_option has been found. If both are absent, the
      // message names recycler_option.
      RecyclerView recyclerOptionItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOptionItem == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens after both lookups succeed. A different root
      // type throws ClassCastException here.
      return new LayoutMultiOptionRecyclerBinding((ConstraintLayout) rootView, recyclerOption,
          recyclerOptionItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
