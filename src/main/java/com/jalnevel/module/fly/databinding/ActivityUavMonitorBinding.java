/*
 * Wraps the activity_uav_monitor layout so callers reach its views through typed fields instead of
 * repeated id lookups. A caller either inflates the layout with one of the two inflate methods or
 * passes an existing view tree to bind. Both routes end in bind, which looks up every child by id,
 * stops at the first one that is absent, and otherwise hands all of them to the private
 * constructor. The object only holds references: it sets no text, listeners or map state. getRoot
 * gives back the top RelativeLayout for setContentView or for adding to a container.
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
import com.jalnevel.module.fly.R;

public final class ActivityUavMonitorBinding implements ViewBinding {
  /**
   * Top of the tree. bind gets it by casting the view it was given, so it is the same object the
   * caller passed in, not a child of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is set once in the constructor. Its value comes from a lookup in bind
   * that has already been checked against null, so no field is null after construction.
   */
  @NonNull
  public final ImageView imgAdjustAngle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgReboot;

  @NonNull
  public final ImageView imgResetCoord;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutLeftTop;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Only the reference is kept. No MapView lifecycle method is called anywhere in this class, so
   * any lifecycle forwarding has to happen in the code that owns the binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView toast;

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
   * Private, so bind is the only way to build an instance. The arguments arrive in the same order
   * that bind looks them up, which is alphabetical by field name.
   */
  private ActivityUavMonitorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAdjustAngle, @NonNull ImageView imgBack, @NonNull ImageView imgLocation,
      @NonNull ImageView imgReboot, @NonNull ImageView imgResetCoord, @NonNull ImageView imgStatus,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutLeftTop,
      @NonNull LinearLayout layoutTop, @NonNull MapView mapView, @NonNull ScrollView scrollView,
      @NonNull TextView toast, @NonNull TextView tvCountdown, @NonNull TextView tvDianya,
      @NonNull TextView tvDrone, @NonNull TextView tvDroneMessage, @NonNull TextView tvExamMsg,
      @NonNull TextView tvFlyMode, @NonNull TextView tvGaodu, @NonNull TextView tvGps,
      @NonNull TextView tvHaiba, @NonNull TextView tvHangxiang, @NonNull TextView tvHangxiangTop,
      @NonNull TextView tvJiaosudu, @NonNull TextView tvResult, @NonNull TextView tvSignalLamp,
      @NonNull TextView tvSignalMsgUavState, @NonNull TextView tvSudu,
      @NonNull TextView tvSystemStatus, @NonNull TextView tvTip, @NonNull TextView tvUavType,
      @NonNull TextView tvWeizhi, @NonNull TextView tvXiangduigaodu) {
    this.rootView = rootView;
    this.imgAdjustAngle = imgAdjustAngle;
    this.imgBack = imgBack;
    this.imgLocation = imgLocation;
    this.imgReboot = imgReboot;
    this.imgResetCoord = imgResetCoord;
    this.imgStatus = imgStatus;
    this.layoutBottom = layoutBottom;
    this.layoutLeftTop = layoutLeftTop;
    this.layoutTop = layoutTop;
    this.mapView = mapView;
    this.scrollView = scrollView;
    this.toast = toast;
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
    this.tvSudu = tvSudu;
    this.tvSystemStatus = tvSystemStatus;
    this.tvTip = tvTip;
    this.tvUavType = tvUavType;
    this.tvWeizhi = tvWeizhi;
    this.tvXiangduigaodu = tvXiangduigaodu;
  }

  /**
   * Returns the exact view that was passed to bind, typed as RelativeLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. With a null parent the inflater has no container to
   * build layout params from, so the root's own layout_ attributes are not turned into params.
   */
  @NonNull
  public static ActivityUavMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params for the root; attaching is done separately
   * below.
   */
  @NonNull
  public static ActivityUavMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root rather than the parent,
    // and bind can then cast that root to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_uav_monitor, parent, false);
    // attachToParent true needs a non-null parent; with null, this call throws a
    // NullPointerException before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a RelativeLayout root whose descendants carry every id below. A root of another type
   * fails with a ClassCastException, but only at the return, after all lookups have succeeded.
   */
  @NonNull
  public static ActivityUavMonitorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Labeled block: a break jumps to the code after it, where id still holds the resource id of
    // the view that was not found. A full run returns from inside the block and never reaches that
    // code.
    missingId: {
      // id is reassigned before every lookup, which lets the error message name the right view.
      // The result type is inferred from the variable, so a view with this id but a different
      // class fails with a ClassCastException, not a null.
      id = R.id.img_adjust_angle;
      ImageView imgAdjustAngle = ViewBindings.findChildViewById(rootView, id);
      if (imgAdjustAngle == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      // Lookups run in alphabetical field order, so when several views are absent, the first in
      // this order is reported. For example, with both tv_gps and tv_tip missing, the message
      // names tv_gps.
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

      // Reached only when every lookup above found its view.
      return new ActivityUavMonitorBinding((RelativeLayout) rootView, imgAdjustAngle, imgBack,
          imgLocation, imgReboot, imgResetCoord, imgStatus, layoutBottom, layoutLeftTop, layoutTop,
          mapView, scrollView, toast, tvCountdown, tvDianya, tvDrone, tvDroneMessage, tvExamMsg,
          tvFlyMode, tvGaodu, tvGps, tvHaiba, tvHangxiang, tvHangxiangTop, tvJiaosudu, tvResult,
          tvSignalLamp, tvSignalMsgUavState, tvSudu, tvSystemStatus, tvTip, tvUavType, tvWeizhi,
          tvXiangduigaodu);
    }
    // getResourceName gives the full name of the id, made of package, type and entry. The message
    // then reads like Missing required view with ID: <package>:id/tv_gps.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
