/*
 * Binds the invoice-title list screen's layout to typed fields. inflate builds
 * R.layout.activity_invoice_title_list and passes its root to bind, which resolves addNew and
 * recycler by id and returns a binding holding them with the root. Unlike the other fields,
 * layoutAddress is never looked up; it is the root view itself.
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

import com.jalnevel.module.pay.R;

/**
 * A view binding class for the layout {@code R.layout.activity_invoice_title_list}.
 */
public final class ActivityInvoiceTitleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addNew;

  /**
   * The same object that getRoot() returns, so changes made through either field show on both.
   */
  @NonNull
  public final ConstraintLayout layoutAddress;

  @NonNull
  public final RecyclerView recycler;

  private ActivityInvoiceTitleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addNew, @NonNull ConstraintLayout layoutAddress,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.addNew = addNew;
    this.layoutAddress = layoutAddress;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that bind gets the layout's root and not the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_invoice_title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceTitleListBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.addNew;
      TextView addNew = ViewBindings.findChildViewById(rootView, id);
      if (addNew == null) {
        break missingId;
      }

      // Reuses the root instead of searching children, so no missing-id check applies here. A root
      // that is not a ConstraintLayout throws ClassCastException at this cast, before recycler is
      // checked.
      ConstraintLayout layoutAddress = (ConstraintLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ActivityInvoiceTitleListBinding((ConstraintLayout) rootView, addNew,
          layoutAddress, recycler);
    }
    // id can only hold addNew or recycler here, since those are the only two lookups that break
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
