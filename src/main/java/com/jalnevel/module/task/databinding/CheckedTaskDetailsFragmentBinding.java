/*
 * Binds the checked_task_details_fragment layout to typed references. The inflate overloads build
 * the view tree from that layout and pass its root to bind. bind looks up twenty-three required
 * children by id in a fixed order and hands them to the private constructor. One child,
 * loadLayout, is found as a plain view and then wrapped by LoadingItemBinding.bind, so its field
 * holds a nested binding instead of a view. The root is cast to LinearLayout, and any missing id
 * stops binding with an exception that names it, so an instance exists only when every lookup
 * succeeded.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.databinding.LoadingItemBinding;
import com.jalnevel.module.common.view.DoChooseView;
import com.jalnevel.module.common.view.SlateEditor;
import com.jalnevel.module.task.R;

public final class CheckedTaskDetailsFragmentBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the ConstraintLayout root of the practical-operation binding;
   * bind's cast throws ClassCastException if this layout's root is anything else.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The AppCompatTextView fields (this one, analysisTitleTv, answerResultTv, studentAnswerTitleTv)
   * need that class or a subclass in the layout, because bind casts each lookup result when
   * assigning it.
   */
  @NonNull
  public final AppCompatTextView aiAnalysisContentTv;

  @NonNull
  public final TextView aiAnalysisTv;

  @NonNull
  public final SlateEditor analysisEditor;

  @NonNull
  public final AppCompatTextView analysisTitleTv;

  @NonNull
  public final LinearLayout answerAnalysisLinear;

  @NonNull
  public final ConstraintLayout answerConstraintLayout;

  @NonNull
  public final LinearLayout answerPreViewLinear;

  @NonNull
  public final AppCompatTextView answerResultTv;

  @NonNull
  public final LinearLayout botLinear;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final LinearLayout correctAnswerLinear;

  @NonNull
  public final TextView correctAnswerTv;

  @NonNull
  public final LinearLayout emptyLinear;

  /**
   * Holds a LoadingItemBinding rather than a View; bind finds the view with id loadLayout and
   * wraps it, so that view's children are reached through this object.
   */
  @NonNull
  public final LoadingItemBinding loadLayout;

  @NonNull
  public final TextView noAnswerTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView studentAnswerTitleTv;

  /**
   * Typed DoChooseView; as with the three SlateEditor fields, the layout must declare a compatible
   * class under this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DoChooseView topicSelectItemView;

  @NonNull
  public final SlateEditor topicTitleEditor;

  @NonNull
  public final SlateEditor userAnswerEditor;

  @NonNull
  public final LinearLayout yourAnswerLinear;

  @NonNull
  public final TextView yourAnswerTv;

  /**
   * Private and unchecked: it relies on bind to pass the already-wrapped LoadingItemBinding and
   * twenty-three non-null references in exactly this parameter order.
   */
  private CheckedTaskDetailsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView aiAnalysisContentTv, @NonNull TextView aiAnalysisTv,
      @NonNull SlateEditor analysisEditor, @NonNull AppCompatTextView analysisTitleTv,
      @NonNull LinearLayout answerAnalysisLinear,
      @NonNull ConstraintLayout answerConstraintLayout, @NonNull LinearLayout answerPreViewLinear,
      @NonNull AppCompatTextView answerResultTv, @NonNull LinearLayout botLinear,
      @NonNull TextView commentTv, @NonNull LinearLayout correctAnswerLinear,
      @NonNull TextView correctAnswerTv, @NonNull LinearLayout emptyLinear,
      @NonNull LoadingItemBinding loadLayout, @NonNull TextView noAnswerTv,
      @NonNull TextView scoreTv, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView studentAnswerTitleTv, @NonNull DoChooseView topicSelectItemView,
      @NonNull SlateEditor topicTitleEditor, @NonNull SlateEditor userAnswerEditor,
      @NonNull LinearLayout yourAnswerLinear, @NonNull TextView yourAnswerTv) {
    this.rootView = rootView;
    this.aiAnalysisContentTv = aiAnalysisContentTv;
    this.aiAnalysisTv = aiAnalysisTv;
    this.analysisEditor = analysisEditor;
    this.analysisTitleTv = analysisTitleTv;
    this.answerAnalysisLinear = answerAnalysisLinear;
    this.answerConstraintLayout = answerConstraintLayout;
    this.answerPreViewLinear = answerPreViewLinear;
    this.answerResultTv = answerResultTv;
    this.botLinear = botLinear;
    this.commentTv = commentTv;
    this.correctAnswerLinear = correctAnswerLinear;
    this.correctAnswerTv = correctAnswerTv;
    this.emptyLinear = emptyLinear;
    this.loadLayout = loadLayout;
    this.noAnswerTv = noAnswerTv;
    this.scoreTv = scoreTv;
    this.scrollView = scrollView;
    this.studentAnswerTitleTv = studentAnswerTitleTv;
    this.topicSelectItemView = topicSelectItemView;
    this.topicTitleEditor = topicTitleEditor;
    this.userAnswerEditor = userAnswerEditor;
    this.yourAnswerLinear = yourAnswerLinear;
    this.yourAnswerTv = yourAnswerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckedTaskDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the returned root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckedTaskDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so the call returns this layout's root rather than parent,
    // which bind needs; parent is still used to resolve the root's layout params.
    View root = inflater.inflate(R.layout.checked_task_details_fragment, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // Runs after any attach, so a missing view is reported after the root has already joined
    // parent.
    return bind(root);
  }

  @NonNull
  public static CheckedTaskDetailsFragmentBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that after a break it names the first id that was not found.
    int id;
    missingId: {
      // The order here decides which id a failure reports: if both aiAnalysisContentTv and scoreTv
      // are absent, only the first is named.
      id = R.id.aiAnalysisContentTv;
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

      id = R.id.answer_constraintLayout;
      ConstraintLayout answerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.answer_preView_linear;
      LinearLayout answerPreViewLinear = ViewBindings.findChildViewById(rootView, id);
      if (answerPreViewLinear == null) {
        break missingId;
      }

      id = R.id.answer_result_tv;
      AppCompatTextView answerResultTv = ViewBindings.findChildViewById(rootView, id);
      if (answerResultTv == null) {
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

      id = R.id.loadLayout;
      // Held as a plain View because it is handed to LoadingItemBinding.bind rather than stored
      // directly; the null check runs first, so a missing loadLayout is reported with this id.
      View loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }
      // The nested binding is made before the remaining lookups, so any failure raised inside it
      // surfaces before later missing ids in this method are checked.
      LoadingItemBinding binding_loadLayout = LoadingItemBinding.bind(loadLayout);

      id = R.id.no_answer_tv;
      TextView noAnswerTv = ViewBindings.findChildViewById(rootView, id);
      if (noAnswerTv == null) {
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

      id = R.id.student_answer_title_tv;
      AppCompatTextView studentAnswerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (studentAnswerTitleTv == null) {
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

      id = R.id.your_answer_tv;
      TextView yourAnswerTv = ViewBindings.findChildViewById(rootView, id);
      if (yourAnswerTv == null) {
        break missingId;
      }

      // Passes binding_loadLayout, not the raw loadLayout view, and casts the root to
      // LinearLayout; reached only when every lookup returned non-null.
      return new CheckedTaskDetailsFragmentBinding((LinearLayout) rootView, aiAnalysisContentTv,
          aiAnalysisTv, analysisEditor, analysisTitleTv, answerAnalysisLinear,
          answerConstraintLayout, answerPreViewLinear, answerResultTv, botLinear, commentTv,
          correctAnswerLinear, correctAnswerTv, emptyLinear, binding_loadLayout, noAnswerTv,
          scoreTv, scrollView, studentAnswerTitleTv, topicSelectItemView, topicTitleEditor,
          userAnswerEditor, yourAnswerLinear, yourAnswerTv);
    }
    // Converts the numeric id to its package:type/entry name for the message; if the first lookup
    // failed, the name ends in id/aiAnalysisContentTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
