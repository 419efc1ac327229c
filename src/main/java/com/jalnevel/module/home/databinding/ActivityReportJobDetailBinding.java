/*
 * Holds typed references to the views of the activity_report_job_detail layout, whose root is a
 * NestedScrollView. Either inflate method builds the view tree and hands it to bind. bind looks up
 * nine child views by id, stops at the first one that is absent and reports it, and otherwise
 * passes all of them to the private constructor. Because the constructor is private, an instance
 * exists only after every field has been found, so callers never see a null field.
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

public final class ActivityReportJobDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept apart from the looked-up children; getRoot hands it out as
   * the ViewBinding root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout layoutReply;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleAppreciate;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyTime;

  private ActivityReportJobDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout layoutReply, @NonNull RecyclerView recyclerView,
      @NonNull TextView tip, @NonNull TextView title, @NonNull TextView titleAppreciate,
      @NonNull TextView tvCreateTime, @NonNull TextView tvReason, @NonNull TextView tvReply,
      @NonNull TextView tvReplyTime) {
    this.rootView = rootView;
    this.layoutReply = layoutReply;
    this.recyclerView = recyclerView;
    this.tip = tip;
    this.title = title;
    this.titleAppreciate = titleAppreciate;
    this.tvCreateTime = tvCreateTime;
    this.tvReason = tvReason;
    this.tvReply = tvReply;
    this.tvReplyTime = tvReplyTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no layout params to give the root and nothing is attached,
    // so the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root that bind
    // needs rather than the parent. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_report_job_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportJobDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layoutReply;
      ConstraintLayout layoutReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutReply == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleAppreciate;
      TextView titleAppreciate = ViewBindings.findChildViewById(rootView, id);
      if (titleAppreciate == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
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

      // The cast assumes the layout root is a NestedScrollView; any other root class throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivityReportJobDetailBinding((NestedScrollView) rootView, layoutReply,
          recyclerView, tip, title, titleAppreciate, tvCreateTime, tvReason, tvReply,
          tvReplyTime);
    }
    // Example: with every view present except tvReason, the checks pass layoutReply through
    // tvCreateTime, id stays at R.id.tvReason, and getResourceName gives a name of the form
    // package:id/tvReason, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
