/*
 * Gives typed access to the views of the activity_knowledge_point_exercise_front layout. That
 * layout has a LinearLayout root holding several text views, a RoundProgressBar with its
 * container, and three AppCompatButtons. Both inflate overloads end in bind, which resolves all
 * nine children by ID in a fixed order and stops at the first one missing. An instance therefore
 * exists only when every field has been found. Callers then read the public final fields directly;
 * the class keeps no other state.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.RoundProgressBar;
import com.jalnevel.module.task.R;

public final class ActivityKnowledgePointExerciseFrontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed AppCompatTextView while the other text fields are plain TextView. The view
   * carrying this ID in the layout must be castable to that type, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView continueDoQuestionTv;

  @NonNull
  public final TextView doQuestionModeTv;

  @NonNull
  public final TextView doQuestionProgressTv;

  /**
   * This is the custom round progress view from the common module, not the platform ProgressBar.
   * The layout must declare that class under progress_bar.
   */
  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLinear;

  @NonNull
  public final AppCompatButton randomBtn;

  @NonNull
  public final AppCompatButton rememberBtn;

  @NonNull
  public final AppCompatButton sequenceBtn;

  @NonNull
  public final TextView studyProgressTv;

  private ActivityKnowledgePointExerciseFrontBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView continueDoQuestionTv, @NonNull TextView doQuestionModeTv,
      @NonNull TextView doQuestionProgressTv, @NonNull RoundProgressBar progressBar,
      @NonNull LinearLayout progressLinear, @NonNull AppCompatButton randomBtn,
      @NonNull AppCompatButton rememberBtn, @NonNull AppCompatButton sequenceBtn,
      @NonNull TextView studyProgressTv) {
    this.rootView = rootView;
    this.continueDoQuestionTv = continueDoQuestionTv;
    this.doQuestionModeTv = doQuestionModeTv;
    this.doQuestionProgressTv = doQuestionProgressTv;
    this.progressBar = progressBar;
    this.progressLinear = progressLinear;
    this.randomBtn = randomBtn;
    this.rememberBtn = rememberBtn;
    this.sequenceBtn = sequenceBtn;
    this.studyProgressTv = studyProgressTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowledgePointExerciseFrontBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledgePointExerciseFrontBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added to parent afterwards only when
    // attachToParent is set. In that case parent must be non-null. Passing a null parent through
    // the one-argument overload means the root's layout params from the XML are not resolved
    // against any parent.
    View root = inflater.inflate(R.layout.activity_knowledge_point_exercise_front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowledgePointExerciseFrontBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and each overwrites id first. If, say, do_question_mode_tv
    // is absent, the break happens with id set to that ID, and the later seven IDs are never
    // checked. Only the first missing view is reported, even if several are absent.
    missingId: {
      id = R.id.continue_do_question_tv;
      AppCompatTextView continueDoQuestionTv = ViewBindings.findChildViewById(rootView, id);
      if (continueDoQuestionTv == null) {
        break missingId;
      }

      id = R.id.do_question_mode_tv;
      TextView doQuestionModeTv = ViewBindings.findChildViewById(rootView, id);
      if (doQuestionModeTv == null) {
        break missingId;
      }

      id = R.id.do_question_progress_tv;
      TextView doQuestionProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (doQuestionProgressTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RoundProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_linear;
      LinearLayout progressLinear = ViewBindings.findChildViewById(rootView, id);
      if (progressLinear == null) {
        break missingId;
      }

      id = R.id.random_btn;
      AppCompatButton randomBtn = ViewBindings.findChildViewById(rootView, id);
      if (randomBtn == null) {
        break missingId;
      }

      id = R.id.remember_btn;
      AppCompatButton rememberBtn = ViewBindings.findChildViewById(rootView, id);
      if (rememberBtn == null) {
        break missingId;
      }

      id = R.id.sequence_btn;
      AppCompatButton sequenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (sequenceBtn == null) {
        break missingId;
      }

      id = R.id.study_progress_tv;
      TextView studyProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (studyProgressTv == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several share a type (four
      // TextViews, three AppCompatButtons), so swapping two would still compile but bind the wrong
      // views.
      return new ActivityKnowledgePointExerciseFrontBinding((LinearLayout) rootView,
          continueDoQuestionTv, doQuestionModeTv, doQuestionProgressTv, progressBar, progressLinear,
          randomBtn, rememberBtn, sequenceBtn, studyProgressTv);
    }
    // The numeric ID is resolved to its resource name so the exception message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
