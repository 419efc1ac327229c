/*
 * Gives direct, typed access to the 36 views that the activity_license_paper_details layout must
 * contain. Both inflate methods build the view tree from that layout and pass its root to bind.
 * bind looks up each required child by id in a fixed order and hands the views, with the root, to
 * the private constructor. If any view is absent, bind stops at the first missing id and throws a
 * NullPointerException naming it, so a returned binding never holds a null view. All fields are
 * final and set once in the constructor, so a binding keeps the views found when it was created.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.common.view.RoundProgressBar;
import com.jalnevel.module.task.R;

/**
 * The constructor is private, so instances come only from bind, and both inflate methods end in
 * bind.
 */
public final class ActivityLicensePaperDetailsBinding implements ViewBinding {
  /**
   * The layout's top view, private and exposed only through getRoot; bind casts it to
   * LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allStationAvgScoreTv;

  @NonNull
  public final TextView allStationExamNumTv;

  @NonNull
  public final LinearLayout allStationLinear;

  @NonNull
  public final TextView allStationTv;

  @NonNull
  public final RoundProgressBar answerNumProgress;

  @NonNull
  public final TextView answerNumTv;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView avgScoreAllRankPercentv;

  @NonNull
  public final AppCompatImageView classArrowImg;

  @NonNull
  public final LinearLayout classLinear;

  @NonNull
  public final TextView classNameTv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Typed as LinearLayout, unlike constraintLayout1 and constraintLayout3, so the view under this
   * id must be a LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView examStandardTv;

  @NonNull
  public final TextView examTimesAllRankPercentTv;

  @NonNull
  public final TextView examTypeTv;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout menuLinear;

  @NonNull
  public final LinearLayout parentLinear;

  @NonNull
  public final TextView qualifiedStandardTv;

  @NonNull
  public final TextView qualifiedTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView schoolArrowImg;

  @NonNull
  public final LinearLayout schoolLinear;

  @NonNull
  public final TextView schoolNameTv;

  @NonNull
  public final TextView scoreNumTv;

  @NonNull
  public final RoundProgressBar scoreProgress;

  @NonNull
  public final TextView standardTv;

  @NonNull
  public final AppCompatButton startExamBtn;

  @NonNull
  public final TextView testPaperNameTv;

  @NonNull
  public final TextView typeTv;

  /**
   * The arguments are stored in the order bind passes them. Several neighbouring parameters share
   * a type, such as the many TextViews, so a swapped argument in bind's call would still compile
   * but wire the wrong view to a field.
   */
  private ActivityLicensePaperDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allStationAvgScoreTv, @NonNull TextView allStationExamNumTv,
      @NonNull LinearLayout allStationLinear, @NonNull TextView allStationTv,
      @NonNull RoundProgressBar answerNumProgress, @NonNull TextView answerNumTv,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView avgScoreAllRankPercentv,
      @NonNull AppCompatImageView classArrowImg, @NonNull LinearLayout classLinear,
      @NonNull TextView classNameTv, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout constraintLayout, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ConstraintLayout constraintLayout3, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView examStandardTv, @NonNull TextView examTimesAllRankPercentTv,
      @NonNull TextView examTypeTv, @NonNull LinearLayout linear, @NonNull LinearLayout linear2,
      @NonNull LinearLayout menuLinear, @NonNull LinearLayout parentLinear,
      @NonNull TextView qualifiedStandardTv, @NonNull TextView qualifiedTv,
      @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull AppCompatImageView schoolArrowImg, @NonNull LinearLayout schoolLinear,
      @NonNull TextView schoolNameTv, @NonNull TextView scoreNumTv,
      @NonNull RoundProgressBar scoreProgress, @NonNull TextView standardTv,
      @NonNull AppCompatButton startExamBtn, @NonNull TextView testPaperNameTv,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.allStationAvgScoreTv = allStationAvgScoreTv;
    this.allStationExamNumTv = allStationExamNumTv;
    this.allStationLinear = allStationLinear;
    this.allStationTv = allStationTv;
    this.answerNumProgress = answerNumProgress;
    this.answerNumTv = answerNumTv;
    this.appBarLayout = appBarLayout;
    this.avgScoreAllRankPercentv = avgScoreAllRankPercentv;
    this.classArrowImg = classArrowImg;
    this.classLinear = classLinear;
    this.classNameTv = classNameTv;
    this.collapsingToolbar = collapsingToolbar;
    this.constraintLayout = constraintLayout;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout3 = constraintLayout3;
    this.coordinatorLayout = coordinatorLayout;
    this.examStandardTv = examStandardTv;
    this.examTimesAllRankPercentTv = examTimesAllRankPercentTv;
    this.examTypeTv = examTypeTv;
    this.linear = linear;
    this.linear2 = linear2;
    this.menuLinear = menuLinear;
    this.parentLinear = parentLinear;
    this.qualifiedStandardTv = qualifiedStandardTv;
    this.qualifiedTv = qualifiedTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.schoolArrowImg = schoolArrowImg;
    this.schoolLinear = schoolLinear;
    this.schoolNameTv = schoolNameTv;
    this.scoreNumTv = scoreNumTv;
    this.scoreProgress = scoreProgress;
    this.standardTv = standardTv;
    this.startExamBtn = startExamBtn;
    this.testPaperNameTv = testPaperNameTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicensePaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params on the layout's root element are not resolved against
    // any parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicensePaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false even when attachToParent is true, because with attachToRoot true
    // LayoutInflater returns the parent rather than the inflated view, and bind needs the layout's
    // own root. The parent is still given so that the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.activity_license_paper_details, parent, false);
    // Adding the view by hand gives the same tree as attaching during inflation, while root stays
    // the returned view; parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicensePaperDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before each lookup, so when a break leaves this labelled block, id still
    // holds the id of the view just found missing; the code after the block depends on that.
    missingId: {
      id = R.id.all_station_avg_score_tv;
      // findChildViewById returns null when no view below rootView has the id. The result is cast
      // to the declared type, so a view of another type throws ClassCastException instead of
      // breaking out.
      TextView allStationAvgScoreTv = ViewBindings.findChildViewById(rootView, id);
      // A null here skips every later lookup, so only the first missing id in this order is
      // reported. For example, if both class_linear and type_tv are absent, the message names
      // class_linear.
      if (allStationAvgScoreTv == null) {
        break missingId;
      }

      id = R.id.all_station_exam_num_tv;
      TextView allStationExamNumTv = ViewBindings.findChildViewById(rootView, id);
      if (allStationExamNumTv == null) {
        break missingId;
      }

      id = R.id.all_station_linear;
      LinearLayout allStationLinear = ViewBindings.findChildViewById(rootView, id);
      if (allStationLinear == null) {
        break missingId;
      }

      id = R.id.all_station_tv;
      TextView allStationTv = ViewBindings.findChildViewById(rootView, id);
      if (allStationTv == null) {
        break missingId;
      }

      id = R.id.answer_num_progress;
      RoundProgressBar answerNumProgress = ViewBindings.findChildViewById(rootView, id);
      if (answerNumProgress == null) {
        break missingId;
      }

      id = R.id.answer_num_tv;
      TextView answerNumTv = ViewBindings.findChildViewById(rootView, id);
      if (answerNumTv == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      // Ids here mix snake_case and camelCase, and each is matched exactly as declared in R.id, so
      // the name in the layout and the one used here must agree character for character.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avgScoreAllRankPercentv;
      TextView avgScoreAllRankPercentv = ViewBindings.findChildViewById(rootView, id);
      if (avgScoreAllRankPercentv == null) {
        break missingId;
      }

      id = R.id.class_arrow_img;
      AppCompatImageView classArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (classArrowImg == null) {
        break missingId;
      }

      id = R.id.class_linear;
      LinearLayout classLinear = ViewBindings.findChildViewById(rootView, id);
      if (classLinear == null) {
        break missingId;
      }

      id = R.id.class_name_tv;
      TextView classNameTv = ViewBindings.findChildViewById(rootView, id);
      if (classNameTv == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      // The lookup checks only that this view exists with this id and type; how it sits inside
      // appBarLayout and coordinatorLayout is decided by the layout, not here.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.exam_standard_tv;
      TextView examStandardTv = ViewBindings.findChildViewById(rootView, id);
      if (examStandardTv == null) {
        break missingId;
      }

      id = R.id.examTimesAllRankPercentTv;
      TextView examTimesAllRankPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (examTimesAllRankPercentTv == null) {
        break missingId;
      }

      id = R.id.exam_type_tv;
      TextView examTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (examTypeTv == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.menu_linear;
      LinearLayout menuLinear = ViewBindings.findChildViewById(rootView, id);
      if (menuLinear == null) {
        break missingId;
      }

      id = R.id.parent_linear;
      LinearLayout parentLinear = ViewBindings.findChildViewById(rootView, id);
      if (parentLinear == null) {
        break missingId;
      }

      id = R.id.qualified_standard_tv;
      TextView qualifiedStandardTv = ViewBindings.findChildViewById(rootView, id);
      if (qualifiedStandardTv == null) {
        break missingId;
      }

      id = R.id.qualified_tv;
      TextView qualifiedTv = ViewBindings.findChildViewById(rootView, id);
      if (qualifiedTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The RecyclerView is returned as found: no adapter or layout manager is set here, so the
      // caller must supply both before the list shows any items.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // MySmartRefreshLayout is the project's own view class; the view under refreshLayout must be
      // that class or a subclass, or the cast fails.
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.school_arrow_img;
      AppCompatImageView schoolArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (schoolArrowImg == null) {
        break missingId;
      }

      id = R.id.school_linear;
      LinearLayout schoolLinear = ViewBindings.findChildViewById(rootView, id);
      if (schoolLinear == null) {
        break missingId;
      }

      id = R.id.school_name_tv;
      TextView schoolNameTv = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameTv == null) {
        break missingId;
      }

      id = R.id.score_num_tv;
      TextView scoreNumTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreNumTv == null) {
        break missingId;
      }

      id = R.id.score_progress;
      // answerNumProgress and scoreProgress share the RoundProgressBar type but are matched by
      // distinct ids, so each field gets only the view with its own id.
      RoundProgressBar scoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (scoreProgress == null) {
        break missingId;
      }

      id = R.id.standard_tv;
      TextView standardTv = ViewBindings.findChildViewById(rootView, id);
      if (standardTv == null) {
        break missingId;
      }

      id = R.id.start_exam_btn;
      AppCompatButton startExamBtn = ViewBindings.findChildViewById(rootView, id);
      if (startExamBtn == null) {
        break missingId;
      }

      id = R.id.test_paper_name_tv;
      TextView testPaperNameTv = ViewBindings.findChildViewById(rootView, id);
      if (testPaperNameTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      // This is the last check; once it passes, every local is non-null, which is what lets the
      // constructor's @NonNull parameters hold.
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The cast runs only after all 36 lookups succeed, so a root that is not a LinearLayout
      // surfaces as a ClassCastException here rather than as a missing-view error.
      return new ActivityLicensePaperDetailsBinding((LinearLayout) rootView, allStationAvgScoreTv,
          allStationExamNumTv, allStationLinear, allStationTv, answerNumProgress, answerNumTv,
          appBarLayout, avgScoreAllRankPercentv, classArrowImg, classLinear, classNameTv,
          collapsingToolbar, constraintLayout, constraintLayout1, constraintLayout3,
          coordinatorLayout, examStandardTv, examTimesAllRankPercentTv, examTypeTv, linear, linear2,
          menuLinear, parentLinear, qualifiedStandardTv, qualifiedTv, recyclerView, refreshLayout,
          schoolArrowImg, schoolLinear, schoolNameTv, scoreNumTv, scoreProgress, standardTv,
          startExamBtn, testPaperNameTv, typeTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, such as one ending in id/type_tv, so the message shows a readable
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so the @NonNull return type holds on every path
    // out of it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
