/*
 * Wraps the activity_pay_exam layout so callers reach its views through typed final fields instead
 * of repeated ID lookups. Either inflate overload builds the view tree and hands its root to bind,
 * which resolves every required child by ID, wraps the two included sub-layouts in their own
 * binding objects, and passes everything to the private constructor. Because bind is the only path
 * to the constructor, a returned binding has every field set once and non-null. If a view is
 * missing, construction stops with an exception naming that view's ID.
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

public final class ActivityPayExamBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView imgPractice;

  /**
   * Not a plain view: a binding object for the included remark layout, so its inner views are
   * reached through this object rather than through fields of this class.
   */
  @NonNull
  public final IncludePayRemarkBinding includeRemark;

  @NonNull
  public final ConstraintLayout layoutAppointment;

  @NonNull
  public final LinearLayout layoutChannal;

  @NonNull
  public final TextView lyTv;

  /**
   * Binding object for the included pay-way layout from the common module, built the same way as
   * includeRemark.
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
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLicenseName;

  @NonNull
  public final TextView tvSubjectName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   */
  private ActivityPayExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView imgPractice, @NonNull IncludePayRemarkBinding includeRemark,
      @NonNull ConstraintLayout layoutAppointment, @NonNull LinearLayout layoutChannal,
      @NonNull TextView lyTv, @NonNull IncludePayWayBinding payWay, @NonNull RecyclerView recycler,
      @NonNull TextView tvAppointmentAmount, @NonNull TextView tvAppointmentDate,
      @NonNull TextView tvClassName, @NonNull TextView tvConfirm, @NonNull TextView tvLicenseName,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.imgPractice = imgPractice;
    this.includeRemark = includeRemark;
    this.layoutAppointment = layoutAppointment;
    this.layoutChannal = layoutChannal;
    this.lyTv = lyTv;
    this.payWay = payWay;
    this.recycler = recycler;
    this.tvAppointmentAmount = tvAppointmentAmount;
    this.tvAppointmentDate = tvAppointmentDate;
    this.tvClassName = tvClassName;
    this.tvConfirm = tvConfirm;
    this.tvLicenseName = tvLicenseName;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; a non-null parent then only supplies layout params. Attaching, when requested, is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_pay_exam, parent, false);
    if (attachToParent) {
      // Called directly on parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root, because it is cast to that type when the
   * binding is built.
   */
  @NonNull
  public static ActivityPayExamBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its ID.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first ID that was not
    // found. For example, if only tv_confirm is absent, all earlier lookups pass, id equals
    // R.id.tv_confirm when the break runs, and the message names that ID; any later views are
    // never checked.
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
      // The check above only proves that the included layout's root exists; its inner views are
      // resolved by IncludePayRemarkBinding.bind.
      IncludePayRemarkBinding binding_includeRemark = IncludePayRemarkBinding.bind(includeRemark);

      id = R.id.layout_appointment;
      ConstraintLayout layoutAppointment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppointment == null) {
        break missingId;
      }

      id = R.id.layout_channal;
      LinearLayout layoutChannal = ViewBindings.findChildViewById(rootView, id);
      if (layoutChannal == null) {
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
      // Same step for the pay-way include: its root is found here and its contents are bound by
      // IncludePayWayBinding.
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

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_license_name;
      TextView tvLicenseName = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseName == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new ActivityPayExamBinding((ConstraintLayout) rootView, imgPractice,
          binding_includeRemark, layoutAppointment, layoutChannal, lyTv, binding_payWay, recycler,
          tvAppointmentAmount, tvAppointmentDate, tvClassName, tvConfirm, tvLicenseName,
          tvSubjectName);
    }
    // getResourceName turns the numeric ID into a readable name in package:type/entry form for the
    // message. This line is reached only through a break, so id is always a real lookup ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
