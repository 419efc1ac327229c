/*
 * Binds the activity_invoice_record layout to typed references for its root, which is also the
 * address container, and its recycler. inflate inflates the layout without attaching it and hands
 * the root to bind. bind checks for the one required child and throws, naming its id, if it is
 * absent.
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

import com.jalnevel.module.pay.R;

public final class ActivityInvoiceRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAddress;

  @NonNull
  public final RecyclerView recycler;

  private ActivityInvoiceRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutAddress, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.layoutAddress = layoutAddress;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invoice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceRecordBinding bind(@NonNull View rootView) {
    // The root view itself is the layoutAddress view.
    ConstraintLayout layoutAddress = (ConstraintLayout) rootView;

    int id = R.id.recycler;
    RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
    if (recycler == null) {
      // With a single lookup, no labelled block is needed; the missing id is resolved to its
      // resource name directly.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityInvoiceRecordBinding((ConstraintLayout) rootView, layoutAddress, recycler);
  }
}
