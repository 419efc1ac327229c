/*
 * Binds the item_online_uav layout to four child views: img, tvName, tvSerialNum and tvToFly.
 * inflate builds the tree and hands its root to bind. bind resolves the four children in that
 * order, throwing on the first absent id with its resource name. The root is cast to
 * ConstraintLayout only once all four are found.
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

public final class ItemOnlineUavBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; the cast that fills it runs after the child lookups, so a root
   * of another type with every child present fails only at construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSerialNum;

  @NonNull
  public final TextView tvToFly;

  /**
   * Three of the arguments are TextView, so their positions must match bind's call or tvName,
   * tvSerialNum and tvToFly would be crossed without a compile error.
   */
  private ItemOnlineUavBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull TextView tvName, @NonNull TextView tvSerialNum, @NonNull TextView tvToFly) {
    this.rootView = rootView;
    this.img = img;
    this.tvName = tvName;
    this.tvSerialNum = tvSerialNum;
    this.tvToFly = tvToFly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineUavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineUavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the item root is returned rather than parent. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_online_uav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineUavBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img;
      // The result is cast to ImageView at this assignment; a view of another class under R.id.img
      // throws ClassCastException instead of reaching the missing-id message.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_serial_num;
      TextView tvSerialNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNum == null) {
        break missingId;
      }

      id = R.id.tv_to_fly;
      // If tv_serial_num is present but tv_to_fly is not, this is the break taken, and the message
      // names tv_to_fly.
      TextView tvToFly = ViewBindings.findChildViewById(rootView, id);
      if (tvToFly == null) {
        break missingId;
      }

      return new ItemOnlineUavBinding((ConstraintLayout) rootView, img, tvName, tvSerialNum,
          tvToFly);
    }
    // id holds the lookup that returned null; getResourceName expands it to the full
    // package:type/entry name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
