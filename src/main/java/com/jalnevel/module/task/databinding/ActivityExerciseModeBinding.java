/*
 * Wraps an inflated activity_exercise_mode layout and keeps direct references to its nine named
 * child views, so callers reach them without repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind resolves every child by id and is the only caller of the
 * private constructor, and it can also be used alone on a tree inflated elsewhere. A returned
 * binding therefore has all nine fields set, while an absent id ends in an exception rather than a
 * partly filled binding.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.RoundProgressBar;
import com.jalnevel.module.task.R;

public final class ActivityExerciseModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accuracyTv;

  @NonNull
  public final TextView answerModeTv;

  @NonNull
  public final AppCompatTextView continueAnswerTv;

  @NonNull
  public final TextView percentTv;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final AppCompatButton randomBtn;

  @NonNull
  public final AppCompatButton rememberBtn;

  /**
   * Typed as the common module's custom view, so its own methods can be called on this field
   * without a cast.
   */
  @NonNull
  public final RoundProgressBar roundProgressBar;

  @NonNull
  public final AppCompatButton sequenceBtn;

  private ActivityExerciseModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accuracyTv, @NonNull TextView answerModeTv,
      @NonNull AppCompatTextView continueAnswerTv, @NonNull TextView percentTv,
      @NonNull TextView progressTv, @NonNull AppCompatButton randomBtn,
      @NonNull AppCompatButton rememberBtn, @NonNull RoundProgressBar roundProgressBar,
      @NonNull AppCompatButton sequenceBtn) {
    this.rootView = rootView;
    this.accuracyTv = accuracyTv;
    this.answerModeTv = answerModeTv;
    this.continueAnswerTv = continueAnswerTv;
    this.percentTv = percentTv;
    this.progressTv = progressTv;
    this.randomBtn = randomBtn;
    this.rememberBtn = rememberBtn;
    this.roundProgressBar = roundProgressBar;
    this.sequenceBtn = sequenceBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays unattached;
    // the caller adds getRoot to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, because LayoutInflater would
    // otherwise return the parent instead of the layout root, which bind needs; parent still
    // supplies layout params. The view is then added by hand, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_exercise_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order and stop at the first gap. Example: if accuracy_tv and
    // answer_mode_tv are found but continue_answer_tv is not, the break leaves id at
    // R.id.continue_answer_tv and that resource is the one reported below.
    missingId: {
      id = R.id.accuracy_tv;
      TextView accuracyTv = ViewBindings.findChildViewById(rootView, id);
      if (accuracyTv == null) {
        break missingId;
      }

      id = R.id.answer_mode_tv;
      TextView answerModeTv = ViewBindings.findChildViewById(rootView, id);
      if (answerModeTv == null) {
        break missingId;
      }

      id = R.id.continue_answer_tv;
      AppCompatTextView continueAnswerTv = ViewBindings.findChildViewById(rootView, id);
      if (continueAnswerTv == null) {
        break missingId;
      }

      id = R.id.percent_tv;
      TextView percentTv = ViewBindings.findChildViewById(rootView, id);
      if (percentTv == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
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

      id = R.id.roundProgressBar;
      RoundProgressBar roundProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressBar == null) {
        break missingId;
      }

      id = R.id.sequence_btn;
      AppCompatButton sequenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (sequenceBtn == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ActivityExerciseModeBinding((ConstraintLayout) rootView, accuracyTv,
          answerModeTv, continueAnswerTv, percentTv, progressTv, randomBtn, rememberBtn,
          roundProgressBar, sequenceBtn);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:id/entry name so the failure message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
