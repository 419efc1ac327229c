/*
 * Binds the activity_repair_v2 layout, whose root is a RelativeLayout, to forty typed, non-null
 * view fields. The two inflate methods and bind are the only ways to obtain an instance, and every
 * path ends in bind. bind looks up each id inside the root in a fixed sequence and stops at the
 * first one that is absent, throwing a NullPointerException that carries that id's resource name.
 * After construction the object holds only final references, so callers reading these fields
 * always see the views found at bind time.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityRepairV2Binding implements ViewBinding {
  /**
   * Private and returned by getRoot; typed as RelativeLayout because bind casts its argument to
   * that class, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the private constructor, which runs only
   * after bind has found a view for every id, so a finished instance never holds a null reference.
   */
  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final View collapseView;

  /**
   * Declared as AppCompatTextView despite its name, as are forceEndImg and switchDeviceImg; the
   * type comes from the lookup in bind, so the layout must place a compatible text view at this
   * id.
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

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final AppCompatTextView repairRandomTv;

  @NonNull
  public final AppCompatEditText searchEt;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final LinearLayout sendBtnLinear;

  @NonNull
  public final TextView signalQualityTv;

  @NonNull
  public final AppCompatTextView statusFilterTv;

  @NonNull
  public final TextView statusTv;

  /**
   * statusView and statusView2 come from the separate ids status_view and status_view2 and are
   * both held only as plain View, so callers must cast for anything class-specific.
   */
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
  public final AppCompatTextView switchDeviceImg;

  /**
   * tabLayout and viewPager are only stored side by side; nothing in this class links the tabs to
   * the pager's pages.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView teachNameTv;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final AppCompatImageView wifiImg;

  /**
   * Takes the root plus forty views in the same order bind passes them; it performs no checks, so
   * keeping it private is what guarantees every field was verified non-null.
   */
  private ActivityRepairV2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backImg, @NonNull LinearLayout bottomSheet,
      @NonNull View collapseView, @NonNull AppCompatTextView cancelLockScreenImg, @NonNull AppCompatTextView clearTv,
      @NonNull TextView deviceIdTv, @NonNull LinearLayout deviceInfoLayout,
      @NonNull TextView deviceNameTv, @NonNull TextView faultNumTv1, @NonNull TextView faultNumTv2,
      @NonNull LinearLayout findFaultLinear, @NonNull TextView findFaultNum1Tv,
      @NonNull TextView findFaultTv, @NonNull TextView firmwareVersionTv,
      @NonNull AppCompatTextView forceEndImg, @NonNull LinearLayout handleUserInfoLayout,
      @NonNull TextView ipTv, @NonNull View line1, @NonNull ConstraintLayout map,
      @NonNull ConstraintLayout offlineBg, @NonNull AppCompatTextView offlineHintTv,
      @NonNull AppCompatImageView oneKeyOpenImg, @NonNull ProgressBar progressbar,
      @NonNull AppCompatTextView repairRandomTv, @NonNull AppCompatEditText searchEt,
      @NonNull Button sendBtn, @NonNull LinearLayout sendBtnLinear,
      @NonNull TextView signalQualityTv, @NonNull AppCompatTextView statusFilterTv,
      @NonNull TextView statusTv, @NonNull View statusView, @NonNull View statusView2,
      @NonNull TextView studentCodeTv, @NonNull ConstraintLayout studentInfoLayout,
      @NonNull TextView studentNameTv, @NonNull AppCompatTextView switchDeviceImg,
      @NonNull TabLayout tabLayout, @NonNull TextView teachNameTv, @NonNull ViewPager viewPager,
      @NonNull AppCompatImageView wifiImg) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.bottomSheet = bottomSheet;
    this.collapseView = collapseView;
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
    this.progressbar = progressbar;
    this.repairRandomTv = repairRandomTv;
    this.searchEt = searchEt;
    this.sendBtn = sendBtn;
    this.sendBtnLinear = sendBtnLinear;
    this.signalQualityTv = signalQualityTv;
    this.statusFilterTv = statusFilterTv;
    this.statusTv = statusTv;
    this.statusView = statusView;
    this.statusView2 = statusView2;
    this.studentCodeTv = studentCodeTv;
    this.studentInfoLayout = studentInfoLayout;
    this.studentNameTv = studentNameTv;
    this.switchDeviceImg = switchDeviceImg;
    this.tabLayout = tabLayout;
    this.teachNameTv = teachNameTv;
    this.viewPager = viewPager;
    this.wifiImg = wifiImg;
  }

  /**
   * Returns the same object bind was given, already narrowed to RelativeLayout, which is the
   * ViewBinding contract's root view for this layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root receives no layout params from any container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityRepairV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied so layout params can be generated from it, while attachment is
    // declined because LayoutInflater would otherwise return the parent rather than the inflated
    // root, and bind must see the inflated root.
    View root = inflater.inflate(R.layout.activity_repair_v2, parent, false);
    // Attaching manually after inflation keeps the binding's root equal to the inflated view;
    // calling with true and a null parent cannot succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing all forty ids listed below; lookups search inside
   * rootView, so ids shared with other layouts, such as status_view, resolve against this tree
   * only.
   */
  @NonNull
  public static ActivityRepairV2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw; the String declared after the block reuses the label's name, which is legal
    // because labels are a separate namespace.
    missingId: {
      // id is written before each lookup so that, whichever lookup fails, it holds exactly the id
      // that was not found when control leaves the block.
      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // collapse_view is checked before cancel_lock_screen_img, so if both are absent the error
      // reports collapse_view and the later one is never looked up.
      id = R.id.collapse_view;
      View collapseView = ViewBindings.findChildViewById(rootView, id);
      if (collapseView == null) {
        break missingId;
      }

      id = R.id.cancel_lock_screen_img;
      // The declared type on the left fixes the cast applied to the found view; if the view at
      // this id is not an AppCompatTextView, the assignment throws ClassCastException rather than
      // breaking to the missing-id path.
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
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // The map id resolves to a ConstraintLayout here; only that container is bound, not any
      // views inside it other than those listed separately.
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

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.repair_random_tv;
      AppCompatTextView repairRandomTv = ViewBindings.findChildViewById(rootView, id);
      if (repairRandomTv == null) {
        break missingId;
      }

      id = R.id.search_et;
      AppCompatEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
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

      id = R.id.status_filter_tv;
      AppCompatTextView statusFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (statusFilterTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // Worked case: if every id up to status_tv is present but status_view is missing, id equals
      // R.id.status_view at the break, and the remaining eight lookups through wifi_img are
      // skipped.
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

      id = R.id.switch_device_img;
      AppCompatTextView switchDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (switchDeviceImg == null) {
        break missingId;
      }

      // tabLayout and viewPager use camel-case ids unlike most entries here, and the R.id names
      // must match the layout exactly or the lookup fails.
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

      // Reached only after all forty lookups returned views; the argument order must line up with
      // the constructor's parameters, since many neighbours share TextView, View or LinearLayout
      // types and a swap would still compile.
      return new ActivityRepairV2Binding((RelativeLayout) rootView, backImg, bottomSheet, collapseView,
          cancelLockScreenImg, clearTv, deviceIdTv, deviceInfoLayout, deviceNameTv, faultNumTv1,
          faultNumTv2, findFaultLinear, findFaultNum1Tv, findFaultTv, firmwareVersionTv, forceEndImg,
          handleUserInfoLayout, ipTv, line1, map, offlineBg, offlineHintTv, oneKeyOpenImg,
          progressbar, repairRandomTv, searchEt, sendBtn, sendBtnLinear, signalQualityTv,
          statusFilterTv, statusTv, statusView, statusView2, studentCodeTv, studentInfoLayout,
          studentNameTv, switchDeviceImg, tabLayout, teachNameTv, viewPager, wifiImg);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the exception
    // text ends with the layout's own id entry, for example id/wifi_img when the last lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that readable resource name, so a caller sees
    // which required view was absent instead of failing later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
