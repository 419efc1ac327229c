/*
 * Binds the checked_practical_operation_task_details_fragment layout to typed view references. The
 * inflate overloads build the view tree from that layout and hand its root to bind. bind looks up
 * twenty-two child views by resource id and passes them, with the root, to the private
 * constructor. The resulting object only holds these references in final fields, so callers read
 * views directly from the public fields and get the root from getRoot. A lookup that finds nothing
 * stops binding with an exception naming the missing id, so an instance exists only when every
 * listed view is present.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.SlateEditor;
import com.jalnevel.module.task.R;

public final class CheckedPracticalOperationTaskDetailsFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it receives to
   * ConstraintLayout, so a layout with a different root type fails with ClassCastException after
   * all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerResultTv;

  @NonNull
  public final TextView averageTitleTv;

  @NonNull
  public final TextView averageTv;

  @NonNull
  public final LinearLayout botLinear;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView flyNumTitleTv;

  @NonNull
  public final TextView flyNumTv;

  @NonNull
  public final TextView flyNumTv2;

  @NonNull
  public final TextView haveFlyNumTv;

  /**
   * Declared as a plain View, so any view class under R.id.line satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView numTv;

  /**
   * Typed AppCompatTextView rather than TextView; bind casts the lookup result when assigning it,
   * so the layout must use that class or a subclass under this id or a ClassCastException is
   * thrown there.
   */
  @NonNull
  public final AppCompatTextView operationRecordTv;

  @NonNull
  public final TextView remarkTitleTv;

  @NonNull
  public final TextView remarkTv;

  /**
   * A ConstraintLayout nested somewhere below the root, distinct from rootView even though both
   * share a type.
   */
  @NonNull
  public final ConstraintLayout scoreConstraint;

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
  public final SlateEditor topicTitleEditor;

  @NonNull
  public final AppCompatTextView totalScoreTv;

  /**
   * Private so that instances come only from bind, which has already rejected every null lookup;
   * the constructor itself stores the references without checks.
   */
  private CheckedPracticalOperationTaskDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerResultTv, @NonNull TextView averageTitleTv,
      @NonNull TextView averageTv, @NonNull LinearLayout botLinear, @NonNull TextView commentTv,
      @NonNull TextView flyNumTitleTv, @NonNull TextView flyNumTv, @NonNull TextView flyNumTv2,
      @NonNull TextView haveFlyNumTv, @NonNull View line, @NonNull TextView numTv,
      @NonNull AppCompatTextView operationRecordTv, @NonNull TextView remarkTitleTv,
      @NonNull TextView remarkTv, @NonNull ConstraintLayout scoreConstraint,
      @NonNull TextView scoreNumTv, @NonNull TextView scoreTv, @NonNull TextView scoreTv2,
      @NonNull TextView subjectTitleTv, @NonNull TextView subjectTv,
      @NonNull SlateEditor topicTitleEditor, @NonNull AppCompatTextView totalScoreTv) {
    this.rootView = rootView;
    this.answerResultTv = answerResultTv;
    this.averageTitleTv = averageTitleTv;
    this.averageTv = averageTv;
    this.botLinear = botLinear;
    this.commentTv = commentTv;
    this.flyNumTitleTv = flyNumTitleTv;
    this.flyNumTv = flyNumTv;
    this.flyNumTv2 = flyNumTv2;
    this.haveFlyNumTv = haveFlyNumTv;
    this.line = line;
    this.numTv = numTv;
    this.operationRecordTv = operationRecordTv;
    this.remarkTitleTv = remarkTitleTv;
    this.remarkTv = remarkTv;
    this.scoreConstraint = scoreConstraint;
    this.scoreNumTv = scoreNumTv;
    this.scoreTv = scoreTv;
    this.scoreTv2 = scoreTv2;
    this.subjectTitleTv = subjectTitleTv;
    this.subjectTv = subjectTv;
    this.topicTitleEditor = topicTitleEditor;
    this.totalScoreTv = totalScoreTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckedPracticalOperationTaskDetailsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckedPracticalOperationTaskDetailsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are resolved against it, but always passes false
    // for attaching, so inflate returns the layout's own root instead of parent; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.checked_practical_operation_task_details_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a view is missing the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static CheckedPracticalOperationTaskDetailsFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and control breaks out of the labeled block,
    // id still holds the resource id that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss; if several views are absent, only
      // the first one in this order is named. findChildViewById searches the root's descendants,
      // not the root itself.
      id = R.id.answer_result_tv;
      TextView answerResultTv = ViewBindings.findChildViewById(rootView, id);
      if (answerResultTv == null) {
        break missingId;
      }

      id = R.id.average_title_tv;
      TextView averageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (averageTitleTv == null) {
        break missingId;
      }

      id = R.id.average_tv;
      TextView averageTv = ViewBindings.findChildViewById(rootView, id);
      if (averageTv == null) {
        break missingId;
      }

      id = R.id.bot_linear;
      LinearLayout botLinear = ViewBindings.findChildViewById(rootView, id);
      if (botLinear == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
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

      id = R.id.topicTitleEditor;
      SlateEditor topicTitleEditor = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleEditor == null) {
        break missingId;
      }

      id = R.id.total_score_tv;
      AppCompatTextView totalScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreTv == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null; the successful path returns
      // from inside the block, so the code after it runs only after a break.
      return new CheckedPracticalOperationTaskDetailsFragmentBinding((ConstraintLayout) rootView,
          answerResultTv, averageTitleTv, averageTv, botLinear, commentTv, flyNumTitleTv, flyNumTv,
          flyNumTv2, haveFlyNumTv, line, numTv, operationRecordTv, remarkTitleTv, remarkTv,
          scoreConstraint, scoreNumTv, scoreTv, scoreTv2, subjectTitleTv, subjectTv, topicTitleEditor,
          totalScoreTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view; if the first lookup failed, the name ends in id/answer_result_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
