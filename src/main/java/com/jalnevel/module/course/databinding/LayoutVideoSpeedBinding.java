/*
 * Binds a layout made of nothing but a RecyclerView, which serves as both the root and the
 * recyViewSpeed field. The inflate overloads create the view and funnel it into bind, and bind
 * also accepts a view inflated elsewhere.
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

public final class LayoutVideoSpeedBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyViewSpeed;

  private LayoutVideoSpeedBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyViewSpeed) {
    this.rootView = rootView;
    this.recyViewSpeed = recyViewSpeed;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when requested, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_video_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoSpeedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is needed because the root is the only view; anything other than a RecyclerView
    // throws ClassCastException on this cast.
    RecyclerView recyViewSpeed = (RecyclerView) rootView;

    return new LayoutVideoSpeedBinding((RecyclerView) rootView, recyViewSpeed);
  }
}
