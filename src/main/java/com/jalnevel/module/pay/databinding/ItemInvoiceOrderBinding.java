/*
 * Binds an item_invoice_order row: a LinearLayout root holding a CheckBox, an ImageView and five
 * TextViews for date, status, name, price and a tip. The inflate overloads produce the tree and
 * pass its root to bind. bind resolves all seven children by id, one after another. It constructs
 * the binding only when every lookup returns a view, and otherwise throws with the first id that
 * failed.
 */
package com.jalnevel.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.pay.R;

/**
 * Binding for item_invoice_order.xml: its root and each view with an id, found once in bind.
 */
public final class ItemInvoiceOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView tip;

  private ItemInvoiceOrderBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox, @NonNull TextView itemDate, @NonNull TextView itemStatus, @NonNull ImageView img, @NonNull TextView itemName, @NonNull TextView itemPrice, @NonNull TextView tip) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemDate = itemDate;
    this.itemStatus = itemStatus;
    this.img = img;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root is the layout root; attaching, when requested, is done by the
    // separate addView call.
    View root = inflater.inflate(R.layout.item_invoice_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceOrderBinding bind(@NonNull View rootView) {
    int id;
    // Example: with img missing, the first three lookups succeed, id becomes R.id.img, the break
    // skips the last three, and the exception names img.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.itemDate;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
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

      // The layout id is item_name while the field is itemName; renaming the id in the layout
      // means changing this reference too.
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

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemInvoiceOrderBinding((LinearLayout) rootView, checkbox, itemDate, itemStatus, img, itemName, itemPrice, tip);
    }
    // The resource name of the failed id makes the message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
