/*
 * Gives typed, non-null access to the views of the test paper details layout, whose root is a
 * LinearLayout. Either inflate variant inflates the layout and hands the new root to bind. Bind
 * looks up each required child by ID in a fixed order and passes the results to the private
 * constructor. A binding exists only after every lookup succeeds, so each public field is set once
 * and is never null afterwards. A missing child stops bind with a NullPointerException naming the
 * resource, and a root that is not a LinearLayout fails the cast when the binding is built.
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
 * A view binding class for the layout file {@code R.layout.test_paper_details_activity}
 */
@SuppressWarnings("ALL")
public final class TestPaperDetailsActivityBinding implements ViewBinding {
  /**
   * The view bind received, kept as the LinearLayout it was cast to. getRoot returns this same
   * object, so everyone holding the binding shares one view tree, not a copy of it.
   */
  @NonNull()
  private final LinearLayout rootView;

  @NonNull()
  public final TextView allStationAvgScoreTv;

  @NonNull()
  public final TextView allStationExamNumTv;

  @NonNull()
  public final LinearLayout allStationLinear;

  @NonNull()
  public final TextView allStationTv;

  /**
   * Declared as the module's RoundProgressBar, so the answer_num_progress lookup in bind only
   * succeeds when the layout holds that class under this ID. A view of another class there fails
   * the generic cast at assignment.
   */
  @NonNull()
  public final RoundProgressBar answerNumProgress;

  @NonNull()
  public final TextView answerNumTv;

  @NonNull()
  public final AppBarLayout appBarLayout;

  @NonNull()
  public final TextView avgScoreAllRankPercentv;

  @NonNull()
  public final AppCompatImageView classArrowImg;

  @NonNull()
  public final LinearLayout classLinear;

  @NonNull()
  public final TextView classNameTv;

  @NonNull()
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Typed as a LinearLayout whatever its name suggests, so the R.id.constraintLayout lookup in
   * bind must find a LinearLayout. By contrast, constraintLayout1 and constraintLayout3 must be
   * ConstraintLayouts.
   */
  @NonNull()
  public final LinearLayout constraintLayout;

  @NonNull()
  public final ConstraintLayout constraintLayout1;

  @NonNull()
  public final ConstraintLayout constraintLayout3;

  @NonNull()
  public final CoordinatorLayout coordinatorLayout;

  @NonNull()
  public final TextView examStandardTv;

  @NonNull()
  public final TextView examTimesAllRankPercentTv;

  @NonNull()
  public final TextView examTypeTv;

  @NonNull()
  public final LinearLayout linear;

  @NonNull()
  public final LinearLayout linear2;

  @NonNull()
  public final LinearLayout menuLinear;

  @NonNull()
  public final LinearLayout parentLinear;

  @NonNull()
  public final TextView qualifiedStandardTv;

  @NonNull()
  public final TextView qualifiedTv;

  @NonNull()
  public final RecyclerView recyclerView;

  /**
   * Like every field here, this is a reference into the inflated tree, so changes made through it
   * act on the same view that getRoot's hierarchy contains.
   */
  @NonNull()
  public final MySmartRefreshLayout refreshLayout;

  @NonNull()
  public final AppCompatButton rememberExamBtn;

  @NonNull()
  public final AppCompatImageView schoolArrowImg;

  @NonNull()
  public final LinearLayout schoolLinear;

  @NonNull()
  public final TextView schoolNameTv;

  @NonNull()
  public final TextView scoreNumTv;

  @NonNull()
  public final RoundProgressBar scoreProgress;

  @NonNull()
  public final TextView standardTv;

  @NonNull()
  public final AppCompatButton startExamBtn;

  @NonNull()
  public final TextView testPaperNameTv;

  @NonNull()
  public final TextView typeTv;

