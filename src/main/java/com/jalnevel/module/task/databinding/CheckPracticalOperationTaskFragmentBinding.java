/*
 * Binds the check_practical_operation_task_fragment layout, a ConstraintLayout root with
 * twenty-three required child views. These are sixteen text views, commentEt and the
 * DecimalEditText scoreEt, the buttons nextBtn and submitBtn, a SlateEditor, the nested
 * ConstraintLayout scoreConstraint, and a plain View named line. inflate creates the tree and
 * hands it to bind. bind looks up every child in one fixed sequence and returns a binding only
 * when all are present; otherwise it throws with the first missing id. Callers then read and
 * update the views through the public final fields.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.DecimalEditText;
import com.jalnevel.module.common.view.SlateEditor;
import com.jalnevel.module.task.R;

public final class CheckPracticalOperationTaskFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView averageTitleTv;

  @NonNull
  public final TextView averageTv;

  @NonNull
  public final EditText commentEt;

  @NonNull
  public final TextView flyNumTitleTv;

  @NonNull
  public final TextView flyNumTv;

  @NonNull
  public final TextView flyNumTv2;

  @NonNull
  public final TextView haveFlyNumTv;

  /**
   * line is declared as a plain View, so a view of any class under this id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final AppCompatTextView operationRecordTv;

  @NonNull
  public final TextView remarkTitleTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final ConstraintLayout scoreConstraint;

  @NonNull
  public final DecimalEditText scoreEt;

  @NonNull
  public final TextView scoreNumTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView scoreTv2;

  @NonNull
  public final TextView subjectTitleTv;

  @NonNull
  public final TextView subjectTv;

  @NonNull
  public final AppCompatButton submitBtn;

  @NonNull
  public final SlateEditor topicTitleEditor;

  @NonNull
  public final AppCompatTextView totalScoreTv;

  /**
   * The constructor takes one parameter per field, in the same order bind passes them. Adding or
   * removing a view means changing the field, this signature, its assignment and the call in bind
   * together.
   */
  private CheckPracticalOperationTaskFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView averageTitleTv, @NonNull TextView averageTv, @NonNull EditText commentEt,
      @NonNull TextView flyNumTitleTv, @NonNull TextView flyNumTv, @NonNull TextView flyNumTv2,
      @NonNull TextView haveFlyNumTv, @NonNull View line, @NonNull AppCompatButton nextBtn,
      @NonNull TextView numTv, @NonNull AppCompatTextView operationRecordTv,
      @NonNull TextView remarkTitleTv, @NonNull TextView remarkTv,
      @NonNull ConstraintLayout scoreConstraint, @NonNull DecimalEditText scoreEt,
      @NonNull TextView scoreNumTv, @NonNull TextView scoreTv, @NonNull TextView scoreTv2,
      @NonNull TextView subjectTitleTv, @NonNull TextView subjectTv,
      @NonNull AppCompatButton submitBtn, @NonNull SlateEditor topicTitleEditor,
      @NonNull AppCompatTextView totalScoreTv) {
    this.rootView = rootView;
    this.averageTitleTv = averageTitleTv;
    this.averageTv = averageTv;
    this.commentEt = commentEt;
    this.flyNumTitleTv = flyNumTitleTv;
    this.flyNumTv = flyNumTv;
    this.flyNumTv2 = flyNumTv2;
    this.haveFlyNumTv = haveFlyNumTv;
    this.line = line;
    this.nextBtn = nextBtn;
    this.numTv = numTv;
    this.operationRecordTv = operationRecordTv;
    this.remarkTitleTv = remarkTitleTv;
    this.remarkTv = remarkTv;
    this.scoreConstraint = scoreConstraint;
    this.scoreEt = scoreEt;
    this.scoreNumTv = scoreNumTv;
    this.scoreTv = scoreTv;
    this.scoreTv2 = scoreTv2;
    this.subjectTitleTv = subjectTitleTv;
    this.subjectTv = subjectTv;
    this.submitBtn = submitBtn;
    this.topicTitleEditor = topicTitleEditor;
    this.totalScoreTv = totalScoreTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckPracticalOperationTaskFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params to the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckPracticalOperationTaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root, which bind
    // casts. The manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.check_practical_operation_task_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckPracticalOperationTaskFragmentBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id. A null result breaks out of the labeled block with id still
    // naming that view, so the error path reports it without tracking any other state.
    int id;
    missingId: {
      id = R.id.average_title_tv;
      // findChildViewById searches the views below the root and returns null if none has the id.
      // The result takes the type of the variable it is assigned to.
      TextView averageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (averageTitleTv == null) {
        break missingId;
      }

      id = R.id.average_tv;
      TextView averageTv = ViewBindings.findChildViewById(rootView, id);
      if (averageTv == null) {
        break missingId;
      }

      id = R.id.comment_et;
      EditText commentEt = ViewBindings.findChildViewById(rootView, id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.fly_num_title_tv;
      TextView flyNumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (flyNumTitleTv == null) {
        break missingId;
      }

      id = R.id.fly_num_tv;
      TextView flyNumTv = ViewBindings.findChildViewById(rootView, id);
      if (flyNumTv == null) {
        break missingId;
      }

      id = R.id.fly_num_tv2;
      TextView flyNumTv2 = ViewBindings.findChildViewById(rootView, id);
      if (flyNumTv2 == null) {
        break missingId;
      }

      id = R.id.have_fly_num_tv;
      TextView haveFlyNumTv = ViewBindings.findChildViewById(rootView, id);
      if (haveFlyNumTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.next_btn;
      // nextBtn and submitBtn are both required. A layout that omits either fails here instead of
      // yielding a partly filled binding.
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.operation_record_tv;
      AppCompatTextView operationRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (operationRecordTv == null) {
        break missingId;
      }

      id = R.id.remark_title_tv;
      TextView remarkTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitleTv == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.score_constraint;
      ConstraintLayout scoreConstraint = ViewBindings.findChildViewById(rootView, id);
      if (scoreConstraint == null) {
        break missingId;
      }

      id = R.id.score_et;
      // scoreEt is typed as DecimalEditText, so the view under score_et must be that class or a
      // subclass. A plain EditText there throws ClassCastException at this assignment.
      DecimalEditText scoreEt = ViewBindings.findChildViewById(rootView, id);
      if (scoreEt == null) {
        break missingId;
      }

      id = R.id.score_num_tv;
      TextView scoreNumTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreNumTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.score_tv2;
      TextView scoreTv2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv2 == null) {
        break missingId;
      }

      id = R.id.subject_title_tv;
      TextView subjectTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitleTv == null) {
        break missingId;
      }

      id = R.id.subject_tv;
      TextView subjectTv = ViewBindings.findChildViewById(rootView, id);
      if (subjectTv == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.topicTitleEditor;
      // The same type rule holds for topicTitleEditor: the view under this id must be a
      // SlateEditor.
      SlateEditor topicTitleEditor = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleEditor == null) {
        break missingId;
      }

      id = R.id.total_score_tv;
      // This is the last lookup. If it fails, id is total_score_tv and every earlier view was
      // found.
      AppCompatTextView totalScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreTv == null) {
        break missingId;
      }

      // Every argument is non-null at this point, which matches the @NonNull fields. The root cast
      // throws ClassCastException if rootView is not a ConstraintLayout.
      return new CheckPracticalOperationTaskFragmentBinding((ConstraintLayout) rootView,
          averageTitleTv, averageTv, commentEt, flyNumTitleTv, flyNumTv, flyNumTv2, haveFlyNumTv,
          line, nextBtn, numTv, operationRecordTv, remarkTitleTv, remarkTv, scoreConstraint, scoreEt,
          scoreNumTv, scoreTv, scoreTv2, subjectTitleTv, subjectTv, submitBtn, topicTitleEditor,
          totalScoreTv);
    }
    // For example, a layout lacking comment_et stops at the third lookup and reports a name ending
    // in id/comment_et, leaving the twenty remaining views unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
