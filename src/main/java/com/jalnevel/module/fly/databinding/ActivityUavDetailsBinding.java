/*
 * Wraps an inflated activity_uav_details layout in an object whose final fields give typed access
 * to its root LinearLayout and 42 child views found by id. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up every child in a fixed order and throws at the
 * first id it cannot find; when all are found, it hands every reference to the private
 * constructor. The resulting object only holds references: it sets no text, listeners or state,
 * and nothing in it changes after construction.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class ActivityUavDetailsBinding implements ViewBinding {
  /**
   * Same object that getRoot returns: the view passed to bind, cast to LinearLayout. That cast
   * runs only after all 42 child lookups succeed, so a layout whose top element is another type
   * fails late, with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView antennaTv;

  @NonNull
  public final TextView baseInfoTv;

  @NonNull
  public final TextView communicationBoardTv;

  /**
   * The four ConstraintLayout fields, like every field here, are required: bind throws rather than
   * leave any of them null, so callers can use them without null checks.
   */
  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextView estimateVerTv;

  @NonNull
  public final TextView flowTv;

  @NonNull
  public final TextView fyNumTv;

  @NonNull
  public final TextView hotPointPwdTv;

  @NonNull
  public final TextView hotPointVerTv;

  @NonNull
  public final TextView iccidTv;

  @NonNull
  public final TextView infoNumTv;

  /**
   * The five layout* fields are LinearLayout containers below the root, held only as references;
   * the binding does not look inside them.
   */
  @NonNull
  public final LinearLayout layoutCommonSet;

  @NonNull
  public final LinearLayout layoutDeviceCalibration;

  @NonNull
  public final LinearLayout layoutExceptionWaring;

  @NonNull
  public final LinearLayout layoutFlyRecord;

  @NonNull
  public final LinearLayout layoutRouter;

  @NonNull
  public final TextView mountEquipmentTv;

  @NonNull
  public final TextView mountEquipmentTv2;

  @NonNull
  public final TextView onlineTimeTv;

  @NonNull
  public final TextView p5Tv;

  @NonNull
  public final TextView partLifeTv;

  @NonNull
  public final TextView remainingPackagesTv;

  @NonNull
  public final TextView simTv;

  /**
   * The only button in the binding; no click handling is attached here, so whoever owns the
   * binding must wire it.
   */
  @NonNull
  public final AppCompatButton startFlyBtn;

  @NonNull
  public final TextView t3Tv;

  @NonNull
  public final TextView t6Tv;

  @NonNull
  public final TextView titleNetStatus;

  @NonNull
  public final TextView tvCoach;

  @NonNull
  public final TextView tvDateOfProduction;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvGuaranteePeriod;

  @NonNull
  public final TextView tvHardwareVersion;

  @NonNull
  public final TextView tvModelType;

  @NonNull
  public final TextView tvNetOperator;

  @NonNull
  public final TextView tvNetStatus;

  @NonNull
  public final TextView tvPeriodOfValidity;

  @NonNull
  public final TextView tvToRechargeFlow;

  @NonNull
  public final TextView tvUavName;

  @NonNull
  public final TextView tvUavType;

  /**
   * Private, so instances come only from bind. Arguments are positional and most are TextView, so
   * reordering parameters here or in the call in bind still compiles but attaches the wrong views
   * to fields.
   */
  private ActivityUavDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView antennaTv,
      @NonNull TextView baseInfoTv, @NonNull TextView communicationBoardTv,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull TextView estimateVerTv, @NonNull TextView flowTv, @NonNull TextView fyNumTv,
      @NonNull TextView hotPointPwdTv, @NonNull TextView hotPointVerTv, @NonNull TextView iccidTv,
      @NonNull TextView infoNumTv, @NonNull LinearLayout layoutCommonSet,
      @NonNull LinearLayout layoutDeviceCalibration, @NonNull LinearLayout layoutExceptionWaring,
      @NonNull LinearLayout layoutFlyRecord, @NonNull LinearLayout layoutRouter,
      @NonNull TextView mountEquipmentTv, @NonNull TextView mountEquipmentTv2,
      @NonNull TextView onlineTimeTv, @NonNull TextView p5Tv, @NonNull TextView partLifeTv,
      @NonNull TextView remainingPackagesTv, @NonNull TextView simTv,
      @NonNull AppCompatButton startFlyBtn, @NonNull TextView t3Tv, @NonNull TextView t6Tv,
      @NonNull TextView titleNetStatus, @NonNull TextView tvCoach,
      @NonNull TextView tvDateOfProduction, @NonNull TextView tvFirmwareVersion,
      @NonNull TextView tvGuaranteePeriod, @NonNull TextView tvHardwareVersion,
      @NonNull TextView tvModelType, @NonNull TextView tvNetOperator,
      @NonNull TextView tvNetStatus, @NonNull TextView tvPeriodOfValidity,
      @NonNull TextView tvToRechargeFlow, @NonNull TextView tvUavName,
      @NonNull TextView tvUavType) {
    // Plain assignments with no checks; the non-null guarantee comes from the lookups in bind, not
    // from this constructor.
    this.rootView = rootView;
    this.antennaTv = antennaTv;
    this.baseInfoTv = baseInfoTv;
    this.communicationBoardTv = communicationBoardTv;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.estimateVerTv = estimateVerTv;
    this.flowTv = flowTv;
    this.fyNumTv = fyNumTv;
    this.hotPointPwdTv = hotPointPwdTv;
    this.hotPointVerTv = hotPointVerTv;
    this.iccidTv = iccidTv;
    this.infoNumTv = infoNumTv;
    this.layoutCommonSet = layoutCommonSet;
    this.layoutDeviceCalibration = layoutDeviceCalibration;
    this.layoutExceptionWaring = layoutExceptionWaring;
    this.layoutFlyRecord = layoutFlyRecord;
    this.layoutRouter = layoutRouter;
    this.mountEquipmentTv = mountEquipmentTv;
    this.mountEquipmentTv2 = mountEquipmentTv2;
    this.onlineTimeTv = onlineTimeTv;
    this.p5Tv = p5Tv;
    this.partLifeTv = partLifeTv;
    this.remainingPackagesTv = remainingPackagesTv;
    this.simTv = simTv;
    this.startFlyBtn = startFlyBtn;
    this.t3Tv = t3Tv;
    this.t6Tv = t6Tv;
    this.titleNetStatus = titleNetStatus;
    this.tvCoach = tvCoach;
    this.tvDateOfProduction = tvDateOfProduction;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvGuaranteePeriod = tvGuaranteePeriod;
    this.tvHardwareVersion = tvHardwareVersion;
    this.tvModelType = tvModelType;
    this.tvNetOperator = tvNetOperator;
    this.tvNetStatus = tvNetStatus;
    this.tvPeriodOfValidity = tvPeriodOfValidity;
    this.tvToRechargeFlow = tvToRechargeFlow;
    this.tvUavName = tvUavName;
    this.tvUavType = tvUavType;
  }

  /**
   * Returns the LinearLayout handed to bind, a narrower type than the View declared by the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUavDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUavDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout parameters for the
    // root, and attaching happens separately below, so bind receives the layout's own root rather
    // than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_uav_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the exception propagates to the caller, and the root may already have been
    // added to parent by then.
    return bind(root);
  }

  @NonNull
  public static ActivityUavDetailsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and none is retried; if antenna_tv and tv_uav_type were
      // both absent, only antenna_tv would be reported, because the first failure ends the block.
      id = R.id.antenna_tv;
      // findChildViewById returns null when no view below rootView has this id. Its generic result
      // is cast to TextView at this assignment, so a view of another class with this id throws
      // ClassCastException instead of the missing-view error.
      TextView antennaTv = ViewBindings.findChildViewById(rootView, id);
      if (antennaTv == null) {
        break missingId;
      }

      id = R.id.base_info_tv;
      TextView baseInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoTv == null) {
        break missingId;
      }

      id = R.id.communication_board_tv;
      TextView communicationBoardTv = ViewBindings.findChildViewById(rootView, id);
      if (communicationBoardTv == null) {
        break missingId;
      }

      // The four ConstraintLayout lookups follow the same rule: each id must exist and its view
      // must be a ConstraintLayout or subclass.
      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.estimate_ver_tv;
      TextView estimateVerTv = ViewBindings.findChildViewById(rootView, id);
      if (estimateVerTv == null) {
        break missingId;
      }

      id = R.id.flow_tv;
      TextView flowTv = ViewBindings.findChildViewById(rootView, id);
      if (flowTv == null) {
        break missingId;
      }

      id = R.id.fy_num_tv;
      TextView fyNumTv = ViewBindings.findChildViewById(rootView, id);
      if (fyNumTv == null) {
        break missingId;
      }

      id = R.id.hot_point_pwd_tv;
      TextView hotPointPwdTv = ViewBindings.findChildViewById(rootView, id);
      if (hotPointPwdTv == null) {
        break missingId;
      }

      id = R.id.hot_point_ver_tv;
      TextView hotPointVerTv = ViewBindings.findChildViewById(rootView, id);
      if (hotPointVerTv == null) {
        break missingId;
      }

      id = R.id.iccid_tv;
      TextView iccidTv = ViewBindings.findChildViewById(rootView, id);
      if (iccidTv == null) {
        break missingId;
      }

      id = R.id.info_num_tv;
      TextView infoNumTv = ViewBindings.findChildViewById(rootView, id);
      if (infoNumTv == null) {
        break missingId;
      }

      // The layout_* lookups expect LinearLayout; a different container class under one of these
      // ids fails at the assignment, before any later id is checked.
      id = R.id.layout_common_set;
      LinearLayout layoutCommonSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonSet == null) {
        break missingId;
      }

      id = R.id.layout_device_calibration;
      LinearLayout layoutDeviceCalibration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceCalibration == null) {
        break missingId;
      }

      id = R.id.layout_exception_waring;
      LinearLayout layoutExceptionWaring = ViewBindings.findChildViewById(rootView, id);
      if (layoutExceptionWaring == null) {
        break missingId;
      }

      id = R.id.layout_fly_record;
      LinearLayout layoutFlyRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlyRecord == null) {
        break missingId;
      }

      id = R.id.layout_router;
      LinearLayout layoutRouter = ViewBindings.findChildViewById(rootView, id);
      if (layoutRouter == null) {
        break missingId;
      }

      id = R.id.mount_equipment_tv;
      TextView mountEquipmentTv = ViewBindings.findChildViewById(rootView, id);
      if (mountEquipmentTv == null) {
        break missingId;
      }

      id = R.id.mount_equipment_tv2;
      TextView mountEquipmentTv2 = ViewBindings.findChildViewById(rootView, id);
      if (mountEquipmentTv2 == null) {
        break missingId;
      }

      id = R.id.online_time_tv;
      TextView onlineTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineTimeTv == null) {
        break missingId;
      }

      id = R.id.p5_tv;
      TextView p5Tv = ViewBindings.findChildViewById(rootView, id);
      if (p5Tv == null) {
        break missingId;
      }

      id = R.id.part_life_tv;
      TextView partLifeTv = ViewBindings.findChildViewById(rootView, id);
      if (partLifeTv == null) {
        break missingId;
      }

      id = R.id.remaining_packages_tv;
      TextView remainingPackagesTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingPackagesTv == null) {
        break missingId;
      }

      id = R.id.sim_tv;
      TextView simTv = ViewBindings.findChildViewById(rootView, id);
      if (simTv == null) {
        break missingId;
      }

      // The only lookup typed AppCompatButton: a plain android.widget.Button with this id is not
      // an AppCompatButton and would fail the cast.
      id = R.id.start_fly_btn;
      AppCompatButton startFlyBtn = ViewBindings.findChildViewById(rootView, id);
      if (startFlyBtn == null) {
        break missingId;
      }

      id = R.id.t3_tv;
      TextView t3Tv = ViewBindings.findChildViewById(rootView, id);
      if (t3Tv == null) {
        break missingId;
      }

      id = R.id.t6_tv;
      TextView t6Tv = ViewBindings.findChildViewById(rootView, id);
      if (t6Tv == null) {
        break missingId;
      }

      id = R.id.title_net_status;
      TextView titleNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (titleNetStatus == null) {
        break missingId;
      }

      id = R.id.tv_coach;
      TextView tvCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvCoach == null) {
        break missingId;
      }

      id = R.id.tv_date_of_production;
      TextView tvDateOfProduction = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfProduction == null) {
        break missingId;
      }

      id = R.id.tv_firmware_version;
      TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_guarantee_period;
      TextView tvGuaranteePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvGuaranteePeriod == null) {
        break missingId;
      }

      id = R.id.tv_hardware_version;
      TextView tvHardwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_model_type;
      TextView tvModelType = ViewBindings.findChildViewById(rootView, id);
      if (tvModelType == null) {
        break missingId;
      }

      id = R.id.tv_net_operator;
      TextView tvNetOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvNetOperator == null) {
        break missingId;
      }

      id = R.id.tv_net_status;
      TextView tvNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNetStatus == null) {
        break missingId;
      }

      id = R.id.tv_period_of_validity;
      TextView tvPeriodOfValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodOfValidity == null) {
        break missingId;
      }

      id = R.id.tv_to_recharge_flow;
      TextView tvToRechargeFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvToRechargeFlow == null) {
        break missingId;
      }

      id = R.id.tv_uav_name;
      TextView tvUavName = ViewBindings.findChildViewById(rootView, id);
      if (tvUavName == null) {
        break missingId;
      }

      // Last of the 42 lookups; reaching the return below means every required child exists with
      // the expected type.
      id = R.id.tv_uav_type;
      TextView tvUavType = ViewBindings.findChildViewById(rootView, id);
      if (tvUavType == null) {
        break missingId;
      }

      // The binding is built only after all lookups succeed, so no partly filled instance is ever
      // created.
      return new ActivityUavDetailsBinding((LinearLayout) rootView, antennaTv, baseInfoTv,
          communicationBoardTv, constraintLayout1, constraintLayout2, constraintLayout3,
          constraintLayout4, estimateVerTv, flowTv, fyNumTv, hotPointPwdTv, hotPointVerTv, iccidTv,
          infoNumTv, layoutCommonSet, layoutDeviceCalibration, layoutExceptionWaring, layoutFlyRecord,
          layoutRouter, mountEquipmentTv, mountEquipmentTv2, onlineTimeTv, p5Tv, partLifeTv,
          remainingPackagesTv, simTv, startFlyBtn, t3Tv, t6Tv, titleNetStatus, tvCoach,
          tvDateOfProduction, tvFirmwareVersion, tvGuaranteePeriod, tvHardwareVersion, tvModelType,
          tvNetOperator, tvNetStatus, tvPeriodOfValidity, tvToRechargeFlow, tvUavName, tvUavType);
    }
    // Reached only through a break, with id holding the first lookup that failed. getResourceName
    // renders it as package:type/entry text, ending in id/flow_tv if flow_tv was the first missing
    // view, and would itself throw Resources.NotFoundException for an id the resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a missing child always surfaces as this exception, which propagates
    // through both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
