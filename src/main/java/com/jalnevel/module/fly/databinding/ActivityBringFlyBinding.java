/*
 * Wraps the view tree of the activity_bring_fly layout so callers reach each named child view
 * through a typed, final field instead of repeated lookups. The two inflate overloads build the
 * tree from R.layout.activity_bring_fly and hand it to bind. bind finds every required child by
 * its R.id value, stops at the first one that is absent and reports it by resource name, and
 * otherwise passes all of them to the private constructor. The root must be a ConstraintLayout:
 * bind casts it twice, once for parentView and once for the stored root, so getRoot and parentView
 * return the same object. Nothing is fetched again after construction; each field keeps the
 * reference found at bind time for the life of the binding.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.fly.R;

/**
 * The ViewBinding contract asks only for getRoot; all other access goes through the public final
 * fields. Instances come only from inflate or bind, since the constructor is private.
 */
public final class ActivityBringFlyBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. It is the same object that
   * parentView holds, because bind derives both from the one rootView argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextClock found under R.id.clock. TextClock shows and updates the current time by itself, so
   * the binding only needs to hold the reference.
   */
  @NonNull
  public final TextClock clock;

  /**
   * field3Action, field4Action, fieldAction and fieldActionSwitch are plain ImageViews looked up
   * one after another in bind. If one of them is missing, bind stops before any uav*Action view is
   * checked.
   */
  @NonNull
  public final ImageView field3Action;

  @NonNull
  public final ImageView field4Action;

  @NonNull
  public final ImageView fieldAction;

  @NonNull
  public final ImageView fieldActionSwitch;

  @NonNull
  public final ImageView imgAdjustAngle;

  /**
   * Bound from the ID img_back. Snake-case IDs become camel-case fields, so img_back maps to
   * imgBack here, and the R.id name, not the field name, is what must exist in the layout.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEnd;

  @NonNull
  public final ImageView imgFieldCalibration;

  @NonNull
  public final ImageView imgLocation;

  /**
   * imgReboot and imgReset come from img_reboot and img_reset in the same way as imgBack.
   * imgResetCoord, by contrast, uses the ID imgResetCoord unchanged.
   */
  @NonNull
  public final ImageView imgReboot;

  @NonNull
  public final ImageView imgReset;

  @NonNull
  public final ImageView imgResetCoord;

  @NonNull
  public final ImageView imgToFieldList;

  @NonNull
  public final ImageView imgToUavList;

  /**
   * Typed as CircleImageView from the common module rather than a plain ImageView. The child with
   * ID ivAvatar must therefore be that class or a subclass, or bind fails with a
   * ClassCastException at its lookup.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivErrorInfo;

  @NonNull
  public final ImageView ivField;

  @NonNull
  public final ImageView ivLampInfo;

  @NonNull
  public final ImageView ivOneKeyCircleFly;

  /**
   * Held as a LinearLayout, while the nearby iv fields are ImageViews. Code using it gets
   * container methods, not image setters, and the view under ivShowRtkInfo must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout ivShowRtkInfo;

  @NonNull
  public final ImageView ivUav;

  @NonNull
  public final LinearLayout layoutAltitude;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * layoutBringFlyTime and layoutBringFlyTimeShrink are distinct LinearLayouts from distinct IDs,
   * and the four tvBringFlyTime* TextViews are likewise distinct. Writing to one of these fields
   * therefore never changes another.
   */
  @NonNull
  public final LinearLayout layoutBringFlyTime;

  @NonNull
  public final LinearLayout layoutBringFlyTimeShrink;

  /**
   * One of four layout* fields typed as ConstraintLayout; the others are layoutUav, layoutUavState
   * and layoutUavState2. Every remaining layout* field is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout layoutField;

  @NonNull
  public final LinearLayout layoutHeadingDev;

  @NonNull
  public final LinearLayout layoutHeightDev;

  @NonNull
  public final LinearLayout layoutHorizontalDev;

  @NonNull
  public final LinearLayout layoutLicenseAndStandard;

  @NonNull
  public final LinearLayout layoutRightAction;

  @NonNull
  public final LinearLayout layoutShrinkUavAndField;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutUav;

  @NonNull
  public final LinearLayout layoutUavAngleSpeed;

  @NonNull
  public final LinearLayout layoutUavGroundSpeed;

  @NonNull
  public final LinearLayout layoutUavHeading;

  @NonNull
  public final LinearLayout layoutUavHeight;

  @NonNull
  public final ConstraintLayout layoutUavState;

  /**
   * layoutUavState and layoutUavState2 are two ConstraintLayouts bound from two IDs. The binding
   * does not relate them, and each must be present for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout layoutUavState2;

  @NonNull
  public final LinearLayout layoutUavTanSpeed;

  @NonNull
  public final LinearLayout layoutUavVoltage;

  @NonNull
  public final LinearLayout layoutUcloudSync;

  @NonNull
  public final LinearLayout layoutUcloudTime;

  /**
   * The Mapbox MapView found under R.id.mapView. This class makes no calls on it and only holds
   * the reference, so any lifecycle calls the map view needs must come from the code holding the
   * binding.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Not a child lookup: bind sets it by casting rootView itself. It is the same instance that
   * getRoot returns, not a separate container inside the layout.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView tvAltitude;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBringFlyTime;

  @NonNull
  public final TextView tvBringFlyTimeShrink;

  @NonNull
  public final TextView tvBringFlyTimeTip;

  @NonNull
  public final TextView tvBringFlyTimeTipShrink;

  /**
   * Bound from tv_countdown; the snake-case ID becomes the camel-case field name.
   */
  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDistanceTip;

  /**
   * Typed as ImageView despite the tv prefix; tvQuickEnter and tvRestart are ImageViews too, so
   * setText is not available on any of the three.
   */
  @NonNull
  public final ImageView tvEmergencyShutDown;

  @NonNull
  public final TextView tvExamMissionName;

  @NonNull
  public final TextView tvExamMsg;

  @NonNull
  public final TextView tvFieldName;

  @NonNull
  public final TextView tvFlyGuidance;

  @NonNull
  public final TextView tvGpsNum;

  @NonNull
  public final TextView tvGpsState;

  @NonNull
  public final TextView tvHeadingDev;

  @NonNull
  public final TextView tvHeightDev;

  @NonNull
  public final TextView tvHorizontalDev;

  @NonNull
  public final ImageView tvQuickEnter;

  @NonNull
  public final ImageView tvRestart;

  /**
   * tvSignalLamp, tvSignalMsgUavState and tvSignalMsgUavStateAddition come from the snake-case IDs
   * tv_signal_lamp, tv_signal_msg_uav_state and tv_signal_msg_uav_state_addition.
   */
  @NonNull
  public final TextView tvSignalLamp;

  @NonNull
  public final TextView tvSignalMsgUavState;

  @NonNull
  public final TextView tvSignalMsgUavStateAddition;

  @NonNull
  public final TextView tvStartPractice;

  @NonNull
  public final TextView tvStudentLicense;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvTypeSwitch;

  @NonNull
  public final TextView tvUavAngleSpeed;

  @NonNull
  public final TextView tvUavGroundSpeed;

  /**
   * Title TextViews such as tvUavGroundSpeedTitle, tvUavHeightTitle and tvUavTanSpeedTitle are
   * bound from their own IDs. They are separate views from tvUavGroundSpeed, tvUavHeight and
   * tvUavTanSpeed.
   */
  @NonNull
  public final TextView tvUavGroundSpeedTitle;

  @NonNull
  public final TextView tvUavHeading;

  @NonNull
  public final TextView tvUavHeight;

  @NonNull
  public final TextView tvUavHeightTitle;

  @NonNull
  public final TextView tvUavMode;

  @NonNull
  public final TextView tvUavName;

  @NonNull
  public final TextView tvUavTanSpeed;

  @NonNull
  public final TextView tvUavTanSpeedTitle;

  @NonNull
  public final TextView tvUavVoltage;

  @NonNull
  public final TextView tvUcloudSyncTip;

  /**
   * tvUcloudSyncTip2 is a second TextView with its own ID, not another reference to
   * tvUcloudSyncTip.
   */
  @NonNull
  public final TextView tvUcloudSyncTip2;

  @NonNull
  public final TextView tvUcloudSyncTipTotalTime;

  /**
   * The field and its ID are both spelled tvUcouldTime, as is tvUcouldTimeTotal, while the
   * neighbouring sync fields use Ucloud. A text search for one spelling does not find the other.
   */
  @NonNull
  public final TextView tvUcouldTime;

  @NonNull
  public final TextView tvUcouldTimeTotal;

  @NonNull
  public final TextView tvWarningTip;

  @NonNull
  public final TextView tvWeather;

  /**
   * The four uav*Action ImageViews are looked up at the end of bind's sequence; uavActionSwitch is
   * the final lookup before the constructor call.
   */
  @NonNull
  public final ImageView uav3Action;

  @NonNull
  public final ImageView uav4Action;

  @NonNull
  public final ImageView uavAction;

  @NonNull
  public final ImageView uavActionSwitch;

  /**
   * Every argument is positional and many share a type. Two ImageView or TextView arguments
   * swapped at the call in bind would still compile but leave fields pointing at the wrong views,
   * so this parameter list and that call must change together.
   */
  private ActivityBringFlyBinding(@NonNull ConstraintLayout rootView, @NonNull TextClock clock,
      @NonNull ImageView field3Action, @NonNull ImageView field4Action,
      @NonNull ImageView fieldAction, @NonNull ImageView fieldActionSwitch,
      @NonNull ImageView imgAdjustAngle, @NonNull ImageView imgBack, @NonNull ImageView imgEnd,
      @NonNull ImageView imgFieldCalibration, @NonNull ImageView imgLocation,
      @NonNull ImageView imgReboot, @NonNull ImageView imgReset, @NonNull ImageView imgResetCoord,
      @NonNull ImageView imgToFieldList, @NonNull ImageView imgToUavList,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivErrorInfo, @NonNull ImageView ivField,
      @NonNull ImageView ivLampInfo, @NonNull ImageView ivOneKeyCircleFly,
      @NonNull LinearLayout ivShowRtkInfo, @NonNull ImageView ivUav,
      @NonNull LinearLayout layoutAltitude, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutBringFlyTime, @NonNull LinearLayout layoutBringFlyTimeShrink,
      @NonNull ConstraintLayout layoutField, @NonNull LinearLayout layoutHeadingDev,
      @NonNull LinearLayout layoutHeightDev, @NonNull LinearLayout layoutHorizontalDev,
      @NonNull LinearLayout layoutLicenseAndStandard, @NonNull LinearLayout layoutRightAction,
      @NonNull LinearLayout layoutShrinkUavAndField, @NonNull LinearLayout layoutTop,
      @NonNull ConstraintLayout layoutUav, @NonNull LinearLayout layoutUavAngleSpeed,
      @NonNull LinearLayout layoutUavGroundSpeed, @NonNull LinearLayout layoutUavHeading,
      @NonNull LinearLayout layoutUavHeight, @NonNull ConstraintLayout layoutUavState,
      @NonNull ConstraintLayout layoutUavState2, @NonNull LinearLayout layoutUavTanSpeed,
      @NonNull LinearLayout layoutUavVoltage, @NonNull LinearLayout layoutUcloudSync,
      @NonNull LinearLayout layoutUcloudTime, @NonNull MapView mapView,
      @NonNull ConstraintLayout parentView, @NonNull TextView tvAltitude,
      @NonNull TextView tvBattery, @NonNull TextView tvBringFlyTime,
      @NonNull TextView tvBringFlyTimeShrink, @NonNull TextView tvBringFlyTimeTip,
      @NonNull TextView tvBringFlyTimeTipShrink, @NonNull TextView tvCountdown,
      @NonNull TextView tvDistanceTip, @NonNull ImageView tvEmergencyShutDown,
      @NonNull TextView tvExamMissionName, @NonNull TextView tvExamMsg,
      @NonNull TextView tvFieldName, @NonNull TextView tvFlyGuidance, @NonNull TextView tvGpsNum,
      @NonNull TextView tvGpsState, @NonNull TextView tvHeadingDev, @NonNull TextView tvHeightDev,
      @NonNull TextView tvHorizontalDev, @NonNull ImageView tvQuickEnter,
      @NonNull ImageView tvRestart, @NonNull TextView tvSignalLamp,
      @NonNull TextView tvSignalMsgUavState, @NonNull TextView tvSignalMsgUavStateAddition,
      @NonNull TextView tvStartPractice, @NonNull TextView tvStudentLicense,
      @NonNull TextView tvStudentName, @NonNull TextView tvSubjectName,
      @NonNull TextView tvTypeSwitch, @NonNull TextView tvUavAngleSpeed,
      @NonNull TextView tvUavGroundSpeed, @NonNull TextView tvUavGroundSpeedTitle,
      @NonNull TextView tvUavHeading, @NonNull TextView tvUavHeight,
      @NonNull TextView tvUavHeightTitle, @NonNull TextView tvUavMode,
      @NonNull TextView tvUavName, @NonNull TextView tvUavTanSpeed,
      @NonNull TextView tvUavTanSpeedTitle, @NonNull TextView tvUavVoltage,
      @NonNull TextView tvUcloudSyncTip, @NonNull TextView tvUcloudSyncTip2,
      @NonNull TextView tvUcloudSyncTipTotalTime, @NonNull TextView tvUcouldTime,
      @NonNull TextView tvUcouldTimeTotal, @NonNull TextView tvWarningTip,
      @NonNull TextView tvWeather, @NonNull ImageView uav3Action, @NonNull ImageView uav4Action,
      @NonNull ImageView uavAction, @NonNull ImageView uavActionSwitch) {
    // Each parameter is stored as given, with no lookup or null check here, because bind has
    // already rejected a null for every child before calling.
    this.rootView = rootView;
    this.clock = clock;
    this.field3Action = field3Action;
    this.field4Action = field4Action;
    this.fieldAction = fieldAction;
    this.fieldActionSwitch = fieldActionSwitch;
    this.imgAdjustAngle = imgAdjustAngle;
    this.imgBack = imgBack;
    this.imgEnd = imgEnd;
    this.imgFieldCalibration = imgFieldCalibration;
    this.imgLocation = imgLocation;
    this.imgReboot = imgReboot;
    this.imgReset = imgReset;
    this.imgResetCoord = imgResetCoord;
    this.imgToFieldList = imgToFieldList;
    this.imgToUavList = imgToUavList;
    this.ivAvatar = ivAvatar;
    this.ivErrorInfo = ivErrorInfo;
    this.ivField = ivField;
    this.ivLampInfo = ivLampInfo;
    this.ivOneKeyCircleFly = ivOneKeyCircleFly;
    this.ivShowRtkInfo = ivShowRtkInfo;
    this.ivUav = ivUav;
    this.layoutAltitude = layoutAltitude;
    this.layoutBottom = layoutBottom;
    this.layoutBringFlyTime = layoutBringFlyTime;
    this.layoutBringFlyTimeShrink = layoutBringFlyTimeShrink;
    this.layoutField = layoutField;
    this.layoutHeadingDev = layoutHeadingDev;
    this.layoutHeightDev = layoutHeightDev;
    this.layoutHorizontalDev = layoutHorizontalDev;
    this.layoutLicenseAndStandard = layoutLicenseAndStandard;
    this.layoutRightAction = layoutRightAction;
    this.layoutShrinkUavAndField = layoutShrinkUavAndField;
    this.layoutTop = layoutTop;
    this.layoutUav = layoutUav;
    this.layoutUavAngleSpeed = layoutUavAngleSpeed;
    this.layoutUavGroundSpeed = layoutUavGroundSpeed;
    this.layoutUavHeading = layoutUavHeading;
    this.layoutUavHeight = layoutUavHeight;
    this.layoutUavState = layoutUavState;
    this.layoutUavState2 = layoutUavState2;
    this.layoutUavTanSpeed = layoutUavTanSpeed;
    this.layoutUavVoltage = layoutUavVoltage;
    this.layoutUcloudSync = layoutUcloudSync;
    this.layoutUcloudTime = layoutUcloudTime;
    this.mapView = mapView;
    this.parentView = parentView;
    this.tvAltitude = tvAltitude;
    this.tvBattery = tvBattery;
    this.tvBringFlyTime = tvBringFlyTime;
    this.tvBringFlyTimeShrink = tvBringFlyTimeShrink;
    this.tvBringFlyTimeTip = tvBringFlyTimeTip;
    this.tvBringFlyTimeTipShrink = tvBringFlyTimeTipShrink;
    this.tvCountdown = tvCountdown;
    this.tvDistanceTip = tvDistanceTip;
    this.tvEmergencyShutDown = tvEmergencyShutDown;
    this.tvExamMissionName = tvExamMissionName;
    this.tvExamMsg = tvExamMsg;
    this.tvFieldName = tvFieldName;
    this.tvFlyGuidance = tvFlyGuidance;
    this.tvGpsNum = tvGpsNum;
    this.tvGpsState = tvGpsState;
    this.tvHeadingDev = tvHeadingDev;
    this.tvHeightDev = tvHeightDev;
    this.tvHorizontalDev = tvHorizontalDev;
    this.tvQuickEnter = tvQuickEnter;
    this.tvRestart = tvRestart;
    this.tvSignalLamp = tvSignalLamp;
    this.tvSignalMsgUavState = tvSignalMsgUavState;
    this.tvSignalMsgUavStateAddition = tvSignalMsgUavStateAddition;
    this.tvStartPractice = tvStartPractice;
    this.tvStudentLicense = tvStudentLicense;
    this.tvStudentName = tvStudentName;
    this.tvSubjectName = tvSubjectName;
    this.tvTypeSwitch = tvTypeSwitch;
    this.tvUavAngleSpeed = tvUavAngleSpeed;
    this.tvUavGroundSpeed = tvUavGroundSpeed;
    this.tvUavGroundSpeedTitle = tvUavGroundSpeedTitle;
    this.tvUavHeading = tvUavHeading;
    this.tvUavHeight = tvUavHeight;
    this.tvUavHeightTitle = tvUavHeightTitle;
    this.tvUavMode = tvUavMode;
    this.tvUavName = tvUavName;
    this.tvUavTanSpeed = tvUavTanSpeed;
    this.tvUavTanSpeedTitle = tvUavTanSpeedTitle;
    this.tvUavVoltage = tvUavVoltage;
    this.tvUcloudSyncTip = tvUcloudSyncTip;
    this.tvUcloudSyncTip2 = tvUcloudSyncTip2;
    this.tvUcloudSyncTipTotalTime = tvUcloudSyncTipTotalTime;
    this.tvUcouldTime = tvUcouldTime;
    this.tvUcouldTimeTotal = tvUcouldTimeTotal;
    this.tvWarningTip = tvWarningTip;
    this.tvWeather = tvWeather;
    this.uav3Action = uav3Action;
    this.uav4Action = uav4Action;
    this.uavAction = uavAction;
    this.uavActionSwitch = uavActionSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout object that parentView holds.
    return rootView;
  }

  @NonNull
  public static ActivityBringFlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The root's layout_ attributes then get no parent to
    // build layout params from, and the caller places the returned root itself, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Otherwise it serves both as the source
   * of layout params and as the container the root is added to.
   */
  @NonNull
  public static ActivityBringFlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, so the inflater returns the layout's own root and
    // not the parent. bind needs that root, because its lookups start from it and it is cast to
    // ConstraintLayout. The parent is still passed so the inflater can build layout params suited
    // to it.
    View root = inflater.inflate(R.layout.activity_bring_fly, parent, false);
    // Attaching is done by hand after inflation for the reason above. A true flag with a null
    // parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView. If bind then throws for a missing child, the root has
    // already been added to parent and stays there.
    return bind(root);
  }

  @NonNull
  public static ActivityBringFlyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception
    // naming its ID.
    int id;
    // A labeled block: each failed lookup breaks out of it with id still holding the ID just
    // tried, and control falls to the code after the block. The return at its end, reached only
    // when every lookup succeeded, is the only way past that code.
    missingId: {
      // id is overwritten before each lookup, so after a break it names the failed child. Example:
      // if R.id.clock resolves but R.id.field3Action is absent, id equals R.id.field3Action at the
      // break and the message names field3Action.
      id = R.id.clock;
      // findChildViewById searches the children of rootView and their descendants and returns null
      // when none has the ID. Its result is cast to the declared type, TextClock here.
      TextClock clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.field3Action;
      ImageView field3Action = ViewBindings.findChildViewById(rootView, id);
      if (field3Action == null) {
        break missingId;
      }

      id = R.id.field4Action;
      ImageView field4Action = ViewBindings.findChildViewById(rootView, id);
      if (field4Action == null) {
        break missingId;
      }

      id = R.id.fieldAction;
      ImageView fieldAction = ViewBindings.findChildViewById(rootView, id);
      if (fieldAction == null) {
        break missingId;
      }

      id = R.id.fieldActionSwitch;
      ImageView fieldActionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fieldActionSwitch == null) {
        break missingId;
      }

      id = R.id.imgAdjustAngle;
      ImageView imgAdjustAngle = ViewBindings.findChildViewById(rootView, id);
      if (imgAdjustAngle == null) {
        break missingId;
      }

      // Uses the ID img_back while the local and field are imgBack; the R.id constant must match
      // the layout, not the field name.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgEnd;
      ImageView imgEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgEnd == null) {
        break missingId;
      }

      id = R.id.imgFieldCalibration;
      ImageView imgFieldCalibration = ViewBindings.findChildViewById(rootView, id);
      if (imgFieldCalibration == null) {
        break missingId;
      }

      id = R.id.imgLocation;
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

      id = R.id.imgResetCoord;
      ImageView imgResetCoord = ViewBindings.findChildViewById(rootView, id);
      if (imgResetCoord == null) {
        break missingId;
      }

      id = R.id.imgToFieldList;
      ImageView imgToFieldList = ViewBindings.findChildViewById(rootView, id);
      if (imgToFieldList == null) {
        break missingId;
      }

      id = R.id.imgToUavList;
      ImageView imgToUavList = ViewBindings.findChildViewById(rootView, id);
      if (imgToUavList == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The generic lookup takes CircleImageView from the assignment. A plain ImageView under this
      // ID would throw a ClassCastException here rather than yielding null.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivErrorInfo;
      ImageView ivErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorInfo == null) {
        break missingId;
      }

      id = R.id.ivField;
      ImageView ivField = ViewBindings.findChildViewById(rootView, id);
      if (ivField == null) {
        break missingId;
      }

      id = R.id.ivLampInfo;
      ImageView ivLampInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivLampInfo == null) {
        break missingId;
      }

      id = R.id.ivOneKeyCircleFly;
      ImageView ivOneKeyCircleFly = ViewBindings.findChildViewById(rootView, id);
      if (ivOneKeyCircleFly == null) {
        break missingId;
      }

      id = R.id.ivShowRtkInfo;
      // Typed LinearLayout, so whatever sits under ivShowRtkInfo must be a LinearLayout or
      // subclass for this cast to succeed.
      LinearLayout ivShowRtkInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivShowRtkInfo == null) {
        break missingId;
      }

      id = R.id.ivUav;
      ImageView ivUav = ViewBindings.findChildViewById(rootView, id);
      if (ivUav == null) {
        break missingId;
      }

      id = R.id.layoutAltitude;
      LinearLayout layoutAltitude = ViewBindings.findChildViewById(rootView, id);
      if (layoutAltitude == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutBringFlyTime;
      LinearLayout layoutBringFlyTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutBringFlyTime == null) {
        break missingId;
      }

      id = R.id.layoutBringFlyTimeShrink;
      LinearLayout layoutBringFlyTimeShrink = ViewBindings.findChildViewById(rootView, id);
      if (layoutBringFlyTimeShrink == null) {
        break missingId;
      }

      id = R.id.layoutField;
      ConstraintLayout layoutField = ViewBindings.findChildViewById(rootView, id);
      if (layoutField == null) {
        break missingId;
      }

      id = R.id.layoutHeadingDev;
      LinearLayout layoutHeadingDev = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadingDev == null) {
        break missingId;
      }

      id = R.id.layoutHeightDev;
      LinearLayout layoutHeightDev = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeightDev == null) {
        break missingId;
      }

      id = R.id.layoutHorizontalDev;
      LinearLayout layoutHorizontalDev = ViewBindings.findChildViewById(rootView, id);
      if (layoutHorizontalDev == null) {
        break missingId;
      }

      id = R.id.layoutLicenseAndStandard;
      LinearLayout layoutLicenseAndStandard = ViewBindings.findChildViewById(rootView, id);
      if (layoutLicenseAndStandard == null) {
        break missingId;
      }

      id = R.id.layoutRightAction;
      LinearLayout layoutRightAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightAction == null) {
        break missingId;
      }

      id = R.id.layoutShrinkUavAndField;
      LinearLayout layoutShrinkUavAndField = ViewBindings.findChildViewById(rootView, id);
      if (layoutShrinkUavAndField == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutUav;
      ConstraintLayout layoutUav = ViewBindings.findChildViewById(rootView, id);
      if (layoutUav == null) {
        break missingId;
      }

      id = R.id.layoutUavAngleSpeed;
      LinearLayout layoutUavAngleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutUavAngleSpeed == null) {
        break missingId;
      }

      id = R.id.layoutUavGroundSpeed;
      LinearLayout layoutUavGroundSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutUavGroundSpeed == null) {
        break missingId;
      }

      id = R.id.layoutUavHeading;
      LinearLayout layoutUavHeading = ViewBindings.findChildViewById(rootView, id);
      if (layoutUavHeading == null) {
        break missingId;
      }

      id = R.id.layoutUavHeight;
      LinearLayout layoutUavHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutUavHeight == null) {
        break missingId;
      }

      id = R.id.layoutUavState;
      ConstraintLayout layoutUavState = ViewBindings.findChildViewById(rootView, id);
      if (layoutUavState == null) {
        break missingId;
      }

      id = R.id.layoutUavState2;
      // Both state containers are required. If layoutUavState is found but layoutUavState2 is not,
      // the exception names layoutUavState2 and none of the IDs after it are checked.
      ConstraintLayout layoutUavState2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutUavState2 == null) {
        break missingId;
      }

      id = R.id.layoutUavTanSpeed;
      LinearLayout layoutUavTanSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutUavTanSpeed == null) {
        break missingId;
      }

      id = R.id.layoutUavVoltage;
      LinearLayout layoutUavVoltage = ViewBindings.findChildViewById(rootView, id);
      if (layoutUavVoltage == null) {
        break missingId;
      }

      id = R.id.layoutUcloudSync;
      LinearLayout layoutUcloudSync = ViewBindings.findChildViewById(rootView, id);
      if (layoutUcloudSync == null) {
        break missingId;
      }

      id = R.id.layoutUcloudTime;
      LinearLayout layoutUcloudTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutUcloudTime == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The map view is found like any other child; bind does not create or configure it.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself is cast. This runs only after every
      // lookup above succeeds. A root that is not a ConstraintLayout but lacks, say, mapView
      // reports the missing ID first; with all earlier IDs present, it fails here with a
      // ClassCastException.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.tvAltitude;
      TextView tvAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitude == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvBringFlyTime;
      TextView tvBringFlyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBringFlyTime == null) {
        break missingId;
      }

      id = R.id.tvBringFlyTimeShrink;
      TextView tvBringFlyTimeShrink = ViewBindings.findChildViewById(rootView, id);
      if (tvBringFlyTimeShrink == null) {
        break missingId;
      }

      id = R.id.tvBringFlyTimeTip;
      TextView tvBringFlyTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBringFlyTimeTip == null) {
        break missingId;
      }

      id = R.id.tvBringFlyTimeTipShrink;
      TextView tvBringFlyTimeTipShrink = ViewBindings.findChildViewById(rootView, id);
      if (tvBringFlyTimeTipShrink == null) {
        break missingId;
      }

      // The ID tv_countdown feeds the camel-case local tvCountdown.
      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvDistanceTip;
      TextView tvDistanceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTip == null) {
        break missingId;
      }

      id = R.id.tvEmergencyShutDown;
      // Declared ImageView to match the field, so the view under tvEmergencyShutDown must be an
      // ImageView despite its tv prefix. The same holds for tvQuickEnter and tvRestart below.
      ImageView tvEmergencyShutDown = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyShutDown == null) {
        break missingId;
      }

      id = R.id.tvExamMissionName;
      TextView tvExamMissionName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamMissionName == null) {
        break missingId;
      }

      id = R.id.tvExamMsg;
      TextView tvExamMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvExamMsg == null) {
        break missingId;
      }

      id = R.id.tvFieldName;
      TextView tvFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldName == null) {
        break missingId;
      }

      id = R.id.tvFlyGuidance;
      TextView tvFlyGuidance = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyGuidance == null) {
        break missingId;
      }

      id = R.id.tvGpsNum;
      TextView tvGpsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsNum == null) {
        break missingId;
      }

      id = R.id.tvGpsState;
      TextView tvGpsState = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsState == null) {
        break missingId;
      }

      id = R.id.tvHeadingDev;
      TextView tvHeadingDev = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingDev == null) {
        break missingId;
      }

      id = R.id.tvHeightDev;
      TextView tvHeightDev = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightDev == null) {
        break missingId;
      }

      id = R.id.tvHorizontalDev;
      TextView tvHorizontalDev = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalDev == null) {
        break missingId;
      }

      id = R.id.tvQuickEnter;
      ImageView tvQuickEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickEnter == null) {
        break missingId;
      }

      id = R.id.tvRestart;
      ImageView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      // The three signal IDs use snake case; the locals and fields drop the underscores.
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

      id = R.id.tv_signal_msg_uav_state_addition;
      TextView tvSignalMsgUavStateAddition = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalMsgUavStateAddition == null) {
        break missingId;
      }

      id = R.id.tvStartPractice;
      TextView tvStartPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPractice == null) {
        break missingId;
      }

      id = R.id.tvStudentLicense;
      TextView tvStudentLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentLicense == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tvTypeSwitch;
      TextView tvTypeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeSwitch == null) {
        break missingId;
      }

      id = R.id.tvUavAngleSpeed;
      TextView tvUavAngleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvUavAngleSpeed == null) {
        break missingId;
      }

      id = R.id.tvUavGroundSpeed;
      TextView tvUavGroundSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvUavGroundSpeed == null) {
        break missingId;
      }

      id = R.id.tvUavGroundSpeedTitle;
      // Title and plain views are looked up separately, so the layout must hold both
      // tvUavGroundSpeed and tvUavGroundSpeedTitle.
      TextView tvUavGroundSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUavGroundSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tvUavHeading;
      TextView tvUavHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvUavHeading == null) {
        break missingId;
      }

      id = R.id.tvUavHeight;
      TextView tvUavHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUavHeight == null) {
        break missingId;
      }

      id = R.id.tvUavHeightTitle;
      TextView tvUavHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUavHeightTitle == null) {
        break missingId;
      }

      id = R.id.tvUavMode;
      TextView tvUavMode = ViewBindings.findChildViewById(rootView, id);
      if (tvUavMode == null) {
        break missingId;
      }

      id = R.id.tvUavName;
      TextView tvUavName = ViewBindings.findChildViewById(rootView, id);
      if (tvUavName == null) {
        break missingId;
      }

      id = R.id.tvUavTanSpeed;
      TextView tvUavTanSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvUavTanSpeed == null) {
        break missingId;
      }

      id = R.id.tvUavTanSpeedTitle;
      TextView tvUavTanSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUavTanSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tvUavVoltage;
      TextView tvUavVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvUavVoltage == null) {
        break missingId;
      }

      id = R.id.tvUcloudSyncTip;
      TextView tvUcloudSyncTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUcloudSyncTip == null) {
        break missingId;
      }

      id = R.id.tvUcloudSyncTip2;
      TextView tvUcloudSyncTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUcloudSyncTip2 == null) {
        break missingId;
      }

      id = R.id.tvUcloudSyncTipTotalTime;
      TextView tvUcloudSyncTipTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUcloudSyncTipTotalTime == null) {
        break missingId;
      }

      // The ID is R.id.tvUcouldTime, spelled with Ucould, unlike R.id.tvUcloudSyncTip above.
      id = R.id.tvUcouldTime;
      TextView tvUcouldTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUcouldTime == null) {
        break missingId;
      }

      id = R.id.tvUcouldTimeTotal;
      TextView tvUcouldTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvUcouldTimeTotal == null) {
        break missingId;
      }

      id = R.id.tvWarningTip;
      TextView tvWarningTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTip == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.uav3Action;
      ImageView uav3Action = ViewBindings.findChildViewById(rootView, id);
      if (uav3Action == null) {
        break missingId;
      }

      id = R.id.uav4Action;
      ImageView uav4Action = ViewBindings.findChildViewById(rootView, id);
      if (uav4Action == null) {
        break missingId;
      }

      id = R.id.uavAction;
      ImageView uavAction = ViewBindings.findChildViewById(rootView, id);
      if (uavAction == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means every required ID was found with its
      // declared type.
      id = R.id.uavActionSwitch;
      ImageView uavActionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (uavActionSwitch == null) {
        break missingId;
      }

      // Casts rootView again for the private root field. This cast cannot fail here because the
      // same cast already passed for parentView. The arguments follow the constructor's parameter
      // order exactly.
      return new ActivityBringFlyBinding((ConstraintLayout) rootView, clock, field3Action,
          field4Action, fieldAction, fieldActionSwitch, imgAdjustAngle, imgBack, imgEnd,
          imgFieldCalibration, imgLocation, imgReboot, imgReset, imgResetCoord, imgToFieldList,
          imgToUavList, ivAvatar, ivErrorInfo, ivField, ivLampInfo, ivOneKeyCircleFly,
          ivShowRtkInfo, ivUav, layoutAltitude, layoutBottom, layoutBringFlyTime,
          layoutBringFlyTimeShrink, layoutField, layoutHeadingDev, layoutHeightDev,
          layoutHorizontalDev, layoutLicenseAndStandard, layoutRightAction,
          layoutShrinkUavAndField, layoutTop, layoutUav, layoutUavAngleSpeed, layoutUavGroundSpeed,
          layoutUavHeading, layoutUavHeight, layoutUavState, layoutUavState2, layoutUavTanSpeed,
          layoutUavVoltage, layoutUcloudSync, layoutUcloudTime, mapView, parentView, tvAltitude,
          tvBattery, tvBringFlyTime, tvBringFlyTimeShrink, tvBringFlyTimeTip,
          tvBringFlyTimeTipShrink, tvCountdown, tvDistanceTip, tvEmergencyShutDown,
          tvExamMissionName, tvExamMsg, tvFieldName, tvFlyGuidance, tvGpsNum, tvGpsState,
          tvHeadingDev, tvHeightDev, tvHorizontalDev, tvQuickEnter, tvRestart, tvSignalLamp,
          tvSignalMsgUavState, tvSignalMsgUavStateAddition, tvStartPractice, tvStudentLicense,
          tvStudentName, tvSubjectName, tvTypeSwitch, tvUavAngleSpeed, tvUavGroundSpeed,
          tvUavGroundSpeedTitle, tvUavHeading, tvUavHeight, tvUavHeightTitle, tvUavMode,
          tvUavName, tvUavTanSpeed, tvUavTanSpeedTitle, tvUavVoltage, tvUcloudSyncTip,
          tvUcloudSyncTip2, tvUcloudSyncTipTotalTime, tvUcouldTime, tvUcouldTimeTotal, tvWarningTip,
          tvWeather, uav3Action, uav4Action, uavAction, uavActionSwitch);
    }
    // Reached only by a break, so id holds the first ID that could not be found. getResourceName
    // turns it into a string in package:type/entry form through rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, for example
    // one ending in id/tvBattery when that child is absent, rather than as a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
