/*
 * Binds the item_monitor_field layout, a ConstraintLayout root with two image views and one text
 * view. Either inflate method inflates the layout and passes the root to bind. bind looks up
 * img_check, img_locate and tv_field_name in that order and constructs the binding only when all
 * three exist. Otherwise it throws naming the first one missing.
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

public final class ItemMonitorFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgLocate;

  @NonNull
  public final TextView tvFieldName;

  /**
   * Private; instances come only from bind after all three lookups succeed.
   */
  private ItemMonitorFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCheck, @NonNull ImageView imgLocate,
      @NonNull TextView tvFieldName) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgLocate = imgLocate;
    this.tvFieldName = tvFieldName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root's layout_ attributes get no parent-generated
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned; attaching, when requested, is done by
    // addView below.
    View root = inflater.inflate(R.layout.item_monitor_field, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorFieldBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookup order decides the reported id; with img_locate and tv_field_name both absent, the
      // message names img_locate.
      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_locate;
      ImageView imgLocate = ViewBindings.findChildViewById(rootView, id);
      if (imgLocate == null) {
        break missingId;
      }

      id = R.id.tv_field_name;
      TextView tvFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldName == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for a root of another type, even when
      // all three children exist.
      return new ItemMonitorFieldBinding((ConstraintLayout) rootView, imgCheck, imgLocate,
          tvFieldName);
    }
    // id still holds the value of the failed lookup, and is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
