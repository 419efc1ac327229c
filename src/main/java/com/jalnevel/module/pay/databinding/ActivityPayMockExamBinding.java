/*
 * Binds the activity_pay_mock_exam layout to typed fields. The inflate overloads create the view
 * tree and pass its root to bind. bind looks up each required child in a fixed order, wraps the
 * remark and pay-way includes in their own binding objects, and builds the instance through the
 * private constructor. A layout missing any of these IDs produces an exception naming the first
 * one missing, so a returned binding never holds a null field.
 */
package com.jalnevel.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.databinding.IncludePayWayBinding;
import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.pay.R;

public final class ActivityPayMockExamBinding implements ViewBinding {
  /**
   * Layout root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView imgPractice;

  /**
   * Binding object for the included remark layout, not a bare view.
   */
  @NonNull
  public final IncludePayRemarkBinding includeRemark;

  @NonNull
  public final ConstraintLayout layoutAppointment;

  /**
   * Binding object for the included pay-way layout.
   */
  @NonNull
  public final IncludePayWayBinding payWay;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView titleMockExam;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMockExamCount;

  @NonNull
  public final TextView tvPrice;

  /**
   * Reached only from bind after every lookup succeeded.
   */
  private ActivityPayMockExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView imgPractice, @NonNull IncludePayRemarkBinding includeRemark,
      @NonNull ConstraintLayout layoutAppointment, @NonNull IncludePayWayBinding payWay,
      @NonNull RecyclerView recycler, @NonNull TextView titleMockExam,
      @NonNull TextView tvConfirm, @NonNull TextView tvMockExamCount, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.imgPractice = imgPractice;
    this.includeRemark = includeRemark;
    this.layoutAppointment = layoutAppointment;
    this.payWay = payWay;
    this.recycler = recycler;
    this.titleMockExam = titleMockExam;
    this.tvConfirm = tvConfirm;
    this.tvMockExamCount = tvMockExamCount;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayMockExamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayMockExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which is what bind
    // needs. A given parent only shapes layout params until addView below attaches the root.
    View root = inflater.inflate(R.layout.activity_pay_mock_exam, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true with a null parent is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayMockExamBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its ID.
    int id;
    // Lookups run in the order shown, and id is updated before each one. The reported ID is
    // therefore the earliest missing view: if both title_mock_exam and tv_price are absent, only
    // title_mock_exam is named.
    missingId: {
      id = R.id.img_practice;
      RoundCornerImageView imgPractice = ViewBindings.findChildViewById(rootView, id);
      if (imgPractice == null) {
        break missingId;
      }

      id = R.id.includeRemark;
      View includeRemark = ViewBindings.findChildViewById(rootView, id);
      if (includeRemark == null) {
        break missingId;
      }
      // Only the include's root is checked here; the views inside it are resolved by
      // IncludePayRemarkBinding.bind.
      IncludePayRemarkBinding binding_includeRemark = IncludePayRemarkBinding.bind(includeRemark);

      id = R.id.layout_appointment;
      ConstraintLayout layoutAppointment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppointment == null) {
        break missingId;
      }

      id = R.id.pay_way;
      View payWay = ViewBindings.findChildViewById(rootView, id);
      if (payWay == null) {
        break missingId;
      }
      // Wraps the pay-way include the same way as the remark include.
      IncludePayWayBinding binding_payWay = IncludePayWayBinding.bind(payWay);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_mock_exam;
      TextView titleMockExam = ViewBindings.findChildViewById(rootView, id);
      if (titleMockExam == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_mock_exam_count;
      TextView tvMockExamCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMockExamCount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind expects this layout's own root view, not an
      // arbitrary view.
      return new ActivityPayMockExamBinding((ConstraintLayout) rootView, imgPractice,
          binding_includeRemark, layoutAppointment, binding_payWay, recycler, titleMockExam,
          tvConfirm, tvMockExamCount, tvPrice);
    }
    // Converts the failing numeric ID into its resource name so the message is readable; only
    // reachable after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
