/*
 * Wraps an inflated exam-record list item and keeps final references to its root and nine child
 * views, so callers reach the score, count, type and submit-time views without repeated lookups.
 * Both inflate methods build the tree from R.layout.exam_record_list_item and end in bind. bind
 * resolves every child by id and creates the instance through the private constructor. bind can
 * also be called directly on a view inflated elsewhere, and every field then points into the tree
 * that getRoot returns.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

/**
 * Entry point for accessing layout data outside of this package.
 */
@SuppressWarnings("unused")
public final class ExamRecordListItemBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView correctCountTv;

  @NonNull
  public final AppCompatTextView errorCountTv;

  @NonNull
  public final AppCompatTextView examRecordTypeTv;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatTextView scoreTv;

  @NonNull
  public final AppCompatTextView scoreUnitTv;

  @NonNull
  public final LinearLayout statisticsLinear;

  @NonNull
  public final AppCompatTextView submitTimeTv;

  @NonNull
  public final AppCompatTextView unAnswerCountTv;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null.
   */
  private ExamRecordListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView correctCountTv, @NonNull AppCompatTextView errorCountTv,
      @NonNull AppCompatTextView examRecordTypeTv, @NonNull ConstraintLayout itemLayout,
      @NonNull AppCompatTextView scoreTv, @NonNull AppCompatTextView scoreUnitTv,
      @NonNull LinearLayout statisticsLinear, @NonNull AppCompatTextView submitTimeTv,
      @NonNull AppCompatTextView unAnswerCountTv) {
    this.rootView = rootView;
    this.correctCountTv = correctCountTv;
    this.errorCountTv = errorCountTv;
    this.examRecordTypeTv = examRecordTypeTv;
    this.itemLayout = itemLayout;
    this.scoreTv = scoreTv;
    this.scoreUnitTv = scoreUnitTv;
    this.statisticsLinear = statisticsLinear;
    this.submitTimeTv = submitTimeTv;
    this.unAnswerCountTv = unAnswerCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no container from which to
   * build layout params.
   */
  @NonNull
  public static ExamRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent, yet
    // the call still returns the layout's own root instead of parent. Attaching is then left to
    // the check below.
    View root = inflater.inflate(R.layout.exam_record_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamRecordListItemBinding bind(@NonNull View rootView) {
    // Holds the id tried most recently, so the code after the labeled block can name the lookup
    // that failed.
    int id;
    // Lookups run in a fixed order and the first null breaks out of the block. For example, if
    // correctCountTv and errorCountTv resolve but examRecordTypeTv does not, id stays at
    // R.id.examRecordTypeTv and the remaining six lookups are never tried.
    missingId: {
      id = R.id.correctCountTv;
      AppCompatTextView correctCountTv = ViewBindings.findChildViewById(rootView, id);
      if (correctCountTv == null) {
        break missingId;
      }

      id = R.id.errorCountTv;
      AppCompatTextView errorCountTv = ViewBindings.findChildViewById(rootView, id);
      if (errorCountTv == null) {
        break missingId;
      }

      id = R.id.examRecordTypeTv;
      AppCompatTextView examRecordTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (examRecordTypeTv == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.scoreTv;
      AppCompatTextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.scoreUnitTv;
      AppCompatTextView scoreUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreUnitTv == null) {
        break missingId;
      }

      id = R.id.statisticsLinear;
      LinearLayout statisticsLinear = ViewBindings.findChildViewById(rootView, id);
      if (statisticsLinear == null) {
        break missingId;
      }

      id = R.id.submitTimeTv;
      AppCompatTextView submitTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTimeTv == null) {
        break missingId;
      }

      id = R.id.unAnswerCountTv;
      AppCompatTextView unAnswerCountTv = ViewBindings.findChildViewById(rootView, id);
      if (unAnswerCountTv == null) {
        break missingId;
      }

      return new ExamRecordListItemBinding((LinearLayout) rootView, correctCountTv, errorCountTv,
          examRecordTypeTv, itemLayout, scoreTv, scoreUnitTv, statisticsLinear, submitTimeTv,
          unAnswerCountTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // text identifies the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
