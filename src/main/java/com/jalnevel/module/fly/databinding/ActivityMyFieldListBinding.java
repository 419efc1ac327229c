/*
 * Binds the activity_my_field_list layout to typed fields. inflate builds the view tree and hands
 * it to bind, which finds the RecyclerView child and wraps the pieces in a holder with final
 * references. In this layout the root view is itself the MySmartRefreshLayout, so getRoot and
 * refreshLayout return the same object.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.fly.R;

public final class ActivityMyFieldListBinding implements ViewBinding {
  @NonNull
  private final MySmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  private ActivityMyFieldListBinding(@NonNull MySmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public MySmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFieldListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFieldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards. This
    // keeps the return value pointing at the inflated layout rather than at parent, while parent,
    // when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_my_field_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFieldListBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      // Only one lookup runs here, so recyclerView is the only ID this method can ever report as
      // missing.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root rather than a child, so it is taken by casting rootView
      // instead of being looked up by ID.
      MySmartRefreshLayout refreshLayout = (MySmartRefreshLayout) rootView;

      return new ActivityMyFieldListBinding((MySmartRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
