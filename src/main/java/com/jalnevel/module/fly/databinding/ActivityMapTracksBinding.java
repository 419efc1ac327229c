/*
 * Binds the views of the activity_map_tracks layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and may add it to a
 * parent, then calls bind. bind finds each required child by id and hands all of them to the
 * private constructor. It stops at the first id it cannot find and throws a NullPointerException
 * naming that id, so a returned binding always has every field filled. All fields are final and
 * set once in the constructor, and the class holds no other state.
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
import com.jalnevel.module.fly.view.RotateTextView;

/**
 * Holds one reference per required view of the layout plus the root; the only way to get an
 * instance is through bind, either directly or through an inflate overload.
 */
public final class ActivityMapTracksBinding implements ViewBinding {
  /**
   * The inflated root, kept private and handed out only through getRoot; bind casts the given view
   * to ConstraintLayout, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final ImageView actMapTracksStartOrStop;

  @NonNull
  public final TextView actMapTracksTotalTime;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout layoutCoach;

  @NonNull
  public final NestedScrollView layoutExamMsg;

  @NonNull
  public final NestedScrollView layoutRightInfo;

  @NonNull
  public final LinearLayout layoutSeekTip;

  @NonNull
  public final LinearLayout layoutStudent;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Only the reference to this MapView is stored here; this class makes no calls on the map.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Typed as the project's own MultiAnchorView, so the view under this id must be that class or a
   * subclass, or bind fails with a ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final MultiAnchorView multiAnchorView;

  @NonNull
  public final RecyclerView recyclerStep;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView titleLicenseType;

  @NonNull
  public final TextView tvAlt;

  @NonNull
  public final TextView tvAngularSpeed;

  @NonNull
  public final TextView tvCoach;

  @NonNull
  public final TextView tvCoachTitle;

  @NonNull
  public final TextView tvDianya;

  @NonNull
  public final TextView tvDrone;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvExamMsg;

  @NonNull
  public final TextView tvFieldName;

  @NonNull
  public final TextView tvGaodu;

  @NonNull
  public final TextView tvGpsStar;

  @NonNull
  public final TextView tvGpsType;

  @NonNull
  public final TextView tvGroundSpeed;

  @NonNull
  public final TextView tvHaiba;

  @NonNull
  public final TextView tvHangxiang;

  @NonNull
  public final TextView tvHangxiangTopForPractice;

  @NonNull
  public final TextView tvLat;

  @NonNull
  public final TextView tvLon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  /**
   * Unlike the neighbouring text fields this one is a RotateTextView; a plain TextView under the
   * tvScore id would make bind throw a ClassCastException.
   */
  @NonNull
  public final RotateTextView tvScore;

  @NonNull
  public final TextView tvSeekTip;

  @NonNull
  public final TextView tvSeekTipTime;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvStartAiScore;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTanSpeed;

  @NonNull
  public final TextView tvTypeJk;

  @NonNull
  public final TextView tvUavOfflineUnusual;

  @NonNull
  public final TextView tvWeizhi;

