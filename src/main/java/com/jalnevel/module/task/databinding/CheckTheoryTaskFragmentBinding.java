/*
 * Binds the layout check_theory_task_fragment, whose root is a ConstraintLayout, and exposes 27 of
 * its children as public final fields. These include three SlateEditor fields, a DecimalEditText,
 * a DoChooseView, buttons, text views, linear panels and a NestedScrollView. An included loading
 * layout is held as its own LoadingItemBinding rather than as a view. inflate creates the tree and
 * calls bind. bind looks up the children one by one in field order and, if all are present, passes
 * them to the private constructor in that same order; otherwise it throws with the first missing
 * id.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.databinding.LoadingItemBinding;
import com.jalnevel.module.common.view.DecimalEditText;
import com.jalnevel.module.common.view.DoChooseView;
import com.jalnevel.module.common.view.SlateEditor;
import com.jalnevel.module.task.R;

public final class CheckTheoryTaskFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is assigned once in the constructor and is non-null, because bind
   * never constructs the binding while any lookup returned null.
   */
  @NonNull
  public final AppCompatTextView aiAnalysisContentTv;

  @NonNull
  public final TextView aiAnalysisTv;

  /**
   * 解题分析
   */
  @NonNull
  public final SlateEditor analysisEditor;

  @NonNull
  public final AppCompatTextView analysisTitleTv;

  @NonNull
  public final LinearLayout answerAnalysisLinear;

  @NonNull
  public final AppCompatTextView answerTv;

  @NonNull
  public final EditText commentEt;

  @NonNull
  public final LinearLayout correctAnswerLinear;

  @NonNull
  public final TextView correctAnswerTv;

  @NonNull
  public final LinearLayout emptyLinear;

  @NonNull
  public final TextView fillScoreTv;

  /**
   * line3 and line5 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View line3;

  @NonNull
  public final View line5;

  /**
   * Holds the LoadingItemBinding of the included layout instead of the included root view, so the
   * included layout's children are reached through that object.
   */
  @NonNull
  public final LoadingItemBinding loadLayout;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final TextView noAnswerTv;

  @NonNull
  public final DecimalEditText scoreEt;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView submitAnswerTv;

  @NonNull
  public final AppCompatButton submitBtn;

  @NonNull
  public final TextView titleTv2;

  @NonNull
  public final DoChooseView topicSelectItemView;

  /**
   * 题目标题
   */
  @NonNull
  public final SlateEditor topicTitleEditor;

  @NonNull
  public final SlateEditor userAnswerEditor;

  @NonNull
  public final LinearLayout yourAnswerLinear;

  @NonNull
  public final TextView zeroScoreTv;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument;
   * parameters map one to one onto the fields in declaration order.
   */
  private CheckTheoryTaskFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aiAnalysisContentTv, @NonNull TextView aiAnalysisTv,
      @NonNull SlateEditor analysisEditor, @NonNull AppCompatTextView analysisTitleTv,
      @NonNull LinearLayout answerAnalysisLinear, @NonNull AppCompatTextView answerTv,
      @NonNull EditText commentEt, @NonNull LinearLayout correctAnswerLinear,
      @NonNull TextView correctAnswerTv, @NonNull LinearLayout emptyLinear,
      @NonNull TextView fillScoreTv, @NonNull View line3, @NonNull View line5,
      @NonNull LoadingItemBinding loadLayout, @NonNull AppCompatButton nextBtn,
      @NonNull TextView noAnswerTv, @NonNull DecimalEditText scoreEt, @NonNull TextView scoreTv,
      @NonNull NestedScrollView scrollView, @NonNull TextView submitAnswerTv,
      @NonNull AppCompatButton submitBtn, @NonNull TextView titleTv2,
      @NonNull DoChooseView topicSelectItemView, @NonNull SlateEditor topicTitleEditor,
      @NonNull SlateEditor userAnswerEditor, @NonNull LinearLayout yourAnswerLinear,
      @NonNull TextView zeroScoreTv) {
    this.rootView = rootView;
    this.aiAnalysisContentTv = aiAnalysisContentTv;
    this.aiAnalysisTv = aiAnalysisTv;
    this.analysisEditor = analysisEditor;
    this.analysisTitleTv = analysisTitleTv;
    this.answerAnalysisLinear = answerAnalysisLinear;
    this.answerTv = answerTv;
    this.commentEt = commentEt;
    this.correctAnswerLinear = correctAnswerLinear;
    this.correctAnswerTv = correctAnswerTv;
    this.emptyLinear = emptyLinear;
    this.fillScoreTv = fillScoreTv;
    this.line3 = line3;
    this.line5 = line5;
    this.loadLayout = loadLayout;
    this.nextBtn = nextBtn;
    this.noAnswerTv = noAnswerTv;
    this.scoreEt = scoreEt;
    this.scoreTv = scoreTv;
    this.scrollView = scrollView;
    this.submitAnswerTv = submitAnswerTv;
    this.submitBtn = submitBtn;
    this.titleTv2 = titleTv2;
    this.topicSelectItemView = topicSelectItemView;
    this.topicTitleEditor = topicTitleEditor;
    this.userAnswerEditor = userAnswerEditor;
    this.yourAnswerLinear = yourAnswerLinear;
    this.zeroScoreTv = zeroScoreTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so any layout_ attributes on the root are dropped until the view is
   * added to a container.
   */
  @NonNull
  public static CheckTheoryTaskFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckTheoryTaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, when present, only supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.check_theory_task_fragment, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckTheoryTaskFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is set before
    // every lookup, so after a break it holds the id of the first view not found, checked in field
    // order.
    missingId: {
      id = R.id.aiAnalysisContentTv;
      // findChildViewById searches the views below rootView and returns null when nothing under it
      // has that id.
      AppCompatTextView aiAnalysisContentTv = ViewBindings.findChildViewById(rootView, id);
      if (aiAnalysisContentTv == null) {
        break missingId;
      }

      id = R.id.aiAnalysisTv;
      TextView aiAnalysisTv = ViewBindings.findChildViewById(rootView, id);
      if (aiAnalysisTv == null) {
        break missingId;
      }

      id = R.id.analysisEditor;
      SlateEditor analysisEditor = ViewBindings.findChildViewById(rootView, id);
      if (analysisEditor == null) {
        break missingId;
      }

      id = R.id.analysis_title_tv;
      AppCompatTextView analysisTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (analysisTitleTv == null) {
        break missingId;
      }

      id = R.id.answer_analysis_linear;
      LinearLayout answerAnalysisLinear = ViewBindings.findChildViewById(rootView, id);
      if (answerAnalysisLinear == null) {
        break missingId;
      }

      id = R.id.answer_tv;
      AppCompatTextView answerTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.comment_et;
      EditText commentEt = ViewBindings.findChildViewById(rootView, id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.correct_answer_linear;
      LinearLayout correctAnswerLinear = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswerLinear == null) {
        break missingId;
      }

      id = R.id.correct_answer_tv;
      TextView correctAnswerTv = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswerTv == null) {
        break missingId;
      }

      id = R.id.empty_linear;
      LinearLayout emptyLinear = ViewBindings.findChildViewById(rootView, id);
      if (emptyLinear == null) {
        break missingId;
      }

      id = R.id.fill_score_tv;
      TextView fillScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (fillScoreTv == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.loadLayout;
      // Typed as View here because only its presence is checked before it is wrapped below.
      View loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }
      // A failure inside LoadingItemBinding.bind propagates from this line and does not go through
      // the missingId path, so its message is not built from id.
      LoadingItemBinding binding_loadLayout = LoadingItemBinding.bind(loadLayout);

      id = R.id.next_btn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.no_answer_tv;
      TextView noAnswerTv = ViewBindings.findChildViewById(rootView, id);
      if (noAnswerTv == null) {
        break missingId;
      }

      id = R.id.score_et;
      // findChildViewById is generic, so if a view of another class sat under score_et, this
      // assignment would fail with ClassCastException rather than return null.
      DecimalEditText scoreEt = ViewBindings.findChildViewById(rootView, id);
      if (scoreEt == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit_answer_tv;
      TextView submitAnswerTv = ViewBindings.findChildViewById(rootView, id);
      if (submitAnswerTv == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title_tv2;
      TextView titleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTv2 == null) {
        break missingId;
      }

      id = R.id.topicSelectItemView;
      DoChooseView topicSelectItemView = ViewBindings.findChildViewById(rootView, id);
      if (topicSelectItemView == null) {
        break missingId;
      }

      id = R.id.topicTitleEditor;
      SlateEditor topicTitleEditor = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleEditor == null) {
        break missingId;
      }

      id = R.id.userAnswerEditor;
      SlateEditor userAnswerEditor = ViewBindings.findChildViewById(rootView, id);
      if (userAnswerEditor == null) {
        break missingId;
      }

      id = R.id.your_answer_linear;
      LinearLayout yourAnswerLinear = ViewBindings.findChildViewById(rootView, id);
      if (yourAnswerLinear == null) {
        break missingId;
      }

      id = R.id.zero_score_tv;
      TextView zeroScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (zeroScoreTv == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout, and binding_loadLayout is passed in place of the raw included view.
      return new CheckTheoryTaskFragmentBinding((ConstraintLayout) rootView, aiAnalysisContentTv,
          aiAnalysisTv, analysisEditor, analysisTitleTv, answerAnalysisLinear, answerTv, commentEt,
          correctAnswerLinear, correctAnswerTv, emptyLinear, fillScoreTv, line3, line5,
          binding_loadLayout, nextBtn, noAnswerTv, scoreEt, scoreTv, scrollView, submitAnswerTv,
          submitBtn, titleTv2, topicSelectItemView, topicTitleEditor, userAnswerEditor,
          yourAnswerLinear, zeroScoreTv);
    }
    // Example: if every view is present except score_et, the lookups stop at R.id.score_et and the
    // exception reads "Missing required view with ID: " followed by that id's package:id/score_et
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
