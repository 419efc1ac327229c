/*
 * Binds the activity_course_list_for_license layout, whose root view is itself a RecyclerView.
 * bind therefore does no child lookups and fails only on a null root or a root that is not a
 * RecyclerView.
 */
package com.jalnevel.module.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalnevel.module.course.R;

public final class ActivityCourseListForLicenseBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recycler;

  private ActivityCourseListForLicenseBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseListForLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseListForLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_list_for_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseListForLicenseBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and be stored, since casting null does
    // not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recycler and rootView refer to the same object, so getRoot and the recycler field return one
    // view.
    RecyclerView recycler = (RecyclerView) rootView;

    return new ActivityCourseListForLicenseBinding((RecyclerView) rootView, recycler);
  }
}
