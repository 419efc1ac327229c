/*
 * Gives typed access to the views of the withdraw result layout: an image and a text for the
 * result, plus title and value texts for the account and the amount. inflate creates the layout
 * and passes it to bind, which checks all six children and fails with the id of the first one
 * missing.
 */
package com.jalnevel.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.pay.R;

public final class ActivityWithdrawResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPayResult;

  @NonNull
  public final TextView titleAccount;

  @NonNull
  public final TextView titleAmount;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPayResult;

  /**
   * Only bind calls this, after all six views were found.
   */
  private ActivityWithdrawResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPayResult, @NonNull TextView titleAccount,
      @NonNull TextView titleAmount, @NonNull TextView tvAccount, @NonNull TextView tvAmount,
      @NonNull TextView tvPayResult) {
    this.rootView = rootView;
    this.ivPayResult = ivPayResult;
    this.titleAccount = titleAccount;
    this.titleAmount = titleAmount;
    this.tvAccount = tvAccount;
    this.tvAmount = tvAmount;
    this.tvPayResult = tvPayResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done by addView afterwards, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdraw_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ids here use underscores, so iv_pay_result and tv_pay_result map to the fields
      // ivPayResult and tvPayResult.
      id = R.id.iv_pay_result;
      ImageView ivPayResult = ViewBindings.findChildViewById(rootView, id);
      if (ivPayResult == null) {
        break missingId;
      }

      id = R.id.titleAccount;
      TextView titleAccount = ViewBindings.findChildViewById(rootView, id);
      if (titleAccount == null) {
        break missingId;
      }

      id = R.id.titleAmount;
      TextView titleAmount = ViewBindings.findChildViewById(rootView, id);
      if (titleAmount == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_result;
      TextView tvPayResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPayResult == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityWithdrawResultBinding((ConstraintLayout) rootView, ivPayResult,
          titleAccount, titleAmount, tvAccount, tvAmount, tvPayResult);
    }
    // Example: a layout lacking tvAmount breaks out with id equal to R.id.tvAmount, so the
    // NullPointerException message names that id; tv_pay_result is checked only if all earlier
    // views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
