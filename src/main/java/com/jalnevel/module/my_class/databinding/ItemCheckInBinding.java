/*
 * Gives typed access to the item_check_in layout. inflate inflates it, and bind collects the
 * address, date, item_status and name TextViews under a ConstraintLayout root into final fields.
 * Each child must exist, or bind throws before any binding object is made.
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

public final class ItemCheckInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView name;

  private ItemCheckInBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView date, @NonNull TextView itemStatus, @NonNull TextView name) {
    this.rootView = rootView;
    this.address = address;
    this.date = date;
    this.itemStatus = itemStatus;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent and no attach, so the root has no LayoutParams until it is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root, not the parent; the parent is used
    // only for LayoutParams.
    View root = inflater.inflate(R.layout.item_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckInBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing id is reported.
    int id;
    missingId: {
      // Lookups go address, date, item_status, name. The first one that returns null leaves its id
      // in id and jumps to the throw.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemCheckInBinding((ConstraintLayout) rootView, address, date, itemStatus, name);
    }
    // getResourceName maps the int id to its package:id/entry form, for example one ending in
    // id/date, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
