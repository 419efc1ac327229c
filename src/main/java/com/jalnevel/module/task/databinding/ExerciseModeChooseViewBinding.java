/*
 * Binds the exercise mode choice layout: a ConstraintLayout root with two AppCompatButtons found
 * under R.id.random_btn and R.id.sequence_btn. Both inflate overloads build the tree and pass it
 * to bind. bind throws with the missing id's name if either button is absent; otherwise it returns
 * an instance whose fields all point into that tree.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

/**
 * Entry point for accessing layout data outside of this package.
 */
@SuppressWarnings("unused")
public final class ExerciseModeChooseViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton randomBtn;

  @NonNull
  public final AppCompatButton sequenceBtn;

  /**
   * Reached only from bind, once both buttons have been found.
   */
  private ExerciseModeChooseViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton randomBtn, @NonNull AppCompatButton sequenceBtn) {
    this.rootView = rootView;
    this.randomBtn = randomBtn;
    this.sequenceBtn = sequenceBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseModeChooseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseModeChooseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root view, which bind then
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.exercise_mode_choose_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseModeChooseViewBinding bind(@NonNull View rootView) {
    int id;
    // random_btn is checked first, so when both buttons are missing the message names random_btn.
    missingId: {
      id = R.id.random_btn;
      AppCompatButton randomBtn = ViewBindings.findChildViewById(rootView, id);
      if (randomBtn == null) {
        break missingId;
      }

      id = R.id.sequence_btn;
      AppCompatButton sequenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (sequenceBtn == null) {
        break missingId;
      }

      return new ExerciseModeChooseViewBinding((ConstraintLayout) rootView, randomBtn, sequenceBtn);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