  private TestPaperDetailsActivityBinding(@NonNull() LinearLayout rootView,
      @NonNull() TextView allStationAvgScoreTv, @NonNull() TextView allStationExamNumTv,
      @NonNull() LinearLayout allStationLinear, @NonNull() TextView allStationTv,
      @NonNull() RoundProgressBar answerNumProgress, @NonNull() TextView answerNumTv,
      @NonNull() AppBarLayout appBarLayout, @NonNull() TextView avgScoreAllRankPercentv,
      @NonNull() AppCompatImageView classArrowImg, @NonNull() LinearLayout classLinear,
      @NonNull() TextView classNameTv, @NonNull() CollapsingToolbarLayout collapsingToolbar,
      @NonNull() LinearLayout constraintLayout,
      @NonNull() ConstraintLayout constraintLayout1,
      @NonNull() ConstraintLayout constraintLayout3,
      @NonNull() CoordinatorLayout coordinatorLayout, @NonNull() TextView examStandardTv,
      @NonNull() TextView examTimesAllRankPercentTv, @NonNull() TextView examTypeTv,
      @NonNull() LinearLayout linear, @NonNull() LinearLayout linear2,
      @NonNull() LinearLayout menuLinear, @NonNull() LinearLayout parentLinear,
      @NonNull() TextView qualifiedStandardTv, @NonNull() TextView qualifiedTv,
      @NonNull() RecyclerView recyclerView, @NonNull() MySmartRefreshLayout refreshLayout,
      @NonNull() AppCompatButton rememberExamBtn, @NonNull() AppCompatImageView schoolArrowImg,
      @NonNull() LinearLayout schoolLinear, @NonNull() TextView schoolNameTv,
      @NonNull() TextView scoreNumTv, @NonNull() RoundProgressBar scoreProgress,
      @NonNull() TextView standardTv, @NonNull() AppCompatButton startExamBtn,
      @NonNull() TextView testPaperNameTv, @NonNull() TextView typeTv) {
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
    this.rememberExamBtn = rememberExamBtn;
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

  /**
   * Returns the object bind was given rather than building a view, so repeated calls yield the
   * same root.
   */
  @Override
  @NonNull()
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; placing it is left to the caller.
   */
  @NonNull()
  public static TestPaperDetailsActivityBinding inflate(@NonNull() LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull()
  public static TestPaperDetailsActivityBinding inflate(@NonNull() LayoutInflater inflater,
      @Nullable() ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while false
    // keeps it from attaching here. Attachment is done separately below so that bind always
    // receives the layout's own root, not the parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.test_paper_details_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails, the inflated root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of a view inflated from this layout, because the
   * children are searched below it and the root itself is cast at the end.
   */
  @NonNull()
  public static TestPaperDetailsActivityBinding bind(@NonNull() View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block works as a jump target. Every failed check breaks out to the throw below
    // and skips the return, so the block only finishes normally through the return once all views
    // are found.
    missingId: {
      // id is set before each lookup so that, after any break, it still holds the ID that failed.
      // For example, if all_station_avg_score_tv and type_tv were both absent, the error would
      // name all_station_avg_score_tv, because it is checked first.
      id = R.id.all_station_avg_score_tv;
      // findChildViewById searches the children below rootView, so a view with this ID must sit
      // inside the root, not be the root itself.
      TextView allStationAvgScoreTv = ViewBindings.findChildViewById(rootView, id);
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
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.remember_exam_btn;
      AppCompatButton rememberExamBtn = ViewBindings.findChildViewById(rootView, id);
      if (rememberExamBtn == null) {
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

      // Last check; reaching the line after it means every lookup above returned non-null.
      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all children are found, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new TestPaperDetailsActivityBinding((LinearLayout) rootView, allStationAvgScoreTv,
          allStationExamNumTv, allStationLinear, allStationTv, answerNumProgress, answerNumTv,
          appBarLayout, avgScoreAllRankPercentv, classArrowImg, classLinear, classNameTv,
          collapsingToolbar, constraintLayout, constraintLayout1, constraintLayout3,
          coordinatorLayout, examStandardTv, examTimesAllRankPercentTv, examTypeTv, linear, linear2,
          menuLinear, parentLinear, qualifiedStandardTv, qualifiedTv, recyclerView, refreshLayout,
          rememberExamBtn, schoolArrowImg, schoolLinear, schoolNameTv, scoreNumTv, scoreProgress,
          standardTv, startExamBtn, testPaperNameTv, typeTv);
    }
    // Converts the numeric ID left by the failed step into its resource name in package:type/entry
    // form, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing was dereferenced, so code that wants to
    // handle a layout mismatch must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
