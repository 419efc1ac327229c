/*
 * Binds the my_collect_activity layout to a holder of its ConstraintLayout root, a RecyclerView
 * and a MySmartRefreshLayout. inflate builds the tree and passes its root to bind, which resolves
 * both children by id and throws a NullPointerException naming the first one absent.
 */
package com.jalnevel.module.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.post.R;

public final class MyCollectActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, taken by casting rootView rather than by id, so it is never reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout postList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout swipeRefreshLayout;

  private MyCollectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout postList, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.postList = postList;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCollectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCollectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; the root is added below, and only on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.my_collect_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCollectActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view message.
      ConstraintLayout postList = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      MySmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new MyCollectActivityBinding((ConstraintLayout) rootView, postList, recyclerView,
          swipeRefreshLayout);
    }
    // Example: the RecyclerView is found but swipe_refresh_layout is not, so id holds
    // R.id.swipe_refresh_layout here and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
