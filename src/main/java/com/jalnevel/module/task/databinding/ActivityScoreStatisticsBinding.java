/*
 * Holds typed references to the views of the activity_score_statistics layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each of the eleven required children by id in a fixed order and creates an instance
 * only when all of them are found. Otherwise it throws a NullPointerException that names the first
 * id it could not find. All fields are final, so the references never change after bind returns,
 * and getRoot gives back the same view that was passed to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.task.R;

public final class ActivityScoreStatisticsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerCorrectTitleTv;

  @NonNull
  public final TextView answerCorrectTv;

  @NonNull
  public final TextView answerErrorTitleTv;

  @NonNull
  public final TextView answerErrorTv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatTextView recordTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView testResultTv;

  @NonNull
  public final TextView totalNumTitleTv;

  @NonNull
  public final TextView totalNumTv;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null;
   * the parameter order must match the call at the end of bind.
   */
  private ActivityScoreStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerCorrectTitleTv, @NonNull TextView answerCorrectTv,
      @NonNull TextView answerErrorTitleTv, @NonNull TextView answerErrorTv,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView recordTv,
      @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView testResultTv, @NonNull TextView totalNumTitleTv,
      @NonNull TextView totalNumTv) {
    this.rootView = rootView;
    this.answerCorrectTitleTv = answerCorrectTitleTv;
    this.answerCorrectTv = answerCorrectTv;
    this.answerErrorTitleTv = answerErrorTitleTv;
    this.answerErrorTv = answerErrorTv;
    this.constraintLayout = constraintLayout;
    this.recordTv = recordTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.testResultTv = testResultTv;
    this.totalNumTitleTv = totalNumTitleTv;
    this.totalNumTv = totalNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root and not
    // parent; parent is still passed so the root's layout params are created for that container.
    View root = inflater.inflate(R.layout.activity_score_statistics, parent, false);
    // Adding the view by hand keeps the return value pointing at the new root. With attachToParent
    // true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of lookups decides which name is reported: if record_tv and total_num_tv were
      // both absent, the break at record_tv leaves id holding that value, and only record_tv
      // appears in the message.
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

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.record_tv;
      AppCompatTextView recordTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.test_result_tv;
      AppCompatTextView testResultTv = ViewBindings.findChildViewById(rootView, id);
      if (testResultTv == null) {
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

      // This cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new ActivityScoreStatisticsBinding((LinearLayout) rootView, answerCorrectTitleTv,
          answerCorrectTv, answerErrorTitleTv, answerErrorTv, constraintLayout, recordTv,
          recyclerView, refreshLayout, testResultTv, totalNumTitleTv, totalNumTv);
    }
    // Reached only through a break, so id holds the lookup that returned null; getResourceName
    // turns it into the full package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
