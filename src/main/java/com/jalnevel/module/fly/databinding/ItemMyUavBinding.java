/*
 * Binds the item_my_uav layout, a ConstraintLayout root, to nine public views. The root appears
 * twice, and eight children are found by id, one of them the module's own RoundCornerImageView.
 * inflate creates the tree and calls bind. bind looks up the children in a fixed order and throws,
 * naming the first id that resolves to null; otherwise it builds an immutable binding through the
 * private constructor.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.fly.R;

public final class ItemMyUavBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; the constraintLayout field refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the cast root in bind, not from a child lookup, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemToMonitor;

  /**
   * A LinearLayout group held as its own field; bind requires it to exist even though no views
   * inside it are bound.
   */
  @NonNull
  public final LinearLayout layoutUpdate;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView serialNumberTv;

  @NonNull
  public final TextView tvModelType;

  @NonNull
  public final TextView tvUavType;

  /**
   * Declared with the RoundCornerImageView type from the common module, so the view at
   * R.id.uav_img must be that class or bind throws ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView uavImg;

  /**
   * Positional arguments, six of them TextView, so a swapped pair in bind's call would compile and
   * bind the wrong views.
   */
  private ItemMyUavBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView itemStatus,
      @NonNull TextView itemToMonitor, @NonNull LinearLayout layoutUpdate,
      @NonNull TextView nameTv, @NonNull TextView serialNumberTv, @NonNull TextView tvModelType,
      @NonNull TextView tvUavType, @NonNull RoundCornerImageView uavImg) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.itemStatus = itemStatus;
    this.itemToMonitor = itemToMonitor;
    this.layoutUpdate = layoutUpdate;
    this.nameTv = nameTv;
    this.serialNumberTv = serialNumberTv;
    this.tvModelType = tvModelType;
    this.tvUavType = tvUavType;
    this.uavImg = uavImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyUavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyUavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the item root is returned. Passing parent still gives it
    // proper layout params, and attaching is done here only when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_my_uav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyUavBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before the lookups; a root of another class throws ClassCastException immediately
      // instead of being treated as a missing id.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.item_status;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.item_to_monitor;
      // Order of lookups fixes the error text: if item_to_monitor and tv_uav_type were both
      // missing, this break fires first and item_to_monitor is named.
      TextView itemToMonitor = ViewBindings.findChildViewById(rootView, id);
      if (itemToMonitor == null) {
        break missingId;
      }

      id = R.id.layoutUpdate;
      LinearLayout layoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdate == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.serial_number_tv;
      TextView serialNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberTv == null) {
        break missingId;
      }

      id = R.id.tv_model_type;
      TextView tvModelType = ViewBindings.findChildViewById(rootView, id);
      if (tvModelType == null) {
        break missingId;
      }

      id = R.id.tv_uav_type;
      TextView tvUavType = ViewBindings.findChildViewById(rootView, id);
      if (tvUavType == null) {
        break missingId;
      }

      id = R.id.uav_img;
      // The generic result is cast to RoundCornerImageView here, so a plain ImageView at this id
      // fails with ClassCastException, not the missing-view exception.
      RoundCornerImageView uavImg = ViewBindings.findChildViewById(rootView, id);
      if (uavImg == null) {
        break missingId;
      }

      return new ItemMyUavBinding((ConstraintLayout) rootView, constraintLayout, itemStatus,
          itemToMonitor, layoutUpdate, nameTv, serialNumberTv, tvModelType, tvUavType, uavImg);
    }
    // Reached only by break, with id at the failed lookup; getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
