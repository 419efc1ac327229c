/*
 * Holds typed references to the views of the random_test_details_fragment layout so callers can
 * reach them without repeated lookups. A caller gets an instance from inflate, which builds the
 * view tree, or from bind, which takes a tree built elsewhere, and both paths end in bind. bind
 * looks up each child by id in a fixed order, stops at the first one it cannot find, and throws an
 * exception naming that view. The constructor is private, so bind is the only way to create an
 * instance, and each public field is final and set once there.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.databinding.LoadingItemBinding;
import com.jalnevel.module.common.view.DoChooseView;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.common.view.SlateEditor;
import com.jalnevel.module.task.R;

public final class RandomTestDetailsFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; bind casts it to ConstraintLayout, so
   * a tree with any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aiAnalysisContentTv;

  @NonNull
  public final TextView aiAnalysisTv;

  @NonNull
  public final SlateEditor analysisEditor;

  @NonNull
  public final AppCompatTextView answerAnalysisTv;

  @NonNull
  public final TextView answerContentTv;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final TextView chooseContentTv;

  @NonNull
  public final TextView chooseTv;

  @NonNull
  public final RecyclerView commentRecycler;

  @NonNull
  public final TextView commentTv;

  /**
   * A ConstraintLayout found by id below the root, so it is a different object from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout emptyLinear;

  @NonNull
  public final TextView errorTopicFeedbackTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Holds a nested binding rather than a plain view: bind wraps the view found under loadLayout
   * with LoadingItemBinding.bind, and that view's own children are reached through this field.
   */
  @NonNull
  public final LoadingItemBinding loadLayout;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final DoChooseView topicSelectItemView;

  @NonNull
  public final SlateEditor topicTitleEditor;

  private RandomTestDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aiAnalysisContentTv, @NonNull TextView aiAnalysisTv,
      @NonNull SlateEditor analysisEditor, @NonNull AppCompatTextView answerAnalysisTv,
      @NonNull TextView answerContentTv, @NonNull TextView answerTv,
      @NonNull TextView chooseContentTv, @NonNull TextView chooseTv,
      @NonNull RecyclerView commentRecycler, @NonNull TextView commentTv,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout emptyLinear,
      @NonNull TextView errorTopicFeedbackTv, @NonNull View line1, @NonNull View line2,
      @NonNull LoadingItemBinding loadLayout, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull DoChooseView topicSelectItemView,
      @NonNull SlateEditor topicTitleEditor) {
    this.rootView = rootView;
    this.aiAnalysisContentTv = aiAnalysisContentTv;
    this.aiAnalysisTv = aiAnalysisTv;
    this.analysisEditor = analysisEditor;
    this.answerAnalysisTv = answerAnalysisTv;
    this.answerContentTv = answerContentTv;
    this.answerTv = answerTv;
    this.chooseContentTv = chooseContentTv;
    this.chooseTv = chooseTv;
    this.commentRecycler = commentRecycler;
    this.commentTv = commentTv;
    this.constraintLayout = constraintLayout;
    this.emptyLinear = emptyLinear;
    this.errorTopicFeedbackTv = errorTopicFeedbackTv;
    this.line1 = line1;
    this.line2 = line2;
    this.loadLayout = loadLayout;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.topicSelectItemView = topicSelectItemView;
    this.topicTitleEditor = topicTitleEditor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RandomTestDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RandomTestDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from the
    // parent without adding the view; the add happens below only on request, so attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.random_test_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RandomTestDetailsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; only the
    // return at its end leaves the method normally.
    missingId: {
      // id is written before each lookup so that after a break it still holds the id that was not
      // found; lookups run in this order and the first missing view ends the search, so later
      // views are never checked.
      id = R.id.aiAnalysisContentTv;
      // findChildViewById searches the children of rootView rather than rootView itself, and
      // returns null when nothing matches, which triggers the break.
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

      id = R.id.answer_analysis_tv;
      AppCompatTextView answerAnalysisTv = ViewBindings.findChildViewById(rootView, id);
      if (answerAnalysisTv == null) {
        break missingId;
      }

      id = R.id.answer_content_tv;
      TextView answerContentTv = ViewBindings.findChildViewById(rootView, id);
      if (answerContentTv == null) {
        break missingId;
      }

      id = R.id.answer_tv;
      TextView answerTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.choose_content_tv;
      TextView chooseContentTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseContentTv == null) {
        break missingId;
      }

      id = R.id.choose_tv;
      TextView chooseTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTv == null) {
        break missingId;
      }

      id = R.id.comment_recycler;
      RecyclerView commentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commentRecycler == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.empty_linear;
      LinearLayout emptyLinear = ViewBindings.findChildViewById(rootView, id);
      if (emptyLinear == null) {
        break missingId;
      }

      id = R.id.error_topic_feedback_tv;
      TextView errorTopicFeedbackTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTopicFeedbackTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.loadLayout;
      View loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }
      // If the view under loadLayout lacks a view that LoadingItemBinding needs, that bind throws
      // its own exception instead of the one at the end of this method.
      LoadingItemBinding binding_loadLayout = LoadingItemBinding.bind(loadLayout);

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // Reached only when every lookup succeeded, so each argument is non-null as the
      // constructor's annotations require.
      return new RandomTestDetailsFragmentBinding((ConstraintLayout) rootView,
          aiAnalysisContentTv, aiAnalysisTv, analysisEditor, answerAnalysisTv, answerContentTv,
          answerTv, chooseContentTv, chooseTv, commentRecycler, commentTv, constraintLayout,
          emptyLinear, errorTopicFeedbackTv, line1, line2, binding_loadLayout, refreshLayout,
          scrollView, topicSelectItemView, topicTitleEditor);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/answer_tv, so the message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
