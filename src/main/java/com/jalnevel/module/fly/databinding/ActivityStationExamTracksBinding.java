/*
 * Holds direct references to the views of the activity_station_exam_tracks layout, so callers can
 * reach them without their own id lookups. Either inflate method builds the view tree from that
 * layout, can add it to a parent, and hands its root to bind. bind can also be called alone on a
 * tree inflated elsewhere. It looks up each required id under the root in a fixed order and throws
 * at the first one it cannot find; otherwise it passes every view to the private constructor,
 * which stores them in final fields. Once built, an instance never changes which views it refers
 * to.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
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
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Each instance is tied to one inflated tree, so inflating the layout again needs a new binding
 * rather than reuse of an old one. getRoot is the one ViewBinding method implemented here.
 */
public final class ActivityStationExamTracksBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the very view passed to bind and cast to
   * ConstraintLayout there, so the layout's top element must be a ConstraintLayout, or bind throws
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final. Because bind refuses to build an instance when any lookup returns
   * null, no field is null on a constructed binding. The NonNull marks rest on that check in bind,
   * not on any check in the constructor.
   */
  @NonNull
  public final TextView actMapTracksPrompt;

  @NonNull
  public final TextView actMapTracksSeekTime;

  @NonNull
  public final SeekBar actMapTracksSeekbar;

  @NonNull
  public final ConstraintLayout actMapTracksSeekbarLayout;

  @NonNull
  public final RelativeLayout actMapTracksSpinnerLayout;

  /**
   * Held as an ImageView with no listener attached by the binding, so any click handling for it
   * must be set by the code that uses the binding.
   */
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
  public final NestedScrollView layoutRightInfo;

  @NonNull
  public final LinearLayout layoutSeekTip;

  @NonNull
  public final LinearLayout layoutStudent;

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
  public final LinearLayout layoutUavName;

  @NonNull
  public final LinearLayout layoutUavSe;

  @NonNull
  public final ConstraintLayout layoutUavState;

  @NonNull
  public final LinearLayout layoutUavVoltage;

  /**
   * The binding only stores this reference and calls nothing on the map view. Any setup or
   * lifecycle calls the map needs are left to the code that holds the binding.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Looked up like the platform views, with the type checked only by the assignment in bind. A
   * view with this id that is not a MultiAnchorView therefore fails with ClassCastException, not
   * with the missing-view message.
   */
  @NonNull
  public final MultiAnchorView multiAnchorView;

  /**
   * Stored as found: bind sets neither an adapter nor a layout manager on it, so both must be
   * supplied by the caller before it shows anything.
   */
  @NonNull
  public final RecyclerView recyclerStep;

  /**
   * Bound from the id spinner. Only the view is held, so its adapter and selection handling belong
   * to whoever uses the binding.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView titleExamResult;

  @NonNull
  public final TextView titleLicenseType;

  @NonNull
  public final TextView titleMistake;

  @NonNull
  public final TextView titleTaskInfo;

  /**
   * Bound from the id tv_alt, not tvAlt. Several text fields, among them tvAlt, tvAngularSpeed,
   * tvCoach, tvDianya, tvGaodu and tvWeizhi, take camel-case names from underscore ids, so
   * searching the layout for the field name finds nothing.
   */
  @NonNull
  public final TextView tvAlt;

  /**
   * Bound from its own id tvAltitude, a different view from tvAlt. The two names differ only by a
   * suffix, so mixing them up writes to the other view without any error.
   */
  @NonNull
  public final TextView tvAltitude;

  @NonNull
  public final TextView tvAngularSpeed;

  @NonNull
  public final TextView tvCoach;

  @NonNull
  public final TextView tvCoachTitle;

  @NonNull
  public final TextView tvDianya;

  @NonNull
  public final TextView tvDroneName;

  @NonNull
  public final TextView tvDroneSe;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvExamResult;

  @NonNull
  public final TextView tvGaodu;

  @NonNull
  public final TextView tvGpsStar;

  @NonNull
  public final TextView tvGpsType;

  /**
   * Distinct from tvUavGroundSpeed, which has its own id and lookup. Both are required, and
   * setting one never changes the other.
   */
  @NonNull
  public final TextView tvGroundSpeed;

  @NonNull
  public final TextView tvHaiba;

  @NonNull
  public final TextView tvHangxiang;

  /**
   * Comes from the id tv_hangxiang_top_for_practice and is looked up right after tv_hangxiang.
   * Both are required, so a layout variant that drops either one fails bind.
   */
  @NonNull
  public final TextView tvHangxiangTopForPractice;

  @NonNull
  public final TextView tvLat;

  @NonNull
  public final TextView tvLngLat;

  @NonNull
  public final TextView tvLon;

  @NonNull
  public final TextView tvMistakeInfo;

  @NonNull
  public final TextView tvSeekTip;

  @NonNull
  public final TextView tvSeekTipTime;

  @NonNull
  public final TextView tvStartAiScore;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvStudentNameTitle;

  @NonNull
  public final TextView tvTanSpeed;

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
  public final TextView tvUavOfflineUnusual;

  @NonNull
  public final TextView tvUavVoltage;

  @NonNull
  public final TextView tvWeizhi;

  /**
   * Takes every view positionally and stores it unchanged. Most parameters share the type
   * TextView, so two swapped arguments in the call at the end of bind would still compile while
   * binding each field to the other's view. Adding a view means a new field, a new parameter here
   * and a matching argument in that call, all in the same position.
   */
  private ActivityStationExamTracksBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actMapTracksPrompt, @NonNull TextView actMapTracksSeekTime,
      @NonNull SeekBar actMapTracksSeekbar, @NonNull ConstraintLayout actMapTracksSeekbarLayout,
      @NonNull RelativeLayout actMapTracksSpinnerLayout, @NonNull ImageView actMapTracksStartOrStop,
      @NonNull TextView actMapTracksTotalTime, @NonNull ImageView imgBack,
      @NonNull ImageView imgTask, @NonNull LinearLayout layoutAltitude,
      @NonNull LinearLayout layoutCoach, @NonNull LinearLayout layoutMistakeInfo,
      @NonNull LinearLayout layoutRealLoc, @NonNull NestedScrollView layoutRightInfo,
      @NonNull LinearLayout layoutSeekTip, @NonNull LinearLayout layoutStudent,
      @NonNull NestedScrollView layoutTaskInfo, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayout layoutUavAngleSpeed, @NonNull LinearLayout layoutUavGroundSpeed,
      @NonNull LinearLayout layoutUavHeading, @NonNull LinearLayout layoutUavHeight,
      @NonNull LinearLayout layoutUavName, @NonNull LinearLayout layoutUavSe,
      @NonNull ConstraintLayout layoutUavState, @NonNull LinearLayout layoutUavVoltage,
      @NonNull MapView mapView, @NonNull MultiAnchorView multiAnchorView,
      @NonNull RecyclerView recyclerStep, @NonNull Spinner spinner,
      @NonNull TextView titleExamResult, @NonNull TextView titleLicenseType,
      @NonNull TextView titleMistake, @NonNull TextView titleTaskInfo, @NonNull TextView tvAlt,
      @NonNull TextView tvAltitude, @NonNull TextView tvAngularSpeed, @NonNull TextView tvCoach,
      @NonNull TextView tvCoachTitle, @NonNull TextView tvDianya, @NonNull TextView tvDroneName,
      @NonNull TextView tvDroneSe, @NonNull TextView tvEndTime, @NonNull TextView tvExamResult,
      @NonNull TextView tvGaodu, @NonNull TextView tvGpsStar, @NonNull TextView tvGpsType,
      @NonNull TextView tvGroundSpeed, @NonNull TextView tvHaiba, @NonNull TextView tvHangxiang,
      @NonNull TextView tvHangxiangTopForPractice, @NonNull TextView tvLat,
      @NonNull TextView tvLngLat, @NonNull TextView tvLon, @NonNull TextView tvMistakeInfo,
      @NonNull TextView tvSeekTip, @NonNull TextView tvSeekTipTime,
      @NonNull TextView tvStartAiScore, @NonNull TextView tvStartTime,
      @NonNull TextView tvStudentName, @NonNull TextView tvStudentNameTitle,
      @NonNull TextView tvTanSpeed, @NonNull TextView tvTaskInfo,
      @NonNull TextView tvUavAngleSpeed, @NonNull TextView tvUavGroundSpeed,
      @NonNull TextView tvUavGroundSpeedTitle, @NonNull TextView tvUavHeading,
      @NonNull TextView tvUavHeight, @NonNull TextView tvUavHeightTitle,
      @NonNull TextView tvUavOfflineUnusual, @NonNull TextView tvUavVoltage,
      @NonNull TextView tvWeizhi) {
    this.rootView = rootView;
    this.actMapTracksPrompt = actMapTracksPrompt;
    this.actMapTracksSeekTime = actMapTracksSeekTime;
    this.actMapTracksSeekbar = actMapTracksSeekbar;
    this.actMapTracksSeekbarLayout = actMapTracksSeekbarLayout;
    this.actMapTracksSpinnerLayout = actMapTracksSpinnerLayout;
    this.actMapTracksStartOrStop = actMapTracksStartOrStop;
    this.actMapTracksTotalTime = actMapTracksTotalTime;
    this.imgBack = imgBack;
    this.imgTask = imgTask;
    this.layoutAltitude = layoutAltitude;
    this.layoutCoach = layoutCoach;
    this.layoutMistakeInfo = layoutMistakeInfo;
    this.layoutRealLoc = layoutRealLoc;
    this.layoutRightInfo = layoutRightInfo;
    this.layoutSeekTip = layoutSeekTip;
    this.layoutStudent = layoutStudent;
    this.layoutTaskInfo = layoutTaskInfo;
    this.layoutTop = layoutTop;
    this.layoutUavAngleSpeed = layoutUavAngleSpeed;
    this.layoutUavGroundSpeed = layoutUavGroundSpeed;
    this.layoutUavHeading = layoutUavHeading;
    this.layoutUavHeight = layoutUavHeight;
    this.layoutUavName = layoutUavName;
    this.layoutUavSe = layoutUavSe;
    this.layoutUavState = layoutUavState;
    this.layoutUavVoltage = layoutUavVoltage;
    this.mapView = mapView;
    this.multiAnchorView = multiAnchorView;
    this.recyclerStep = recyclerStep;
    this.spinner = spinner;
    this.titleExamResult = titleExamResult;
    this.titleLicenseType = titleLicenseType;
    this.titleMistake = titleMistake;
    this.titleTaskInfo = titleTaskInfo;
    this.tvAlt = tvAlt;
    this.tvAltitude = tvAltitude;
    this.tvAngularSpeed = tvAngularSpeed;
    this.tvCoach = tvCoach;
    this.tvCoachTitle = tvCoachTitle;
    this.tvDianya = tvDianya;
    this.tvDroneName = tvDroneName;
    this.tvDroneSe = tvDroneSe;
    this.tvEndTime = tvEndTime;
    this.tvExamResult = tvExamResult;
    this.tvGaodu = tvGaodu;
    this.tvGpsStar = tvGpsStar;
    this.tvGpsType = tvGpsType;
    this.tvGroundSpeed = tvGroundSpeed;
    this.tvHaiba = tvHaiba;
    this.tvHangxiang = tvHangxiang;
    this.tvHangxiangTopForPractice = tvHangxiangTopForPractice;
    this.tvLat = tvLat;
    this.tvLngLat = tvLngLat;
    this.tvLon = tvLon;
    this.tvMistakeInfo = tvMistakeInfo;
    this.tvSeekTip = tvSeekTip;
    this.tvSeekTipTime = tvSeekTipTime;
    this.tvStartAiScore = tvStartAiScore;
    this.tvStartTime = tvStartTime;
    this.tvStudentName = tvStudentName;
    this.tvStudentNameTitle = tvStudentNameTitle;
    this.tvTanSpeed = tvTanSpeed;
    this.tvTaskInfo = tvTaskInfo;
    this.tvUavAngleSpeed = tvUavAngleSpeed;
    this.tvUavGroundSpeed = tvUavGroundSpeed;
    this.tvUavGroundSpeedTitle = tvUavGroundSpeedTitle;
    this.tvUavHeading = tvUavHeading;
    this.tvUavHeight = tvUavHeight;
    this.tvUavHeightTitle = tvUavHeightTitle;
    this.tvUavOfflineUnusual = tvUavOfflineUnusual;
    this.tvUavVoltage = tvUavVoltage;
    this.tvWeizhi = tvWeizhi;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so the caller gets the top of the
   * inflated tree itself. That makes it the view to pass to setContentView or to add to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates to the three-argument form with a null parent and false. With no parent,
   * LayoutInflater cannot resolve the layout_ attributes of the root element, so they are ignored
   * until the view is added to a container.
   */
  @NonNull
  public static ActivityStationExamTracksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout_ attributes become layout params of the parent's
   * type, but never lets the inflater attach it. A true attachToParent needs a non-null parent;
   * with null, the addView call throws NullPointerException.
   */
  @NonNull
  public static ActivityStationExamTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. With true, LayoutInflater returns
    // the parent instead, and bind would then search the parent's whole tree and cast the parent
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_station_exam_tracks, parent, false);
    if (attachToParent) {
      // Attachment happens before bind runs, so the root is already a child of parent when the
      // lookups start. bind searches only below the root, so the parent's other children do not
      // affect which views are found.
      parent.addView(root);
    }
    // The binding returned is whatever bind builds, and any missing view surfaces here as the
    // NullPointerException thrown at the end of bind.
    return bind(root);
  }

  /**
   * Checks a tree inflated from this layout and wraps it. ViewBindings.findChildViewById scans
   * rootView's children in order and returns the first match, so if an id occurs more than once,
   * the earliest child subtree wins and later duplicates are never bound. The search does not test
   * rootView itself, and a rootView that is not a ViewGroup finds nothing, so the first lookup
   * fails.
   */
  @NonNull
  public static ActivityStationExamTracksBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block stands in for a chain of nested ifs. break missingId skips every later
    // lookup and the constructor call and resumes at the error code after the block, while normal
    // completion leaves only through the return inside it.
    missingId: {
      // id is assigned before each lookup rather than after, so at the moment of a break it names
      // the view just searched for. Moving the assignment below the null check would report the
      // previous view's id instead.
      id = R.id.actMapTracksPrompt;
      // findChildViewById is generic in its return type, so the TextView here is an unchecked
      // cast. A view with this id of another class fails with ClassCastException at this
      // assignment, not with the missing-view message.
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

      id = R.id.actMapTracksSpinnerLayout;
      RelativeLayout actMapTracksSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (actMapTracksSpinnerLayout == null) {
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

      // For example, if a layout variant lacks layoutAltitude, the nine lookups before it succeed,
      // this one returns null, and bind throws with a message naming layoutAltitude. The lookups
      // from layoutCoach onward never run, so a second missing id is reported only after the first
      // is resolved.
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

      id = R.id.layoutRightInfo;
      NestedScrollView layoutRightInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightInfo == null) {
        break missingId;
      }

      id = R.id.layoutSeekTip;
      LinearLayout layoutSeekTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekTip == null) {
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

      id = R.id.layoutUavName;
      LinearLayout layoutUavName = ViewBindings.findChildViewById(rootView, id);
      if (layoutUavName == null) {
        break missingId;
      }

      id = R.id.layoutUavSe;
      LinearLayout layoutUavSe = ViewBindings.findChildViewById(rootView, id);
      if (layoutUavSe == null) {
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

      // The check is by assignability, so a subclass of MapView in the layout also passes; the
      // field type only promises MapView.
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

      id = R.id.recyclerStep;
      RecyclerView recyclerStep = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStep == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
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

      // From here the ids switch between camel case and underscore style. Each lookup must use the
      // id exactly as written in R, while the local variable and field keep the camel-case form.
      id = R.id.tv_alt;
      TextView tvAlt = ViewBindings.findChildViewById(rootView, id);
      if (tvAlt == null) {
        break missingId;
      }

      id = R.id.tvAltitude;
      TextView tvAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitude == null) {
        break missingId;
      }

      id = R.id.tv_angular_speed;
      TextView tvAngularSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAngularSpeed == null) {
        break missingId;
      }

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

      id = R.id.tv_dianya;
      TextView tvDianya = ViewBindings.findChildViewById(rootView, id);
      if (tvDianya == null) {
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

      id = R.id.tv_gaodu;
      TextView tvGaodu = ViewBindings.findChildViewById(rootView, id);
      if (tvGaodu == null) {
        break missingId;
      }

      id = R.id.tv_gps_star;
      TextView tvGpsStar = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsStar == null) {
        break missingId;
      }

      id = R.id.tv_gps_type;
      TextView tvGpsType = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsType == null) {
        break missingId;
      }

      id = R.id.tvGroundSpeed;
      TextView tvGroundSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundSpeed == null) {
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

      id = R.id.tv_hangxiang_top_for_practice;
      TextView tvHangxiangTopForPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvHangxiangTopForPractice == null) {
        break missingId;
      }

      id = R.id.tv_lat;
      TextView tvLat = ViewBindings.findChildViewById(rootView, id);
      if (tvLat == null) {
        break missingId;
      }

      id = R.id.tvLngLat;
      TextView tvLngLat = ViewBindings.findChildViewById(rootView, id);
      if (tvLngLat == null) {
        break missingId;
      }

      id = R.id.tv_lon;
      TextView tvLon = ViewBindings.findChildViewById(rootView, id);
      if (tvLon == null) {
        break missingId;
      }

      id = R.id.tvMistakeInfo;
      TextView tvMistakeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMistakeInfo == null) {
        break missingId;
      }

      id = R.id.tvSeekTip;
      TextView tvSeekTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekTip == null) {
        break missingId;
      }

      id = R.id.tvSeekTipTime;
      TextView tvSeekTipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekTipTime == null) {
        break missingId;
      }

      id = R.id.tvStartAiScore;
      TextView tvStartAiScore = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAiScore == null) {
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

      id = R.id.tvTanSpeed;
      TextView tvTanSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvTanSpeed == null) {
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

      id = R.id.tvUavOfflineUnusual;
      TextView tvUavOfflineUnusual = ViewBindings.findChildViewById(rootView, id);
      if (tvUavOfflineUnusual == null) {
        break missingId;
      }

      id = R.id.tvUavVoltage;
      TextView tvUavVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvUavVoltage == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every required view was found.
      id = R.id.tv_weizhi;
      TextView tvWeizhi = ViewBindings.findChildViewById(rootView, id);
      if (tvWeizhi == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed. The arguments follow the
      // constructor's parameter order exactly, one per field, and because rootView is the object
      // that was searched, getRoot and all the fields belong to the same tree.
      return new ActivityStationExamTracksBinding((ConstraintLayout) rootView, actMapTracksPrompt,
          actMapTracksSeekTime, actMapTracksSeekbar, actMapTracksSeekbarLayout,
          actMapTracksSpinnerLayout, actMapTracksStartOrStop, actMapTracksTotalTime, imgBack,
          imgTask, layoutAltitude, layoutCoach, layoutMistakeInfo, layoutRealLoc, layoutRightInfo,
          layoutSeekTip, layoutStudent, layoutTaskInfo, layoutTop, layoutUavAngleSpeed,
          layoutUavGroundSpeed, layoutUavHeading, layoutUavHeight, layoutUavName, layoutUavSe,
          layoutUavState, layoutUavVoltage, mapView, multiAnchorView, recyclerStep, spinner,
          titleExamResult, titleLicenseType, titleMistake, titleTaskInfo, tvAlt, tvAltitude,
          tvAngularSpeed, tvCoach, tvCoachTitle, tvDianya, tvDroneName, tvDroneSe, tvEndTime,
          tvExamResult, tvGaodu, tvGpsStar, tvGpsType, tvGroundSpeed, tvHaiba, tvHangxiang,
          tvHangxiangTopForPractice, tvLat, tvLngLat, tvLon, tvMistakeInfo, tvSeekTip,
          tvSeekTipTime, tvStartAiScore, tvStartTime, tvStudentName, tvStudentNameTitle,
          tvTanSpeed, tvTaskInfo, tvUavAngleSpeed, tvUavGroundSpeed, tvUavGroundSpeedTitle,
          tvUavHeading, tvUavHeight, tvUavHeightTitle, tvUavOfflineUnusual, tvUavVoltage,
          tvWeizhi);
    }
    // Reached only through a break, so id holds an id from R. getResourceName turns it into a
    // readable name of the form package:id/entry, for example ending in id/layoutCoach when
    // layoutCoach was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and inflate need no throws clause.
    // concat joins the fixed prefix and the resource name into one message, and no partial binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
