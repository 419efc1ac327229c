/*
 * Turns the field-monitor layout into typed references to its views. Either inflate method builds
 * the view tree from R.layout.activity_field_monitor and passes its root to bind. bind looks up 36
 * required child views by resource ID and passes them, with the root, to the private constructor.
 * Callers then use the public final fields and place getRoot on screen. The object holds only
 * these references, fixed once it is built. If the layout lacks any of the IDs, bind throws
 * instead of returning a partly filled binding.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.jalnevel.module.fly.R;

/**
 * Instances can only come from bind, because the constructor is private. Each field points at one
 * view of a single inflated tree, so two bindings never share views.
 */
public final class ActivityFieldMonitorBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the supplied root to that class. It is exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The declared view class must match the layout element. findChildViewById is generic, so a
   * mismatch shows up as a ClassCastException at the assignment in bind, not as a null.
   */
  @NonNull
  public final AppCompatCheckBox checkboxSelectAllField;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgShowField;

  @NonNull
  public final ImageView imgUavSelectDown;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutField;

  @NonNull
  public final LinearLayout layoutLeftTop;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutUavSn;

  /**
   * Mapbox's MapView expects its host to forward lifecycle calls such as onCreate and onDestroy.
   * This binding only holds the reference and makes none of those calls.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Both RecyclerViews come back with no adapter or layout manager set, so the caller must supply
   * them before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerField;

  @NonNull
  public final RecyclerView recyclerOnlineUav;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Despite its name this field is a TextView from the layout, not an android.widget.Toast.
   */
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
  public final TextView tvFieldNum;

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
   * Many parameters share the TextView type. A swapped pair here, or in bind's return statement,
   * would still compile but would point fields at the wrong views, so keep both argument lists in
   * the same order. Non-null values are guaranteed by bind's checks, not by this constructor.
   */
  private ActivityFieldMonitorBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkboxSelectAllField, @NonNull ImageView imgBack,
      @NonNull ImageView imgShowField, @NonNull ImageView imgUavSelectDown,
      @NonNull LinearLayout layoutBottom, @NonNull ConstraintLayout layoutField,
      @NonNull LinearLayout layoutLeftTop, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayout layoutUavSn, @NonNull MapView mapView,
      @NonNull RecyclerView recyclerField, @NonNull RecyclerView recyclerOnlineUav,
      @NonNull ScrollView scrollView, @NonNull TextView toast, @NonNull TextView tvCountdown,
      @NonNull TextView tvDianya, @NonNull TextView tvDrone, @NonNull TextView tvDroneMessage,
      @NonNull TextView tvExamMsg, @NonNull TextView tvFieldNum, @NonNull TextView tvFlyMode,
      @NonNull TextView tvGaodu, @NonNull TextView tvGps, @NonNull TextView tvHaiba,
      @NonNull TextView tvHangxiang, @NonNull TextView tvHangxiangTop,
      @NonNull TextView tvJiaosudu, @NonNull TextView tvResult, @NonNull TextView tvSignalLamp,
      @NonNull TextView tvSignalMsgUavState, @NonNull TextView tvSudu,
      @NonNull TextView tvSystemStatus, @NonNull TextView tvTip, @NonNull TextView tvUavType,
      @NonNull TextView tvWeizhi, @NonNull TextView tvXiangduigaodu) {
    this.rootView = rootView;
    this.checkboxSelectAllField = checkboxSelectAllField;
    this.imgBack = imgBack;
    this.imgShowField = imgShowField;
    this.imgUavSelectDown = imgUavSelectDown;
    this.layoutBottom = layoutBottom;
    this.layoutField = layoutField;
    this.layoutLeftTop = layoutLeftTop;
    this.layoutTop = layoutTop;
    this.layoutUavSn = layoutUavSn;
    this.mapView = mapView;
    this.recyclerField = recyclerField;
    this.recyclerOnlineUav = recyclerOnlineUav;
    this.scrollView = scrollView;
    this.toast = toast;
    this.tvCountdown = tvCountdown;
    this.tvDianya = tvDianya;
    this.tvDrone = tvDrone;
    this.tvDroneMessage = tvDroneMessage;
    this.tvExamMsg = tvExamMsg;
    this.tvFieldNum = tvFieldNum;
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
   * Returns the exact view given to bind, so it is the view the caller puts on screen. Its
   * children are the views held in the fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater cannot build layout params for the root element, so its
   * layout_ attributes have no effect until the root is added to a container that supplies params.
   */
  @NonNull
  public static ActivityFieldMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFieldMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent is used only to produce layout params, and
    // attaching is done by hand below. As a result, when attachToParent is true, the view is
    // already in the parent before bind runs, even if bind then throws.
    View root = inflater.inflate(R.layout.activity_field_monitor, parent, false);
    // A true attachToParent requires a non-null parent. With a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated and contains the required IDs, not only on
   * trees built by inflate.
   */
  @NonNull
  public static ActivityFieldMonitorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Every failed lookup breaks out of this block, skipping the return. Code after the block
    // therefore runs only on failure.
    missingId: {
      id = R.id.checkbox_select_all_field;
      // The lookups run in a fixed order and stop at the first miss, so later IDs are never
      // checked. For example, if tv_gps and tv_tip are both absent, only tv_gps is reported,
      // because it is tried first.
      AppCompatCheckBox checkboxSelectAllField = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelectAllField == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_show_field;
      ImageView imgShowField = ViewBindings.findChildViewById(rootView, id);
      if (imgShowField == null) {
        break missingId;
      }

      id = R.id.img_uav_select_down;
      ImageView imgUavSelectDown = ViewBindings.findChildViewById(rootView, id);
      if (imgUavSelectDown == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_field;
      ConstraintLayout layoutField = ViewBindings.findChildViewById(rootView, id);
      if (layoutField == null) {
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

      id = R.id.layout_uav_sn;
      LinearLayout layoutUavSn = ViewBindings.findChildViewById(rootView, id);
      if (layoutUavSn == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recycler_field;
      RecyclerView recyclerField = ViewBindings.findChildViewById(rootView, id);
      if (recyclerField == null) {
        break missingId;
      }

      id = R.id.recycler_online_uav;
      RecyclerView recyclerOnlineUav = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOnlineUav == null) {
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

      id = R.id.tv_field_num;
      TextView tvFieldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldNum == null) {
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

      // The cast runs only after all 36 lookups succeed. A root that is not a RelativeLayout fails
      // here with a ClassCastException rather than the missing-view error.
      return new ActivityFieldMonitorBinding((RelativeLayout) rootView, checkboxSelectAllField,
          imgBack, imgShowField, imgUavSelectDown, layoutBottom, layoutField, layoutLeftTop,
          layoutTop, layoutUavSn, mapView, recyclerField, recyclerOnlineUav, scrollView, toast,
          tvCountdown, tvDianya, tvDrone, tvDroneMessage, tvExamMsg, tvFieldNum, tvFlyMode,
          tvGaodu, tvGps, tvHaiba, tvHangxiang, tvHangxiangTop, tvJiaosudu, tvResult, tvSignalLamp,
          tvSignalMsgUavState, tvSudu, tvSystemStatus, tvTip, tvUavType, tvWeizhi, tvXiangduigaodu);
    }
    // getResourceName returns the qualified name, in the form package:id/entry. For a missing
    // tv_gps, the message ends in id/tv_gps, which names the offending view directly.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown, so callers see no checked exception in the
    // signature and must catch that type if they want to recover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
