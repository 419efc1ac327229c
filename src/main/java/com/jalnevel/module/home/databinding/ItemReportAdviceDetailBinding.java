/*
 * Binds the item_report_advice_detail layout to typed references for a divider, a RecyclerView and
 * three text views, plus layoutReply. layoutReply is not looked up; it is the root itself. Both
 * inflate overloads inflate the layout and call bind. bind checks the five children in order and
 * throws at the first one missing.
 */
package com.jalnevel.module.home.databinding;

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

import com.jalnevel.module.home.R;

public final class ItemReportAdviceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the one
   * root view.
   */
  @NonNull
  public final ConstraintLayout layoutReply;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleAppreciate;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyTime;

  private ItemReportAdviceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutReply, @NonNull View line,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleAppreciate,
      @NonNull TextView tvReply, @NonNull TextView tvReplyTime) {
    this.rootView = rootView;
    this.layoutReply = layoutReply;
    this.line = line;
    this.recyclerView = recyclerView;
    this.titleAppreciate = titleAppreciate;
    this.tvReply = tvReply;
    this.tvReplyTime = tvReplyTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportAdviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportAdviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_report_advice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout before any lookup, so a root of another type fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static ItemReportAdviceDetailBinding bind(@NonNull View rootView) {
    // The root view itself is the reply layout.
    ConstraintLayout layoutReply = (ConstraintLayout) rootView;

    // Holds the id of the lookup in progress so that the failure path after the block can report
    // the first absent view.
    int id;
    missingId: {
      // The order line, recyclerView, titleAppreciate, tvReply, tvReplyTime decides which id is
      // reported when more than one is missing.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleAppreciate;
      TextView titleAppreciate = ViewBindings.findChildViewById(rootView, id);
      if (titleAppreciate == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvReplyTime;
      TextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      // rootView and layoutReply are passed as the same object, so both fields of the binding
      // point to the root.
      return new ItemReportAdviceDetailBinding((ConstraintLayout) rootView, layoutReply, line,
          recyclerView, titleAppreciate, tvReply, tvReplyTime);
    }
    // Only reached through a break, with id still naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
