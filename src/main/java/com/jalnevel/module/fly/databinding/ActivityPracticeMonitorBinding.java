/*
 * Connects the monitoring screen's layout to typed references for the root and its thirty-nine
 * named child views, so callers can use them without repeated lookups. Either inflate method
 * builds the view tree from R.layout.activity_practice_monitor and hands the root to bind. bind
 * looks up each child by id in a fixed order and calls the private constructor only after all of
 * them are found. As a result, each public field of a returned binding holds a non-null view. A
 * layout lacking any expected id makes bind throw before a binding exists, and the message names
 * the first id that could not be found.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.jalnevel.module.common.R;

/**
 * Holds the inflated root and one final reference per child view, so a binding stays tied to the
 * tree it was bound to and never changes afterwards.
 */
public final class ActivityPracticeMonitorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the single method the ViewBinding
   * interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field is assigned once in the constructor and never reassigned, so binding a freshly
   * inflated tree yields a new binding object rather than updating this one.
   */
  @NonNull
  public final ImageView imgAdjustAngle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEnd;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgReboot;

  @NonNull
  public final ImageView imgReset;

  @NonNull
  public final ImageView imgResetCoord;

  @NonNull
  public final ImageView imgStatus;

  /**
   * These containers are held by reference only. Any id-bearing views inside them are reached
   * through their own fields, because the lookups in bind search the whole tree below the root.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutExamInfo;

  @NonNull
  public final LinearLayout layoutLeftTop;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Holding this map view here does not drive its lifecycle. The shown code calls no start, stop
   * or destroy method on it, so that work falls to whoever owns the binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Despite its name, this is a TextView from the layout, found with R.id.toast like every other
   * field, and not an android.widget.Toast.
   */
  @NonNull
  public final TextView toast;

  /**
   * Field names are the layout ids in camel case; for example, tv_signal_msg_uav_state becomes
   * tvSignalMsgUavState. Renaming an id in the layout means changing the field, the constructor
   * parameter and the lookup in bind together.
   */
  @NonNull
  public final TextView tvCause;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDianya;

  @NonNull
  public final TextView tvDrone;

  @NonNull
  public final TextView tvDroneMessage;

  @NonNull
  public final TextView tvExamMsg;

  @NonNull
  public final TextView tvFlyMode;

  @NonNull
  public final TextView tvGaodu;

  @NonNull
  public final TextView tvGps;

  @NonNull
  public final TextView tvHaiba;

  @NonNull
  public final TextView tvHangxiang;

  @NonNull
  public final TextView tvHangxiangTop;

  @NonNull
  public final TextView tvJiaosudu;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSignalLamp;

  @NonNull
  public final TextView tvSignalMsgUavState;

  @NonNull
  public final TextView tvStudent;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvSudu;

  @NonNull
  public final TextView tvSystemStatus;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUavType;

  @NonNull
  public final TextView tvWeizhi;

  @NonNull
  public final TextView tvXiangduigaodu;

  /**
   * Private, so bind is the only way to obtain an instance. Many parameters share the TextView
   * type, so the argument order in bind must match this list exactly. Swapping two of them still
   * compiles but wires the wrong view to a field.
   */
  private ActivityPracticeMonitorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAdjustAngle, @NonNull ImageView imgBack, @NonNull ImageView imgEnd,
      @NonNull ImageView imgLocation, @NonNull ImageView imgReboot, @NonNull ImageView imgReset,
      @NonNull ImageView imgResetCoord, @NonNull ImageView imgStatus,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutExamInfo,
      @NonNull LinearLayout layoutLeftTop, @NonNull LinearLayout layoutTop,
      @NonNull MapView mapView, @NonNull ScrollView scrollView, @NonNull TextView toast,
      @NonNull TextView tvCause, @NonNull TextView tvCountdown, @NonNull TextView tvDianya,
      @NonNull TextView tvDrone, @NonNull TextView tvDroneMessage, @NonNull TextView tvExamMsg,
      @NonNull TextView tvFlyMode, @NonNull TextView tvGaodu, @NonNull TextView tvGps,
      @NonNull TextView tvHaiba, @NonNull TextView tvHangxiang, @NonNull TextView tvHangxiangTop,
      @NonNull TextView tvJiaosudu, @NonNull TextView tvResult, @NonNull TextView tvSignalLamp,
      @NonNull TextView tvSignalMsgUavState, @NonNull TextView tvStudent,
      @NonNull TextView tvSubject, @NonNull TextView tvSudu, @NonNull TextView tvSystemStatus,
      @NonNull TextView tvTip, @NonNull TextView tvUavType, @NonNull TextView tvWeizhi,
      @NonNull TextView tvXiangduigaodu) {
    // Plain assignments with no null checks, because bind has already verified every view before
    // calling here.
    this.rootView = rootView;
    this.imgAdjustAngle = imgAdjustAngle;
    this.imgBack = imgBack;
    this.imgEnd = imgEnd;
    this.imgLocation = imgLocation;
    this.imgReboot = imgReboot;
    this.imgReset = imgReset;
    this.imgResetCoord = imgResetCoord;
    this.imgStatus = imgStatus;
    this.layoutBottom = layoutBottom;
    this.layoutExamInfo = layoutExamInfo;
    this.layoutLeftTop = layoutLeftTop;
    this.layoutTop = layoutTop;
    this.mapView = mapView;
    this.scrollView = scrollView;
    this.toast = toast;
    this.tvCause = tvCause;
    this.tvCountdown = tvCountdown;
    this.tvDianya = tvDianya;
    this.tvDrone = tvDrone;
    this.tvDroneMessage = tvDroneMessage;
    this.tvExamMsg = tvExamMsg;
    this.tvFlyMode = tvFlyMode;
    this.tvGaodu = tvGaodu;
    this.tvGps = tvGps;
    this.tvHaiba = tvHaiba;
    this.tvHangxiang = tvHangxiang;
    this.tvHangxiangTop = tvHangxiangTop;
    this.tvJiaosudu = tvJiaosudu;
    this.tvResult = tvResult;
    this.tvSignalLamp = tvSignalLamp;
    this.tvSignalMsgUavState = tvSignalMsgUavState;
    this.tvStudent = tvStudent;
    this.tvSubject = tvSubject;
    this.tvSudu = tvSudu;
    this.tvSystemStatus = tvSystemStatus;
    this.tvTip = tvTip;
    this.tvUavType = tvUavType;
    this.tvWeizhi = tvWeizhi;
    this.tvXiangduigaodu = tvXiangduigaodu;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to RelativeLayout by the cast made
   * there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing from which to build layout params, so the root's
    // layout_ attributes in the XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so the inflater can build
    // layout params for the root from its layout_ attributes. Attaching separately below keeps
    // root pointing at the inflated view itself, whereas inflating with true would return the
    // parent.
    View root = inflater.inflate(R.layout.activity_practice_monitor, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing, bind throws while the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one produced by inflate. The root must be a
   * RelativeLayout, because the cast before construction throws ClassCastException for any other
   * view type.
   */
  @NonNull
  public static ActivityPracticeMonitorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // The labeled block gives one shared failure path. Any failed lookup breaks out past the
    // return statement, and the code after the block runs only in that case.
    missingId: {
      id = R.id.img_adjust_angle;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when rootView is not a ViewGroup. In that case this first lookup fails and
      // the error names img_adjust_angle.
      ImageView imgAdjustAngle = ViewBindings.findChildViewById(rootView, id);
      if (imgAdjustAngle == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_end;
      ImageView imgEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgEnd == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_reboot;
      ImageView imgReboot = ViewBindings.findChildViewById(rootView, id);
      if (imgReboot == null) {
        break missingId;
      }

      id = R.id.img_reset;
      ImageView imgReset = ViewBindings.findChildViewById(rootView, id);
      if (imgReset == null) {
        break missingId;
      }

      id = R.id.img_reset_coord;
      ImageView imgResetCoord = ViewBindings.findChildViewById(rootView, id);
      if (imgResetCoord == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_exam_info;
      LinearLayout layoutExamInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutExamInfo == null) {
        break missingId;
      }

      id = R.id.layout_left_top;
      LinearLayout layoutLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftTop == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // The declared type is taken from the local variable, so a view with this id that is not the
      // expected class fails with ClassCastException here rather than with the missing-view error
      // below.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toast;
      TextView toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }

      id = R.id.tv_cause;
      TextView tvCause = ViewBindings.findChildViewById(rootView, id);
      if (tvCause == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_dianya;
      TextView tvDianya = ViewBindings.findChildViewById(rootView, id);
      if (tvDianya == null) {
        break missingId;
      }

      id = R.id.tv_drone;
      TextView tvDrone = ViewBindings.findChildViewById(rootView, id);
      if (tvDrone == null) {
        break missingId;
      }

      id = R.id.tv_drone_message;
      TextView tvDroneMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDroneMessage == null) {
        break missingId;
      }

      id = R.id.tv_exam_msg;
      TextView tvExamMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvExamMsg == null) {
        break missingId;
      }

      id = R.id.tv_fly_mode;
      TextView tvFlyMode = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyMode == null) {
        break missingId;
      }

      id = R.id.tv_gaodu;
      TextView tvGaodu = ViewBindings.findChildViewById(rootView, id);
      if (tvGaodu == null) {
        break missingId;
      }

      // Lookups stop at the first failure. If tv_gps is absent, the checks through tv_gaodu pass,
      // id is left holding R.id.tv_gps, and the break skips every later lookup. Later ids are then
      // neither checked nor reported.
      id = R.id.tv_gps;
      TextView tvGps = ViewBindings.findChildViewById(rootView, id);
      if (tvGps == null) {
        break missingId;
      }

      id = R.id.tv_haiba;
      TextView tvHaiba = ViewBindings.findChildViewById(rootView, id);
      if (tvHaiba == null) {
        break missingId;
      }

      id = R.id.tv_hangxiang;
      TextView tvHangxiang = ViewBindings.findChildViewById(rootView, id);
      if (tvHangxiang == null) {
        break missingId;
      }

      id = R.id.tv_hangxiang_top;
      TextView tvHangxiangTop = ViewBindings.findChildViewById(rootView, id);
      if (tvHangxiangTop == null) {
        break missingId;
      }

      id = R.id.tv_jiaosudu;
      TextView tvJiaosudu = ViewBindings.findChildViewById(rootView, id);
      if (tvJiaosudu == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_signal_lamp;
      TextView tvSignalLamp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalLamp == null) {
        break missingId;
      }

      id = R.id.tv_signal_msg_uav_state;
      TextView tvSignalMsgUavState = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalMsgUavState == null) {
        break missingId;
      }

      id = R.id.tv_student;
      TextView tvStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudent == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_sudu;
      TextView tvSudu = ViewBindings.findChildViewById(rootView, id);
      if (tvSudu == null) {
        break missingId;
      }

      id = R.id.tv_system_status;
      TextView tvSystemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemStatus == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_uav_type;
      TextView tvUavType = ViewBindings.findChildViewById(rootView, id);
      if (tvUavType == null) {
        break missingId;
      }

      id = R.id.tv_weizhi;
      TextView tvWeizhi = ViewBindings.findChildViewById(rootView, id);
      if (tvWeizhi == null) {
        break missingId;
      }

      id = R.id.tv_xiangduigaodu;
      TextView tvXiangduigaodu = ViewBindings.findChildViewById(rootView, id);
      if (tvXiangduigaodu == null) {
        break missingId;
      }

      // Reached only when all thirty-nine lookups returned a view, which is what lets the
      // constructor skip its own checks.
      return new ActivityPracticeMonitorBinding((RelativeLayout) rootView, imgAdjustAngle, imgBack,
          imgEnd, imgLocation, imgReboot, imgReset, imgResetCoord, imgStatus, layoutBottom,
          layoutExamInfo, layoutLeftTop, layoutTop, mapView, scrollView, toast, tvCause,
          tvCountdown, tvDianya, tvDrone, tvDroneMessage, tvExamMsg, tvFlyMode, tvGaodu, tvGps,
          tvHaiba, tvHangxiang, tvHangxiangTop, tvJiaosudu, tvResult, tvSignalLamp,
          tvSignalMsgUavState, tvStudent, tvSubject, tvSudu, tvSystemStatus, tvTip, tvUavType,
          tvWeizhi, tvXiangduigaodu);
    }
    // id still holds the value set just before the failing lookup, so the name reported is that of
    // the missing view. getResourceName returns the package:type/entry form, for example ending in
    // id/tv_gps.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partial binding. A layout
    // edit that drops an id surfaces as this exception the first time the screen is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
