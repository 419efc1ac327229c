/*
 * Wraps one inflated withdraw-select row, exposing its image view and seven text views as final
 * fields. inflate builds the row and passes it to bind. bind checks each required child in
 * declaration order and constructs the binding only once all eight are found, so a returned
 * instance has no null field. Instances hold nothing but the references taken at bind time.
 */
package com.jalnevel.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.pay.R;

/**
 * Binding for item_withdraw_select.xml: its root and each view with an id, found once in bind.
 */
public final class ItemWithdrawSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView recordTypeTv;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvFlyTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTime;

  private ItemWithdrawSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView select, @NonNull TextView nameTv, @NonNull TextView recordTypeTv, @NonNull TextView tvClass, @NonNull TextView tvFlyTime, @NonNull TextView tvType, @NonNull TextView tvAmount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.select = select;
    this.nameTv = nameTv;
    this.recordTypeTv = recordTypeTv;
    this.tvClass = tvClass;
    this.tvFlyTime = tvFlyTime;
    this.tvType = tvType;
    this.tvAmount = tvAmount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a row that is neither given a parent nor attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens afterwards by addView.
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_withdraw_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawSelectBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so after a break the name of the first missing view
    // can be reported. Lookups after that one are skipped.
    int id;
    missingId: {
      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.record_type_tv;
      TextView recordTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTypeTv == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      // This id comes from the common module's R class rather than this module's, so the layout's
      // view must carry the id declared there. The lookup itself works like the others.
      id = com.jalnevel.module.common.R.id.tvFlyTime;
      TextView tvFlyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ItemWithdrawSelectBinding((LinearLayout) rootView, select, nameTv, recordTypeTv, tvClass, tvFlyTime, tvType, tvAmount, tvTime);
    }
    // The failing id is resolved to its resource name, so the exception text shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
