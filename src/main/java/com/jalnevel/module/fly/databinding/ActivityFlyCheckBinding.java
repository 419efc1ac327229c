/*
 * Turns the fly-check layout into typed references to two views. inflate builds
 * R.layout.activity_fly_check and passes the root to bind. bind finds expand_lv and tv_bottom and
 * casts the root to NestedScrollView. If either view is missing, bind throws a
 * NullPointerException naming it.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;
import com.jalnevel.module.fly.view.MExpandListView;

public final class ActivityFlyCheckBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so the whole layout scrolls as one. bind's cast fails with a
   * ClassCastException for any other root class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MExpandListView expandLv;

  @NonNull
  public final TextView tvBottom;

  private ActivityFlyCheckBinding(@NonNull NestedScrollView rootView,
      @NonNull MExpandListView expandLv, @NonNull TextView tvBottom) {
    this.rootView = rootView;
    this.expandLv = expandLv;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityFlyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fly_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlyCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expand_lv;
      // expand_lv must be a MExpandListView element in the layout. Any other class fails at this
      // assignment with a ClassCastException.
      MExpandListView expandLv = ViewBindings.findChildViewById(rootView, id);
      if (expandLv == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, in the order expand_lv, then tv_bottom.
      return new ActivityFlyCheckBinding((NestedScrollView) rootView, expandLv, tvBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
