/*
 * Wraps the activity_major_details layout, whose root must be a ConstraintLayout, giving typed
 * access to a tab layout, a text view and a ViewPager2. inflate builds the tree and passes it to
 * bind. bind reuses the root as one field, looks up the other three by ID in order, and throws at
 * the first one missing.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalnevel.module.home.R;

public final class ActivityMajorDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, cast to ConstraintLayout, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvGoSign;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityMajorDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout swipeRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView tvGoSign, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.tvGoSign = tvGoSign;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMajorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the returned View is the layout's root rather than the parent;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityMajorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_major_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMajorDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its ID.
    int id;
    missingId: {
      // Taken from the root rather than looked up, so it cannot be missing; a root that is not a
      // ConstraintLayout throws ClassCastException here, before any lookup runs.
      ConstraintLayout swipeRefreshLayout = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_go_sign;
      TextView tvGoSign = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSign == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; rootView and swipeRefreshLayout receive the
      // same object.
      return new ActivityMajorDetailsBinding((ConstraintLayout) rootView, swipeRefreshLayout,
          tabLayout, tvGoSign, viewPager2);
    }
    // id holds the ID whose lookup failed, for example R.id.tv_go_sign if only that view is
    // absent, since the break skips the viewPager2 assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
