/*
 * Gives typed access to the views of the do_theory_task_activity layout. Both inflate overloads
 * read the layout and pass its root to bind, which resolves seven child views by id in a fixed
 * order and builds the instance only when each one is present; otherwise it throws with the name
 * of the first absent id. All fields are final and set once in the private constructor, so a
 * caller never sees a partly filled binding.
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

public final class DoTheoryTaskActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, and typed ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allNumTv;

  @NonNull
  public final AppCompatTextView collectTv;

  @NonNull
  public final TextView indexNumTv;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout menuLinear;

  @NonNull
  public final AppCompatTextView submitTv;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private so that bind is the only way in, and bind reaches it only after every lookup has
   * succeeded.
   */
  private DoTheoryTaskActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allNumTv,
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
  public static DoTheoryTaskActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoTheoryTaskActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate would otherwise return the
    // parent instead of the new root; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.do_theory_task_activity, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoTheoryTaskActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break leaves id naming the failed view. For
    // example, if collect_tv is absent, allNumTv is found, id becomes R.id.collect_tv, the block
    // exits, and the five later views are never searched.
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

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new DoTheoryTaskActivityBinding((ConstraintLayout) rootView, allNumTv, collectTv,
          indexNumTv, line, menuLinear, submitTv, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
