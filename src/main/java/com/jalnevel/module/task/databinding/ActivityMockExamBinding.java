/*
 * Gives typed access to the seven views that the activity_mock_exam layout must contain, with a
 * ConstraintLayout as its root. inflate builds the tree and calls bind, which looks up each id in
 * a fixed order. bind builds the binding when all views are present, or throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityMockExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allNumTv;

  @NonNull
  public final AppCompatTextView collectTv;

  @NonNull
  public final TextView indexNumTv;

  /**
   * Typed as plain View, so any view class under the id line is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout menuLinear;

  @NonNull
  public final AppCompatTextView submitTv;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityMockExamBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allNumTv,
      @NonNull AppCompatTextView collectTv, @NonNull TextView indexNumTv, @NonNull View line,
      @NonNull LinearLayout menuLinear, @NonNull AppCompatTextView submitTv,
      @NonNull ViewPager2 viewPager2) {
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
  public static ActivityMockExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view; attaching happens just below when
    // asked for, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_mock_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMockExamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it pointing at the view
    // that was not found.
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
      // Because line is typed View, this lookup can fail only when the view is absent, never
      // through a type mismatch.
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

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, matching the type that
      // getRoot returns.
      return new ActivityMockExamBinding((ConstraintLayout) rootView, allNumTv, collectTv,
          indexNumTv, line, menuLinear, submitTv, viewPager2);
    }
    // Reached only through a break. For example, if submit_tv and view_pager2 are both absent, the
    // message names submit_tv, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
