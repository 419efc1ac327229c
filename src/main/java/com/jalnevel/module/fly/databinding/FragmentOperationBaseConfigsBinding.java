/*
 * Binds the fragment_operation_base_configs layout, rooted in a ConstraintLayout, to ten child
 * views: a back image, three CheckBox and TextView pairs for electric warn, flow warn and rtk fly,
 * and three LinearLayouts. inflate creates the tree and hands it to bind, which finds each child
 * below the root and builds the binding. A missing child stops binding with a NullPointerException
 * that carries the absent view's resource name.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class FragmentOperationBaseConfigsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id back_img; the layout's snake_case ids map to camelCase fields, for example
   * electric_warn_check to electricWarnCheck.
   */
  @NonNull
  public final AppCompatImageView backImg;

  /**
   * Each check field pairs by prefix with a TextView; the binding holds both but does not link
   * them, so any tie between them lives in the code that uses the binding.
   */
  @NonNull
  public final CheckBox electricWarnCheck;

  @NonNull
  public final TextView electricWarnTv;

  @NonNull
  public final CheckBox flowWarnCheck;

  @NonNull
  public final TextView flowWarnTv;

  /**
   * linear, linear2 and linear3 must be LinearLayouts in the layout; another view type under these
   * ids throws ClassCastException during bind rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final CheckBox rtkFlyCheck;

  @NonNull
  public final TextView rtkFlyTv;

  /**
   * Arguments of the same type sit side by side, so a reordering that still compiles would bind
   * the wrong views; keep this order in step with the call in bind.
   */
  private FragmentOperationBaseConfigsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImg, @NonNull CheckBox electricWarnCheck,
      @NonNull TextView electricWarnTv, @NonNull CheckBox flowWarnCheck,
      @NonNull TextView flowWarnTv, @NonNull LinearLayout linear, @NonNull LinearLayout linear2,
      @NonNull LinearLayout linear3, @NonNull CheckBox rtkFlyCheck, @NonNull TextView rtkFlyTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.electricWarnCheck = electricWarnCheck;
    this.electricWarnTv = electricWarnTv;
    this.flowWarnCheck = flowWarnCheck;
    this.flowWarnTv = flowWarnTv;
    this.linear = linear;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.rtkFlyCheck = rtkFlyCheck;
    this.rtkFlyTv = rtkFlyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperationBaseConfigsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationBaseConfigsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated layout itself; when attachToParent is true,
    // addView needs a non-null parent or it throws.
    View root = inflater.inflate(R.layout.fragment_operation_base_configs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperationBaseConfigsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    // The lookup order decides which id the error names: if flow_warn_tv and rtk_fly_check are
    // both missing, flow_warn_tv is reported.
    missingId: {
      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.electric_warn_check;
      CheckBox electricWarnCheck = ViewBindings.findChildViewById(rootView, id);
      if (electricWarnCheck == null) {
        break missingId;
      }

      id = R.id.electric_warn_tv;
      TextView electricWarnTv = ViewBindings.findChildViewById(rootView, id);
      if (electricWarnTv == null) {
        break missingId;
      }

      id = R.id.flow_warn_check;
      CheckBox flowWarnCheck = ViewBindings.findChildViewById(rootView, id);
      if (flowWarnCheck == null) {
        break missingId;
      }

      id = R.id.flow_warn_tv;
      TextView flowWarnTv = ViewBindings.findChildViewById(rootView, id);
      if (flowWarnTv == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.rtk_fly_check;
      CheckBox rtkFlyCheck = ViewBindings.findChildViewById(rootView, id);
      if (rtkFlyCheck == null) {
        break missingId;
      }

      id = R.id.rtk_fly_tv;
      TextView rtkFlyTv = ViewBindings.findChildViewById(rootView, id);
      if (rtkFlyTv == null) {
        break missingId;
      }

      return new FragmentOperationBaseConfigsBinding((ConstraintLayout) rootView, backImg,
          electricWarnCheck, electricWarnTv, flowWarnCheck, flowWarnTv, linear, linear2, linear3,
          rtkFlyCheck, rtkFlyTv);
    }
    // getResourceName turns the failed id into package:type/entry text, so a missing rtk_fly_tv is
    // reported with id/rtk_fly_tv at the end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
