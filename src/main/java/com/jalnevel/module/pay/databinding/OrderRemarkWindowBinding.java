/*
 * Binds the order-remark window layout: a view named emptyView, a title, an EditText for the
 * reason, and two text views for a count and a confirm action. inflate creates the layout and bind
 * resolves the five children by id. A missing child aborts with an exception naming it, so a
 * returned binding always has every field set.
 */
package com.jalnevel.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.pay.R;

/**
 * Binding for order_remark_window.xml: its root and each view with an id, found once in bind.
 */
public final class OrderRemarkWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvConfirm;

  private OrderRemarkWindowBinding(@NonNull LinearLayout rootView, @NonNull View emptyView, @NonNull TextView title, @NonNull EditText etReason, @NonNull TextView tvCount, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.title = title;
    this.etReason = etReason;
    this.tvCount = tvCount;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRemarkWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRemarkWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the root is added to it afterwards when
    // asked. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.order_remark_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRemarkWindowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the first child not found is the one reported. Later
    // children are not searched.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root view has to be a LinearLayout, or this cast throws.
      return new OrderRemarkWindowBinding((LinearLayout) rootView, emptyView, title, etReason, tvCount, tvConfirm);
    }
    // Converts the stored id into its package:type/name string for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
