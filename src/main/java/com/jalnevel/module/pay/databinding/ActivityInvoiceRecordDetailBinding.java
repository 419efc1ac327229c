/*
 * Binds the activity_invoice_record_detail layout, a ConstraintLayout root holding a PDFView and a
 * text view, to typed references. inflate inflates the layout without attaching it and passes the
 * root to bind. bind looks up the PDF view first, then the text view, and throws naming the first
 * id it cannot find.
 */
package com.jalnevel.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.jalnevel.module.pay.R;

public final class ActivityInvoiceRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView tvSeeProduct;

  private ActivityInvoiceRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull PDFView pdfView, @NonNull TextView tvSeeProduct) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.tvSeeProduct = tvSeeProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root. Attaching, if
    // requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invoice_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceRecordDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookup order decides only the error message. If both views are missing, the exception
      // names pdfView because it is checked first.
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tvSeeProduct;
      TextView tvSeeProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeProduct == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // both lookups succeeded.
      return new ActivityInvoiceRecordDetailBinding((ConstraintLayout) rootView, pdfView,
          tvSeeProduct);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
