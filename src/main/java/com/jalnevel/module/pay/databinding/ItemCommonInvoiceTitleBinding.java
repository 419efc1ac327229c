/*
 * Exposes the three views of an item_common_invoice_title row (a CheckBox, a TextView and an
 * ImageView) under a LinearLayout root. inflate builds the tree and defers to bind. bind resolves
 * each view by id in a fixed order and builds the binding only when all three are present.
 * Otherwise it throws a NullPointerException that names the first id not found.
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
 * Binding for item_common_invoice_title.xml: its root and each view with an id, found once in bind.
 */
public final class ItemCommonInvoiceTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivRight;

  private ItemCommonInvoiceTitleBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox, @NonNull TextView tvName, @NonNull ImageView ivRight) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvName = tvName;
    this.ivRight = ivRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_invoice_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonInvoiceTitleBinding bind(@NonNull View rootView) {
    int id;
    // Example: if checkbox is found but tvName is not, the break happens with id equal to
    // R.id.tvName, ivRight is never looked up, and the message names tvName.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      return new ItemCommonInvoiceTitleBinding((LinearLayout) rootView, checkbox, tvName, ivRight);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is readable in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
