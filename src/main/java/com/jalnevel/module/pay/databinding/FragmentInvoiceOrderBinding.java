/*
 * Gives typed access to fragment_invoice_order: a LinearLayout root with a refresh layout, a
 * recycler view and a bottom LinearLayout, plus a check box and three text views. inflate produces
 * the tree, and bind resolves the seven ids in the order the fields are declared. bind throws at
 * the first id it does not find.
 */
package com.jalnevel.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalnevel.module.pay.R;

/**
 * Binding for fragment_invoice_order.xml: its root and each view with an id, found once in bind.
 */
public final class FragmentInvoiceOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCommit;

  /**
   * Every view argument is one that bind found non-null, so the public fields can be used without
   * null checks.
   */
  private FragmentInvoiceOrderBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull LinearLayout layoutBottom, @NonNull CheckBox checkAll, @NonNull TextView tvTotalMoney, @NonNull TextView tvCount, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.layoutBottom = layoutBottom;
    this.checkAll = checkAll;
    this.tvTotalMoney = tvTotalMoney;
    this.tvCount = tvCount;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the root is attached only through the addView call, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_invoice_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceOrderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, so when two views are absent only the earlier one is
    // reported. If both checkAll and tvCommit are missing, the message names checkAll.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.checkAll;
      // The view with this id must be a CheckBox or a subclass; any other type fails at this
      // assignment with a ClassCastException, not at the throw below.
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.tvTotalMoney;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new FragmentInvoiceOrderBinding((LinearLayout) rootView, refreshLayout, recyclerView, layoutBottom, checkAll, tvTotalMoney, tvCount, tvCommit);
    }
    // Reached only through a break, so id names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
