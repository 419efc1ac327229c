/*
 * Binds the activity_refund_progress layout, whose root is itself the refresh container wrapping
 * an address block and a list. Only two children are looked up by id. The refresh layout is not
 * searched for; it is taken as the root, so rootView and refreshLayout refer to the same object.
 * bind fails with the missing id's resource name when either lookup returns null.
 */
package com.jalnevel.module.pay.databinding;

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
import com.jalnevel.module.pay.R;

/**
 * 退费申请进度
 */
public final class ActivityRefundProgressBinding implements ViewBinding {
  /**
   * Typed as MySmartRefreshLayout, which is also the type getRoot returns.
   */
  @NonNull
  private final MySmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAddress;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Same object as rootView, assigned from the cast root in bind rather than found by id.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  private ActivityRefundProgressBinding(@NonNull MySmartRefreshLayout rootView,
      @NonNull ConstraintLayout layoutAddress, @NonNull RecyclerView recycler,
      @NonNull MySmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layoutAddress = layoutAddress;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public MySmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityRefundProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_refund_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // layoutAddress is checked before recycler, so when both are missing the message names
    // layoutAddress.
    missingId: {
      id = R.id.layoutAddress;
      ConstraintLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // There is no lookup here, so this step can never break out; a root of any other type throws
      // ClassCastException instead.
      MySmartRefreshLayout refreshLayout = (MySmartRefreshLayout) rootView;

      // The root is cast again for the rootView argument, giving the same reference as
      // refreshLayout.
      return new ActivityRefundProgressBinding((MySmartRefreshLayout) rootView, layoutAddress,
          recycler, refreshLayout);
    }
    // Turns the stored integer id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
