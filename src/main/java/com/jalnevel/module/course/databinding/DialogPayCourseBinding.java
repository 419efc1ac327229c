/*
 * Binds the dialog_pay_course layout: two radio buttons, their radio group, a pay-way label, and
 * an included pay-way block exposed as its own IncludePayWayBinding rather than a raw view.
 * inflate loads the layout and passes the root to bind, which resolves every child by id before
 * the private constructor runs.
 */
package com.jalnevel.module.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.databinding.IncludePayWayBinding;
import com.jalnevel.module.course.R;

public final class DialogPayCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included block, so its inner views are reached through payWay rather
   * than directly on this class.
   */
  @NonNull
  public final IncludePayWayBinding payWay;

  @NonNull
  public final RadioButton rbA;

  @NonNull
  public final RadioButton rbB;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView tvSelectPayWay;

  private DialogPayCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludePayWayBinding payWay, @NonNull RadioButton rbA, @NonNull RadioButton rbB,
      @NonNull RadioGroup rg, @NonNull TextView tvSelectPayWay) {
    this.rootView = rootView;
    this.payWay = payWay;
    this.rbA = rbA;
    this.rbB = rbB;
    this.rg = rg;
    this.tvSelectPayWay = tvSelectPayWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater.
    View root = inflater.inflate(R.layout.dialog_pay_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayCourseBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The included block is first located as a plain View, since its binding class needs the
      // view before it can wrap it.
      id = R.id.pay_way;
      View payWay = ViewBindings.findChildViewById(rootView, id);
      if (payWay == null) {
        break missingId;
      }
      // Wrapping happens before rb_a, rb_b, rg and tv_select_pay_way are looked up.
      IncludePayWayBinding binding_payWay = IncludePayWayBinding.bind(payWay);

      // Lookups continue in field order; if rb_b and rg are both absent, the exception names rb_b
      // because the block exits on the first null.
      id = R.id.rb_a;
      RadioButton rbA = ViewBindings.findChildViewById(rootView, id);
      if (rbA == null) {
        break missingId;
      }

      id = R.id.rb_b;
      RadioButton rbB = ViewBindings.findChildViewById(rootView, id);
      if (rbB == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.tv_select_pay_way;
      TextView tvSelectPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPayWay == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown.
      return new DialogPayCourseBinding((ConstraintLayout) rootView, binding_payWay, rbA, rbB, rg,
          tvSelectPayWay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
