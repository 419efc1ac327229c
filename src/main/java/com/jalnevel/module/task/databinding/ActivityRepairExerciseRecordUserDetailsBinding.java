/*
 * Collects the views of the activity_repair_exercise_record_user_details layout into final fields
 * for fifteen required children of a LinearLayout root. Its children, their types and the check
 * order match ActivityRepairExamRecordUserDetailsBinding, except that no useAnswerCount views are
 * looked up. inflate builds the view and hands it to bind. bind stops at the first absent id;
 * otherwise it passes every found view to the private constructor.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.task.R;

/**
 * Each public field is assigned once in the constructor. Because bind never constructs with a null
 * view, each field holds a non-null reference for the life of the instance.
 */
public final class ActivityRepairExerciseRecordUserDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout botLinear;

  @NonNull
  public final LinearLayout exceptLinear;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView practiceDateTv;

  @NonNull
  public final TextView practiceDurationTitleTv;

  @NonNull
  public final TextView practiceDurationTv;

  @NonNull
  public final AppCompatImageView scoreLineImg;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView studentNameTv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView teachNameTv;

  @NonNull
  public final TextView totalNumTitleTv;

  @NonNull
  public final TextView totalTimeTitleTv;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Parameters must arrive in the order bind passes them. Eight of them are TextViews, so
   * reordering those would still compile but would wire fields to the wrong views.
   */
  private ActivityRepairExerciseRecordUserDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout botLinear, @NonNull LinearLayout exceptLinear,
      @NonNull CircleImageView headImg, @NonNull LinearLayout linear,
      @NonNull TextView practiceDateTv, @NonNull TextView practiceDurationTitleTv,
      @NonNull TextView practiceDurationTv, @NonNull AppCompatImageView scoreLineImg,
      @NonNull TextView scoreTv, @NonNull TextView studentNameTv, @NonNull TabLayout tabLayout,
      @NonNull TextView teachNameTv, @NonNull TextView totalNumTitleTv,
      @NonNull TextView totalTimeTitleTv, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.botLinear = botLinear;
    this.exceptLinear = exceptLinear;
    this.headImg = headImg;
    this.linear = linear;
    this.practiceDateTv = practiceDateTv;
    this.practiceDurationTitleTv = practiceDurationTitleTv;
    this.practiceDurationTv = practiceDurationTv;
    this.scoreLineImg = scoreLineImg;
    this.scoreTv = scoreTv;
    this.studentNameTv = studentNameTv;
    this.tabLayout = tabLayout;
    this.teachNameTv = teachNameTv;
    this.totalNumTitleTv = totalNumTitleTv;
    this.totalTimeTitleTv = totalTimeTitleTv;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairExerciseRecordUserDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached, with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairExerciseRecordUserDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value stays the inflated root, and the parent, when
    // given, only supplies layout params at this step.
    View root = inflater.inflate(R.layout.activity_repair_exercise_record_user_details, parent,
        false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The root is added before bind
      // runs, so a later missing-view exception leaves it already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that contains these ids. The fifteen checks run top to bottom, and only the
   * first absent id is reported.
   */
  @NonNull
  public static ActivityRepairExerciseRecordUserDetailsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id left in 'id'.
    int id;
    // One labeled block serves all fifteen checks. A break skips the return and lands on the error
    // path, with id still holding the failed lookup.
    missingId: {
      id = R.id.bot_linear;
      LinearLayout botLinear = ViewBindings.findChildViewById(rootView, id);
      if (botLinear == null) {
        break missingId;
      }

      id = R.id.except_linear;
      LinearLayout exceptLinear = ViewBindings.findChildViewById(rootView, id);
      if (exceptLinear == null) {
        break missingId;
      }

      id = R.id.head_img;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.practice_date_tv;
      TextView practiceDateTv = ViewBindings.findChildViewById(rootView, id);
      if (practiceDateTv == null) {
        break missingId;
      }

      id = R.id.practice_duration_title_tv;
      TextView practiceDurationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (practiceDurationTitleTv == null) {
        break missingId;
      }

      id = R.id.practice_duration_tv;
      TextView practiceDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (practiceDurationTv == null) {
        break missingId;
      }

      id = R.id.score_line_img;
      AppCompatImageView scoreLineImg = ViewBindings.findChildViewById(rootView, id);
      if (scoreLineImg == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.student_name_tv;
      TextView studentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (studentNameTv == null) {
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

      id = R.id.total_num_title_tv;
      TextView totalNumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (totalNumTitleTv == null) {
        break missingId;
      }

      id = R.id.total_time_title_tv;
      TextView totalTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTitleTv == null) {
        break missingId;
      }

      // This is the last check: if only viewPager2 is absent, the fourteen earlier lookups pass
      // and the message names viewPager2.
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, the cast throws ClassCastException after every lookup
      // has already succeeded.
      return new ActivityRepairExerciseRecordUserDetailsBinding((LinearLayout) rootView, botLinear,
          exceptLinear, headImg, linear, practiceDateTv, practiceDurationTitleTv,
          practiceDurationTv, scoreLineImg, scoreTv, studentNameTv, tabLayout, teachNameTv,
          totalNumTitleTv, totalTimeTitleTv, viewPager2);
    }
    // Example: a missing total_time_title_tv stops the lookups at the fourteenth check, so the
    // message carries the resource name of R.id.total_time_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception ends the bind call, so no partially filled instance is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
