/*
 * Gives typed access to the views of the activity_knowledge_point_exercise_list layout: a
 * ConstraintLayout root holding a title bar, progress displays, a RecyclerView inside a
 * MySmartRefreshLayout, and assorted containers. Both inflate overloads end in bind, which looks
 * up every child by ID and throws on the first one absent. One exception is main, which is taken
 * from the root itself. Once built, the binding holds references only and does no further work;
 * callers read the public final fields directly.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.task.R;

public final class ActivityKnowledgePointExerciseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final RelativeLayout imgBack;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RelativeLayout linear;

  /**
   * main and rootView are the same object, so getRoot() and main are interchangeable.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressNumLinear;

  @NonNull
  public final TextView progressNumTv;

  @NonNull
  public final TextView progressTotalTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  /**
   * This field is declared as a plain View, so whatever widget carries statusView in the layout is
   * accepted without a type constraint.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final TextView titleTotalStudyProgress;

  @NonNull
  public final LinearLayout totalProgressLayout;

  @NonNull
  public final TextView tvTitle;

  private ActivityKnowledgePointExerciseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImg, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView hintTv, @NonNull RelativeLayout imgBack,
      @NonNull ConstraintLayout layoutTitle, @NonNull RelativeLayout linear,
      @NonNull ConstraintLayout main, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressNumLinear, @NonNull TextView progressNumTv,
      @NonNull TextView progressTotalTv, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull View statusView,
      @NonNull TextView titleTotalStudyProgress, @NonNull LinearLayout totalProgressLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.constraintLayout = constraintLayout;
    this.hintTv = hintTv;
    this.imgBack = imgBack;
    this.layoutTitle = layoutTitle;
    this.linear = linear;
    this.main = main;
    this.progressBar = progressBar;
    this.progressNumLinear = progressNumLinear;
    this.progressNumTv = progressNumTv;
    this.progressTotalTv = progressTotalTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.titleTotalStudyProgress = titleTotalStudyProgress;
    this.totalProgressLayout = totalProgressLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowledgePointExerciseListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledgePointExerciseListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when attachToParent is true, and parent must then
    // be non-null. Passing parent while inflating without attaching still lets the root's XML
    // layout params be resolved against it.
    View root = inflater.inflate(R.layout.activity_knowledge_point_exercise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowledgePointExerciseListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seventeen lookups run in a fixed order, each storing its ID in id before searching. The
    // first null result breaks out with id naming that view. Any IDs later in the order are then
    // left unchecked, so fixing one missing view can expose the next.
    missingId: {
      id = R.id.bg_img;
      AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.img_back;
      RelativeLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.linear;
      RelativeLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // main is not looked up and needs no null check. It is the root cast to ConstraintLayout, so
      // it cannot be missing; the cast throws if the root has another type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_num_linear;
      LinearLayout progressNumLinear = ViewBindings.findChildViewById(rootView, id);
      if (progressNumLinear == null) {
        break missingId;
      }

      id = R.id.progress_num_tv;
      TextView progressNumTv = ViewBindings.findChildViewById(rootView, id);
      if (progressNumTv == null) {
        break missingId;
      }

      id = R.id.progress_total_tv;
      TextView progressTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTotalTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title_total_study_progress;
      TextView titleTotalStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (titleTotalStudyProgress == null) {
        break missingId;
      }

      id = R.id.totalProgressLayout;
      LinearLayout totalProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalProgressLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters exactly. Many share a type:
      // five TextViews, three ConstraintLayouts including the root, two RelativeLayouts and two
      // LinearLayouts. A swap would compile but silently bind the wrong views.
      return new ActivityKnowledgePointExerciseListBinding((ConstraintLayout) rootView, bgImg,
          constraintLayout, hintTv, imgBack, layoutTitle, linear, main, progressBar,
          progressNumLinear, progressNumTv, progressTotalTv, recyclerView, refreshLayout, statusView,
          titleTotalStudyProgress, totalProgressLayout, tvTitle);
    }
    // getResourceName converts the failing numeric ID into its resource name. The
    // NullPointerException then names the view the layout lacks, which is the first missing one in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
