/*
 * Holds typed references to the views of the activity_random_test_result layout, so callers reach
 * them without repeated id lookups. Either inflate overload turns the layout resource into a view
 * tree and hands its root to bind. bind resolves twenty-three descendant views by id in a fixed
 * order and passes them to the private constructor, with the root cast to LinearLayout. The only
 * state is the set of final view references fixed at construction, so one instance stays tied to
 * one inflated tree. When any required id is absent, bind throws instead of returning a partly
 * filled binding.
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
 * Instances come only from bind, since the constructor is private, and both inflate overloads
 * route through it.
 */
public final class ActivityRandomTestResultBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot. bind gets it by casting the view it was
   * given, so that view must be a LinearLayout or bind fails with ClassCastException once all
   * lookups have succeeded.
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

  /**
   * Unlike the other two bindings in this package, this layout's constraintLayout is a descendant
   * found by id, not the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final AppCompatButton detailsBtn;

  @NonNull
  public final AppCompatTextView getScoreTv;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linear;

  /**
   * Typed as MySmartRefreshLayout, so a view of an unrelated class under the refreshLayout id
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView submitTimeTitleTv;

  @NonNull
  public final TextView submitTimeTv;

  @NonNull
  public final AppCompatTextView testResultTv;

  @NonNull
  public final TextView testTypeTitleTv;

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
  public final TextView useTimeTitleTv;

  @NonNull
  public final TextView useTimeTv;

  /**
   * Only stores references. bind, the sole caller, has already checked every argument for null.
   */
  private ActivityRandomTestResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerCorrectTitleTv, @NonNull TextView answerCorrectTv,
      @NonNull TextView answerErrorTitleTv, @NonNull TextView answerErrorTv,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout1,
      @NonNull AppCompatButton detailsBtn, @NonNull AppCompatTextView getScoreTv,
      @NonNull View line, @NonNull LinearLayout linear,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull TextView scoreTv,
      @NonNull TextView submitTimeTitleTv, @NonNull TextView submitTimeTv,
      @NonNull AppCompatTextView testResultTv, @NonNull TextView testTypeTitleTv,
      @NonNull TextView testTypeTv, @NonNull TextView totalNumTitleTv, @NonNull TextView totalNumTv,
      @NonNull TextView totalTimeTitleTv, @NonNull TextView totalTimeTv,
      @NonNull TextView useTimeTitleTv, @NonNull TextView useTimeTv) {
    this.rootView = rootView;
    this.answerCorrectTitleTv = answerCorrectTitleTv;
    this.answerCorrectTv = answerCorrectTv;
    this.answerErrorTitleTv = answerErrorTitleTv;
    this.answerErrorTv = answerErrorTv;
    this.constraintLayout = constraintLayout;
    this.constraintLayout1 = constraintLayout1;
    this.detailsBtn = detailsBtn;
    this.getScoreTv = getScoreTv;
    this.line = line;
    this.linear = linear;
    this.refreshLayout = refreshLayout;
    this.scoreTv = scoreTv;
    this.submitTimeTitleTv = submitTimeTitleTv;
    this.submitTimeTv = submitTimeTv;
    this.testResultTv = testResultTv;
    this.testTypeTitleTv = testTypeTitleTv;
    this.testTypeTv = testTypeTv;
    this.totalNumTitleTv = totalNumTitleTv;
    this.totalNumTv = totalNumTv;
    this.totalTimeTitleTv = totalTimeTitleTv;
    this.totalTimeTv = totalTimeTv;
    this.useTimeTitleTv = useTimeTitleTv;
    this.useTimeTv = useTimeTv;
  }

  /**
   * Returns the same LinearLayout given at construction, the root of the whole bound tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The tree is built with no parent, so the root
   * gets no layout parameters from a container and is left detached.
   */
  @NonNull
  public static ActivityRandomTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because parent.addView is then
   * called directly.
   */
  @NonNull
  public static ActivityRandomTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and bind
    // needs that root. When parent is given, it still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_random_test_result, parent, false);
    // Attaching by hand after inflation keeps the returned binding wrapped around the layout root,
    // whichever way attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required descendant of rootView in a fixed order and either returns a full
   * binding or throws. It never returns null or a partial binding.
   */
  @NonNull
  public static ActivityRandomTestResultBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is assigned before each lookup so that, after a break, it
    // still names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the return, so control reaches
    // the throw below only on failure.
    missingId: {
      // Example: if answer_correct_title_tv is found but answer_correct_tv is not, id holds
      // R.id.answer_correct_tv at the break and the message names that entry. The remaining
      // twenty-one ids are never checked.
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

      id = R.id.details_btn;
      AppCompatButton detailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailsBtn == null) {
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

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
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

      id = R.id.submit_time_title_tv;
      TextView submitTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTimeTitleTv == null) {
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

      id = R.id.test_type_title_tv;
      TextView testTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (testTypeTitleTv == null) {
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

      id = R.id.use_time_title_tv;
      TextView useTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (useTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.use_time_tv;
      TextView useTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (useTimeTv == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null. The cast of the root to
      // LinearLayout happens here, after every lookup.
      return new ActivityRandomTestResultBinding((LinearLayout) rootView, answerCorrectTitleTv,
          answerCorrectTv, answerErrorTitleTv, answerErrorTv, constraintLayout, constraintLayout1,
          detailsBtn, getScoreTv, line, linear, refreshLayout, scoreTv, submitTimeTitleTv,
          submitTimeTv, testResultTv, testTypeTitleTv, testTypeTv, totalNumTitleTv, totalNumTv,
          totalTimeTitleTv, totalTimeTv, useTimeTitleTv, useTimeTv);
    }
    // Converts the failing integer id to its package:type/entry resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException carrying the resource name, rather than getting a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
