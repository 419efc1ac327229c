/*
 * Gives typed access to the activity_pay_package layout, which carries address, appointment,
 * package and payment sections plus the remark and pay-way includes. Construction flows in one
 * direction: an inflate overload builds the tree, bind resolves all twenty-three required children
 * by ID in a fixed order, and the private constructor stores them in final fields. The two
 * includes are held as their own binding objects rather than as plain views. Any missing ID aborts
 * bind with an exception that names it, so a returned instance has no null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.databinding.IncludePayWayBinding;
import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.pay.R;

public final class ActivityPayPackageBinding implements ViewBinding {
  /**
   * The layout's top-level ConstraintLayout, kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final TextView addressProvince;

  @NonNull
  public final LinearLayout addressTitle;

  @NonNull
  public final TextView addressUserName;

  @NonNull
  public final TextView appointmentAmount;

  @NonNull
  public final TextView appointmentAmountTitle;

  @NonNull
  public final TextView appointmentCoachName;

  @NonNull
  public final TextView appointmentDate;

  @NonNull
  public final TextView appointmentType;

  @NonNull
  public final RoundCornerImageView imgPackage;

  /**
   * Binding object for the included remark layout; its inner views are reached through it.
   */
  @NonNull
  public final IncludePayRemarkBinding includeRemark;

  @NonNull
  public final ConstraintLayout layoutAddress;

  @NonNull
  public final ConstraintLayout layoutAppointment;

  @NonNull
  public final LinearLayout layoutChannel;

  @NonNull
  public final ConstraintLayout layoutPackage;

  @NonNull
  public final LinearLayout layoutPayCourse;

  @NonNull
  public final TextView lyTv;

  /**
   * Binding object for the included pay-way layout from the common module.
   */
  @NonNull
  public final IncludePayWayBinding payWay;

  @NonNull
  public final TextView toAddAddress;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPackageAmount;

  @NonNull
  public final TextView tvPackageName;

  /**
   * Private, so instances come only from bind, after all lookups have returned non-null views.
   * Argument order must match the call at the end of bind; many parameters share the TextView
   * type, so swapping two would compile but bind the wrong views.
   */
  private ActivityPayPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressDetail, @NonNull TextView addressProvince,
      @NonNull LinearLayout addressTitle, @NonNull TextView addressUserName,
      @NonNull TextView appointmentAmount, @NonNull TextView appointmentAmountTitle,
      @NonNull TextView appointmentCoachName, @NonNull TextView appointmentDate,
      @NonNull TextView appointmentType, @NonNull RoundCornerImageView imgPackage,
      @NonNull IncludePayRemarkBinding includeRemark, @NonNull ConstraintLayout layoutAddress,
      @NonNull ConstraintLayout layoutAppointment, @NonNull LinearLayout layoutChannel,
      @NonNull ConstraintLayout layoutPackage, @NonNull LinearLayout layoutPayCourse,
      @NonNull TextView lyTv, @NonNull IncludePayWayBinding payWay,
      @NonNull TextView toAddAddress, @NonNull TextView tvClassName, @NonNull TextView tvConfirm,
      @NonNull TextView tvPackageAmount, @NonNull TextView tvPackageName) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressProvince = addressProvince;
    this.addressTitle = addressTitle;
    this.addressUserName = addressUserName;
    this.appointmentAmount = appointmentAmount;
    this.appointmentAmountTitle = appointmentAmountTitle;
    this.appointmentCoachName = appointmentCoachName;
    this.appointmentDate = appointmentDate;
    this.appointmentType = appointmentType;
    this.imgPackage = imgPackage;
    this.includeRemark = includeRemark;
    this.layoutAddress = layoutAddress;
    this.layoutAppointment = layoutAppointment;
    this.layoutChannel = layoutChannel;
    this.layoutPackage = layoutPackage;
    this.layoutPayCourse = layoutPayCourse;
    this.lyTv = lyTv;
    this.payWay = payWay;
    this.toAddAddress = toAddAddress;
    this.tvClassName = tvClassName;
    this.tvConfirm = tvConfirm;
    this.tvPackageAmount = tvPackageAmount;
    this.tvPackageName = tvPackageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns this layout's root, not the parent. The
    // parent, if present, only contributes layout params.
    View root = inflater.inflate(R.layout.activity_pay_package, parent, false);
    if (attachToParent) {
      // Attaching happens here instead; this requires a non-null parent whenever attachToParent is
      // true.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPayPackageBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its ID.
    int id;
    // id is set before each lookup, so on a break it holds the ID of the first view not found. The
    // order matters when several views are absent: if both addressDetail and tv_package_name are
    // missing, only addressDetail is reported, because the later lookup never runs.
    missingId: {
      id = R.id.addressDetail;
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.addressProvince;
      TextView addressProvince = ViewBindings.findChildViewById(rootView, id);
      if (addressProvince == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      LinearLayout addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.addressUserName;
      TextView addressUserName = ViewBindings.findChildViewById(rootView, id);
      if (addressUserName == null) {
        break missingId;
      }

      id = R.id.appointment_amount;
      TextView appointmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (appointmentAmount == null) {
        break missingId;
      }

      id = R.id.appointment_amount_title;
      TextView appointmentAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (appointmentAmountTitle == null) {
        break missingId;
      }

      id = R.id.appointment_coach_name;
      TextView appointmentCoachName = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCoachName == null) {
        break missingId;
      }

      id = R.id.appointment_date;
      TextView appointmentDate = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDate == null) {
        break missingId;
      }

      id = R.id.appointment_type;
      TextView appointmentType = ViewBindings.findChildViewById(rootView, id);
      if (appointmentType == null) {
        break missingId;
      }

      id = R.id.img_package;
      RoundCornerImageView imgPackage = ViewBindings.findChildViewById(rootView, id);
      if (imgPackage == null) {
        break missingId;
      }

      id = R.id.includeRemark;
      View includeRemark = ViewBindings.findChildViewById(rootView, id);
      if (includeRemark == null) {
        break missingId;
      }
      // Only the include's root is verified here. IncludePayRemarkBinding.bind takes over
      // resolving the views inside it, so a problem in the include's contents is handled by that
      // class, not by the break chain.
      IncludePayRemarkBinding binding_includeRemark = IncludePayRemarkBinding.bind(includeRemark);

      id = R.id.layoutAddress;
      ConstraintLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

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

      id = R.id.layout_package;
      ConstraintLayout layoutPackage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackage == null) {
        break missingId;
      }

      id = R.id.layout_pay_course;
      LinearLayout layoutPayCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayCourse == null) {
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
      // Pay-way include wrapped the same way, after its root was found.
      IncludePayWayBinding binding_payWay = IncludePayWayBinding.bind(payWay);

      id = R.id.toAddAddress;
      TextView toAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (toAddAddress == null) {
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

      id = R.id.tv_package_amount;
      TextView tvPackageAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageAmount == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The arguments follow the constructor's
      // parameter order exactly, with the two includes passed as their binding objects.
      return new ActivityPayPackageBinding((ConstraintLayout) rootView, addressDetail,
          addressProvince, addressTitle, addressUserName, appointmentAmount,
          appointmentAmountTitle, appointmentCoachName, appointmentDate, appointmentType,
          imgPackage, binding_includeRemark, layoutAddress, layoutAppointment, layoutChannel,
          layoutPackage, layoutPayCourse, lyTv, binding_payWay, toAddAddress, tvClassName,
          tvConfirm, tvPackageAmount, tvPackageName);
    }
    // getResourceName maps the numeric ID to its package:type/entry name so the message shows
    // which view is missing. It is only reached through a break, so id is always one of the IDs
    // looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
