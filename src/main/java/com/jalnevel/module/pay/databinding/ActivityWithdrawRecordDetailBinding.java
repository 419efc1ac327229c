/*
 * Holds typed references to the views of the withdraw record detail layout, so callers reach them
 * through final fields instead of repeated lookups. Both inflate overloads create the layout and
 * pass its root to bind. bind finds each required child by id and builds an instance only when all
 * eleven are present. Code that already holds the inflated root can call bind directly.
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

public final class ActivityWithdrawRecordDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the very view that was handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView titleRealMoney;

  @NonNull
  public final TextView titleStatus;

  @NonNull
  public final TextView titleTime;

  @NonNull
  public final TextView titleWithdrawMoney;

  @NonNull
  public final TextView tvRealMoney;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWithdrawMoney;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private ActivityWithdrawRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTop, @NonNull RecyclerView recycler,
      @NonNull TextView titleRealMoney, @NonNull TextView titleStatus, @NonNull TextView titleTime,
      @NonNull TextView titleWithdrawMoney, @NonNull TextView tvRealMoney,
      @NonNull TextView tvReason, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvWithdrawMoney) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.recycler = recycler;
    this.titleRealMoney = titleRealMoney;
    this.titleStatus = titleStatus;
    this.titleTime = titleTime;
    this.titleWithdrawMoney = titleWithdrawMoney;
    this.tvRealMoney = tvRealMoney;
    this.tvReason = tvReason;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvWithdrawMoney = tvWithdrawMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent is still passed so the root gets layout
    // params from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_withdraw_record_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawRecordDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed one it still names the missing view for the
    // message below.
    int id;
    missingId: {
      id = R.id.layoutTop;
      // Returns null when nothing under rootView has this id, which ends the block; a view of
      // another type would instead throw ClassCastException at this assignment.
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.titleRealMoney;
      TextView titleRealMoney = ViewBindings.findChildViewById(rootView, id);
      if (titleRealMoney == null) {
        break missingId;
      }

      id = R.id.titleStatus;
      TextView titleStatus = ViewBindings.findChildViewById(rootView, id);
      if (titleStatus == null) {
        break missingId;
      }

      id = R.id.titleTime;
      TextView titleTime = ViewBindings.findChildViewById(rootView, id);
      if (titleTime == null) {
        break missingId;
      }

      id = R.id.titleWithdrawMoney;
      TextView titleWithdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (titleWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.tvRealMoney;
      TextView tvRealMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRealMoney == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWithdrawMoney;
      TextView tvWithdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawMoney == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new ActivityWithdrawRecordDetailBinding((ConstraintLayout) rootView, layoutTop,
          recycler, titleRealMoney, titleStatus, titleTime, titleWithdrawMoney, tvRealMoney,
          tvReason, tvStatus, tvTime, tvWithdrawMoney);
    }
    // Example: if tvReason is absent, id still holds R.id.tvReason and the message ends with a
    // resource name like package:id/tvReason. Lookups run in the order above, so only the first
    // missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
