/*
 * Gives code typed access to the views of the activity_practice_monitor2 layout, so callers use
 * fields instead of repeated id lookups. Control starts in one of the inflate methods, which build
 * the view tree from the layout in the common module's R class and can attach it to a parent.
 * Either way the root goes to bind, which looks up each required id under that root in a fixed
 * order. Only when every lookup succeeds does bind call the private constructor, which stores each
 * view in a final field. getRoot then hands back the root for the caller to place or display.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.common.R;

/**
 * Implements ViewBinding, whose contract is getRoot. Every field is final and set once in the
 * constructor, so a binding always points at the view tree it was built from. Instances can be
 * made only through bind, directly or through inflate.
 */
public final class ActivityPracticeMonitor2Binding implements ViewBinding {
  /**
   * The top-level view of the bound tree, kept private and exposed through getRoot. bind casts the
   * root it receives into this field and into parentView, so both hold the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The one view bound as a TextClock. If the layout declares another class under R.id.clock, the
   * assignment in bind fails.
   */
  @NonNull
  public final TextClock clock;

  /**
   * Bound as a plain View, so only View methods are available through this field. A view of any
   * class with this id satisfies the lookup.
   */
  @NonNull
  public final View dividerStandard;

  @NonNull
  public final View dividerUav;

  @NonNull
  public final ImageView imgAdjustAngle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEnd;

  @NonNull
  public final ImageView imgFieldCalibration;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgReboot;

  @NonNull
  public final ImageView imgReset;

  @NonNull
  public final ImageView imgResetCoord;

  /**
   * Typed as the common module's CircleImageView. The lookup in bind assigns to this type, so the
   * layout must declare that class, or a subclass, for R.id.ivAvatar.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Held as a LinearLayout. The element the layout declares under R.id.ivShowRtkInfo must be a
   * LinearLayout, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout ivShowRtkInfo;

  @NonNull
  public final ImageView ivStandard;

  /**
   * Typed as AppCompatImageView, like ivSwitchUav. The other image fields are held as platform
   * ImageView, so the AppCompat type is only needed where that class's own methods are called.
   */
  @NonNull
  public final AppCompatImageView ivSwitchStandard;

  @NonNull
  public final AppCompatImageView ivSwitchUav;

  @NonNull
  public final ImageView ivUav;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCountDown;

  @NonNull
  public final LinearLayout layoutDeduction;

  @NonNull
  public final LinearLayout layoutHeadingDev;

  @NonNull
  public final LinearLayout layoutHeightDev;

  @NonNull
  public final LinearLayout layoutHorizontalDev;

  @NonNull
  public final LinearLayout layoutRightAction;

  /**
   * One of the two ConstraintLayout children bound here, the other being layoutUav. The rest of
   * the containers are bound as LinearLayout.
   */
  @NonNull
  public final ConstraintLayout layoutStandard;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutUav;

  @NonNull
  public final LinearLayout layoutUavAngleSpeed;

  @NonNull
  public final LinearLayout layoutUavHeading;

  @NonNull
  public final LinearLayout layoutUavHeight;

  @NonNull
  public final LinearLayout layoutUavName;

  @NonNull
  public final LinearLayout layoutUavSpeed;

  @NonNull
  public final LinearLayout layoutUavVoltage;

  /**
   * A Mapbox MapView. The binding only stores the reference, so any lifecycle forwarding the map
   * needs is left to the code that owns this binding.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Not found by id. bind sets it to the root view itself, so parentView and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDeduction;

  @NonNull
  public final TextView tvExamMsg;

  @NonNull
  public final TextView tvField;

  @NonNull
  public final TextView tvFlyGuidance;

  @NonNull
  public final TextView tvFlyStandardEmpty;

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

  /**
   * Held as an ImageView and looked up under R.id.tvQuickEnter. tvRestart below is bound the same
   * way.
   */
  @NonNull
  public final ImageView tvQuickEnter;

  @NonNull
  public final ImageView tvRestart;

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
  public final TextView tvUavAngleSpeed;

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
  public final TextView tvUavSpeed;

  @NonNull
  public final TextView tvUavSpeedTitle;

  @NonNull
  public final TextView tvUavVoltage;

