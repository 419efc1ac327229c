/*
 * Holds typed references to the views of the activity_mock_exam_result_v2 layout, so callers can
 * reach them without repeated id lookups. Either inflate method builds the layout with a
 * LayoutInflater and passes the new root to bind. bind finds all 46 child views by id, stops at
 * the first one that is absent, and otherwise passes them with the root to the private
 * constructor. Every field is final and set once, so a binding always matches the single view tree
 * it was built from. The root of that tree must be a ConstraintLayout, and a binding exists only
 * after inflate or bind has succeeded.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.common.view.RoundProgressBar;
import com.jalnevel.module.task.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot; the object does no work after construction and keeps no state besides the view
 * references.
 */
public final class ActivityMockExamResultV2Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a ConstraintLayout; bind casts
   * the incoming root to that type, so a different root type fails there rather than here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and, in any binding that bind returns, non-null, because bind
   * checks every lookup before it calls the constructor.
   */
  @NonNull
  public final TextView answerCardTv;

  @NonNull
  public final TextView answerCorrectTitleTv;

  @NonNull
  public final TextView answerCorrectTv;

  @NonNull
  public final TextView answerErrorTitleTv;

  @NonNull
  public final TextView answerErrorTv;

  @NonNull
  public final TextView avgScoreTitleTv;

  @NonNull
  public final TextView avgScoreTv;

  @NonNull
  public final LinearLayout botConstraintLayout;

  @NonNull
  public final LinearLayout contentLinear;

  @NonNull
  public final TextView correctTv;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view with this id must be that
   * class or a subclass; otherwise the assignment in bind throws ClassCastException instead of
   * reporting a missing view.
   */
  @NonNull
  public final AppCompatTextView errorNumTv2;

  @NonNull
  public final AppCompatTextView errorTitleTv;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView examNameTv;

  @NonNull
  public final TextView examNumTitleTv;

  @NonNull
  public final TextView examNumTv;

  @NonNull
  public final AppCompatImageView examTopBgImg;

  @NonNull
  public final TextView examUseTimeTv;

  @NonNull
  public final AppCompatImageView grayHintImg;

  @NonNull
  public final TextView heightScoreTitleTv;

  @NonNull
  public final TextView heightScoreTv;

  @NonNull
  public final RelativeLayout imgBack;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final AppCompatTextView nextTitleTv;

  @NonNull
  public final TextView noAnswerTv;

  /**
   * Typed as the module's RoundProgressBar, so the view with the progress_bar id has to be exactly
   * that class or a subclass of it.
   */
  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final TextView rankParentTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView redHintImg;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView resetTitleTv;

  @NonNull
  public final AppCompatImageView scoreBgImg;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView seeAnalysisTv;

  /**
   * Typed as plain View, so any kind of view with the status_view id satisfies the lookup; only
   * its absence makes bind fail.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final View statusView3;

  @NonNull
  public final TextView submitExamTimeTv;

  @NonNull
  public final TextView testTypeTv;

  /**
   * A ConstraintLayout found beneath the root by its own id, so it is a separate object from
   * rootView even though both share a type.
   */
  @NonNull
  public final ConstraintLayout titleLinear;

  @NonNull
  public final TextView totalNumTitleTv;

  @NonNull
  public final TextView totalNumTv;

  @NonNull
  public final TextView totalScoreTv;

  @NonNull
  public final TextView totalTimeTitleTv;

  @NonNull
  public final TextView totalTimeTv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView upRankingTitleTv;

  /**
   * Private, so the only way to get an instance is through bind or the inflate methods that call
   * it, which guarantees every argument has already passed a null check.
   */
  private ActivityMockExamResultV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerCardTv, @NonNull TextView answerCorrectTitleTv,
      @NonNull TextView answerCorrectTv, @NonNull TextView answerErrorTitleTv,
      @NonNull TextView answerErrorTv, @NonNull TextView avgScoreTitleTv,
      @NonNull TextView avgScoreTv, @NonNull LinearLayout botConstraintLayout,
      @NonNull LinearLayout contentLinear, @NonNull TextView correctTv,
      @NonNull AppCompatTextView errorNumTv2, @NonNull AppCompatTextView errorTitleTv,
      @NonNull TextView errorTv, @NonNull TextView examNameTv, @NonNull TextView examNumTitleTv,
      @NonNull TextView examNumTv, @NonNull AppCompatImageView examTopBgImg,
      @NonNull TextView examUseTimeTv, @NonNull AppCompatImageView grayHintImg,
      @NonNull TextView heightScoreTitleTv, @NonNull TextView heightScoreTv,
      @NonNull RelativeLayout imgBack, @NonNull LinearLayout linear,
      @NonNull AppCompatTextView nextTitleTv, @NonNull TextView noAnswerTv,
      @NonNull RoundProgressBar progressBar, @NonNull TextView rankParentTv,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView redHintImg,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull AppCompatTextView resetTitleTv,
      @NonNull AppCompatImageView scoreBgImg, @NonNull TextView scoreTv,
      @NonNull TextView seeAnalysisTv, @NonNull View statusView, @NonNull View statusView3,
      @NonNull TextView submitExamTimeTv, @NonNull TextView testTypeTv,
      @NonNull ConstraintLayout titleLinear, @NonNull TextView totalNumTitleTv,
      @NonNull TextView totalNumTv, @NonNull TextView totalScoreTv,
      @NonNull TextView totalTimeTitleTv, @NonNull TextView totalTimeTv, @NonNull TextView tvTitle,
      @NonNull TextView upRankingTitleTv) {
    // Only stores references to the views bind found; it copies nothing and performs no checks of
    // its own.
    this.rootView = rootView;
    this.answerCardTv = answerCardTv;
    this.answerCorrectTitleTv = answerCorrectTitleTv;
    this.answerCorrectTv = answerCorrectTv;
    this.answerErrorTitleTv = answerErrorTitleTv;
    this.answerErrorTv = answerErrorTv;
    this.avgScoreTitleTv = avgScoreTitleTv;
    this.avgScoreTv = avgScoreTv;
    this.botConstraintLayout = botConstraintLayout;
    this.contentLinear = contentLinear;
    this.correctTv = correctTv;
    this.errorNumTv2 = errorNumTv2;
    this.errorTitleTv = errorTitleTv;
    this.errorTv = errorTv;
    this.examNameTv = examNameTv;
    this.examNumTitleTv = examNumTitleTv;
    this.examNumTv = examNumTv;
    this.examTopBgImg = examTopBgImg;
    this.examUseTimeTv = examUseTimeTv;
    this.grayHintImg = grayHintImg;
    this.heightScoreTitleTv = heightScoreTitleTv;
    this.heightScoreTv = heightScoreTv;
    this.imgBack = imgBack;
    this.linear = linear;
    this.nextTitleTv = nextTitleTv;
    this.noAnswerTv = noAnswerTv;
    this.progressBar = progressBar;
    this.rankParentTv = rankParentTv;
    this.recyclerView = recyclerView;
    this.redHintImg = redHintImg;
    this.refreshLayout = refreshLayout;
    this.resetTitleTv = resetTitleTv;
    this.scoreBgImg = scoreBgImg;
    this.scoreTv = scoreTv;
    this.seeAnalysisTv = seeAnalysisTv;
    this.statusView = statusView;
    this.statusView3 = statusView3;
    this.submitExamTimeTv = submitExamTimeTv;
    this.testTypeTv = testTypeTv;
    this.titleLinear = titleLinear;
    this.totalNumTitleTv = totalNumTitleTv;
    this.totalNumTv = totalNumTv;
    this.totalScoreTv = totalScoreTv;
    this.totalTimeTitleTv = totalTimeTitleTv;
    this.totalTimeTv = totalTimeTv;
    this.tvTitle = tvTitle;
    this.upRankingTitleTv = upRankingTitleTv;
  }

  /**
   * Returns the same view that bind received and cast, so the fields and the root always belong to
   * one tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: the layout is inflated without a parent and without being
   * attached, so its root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityMockExamResultV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which keeps the parent.addView branch from ever
    // running on this path.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the attach step calls addView on
   * it directly; with a null parent and false the method behaves like the one-argument version.
   */
  @NonNull
  public static ActivityMockExamResultV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always requesting no attachment lets the inflater build the root's
    // layout parameters from the parent, and leaves the actual attaching to the explicit step
    // below.
    View root = inflater.inflate(R.layout.activity_mock_exam_result_v2, parent, false);
    // Attaching happens before binding, so a missing view is only found after the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root is bound rather than parent, so lookups run in the new tree even when it
    // has been added to a larger one.
    return bind(root);
  }

  /**
   * Works for any view tree built from this layout, including one inflated elsewhere; it returns a
   * binding or throws, and never returns null.
   */
  @NonNull
  public static ActivityMockExamResultV2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labeled block has one exit that returns and many breaks that skip the return, so control
    // reaches the code after the block only when a lookup has come back null.
    missingId: {
      // id is set before each lookup and is not changed after a failed one, so at a break it holds
      // exactly the id that was not found.
      id = R.id.answer_card_tv;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
      // and its result is cast to the declared type, so a view of the wrong class throws
      // ClassCastException here rather than breaking out.
      TextView answerCardTv = ViewBindings.findChildViewById(rootView, id);
      if (answerCardTv == null) {
        break missingId;
      }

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

      id = R.id.avg_score_title_tv;
      TextView avgScoreTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (avgScoreTitleTv == null) {
        break missingId;
      }

      id = R.id.avg_score_tv;
      TextView avgScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (avgScoreTv == null) {
        break missingId;
      }

      // The variable's name notwithstanding, the view with this id must be a LinearLayout for the
      // assignment to succeed.
      id = R.id.bot_constraintLayout;
      LinearLayout botConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (botConstraintLayout == null) {
        break missingId;
      }

      id = R.id.content_linear;
      LinearLayout contentLinear = ViewBindings.findChildViewById(rootView, id);
      if (contentLinear == null) {
        break missingId;
      }

      id = R.id.correct_tv;
      TextView correctTv = ViewBindings.findChildViewById(rootView, id);
      if (correctTv == null) {
        break missingId;
      }

      id = R.id.error_num_tv2;
      AppCompatTextView errorNumTv2 = ViewBindings.findChildViewById(rootView, id);
      if (errorNumTv2 == null) {
        break missingId;
      }

      id = R.id.error_title_tv;
      AppCompatTextView errorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleTv == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.exam_name_tv;
      TextView examNameTv = ViewBindings.findChildViewById(rootView, id);
      if (examNameTv == null) {
        break missingId;
      }

      id = R.id.exam_num_title_tv;
      TextView examNumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (examNumTitleTv == null) {
        break missingId;
      }

      id = R.id.exam_num_tv;
      TextView examNumTv = ViewBindings.findChildViewById(rootView, id);
      if (examNumTv == null) {
        break missingId;
      }

      id = R.id.exam_top_bg_img;
      AppCompatImageView examTopBgImg = ViewBindings.findChildViewById(rootView, id);
      if (examTopBgImg == null) {
        break missingId;
      }

      id = R.id.exam_use_time_tv;
      TextView examUseTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (examUseTimeTv == null) {
        break missingId;
      }

      id = R.id.gray_hint_img;
      AppCompatImageView grayHintImg = ViewBindings.findChildViewById(rootView, id);
      if (grayHintImg == null) {
        break missingId;
      }

      id = R.id.height_score_title_tv;
      TextView heightScoreTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (heightScoreTitleTv == null) {
        break missingId;
      }

      id = R.id.height_score_tv;
      TextView heightScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (heightScoreTv == null) {
        break missingId;
      }

      id = R.id.img_back;
      RelativeLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.next_title_tv;
      AppCompatTextView nextTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTitleTv == null) {
        break missingId;
      }

      id = R.id.no_answer_tv;
      TextView noAnswerTv = ViewBindings.findChildViewById(rootView, id);
      if (noAnswerTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RoundProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rank_parent_tv;
      TextView rankParentTv = ViewBindings.findChildViewById(rootView, id);
      if (rankParentTv == null) {
        break missingId;
      }

      // Lookups run in field order, so if both recyclerView and tv_title were missing,
      // recyclerView would be the one reported, since its check comes earlier.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.red_hint_img;
      AppCompatImageView redHintImg = ViewBindings.findChildViewById(rootView, id);
      if (redHintImg == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reset_title_tv;
      AppCompatTextView resetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTitleTv == null) {
        break missingId;
      }

      id = R.id.score_bg_img;
      AppCompatImageView scoreBgImg = ViewBindings.findChildViewById(rootView, id);
      if (scoreBgImg == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.see_analysis_tv;
      TextView seeAnalysisTv = ViewBindings.findChildViewById(rootView, id);
      if (seeAnalysisTv == null) {
        break missingId;
      }

      // The status_view and status_view3 lookups accept any View subclass, so they fail only on
      // absence and never on type.
      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.status_view3;
      View statusView3 = ViewBindings.findChildViewById(rootView, id);
      if (statusView3 == null) {
        break missingId;
      }

      id = R.id.submit_exam_time_tv;
      TextView submitExamTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (submitExamTimeTv == null) {
        break missingId;
      }

      id = R.id.test_type_tv;
      TextView testTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (testTypeTv == null) {
        break missingId;
      }

      // A failure here means no descendant has the title_linear id; the root is not searched, so
      // the root's own id cannot satisfy this lookup.
      id = R.id.title_linear;
      ConstraintLayout titleLinear = ViewBindings.findChildViewById(rootView, id);
      if (titleLinear == null) {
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

      id = R.id.total_score_tv;
      TextView totalScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreTv == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last check: once up_ranking_title_tv is found, all 46 references are non-null and
      // construction can go ahead.
      id = R.id.up_ranking_title_tv;
      TextView upRankingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (upRankingTitleTv == null) {
        break missingId;
      }

      // The cast is reached only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException only when all its children are present.
      return new ActivityMockExamResultV2Binding((ConstraintLayout) rootView, answerCardTv,
          answerCorrectTitleTv, answerCorrectTv, answerErrorTitleTv, answerErrorTv,
          avgScoreTitleTv, avgScoreTv, botConstraintLayout, contentLinear, correctTv,
          errorNumTv2, errorTitleTv, errorTv, examNameTv, examNumTitleTv, examNumTv,
          examTopBgImg, examUseTimeTv, grayHintImg, heightScoreTitleTv, heightScoreTv,
          imgBack, linear, nextTitleTv, noAnswerTv, progressBar, rankParentTv, recyclerView,
          redHintImg, refreshLayout, resetTitleTv, scoreBgImg, scoreTv, seeAnalysisTv,
          statusView, statusView3, submitExamTimeTv, testTypeTv, titleLinear, totalNumTitleTv,
          totalNumTv, totalScoreTv, totalTimeTitleTv, totalTimeTv, tvTitle, upRankingTitleTv);
    }
    // Reached only by a break, so id is a real R.id value from this module and resolves to a full
    // name. For example, a missing answer_card_tv is reported as
    // "com.jalnevel.module.task:id/answer_card_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view, so when several are absent, fixing the
    // reported one and running again may report the next one in field order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
