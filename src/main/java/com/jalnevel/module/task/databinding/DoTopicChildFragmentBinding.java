/*
 * Gives typed access to the do_topic_child_fragment layout. bind resolves twenty-three ids in a
 * fixed order and wraps the view found for loadLayout in its own LoadingItemBinding. It returns a
 * binding only when every lookup succeeds; the first absent id ends the search and is reported by
 * name. Both inflate overloads build the layout and route its root through bind. The finished
 * binding is immutable, so callers read views through its public fields and use getRoot for the
 * view to display.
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
import androidx.appcompat.widget.AppCompatImageView;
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

public final class DoTopicChildFragmentBinding implements ViewBinding {
  /**
   * Not the same field as constraintLayout below: this is the layout root returned by getRoot,
   * while that one is a view located by its own id.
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

  @NonNull
  public final AppCompatButton confirmAnswerBtn;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView emptyImg;

  @NonNull
  public final LinearLayout emptyLinear;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final TextView errorTopicFeedbackTv;

  /**
   * line1 and line2 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Holds a nested binding, not a View. The included section's views are reached through it, and
   * its root is the view found under R.id.loadLayout.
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

  /**
   * Private, with bind as its only caller. bind passes twenty-four arguments in field declaration
   * order, with the nested binding in place of the raw loadLayout view.
   */
  private DoTopicChildFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aiAnalysisContentTv, @NonNull TextView aiAnalysisTv,
      @NonNull SlateEditor analysisEditor, @NonNull AppCompatTextView answerAnalysisTv,
      @NonNull TextView answerContentTv, @NonNull TextView answerTv,
      @NonNull TextView chooseContentTv, @NonNull TextView chooseTv,
      @NonNull RecyclerView commentRecycler, @NonNull TextView commentTv,
      @NonNull AppCompatButton confirmAnswerBtn, @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatImageView emptyImg, @NonNull LinearLayout emptyLinear,
      @NonNull TextView emptyTv, @NonNull TextView errorTopicFeedbackTv, @NonNull View line1,
      @NonNull View line2, @NonNull LoadingItemBinding loadLayout,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull DoChooseView topicSelectItemView, @NonNull SlateEditor topicTitleEditor) {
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
    this.confirmAnswerBtn = confirmAnswerBtn;
    this.constraintLayout = constraintLayout;
    this.emptyImg = emptyImg;
    this.emptyLinear = emptyLinear;
    this.emptyTv = emptyTv;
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
  public static DoTopicChildFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoTopicChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the return value is always the new root; with true,
    // LayoutInflater.inflate would return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.do_topic_child_fragment, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoTopicChildFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order and each sets id first. If comment_recycler is absent, for
    // example, the eight views before it are found, id is left as R.id.comment_recycler, and the
    // fourteen after it are never searched.
    missingId: {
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

      id = R.id.confirm_answer_btn;
      AppCompatButton confirmAnswerBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmAnswerBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.empty_img;
      AppCompatImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_linear;
      LinearLayout emptyLinear = ViewBindings.findChildViewById(rootView, id);
      if (emptyLinear == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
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
      // Typed as plain View because only the included section's root is needed here; typed access
      // to its contents comes from the nested binding built next.
      View loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }
      // Wraps the found view in the nested binding that the loadLayout field stores. This happens
      // in sequence, before refreshLayout and the three later views are searched.
      LoadingItemBinding binding_loadLayout = LoadingItemBinding.bind(loadLayout);

      id = R.id.refreshLayout;
      // findChildViewById is generic and takes its type from this assignment, so a view of another
      // class under this id fails here with ClassCastException instead of breaking out of the
      // block.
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

      // The argument order must match the constructor's parameter list. Several neighbours share a
      // type, such as the TextView run from answerContentTv to chooseTv, so a swap would still
      // compile but bind the wrong views.
      return new DoTopicChildFragmentBinding((ConstraintLayout) rootView, aiAnalysisContentTv,
          aiAnalysisTv, analysisEditor, answerAnalysisTv, answerContentTv, answerTv,
          chooseContentTv, chooseTv, commentRecycler, commentTv, confirmAnswerBtn,
          constraintLayout, emptyImg, emptyLinear, emptyTv, errorTopicFeedbackTv, line1, line2,
          binding_loadLayout, refreshLayout, scrollView, topicSelectItemView, topicTitleEditor);
    }
    // Reached only through a break. The resource name of the failed id goes into the
    // NullPointerException message so the absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
