/*
 * Wraps the activity_appointment_date_config_home layout: a LinearLayout root holding a
 * FrameLayout, a TabLayout and a ViewPager2. Both inflate overloads funnel into bind. bind looks
 * the three ids up in a fixed order and builds the object only when all of them are present, so
 * the public fields are never null once an instance exists.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalnevel.module.fly.R;

public final class ActivityAppointmentDateConfigHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityAppointmentDateConfigHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    // Only bind calls this, after every lookup has succeeded, so the stored references are already
    // known to be non-null.
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentDateConfigHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root stands alone until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentDateConfigHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the new root view itself; the optional
    // addView then attaches it, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_appointment_date_config_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentDateConfigHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run frameContent, then tabLayout, then viewPager. With frameContent present and
    // tabLayout absent, the block exits holding R.id.tabLayout, and viewPager is never searched.
    missingId: {
      id = R.id.frameContent;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a root of another class throws ClassCastException before any
      // binding exists.
      return new ActivityAppointmentDateConfigHomeBinding((LinearLayout) rootView, frameContent,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
