/*
 * Wraps the layout activity_student_repair so callers get each of its forty-five named child
 * views, plus the RelativeLayout root, as typed final fields instead of repeated findViewById
 * calls. Every path ends in bind. The two inflate overloads build the view tree from the layout
 * resource, optionally add it to a parent, and then hand the root to bind. bind looks up every
 * required id under that root and either builds the binding through the private constructor or
 * throws on the first id it cannot find. An instance holds nothing but the view references it is
 * given, so each binding belongs to one inflated tree.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalnevel.module.task.R;

/**
 * Every field is final and set once in the private constructor, so an instance can only be
 * obtained through bind or the inflate overloads that call it, and its references never change
 * afterwards.
 */
public final class ActivityStudentRepairBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot; bind casts the incoming view to
   * RelativeLayout, so a layout whose root is some other class fails with a ClassCastException at
   * that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final LinearLayout bottomSheet;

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
  public final AppCompatTextView findFaultRecordTv;

  @NonNull
  public final TextView firmwareVersionTv;

  @NonNull
  public final LinearLayout handleUserInfoLayout;

  @NonNull
  public final AppCompatTextView hintTv;

  @NonNull
  public final TextView hourTv;

  @NonNull
  public final TextView ipTv;

  /**
   * Held as a plain View, so only generic View operations such as visibility or background apply
   * to it without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final ConstraintLayout map;

  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final ConstraintLayout offlineBg;

  @NonNull
  public final AppCompatTextView offlineHintTv;

  @NonNull
  public final TextView opportunityLineTv;

  @NonNull
  public final TextView opportunityNum1Tv;

  @NonNull
  public final TextView opportunityNum2Tv;

  @NonNull
  public final TextView opportunityTv;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView refreshTv;

  @NonNull
  public final AppCompatEditText searchEt;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView signalQualityTv;

  @NonNull
  public final ConstraintLayout startBgLinear;

  @NonNull
  public final AppCompatTextView startExerciseTv;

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
  public final AppCompatTextView submitTv;

  @NonNull
  public final AppCompatTextView surplusTimeTv;

  /**
   * This reference is typed as an AppCompatTextView, so it is handled through the TextView API
   * rather than an image view's.
   */
  @NonNull
  public final AppCompatTextView switchDeviceImg;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView teachNameTv;

  /**
   * Typed as a LinearLayout, so it has no text of its own; any text shown inside it belongs to its
   * child views.
   */
  @NonNull
  public final LinearLayout timeLengthTv;

  @NonNull
  public final AppCompatTextView timeoutHintTv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final AppCompatImageView wifiImg;

  /**
   * Takes the root and one argument per field, in the same order as the field declarations and as
   * bind passes them. Adding a view means keeping all three lists aligned, since many parameters
   * share a type and a swapped argument would compile yet wire the wrong view to a field.
   */
  private ActivityStudentRepairBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backImg, @NonNull LinearLayout bottomSheet,
      @NonNull TextView deviceIdTv, @NonNull LinearLayout deviceInfoLayout,
      @NonNull TextView deviceNameTv, @NonNull TextView faultNumTv1, @NonNull TextView faultNumTv2,
      @NonNull AppCompatTextView findFaultRecordTv, @NonNull TextView firmwareVersionTv,
      @NonNull LinearLayout handleUserInfoLayout, @NonNull AppCompatTextView hintTv,
      @NonNull TextView hourTv, @NonNull TextView ipTv, @NonNull View line1,
      @NonNull ConstraintLayout map, @NonNull TextView minuteTv,
      @NonNull ConstraintLayout offlineBg, @NonNull AppCompatTextView offlineHintTv,
      @NonNull TextView opportunityLineTv, @NonNull TextView opportunityNum1Tv,
      @NonNull TextView opportunityNum2Tv, @NonNull TextView opportunityTv,
      @NonNull ProgressBar progressbar, @NonNull TextView refreshTv,
      @NonNull AppCompatEditText searchEt, @NonNull TextView secondTv,
      @NonNull TextView signalQualityTv, @NonNull ConstraintLayout startBgLinear,
      @NonNull AppCompatTextView startExerciseTv, @NonNull TextView statusTv,
      @NonNull View statusView, @NonNull View statusView2, @NonNull TextView studentCodeTv,
      @NonNull ConstraintLayout studentInfoLayout, @NonNull TextView studentNameTv,
      @NonNull AppCompatTextView submitTv, @NonNull AppCompatTextView surplusTimeTv,
      @NonNull AppCompatTextView switchDeviceImg, @NonNull TabLayout tabLayout,
      @NonNull TextView teachNameTv, @NonNull LinearLayout timeLengthTv,
      @NonNull AppCompatTextView timeoutHintTv, @NonNull AppCompatTextView titleTv,
      @NonNull ViewPager viewPager, @NonNull AppCompatImageView wifiImg) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.bottomSheet = bottomSheet;
    this.deviceIdTv = deviceIdTv;
    this.deviceInfoLayout = deviceInfoLayout;
    this.deviceNameTv = deviceNameTv;
    this.faultNumTv1 = faultNumTv1;
    this.faultNumTv2 = faultNumTv2;
    this.findFaultRecordTv = findFaultRecordTv;
    this.firmwareVersionTv = firmwareVersionTv;
    this.handleUserInfoLayout = handleUserInfoLayout;
    this.hintTv = hintTv;
    this.hourTv = hourTv;
    this.ipTv = ipTv;
    this.line1 = line1;
    this.map = map;
    this.minuteTv = minuteTv;
    this.offlineBg = offlineBg;
    this.offlineHintTv = offlineHintTv;
    this.opportunityLineTv = opportunityLineTv;
    this.opportunityNum1Tv = opportunityNum1Tv;
    this.opportunityNum2Tv = opportunityNum2Tv;
    this.opportunityTv = opportunityTv;
    this.progressbar = progressbar;
    this.refreshTv = refreshTv;
    this.searchEt = searchEt;
    this.secondTv = secondTv;
    this.signalQualityTv = signalQualityTv;
    this.startBgLinear = startBgLinear;
    this.startExerciseTv = startExerciseTv;
    this.statusTv = statusTv;
    this.statusView = statusView;
    this.statusView2 = statusView2;
    this.studentCodeTv = studentCodeTv;
    this.studentInfoLayout = studentInfoLayout;
    this.studentNameTv = studentNameTv;
    this.submitTv = submitTv;
    this.surplusTimeTv = surplusTimeTv;
    this.switchDeviceImg = switchDeviceImg;
    this.tabLayout = tabLayout;
    this.teachNameTv = teachNameTv;
    this.timeLengthTv = timeLengthTv;
    this.timeoutHintTv = timeoutHintTv;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
    this.wifiImg = wifiImg;
  }

  /**
   * Returns the same RelativeLayout that bind received, the top of the bound tree; repeated calls
   * return that one instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container; the caller attaches the returned root itself, for example through getRoot.
   */
  @NonNull
  public static ActivityStudentRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true the parent is
   * dereferenced to add the root.
   */
  @NonNull
  public static ActivityStudentRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachToRoot true LayoutInflater
    // returns the parent instead of the inflated root. A non-null parent still supplies layout
    // parameters, and attaching is done by hand on the next lines so the layout's own root is what
    // reaches bind.
    View root = inflater.inflate(R.layout.activity_student_repair, parent, false);
    // With attachToParent true the root is added before bind runs, so it is already in the parent
    // by the time bind checks its ids.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one from inflate. It checks ids in the fixed
   * order below and stops at the first failure. With back_img present and both bottom_sheet and
   * map absent, the error names bottom_sheet.
   */
  @NonNull
  public static ActivityStudentRepairBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block gives a single exit for every failed lookup. The success path returns from
    // inside it, so control reaches the lines after it only through a break, and the local id
    // still holds the failing lookup's id. The label may share its name with the String declared
    // below because Java keeps labels and variables in separate namespaces.
    missingId: {
      // id is assigned before each lookup rather than after, which keeps it pointing at the view
      // being searched for when a break happens; it also makes id definitely assigned on every
      // path that leaves the block.
      id = R.id.back_img;
      // findChildViewById yields null when nothing under rootView carries the id, which is what
      // each null check relies on. The result is assigned straight to the declared type, so a view
      // of the wrong class with this id fails here with a ClassCastException instead of producing
      // the missing-view error.
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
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

      id = R.id.find_fault_record_tv;
      AppCompatTextView findFaultRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (findFaultRecordTv == null) {
        break missingId;
      }

      id = R.id.firmware_version_tv;
      TextView firmwareVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersionTv == null) {
        break missingId;
      }

      id = R.id.handle_user_info_layout;
      LinearLayout handleUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (handleUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      AppCompatTextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.hour_tv;
      TextView hourTv = ViewBindings.findChildViewById(rootView, id);
      if (hourTv == null) {
        break missingId;
      }

      id = R.id.ip_tv;
      TextView ipTv = ViewBindings.findChildViewById(rootView, id);
      if (ipTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.map;
      ConstraintLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.minute_tv;
      TextView minuteTv = ViewBindings.findChildViewById(rootView, id);
      if (minuteTv == null) {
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

      id = R.id.opportunity_line_tv;
      TextView opportunityLineTv = ViewBindings.findChildViewById(rootView, id);
      if (opportunityLineTv == null) {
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

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.refreshTv;
      TextView refreshTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshTv == null) {
        break missingId;
      }

      id = R.id.search_et;
      AppCompatEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.second_tv;
      TextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.signal_quality_tv;
      TextView signalQualityTv = ViewBindings.findChildViewById(rootView, id);
      if (signalQualityTv == null) {
        break missingId;
      }

      id = R.id.start_bg_linear;
      ConstraintLayout startBgLinear = ViewBindings.findChildViewById(rootView, id);
      if (startBgLinear == null) {
        break missingId;
      }

      id = R.id.start_exercise_tv;
      AppCompatTextView startExerciseTv = ViewBindings.findChildViewById(rootView, id);
      if (startExerciseTv == null) {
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

      id = R.id.submit_tv;
      AppCompatTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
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

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.teach_name_tv;
      TextView teachNameTv = ViewBindings.findChildViewById(rootView, id);
      if (teachNameTv == null) {
        break missingId;
      }

      id = R.id.time_length_tv;
      LinearLayout timeLengthTv = ViewBindings.findChildViewById(rootView, id);
      if (timeLengthTv == null) {
        break missingId;
      }

      id = R.id.timeout_hint_tv;
      AppCompatTextView timeoutHintTv = ViewBindings.findChildViewById(rootView, id);
      if (timeoutHintTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wifi_img;
      AppCompatImageView wifiImg = ViewBindings.findChildViewById(rootView, id);
      if (wifiImg == null) {
        break missingId;
      }

      // Reached only when all forty-five lookups found a view, so every argument is non-null,
      // matching the NonNull annotations on the fields.
      return new ActivityStudentRepairBinding((RelativeLayout) rootView, backImg, bottomSheet,
          deviceIdTv, deviceInfoLayout, deviceNameTv, faultNumTv1, faultNumTv2, findFaultRecordTv,
          firmwareVersionTv, handleUserInfoLayout, hintTv, hourTv, ipTv, line1, map, minuteTv,
          offlineBg, offlineHintTv, opportunityLineTv, opportunityNum1Tv, opportunityNum2Tv,
          opportunityTv, progressbar, refreshTv, searchEt, secondTv, signalQualityTv,
          startBgLinear, startExerciseTv, statusTv, statusView, statusView2, studentCodeTv,
          studentInfoLayout, studentNameTv, submitTv, surplusTimeTv, switchDeviceImg, tabLayout,
          teachNameTv, timeLengthTv, timeoutHintTv, titleTv, viewPager, wifiImg);
    }
    // getResourceName turns the numeric id left from the failed lookup into its full name of the
    // form package:type/entry, so a break at bottom_sheet yields a name ending in id/bottom_sheet.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind before any binding object exists, so callers never receive a partly filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