  /**
   * Bound to R.id.view as a plain View. Like the dividers, a view of any class with that id passes
   * the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Does no checks of its own and just stores each reference. Callers must pass only non-null
   * views, which bind guarantees by breaking out before reaching this call if any lookup returns
   * null.
   */
  private ActivityPracticeMonitor2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextClock clock, @NonNull View dividerStandard, @NonNull View dividerUav,
      @NonNull ImageView imgAdjustAngle, @NonNull ImageView imgBack, @NonNull ImageView imgEnd,
      @NonNull ImageView imgFieldCalibration, @NonNull ImageView imgLocation,
      @NonNull ImageView imgReboot, @NonNull ImageView imgReset, @NonNull ImageView imgResetCoord,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout ivShowRtkInfo,
      @NonNull ImageView ivStandard, @NonNull AppCompatImageView ivSwitchStandard,
      @NonNull AppCompatImageView ivSwitchUav, @NonNull ImageView ivUav,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutCountDown,
      @NonNull LinearLayout layoutDeduction, @NonNull LinearLayout layoutHeadingDev,
      @NonNull LinearLayout layoutHeightDev, @NonNull LinearLayout layoutHorizontalDev,
      @NonNull LinearLayout layoutRightAction, @NonNull ConstraintLayout layoutStandard,
      @NonNull LinearLayout layoutTop, @NonNull ConstraintLayout layoutUav,
      @NonNull LinearLayout layoutUavAngleSpeed, @NonNull LinearLayout layoutUavHeading,
      @NonNull LinearLayout layoutUavHeight, @NonNull LinearLayout layoutUavName,
      @NonNull LinearLayout layoutUavSpeed, @NonNull LinearLayout layoutUavVoltage,
      @NonNull MapView mapView, @NonNull ConstraintLayout parentView, @NonNull TextView tvCountdown,
      @NonNull TextView tvDeduction, @NonNull TextView tvExamMsg, @NonNull TextView tvField,
      @NonNull TextView tvFlyGuidance, @NonNull TextView tvFlyStandardEmpty,
      @NonNull TextView tvGpsNum, @NonNull TextView tvGpsState, @NonNull TextView tvHeadingDev,
      @NonNull TextView tvHeightDev, @NonNull TextView tvHorizontalDev,
      @NonNull ImageView tvQuickEnter, @NonNull ImageView tvRestart, @NonNull TextView tvSignalLamp,
      @NonNull TextView tvSignalMsgUavState, @NonNull TextView tvSignalMsgUavStateAddition,
      @NonNull TextView tvStartPractice, @NonNull TextView tvStudentLicense,
      @NonNull TextView tvStudentName, @NonNull TextView tvSubjectName,
      @NonNull TextView tvUavAngleSpeed, @NonNull TextView tvUavHeading,
      @NonNull TextView tvUavHeight, @NonNull TextView tvUavHeightTitle, @NonNull TextView tvUavMode,
      @NonNull TextView tvUavName, @NonNull TextView tvUavSpeed, @NonNull TextView tvUavSpeedTitle,
      @NonNull TextView tvUavVoltage, @NonNull View view) {
    // The parameters, these assignments and the argument list in bind share one order. Adding a
    // view means adding a field, a parameter, an assignment, a lookup and an argument, each in the
    // matching position, or views end up in the wrong fields.
    this.rootView = rootView;
    this.clock = clock;
    this.dividerStandard = dividerStandard;
    this.dividerUav = dividerUav;
    this.imgAdjustAngle = imgAdjustAngle;
    this.imgBack = imgBack;
    this.imgEnd = imgEnd;
    this.imgFieldCalibration = imgFieldCalibration;
    this.imgLocation = imgLocation;
    this.imgReboot = imgReboot;
    this.imgReset = imgReset;
    this.imgResetCoord = imgResetCoord;
    this.ivAvatar = ivAvatar;
    this.ivShowRtkInfo = ivShowRtkInfo;
    this.ivStandard = ivStandard;
    this.ivSwitchStandard = ivSwitchStandard;
    this.ivSwitchUav = ivSwitchUav;
    this.ivUav = ivUav;
    this.layoutBottom = layoutBottom;
    this.layoutCountDown = layoutCountDown;
    this.layoutDeduction = layoutDeduction;
    this.layoutHeadingDev = layoutHeadingDev;
    this.layoutHeightDev = layoutHeightDev;
    this.layoutHorizontalDev = layoutHorizontalDev;
    this.layoutRightAction = layoutRightAction;
    this.layoutStandard = layoutStandard;
    this.layoutTop = layoutTop;
    this.layoutUav = layoutUav;
    this.layoutUavAngleSpeed = layoutUavAngleSpeed;
    this.layoutUavHeading = layoutUavHeading;
    this.layoutUavHeight = layoutUavHeight;
    this.layoutUavName = layoutUavName;
    this.layoutUavSpeed = layoutUavSpeed;
    this.layoutUavVoltage = layoutUavVoltage;
    this.mapView = mapView;
    this.parentView = parentView;
    this.tvCountdown = tvCountdown;
    this.tvDeduction = tvDeduction;
    this.tvExamMsg = tvExamMsg;
    this.tvField = tvField;
    this.tvFlyGuidance = tvFlyGuidance;
    this.tvFlyStandardEmpty = tvFlyStandardEmpty;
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
    this.tvUavAngleSpeed = tvUavAngleSpeed;
    this.tvUavHeading = tvUavHeading;
    this.tvUavHeight = tvUavHeight;
    this.tvUavHeightTitle = tvUavHeightTitle;
    this.tvUavMode = tvUavMode;
    this.tvUavName = tvUavName;
    this.tvUavSpeed = tvUavSpeed;
    this.tvUavSpeedTitle = tvUavSpeedTitle;
    this.tvUavVoltage = tvUavVoltage;
    this.view = view;
  }

  /**
   * Returns the root stored by the constructor, typed as ConstraintLayout rather than View, so
   * callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, then binds. The caller must add the returned root
   * to a view hierarchy itself.
   */
  @NonNull
  public static ActivityPracticeMonitor2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null, or the
   * addView call throws a NullPointerException.
   */
  @NonNull
  public static ActivityPracticeMonitor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so LayoutInflater returns the layout's own root rather
    // than parent, and that root is what bind needs. A non-null parent still supplies layout
    // params for the root. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_practice_monitor2, parent, false);
    // The root is added as parent's last child. A root that already has a parent would make
    // addView throw, but a freshly inflated root has none.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the layout lacks a required id. By that point, when attachToParent
    // was true, the root has already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose subtree holds every required id. A root of another
   * type throws a ClassCastException at the parentView cast, if the lookups before it all succeed.
   * Lookups stop at the first id with no match, and that id is named in the thrown exception.
   */
  @NonNull
  public static ActivityPracticeMonitor2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break out of this labeled block skips the return at its end, so the throw after the block
    // runs only when a lookup found nothing. id still holds the id that lookup used.
    missingId: {
      id = R.id.clock;
      // findChildViewById returns null when no view under rootView has the id. Its result is cast
      // to the declared local type at this assignment, so a view with the right id but an
      // incompatible class throws a ClassCastException here instead of breaking out.
      TextClock clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.dividerStandard;
      View dividerStandard = ViewBindings.findChildViewById(rootView, id);
      if (dividerStandard == null) {
        break missingId;
      }

      id = R.id.dividerUav;
      View dividerUav = ViewBindings.findChildViewById(rootView, id);
      if (dividerUav == null) {
        break missingId;
      }

      id = R.id.imgAdjustAngle;
      ImageView imgAdjustAngle = ViewBindings.findChildViewById(rootView, id);
      if (imgAdjustAngle == null) {
        break missingId;
      }

      // Ids mix naming styles, with img_back here next to imgAdjustAngle above. Field names drop
      // the underscores, so to find a view in the layout, search by the R.id name used in the
      // lookup, not by the field name.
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

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivShowRtkInfo;
      LinearLayout ivShowRtkInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivShowRtkInfo == null) {
        break missingId;
      }

      id = R.id.ivStandard;
      ImageView ivStandard = ViewBindings.findChildViewById(rootView, id);
      if (ivStandard == null) {
        break missingId;
      }

      id = R.id.ivSwitchStandard;
      AppCompatImageView ivSwitchStandard = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchStandard == null) {
        break missingId;
      }

      id = R.id.ivSwitchUav;
      AppCompatImageView ivSwitchUav = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchUav == null) {
        break missingId;
      }

      id = R.id.ivUav;
      ImageView ivUav = ViewBindings.findChildViewById(rootView, id);
      if (ivUav == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutCountDown;
      LinearLayout layoutCountDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountDown == null) {
        break missingId;
      }

      id = R.id.layoutDeduction;
      LinearLayout layoutDeduction = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeduction == null) {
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

      id = R.id.layoutRightAction;
      LinearLayout layoutRightAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightAction == null) {
        break missingId;
      }

      id = R.id.layoutStandard;
      ConstraintLayout layoutStandard = ViewBindings.findChildViewById(rootView, id);
      if (layoutStandard == null) {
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

      id = R.id.layoutUavName;
      LinearLayout layoutUavName = ViewBindings.findChildViewById(rootView, id);
      if (layoutUavName == null) {
        break missingId;
      }

      id = R.id.layoutUavSpeed;
      LinearLayout layoutUavSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutUavSpeed == null) {
        break missingId;
      }

      id = R.id.layoutUavVoltage;
      LinearLayout layoutUavVoltage = ViewBindings.findChildViewById(rootView, id);
      if (layoutUavVoltage == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Takes the root itself, not a child, so no lookup or null check applies. Because the cast
      // sits after the mapView lookup, a root of the wrong type is reported only when every
      // earlier id was found. If an earlier id is missing, the missing-id exception comes first.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      // Lookups resume after the root cast. The order below follows the constructor's parameters,
      // so the first missing id in this sequence is the one reported.
      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvDeduction;
      TextView tvDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvDeduction == null) {
        break missingId;
      }

      id = R.id.tvExamMsg;
      TextView tvExamMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvExamMsg == null) {
        break missingId;
      }

      id = R.id.tvField;
      TextView tvField = ViewBindings.findChildViewById(rootView, id);
      if (tvField == null) {
        break missingId;
      }

      id = R.id.tvFlyGuidance;
      TextView tvFlyGuidance = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyGuidance == null) {
        break missingId;
      }

      id = R.id.tvFlyStandardEmpty;
      TextView tvFlyStandardEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyStandardEmpty == null) {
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

      // Another snake_case id. The field tvSignalLamp maps to R.id.tv_signal_lamp, and the two
      // lookups after this one use the same style.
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

      id = R.id.tvUavAngleSpeed;
      TextView tvUavAngleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvUavAngleSpeed == null) {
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

      id = R.id.tvUavSpeed;
      TextView tvUavSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvUavSpeed == null) {
        break missingId;
      }

      id = R.id.tvUavSpeedTitle;
      TextView tvUavSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUavSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tvUavVoltage;
      TextView tvUavVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvUavVoltage == null) {
        break missingId;
      }

      // The final lookup. Getting past this check means every required id was found and every
      // local is non-null.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Every argument here passed its null check, which matches the @NonNull fields. rootView is
      // cast again for the private root field, giving the same object already held in parentView.
      return new ActivityPracticeMonitor2Binding((ConstraintLayout) rootView, clock, dividerStandard,
          dividerUav, imgAdjustAngle, imgBack, imgEnd, imgFieldCalibration, imgLocation, imgReboot,
          imgReset, imgResetCoord, ivAvatar, ivShowRtkInfo, ivStandard, ivSwitchStandard,
          ivSwitchUav, ivUav, layoutBottom, layoutCountDown, layoutDeduction, layoutHeadingDev,
          layoutHeightDev, layoutHorizontalDev, layoutRightAction, layoutStandard, layoutTop,
          layoutUav, layoutUavAngleSpeed, layoutUavHeading, layoutUavHeight, layoutUavName,
          layoutUavSpeed, layoutUavVoltage, mapView, parentView, tvCountdown, tvDeduction, tvExamMsg,
          tvField, tvFlyGuidance, tvFlyStandardEmpty, tvGpsNum, tvGpsState, tvHeadingDev,
          tvHeightDev, tvHorizontalDev, tvQuickEnter, tvRestart, tvSignalLamp, tvSignalMsgUavState,
          tvSignalMsgUavStateAddition, tvStartPractice, tvStudentLicense, tvStudentName,
          tvSubjectName, tvUavAngleSpeed, tvUavHeading, tvUavHeight, tvUavHeightTitle, tvUavMode,
          tvUavName, tvUavSpeed, tvUavSpeedTitle, tvUavVoltage, view);
    }
    // id is the last one tried, so the message names exactly one view: the first missing in lookup
    // order. For example, if the layout has every id up to R.id.layoutUavVoltage but lacks
    // R.id.mapView, the message ends with mapView's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown, not returned as null, so callers of bind and inflate never receive a
    // partly filled binding. Any root attached to a parent by inflate stays attached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
