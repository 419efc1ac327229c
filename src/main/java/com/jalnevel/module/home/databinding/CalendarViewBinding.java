/*
 * Binds the calendar_view layout, a LinearLayout root holding a RecyclerView and a ViewPager2.
 * bind looks up calendar_recycler and then calendar_viewpager2 beneath the root, and builds the
 * binding only when both are present. The first id not found is turned into its resource name and
 * thrown in a NullPointerException.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalnevel.module.home.R;

public final class CalendarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView calendarRecycler;

  @NonNull
  public final ViewPager2 calendarViewpager2;

  private CalendarViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView calendarRecycler, @NonNull ViewPager2 calendarViewpager2) {
    this.rootView = rootView;
    this.calendarRecycler = calendarRecycler;
    this.calendarViewpager2 = calendarViewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is this layout's root; the parent still supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.calendar_view, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if only the ViewPager2 is missing, this lookup passes, id is then overwritten
      // with R.id.calendar_viewpager2, and that name appears in the exception.
      id = R.id.calendar_recycler;
      RecyclerView calendarRecycler = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecycler == null) {
        break missingId;
      }

      id = R.id.calendar_viewpager2;
      ViewPager2 calendarViewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewpager2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CalendarViewBinding((LinearLayout) rootView, calendarRecycler, calendarViewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
