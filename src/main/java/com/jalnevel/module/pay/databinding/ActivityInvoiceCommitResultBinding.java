/*
 * Binds the invoice submit result layout's icon, result text and tvSeeProduct text into typed
 * fields. inflate builds the layout from its resource and passes it to bind. bind resolves the
 * three children by id in order and casts the root to ConstraintLayout. If any child is absent,
 * bind throws naming the first missing id, so a returned binding always holds all three views.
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

public final class ActivityInvoiceCommitResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPayResult;

  @NonNull
  public final TextView tvPayResult;

  @NonNull
  public final TextView tvSeeProduct;

  private ActivityInvoiceCommitResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPayResult, @NonNull TextView tvPayResult,
      @NonNull TextView tvSeeProduct) {
    this.rootView = rootView;
    this.ivPayResult = ivPayResult;
    this.tvPayResult = tvPayResult;
    this.tvSeeProduct = tvSeeProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceCommitResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller decides where the detached root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceCommitResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it supply layout params without adding the
    // view; attachToParent true then adds the view explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invoice_commit_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceCommitResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before each lookup so a break reports the view that failed; with
      // tv_pay_result absent, the message names it after iv_pay_result was found.
      id = R.id.iv_pay_result;
      ImageView ivPayResult = ViewBindings.findChildViewById(rootView, id);
      if (ivPayResult == null) {
        break missingId;
      }

      id = R.id.tv_pay_result;
      TextView tvPayResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPayResult == null) {
        break missingId;
      }

      id = R.id.tvSeeProduct;
      TextView tvSeeProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeProduct == null) {
        break missingId;
      }

      return new ActivityInvoiceCommitResultBinding((ConstraintLayout) rootView, ivPayResult,
          tvPayResult, tvSeeProduct);
    }
    // Only a break reaches here; the message carries the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
