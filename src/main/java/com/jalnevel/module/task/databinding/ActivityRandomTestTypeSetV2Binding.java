/*
 * Binds the activity_random_test_type_set_v2 layout to typed fields, so callers reach its views
 * without their own id lookups. inflate builds the tree and calls bind. bind resolves sixteen
 * descendants by id, takes the root itself as constraintLayout, and passes all of them to the
 * private constructor. The fields are final and fixed at construction, so one instance belongs to
 * one inflated tree. A lookup that finds nothing makes bind throw NullPointerException with that
 * view's resource name, and a root that is not a ConstraintLayout makes it throw
 * ClassCastException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

/**
 * Only bind constructs instances, because the constructor is private.
 */
public final class ActivityRandomTestTypeSetV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseNumHintTv;

  @NonNull
  public final AppCompatImageView closeImg;

  /**
   * Refers to the root view itself, so it is identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView continueExamTv;

  /**
   * A ConstraintLayout found by id below the root, distinct from the root-level constraintLayout
   * field.
   */
  @NonNull
  public final ConstraintLayout lastExamLayout;

  @NonNull
  public final TextView lastExamNameTv;

  @NonNull
  public final TextView lastExamTimeTv;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton startTestBtn;

  @NonNull
  public final TextView testNumTitleTv;

  @NonNull
  public final AppCompatButton testRecordBtn;

  @NonNull
  public final TextView topicDesTv;

  @NonNull
  public final LinearLayout totalNumLinear;

  @NonNull
  public final TextView totalTopicNumTv;

  private ActivityRandomTestTypeSetV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseNumHintTv, @NonNull AppCompatImageView closeImg,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextView continueExamTv, @NonNull ConstraintLayout lastExamLayout,
      @NonNull TextView lastExamNameTv, @NonNull TextView lastExamTimeTv, @NonNull View line,
      @NonNull LinearLayout linear, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatButton startTestBtn, @NonNull TextView testNumTitleTv,
      @NonNull AppCompatButton testRecordBtn, @NonNull TextView topicDesTv,
      @NonNull LinearLayout totalNumLinear, @NonNull TextView totalTopicNumTv) {
    this.rootView = rootView;
    this.chooseNumHintTv = chooseNumHintTv;
    this.closeImg = closeImg;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.continueExamTv = continueExamTv;
    this.lastExamLayout = lastExamLayout;
    this.lastExamNameTv = lastExamNameTv;
    this.lastExamTimeTv = lastExamTimeTv;
    this.line = line;
    this.linear = linear;
    this.recyclerView = recyclerView;
    this.startTestBtn = startTestBtn;
    this.testNumTitleTv = testNumTitleTv;
    this.testRecordBtn = testRecordBtn;
    this.topicDesTv = topicDesTv;
    this.totalNumLinear = totalNumLinear;
    this.totalTopicNumTv = totalTopicNumTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRandomTestTypeSetV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which leaves the root detached and without
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRandomTestTypeSetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root that bind needs.
    // parent only lends layout parameters.
    View root = inflater.inflate(R.layout.activity_random_test_type_set_v2, parent, false);
    // Attaching by hand keeps the returned binding wrapped around the layout root either way. This
    // path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view beneath rootView in order, returning a complete binding or
   * throwing. It never returns null.
   */
  @NonNull
  public static ActivityRandomTestTypeSetV2Binding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that could not be
    // found.
    int id;
    // A failed lookup breaks out of this labelled block past the return, so the throw below runs
    // only on failure.
    missingId: {
      // Lookups stop at the first absence. If close_img is missing, the exception names close_img
      // and none of the fourteen later ids are tried.
      id = R.id.choose_num_hint_tv;
      TextView chooseNumHintTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseNumHintTv == null) {
        break missingId;
      }

      id = R.id.close_img;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      // The root cast comes after the first two lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only once choose_num_hint_tv and close_img have been
      // found; if either is absent, the NullPointerException comes first.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.continue_exam_tv;
      TextView continueExamTv = ViewBindings.findChildViewById(rootView, id);
      if (continueExamTv == null) {
        break missingId;
      }

      id = R.id.last_exam_layout;
      ConstraintLayout lastExamLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastExamLayout == null) {
        break missingId;
      }

      id = R.id.last_exam_name_tv;
      TextView lastExamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (lastExamNameTv == null) {
        break missingId;
      }

      id = R.id.last_exam_time_tv;
      TextView lastExamTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (lastExamTimeTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.start_test_btn;
      AppCompatButton startTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (startTestBtn == null) {
        break missingId;
      }

      id = R.id.test_num_title_tv;
      TextView testNumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (testNumTitleTv == null) {
        break missingId;
      }

      id = R.id.test_record_btn;
      AppCompatButton testRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (testRecordBtn == null) {
        break missingId;
      }

      id = R.id.topic_des_tv;
      TextView topicDesTv = ViewBindings.findChildViewById(rootView, id);
      if (topicDesTv == null) {
        break missingId;
      }

      id = R.id.total_num_linear;
      LinearLayout totalNumLinear = ViewBindings.findChildViewById(rootView, id);
      if (totalNumLinear == null) {
        break missingId;
      }

      id = R.id.total_topic_num_tv;
      TextView totalTopicNumTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTopicNumTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root is passed both as rootView and
      // as constraintLayout.
      return new ActivityRandomTestTypeSetV2Binding((ConstraintLayout) rootView, chooseNumHintTv,
          closeImg, constraintLayout, constraintLayout2, continueExamTv, lastExamLayout,
          lastExamNameTv, lastExamTimeTv, line, linear, recyclerView, startTestBtn, testNumTitleTv,
          testRecordBtn, topicDesTv, totalNumLinear, totalTopicNumTv);
    }
    // Converts the integer id left over from the failed lookup into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
