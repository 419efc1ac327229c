/*
 * Binds the activity_check_task layout: two text views, a divider view, a LinearLayout menu and a
 * ViewPager2, all held as final fields under a ConstraintLayout root. The inflate overloads
 * inflate the layout and hand its root to bind. bind resolves every child by id and either builds
 * the binding or throws, so a constructed binding never holds a null view.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalnevel.module.task.R;

public final class ActivityCheckTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allNumTv;

  @NonNull
  public final TextView indexNumTv;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout menuLinear;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityCheckTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allNumTv,
      @NonNull TextView indexNumTv, @NonNull View line, @NonNull LinearLayout menuLinear,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.allNumTv = allNumTv;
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
  public static ActivityCheckTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached. When attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_check_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first id that was not
    // found. The code after the block turns that id into the error message.
    missingId: {
      id = R.id.all_num_tv;
      TextView allNumTv = ViewBindings.findChildViewById(rootView, id);
      if (allNumTv == null) {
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

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ActivityCheckTaskBinding((ConstraintLayout) rootView, allNumTv, indexNumTv, line,
          menuLinear, viewPager2);
    }
    // getResourceName yields the qualified name. For example, if all_num_tv is found but
    // index_num_tv is absent, the message ends with the package name followed by
    // ":id/index_num_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
