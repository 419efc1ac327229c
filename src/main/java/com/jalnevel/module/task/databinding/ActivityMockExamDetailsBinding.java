/*
 * Wraps the activity_mock_exam_details layout. It inflates or receives a root view, looks up each
 * required child by its R.id, and returns one object whose public final fields hold those views.
 * getRoot returns the top-level LinearLayout. Callers either go through inflate, which always ends
 * in bind, or call bind on a view they inflated themselves. The private constructor is reached
 * only from bind. bind throws a NullPointerException naming the first id it cannot find, so a
 * built instance never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.common.view.RoundProgressBar;
import com.jalnevel.module.task.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot. Each
 * public field matches one lookup in bind, in the same order.
 */
public final class ActivityMockExamDetailsBinding implements ViewBinding {
  /**
   * Top-level view of the layout. It is private and exposed only through getRoot, which returns it
   * typed as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once in the constructor, from a bind lookup that has already
   * rejected null, so callers can read these fields without null checks.
   */
  @NonNull
  public final TextView allStationAvgScoreTv;

  @NonNull
  public final TextView allStationExamNumTv;

  @NonNull
  public final TextView allStationStatisticsTv;

  @NonNull
  public final TextView answerCorrectTitleTv;

  @NonNull
  public final TextView answerCorrectTv;

  @NonNull
  public final TextView answerErrorTitleTv;

  @NonNull
  public final TextView answerErrorTv;

  @NonNull
  public final RoundProgressBar answerNumProgress;

  @NonNull
  public final TextView answerNumTv;

  @NonNull
  public final TextView avgScoreAllRankPercentv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout3;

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
  public final TextView qualifiedStandardTv;

  @NonNull
  public final TextView qualifiedTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatButton restartExamBtn;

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
  public final TextView totalNumTitleTv;

  @NonNull
  public final TextView totalNumTv;

  @NonNull
  public final TextView typeTv;

