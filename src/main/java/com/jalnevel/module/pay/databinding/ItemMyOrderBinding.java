/*
 * Holds the views of an item_my_order row: a LinearLayout root, an ImageView, and nine TextViews
 * that cover the type name, status, item name, price, a countdown time and four action labels
 * (cancel order, get invoice, see invoice, pay continue). inflate creates the tree and hands its
 * root to bind. bind resolves all ten children by id in a fixed sequence. It either returns a
 * fully populated binding or throws for the first id it cannot find. Every field is final and
 * non-null once construction succeeds.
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
 * Binding for item_my_order.xml: its root and each view with an id, found once in bind.
 */
public final class ItemMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTypeName;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView tvCountDownTime;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvGetInvoice;

  @NonNull
  public final TextView tvSeeInvoice;

  @NonNull
  public final TextView tvPayContinue;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private ItemMyOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTypeName, @NonNull TextView itemStatus, @NonNull ImageView img, @NonNull TextView itemName, @NonNull TextView itemPrice, @NonNull TextView tvCountDownTime, @NonNull TextView tvCancelOrder, @NonNull TextView tvGetInvoice, @NonNull TextView tvSeeInvoice, @NonNull TextView tvPayContinue) {
    this.rootView = rootView;
    this.itemTypeName = itemTypeName;
    this.itemStatus = itemStatus;
    this.img = img;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.tvCountDownTime = tvCountDownTime;
    this.tvCancelOrder = tvCancelOrder;
    this.tvGetInvoice = tvGetInvoice;
    this.tvSeeInvoice = tvSeeInvoice;
    this.tvPayContinue = tvPayContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives correct layout params while still returning the
    // layout's own root.
    View root = inflater.inflate(R.layout.item_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in sequence. Each one sets id first, so a break leaves it naming the failed
    // view and skips all later lookups.
    missingId: {
      // Several ids here are snake_case (item_type_name, item_name, item_price,
      // tv_count_down_time, tv_pay_continue) while the fields are camelCase. Renaming an id in the
      // layout means changing the matching reference here too.
      id = R.id.item_type_name;
      TextView itemTypeName = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeName == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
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

      // Example: if the first five views resolve but tv_count_down_time does not, id equals
      // R.id.tv_count_down_time and the four action views are never looked up.
      id = R.id.tv_count_down_time;
      TextView tvCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      id = R.id.tvCancelOrder;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tvGetInvoice;
      TextView tvGetInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvGetInvoice == null) {
        break missingId;
      }

      id = R.id.tvSeeInvoice;
      TextView tvSeeInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeInvoice == null) {
        break missingId;
      }

      id = R.id.tv_pay_continue;
      TextView tvPayContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvPayContinue == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast fails if the root is not a
      // LinearLayout.
      return new ItemMyOrderBinding((LinearLayout) rootView, itemTypeName, itemStatus, img, itemName, itemPrice, tvCountDownTime, tvCancelOrder, tvGetInvoice, tvSeeInvoice, tvPayContinue);
    }
    // The thrown message carries the resource name of the one id that was missing, not a list of
    // all missing ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
