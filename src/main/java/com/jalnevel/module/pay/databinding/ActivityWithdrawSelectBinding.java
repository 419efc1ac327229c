/*
 * Binds the withdraw selection layout, which holds a list, a refresh layout and a confirm text.
 * bind reuses the root as layoutAddress and looks up the other three children, failing on the
 * first one that is missing.
 */
package com.jalnevel.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.pay.R;

public final class ActivityWithdrawSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as getRoot, since bind sets it from the root view itself.
   */
  @NonNull
  public final ConstraintLayout layoutAddress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvConfirm;

  private ActivityWithdrawSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutAddress, @NonNull RecyclerView recycler,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.layoutAddress = layoutAddress;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; addView below does that, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdraw_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made here, so this step cannot fail on a missing id. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any id is set.
      ConstraintLayout layoutAddress = (ConstraintLayout) rootView;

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

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutAddress.
      return new ActivityWithdrawSelectBinding((ConstraintLayout) rootView, layoutAddress, recycler,
          refreshLayout, tvConfirm);
    }
    // Example: without tv_confirm, id holds R.id.tv_confirm and the message names that resource;
    // recycler and refreshLayout must already have been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
