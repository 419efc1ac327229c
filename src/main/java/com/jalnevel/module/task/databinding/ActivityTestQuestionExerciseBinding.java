/*
 * Wraps the activity_test_question_exercise layout, keeping its ConstraintLayout root and seven
 * descendants. These are three text views plus two AppCompatTextViews, a plain View, a
 * LinearLayout and a ViewPager2. Both inflate overloads finish in bind. bind resolves the ids in
 * the order all_num_tv, collect_tv, index_num_tv, line, menu_linear, submit_tv, view_pager2. It
 * throws at the first absent one, so each instance it returns has all seven fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalnevel.module.task.R;

public final class ActivityTestQuestionExerciseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allNumTv;

  @NonNull
  public final AppCompatTextView collectTv;

  @NonNull
  public final TextView indexNumTv;

  /**
   * Held as a plain View because that is the only type bind requires at R.id.line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout menuLinear;

  @NonNull
  public final AppCompatTextView submitTv;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityTestQuestionExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allNumTv, @NonNull AppCompatTextView collectTv,
      @NonNull TextView indexNumTv, @NonNull View line, @NonNull LinearLayout menuLinear,
      @NonNull AppCompatTextView submitTv, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.allNumTv = allNumTv;
    this.collectTv = collectTv;
    this.indexNumTv = indexNumTv;
    this.line = line;
    this.menuLinear = menuLinear;
    this.submitTv = submitTv;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestQuestionExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestQuestionExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root. When attachToParent is true, the
    // parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_test_question_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestQuestionExerciseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.all_num_tv;
      TextView allNumTv = ViewBindings.findChildViewById(rootView, id);
      if (allNumTv == null) {
        break missingId;
      }

      id = R.id.collect_tv;
      AppCompatTextView collectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.index_num_tv;
      TextView indexNumTv = ViewBindings.findChildViewById(rootView, id);
      if (indexNumTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.menu_linear;
      LinearLayout menuLinear = ViewBindings.findChildViewById(rootView, id);
      if (menuLinear == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      AppCompatTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      // The field name viewPager2 differs from this id, view_pager2. The exception message below
      // shows the id's resource name, not the field name.
      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type raises a
      // ClassCastException after all the lookups have passed.
      return new ActivityTestQuestionExerciseBinding((ConstraintLayout) rootView, allNumTv,
          collectTv, indexNumTv, line, menuLinear, submitTv, viewPager2);
    }
    // For example, if collect_tv is the first id not found, id equals R.id.collect_tv here, and
    // the message ends with ":id/collect_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
