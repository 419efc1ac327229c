/*
 * Binds the invoice confirmation pop-up: a view named emptyView, a title, four text views for the
 * invoice title, tax-number label, tax number and mail, and an add-new action. inflate builds the
 * layout and bind resolves the seven children in order, throwing at the first one absent.
 * etInvoiceTitle, etTaxNum and etMail are typed TextView, so only TextView members are reachable
 * through them without a cast.
 */
package com.jalnevel.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.pay.R;

/**
 * Binding for pop_window_invoice_confirm.xml: its root and each view with an id, found once in bind.
 */
public final class PopWindowInvoiceConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView etInvoiceTitle;

  @NonNull
  public final TextView titleTaxNum;

  @NonNull
  public final TextView etTaxNum;

  @NonNull
  public final TextView etMail;

  @NonNull
  public final TextView addNew;

  private PopWindowInvoiceConfirmBinding(@NonNull LinearLayout rootView, @NonNull View emptyView, @NonNull TextView title, @NonNull TextView etInvoiceTitle, @NonNull TextView titleTaxNum, @NonNull TextView etTaxNum, @NonNull TextView etMail, @NonNull TextView addNew) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.title = title;
    this.etInvoiceTitle = etInvoiceTitle;
    this.titleTaxNum = titleTaxNum;
    this.etTaxNum = etTaxNum;
    this.etMail = etMail;
    this.addNew = addNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowInvoiceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowInvoiceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and attachment is a separate addView that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_window_invoice_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowInvoiceConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after a break it identifies the missing
    // child. No later child is looked up.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This and the other et-named lookups are assigned to TextView, and a view that is not a
      // TextView would fail with ClassCastException at assignment.
      id = R.id.etInvoiceTitle;
      TextView etInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.titleTaxNum;
      TextView titleTaxNum = ViewBindings.findChildViewById(rootView, id);
      if (titleTaxNum == null) {
        break missingId;
      }

      id = R.id.etTaxNum;
      TextView etTaxNum = ViewBindings.findChildViewById(rootView, id);
      if (etTaxNum == null) {
        break missingId;
      }

      id = R.id.etMail;
      TextView etMail = ViewBindings.findChildViewById(rootView, id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.addNew;
      TextView addNew = ViewBindings.findChildViewById(rootView, id);
      if (addNew == null) {
        break missingId;
      }

      // All seven children were found. The root must be a LinearLayout, or the cast throws.
      return new PopWindowInvoiceConfirmBinding((LinearLayout) rootView, emptyView, title, etInvoiceTitle, titleTaxNum, etTaxNum, etMail, addNew);
    }
    // The message carries the resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
