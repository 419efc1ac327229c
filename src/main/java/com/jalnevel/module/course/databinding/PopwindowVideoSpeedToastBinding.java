/*
 * Wraps a layout whose root is a lone TextView, used both as the root and as the name field. Both
 * inflate overloads end in bind, which can also take a view inflated elsewhere.
 */
package com.jalnevel.module.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnevel.module.course.R;

public final class PopwindowVideoSpeedToastBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView name;

  private PopwindowVideoSpeedToastBinding(@NonNull TextView rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowVideoSpeedToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowVideoSpeedToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and only added to parent when asked, so attachToParent true requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.popwindow_video_speed_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowVideoSpeedToastBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast straight to TextView without any ID lookup; a different root type throws
    // ClassCastException here.
    TextView name = (TextView) rootView;

    return new PopwindowVideoSpeedToastBinding((TextView) rootView, name);
  }
}
