/*
 * Binds fragment_course_coach: inflate loads the layout and hands its root to bind, which finds
 * the recyView child and keeps it with the root. A layout without recyView ends in a
 * NullPointerException that names the missing resource.
 */
package com.jalnevel.module.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

/**
 * Holds the coach list of fragment_course_coach.
 */
public final class FragmentCourseCoachBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyView;

  private FragmentCourseCoachBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyView) {
    this.rootView = rootView;
    this.recyView = recyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching through the inflater would return the
    // parent instead of the layout root, so addView attaches it below.
    View root = inflater.inflate(R.layout.fragment_course_coach, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseCoachBinding bind(@NonNull View rootView) {
    int id = R.id.recyView;
    RecyclerView recyView = ViewBindings.findChildViewById(rootView, id);
    if (recyView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new FragmentCourseCoachBinding((FrameLayout) rootView, recyView);
  }
}
