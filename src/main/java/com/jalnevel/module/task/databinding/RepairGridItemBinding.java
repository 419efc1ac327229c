/*
 * Wraps the repair_grid_item layout, whose root is a LinearLayout, and exposes its text views, an
 * image view and the ConstraintLayout named item_bg as final fields. Either inflate overload
 * inflates the layout detached, optionally adds it to a parent, then calls bind. bind finds each
 * view by id, stopping and throwing on the first one absent, and builds the object only when all
 * are present.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

/**
 * Created only through bind, so each public field refers to a view that existed under the root
 * when the binding was made.
 */
public final class RepairGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView faultDesTv;

  @NonNull
  public final TextView faultNameTv;

  @NonNull
  public final TextView faultNameTv2;

  @NonNull
  public final ImageView hadFindFaultImg;

  @NonNull
  public final TextView handleTv;

  @NonNull
  public final ConstraintLayout itemBg;

  @NonNull
  public final TextView moduleNameTv;

  @NonNull
  public final TextView troubleshootingMethodsTv;

  private RepairGridItemBinding(@NonNull LinearLayout rootView, @NonNull TextView faultDesTv,
      @NonNull TextView faultNameTv, @NonNull TextView faultNameTv2,
      @NonNull ImageView hadFindFaultImg, @NonNull TextView handleTv,
      @NonNull ConstraintLayout itemBg, @NonNull TextView moduleNameTv,
      @NonNull TextView troubleshootingMethodsTv) {
    this.rootView = rootView;
    this.faultDesTv = faultDesTv;
    this.faultNameTv = faultNameTv;
    this.faultNameTv2 = faultNameTv2;
    this.hadFindFaultImg = hadFindFaultImg;
    this.handleTv = handleTv;
    this.itemBg = itemBg;
    this.moduleNameTv = moduleNameTv;
    this.troubleshootingMethodsTv = troubleshootingMethodsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches, so the root's own layout_width and layout_height are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the item root itself; a non-null parent
    // still supplies layout params for it.
    View root = inflater.inflate(R.layout.repair_grid_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairGridItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id naming the view that was not found.
    missingId: {
      id = R.id.fault_des_tv;
      TextView faultDesTv = ViewBindings.findChildViewById(rootView, id);
      if (faultDesTv == null) {
        break missingId;
      }

      id = R.id.fault_name_tv;
      TextView faultNameTv = ViewBindings.findChildViewById(rootView, id);
      if (faultNameTv == null) {
        break missingId;
      }

      id = R.id.fault_name_tv2;
      TextView faultNameTv2 = ViewBindings.findChildViewById(rootView, id);
      if (faultNameTv2 == null) {
        break missingId;
      }

      id = R.id.had_find_fault_img;
      ImageView hadFindFaultImg = ViewBindings.findChildViewById(rootView, id);
      if (hadFindFaultImg == null) {
        break missingId;
      }

      id = R.id.handle_tv;
      TextView handleTv = ViewBindings.findChildViewById(rootView, id);
      if (handleTv == null) {
        break missingId;
      }

      // item_bg is a ConstraintLayout below the LinearLayout root, not the root itself, so it gets
      // its own lookup.
      id = R.id.item_bg;
      ConstraintLayout itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.module_name_tv;
      TextView moduleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (moduleNameTv == null) {
        break missingId;
      }

      id = R.id.troubleshooting_methods_tv;
      TextView troubleshootingMethodsTv = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootingMethodsTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new RepairGridItemBinding((LinearLayout) rootView, faultDesTv, faultNameTv,
          faultNameTv2, hadFindFaultImg, handleTv, itemBg, moduleNameTv, troubleshootingMethodsTv);
    }
    // For example, if handle_tv is missing, the three text views and the image view before it are
    // found, then id is R.id.handle_tv and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
