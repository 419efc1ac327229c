/*
 * Holds typed references to the views of the activity_pay_practice layout, so callers reach them
 * without repeated lookups. An instance comes from inflating the layout through inflate, or from
 * wrapping an already inflated tree through bind. Both paths end in bind. bind looks up each
 * required child by id, wraps the two included sub-layouts in their own binding classes, and only
 * then builds the instance. Every field is final and set once in the private constructor, so a
 * binding always reflects the tree it was built from. The root must be a ConstraintLayout, because
 * bind casts it.
 */
package com.jalnevel.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

/**
 * 支付缴费-陪练
 */
public final class ActivityPayPracticeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView imgPractice;

  /**
   * Holds the binding object for the included remark layout rather than a raw view, so views
   * inside that layout are reached through this nested binding.
   */
  @NonNull
  public final IncludePayRemarkBinding includeRemark;

  @NonNull
  public final ConstraintLayout layoutAppointment;

  @NonNull
  public final LinearLayout layoutChannel;

  @NonNull
  public final TextView lyTv;

  /**
   * Like includeRemark, this is a nested binding built from the included pay-way view, not the
   * view itself.
   */
  @NonNull
  public final IncludePayWayBinding payWay;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvAppointmentAmount;

  @NonNull
  public final TextView tvAppointmentDate;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvCoachName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvLicenseName;

  /**
   * Private, so every instance goes through bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityPayPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView imgPractice, @NonNull IncludePayRemarkBinding includeRemark,
      @NonNull ConstraintLayout layoutAppointment, @NonNull LinearLayout layoutChannel,
      @NonNull TextView lyTv, @NonNull IncludePayWayBinding payWay,
      @NonNull RecyclerView recycler, @NonNull TextView tvAppointmentAmount,
      @NonNull TextView tvAppointmentDate, @NonNull TextView tvClassName,
      @NonNull TextView tvCoachName, @NonNull TextView tvConfirm, @NonNull TextView tvCourseName,
      @NonNull TextView tvLicenseName) {
    this.rootView = rootView;
    this.imgPractice = imgPractice;
    this.includeRemark = includeRemark;
    this.layoutAppointment = layoutAppointment;
    this.layoutChannel = layoutChannel;
    this.lyTv = lyTv;
    this.payWay = payWay;
    this.recycler = recycler;
    this.tvAppointmentAmount = tvAppointmentAmount;
    this.tvAppointmentDate = tvAppointmentDate;
    this.tvClassName = tvClassName;
    this.tvCoachName = tvCoachName;
    this.tvConfirm = tvConfirm;
    this.tvCourseName = tvCourseName;
    this.tvLicenseName = tvLicenseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root by hand when attachToParent is true. Passing
   * true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ActivityPayPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout params are resolved against it, while false
    // defers attaching to the step below.
    View root = inflater.inflate(R.layout.activity_pay_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up fourteen children in a fixed order. The order only decides which id gets reported: if
   * both tv_coach_name and tv_confirm are absent, the message names tv_coach_name because it is
   * checked first.
   */
  @NonNull
  public static ActivityPayPracticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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
      // The nested binding is built from the found view right away, before the later lookups in
      // this block run.
      IncludePayRemarkBinding binding_includeRemark = IncludePayRemarkBinding.bind(includeRemark);

      id = R.id.layout_appointment;
      ConstraintLayout layoutAppointment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppointment == null) {
        break missingId;
      }

      id = R.id.layout_channel;
      LinearLayout layoutChannel = ViewBindings.findChildViewById(rootView, id);
      if (layoutChannel == null) {
        break missingId;
      }

      id = R.id.ly_tv;
      TextView lyTv = ViewBindings.findChildViewById(rootView, id);
      if (lyTv == null) {
        break missingId;
      }

      id = R.id.pay_way;
      View payWay = ViewBindings.findChildViewById(rootView, id);
      if (payWay == null) {
        break missingId;
      }
      // Same pattern as includeRemark: the raw view must exist before IncludePayWayBinding.bind is
      // called on it.
      IncludePayWayBinding binding_payWay = IncludePayWayBinding.bind(payWay);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_appointment_amount;
      TextView tvAppointmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentAmount == null) {
        break missingId;
      }

      id = R.id.tv_appointment_date;
      TextView tvAppointmentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentDate == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_coach_name;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_license_name;
      TextView tvLicenseName = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityPayPracticeBinding((ConstraintLayout) rootView, imgPractice,
          binding_includeRemark, layoutAppointment, layoutChannel, lyTv, binding_payWay, recycler,
          tvAppointmentAmount, tvAppointmentDate, tvClassName, tvCoachName, tvConfirm, tvCourseName,
          tvLicenseName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing recycler
    // is reported by name instead of by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout that lacks a required view fails at bind time
    // rather than later when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
