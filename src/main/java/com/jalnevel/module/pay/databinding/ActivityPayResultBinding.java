/*
 * Binds the activity_pay_result layout, exposing its result image, its result text and two action
 * texts as final fields. Every instance is built through bind, either directly on an existing tree
 * or after inflate builds one. bind checks the four ids in sequence. It either returns a complete
 * binding or throws, naming the first id that is absent.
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

/**
 * Instances only hold references: the same view objects stay referenced for the binding's
 * lifetime, so a re-inflated tree needs a new binding.
 */
public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only ImageView here; the other three children are TextViews.
   */
  @NonNull
  public final ImageView ivPayResult;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvPayResult;

  @NonNull
  public final TextView tvSeeProduct;

  private ActivityPayResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPayResult, @NonNull TextView tvBack, @NonNull TextView tvPayResult,
      @NonNull TextView tvSeeProduct) {
    this.rootView = rootView;
    this.ivPayResult = ivPayResult;
    this.tvBack = tvBack;
    this.tvPayResult = tvPayResult;
    this.tvSeeProduct = tvSeeProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added to it with addView
   * after inflating.
   */
  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The ids mix naming styles (iv_pay_result, tvBack), and each must match the layout exactly.
    // An id not present in the tree makes findChildViewById return null, which triggers the throw
    // below.
    missingId: {
      id = R.id.iv_pay_result;
      ImageView ivPayResult = ViewBindings.findChildViewById(rootView, id);
      if (ivPayResult == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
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

      // All four views exist at this point, which meets the constructor's non-null parameters.
      return new ActivityPayResultBinding((ConstraintLayout) rootView, ivPayResult, tvBack,
          tvPayResult, tvSeeProduct);
    }
    // For example, if tvSeeProduct is absent, id still holds R.id.tvSeeProduct when control leaves
    // the block, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
