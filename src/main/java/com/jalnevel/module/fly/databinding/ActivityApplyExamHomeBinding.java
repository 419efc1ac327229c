/*
 * Gives typed access to the 29 views of the activity_apply_exam_home layout, whose root is a
 * NestedScrollView. The no-parent inflate delegates to the three-argument inflate. That method
 * inflates the layout, optionally adds it to a parent, and passes the root to bind. bind looks up
 * every id one after another and keeps the last id tried in a local, so the first missing view
 * ends the search. bind builds an instance only when all 29 are found, and the constructor's
 * parameter order must match the order of the arguments bind passes.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.fly.R;

/**
 * All view fields are public and final and are set once by the private constructor, so bind is the
 * single place where this object is created.
 */
public final class ActivityApplyExamHomeBinding implements ViewBinding {
  /**
   * Stays private and is exposed only through getRoot, which returns it as a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The act_register_exam_ fields are looked up first, because bind checks ids in alphabetical
   * order of their names, and those names sort first.
   */
  @NonNull
  public final TextView actRegisterExamAgreement;

  @NonNull
  public final CheckBox actRegisterExamCheckbox;

  /**
   * This binds the id act_register_exam_ikonw_layout as a LinearLayout, and bind returns null into
   * a LinearLayout variable here only if the lookup fails.
   */
  @NonNull
  public final LinearLayout actRegisterExamIkonwLayout;

  /**
   * This is a CircleImageView, a view type from the common module, so the layout must declare that
   * class for this id.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * The six title_ fields are all TextViews, checked by bind right after iv_avatar and before any
   * tv_ id.
   */
  @NonNull
  public final TextView titleBasicInfo;

  @NonNull
  public final TextView titleGroundStation;

  @NonNull
  public final TextView titleOutsidePractice;

  @NonNull
  public final TextView titleSimulator;

  @NonNull
  public final TextView titleStudyInfo;

  @NonNull
  public final TextView titleTheory;

  /**
   * The tv_ fields are all TextViews; bind checks them last, from tv_average_score_ground_station
   * through tv_title_exam_average_score.
   */
  @NonNull
  public final TextView tvAverageScoreGroundStation;

  @NonNull
  public final TextView tvAverageScoreOutsidePractice;

  @NonNull
  public final TextView tvAverageScoreSimulator;

  @NonNull
  public final TextView tvChapterFinishStatus;

  @NonNull
  public final TextView tvChapterFinishStatusOutsidePractice;

  @NonNull
  public final TextView tvChapterFinishStatusSimulator;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDriverType;

  @NonNull
  public final TextView tvExamTime;

  @NonNull
  public final TextView tvFlyDuration;

  @NonNull
  public final TextView tvGroundStationStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutsidePracticeStatus;

  @NonNull
  public final TextView tvSimulatorStatus;

  @NonNull
  public final TextView tvSimulatorStudyDuration;

  @NonNull
  public final TextView tvStudyChapter;

  @NonNull
  public final TextView tvStudyDuration;

  @NonNull
  public final TextView tvTheoryStatus;

  @NonNull
  public final TextView tvTitleExamAverageScore;

