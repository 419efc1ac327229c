/*
 * Binds an item_refund_order row: a LinearLayout root with an ImageView and five TextViews for
 * type name, status, name, price and a tip. Instances come from inflate, which builds the view
 * tree, or from bind on an existing root. bind resolves all six children in order and constructs
 * the binding only when none is missing. It throws a NullPointerException naming the first id that
 * fails.
 */
package com.jalnevel.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.pay.R;

/**
 * Binding for item_refund_order.xml: its root and each view with an id, found once in bind.
 */
public final class ItemRefundOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTypeName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView tvTip;

  /**
   * Private so that only bind, after checking every view, can create an instance.
   */
  private ItemRefundOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTypeName, @NonNull TextView tvStatus, @NonNull ImageView img, @NonNull TextView itemName, @NonNull TextView itemPrice, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.itemTypeName = itemTypeName;
    this.tvStatus = tvStatus;
    this.img = img;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated layout root; passing true would make the
    // inflater return parent instead.
    View root = inflater.inflate(R.layout.item_refund_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so at a break it identifies exactly the view that was
    // null.
    missingId: {
      id = R.id.item_type_name;
      TextView itemTypeName = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException.
      return new ItemRefundOrderBinding((LinearLayout) rootView, itemTypeName, tvStatus, img, itemName, itemPrice, tvTip);
    }
    // Example: with tvStatus missing, the block breaks after the second lookup and this line
    // resolves R.id.tvStatus to its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
