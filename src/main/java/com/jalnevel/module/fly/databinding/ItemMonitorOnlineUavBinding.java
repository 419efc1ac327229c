/*
 * Holds the inflated item_monitor_online_uav layout with direct references to its imgCheck and
 * tvSerialNum views, so callers reach them without repeated id lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind resolves each child by id and either
 * constructs the binding or throws, naming the first id it could not find. bind can also be used
 * on its own for a view inflated elsewhere.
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

public final class ItemMonitorOnlineUavBinding implements ViewBinding {
  /**
   * Top-level view of the item, returned by getRoot; bind casts its argument to ConstraintLayout
   * only after both child lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView tvSerialNum;

  private ItemMonitorOnlineUavBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCheck, @NonNull TextView tvSerialNum) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.tvSerialNum = tvSerialNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorOnlineUavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorOnlineUavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the item itself and not parent.
    // Passing parent still lets the inflater build matching layout params, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.item_monitor_online_uav, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorOnlineUavBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.tv_serial_num;
      TextView tvSerialNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNum == null) {
        break missingId;
      }

      return new ItemMonitorOnlineUavBinding((ConstraintLayout) rootView, imgCheck, tvSerialNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