  /**
   * There are 30 parameters, the root first and then the 29 views in the same alphabetical order
   * bind uses. Adding a view means adding a field, a parameter here, an assignment below and a
   * lookup in bind, all in matching positions.
   */
  private ActivityApplyExamHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView actRegisterExamAgreement, @NonNull CheckBox actRegisterExamCheckbox,
      @NonNull LinearLayout actRegisterExamIkonwLayout, @NonNull CircleImageView ivAvatar,
      @NonNull TextView titleBasicInfo, @NonNull TextView titleGroundStation,
      @NonNull TextView titleOutsidePractice, @NonNull TextView titleSimulator,
      @NonNull TextView titleStudyInfo, @NonNull TextView titleTheory,
      @NonNull TextView tvAverageScoreGroundStation,
      @NonNull TextView tvAverageScoreOutsidePractice,
      @NonNull TextView tvAverageScoreSimulator, @NonNull TextView tvChapterFinishStatus,
      @NonNull TextView tvChapterFinishStatusOutsidePractice,
      @NonNull TextView tvChapterFinishStatusSimulator, @NonNull TextView tvConfirm,
      @NonNull TextView tvDriverType, @NonNull TextView tvExamTime, @NonNull TextView tvFlyDuration,
      @NonNull TextView tvGroundStationStatus, @NonNull TextView tvName,
      @NonNull TextView tvOutsidePracticeStatus, @NonNull TextView tvSimulatorStatus,
      @NonNull TextView tvSimulatorStudyDuration, @NonNull TextView tvStudyChapter,
      @NonNull TextView tvStudyDuration, @NonNull TextView tvTheoryStatus,
      @NonNull TextView tvTitleExamAverageScore) {
    // The assignments copy the parameters one to one; none of them is checked here, because bind
    // has already rejected any null view.
    this.rootView = rootView;
    this.actRegisterExamAgreement = actRegisterExamAgreement;
    this.actRegisterExamCheckbox = actRegisterExamCheckbox;
    this.actRegisterExamIkonwLayout = actRegisterExamIkonwLayout;
    this.ivAvatar = ivAvatar;
    this.titleBasicInfo = titleBasicInfo;
    this.titleGroundStation = titleGroundStation;
    this.titleOutsidePractice = titleOutsidePractice;
    this.titleSimulator = titleSimulator;
    this.titleStudyInfo = titleStudyInfo;
    this.titleTheory = titleTheory;
    this.tvAverageScoreGroundStation = tvAverageScoreGroundStation;
    this.tvAverageScoreOutsidePractice = tvAverageScoreOutsidePractice;
    this.tvAverageScoreSimulator = tvAverageScoreSimulator;
    this.tvChapterFinishStatus = tvChapterFinishStatus;
    this.tvChapterFinishStatusOutsidePractice = tvChapterFinishStatusOutsidePractice;
    this.tvChapterFinishStatusSimulator = tvChapterFinishStatusSimulator;
    this.tvConfirm = tvConfirm;
    this.tvDriverType = tvDriverType;
    this.tvExamTime = tvExamTime;
    this.tvFlyDuration = tvFlyDuration;
    this.tvGroundStationStatus = tvGroundStationStatus;
    this.tvName = tvName;
    this.tvOutsidePracticeStatus = tvOutsidePracticeStatus;
    this.tvSimulatorStatus = tvSimulatorStatus;
    this.tvSimulatorStudyDuration = tvSimulatorStudyDuration;
    this.tvStudyChapter = tvStudyChapter;
    this.tvStudyDuration = tvStudyDuration;
    this.tvTheoryStatus = tvTheoryStatus;
    this.tvTitleExamAverageScore = tvTitleExamAverageScore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyExamHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives a root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyExamHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the separate addView below is the only
    // place where attaching happens.
    View root = inflater.inflate(R.layout.activity_apply_exam_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    // The inflated root goes through the same lookup as a root inflated elsewhere and passed
    // straight to bind.
    return bind(root);
  }

  @NonNull
  public static ActivityApplyExamHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labelled block works as a single exit: any failed lookup breaks out to the throw below,
    // and only a full pass reaches the return.
    missingId: {
      // Each step first stores the id in id and then looks it up, so id always names the lookup in
      // progress when a break happens.
      id = R.id.act_register_exam_agreement;
      TextView actRegisterExamAgreement = ViewBindings.findChildViewById(rootView, id);
      if (actRegisterExamAgreement == null) {
        break missingId;
      }

      id = R.id.act_register_exam_checkbox;
      CheckBox actRegisterExamCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (actRegisterExamCheckbox == null) {
        break missingId;
      }

      id = R.id.act_register_exam_ikonw_layout;
      LinearLayout actRegisterExamIkonwLayout = ViewBindings.findChildViewById(rootView, id);
      if (actRegisterExamIkonwLayout == null) {
        break missingId;
      }

      // The lookup is typed by the variable it is assigned to, so a view under this id that is not
      // a CircleImageView fails at runtime with a cast error, not with the missing-view exception.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.title_basic_info;
      TextView titleBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleBasicInfo == null) {
        break missingId;
      }

      id = R.id.title_ground_station;
      TextView titleGroundStation = ViewBindings.findChildViewById(rootView, id);
      if (titleGroundStation == null) {
        break missingId;
      }

      id = R.id.title_outside_practice;
      TextView titleOutsidePractice = ViewBindings.findChildViewById(rootView, id);
      if (titleOutsidePractice == null) {
        break missingId;
      }

      id = R.id.title_simulator;
      TextView titleSimulator = ViewBindings.findChildViewById(rootView, id);
      if (titleSimulator == null) {
        break missingId;
      }

      id = R.id.title_study_info;
      TextView titleStudyInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleStudyInfo == null) {
        break missingId;
      }

      id = R.id.title_theory;
      TextView titleTheory = ViewBindings.findChildViewById(rootView, id);
      if (titleTheory == null) {
        break missingId;
      }

      id = R.id.tv_average_score_ground_station;
      TextView tvAverageScoreGroundStation = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageScoreGroundStation == null) {
        break missingId;
      }

      id = R.id.tv_average_score_outside_practice;
      TextView tvAverageScoreOutsidePractice = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageScoreOutsidePractice == null) {
        break missingId;
      }

      id = R.id.tv_average_score_simulator;
      TextView tvAverageScoreSimulator = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageScoreSimulator == null) {
        break missingId;
      }

      id = R.id.tv_chapter_finish_status;
      TextView tvChapterFinishStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterFinishStatus == null) {
        break missingId;
      }

      id = R.id.tv_chapter_finish_status_outside_practice;
      TextView tvChapterFinishStatusOutsidePractice = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterFinishStatusOutsidePractice == null) {
        break missingId;
      }

      id = R.id.tv_chapter_finish_status_simulator;
      TextView tvChapterFinishStatusSimulator = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterFinishStatusSimulator == null) {
        break missingId;
      }

      // For example, if every view up to tv_chapter_finish_status_simulator is found but
      // tv_confirm is absent, id holds R.id.tv_confirm at the break. The exception then names that
      // id, and no later id is checked.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_driver_type;
      TextView tvDriverType = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverType == null) {
        break missingId;
      }

      id = R.id.tv_exam_time;
      TextView tvExamTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTime == null) {
        break missingId;
      }

      id = R.id.tv_fly_duration;
      TextView tvFlyDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyDuration == null) {
        break missingId;
      }

      id = R.id.tv_ground_station_status;
      TextView tvGroundStationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundStationStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_outside_practice_status;
      TextView tvOutsidePracticeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOutsidePracticeStatus == null) {
        break missingId;
      }

      id = R.id.tv_simulator_status;
      TextView tvSimulatorStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulatorStatus == null) {
        break missingId;
      }

      id = R.id.tv_simulator_study_duration;
      TextView tvSimulatorStudyDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulatorStudyDuration == null) {
        break missingId;
      }

      id = R.id.tv_study_chapter;
      TextView tvStudyChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyChapter == null) {
        break missingId;
      }

      id = R.id.tv_study_duration;
      TextView tvStudyDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyDuration == null) {
        break missingId;
      }

      id = R.id.tv_theory_status;
      TextView tvTheoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTheoryStatus == null) {
        break missingId;
      }

      // This is the 29th and last lookup; reaching the return below means no step broke out.
      id = R.id.tv_title_exam_average_score;
      TextView tvTitleExamAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExamAverageScore == null) {
        break missingId;
      }

      // rootView must actually be a NestedScrollView, otherwise this cast throws
      // ClassCastException even though all 29 views were found.
      return new ActivityApplyExamHomeBinding((NestedScrollView) rootView,
          actRegisterExamAgreement, actRegisterExamCheckbox, actRegisterExamIkonwLayout, ivAvatar,
          titleBasicInfo, titleGroundStation, titleOutsidePractice, titleSimulator, titleStudyInfo,
          titleTheory, tvAverageScoreGroundStation, tvAverageScoreOutsidePractice,
          tvAverageScoreSimulator, tvChapterFinishStatus, tvChapterFinishStatusOutsidePractice,
          tvChapterFinishStatusSimulator, tvConfirm, tvDriverType, tvExamTime, tvFlyDuration,
          tvGroundStationStatus, tvName, tvOutsidePracticeStatus, tvSimulatorStatus,
          tvSimulatorStudyDuration, tvStudyChapter, tvStudyDuration, tvTheoryStatus,
          tvTitleExamAverageScore);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // tv_confirm shows up as a name ending in id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a binding with null fields, which
    // keeps every field non-null for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
