/*
 * Binds the like_list_activity layout. Its ConstraintLayout root is held privately as rootView and
 * publicly as postList, and it contains a RecyclerView and a MySmartRefreshLayout found by id.
 * bind checks recycler_view before swipe_refresh_layout and throws an error naming the first one
 * absent. inflate feeds bind the freshly inflated root.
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

public final class LikeListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same instance that getRoot returns; bind assigns the cast root to it.
   */
  @NonNull
  public final ConstraintLayout postList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout swipeRefreshLayout;

  private LikeListActivityBinding(@NonNull ConstraintLayout rootView,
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
  public static LikeListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the layout are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.like_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeListActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException rather than
      // the missing-view error.
      ConstraintLayout postList = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // Only reached when recycler_view exists, so if both views are absent the error names
      // recycler_view.
      MySmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new LikeListActivityBinding((ConstraintLayout) rootView, postList, recyclerView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
