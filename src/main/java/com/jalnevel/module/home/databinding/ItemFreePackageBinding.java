/*
 * Wraps the item_free_package layout with typed fields for a checkbox image, a divider and four
 * text views under a ConstraintLayout root. Creation goes inflate, then bind, then the private
 * constructor; bind can also be used on a root inflated elsewhere, as long as that root contains
 * all six ids. A missing id ends binding with a NullPointerException naming it, so no instance has
 * an absent child.
 */
package com.jalnevel.module.home.databinding;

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

import com.jalnevel.module.home.R;

public final class ItemFreePackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemRemain;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvReason;

  private ItemFreePackageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkbox,
      @NonNull View divider, @NonNull TextView itemRemain, @NonNull TextView name,
      @NonNull TextView tvGet, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.divider = divider;
    this.itemRemain = itemRemain;
    this.name = name;
    this.tvGet = tvGet;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that container without adding
    // it; adding is left to the branch below so the root is attached at most once.
    View root = inflater.inflate(R.layout.item_free_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreePackageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.divider;
      // Declared as plain View, so any view type carrying the divider id is accepted here without
      // a cast failure.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The resource id item_remain maps to the camel-case field itemRemain; renaming the id in
      // the layout requires changing this line.
      id = R.id.item_remain;
      TextView itemRemain = ViewBindings.findChildViewById(rootView, id);
      if (itemRemain == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvGet;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      return new ItemFreePackageBinding((ConstraintLayout) rootView, checkbox, divider, itemRemain,
          name, tvGet, tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // layout id exactly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
