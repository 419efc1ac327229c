/*
 * Holds typed references to the views of the activity_report_advice_detail layout, whose root is a
 * ConstraintLayout, with a list, a scroll container and two text views. inflate inflates the
 * layout and passes the root to bind, which looks up four required children by ID and either
 * builds the binding or throws naming the first ID it could not find. The fields are final and set
 * once, so the binding does not change after creation.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class ActivityReportAdviceDetailBinding implements ViewBinding {
  /**
   * Unlike the sibling bindings with a LinearLayout root, this root is a ConstraintLayout and is
   * reachable only through getRoot, with no main field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tip;

  /**
   * top is a NestedScrollView found by ID, not the root; getRoot returns the ConstraintLayout that
   * contains it.
   */
  @NonNull
  public final NestedScrollView top;

  @NonNull
  public final TextView tvContinueToReport;

  private ActivityReportAdviceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tip, @NonNull NestedScrollView top,
      @NonNull TextView tvContinueToReport) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tip = tip;
    this.top = top;
    this.tvContinueToReport = tvContinueToReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportAdviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportAdviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout root itself, then attaches by hand;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_report_advice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportAdviceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID in id first, so breaking out of missingId leaves the unfound ID
    // there for the error message.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.top;
      NestedScrollView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvContinueToReport;
      TextView tvContinueToReport = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueToReport == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four lookups succeed, so a root
      // of another type raises ClassCastException only when no view is missing.
      return new ActivityReportAdviceDetailBinding((ConstraintLayout) rootView, recyclerView, tip,
          top, tvContinueToReport);
    }
    // Example: if tip is absent, id is R.id.tip after the recyclerView lookup passed, so the
    // exception names tip and the top and tvContinueToReport lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
