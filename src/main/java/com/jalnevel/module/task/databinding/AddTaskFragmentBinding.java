/*
 * Binds the add_task_fragment layout to one object holding a LinearLayout root and thirty-eight
 * required descendants, among them editors, edit texts, radio controls, buttons, images, layouts
 * and plain views. The inflate overloads create the tree and delegate to bind. bind resolves every
 * id in the order the fields are declared and keeps the last id tried in a local, so the first
 * missing view can be named in a NullPointerException. Only bind calls the private constructor, so
 * every instance has all fields set and none null. Nothing is cached: each bind call searches the
 * tree again.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.SlateEditor;
import com.jalnevel.module.task.R;
import com.jalnevel.module.task.view.AddChooseView;

/**
 * Fields are named after their view ids in camelCase: add_next_tv becomes addNextTv and arrow_img2
 * becomes arrowImg2, while ids already in camelCase, such as analysisEditor, keep their spelling.
 * Search the layout by the id, not by the field name.
 */
public final class AddTaskFragmentBinding implements ViewBinding {
  /**
   * The layout root. bind casts the passed view to LinearLayout only in its final return, after
   * all thirty-eight lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the module's own AddChooseView, so the layout must declare that class for this id;
   * any other class raises ClassCastException in bind.
   */
  @NonNull
  public final AddChooseView addChooseTaskView;

  /**
   * addNextTv, completeCreateTv and delBtn are AppCompatButton fields. The Tv suffix in two of
   * their names does not mean a TextView; their layout views must be AppCompatButton or a
   * subclass.
   */
  @NonNull
  public final AppCompatButton addNextTv;

  /**
   * analysisEditor, answerEditor and topicTitleEditor share the SlateEditor type from the common
   * module's view package, and each is required by bind.
   */
  @NonNull
  public final SlateEditor analysisEditor;

  @NonNull
  public final TextView analysisTitleTv;

  @NonNull
  public final TextView analysisTv;

  @NonNull
  public final SlateEditor answerEditor;

  @NonNull
  public final TextView answerTitleTv;

  @NonNull
  public final AppCompatImageView arrowImg;

  @NonNull
  public final AppCompatImageView arrowImg2;

  /**
   * averageScoreEt, flyNumEt, operatingPointsEt and scoreEt are AppCompatEditText fields. Each is
   * checked like the rest, and none is optional.
   */
  @NonNull
  public final AppCompatEditText averageScoreEt;

  @NonNull
  public final TextView averageScoreTv;

  /**
   * Barrier is a ConstraintLayout helper that draws nothing of its own, yet bind still requires a
   * view with this id to be present.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * botView, line1, line4 and line5 are typed as plain View, so any widget with those ids passes
   * bind.
   */
  @NonNull
  public final View botView;

  @NonNull
  public final AppCompatButton completeCreateTv;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraint2;

  @NonNull
  public final TextView courseTitleTv;

  @NonNull
  public final TextView courseTv;

  @NonNull
  public final AppCompatButton delBtn;

  /**
   * flightRadio and subjectRadio are looked up from the root like every other view, separately
   * from taskChildRadioGroup. bind does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton flightRadio;

  @NonNull
  public final AppCompatEditText flyNumEt;

  @NonNull
  public final TextView flyNumTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final AppCompatEditText operatingPointsEt;

  @NonNull
  public final TextView operatingPointsTv;

  @NonNull
  public final AppCompatEditText scoreEt;

  @NonNull
  public final TextView scoreUnitTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RadioButton subjectRadio;

  @NonNull
  public final TextView subjectTitleTv;

  @NonNull
  public final TextView subjectTv;

  @NonNull
  public final RadioGroup taskChildRadioGroup;

  /**
   * taskType is a TextView while taskTypeTv is an AppCompatTextView. They come from two separate
   * ids, task_type and task_type_tv.
   */
  @NonNull
  public final TextView taskType;

  @NonNull
  public final AppCompatTextView taskTypeTv;

  @NonNull
  public final SlateEditor topicTitleEditor;

  @NonNull
  public final TextView totalScoreTv;

