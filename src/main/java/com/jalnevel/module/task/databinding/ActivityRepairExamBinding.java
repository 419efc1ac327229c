/*
 * Binds the activity_repair_exam layout to typed references for its forty required child views and
 * its RelativeLayout root, so callers do not have to look views up repeatedly. Callers start at
 * either inflate overload, which inflates the layout and passes the resulting root to bind. bind
 * can also be called directly on a tree already inflated from the same layout. bind resolves each
 * id in a fixed order and calls the private constructor only after all of them resolve, so every
 * public field of a returned instance is non-null. The first id that fails to resolve ends the
 * lookup and is reported by resource name in a NullPointerException.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

/**
 * Holds one final reference per required child view plus the root. An instance is tied to the
 * single view tree it was bound from and never re-reads that tree.
 */
public final class ActivityRepairExamBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root to RelativeLayout before it
   * is stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * Although the name ends in Img, this field and its lookup use AppCompatTextView, so callers get
   * text-view methods here and not image-view ones; forceEndImg and switchDeviceImg follow the
   * same pattern.
   */
  @NonNull
  public final AppCompatTextView cancelLockScreenImg;

  @NonNull
  public final AppCompatTextView clearTv;

  @NonNull
  public final TextView deviceIdTv;

  @NonNull
  public final LinearLayout deviceInfoLayout;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView faultNumTv1;

  @NonNull
  public final TextView faultNumTv2;

  @NonNull
  public final LinearLayout findFaultLinear;

  @NonNull
  public final TextView findFaultNum1Tv;

  @NonNull
  public final TextView findFaultTv;

  @NonNull
  public final TextView firmwareVersionTv;

  @NonNull
  public final AppCompatTextView forceEndImg;

  @NonNull
  public final LinearLayout handleUserInfoLayout;

  @NonNull
  public final TextView ipTv;

  /**
   * Typed as plain View, so only View methods are available without a cast; statusView and
   * statusView2 are the same.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final ConstraintLayout map;

  @NonNull
  public final ConstraintLayout offlineBg;

  @NonNull
  public final AppCompatTextView offlineHintTv;

  @NonNull
  public final AppCompatImageView oneKeyOpenImg;

  /**
   * Bound as an AppCompatButton despite the Tv suffix; a Button is a TextView subclass, so text
   * setters still work on it.
   */
  @NonNull
  public final AppCompatButton oneKeyTriggerTv;

  @NonNull
  public final LinearLayout opportunityLayout;

  @NonNull
  public final TextView opportunityNum1Tv;

  @NonNull
  public final TextView opportunityNum2Tv;

  @NonNull
  public final TextView opportunityTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final LinearLayout sendBtnLinear;

  @NonNull
  public final TextView signalQualityTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final View statusView;

  @NonNull
  public final View statusView2;

  @NonNull
  public final TextView studentCodeTv;

  @NonNull
  public final ConstraintLayout studentInfoLayout;

  @NonNull
  public final TextView studentNameTv;

  @NonNull
  public final AppCompatTextView surplusTimeTv;

  @NonNull
  public final AppCompatTextView switchDeviceImg;

  @NonNull
  public final TextView teachNameTv;

  @NonNull
  public final AppCompatImageView wifiImg;

  private ActivityRepairExamBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backImg, @NonNull LinearLayout bottomSheet,
      @NonNull AppCompatTextView cancelLockScreenImg, @NonNull AppCompatTextView clearTv,
      @NonNull TextView deviceIdTv, @NonNull LinearLayout deviceInfoLayout,
      @NonNull TextView deviceNameTv, @NonNull TextView faultNumTv1, @NonNull TextView faultNumTv2,
      @NonNull LinearLayout findFaultLinear, @NonNull TextView findFaultNum1Tv,
      @NonNull TextView findFaultTv, @NonNull TextView firmwareVersionTv,
      @NonNull AppCompatTextView forceEndImg, @NonNull LinearLayout handleUserInfoLayout,
      @NonNull TextView ipTv, @NonNull View line1, @NonNull ConstraintLayout map,
      @NonNull ConstraintLayout offlineBg, @NonNull AppCompatTextView offlineHintTv,
      @NonNull AppCompatImageView oneKeyOpenImg, @NonNull AppCompatButton oneKeyTriggerTv,
      @NonNull LinearLayout opportunityLayout, @NonNull TextView opportunityNum1Tv,
      @NonNull TextView opportunityNum2Tv, @NonNull TextView opportunityTv,
      @NonNull RecyclerView recyclerView, @NonNull Button sendBtn,
      @NonNull LinearLayout sendBtnLinear, @NonNull TextView signalQualityTv,
      @NonNull TextView statusTv, @NonNull View statusView, @NonNull View statusView2,
      @NonNull TextView studentCodeTv, @NonNull ConstraintLayout studentInfoLayout,
      @NonNull TextView studentNameTv, @NonNull AppCompatTextView surplusTimeTv,
      @NonNull AppCompatTextView switchDeviceImg, @NonNull TextView teachNameTv,
      @NonNull AppCompatImageView wifiImg) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.bottomSheet = bottomSheet;
    this.cancelLockScreenImg = cancelLockScreenImg;
    this.clearTv = clearTv;
    this.deviceIdTv = deviceIdTv;
    this.deviceInfoLayout = deviceInfoLayout;
    this.deviceNameTv = deviceNameTv;
    this.faultNumTv1 = faultNumTv1;
    this.faultNumTv2 = faultNumTv2;
    this.findFaultLinear = findFaultLinear;
    this.findFaultNum1Tv = findFaultNum1Tv;
    this.findFaultTv = findFaultTv;
    this.firmwareVersionTv = firmwareVersionTv;
    this.forceEndImg = forceEndImg;
    this.handleUserInfoLayout = handleUserInfoLayout;
    this.ipTv = ipTv;
    this.line1 = line1;
    this.map = map;
    this.offlineBg = offlineBg;
    this.offlineHintTv = offlineHintTv;
    this.oneKeyOpenImg = oneKeyOpenImg;
    this.oneKeyTriggerTv = oneKeyTriggerTv;
    this.opportunityLayout = opportunityLayout;
    this.opportunityNum1Tv = opportunityNum1Tv;
    this.opportunityNum2Tv = opportunityNum2Tv;
    this.opportunityTv = opportunityTv;
    this.recyclerView = recyclerView;
    this.sendBtn = sendBtn;
    this.sendBtnLinear = sendBtnLinear;
    this.signalQualityTv = signalQualityTv;
    this.statusTv = statusTv;
    this.statusView = statusView;
    this.statusView2 = statusView2;
    this.studentCodeTv = studentCodeTv;
    this.studentInfoLayout = studentInfoLayout;
    this.studentNameTv = studentNameTv;
    this.surplusTimeTv = surplusTimeTv;
    this.switchDeviceImg = switchDeviceImg;
    this.teachNameTv = teachNameTv;
    this.wifiImg = wifiImg;
  }

  /**
   * Returns the root captured at bind time, which is the top of the tree the public fields were
   * looked up in.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * parent and is not attached anywhere.
   */
  @NonNull
  public static ActivityRepairExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityRepairExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent while still returning the layout's own root. With true, LayoutInflater would return
    // the parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_repair_exam, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, means bind always receives the layout root whatever
      // attachToParent is.
      parent.addView(root);
    }
    // If a required id is missing, bind throws at this point; when attachToParent is true, the
    // root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any view inflated from activity_repair_exam, not only one produced by inflate. Throws
   * NullPointerException naming the first missing id, and ClassCastException if a found view or
   * the root has an unexpected class.
   */
  @NonNull
  public static ActivityRepairExamBinding bind(@NonNull View rootView) {
    // Always holds the last id looked up, so after a break it identifies the view that was
    // missing.
    int id;
    // The labeled block gives every failed lookup one shared error path: a break skips the
    // constructor call and lands on the message building below. Example: if back_img is found but
    // bottom_sheet is not, id is R.id.bottom_sheet when the break runs, and the message ends with
    // that id's resource name, of the form package:id/bottom_sheet.
    missingId: {
      id = R.id.back_img;
      // findChildViewById searches only the children of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup, so such a root fails at this first lookup and is
      // reported as missing back_img. The return type is inferred from the variable, so a view
      // with this id but another class throws ClassCastException at the assignment instead of
      // taking the break.
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.cancel_lock_screen_img;
      AppCompatTextView cancelLockScreenImg = ViewBindings.findChildViewById(rootView, id);
      if (cancelLockScreenImg == null) {
        break missingId;
      }

      id = R.id.clear_tv;
      AppCompatTextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.device_id_tv;
      TextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTv == null) {
        break missingId;
      }

      id = R.id.device_info_layout;
      LinearLayout deviceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoLayout == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.fault_num_tv1;
      TextView faultNumTv1 = ViewBindings.findChildViewById(rootView, id);
      if (faultNumTv1 == null) {
        break missingId;
      }

      id = R.id.fault_num_tv2;
      TextView faultNumTv2 = ViewBindings.findChildViewById(rootView, id);
      if (faultNumTv2 == null) {
        break missingId;
      }

      id = R.id.find_fault_linear;
      LinearLayout findFaultLinear = ViewBindings.findChildViewById(rootView, id);
      if (findFaultLinear == null) {
        break missingId;
      }

      id = R.id.find_fault_num1_tv;
      TextView findFaultNum1Tv = ViewBindings.findChildViewById(rootView, id);
      if (findFaultNum1Tv == null) {
        break missingId;
      }

      id = R.id.find_fault_tv;
      TextView findFaultTv = ViewBindings.findChildViewById(rootView, id);
      if (findFaultTv == null) {
        break missingId;
      }

      id = R.id.firmware_version_tv;
      TextView firmwareVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersionTv == null) {
        break missingId;
      }

      id = R.id.force_end_img;
      AppCompatTextView forceEndImg = ViewBindings.findChildViewById(rootView, id);
      if (forceEndImg == null) {
        break missingId;
      }

      id = R.id.handle_user_info_layout;
      LinearLayout handleUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (handleUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.ip_tv;
      TextView ipTv = ViewBindings.findChildViewById(rootView, id);
      if (ipTv == null) {
        break missingId;
      }

      id = R.id.line1;
      // Assigned to plain View, so any view class carrying this id is accepted; only absence fails
      // here, as with statusView and statusView2.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.map;
      ConstraintLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.offline_bg;
      ConstraintLayout offlineBg = ViewBindings.findChildViewById(rootView, id);
      if (offlineBg == null) {
        break missingId;
      }

      id = R.id.offline_hint_tv;
      AppCompatTextView offlineHintTv = ViewBindings.findChildViewById(rootView, id);
      if (offlineHintTv == null) {
        break missingId;
      }

      id = R.id.one_key_open_img;
      AppCompatImageView oneKeyOpenImg = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyOpenImg == null) {
        break missingId;
      }

      id = R.id.one_key_trigger_tv;
      // The assignment casts to AppCompatButton; a view of any other class with this id throws
      // ClassCastException here rather than reaching the missing-id message.
      AppCompatButton oneKeyTriggerTv = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyTriggerTv == null) {
        break missingId;
      }

      id = R.id.opportunity_layout;
      LinearLayout opportunityLayout = ViewBindings.findChildViewById(rootView, id);
      if (opportunityLayout == null) {
        break missingId;
      }

      id = R.id.opportunity_num1_tv;
      TextView opportunityNum1Tv = ViewBindings.findChildViewById(rootView, id);
      if (opportunityNum1Tv == null) {
        break missingId;
      }

      id = R.id.opportunity_num2_tv;
      TextView opportunityNum2Tv = ViewBindings.findChildViewById(rootView, id);
      if (opportunityNum2Tv == null) {
        break missingId;
      }

      id = R.id.opportunity_tv;
      TextView opportunityTv = ViewBindings.findChildViewById(rootView, id);
      if (opportunityTv == null) {
        break missingId;
      }

      // This id is camelCase, unlike the ids around it, so R.id.recyclerView is the exact name the
      // layout must declare.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.send_btn_linear;
      LinearLayout sendBtnLinear = ViewBindings.findChildViewById(rootView, id);
      if (sendBtnLinear == null) {
        break missingId;
      }

      id = R.id.signal_quality_tv;
      TextView signalQualityTv = ViewBindings.findChildViewById(rootView, id);
      if (signalQualityTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.status_view2;
      View statusView2 = ViewBindings.findChildViewById(rootView, id);
      if (statusView2 == null) {
        break missingId;
      }

      id = R.id.student_code_tv;
      TextView studentCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (studentCodeTv == null) {
        break missingId;
      }

      id = R.id.student_info_layout;
      ConstraintLayout studentInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentInfoLayout == null) {
        break missingId;
      }

      id = R.id.student_name_tv;
      TextView studentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (studentNameTv == null) {
        break missingId;
      }

      id = R.id.surplus_time_tv;
      AppCompatTextView surplusTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (surplusTimeTv == null) {
        break missingId;
      }

      id = R.id.switch_device_img;
      AppCompatTextView switchDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (switchDeviceImg == null) {
        break missingId;
      }

      id = R.id.teach_name_tv;
      TextView teachNameTv = ViewBindings.findChildViewById(rootView, id);
      if (teachNameTv == null) {
        break missingId;
      }

      id = R.id.wifi_img;
      // Last lookup; reaching the return below means all forty ids resolved.
      AppCompatImageView wifiImg = ViewBindings.findChildViewById(rootView, id);
      if (wifiImg == null) {
        break missingId;
      }

      // This cast is the only type check on the root itself. The arguments follow the
      // constructor's parameter order one for one.
      return new ActivityRepairExamBinding((RelativeLayout) rootView, backImg, bottomSheet,
          cancelLockScreenImg, clearTv, deviceIdTv, deviceInfoLayout, deviceNameTv, faultNumTv1,
          faultNumTv2, findFaultLinear, findFaultNum1Tv, findFaultTv, firmwareVersionTv, forceEndImg,
          handleUserInfoLayout, ipTv, line1, map, offlineBg, offlineHintTv, oneKeyOpenImg,
          oneKeyTriggerTv, opportunityLayout, opportunityNum1Tv, opportunityNum2Tv, opportunityTv,
          recyclerView, sendBtn, sendBtnLinear, signalQualityTv, statusTv, statusView, statusView2,
          studentCodeTv, studentInfoLayout, studentNameTv, surplusTimeTv, switchDeviceImg,
          teachNameTv, wifiImg);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown whichever view is missing, so only the message tells the
    // cases apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
