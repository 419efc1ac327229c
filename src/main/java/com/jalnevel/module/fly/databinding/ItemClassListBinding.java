/*
 * Wraps the item_class_list layout, holding its ImageView img and the TextViews item_class_count
 * and item_class_name. Instances come only from bind, which inflate calls after building the tree,
 * and bind builds one only if all three views are found.
 */
package com.jalnevel.module.fly.databinding;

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

import com.jalnevel.module.fly.R;

public final class ItemClassListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView itemClassCount;

  @NonNull
  public final TextView itemClassName;

  private ItemClassListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull TextView itemClassCount, @NonNull TextView itemClassName) {
    this.rootView = rootView;
    this.img = img;
    this.itemClassCount = itemClassCount;
    this.itemClassName = itemClassName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root even when a parent is supplied;
    // attaching happens just below if requested.
    View root = inflater.inflate(R.layout.item_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go img, item_class_count, item_class_name; a layout missing the last two reports
      // item_class_count, since the walk stops at the first null.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.item_class_count;
      TextView itemClassCount = ViewBindings.findChildViewById(rootView, id);
      if (itemClassCount == null) {
        break missingId;
      }

      id = R.id.item_class_name;
      TextView itemClassName = ViewBindings.findChildViewById(rootView, id);
      if (itemClassName == null) {
        break missingId;
      }

      // Only reached with all three views non-null; the root must be a ConstraintLayout for the
      // cast to pass.
      return new ItemClassListBinding((ConstraintLayout) rootView, img, itemClassCount,
          itemClassName);
    }
    // id still holds the constant that failed, and getResourceName turns it into the name shown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
