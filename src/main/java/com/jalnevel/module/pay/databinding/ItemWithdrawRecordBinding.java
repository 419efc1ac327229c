/*
 * Wraps one inflated withdraw-record row so callers reach its six text views through fields
 * instead of repeated lookups. Both inflate overloads create the row and hand it to bind. bind
 * looks up every required child in a fixed order and builds the instance through the private
 * constructor. bind can also be called directly on a view that already holds this layout. An
 * instance keeps nothing beyond the references it was built with.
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
 * Binding for item_withdraw_record.xml: its root and each view with an id, found once in bind.
 */
public final class ItemWithdrawRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvExpressStatus;

  @NonNull
  public final TextView tvTransferStr;

  @NonNull
  public final TextView tvWithdrawMoney;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReason;

  private ItemWithdrawRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount, @NonNull TextView tvExpressStatus, @NonNull TextView tvTransferStr, @NonNull TextView tvWithdrawMoney, @NonNull TextView tvDate, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvExpressStatus = tvExpressStatus;
    this.tvTransferStr = tvTransferStr;
    this.tvWithdrawMoney = tvWithdrawMoney;
    this.tvDate = tvDate;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is false so the inflater can build the root's layout
    // params from it, and attaching is done separately below. attachToParent true needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawRecordBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When a lookup fails and the block is left, id still holds the
    // first missing view's id, and the views after it are never searched.
    int id;
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvExpressStatus;
      TextView tvExpressStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressStatus == null) {
        break missingId;
      }

      id = R.id.tvTransferStr;
      TextView tvTransferStr = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferStr == null) {
        break missingId;
      }

      id = R.id.tvWithdrawMoney;
      TextView tvWithdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemWithdrawRecordBinding((LinearLayout) rootView, tvAmount, tvExpressStatus, tvTransferStr, tvWithdrawMoney, tvDate, tvReason);
    }
    // getResourceName turns the int id into its package:type/name form, so the exception message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
