/*
 * Binds the course layout, rooted at a FrameLayout, to an object holding seven required children:
 * a chapter ConstraintLayout, two RecyclerViews, a refresh layout and three text views. Both
 * inflate overloads funnel into bind, which checks each id in turn and throws a
 * NullPointerException naming the first missing one. A returned binding therefore never has a null
 * field.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.common.R;

public final class FragmentBringFlyForCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layoutChapter;

  @NonNull
  public final RecyclerView recyclerChapter;

  @NonNull
  public final RecyclerView recyclerCourse;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvBackCourse;

  @NonNull
  public final TextView tvStartBringFly;

  private FragmentBringFlyForCourseBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout layoutChapter, @NonNull RecyclerView recyclerChapter,
      @NonNull RecyclerView recyclerCourse, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull TextView titleName, @NonNull TextView tvBackCourse,
      @NonNull TextView tvStartBringFly) {
    this.rootView = rootView;
    this.layoutChapter = layoutChapter;
    this.recyclerChapter = recyclerChapter;
    this.recyclerCourse = recyclerCourse;
    this.refreshLayout = refreshLayout;
    this.titleName = titleName;
    this.tvBackCourse = tvBackCourse;
    this.tvStartBringFly = tvStartBringFly;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBringFlyForCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBringFlyForCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so passing true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_bring_fly_for_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBringFlyForCourseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // The block ends at the first null, so if both title_name and tv_back_course are missing only
    // title_name is reported.
    missingId: {
      id = R.id.layout_chapter;
      ConstraintLayout layoutChapter = ViewBindings.findChildViewById(rootView, id);
      if (layoutChapter == null) {
        break missingId;
      }

      id = R.id.recycler_chapter;
      RecyclerView recyclerChapter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChapter == null) {
        break missingId;
      }

      id = R.id.recycler_course;
      RecyclerView recyclerCourse = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCourse == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The element type comes from the assignment, so a view with this id but an incompatible
      // type throws ClassCastException here instead of the missing-view error.
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_back_course;
      TextView tvBackCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvBackCourse == null) {
        break missingId;
      }

      id = R.id.tv_start_bring_fly;
      TextView tvStartBringFly = ViewBindings.findChildViewById(rootView, id);
      if (tvStartBringFly == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout, matching the type getRoot returns.
      return new FragmentBringFlyForCourseBinding((FrameLayout) rootView, layoutChapter,
          recyclerChapter, recyclerCourse, refreshLayout, titleName, tvBackCourse, tvStartBringFly);
    }
    // id still holds the value set just before the failing lookup, which getResourceName turns
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
