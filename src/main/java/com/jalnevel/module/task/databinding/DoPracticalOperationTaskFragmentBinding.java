/*
 * Binds do_practical_operation_task_fragment, a ConstraintLayout root with twenty-one required
 * child views, to public final fields. Most of the children are TextViews, alongside two
 * AppCompatTextViews, a plain View, a nested ConstraintLayout, a LinearLayout and a SlateEditor.
 * inflate builds the tree and calls bind, which walks the ids in the order the fields are declared
 * and either fills every field or throws on the first absent view. Because the fields are final,
 * the set of views is fixed once the holder exists.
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

public final class DoPracticalOperationTaskFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView averageTitleTv;

  @NonNull
  public final TextView averageTv;

  @NonNull
  public final TextView flyNumTitleTv;

  @NonNull
  public final TextView flyNumTv;

  @NonNull
  public final TextView flyNumTv2;

  @NonNull
  public final TextView haveFlyNumTv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView noRecordTv;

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
  public final TextView scoreNumTv;

  @NonNull
  public final TextView scoreTv2;

  @NonNull
  public final TextView startExerciseTv;

  @NonNull
  public final LinearLayout startLinear;

  @NonNull
  public final TextView subjectTitleTv;

  @NonNull
  public final TextView subjectTv;

  @NonNull
  public final SlateEditor topicTitleEditor;

  @NonNull
  public final AppCompatTextView totalScoreTv;

  private DoPracticalOperationTaskFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView averageTitleTv, @NonNull TextView averageTv,
      @NonNull TextView flyNumTitleTv, @NonNull TextView flyNumTv, @NonNull TextView flyNumTv2,
      @NonNull TextView haveFlyNumTv, @NonNull View line, @NonNull TextView noRecordTv,
      @NonNull TextView numTv, @NonNull AppCompatTextView operationRecordTv,
      @NonNull TextView remarkTitleTv, @NonNull TextView remarkTv,
      @NonNull ConstraintLayout scoreConstraint, @NonNull TextView scoreNumTv,
      @NonNull TextView scoreTv2, @NonNull TextView startExerciseTv,
      @NonNull LinearLayout startLinear, @NonNull TextView subjectTitleTv,
      @NonNull TextView subjectTv, @NonNull SlateEditor topicTitleEditor,
      @NonNull AppCompatTextView totalScoreTv) {
    this.rootView = rootView;
    this.averageTitleTv = averageTitleTv;
    this.averageTv = averageTv;
    this.flyNumTitleTv = flyNumTitleTv;
    this.flyNumTv = flyNumTv;
    this.flyNumTv2 = flyNumTv2;
    this.haveFlyNumTv = haveFlyNumTv;
    this.line = line;
    this.noRecordTv = noRecordTv;
    this.numTv = numTv;
    this.operationRecordTv = operationRecordTv;
    this.remarkTitleTv = remarkTitleTv;
    this.remarkTv = remarkTv;
    this.scoreConstraint = scoreConstraint;
    this.scoreNumTv = scoreNumTv;
    this.scoreTv2 = scoreTv2;
    this.startExerciseTv = startExerciseTv;
    this.startLinear = startLinear;
    this.subjectTitleTv = subjectTitleTv;
    this.subjectTv = subjectTv;
    this.topicTitleEditor = topicTitleEditor;
    this.totalScoreTv = totalScoreTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to the constructor, which is the same tree root that
    // bind was given.
    return rootView;
  }

  @NonNull
  public static DoPracticalOperationTaskFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoPracticalOperationTaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ConstraintLayout itself, which bind casts.
    // Adding it to parent afterwards gives the same tree as attaching it directly.
    View root = inflater.inflate(R.layout.do_practical_operation_task_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoPracticalOperationTaskFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each of the twenty-one lookups sets id before searching, and any null result breaks straight
    // to the exception, so the views after it are never looked up. If every view from
    // average_title_tv through remark_tv is present but score_constraint is absent, the message
    // names score_constraint.
    missingId: {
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
      // For line, the generic findChildViewById resolves to View, so a widget of any class passes.
      // For typed variables such as operationRecordTv, a view of the wrong class throws
      // ClassCastException at the assignment instead of producing the missing-id error.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.no_record_tv;
      TextView noRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (noRecordTv == null) {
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
      // This is a second ConstraintLayout, found by id under the root and distinct from rootView.
      ConstraintLayout scoreConstraint = ViewBindings.findChildViewById(rootView, id);
      if (scoreConstraint == null) {
        break missingId;
      }

      id = R.id.score_num_tv;
      TextView scoreNumTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreNumTv == null) {
        break missingId;
      }

      id = R.id.score_tv2;
      TextView scoreTv2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv2 == null) {
        break missingId;
      }

      id = R.id.start_exercise_tv;
      TextView startExerciseTv = ViewBindings.findChildViewById(rootView, id);
      if (startExerciseTv == null) {
        break missingId;
      }

      id = R.id.start_linear;
      LinearLayout startLinear = ViewBindings.findChildViewById(rootView, id);
      if (startLinear == null) {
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

      // The root cast to ConstraintLayout happens only after all lookups succeed. A root of
      // another type is therefore reported as ClassCastException only when every child id was
      // found.
      return new DoPracticalOperationTaskFragmentBinding((ConstraintLayout) rootView,
          averageTitleTv, averageTv, flyNumTitleTv, flyNumTv, flyNumTv2, haveFlyNumTv, line,
          noRecordTv, numTv, operationRecordTv, remarkTitleTv, remarkTv, scoreConstraint,
          scoreNumTv, scoreTv2, startExerciseTv, startLinear, subjectTitleTv, subjectTv,
          topicTitleEditor, totalScoreTv);
    }
    // The message is built from the resource entry name, so a missing view surfaces as a
    // NullPointerException carrying a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
