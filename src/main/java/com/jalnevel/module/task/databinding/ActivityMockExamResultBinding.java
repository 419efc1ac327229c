/*
 * Gives typed access to the views of the mock exam result layout through final fields, so callers
 * reach them without repeated ID lookups. A binding is made either by inflate, which inflates the
 * layout and passes its root to bind, or by calling bind on a view already inflated. bind resolves
 * every child by ID in a fixed order and stops at the first one missing, so no binding ever holds
 * a null field. The private constructor only stores what bind found, and getRoot hands back the
 * top-level view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.task.R;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private; each field is fixed once set.
 */
public final class ActivityMockExamResultBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the view it is given to LinearLayout before storing
   * it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerCorrectTitleTv;

  @NonNull
  public final TextView answerCorrectTv;

  @NonNull
  public final TextView answerErrorTitleTv;

  @NonNull
  public final TextView answerErrorTv;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final AppCompatButton detailsBtn;

  @NonNull
  public final TextView examNameTv;

  @NonNull
  public final AppCompatTextView getScoreTv;

  /**
   * Declared as a plain View, so the layout may use any view type for this ID without breaking the
   * lookup in bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView qualifiedTv;

  /**
   * Custom refresh container from the common module; bind requires it to match this exact type.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView scoreUnitTv;

  @NonNull
  public final TextView standardTv;

  @NonNull
  public final TextView submitTimeTv;

  @NonNull
  public final AppCompatTextView testResultTv;

  @NonNull
  public final TextView testTypeTv;

  @NonNull
  public final TextView totalNumTitleTv;

  @NonNull
  public final TextView totalNumTv;

  @NonNull
  public final TextView totalTimeTitleTv;

  @NonNull
  public final TextView totalTimeTv;

  @NonNull
  public final TextView typeTv;

  /**
   * Stores the views resolved by bind without further checks; the argument order must match the
   * call at the end of bind.
   */
  private ActivityMockExamResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerCorrectTitleTv, @NonNull TextView answerCorrectTv,
      @NonNull TextView answerErrorTitleTv, @NonNull TextView answerErrorTv,
      @NonNull ConstraintLayout constraintLayout1, @NonNull AppCompatButton detailsBtn,
      @NonNull TextView examNameTv, @NonNull AppCompatTextView getScoreTv, @NonNull View line,
      @NonNull TextView qualifiedTv, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull TextView scoreTv, @NonNull TextView scoreUnitTv, @NonNull TextView standardTv,
      @NonNull TextView submitTimeTv, @NonNull AppCompatTextView testResultTv,
      @NonNull TextView testTypeTv, @NonNull TextView totalNumTitleTv, @NonNull TextView totalNumTv,
      @NonNull TextView totalTimeTitleTv, @NonNull TextView totalTimeTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.answerCorrectTitleTv = answerCorrectTitleTv;
    this.answerCorrectTv = answerCorrectTv;
    this.answerErrorTitleTv = answerErrorTitleTv;
    this.answerErrorTv = answerErrorTv;
    this.constraintLayout1 = constraintLayout1;
    this.detailsBtn = detailsBtn;
    this.examNameTv = examNameTv;
    this.getScoreTv = getScoreTv;
    this.line = line;
    this.qualifiedTv = qualifiedTv;
    this.refreshLayout = refreshLayout;
    this.scoreTv = scoreTv;
    this.scoreUnitTv = scoreUnitTv;
    this.standardTv = standardTv;
    this.submitTimeTv = submitTimeTv;
    this.testResultTv = testResultTv;
    this.testTypeTv = testTypeTv;
    this.totalNumTitleTv = totalNumTitleTv;
    this.totalNumTv = totalNumTv;
    this.totalTimeTitleTv = totalTimeTitleTv;
    this.totalTimeTv = totalTimeTv;
    this.typeTv = typeTv;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which is what an activity would pass to
   * setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the root gets no
   * parent layout params.
   */
  @NonNull
  public static ActivityMockExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since it is
   * dereferenced to add the view.
   */
  @NonNull
  public static ActivityMockExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the returned view is
    // the layout root itself rather than the parent; the parent, when given, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_mock_exam_result, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout's own top view, which
    // bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any of the required child IDs is not found under rootView, or
   * ClassCastException if rootView is not a LinearLayout.
   */
  @NonNull
  public static ActivityMockExamResultBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets each failed lookup break out to the error path below with id still
    // holding the ID that failed; only a full pass reaches the return inside the block.
    missingId: {
      // Assigning id before each lookup is what lets the error path name the exact view that was
      // missing.
      id = R.id.answer_correct_title_tv;
      // findChildViewById searches the descendants of rootView, so the view may sit at any depth
      // in the layout.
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

      // If the layout puts a different type at this ID, the assignment to ConstraintLayout fails
      // with a ClassCastException rather than returning null.
      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.details_btn;
      AppCompatButton detailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailsBtn == null) {
        break missingId;
      }

      id = R.id.exam_name_tv;
      TextView examNameTv = ViewBindings.findChildViewById(rootView, id);
      if (examNameTv == null) {
        break missingId;
      }

      id = R.id.get_score_tv;
      AppCompatTextView getScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (getScoreTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.qualified_tv;
      TextView qualifiedTv = ViewBindings.findChildViewById(rootView, id);
      if (qualifiedTv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.score_unit_tv;
      TextView scoreUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreUnitTv == null) {
        break missingId;
      }

      id = R.id.standard_tv;
      TextView standardTv = ViewBindings.findChildViewById(rootView, id);
      if (standardTv == null) {
        break missingId;
      }

      id = R.id.submit_time_tv;
      TextView submitTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTimeTv == null) {
        break missingId;
      }

      id = R.id.test_result_tv;
      AppCompatTextView testResultTv = ViewBindings.findChildViewById(rootView, id);
      if (testResultTv == null) {
        break missingId;
      }

      id = R.id.test_type_tv;
      TextView testTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (testTypeTv == null) {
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

      id = R.id.total_time_title_tv;
      TextView totalTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.total_time_tv;
      TextView totalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityMockExamResultBinding((LinearLayout) rootView, answerCorrectTitleTv,
          answerCorrectTv, answerErrorTitleTv, answerErrorTv, constraintLayout1, detailsBtn,
          examNameTv, getScoreTv, line, qualifiedTv, refreshLayout, scoreTv, scoreUnitTv, standardTv,
          submitTimeTv, testResultTv, testTypeTv, totalNumTitleTv, totalNumTv, totalTimeTitleTv,
          totalTimeTv, typeTv);
    }
    // Converts the numeric ID into its resource name for the message; for example, if
    // answer_correct_tv was absent, id still holds R.id.answer_correct_tv and the name returned is
    // the full resource name for that ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name, so a missing view is reported by name rather
    // than by its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
