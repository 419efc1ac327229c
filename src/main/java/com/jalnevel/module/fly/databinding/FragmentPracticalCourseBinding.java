/*
 * Holds the root ConstraintLayout of the fragment_practical_course layout and exposes nothing
 * else, since bind looks up no child views. Both inflate overloads end in bind, which is the only
 * path that constructs an instance.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalnevel.module.fly.R;

public final class FragmentPracticalCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentPracticalCourseBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticalCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticalCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_practical_course, parent, false);
    // The inflater received parent only to derive layout params and was told not to attach, so any
    // attaching happens here; true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticalCourseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new FragmentPracticalCourseBinding((ConstraintLayout) rootView);
  }
}
