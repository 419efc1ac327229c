/*
 * Binds the fragment_appointment_type_for_course layout, whose root is a FrameLayout, to a
 * RecyclerView and a MySmartRefreshLayout. Inflating goes through bind, which finds both children
 * by id before calling the private constructor. If either child is absent, bind throws.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.fly.R;

public final class FragmentAppointmentTypeForCourseBinding implements ViewBinding {
  /**
   * The FrameLayout root, cast in bind and returned by getRoot().
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerCourse;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  private FragmentAppointmentTypeForCourseBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerCourse, @NonNull MySmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerCourse = recyclerCourse;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentTypeForCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentTypeForCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater, so root is always the layout root. The
    // optional attaching is done by the next step.
    View root = inflater.inflate(R.layout.fragment_appointment_type_for_course, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentTypeForCourseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // recycler_course is checked before refreshLayout, so if both are absent, recycler_course is
    // the one reported.
    missingId: {
      id = R.id.recycler_course;
      RecyclerView recyclerCourse = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCourse == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new FragmentAppointmentTypeForCourseBinding((FrameLayout) rootView, recyclerCourse,
          refreshLayout);
    }
    // The failing id is turned into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
