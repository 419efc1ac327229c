/*
 * Holds typed references to the three text views of the item_uav_exception layout, under a
 * ConstraintLayout root. Either inflate overload builds the view tree and hands its root to bind.
 * bind can also wrap a tree that was inflated elsewhere. It looks up each child by id in a fixed
 * order and throws with the resource name of the first one it cannot find.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class ItemUavExceptionBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a layout whose root is another class
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemInfo;

  @NonNull
  public final TextView itemLevel;

  private ItemUavExceptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemDate,
      @NonNull TextView itemInfo, @NonNull TextView itemLevel) {
    this.rootView = rootView;
    this.itemDate = itemDate;
    this.itemInfo = itemInfo;
    this.itemLevel = itemLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUavExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container, and the caller must
    // add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUavExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent, and
    // bind gets the right view; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_uav_exception, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUavExceptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // id always holds the last id tried, so only the first missing view in this order is
      // reported.
      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_info;
      TextView itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      id = R.id.item_level;
      TextView itemLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemLevel == null) {
        break missingId;
      }

      return new ItemUavExceptionBinding((ConstraintLayout) rootView, itemDate, itemInfo,
          itemLevel);
    }
    // getResourceName turns the numeric id into a readable name, for example one ending in
    // id/item_info when item_info is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
