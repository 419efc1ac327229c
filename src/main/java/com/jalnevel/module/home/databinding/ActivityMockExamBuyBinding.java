/*
 * Binds the nine text views of the activity_mock_exam_buy layout, a ConstraintLayout-rooted tree,
 * to final public fields. Inflating goes through the three-argument inflate, which always ends in
 * bind. bind checks the nine ids in declaration order and returns an instance only when all of
 * them are present, throwing otherwise.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class ActivityMockExamBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buyTv1;

  @NonNull
  public final AppCompatTextView buyTv2;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView oneMoneyTv;

  @NonNull
  public final TextView oneMoneyTv2;

  @NonNull
  public final TextView oneTv;

  @NonNull
  public final TextView oneTv2;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView titleTv2;

  /**
   * Reachable only from bind, so every field is set to a view that was actually found.
   */
  private ActivityMockExamBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buyTv1, @NonNull AppCompatTextView buyTv2,
      @NonNull TextView numTv, @NonNull TextView oneMoneyTv, @NonNull TextView oneMoneyTv2,
      @NonNull TextView oneTv, @NonNull TextView oneTv2, @NonNull TextView titleTv,
      @NonNull TextView titleTv2) {
    this.rootView = rootView;
    this.buyTv1 = buyTv1;
    this.buyTv2 = buyTv2;
    this.numTv = numTv;
    this.oneMoneyTv = oneMoneyTv;
    this.oneMoneyTv2 = oneMoneyTv2;
    this.oneTv = oneTv;
    this.oneTv2 = oneTv2;
    this.titleTv = titleTv;
    this.titleTv2 = titleTv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMockExamBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach: the root comes back detached, and the caller
    // has to add it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockExamBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, which keeps the returned view the inflated layout root
    // rather than the parent; the explicit addView below covers attaching.
    View root = inflater.inflate(R.layout.activity_mock_exam_buy, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMockExamBuyBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of the nine lookups fixes which id is reported. With both buy_tv2 and title_tv
      // absent, only buy_tv2 appears in the message, because the block is left at the first
      // failure.
      id = R.id.buy_tv1;
      // buy_tv1 and buy_tv2 are typed AppCompatTextView, so the layout's views under these ids
      // must be that class or a subclass. Otherwise the assignment from the generic lookup fails
      // with ClassCastException instead of the missing-view message.
      AppCompatTextView buyTv1 = ViewBindings.findChildViewById(rootView, id);
      if (buyTv1 == null) {
        break missingId;
      }

      id = R.id.buy_tv2;
      AppCompatTextView buyTv2 = ViewBindings.findChildViewById(rootView, id);
      if (buyTv2 == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.one_money_tv;
      TextView oneMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (oneMoneyTv == null) {
        break missingId;
      }

      id = R.id.one_money_tv2;
      TextView oneMoneyTv2 = ViewBindings.findChildViewById(rootView, id);
      if (oneMoneyTv2 == null) {
        break missingId;
      }

      id = R.id.one_tv;
      TextView oneTv = ViewBindings.findChildViewById(rootView, id);
      if (oneTv == null) {
        break missingId;
      }

      id = R.id.one_tv2;
      TextView oneTv2 = ViewBindings.findChildViewById(rootView, id);
      if (oneTv2 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.title_tv2;
      TextView titleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTv2 == null) {
        break missingId;
      }

      // The argument order must match the constructor's. oneTv, oneTv2, titleTv and the others
      // share the TextView type, so a swap still compiles but puts the wrong view in a field.
      return new ActivityMockExamBuyBinding((ConstraintLayout) rootView, buyTv1, buyTv2, numTv,
          oneMoneyTv, oneMoneyTv2, oneTv, oneTv2, titleTv, titleTv2);
    }
    // getResourceName returns the package:type/entry form, so the message carries a readable id
    // name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
