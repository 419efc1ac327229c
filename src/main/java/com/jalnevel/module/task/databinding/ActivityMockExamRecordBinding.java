/*
 * Binds the activity_mock_exam_record layout in the same way. inflate produces the root view, and
 * bind looks up each required child by R.id. bind either returns an instance whose public final
 * fields hold those views or throws, naming the first missing id. Here the root is a
 * ConstraintLayout, and getRoot returns it with that type.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.task.R;

public final class ActivityMockExamRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView doQuestionRecordTv;

  @NonNull
  public final AppCompatImageView examRecordImg;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  /**
   * Private: only bind calls it, passing the views in the order they were found, after each was
   * checked for null.
   */
  private ActivityMockExamRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView doQuestionRecordTv, @NonNull AppCompatImageView examRecordImg,
      @NonNull LinearLayout linear, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.doQuestionRecordTv = doQuestionRecordTv;
    this.examRecordImg = examRecordImg;
    this.linear = linear;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMockExamRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockExamRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own top view. When attachToParent is
    // true, parent must be non-null, and it receives the view afterwards.
    View root = inflater.inflate(R.layout.activity_mock_exam_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast happens only after all five lookups succeed, so
   * a wrong root type fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityMockExamRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // As in the details binding, id is set before each lookup so that, on a break, it names the
      // absent view. The first missing view in this order stops the scan.
      id = R.id.do_question_record_tv;
      AppCompatTextView doQuestionRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (doQuestionRecordTv == null) {
        break missingId;
      }

      id = R.id.exam_record_img;
      AppCompatImageView examRecordImg = ViewBindings.findChildViewById(rootView, id);
      if (examRecordImg == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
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

      return new ActivityMockExamRecordBinding((ConstraintLayout) rootView, doQuestionRecordTv,
          examRecordImg, linear, recyclerView, refreshLayout);
    }
    // For example, if refreshLayout is absent, id still equals R.id.refreshLayout here, and the
    // message ends with a name of the form package:id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
