/*
 * Binds the activity_withdraw_home layout, giving typed, final references to one LinearLayout and
 * eight text views. Both inflate overloads end in bind, which resolves the nine children by id one
 * after another. The first lookup that returns null stops the sequence and becomes a
 * NullPointerException naming that id. On success, bind returns a binding whose fields are all
 * non-null. The cast in bind requires the root to be a ConstraintLayout.
 */
package com.jalnevel.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.pay.R;

/**
 * Has no behavior beyond access to views. The fields cannot be reassigned, so the binding stays
 * tied to the tree passed to bind.
 */
public final class ActivityWithdrawHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only container among the bound children; all the others are TextViews.
   */
  @NonNull
  public final LinearLayout layoutMoney;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleRealWithdraw;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMoneyNum;

  @NonNull
  public final TextView tvRealWithdraw;

  @NonNull
  public final TextView tvToBind;

  /**
   * Takes the views in the same order bind finds them. Eight of the nine children are TextViews,
   * so swapping two of those arguments would still compile, and argument positions must stay
   * aligned with the fields.
   */
  private ActivityWithdrawHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutMoney, @NonNull TextView tips, @NonNull TextView title,
      @NonNull TextView titleRealWithdraw, @NonNull TextView tvAccountName,
      @NonNull TextView tvConfirm, @NonNull TextView tvMoneyNum, @NonNull TextView tvRealWithdraw,
      @NonNull TextView tvToBind) {
    this.rootView = rootView;
    this.layoutMoney = layoutMoney;
    this.tips = tips;
    this.title = title;
    this.titleRealWithdraw = titleRealWithdraw;
    this.tvAccountName = tvAccountName;
    this.tvConfirm = tvConfirm;
    this.tvMoneyNum = tvMoneyNum;
    this.tvRealWithdraw = tvRealWithdraw;
    this.tvToBind = tvToBind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached, so it still gets layout params from parent, and is added
   * afterwards only if asked. attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityWithdrawHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdraw_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before the lookup. For example, if title and tvToBind are both absent, the
    // break happens at title and the message names title.
    missingId: {
      id = R.id.layoutMoney;
      LinearLayout layoutMoney = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoney == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleRealWithdraw;
      TextView titleRealWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (titleRealWithdraw == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvMoneyNum;
      TextView tvMoneyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyNum == null) {
        break missingId;
      }

      id = R.id.tvRealWithdraw;
      TextView tvRealWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvRealWithdraw == null) {
        break missingId;
      }

      id = R.id.tvToBind;
      TextView tvToBind = ViewBindings.findChildViewById(rootView, id);
      if (tvToBind == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned views. The root is cast to ConstraintLayout,
      // which throws ClassCastException for any other root type.
      return new ActivityWithdrawHomeBinding((ConstraintLayout) rootView, layoutMoney, tips, title,
          titleRealWithdraw, tvAccountName, tvConfirm, tvMoneyNum, tvRealWithdraw, tvToBind);
    }
    // The integer id is turned into its package:type/name resource name so the failure message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