  /**
   * Private and called only from bind, after each argument has been checked against null. The
   * parameter order matches the argument list in bind, so adding a view means changing the field,
   * the constructor and bind together.
   */
  private AddTaskFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AddChooseView addChooseTaskView, @NonNull AppCompatButton addNextTv,
      @NonNull SlateEditor analysisEditor, @NonNull TextView analysisTitleTv,
      @NonNull TextView analysisTv, @NonNull SlateEditor answerEditor,
      @NonNull TextView answerTitleTv, @NonNull AppCompatImageView arrowImg,
      @NonNull AppCompatImageView arrowImg2, @NonNull AppCompatEditText averageScoreEt,
      @NonNull TextView averageScoreTv, @NonNull Barrier barrier, @NonNull View botView,
      @NonNull AppCompatButton completeCreateTv, @NonNull ConstraintLayout constraint,
      @NonNull ConstraintLayout constraint2, @NonNull TextView courseTitleTv,
      @NonNull TextView courseTv, @NonNull AppCompatButton delBtn,
      @NonNull RadioButton flightRadio, @NonNull AppCompatEditText flyNumEt,
      @NonNull TextView flyNumTv, @NonNull View line1, @NonNull View line4, @NonNull View line5,
      @NonNull AppCompatEditText operatingPointsEt, @NonNull TextView operatingPointsTv,
      @NonNull AppCompatEditText scoreEt, @NonNull TextView scoreUnitTv,
      @NonNull NestedScrollView scrollView, @NonNull RadioButton subjectRadio,
      @NonNull TextView subjectTitleTv, @NonNull TextView subjectTv,
      @NonNull RadioGroup taskChildRadioGroup, @NonNull TextView taskType,
      @NonNull AppCompatTextView taskTypeTv, @NonNull SlateEditor topicTitleEditor,
      @NonNull TextView totalScoreTv) {
    this.rootView = rootView;
    this.addChooseTaskView = addChooseTaskView;
    this.addNextTv = addNextTv;
    this.analysisEditor = analysisEditor;
    this.analysisTitleTv = analysisTitleTv;
    this.analysisTv = analysisTv;
    this.answerEditor = answerEditor;
    this.answerTitleTv = answerTitleTv;
    this.arrowImg = arrowImg;
    this.arrowImg2 = arrowImg2;
    this.averageScoreEt = averageScoreEt;
    this.averageScoreTv = averageScoreTv;
    this.barrier = barrier;
    this.botView = botView;
    this.completeCreateTv = completeCreateTv;
    this.constraint = constraint;
    this.constraint2 = constraint2;
    this.courseTitleTv = courseTitleTv;
    this.courseTv = courseTv;
    this.delBtn = delBtn;
    this.flightRadio = flightRadio;
    this.flyNumEt = flyNumEt;
    this.flyNumTv = flyNumTv;
    this.line1 = line1;
    this.line4 = line4;
    this.line5 = line5;
    this.operatingPointsEt = operatingPointsEt;
    this.operatingPointsTv = operatingPointsTv;
    this.scoreEt = scoreEt;
    this.scoreUnitTv = scoreUnitTv;
    this.scrollView = scrollView;
    this.subjectRadio = subjectRadio;
    this.subjectTitleTv = subjectTitleTv;
    this.subjectTv = subjectTv;
    this.taskChildRadioGroup = taskChildRadioGroup;
    this.taskType = taskType;
    this.taskTypeTv = taskTypeTv;
    this.topicTitleEditor = topicTitleEditor;
    this.totalScoreTv = totalScoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static AddTaskFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no parent LayoutParams, so its layout_
    // attributes are dropped, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of parent. A non-null parent still
    // supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.add_task_fragment, parent, false);
    // attachToParent true with a null parent calls addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static AddTaskFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it names the view that failed.
      // For example, if the first twenty lookups succeed and flyNumEt's is the first null, id
      // holds R.id.fly_num_et.
      id = R.id.addChooseTaskView;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent. The result is cast to the declared type at the assignment.
      AddChooseView addChooseTaskView = ViewBindings.findChildViewById(rootView, id);
      if (addChooseTaskView == null) {
        break missingId;
      }

      id = R.id.add_next_tv;
      AppCompatButton addNextTv = ViewBindings.findChildViewById(rootView, id);
      if (addNextTv == null) {
        break missingId;
      }

      id = R.id.analysisEditor;
      SlateEditor analysisEditor = ViewBindings.findChildViewById(rootView, id);
      if (analysisEditor == null) {
        break missingId;
      }

      id = R.id.analysis_title_tv;
      TextView analysisTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (analysisTitleTv == null) {
        break missingId;
      }

      id = R.id.analysis_tv;
      TextView analysisTv = ViewBindings.findChildViewById(rootView, id);
      if (analysisTv == null) {
        break missingId;
      }

      id = R.id.answerEditor;
      SlateEditor answerEditor = ViewBindings.findChildViewById(rootView, id);
      if (answerEditor == null) {
        break missingId;
      }

      id = R.id.answer_title_tv;
      TextView answerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTitleTv == null) {
        break missingId;
      }

      id = R.id.arrow_img;
      AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.arrow_img2;
      AppCompatImageView arrowImg2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg2 == null) {
        break missingId;
      }

      id = R.id.average_score_et;
      AppCompatEditText averageScoreEt = ViewBindings.findChildViewById(rootView, id);
      if (averageScoreEt == null) {
        break missingId;
      }

      id = R.id.average_score_tv;
      TextView averageScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (averageScoreTv == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bot_view;
      View botView = ViewBindings.findChildViewById(rootView, id);
      if (botView == null) {
        break missingId;
      }

      id = R.id.complete_create_tv;
      AppCompatButton completeCreateTv = ViewBindings.findChildViewById(rootView, id);
      if (completeCreateTv == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.constraint2;
      ConstraintLayout constraint2 = ViewBindings.findChildViewById(rootView, id);
      if (constraint2 == null) {
        break missingId;
      }

      id = R.id.course_title_tv;
      TextView courseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleTv == null) {
        break missingId;
      }

      id = R.id.course_tv;
      TextView courseTv = ViewBindings.findChildViewById(rootView, id);
      if (courseTv == null) {
        break missingId;
      }

      id = R.id.del_btn;
      AppCompatButton delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.flight_radio;
      RadioButton flightRadio = ViewBindings.findChildViewById(rootView, id);
      if (flightRadio == null) {
        break missingId;
      }

      id = R.id.fly_num_et;
      AppCompatEditText flyNumEt = ViewBindings.findChildViewById(rootView, id);
      if (flyNumEt == null) {
        break missingId;
      }

      id = R.id.fly_num_tv;
      TextView flyNumTv = ViewBindings.findChildViewById(rootView, id);
      if (flyNumTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.operating_points_et;
      AppCompatEditText operatingPointsEt = ViewBindings.findChildViewById(rootView, id);
      if (operatingPointsEt == null) {
        break missingId;
      }

      id = R.id.operating_points_tv;
      TextView operatingPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (operatingPointsTv == null) {
        break missingId;
      }

      id = R.id.score_et;
      AppCompatEditText scoreEt = ViewBindings.findChildViewById(rootView, id);
      if (scoreEt == null) {
        break missingId;
      }

      id = R.id.score_unit_tv;
      TextView scoreUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreUnitTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The NestedScrollView is found by the same descendant search, so no lookup depends on which
      // container a view sits in.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subject_radio;
      RadioButton subjectRadio = ViewBindings.findChildViewById(rootView, id);
      if (subjectRadio == null) {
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

      id = R.id.task_child_radio_group;
      RadioGroup taskChildRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (taskChildRadioGroup == null) {
        break missingId;
      }

      id = R.id.task_type;
      TextView taskType = ViewBindings.findChildViewById(rootView, id);
      if (taskType == null) {
        break missingId;
      }

      id = R.id.task_type_tv;
      AppCompatTextView taskTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeTv == null) {
        break missingId;
      }

      id = R.id.topicTitleEditor;
      SlateEditor topicTitleEditor = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleEditor == null) {
        break missingId;
      }

      id = R.id.total_score_tv;
      TextView totalScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreTv == null) {
        break missingId;
      }

      // Reached only when all thirty-eight lookups returned non-null. The root cast here throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new AddTaskFragmentBinding((LinearLayout) rootView, addChooseTaskView, addNextTv,
          analysisEditor, analysisTitleTv, analysisTv, answerEditor, answerTitleTv, arrowImg,
          arrowImg2, averageScoreEt, averageScoreTv, barrier, botView, completeCreateTv, constraint,
          constraint2, courseTitleTv, courseTv, delBtn, flightRadio, flyNumEt, flyNumTv, line1,
          line4, line5, operatingPointsEt, operatingPointsTv, scoreEt, scoreUnitTv, scrollView,
          subjectRadio, subjectTitleTv, subjectTv, taskChildRadioGroup, taskType, taskTypeTv,
          topicTitleEditor, totalScoreTv);
    }
    // Runs only after a break. getResourceName maps id to its package:type/entry name, which is
    // appended to the fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
