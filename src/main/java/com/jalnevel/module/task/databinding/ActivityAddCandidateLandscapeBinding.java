/*
 * Binds the activity_add_candidate_landscape layout: a LinearLayout root with a plain View and a
 * FrameLayout, both required. bind looks them up in order, empty view first, and stops at the
 * first one that is absent, throwing a NullPointerException that names its resource ID. inflate
 * only creates the tree and delegates to bind.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class ActivityAddCandidateLandscapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final FrameLayout frameLayout;

  private ActivityAddCandidateLandscapeBinding(@NonNull LinearLayout rootView,
      @NonNull View emptyView, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCandidateLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCandidateLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent is used only for layout params here; the manual addView below does the attaching.
    final View view = inflater.inflate(R.layout.activity_add_candidate_landscape, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityAddCandidateLandscapeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Overwriting id before each lookup is what lets the error report frameLayout, rather than
      // empty_view, when only the FrameLayout is missing.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      return new ActivityAddCandidateLandscapeBinding((LinearLayout) rootView, emptyView,
          frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
