/*
 * Holds direct references to the views of the activity_course_tab layout so callers avoid repeated
 * id lookups. Both inflate overloads build the layout and pass its root to bind. bind looks up
 * each required view by id in a fixed order. It either returns a binding with every field filled
 * or throws, naming the first id it could not find.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.calendarview.CalendarLayout;
import com.jalnevel.module.calendarview.CalendarView;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.home.R;

public final class ActivityCourseTabBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as LinearLayout instead of
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView2;

  @NonNull
  public final TextView currentDayTv;

  @NonNull
  public final AppCompatImageView dayBgImg;

  @NonNull
  public final AppCompatTextView dayTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  private ActivityCourseTabBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bgImg, @NonNull CalendarLayout calendarLayout,
      @NonNull CalendarView calendarView2, @NonNull TextView currentDayTv,
      @NonNull AppCompatImageView dayBgImg, @NonNull AppCompatTextView dayTv,
      @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.calendarLayout = calendarLayout;
    this.calendarView2 = calendarView2;
    this.currentDayTv = currentDayTv;
    this.dayBgImg = dayBgImg;
    this.dayTv = dayTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout params from it and
    // still return the layout's own root. Attaching here would return the parent, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_course_tab, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checks follow field order, so the first absent view decides the error; if bg_img and
      // calendarLayout exist but calendarView2 does not, id still holds R.id.calendarView2 when
      // the break runs.
      id = R.id.bg_img;
      AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView2;
      CalendarView calendarView2 = ViewBindings.findChildViewById(rootView, id);
      if (calendarView2 == null) {
        break missingId;
      }

      id = R.id.current_day_tv;
      TextView currentDayTv = ViewBindings.findChildViewById(rootView, id);
      if (currentDayTv == null) {
        break missingId;
      }

      id = R.id.day_bg_img;
      AppCompatImageView dayBgImg = ViewBindings.findChildViewById(rootView, id);
      if (dayBgImg == null) {
        break missingId;
      }

      id = R.id.day_tv;
      AppCompatTextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityCourseTabBinding((LinearLayout) rootView, bgImg, calendarLayout,
          calendarView2, currentDayTv, dayBgImg, dayTv, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into a name of the form package:id/calendarView2, so the
    // message says which view is absent rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
