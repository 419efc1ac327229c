/*
 * Binds the views of the activity_my_org_list layout: a LinearLayout root holding a nested
 * prepare-page binding, a RecyclerView and a MySmartRefreshLayout. Both inflate overloads end in
 * bind, which can also be called directly on a root that is already inflated; bind resolves each
 * child by id and builds the holder, or throws as soon as one child is absent.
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

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.home.R;

public final class ActivityMyOrgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivityJoinOrgGeneralPrepareBinding preparePage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  private ActivityMyOrgListBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityJoinOrgGeneralPrepareBinding preparePage,
      @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.preparePage = preparePage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can supply layout parameters, and attaching
    // is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_org_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrgListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order preparePage, recyclerView, refreshLayout, and the first null leaves
    // the block with id still set; if only recyclerView is missing, the message names
    // R.id.recyclerView.
    missingId: {
      id = R.id.preparePage;
      View preparePage = ViewBindings.findChildViewById(rootView, id);
      if (preparePage == null) {
        break missingId;
      }
      // The prepare page's view is wrapped in its own binding type through that class's bind
      // before the remaining lookups run.
      ActivityJoinOrgGeneralPrepareBinding binding_preparePage = ActivityJoinOrgGeneralPrepareBinding.bind(preparePage);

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

      // The cast requires the root passed in to be a LinearLayout itself; any other root type
      // fails here with ClassCastException.
      return new ActivityMyOrgListBinding((LinearLayout) rootView, binding_preparePage,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
