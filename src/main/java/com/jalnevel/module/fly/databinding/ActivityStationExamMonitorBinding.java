/*
 * Binds the activity_station_exam_monitor layout to typed references so callers can reach its 55
 * child views without repeating lookups. An instance comes from one of the inflate overloads,
 * which inflate the layout and pass its root to bind, or from calling bind directly on a root the
 * caller already has. bind looks up each required id under that root in a fixed order. Only when
 * every lookup succeeds does it run the private constructor, which stores each reference in a
 * final field. A missing view aborts binding with a NullPointerException that names the first
 * absent id, so a returned instance never holds a null view.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.jalnevel.module.common.view.MultiAnchorView;
import com.jalnevel.module.fly.R;

/**
 * Each instance is tied to the single root it was built from; binding another inflated copy of the
 * layout produces a separate instance whose fields point at that copy's views.
 */
public final class ActivityStationExamMonitorBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to ConstraintLayout. getRoot returns it, and parentView
   * refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actMapTracksPrompt;

  @NonNull
  public final TextView actMapTracksSeekTime;

  /**
   * Declared as SeekBar, so the layout must put a SeekBar or a subclass under this id. A view of
   * another class makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SeekBar actMapTracksSeekbar;

  @NonNull
  public final ConstraintLayout actMapTracksSeekbarLayout;

  @NonNull
  public final ImageView actMapTracksStartOrStop;

  @NonNull
  public final TextView actMapTracksTotalTime;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgTask;

  @NonNull
  public final LinearLayout layoutAltitude;

  @NonNull
  public final LinearLayout layoutCoach;

  @NonNull
  public final LinearLayout layoutMistakeInfo;

  @NonNull
  public final LinearLayout layoutRealLoc;

  @NonNull
  public final LinearLayout layoutStudent;

  /**
   * Typed as NestedScrollView rather than a plain layout. Swapping the container class in the
   * layout XML means changing this field's type, or bind's typed assignment fails.
   */
  @NonNull
  public final NestedScrollView layoutTaskInfo;

  @NonNull
  public final LinearLayout layoutTop;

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

  @NonNull
  public final LinearLayout layoutUavVoltage;

  /**
   * Found by id like the other views. This class only stores the reference and calls none of its
   * methods, so any setup the map needs is left to the code that uses this binding.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Must be this exact class or a subclass in the layout. bind assigns the lookup result to this
   * type, so any other class under the id fails with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final MultiAnchorView multiAnchorView;

  /**
   * This is not a separate child view. bind gives it the root itself, so parentView and getRoot()
   * are the same ConstraintLayout, and changing layout properties through either one affects the
   * same view.
   */
  @NonNull
  public final ConstraintLayout parentView;

  /**
   * Only the reference is stored. No adapter or layout manager is attached here, so whatever the
   * list shows is configured by the binding's user.
   */
  @NonNull
  public final RecyclerView recyclerStep;

  @NonNull
  public final TextView titleExamResult;

  @NonNull
  public final TextView titleLicenseType;

  @NonNull
  public final TextView titleMistake;

  @NonNull
  public final TextView titleTaskInfo;

  @NonNull
  public final TextView tvAltitude;

  @NonNull
  public final TextView tvCoach;

  @NonNull
  public final TextView tvCoachTitle;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDroneName;

  @NonNull
  public final TextView tvDroneSe;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvExamResult;

  @NonNull
  public final TextView tvJudgeTip;

  @NonNull
  public final TextView tvLngLat;

  @NonNull
  public final TextView tvMistakeInfo;

  @NonNull
  public final TextView tvSignalLamp;

  @NonNull
  public final TextView tvSignalMsgUavState;

  @NonNull
  public final TextView tvSignalMsgUavStateAddition;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvStudentNameTitle;

  @NonNull
  public final TextView tvSubmitScore;

  @NonNull
  public final TextView tvTaskInfo;

  @NonNull
  public final TextView tvUavAngleSpeed;

  @NonNull
  public final TextView tvUavGroundSpeed;

  @NonNull
  public final TextView tvUavGroundSpeedTitle;

  @NonNull
  public final TextView tvUavHeading;

  @NonNull
  public final TextView tvUavHeight;

  @NonNull
  public final TextView tvUavHeightTitle;

  @NonNull
  public final TextView tvUavVoltage;

  /**
   * Private, so bind is the only way to build an instance. Parameters follow the field order, and
   * each one is stored as given with no checks, because bind has already confirmed every view is
   * non-null.
   */
  private ActivityStationExamMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actMapTracksPrompt, @NonNull TextView actMapTracksSeekTime,
      @NonNull SeekBar actMapTracksSeekbar, @NonNull ConstraintLayout actMapTracksSeekbarLayout,
      @NonNull ImageView actMapTracksStartOrStop, @NonNull TextView actMapTracksTotalTime,
      @NonNull ImageView imgBack, @NonNull ImageView imgTask, @NonNull LinearLayout layoutAltitude,
      @NonNull LinearLayout layoutCoach, @NonNull LinearLayout layoutMistakeInfo,
      @NonNull LinearLayout layoutRealLoc, @NonNull LinearLayout layoutStudent,
      @NonNull NestedScrollView layoutTaskInfo, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayout layoutUavAngleSpeed, @NonNull LinearLayout layoutUavGroundSpeed,
      @NonNull LinearLayout layoutUavHeading, @NonNull LinearLayout layoutUavHeight,
      @NonNull ConstraintLayout layoutUavState, @NonNull LinearLayout layoutUavVoltage,
      @NonNull MapView mapView, @NonNull MultiAnchorView multiAnchorView,
      @NonNull ConstraintLayout parentView, @NonNull RecyclerView recyclerStep,
      @NonNull TextView titleExamResult, @NonNull TextView titleLicenseType,
      @NonNull TextView titleMistake, @NonNull TextView titleTaskInfo, @NonNull TextView tvAltitude,
      @NonNull TextView tvCoach, @NonNull TextView tvCoachTitle, @NonNull TextView tvCountdown,
      @NonNull TextView tvDroneName, @NonNull TextView tvDroneSe, @NonNull TextView tvEndTime,
      @NonNull TextView tvExamResult, @NonNull TextView tvJudgeTip, @NonNull TextView tvLngLat,
      @NonNull TextView tvMistakeInfo, @NonNull TextView tvSignalLamp,
      @NonNull TextView tvSignalMsgUavState, @NonNull TextView tvSignalMsgUavStateAddition,
      @NonNull TextView tvStartTime, @NonNull TextView tvStudentName,
      @NonNull TextView tvStudentNameTitle, @NonNull TextView tvSubmitScore,
      @NonNull TextView tvTaskInfo, @NonNull TextView tvUavAngleSpeed,
      @NonNull TextView tvUavGroundSpeed, @NonNull TextView tvUavGroundSpeedTitle,
      @NonNull TextView tvUavHeading, @NonNull TextView tvUavHeight,
      @NonNull TextView tvUavHeightTitle, @NonNull TextView tvUavVoltage) {
    this.rootView = rootView;
    this.actMapTracksPrompt = actMapTracksPrompt;
    this.actMapTracksSeekTime = actMapTracksSeekTime;
    this.actMapTracksSeekbar = actMapTracksSeekbar;
    this.actMapTracksSeekbarLayout = actMapTracksSeekbarLayout;
    this.actMapTracksStartOrStop = actMapTracksStartOrStop;
    this.actMapTracksTotalTime = actMapTracksTotalTime;
    this.imgBack = imgBack;
    this.imgTask = imgTask;
    this.layoutAltitude = layoutAltitude;
    this.layoutCoach = layoutCoach;
    this.layoutMistakeInfo = layoutMistakeInfo;
    this.layoutRealLoc = layoutRealLoc;
    this.layoutStudent = layoutStudent;
    this.layoutTaskInfo = layoutTaskInfo;
    this.layoutTop = layoutTop;
    this.layoutUavAngleSpeed = layoutUavAngleSpeed;
    this.layoutUavGroundSpeed = layoutUavGroundSpeed;
    this.layoutUavHeading = layoutUavHeading;
    this.layoutUavHeight = layoutUavHeight;
    this.layoutUavState = layoutUavState;
    this.layoutUavVoltage = layoutUavVoltage;
    this.mapView = mapView;
    this.multiAnchorView = multiAnchorView;
    this.parentView = parentView;
    this.recyclerStep = recyclerStep;
    this.titleExamResult = titleExamResult;
    this.titleLicenseType = titleLicenseType;
    this.titleMistake = titleMistake;
    this.titleTaskInfo = titleTaskInfo;
    this.tvAltitude = tvAltitude;
    this.tvCoach = tvCoach;
    this.tvCoachTitle = tvCoachTitle;
    this.tvCountdown = tvCountdown;
    this.tvDroneName = tvDroneName;
    this.tvDroneSe = tvDroneSe;
    this.tvEndTime = tvEndTime;
    this.tvExamResult = tvExamResult;
    this.tvJudgeTip = tvJudgeTip;
    this.tvLngLat = tvLngLat;
    this.tvMistakeInfo = tvMistakeInfo;
    this.tvSignalLamp = tvSignalLamp;
    this.tvSignalMsgUavState = tvSignalMsgUavState;
    this.tvSignalMsgUavStateAddition = tvSignalMsgUavStateAddition;
    this.tvStartTime = tvStartTime;
    this.tvStudentName = tvStudentName;
    this.tvStudentNameTitle = tvStudentNameTitle;
    this.tvSubmitScore = tvSubmitScore;
    this.tvTaskInfo = tvTaskInfo;
    this.tvUavAngleSpeed = tvUavAngleSpeed;
    this.tvUavGroundSpeed = tvUavGroundSpeed;
    this.tvUavGroundSpeedTitle = tvUavGroundSpeedTitle;
    this.tvUavHeading = tvUavHeading;
    this.tvUavHeight = tvUavHeight;
    this.tvUavHeightTitle = tvUavHeightTitle;
    this.tvUavVoltage = tvUavVoltage;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can pass it to
   * setContentView or use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationExamMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. No parent supplies LayoutParams for
    // the root, and the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationExamMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. With attachment,
    // LayoutInflater.inflate returns the parent rather than the layout's root, and bind needs the
    // layout's root. Passing parent still lets the inflater build LayoutParams that suit it.
    View root = inflater.inflate(R.layout.activity_station_exam_monitor, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The root is added before bind runs, so if a view is missing, the exception comes
    // after the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path: both overloads end here, so the checks in bind apply
    // however the root was produced.
    return bind(root);
  }

  /**
   * Accepts any root, inflated here or elsewhere, as long as it is a ConstraintLayout with every
   * required id among its descendants.
   */
  @NonNull
  public static ActivityStationExamMonitorBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. Each step writes it before the lookup, so when a
    // break leaves the block it still names the view that was not found.
    int id;
    // The labeled block works as a single failure exit. Any failed lookup breaks out to the error
    // path after the block, while full success returns from inside it, so code past the block runs
    // only on failure. Lookups stop at the first null: if imgBack and tvAltitude were both absent,
    // id would hold R.id.imgBack and only that one would be reported.
    missingId: {
      id = R.id.actMapTracksPrompt;
      // findChildViewById searches the root's descendants for the id and returns null when nothing
      // matches. The result is assigned to the declared type, so a view of another class under
      // this id fails with ClassCastException rather than reaching the missing-view error.
      TextView actMapTracksPrompt = ViewBindings.findChildViewById(rootView, id);
      if (actMapTracksPrompt == null) {
        break missingId;
      }

      id = R.id.actMapTracksSeekTime;
      TextView actMapTracksSeekTime = ViewBindings.findChildViewById(rootView, id);
      if (actMapTracksSeekTime == null) {
        break missingId;
      }

      id = R.id.actMapTracksSeekbar;
      SeekBar actMapTracksSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (actMapTracksSeekbar == null) {
        break missingId;
      }

      id = R.id.actMapTracksSeekbarLayout;
      ConstraintLayout actMapTracksSeekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actMapTracksSeekbarLayout == null) {
        break missingId;
      }

      id = R.id.actMapTracksStartOrStop;
      ImageView actMapTracksStartOrStop = ViewBindings.findChildViewById(rootView, id);
      if (actMapTracksStartOrStop == null) {
        break missingId;
      }

      id = R.id.actMapTracksTotalTime;
      TextView actMapTracksTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (actMapTracksTotalTime == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgTask;
      ImageView imgTask = ViewBindings.findChildViewById(rootView, id);
      if (imgTask == null) {
        break missingId;
      }

      id = R.id.layoutAltitude;
      LinearLayout layoutAltitude = ViewBindings.findChildViewById(rootView, id);
      if (layoutAltitude == null) {
        break missingId;
      }

      id = R.id.layoutCoach;
      LinearLayout layoutCoach = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoach == null) {
        break missingId;
      }

      id = R.id.layoutMistakeInfo;
      LinearLayout layoutMistakeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMistakeInfo == null) {
        break missingId;
      }

      id = R.id.layoutRealLoc;
      LinearLayout layoutRealLoc = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealLoc == null) {
        break missingId;
      }

      id = R.id.layoutStudent;
      LinearLayout layoutStudent = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudent == null) {
        break missingId;
      }

      id = R.id.layoutTaskInfo;
      NestedScrollView layoutTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskInfo == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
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

      id = R.id.multiAnchorView;
      MultiAnchorView multiAnchorView = ViewBindings.findChildViewById(rootView, id);
      if (multiAnchorView == null) {
        break missingId;
      }

      // parentView is the root itself, not a lookup, so it has no id step and cannot fail the null
      // check. The cast throws ClassCastException if the root is not a ConstraintLayout, and it
      // runs only after the 23 lookups above have all succeeded.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.recyclerStep;
      RecyclerView recyclerStep = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStep == null) {
        break missingId;
      }

      id = R.id.titleExamResult;
      TextView titleExamResult = ViewBindings.findChildViewById(rootView, id);
      if (titleExamResult == null) {
        break missingId;
      }

      id = R.id.titleLicenseType;
      TextView titleLicenseType = ViewBindings.findChildViewById(rootView, id);
      if (titleLicenseType == null) {
        break missingId;
      }

      id = R.id.titleMistake;
      TextView titleMistake = ViewBindings.findChildViewById(rootView, id);
      if (titleMistake == null) {
        break missingId;
      }

      id = R.id.titleTaskInfo;
      TextView titleTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleTaskInfo == null) {
        break missingId;
      }

      id = R.id.tvAltitude;
      TextView tvAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitude == null) {
        break missingId;
      }

      // This id is written in snake_case (tv_coach) while the field is camelCase, so search the
      // layout for the snake_case name. The same holds for tv_countdown here and for the tv_signal
      // ids further down.
      id = R.id.tv_coach;
      TextView tvCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvCoach == null) {
        break missingId;
      }

      id = R.id.tvCoachTitle;
      TextView tvCoachTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachTitle == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvDroneName;
      TextView tvDroneName = ViewBindings.findChildViewById(rootView, id);
      if (tvDroneName == null) {
        break missingId;
      }

      id = R.id.tvDroneSe;
      TextView tvDroneSe = ViewBindings.findChildViewById(rootView, id);
      if (tvDroneSe == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvExamResult;
      TextView tvExamResult = ViewBindings.findChildViewById(rootView, id);
      if (tvExamResult == null) {
        break missingId;
      }

      id = R.id.tvJudgeTip;
      TextView tvJudgeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvJudgeTip == null) {
        break missingId;
      }

      id = R.id.tvLngLat;
      TextView tvLngLat = ViewBindings.findChildViewById(rootView, id);
      if (tvLngLat == null) {
        break missingId;
      }

      id = R.id.tvMistakeInfo;
      TextView tvMistakeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMistakeInfo == null) {
        break missingId;
      }

      // These three snake_case ids map to camelCase fields. Renaming an id in the layout removes
      // the matching R.id constant, so this line stops compiling until it is updated too.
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

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tvStudentNameTitle;
      TextView tvStudentNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNameTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmitScore;
      TextView tvSubmitScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitScore == null) {
        break missingId;
      }

      id = R.id.tvTaskInfo;
      TextView tvTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskInfo == null) {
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

      id = R.id.tvUavVoltage;
      TextView tvUavVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvUavVoltage == null) {
        break missingId;
      }

      // Reached only when all 54 lookups have returned views. The root is cast to ConstraintLayout
      // again for the rootView argument; that cast already succeeded once for parentView.
      // Arguments must stay in the constructor's parameter order, because many share the type
      // TextView and a swap would still compile.
      return new ActivityStationExamMonitorBinding((ConstraintLayout) rootView, actMapTracksPrompt,
          actMapTracksSeekTime, actMapTracksSeekbar, actMapTracksSeekbarLayout,
          actMapTracksStartOrStop, actMapTracksTotalTime, imgBack, imgTask, layoutAltitude,
          layoutCoach, layoutMistakeInfo, layoutRealLoc, layoutStudent, layoutTaskInfo, layoutTop,
          layoutUavAngleSpeed, layoutUavGroundSpeed, layoutUavHeading, layoutUavHeight,
          layoutUavState, layoutUavVoltage, mapView, multiAnchorView, parentView, recyclerStep,
          titleExamResult, titleLicenseType, titleMistake, titleTaskInfo, tvAltitude, tvCoach,
          tvCoachTitle, tvCountdown, tvDroneName, tvDroneSe, tvEndTime, tvExamResult, tvJudgeTip,
          tvLngLat, tvMistakeInfo, tvSignalLamp, tvSignalMsgUavState,
          tvSignalMsgUavStateAddition, tvStartTime, tvStudentName, tvStudentNameTitle,
          tvSubmitScore, tvTaskInfo, tvUavAngleSpeed, tvUavGroundSpeed, tvUavGroundSpeedTitle,
          tvUavHeading, tvUavHeight, tvUavHeightTitle, tvUavVoltage);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing
    // tvUavVoltage in this module reports "com.jalnevel.module.fly:id/tvUavVoltage". An id that is not
    // in the resources makes this line throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked and not caught here, so it propagates to whoever called bind or inflate, and no
    // binding is returned. The message is the fixed prefix followed by the name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
