/*
 * Gives typed, non-null access to the 12 views of the activity_exercise layout. The inflate
 * methods inflate that layout, may add it to a parent, and pass the root to bind. bind looks up
 * each id in a fixed order and builds the object only when all of them are present, throwing on
 * the first one that is missing.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalnevel.module.task.R;

/**
 * Instances come only from bind; every field is final and keeps the view bind found under the same
 * root.
 */
public final class ActivityExerciseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allNumTv;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final AppCompatTextView collectTv;

  @NonNull
  public final AppCompatTextView correctTv;

  @NonNull
  public final AppCompatTextView errorTv;

  @NonNull
  public final RelativeLayout imgBack;

  @NonNull
  public final TextView indexNumTv;

  @NonNull
  public final ConstraintLayout layoutTitle;

  /**
   * A plain View, so any widget carrying the line id passes its lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout menuLinear;

  @NonNull
  public final TextView rememberTv;

  /**
   * The layout must place a ViewPager2 (or a subclass) under view_pager2, because the implicit
   * cast in bind fails for any other class.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Several parameters share a type, so the call in bind must keep this order; a swapped pair
   * would compile yet bind the wrong view.
   */
  private ActivityExerciseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allNumTv,
      @NonNull TextView answerTv, @NonNull AppCompatTextView collectTv,
      @NonNull AppCompatTextView correctTv, @NonNull AppCompatTextView errorTv,
      @NonNull RelativeLayout imgBack, @NonNull TextView indexNumTv,
      @NonNull ConstraintLayout layoutTitle, @NonNull View line, @NonNull LinearLayout menuLinear,
      @NonNull TextView rememberTv, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.allNumTv = allNumTv;
    this.answerTv = answerTv;
    this.collectTv = collectTv;
    this.correctTv = correctTv;
    this.errorTv = errorTv;
    this.imgBack = imgBack;
    this.indexNumTv = indexNumTv;
    this.layoutTitle = layoutTitle;
    this.line = line;
    this.menuLinear = menuLinear;
    this.rememberTv = rememberTv;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since it is dereferenced to add the view.
   */
  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the layout's own root and not the parent, and
    // bind receives the view it expects.
    View root = inflater.inflate(R.layout.activity_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id; rootView must also be a
   * ConstraintLayout, or the cast at the end fails.
   */
  @NonNull
  public static ActivityExerciseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    // Control leaves this block only by a break, so the code after it runs only for a missing
    // view, and id then holds that view's id. For example, if line is absent, the break happens at
    // the ninth lookup with id equal to R.id.line, and menu_linear, remember_tv and view_pager2
    // are never searched.
    missingId: {
      id = R.id.all_num_tv;
      // Returns null when no descendant has the id. The implicit cast throws ClassCastException,
      // not the break, when a view of an incompatible class carries the id.
      TextView allNumTv = ViewBindings.findChildViewById(rootView, id);
      if (allNumTv == null) {
        break missingId;
      }

      id = R.id.answer_tv;
      TextView answerTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.collect_tv;
      AppCompatTextView collectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.correct_tv;
      AppCompatTextView correctTv = ViewBindings.findChildViewById(rootView, id);
      if (correctTv == null) {
        break missingId;
      }

      id = R.id.error_tv;
      AppCompatTextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.img_back;
      RelativeLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.index_num_tv;
      TextView indexNumTv = ViewBindings.findChildViewById(rootView, id);
      if (indexNumTv == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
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

      id = R.id.remember_tv;
      TextView rememberTv = ViewBindings.findChildViewById(rootView, id);
      if (rememberTv == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all 12 lookups succeeded; the argument order must match the
      // constructor's.
      return new ActivityExerciseBinding((ConstraintLayout) rootView, allNumTv, answerTv, collectTv,
          correctTv, errorTv, imgBack, indexNumTv, layoutTitle, line, menuLinear, rememberTv,
          viewPager2);
    }
    // Turns the numeric id into its full resource name, so the message identifies the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