  /**
   * Private, so every instance comes from bind, where each argument has already been checked for
   * null. The parameters follow the same order as the lookups and the final call in bind, so
   * adding a view means editing the fields, this constructor and bind consistently.
   */
  private ActivityMockExamDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allStationAvgScoreTv, @NonNull TextView allStationExamNumTv,
      @NonNull TextView allStationStatisticsTv, @NonNull TextView answerCorrectTitleTv,
      @NonNull TextView answerCorrectTv, @NonNull TextView answerErrorTitleTv,
      @NonNull TextView answerErrorTv, @NonNull RoundProgressBar answerNumProgress,
      @NonNull TextView answerNumTv, @NonNull TextView avgScoreAllRankPercentv,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ConstraintLayout constraintLayout3, @NonNull TextView examStandardTv,
      @NonNull TextView examTimesAllRankPercentTv, @NonNull TextView examTypeTv,
      @NonNull LinearLayout linear, @NonNull LinearLayout linear2,
      @NonNull TextView qualifiedStandardTv, @NonNull TextView qualifiedTv,
      @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull AppCompatButton restartExamBtn, @NonNull TextView scoreNumTv,
      @NonNull RoundProgressBar scoreProgress, @NonNull TextView standardTv,
      @NonNull AppCompatButton startExamBtn, @NonNull TextView testPaperNameTv,
      @NonNull TextView totalNumTitleTv, @NonNull TextView totalNumTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.allStationAvgScoreTv = allStationAvgScoreTv;
    this.allStationExamNumTv = allStationExamNumTv;
    this.allStationStatisticsTv = allStationStatisticsTv;
    this.answerCorrectTitleTv = answerCorrectTitleTv;
    this.answerCorrectTv = answerCorrectTv;
    this.answerErrorTitleTv = answerErrorTitleTv;
    this.answerErrorTv = answerErrorTv;
    this.answerNumProgress = answerNumProgress;
    this.answerNumTv = answerNumTv;
    this.avgScoreAllRankPercentv = avgScoreAllRankPercentv;
    this.constraintLayout = constraintLayout;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout3 = constraintLayout3;
    this.examStandardTv = examStandardTv;
    this.examTimesAllRankPercentTv = examTimesAllRankPercentTv;
    this.examTypeTv = examTypeTv;
    this.linear = linear;
    this.linear2 = linear2;
    this.qualifiedStandardTv = qualifiedStandardTv;
    this.qualifiedTv = qualifiedTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.restartExamBtn = restartExamBtn;
    this.scoreNumTv = scoreNumTv;
    this.scoreProgress = scoreProgress;
    this.standardTv = standardTv;
    this.startExamBtn = startExamBtn;
    this.testPaperNameTv = testPaperNameTv;
    this.totalNumTitleTv = totalNumTitleTv;
    this.totalNumTv = totalNumTv;
    this.typeTv = typeTv;
  }

  /**
   * Covariant override of ViewBinding.getRoot. Activity code can pass the result straight to
   * setContentView and still get the concrete LinearLayout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is inflated without parent layout params and left detached,
   * ready for setContentView.
   */
  @NonNull
  public static ActivityMockExamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against an optional parent. parent must be non-null whenever
   * attachToParent is true, because that branch calls a method on it.
   */
  @NonNull
  public static ActivityMockExamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own top view rather than
    // the parent. When a parent is given, it still supplies the layout params for that view.
    View root = inflater.inflate(R.layout.activity_mock_exam_details, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's top view, which bind
    // then casts to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and null checks happen in bind, so both inflate paths and direct callers get the
    // same failure behaviour.
    return bind(root);
  }

  /**
   * Looks up each required child of an already inflated view and builds the binding. rootView must
   * be a LinearLayout; otherwise the cast before the constructor call throws ClassCastException,
   * even after every lookup has succeeded.
   */
  @NonNull
  public static ActivityMockExamDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives every missing view one shared exit: any break skips the return and
    // falls through to the error path below.
    missingId: {
      // id is assigned before each lookup, not after. When a break happens, it therefore still
      // holds the id of the view that was not found, which the error path reports.
      id = R.id.all_station_avg_score_tv;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view carries the id. The result takes the declared type of the local variable.
      TextView allStationAvgScoreTv = ViewBindings.findChildViewById(rootView, id);
      // A null stops the scan at once, and later views are not looked up. Only the first absent id
      // in this order is reported, even if several are missing.
      if (allStationAvgScoreTv == null) {
        break missingId;
      }

      id = R.id.all_station_exam_num_tv;
      TextView allStationExamNumTv = ViewBindings.findChildViewById(rootView, id);
      if (allStationExamNumTv == null) {
        break missingId;
      }

      id = R.id.all_station_statistics_tv;
      TextView allStationStatisticsTv = ViewBindings.findChildViewById(rootView, id);
      if (allStationStatisticsTv == null) {
        break missingId;
      }

      id = R.id.answer_correct_title_tv;
      TextView answerCorrectTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (answerCorrectTitleTv == null) {
        break missingId;
      }

      id = R.id.answer_correct_tv;
      TextView answerCorrectTv = ViewBindings.findChildViewById(rootView, id);
      if (answerCorrectTv == null) {
        break missingId;
      }

      id = R.id.answer_error_title_tv;
      TextView answerErrorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (answerErrorTitleTv == null) {
        break missingId;
      }

      id = R.id.answer_error_tv;
      TextView answerErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (answerErrorTv == null) {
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

      id = R.id.avgScoreAllRankPercentv;
      TextView avgScoreAllRankPercentv = ViewBindings.findChildViewById(rootView, id);
      if (avgScoreAllRankPercentv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.restart_exam_btn;
      AppCompatButton restartExamBtn = ViewBindings.findChildViewById(rootView, id);
      if (restartExamBtn == null) {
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

      id = R.id.total_num_title_tv;
      TextView totalNumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (totalNumTitleTv == null) {
        break missingId;
      }

      id = R.id.total_num_tv;
      TextView totalNumTv = ViewBindings.findChildViewById(rootView, id);
      if (totalNumTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The argument order must match the
      // constructor parameters exactly: many of them share the type TextView, so a swap would
      // still compile but wire the wrong view to a field.
      return new ActivityMockExamDetailsBinding((LinearLayout) rootView, allStationAvgScoreTv,
          allStationExamNumTv, allStationStatisticsTv, answerCorrectTitleTv, answerCorrectTv,
          answerErrorTitleTv, answerErrorTv, answerNumProgress, answerNumTv, avgScoreAllRankPercentv,
          constraintLayout, constraintLayout1, constraintLayout3, examStandardTv,
          examTimesAllRankPercentTv, examTypeTv, linear, linear2, qualifiedStandardTv, qualifiedTv,
          recyclerView, refreshLayout, restartExamBtn, scoreNumTv, scoreProgress, standardTv,
          startExamBtn, testPaperNameTv, totalNumTitleTv, totalNumTv, typeTv);
    }
    // Turns the failing numeric id into its full resource name for the message. For example, if
    // constraintLayout3 is absent, the break leaves id at R.id.constraintLayout3, and the name
    // comes back in the form package:id/constraintLayout3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
