/*
 * Binds the views of the activity_random_test_details layout, which has the same children as the
 * random test layout with correct_tv and error_tv in place of submit_tv. inflate inflates the
 * layout and calls bind, which resolves eight children in a fixed order. bind builds the binding
 * only when none is missing, and otherwise throws with the first absent id.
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

public final class ActivityRandomTestDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allNumTv;

  @NonNull
  public final AppCompatTextView collectTv;

  @NonNull
  public final AppCompatTextView correctTv;

  @NonNull
  public final AppCompatTextView errorTv;

  @NonNull
  public final TextView indexNumTv;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout menuLinear;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityRandomTestDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allNumTv, @NonNull AppCompatTextView collectTv,
      @NonNull AppCompatTextView correctTv, @NonNull AppCompatTextView errorTv,
      @NonNull TextView indexNumTv, @NonNull View line, @NonNull LinearLayout menuLinear,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.allNumTv = allNumTv;
    this.collectTv = collectTv;
    this.correctTv = correctTv;
    this.errorTv = errorTv;
    this.indexNumTv = indexNumTv;
    this.line = line;
    this.menuLinear = menuLinear;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRandomTestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and the caller attaches the view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRandomTestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens below and fails with a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_random_test_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is typed by its target field, so a view of the wrong class under a known id ends
   * in a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityRandomTestDetailsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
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

      // correct_tv and error_tv are checked after collect_tv, so a layout missing both collect_tv
      // and error_tv reports collect_tv.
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

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the layout root is not a
      // ConstraintLayout, even though all children were found.
      return new ActivityRandomTestDetailsBinding((ConstraintLayout) rootView, allNumTv, collectTv,
          correctTv, errorTv, indexNumTv, line, menuLinear, viewPager2);
    }
    // Only a break reaches this point, so id always names a child that findChildViewById did not
    // return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
