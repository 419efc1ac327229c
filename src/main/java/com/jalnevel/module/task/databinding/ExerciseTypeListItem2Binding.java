/*
 * Binds the exercise type list item2 layout: a LinearLayout root with seven children, among them a
 * ConstraintLayout, a ProgressBar, an inner LinearLayout and four TextViews. Both inflate
 * overloads create the tree from R.layout.exercise_type_list_item2 and end in bind. bind resolves
 * every child by id in a fixed order and stops at the first one missing, throwing with its
 * resource name. Otherwise it returns an instance whose final fields all point into the tree that
 * getRoot returns.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

/**
 * Entry point for accessing layout data outside of this package.
 */
@SuppressWarnings("unused")
public final class ExerciseTypeListItem2Binding implements ViewBinding {
  /**
   * Root of the item. bind casts the given view to LinearLayout, so a root of a different type
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView degreeProficiency;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressNumLinear;

  @NonNull
  public final TextView progressNumTv;

  @NonNull
  public final TextView progressTotalTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so callers get instances only through bind, after all seven children have been found.
   */
  private ExerciseTypeListItem2Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull TextView degreeProficiency,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressNumLinear,
      @NonNull TextView progressNumTv, @NonNull TextView progressTotalTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.degreeProficiency = degreeProficiency;
    this.progressBar = progressBar;
    this.progressNumLinear = progressNumLinear;
    this.progressNumTv = progressNumTv;
    this.progressTotalTv = progressTotalTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseTypeListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseTypeListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the item root rather than parent, while
    // parent still shapes the root's layout params. addView below attaches the root only when
    // asked.
    View root = inflater.inflate(R.layout.exercise_type_list_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseTypeListItem2Binding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the message after the block names the one that
    // failed.
    int id;
    // The order is constraint, degreeProficiency, progressBar, progress_num_linear,
    // progress_num_tv, progress_total_tv, title_tv. If progressBar is absent, for example, id
    // stays at R.id.progressBar and the last four are never looked up.
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.degreeProficiency;
      TextView degreeProficiency = ViewBindings.findChildViewById(rootView, id);
      if (degreeProficiency == null) {
        break missingId;
      }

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

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ExerciseTypeListItem2Binding((LinearLayout) rootView, constraint,
          degreeProficiency, progressBar, progressNumLinear, progressNumTv, progressTotalTv,
          titleTv);
    }
    // The id is turned into its resource name so the NullPointerException text identifies the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
