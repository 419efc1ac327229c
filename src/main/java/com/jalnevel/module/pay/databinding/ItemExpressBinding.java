/*
 * Binds an item_express row with a LinearLayout root and five views: an icon, a line view and
 * three TextViews for order status, express status and date. Construction runs through inflate,
 * which creates the tree, then bind, which resolves each child in declaration order. No instance
 * exists unless every one of the five ids resolves. The first id missing aborts the lookup and is
 * reported in the thrown exception.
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
 * Binding for item_express.xml: its root and each view with an id, found once in bind.
 */
public final class ItemExpressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as a plain View, so any widget with the ivLine id satisfies the lookup.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvExpressStatus;

  @NonNull
  public final TextView tvDate;

  private ItemExpressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull View ivLine, @NonNull TextView tvOrderStatus, @NonNull TextView tvExpressStatus, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivLine = ivLine;
    this.tvOrderStatus = tvOrderStatus;
    this.tvExpressStatus = tvExpressStatus;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; with true the inflater would return parent, and bind would
    // search the wrong view and cast it to LinearLayout.
    View root = inflater.inflate(R.layout.item_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressBinding bind(@NonNull View rootView) {
    // id carries the most recently requested view id out of the labeled block to the error path.
    int id;
    missingId: {
      // Lookup order is ivIcon, ivLine, tvOrderStatus, tvExpressStatus, tvDate; a failure at any
      // step skips the remaining lookups.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivLine;
      View ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvExpressStatus;
      TextView tvExpressStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressStatus == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemExpressBinding((LinearLayout) rootView, ivIcon, ivLine, tvOrderStatus, tvExpressStatus, tvDate);
    }
    // Only reachable after a break, so id is always one of the five ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
