/*
 * Collects the views of the activity_repair_exam_record_user_details layout into one object, with
 * one final field for each of its seventeen required children. Callers then read views as fields
 * instead of looking each one up by id. Both inflate overloads build the layout and pass its root
 * to bind. bind looks up the children in a fixed order and constructs the instance only when every
 * child is present. After construction nothing in the instance changes, and getRoot returns the
 * LinearLayout that bind was given.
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
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot. Each public field is set once in the private constructor and is never null, because
 * bind will not construct with a missing child.
 */
public final class ActivityRepairExamRecordUserDetailsBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout, which relies on the cast in bind succeeding for the
   * inflated layout's top view.
   */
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
  public final TextView useAnswerCountTitleTv;

  @NonNull
  public final TextView useAnswerCountTv;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so bind is the only way in, and bind has already checked every argument against null.
   * The parameter order must match the order bind passes them: several parameters share the type
   * TextView, so a swap would still compile but would wire fields to the wrong views.
   */
  private ActivityRepairExamRecordUserDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout botLinear, @NonNull LinearLayout exceptLinear,
      @NonNull CircleImageView headImg, @NonNull LinearLayout linear,
      @NonNull TextView practiceDateTv, @NonNull TextView practiceDurationTitleTv,
      @NonNull TextView practiceDurationTv, @NonNull AppCompatImageView scoreLineImg,
      @NonNull TextView scoreTv, @NonNull TextView studentNameTv, @NonNull TabLayout tabLayout,
      @NonNull TextView teachNameTv, @NonNull TextView totalNumTitleTv,
      @NonNull TextView totalTimeTitleTv, @NonNull TextView useAnswerCountTitleTv,
      @NonNull TextView useAnswerCountTv, @NonNull ViewPager2 viewPager2) {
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
    this.useAnswerCountTitleTv = useAnswerCountTitleTv;
    this.useAnswerCountTv = useAnswerCountTv;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type narrows ViewBinding's View to LinearLayout, so callers can use the root as a
    // LinearLayout without casting.
    return rootView;
  }

  @NonNull
  public static ActivityRepairExamRecordUserDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: a null parent means the root's layout attributes get no
    // parent-derived layout params, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairExamRecordUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and inflate
    // returns the inflated root rather than the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_repair_exam_record_user_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException before bind runs.
      parent.addView(root);
    }
    // The view is added before bind runs, so a missing child still throws, but only after the root
    // is already in the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all seventeen ids, not only a view inflated by this
   * class. The checks run in a fixed order, so the first absent id in that order is the one
   * reported, even when several are missing.
   */
  @NonNull
  public static ActivityRepairExamRecordUserDetailsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id left in 'id'.
    int id;
    // The labeled block lets every failed lookup reach the single error path below with one break,
    // skipping the return.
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

      id = R.id.use_answer_count_title_tv;
      TextView useAnswerCountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (useAnswerCountTitleTv == null) {
        break missingId;
      }

      id = R.id.use_answer_count_tv;
      TextView useAnswerCountTv = ViewBindings.findChildViewById(rootView, id);
      if (useAnswerCountTv == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. If rootView is not a LinearLayout, the
      // cast throws ClassCastException, which is a separate failure from the missing-view path.
      return new ActivityRepairExamRecordUserDetailsBinding((LinearLayout) rootView, botLinear,
          exceptLinear, headImg, linear, practiceDateTv, practiceDurationTitleTv,
          practiceDurationTv, scoreLineImg, scoreTv, studentNameTv, tabLayout, teachNameTv,
          totalNumTitleTv, totalTimeTitleTv, useAnswerCountTitleTv, useAnswerCountTv, viewPager2);
    }
    // Turns the numeric id into its resource name so the message identifies the view. For example,
    // a layout lacking score_tv passes the eight earlier checks and arrives here with id set to
    // R.id.score_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block, and the failure shows up at
    // bind time instead of later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