  /**
   * Private, so only bind constructs instances, and bind passes views only after checking each is
   * non-null; arguments must arrive in parameter order, since many share the TextView type and a
   * swapped pair would still compile.
   */
  private ActivityMapTracksBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actMapTracksPrompt, @NonNull TextView actMapTracksSeekTime,
      @NonNull SeekBar actMapTracksSeekbar, @NonNull ConstraintLayout actMapTracksSeekbarLayout,
      @NonNull RelativeLayout actMapTracksSpinnerLayout,
      @NonNull ImageView actMapTracksStartOrStop, @NonNull TextView actMapTracksTotalTime,
      @NonNull ImageView imgBack, @NonNull ImageView imgRight, @NonNull LinearLayout layoutCoach,
      @NonNull NestedScrollView layoutExamMsg, @NonNull NestedScrollView layoutRightInfo,
      @NonNull LinearLayout layoutSeekTip, @NonNull LinearLayout layoutStudent,
      @NonNull LinearLayout layoutTop, @NonNull MapView mapView,
      @NonNull MultiAnchorView multiAnchorView, @NonNull RecyclerView recyclerStep,
      @NonNull Spinner spinner, @NonNull TextView titleLicenseType, @NonNull TextView tvAlt,
      @NonNull TextView tvAngularSpeed, @NonNull TextView tvCoach, @NonNull TextView tvCoachTitle,
      @NonNull TextView tvDianya, @NonNull TextView tvDrone, @NonNull TextView tvEndTime,
      @NonNull TextView tvExamMsg, @NonNull TextView tvFieldName, @NonNull TextView tvGaodu,
      @NonNull TextView tvGpsStar, @NonNull TextView tvGpsType, @NonNull TextView tvGroundSpeed,
      @NonNull TextView tvHaiba, @NonNull TextView tvHangxiang,
      @NonNull TextView tvHangxiangTopForPractice, @NonNull TextView tvLat,
      @NonNull TextView tvLon, @NonNull TextView tvName, @NonNull TextView tvNameTitle,
      @NonNull RotateTextView tvScore, @NonNull TextView tvSeekTip,
      @NonNull TextView tvSeekTipTime, @NonNull TextView tvStandard,
      @NonNull TextView tvStartAiScore, @NonNull TextView tvStartTime,
      @NonNull TextView tvTanSpeed, @NonNull TextView tvTypeJk,
      @NonNull TextView tvUavOfflineUnusual, @NonNull TextView tvWeizhi) {
    // Plain stores only; no view is touched or configured while the binding is built.
    this.rootView = rootView;
    this.actMapTracksPrompt = actMapTracksPrompt;
    this.actMapTracksSeekTime = actMapTracksSeekTime;
    this.actMapTracksSeekbar = actMapTracksSeekbar;
    this.actMapTracksSeekbarLayout = actMapTracksSeekbarLayout;
    this.actMapTracksSpinnerLayout = actMapTracksSpinnerLayout;
    this.actMapTracksStartOrStop = actMapTracksStartOrStop;
    this.actMapTracksTotalTime = actMapTracksTotalTime;
    this.imgBack = imgBack;
    this.imgRight = imgRight;
    this.layoutCoach = layoutCoach;
    this.layoutExamMsg = layoutExamMsg;
    this.layoutRightInfo = layoutRightInfo;
    this.layoutSeekTip = layoutSeekTip;
    this.layoutStudent = layoutStudent;
    this.layoutTop = layoutTop;
    this.mapView = mapView;
    this.multiAnchorView = multiAnchorView;
    this.recyclerStep = recyclerStep;
    this.spinner = spinner;
    this.titleLicenseType = titleLicenseType;
    this.tvAlt = tvAlt;
    this.tvAngularSpeed = tvAngularSpeed;
    this.tvCoach = tvCoach;
    this.tvCoachTitle = tvCoachTitle;
    this.tvDianya = tvDianya;
    this.tvDrone = tvDrone;
    this.tvEndTime = tvEndTime;
    this.tvExamMsg = tvExamMsg;
    this.tvFieldName = tvFieldName;
    this.tvGaodu = tvGaodu;
    this.tvGpsStar = tvGpsStar;
    this.tvGpsType = tvGpsType;
    this.tvGroundSpeed = tvGroundSpeed;
    this.tvHaiba = tvHaiba;
    this.tvHangxiang = tvHangxiang;
    this.tvHangxiangTopForPractice = tvHangxiangTopForPractice;
    this.tvLat = tvLat;
    this.tvLon = tvLon;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvScore = tvScore;
    this.tvSeekTip = tvSeekTip;
    this.tvSeekTipTime = tvSeekTipTime;
    this.tvStandard = tvStandard;
    this.tvStartAiScore = tvStartAiScore;
    this.tvStartTime = tvStartTime;
    this.tvTanSpeed = tvTanSpeed;
    this.tvTypeJk = tvTypeJk;
    this.tvUavOfflineUnusual = tvUavOfflineUnusual;
    this.tvWeizhi = tvWeizhi;
  }

  /**
   * Returns the same view bind received, already typed as ConstraintLayout, which meets the
   * ViewBinding contract of exposing the layout's top view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout comes back detached and the caller decides where it
   * goes.
   */
  @NonNull
  public static ActivityMapTracksBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent LayoutInflater has no ViewGroup to build LayoutParams from, so the root
    // gets no params from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or parent.addView throws a
   * NullPointerException; when it is false, parent may be null and only affects inflation.
   */
  @NonNull
  public static ActivityMapTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when the caller asked to attach: passing parent still
    // lets the inflater build matching LayoutParams for the root, and this call returns the layout
    // root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_map_tracks, parent, false);
    if (attachToParent) {
      // Adding by hand after inflation keeps root as the view handed to bind; the view is added
      // before bind runs, so if a lookup then fails the root stays inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a ConstraintLayout whose descendants
   * hold every id below with a compatible class; each call returns a new binding and never null.
   */
  @NonNull
  public static ActivityMapTracksBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The labeled block is a single failure exit: every null lookup breaks out to the throw after
    // it, and only a full run reaches the return. Lookups run in a fixed order, so if tv_lat and
    // tv_lon were both missing, the message would name tv_lat because it is checked first.
    missingId: {
      id = R.id.actMapTracksPrompt;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches; its generic result is cast to the declared
      // type, so a match of the wrong class throws a ClassCastException instead of breaking out.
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

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.layoutCoach;
      LinearLayout layoutCoach = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoach == null) {
        break missingId;
      }

      id = R.id.layoutExamMsg;
      NestedScrollView layoutExamMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutExamMsg == null) {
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

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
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

      id = R.id.titleLicenseType;
      TextView titleLicenseType = ViewBindings.findChildViewById(rootView, id);
      if (titleLicenseType == null) {
        break missingId;
      }

      // From here some resource ids use snake_case while their fields use camelCase, e.g.
      // R.id.tv_alt is stored in tvAlt; renaming the id in the layout XML changes the R.id
      // constant this line depends on.
      id = R.id.tv_alt;
      TextView tvAlt = ViewBindings.findChildViewById(rootView, id);
      if (tvAlt == null) {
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

      id = R.id.tv_drone;
      TextView tvDrone = ViewBindings.findChildViewById(rootView, id);
      if (tvDrone == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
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

      id = R.id.tv_lon;
      TextView tvLon = ViewBindings.findChildViewById(rootView, id);
      if (tvLon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvScore;
      RotateTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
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

      id = R.id.tvStandard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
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

      id = R.id.tvTanSpeed;
      TextView tvTanSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvTanSpeed == null) {
        break missingId;
      }

      id = R.id.tv_type_jk;
      TextView tvTypeJk = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeJk == null) {
        break missingId;
      }

      id = R.id.tvUavOfflineUnusual;
      TextView tvUavOfflineUnusual = ViewBindings.findChildViewById(rootView, id);
      if (tvUavOfflineUnusual == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every id in the block resolved to a
      // non-null view of the expected class.
      id = R.id.tv_weizhi;
      TextView tvWeizhi = ViewBindings.findChildViewById(rootView, id);
      if (tvWeizhi == null) {
        break missingId;
      }

      // The cast of rootView is the only check on the root's type; the arguments must line up with
      // the constructor's parameter list exactly, one per field.
      return new ActivityMapTracksBinding((ConstraintLayout) rootView, actMapTracksPrompt,
          actMapTracksSeekTime, actMapTracksSeekbar, actMapTracksSeekbarLayout,
          actMapTracksSpinnerLayout, actMapTracksStartOrStop, actMapTracksTotalTime, imgBack,
          imgRight, layoutCoach, layoutExamMsg, layoutRightInfo, layoutSeekTip, layoutStudent,
          layoutTop, mapView, multiAnchorView, recyclerStep, spinner, titleLicenseType, tvAlt,
          tvAngularSpeed, tvCoach, tvCoachTitle, tvDianya, tvDrone, tvEndTime, tvExamMsg,
          tvFieldName, tvGaodu, tvGpsStar, tvGpsType, tvGroundSpeed, tvHaiba, tvHangxiang,
          tvHangxiangTopForPractice, tvLat, tvLon, tvName, tvNameTitle, tvScore, tvSeekTip,
          tvSeekTipTime, tvStandard, tvStartAiScore, tvStartTime, tvTanSpeed, tvTypeJk,
          tvUavOfflineUnusual, tvWeizhi);
    }
    // For an id named tv_alt, the message reads "Missing required view with ID:
    // com.jalnevel.module.fly:id/tv_alt".
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as an exception at bind time instead of as null fields later, so no
    // partly filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
