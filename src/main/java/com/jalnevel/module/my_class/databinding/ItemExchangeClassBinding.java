/*
 * Holds the item_exchange_class layout's root and its two text views, looked up once so callers
 * need not search by id again. inflate creates the view tree and passes it to bind. bind checks
 * each required id in turn, then either builds the binding or throws, naming the first id it could
 * not find.
 */
package com.jalnevel.module.my_class.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.my_class.R;

/** Views of item_exchange_class, by id. */
public final class ItemExchangeClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemStatus;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ItemExchangeClassBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemName, @NonNull TextView itemStatus) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemStatus = itemStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added to it. When attachToParent is true, addView then attaches the root, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_exchange_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeClassBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the lookup that failed. For example, if item_name is found but
    // item_status is not, the message names item_status.
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      return new ItemExchangeClassBinding((ConstraintLayout) rootView, itemName, itemStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
