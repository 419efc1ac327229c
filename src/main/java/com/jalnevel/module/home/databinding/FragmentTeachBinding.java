/*
 * Binds the views of the fragment_teach layout to typed public fields, so a caller reaches each
 * child directly instead of looking it up by id. Control usually enters through inflate, which
 * inflates the layout without attaching it, optionally adds it to the given parent, and hands the
 * root to bind; bind can also be called on a view that was inflated elsewhere. bind resolves 40
 * ids under the root in a fixed sequence and wraps the included expire view in its own binding.
 * Only then does it construct the object, so an instance exists only when every lookup succeeded.
 * After construction the references never change, and getRoot returns the same view that bind
 * received.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.home.R;
import com.jalnevel.module.home.view.CalendarView;

/**
 * Silences all compiler warnings for the class body.
 */
@SuppressWarnings("all")
public final class FragmentTeachBinding implements ViewBinding {
  /**
   * Top of the inflated layout. bind casts it to RelativeLayout, and getRoot exposes it to satisfy
   * the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView allCalendarTv;

  @NonNull
  public final NestedScrollView basicLinear;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Held as a LinearLayout, the type the lookup in bind assigns at R.id.constraintLayout, unlike
   * constraintLayout1 below, which is a ConstraintLayout.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final TextView currentDayTv;

  @NonNull
  public final AppCompatImageView dayBgImg;

  @NonNull
  public final AppCompatTextView dayTv;

  @NonNull
  public final ConstraintLayout examLinear;

  @NonNull
  public final AppCompatImageView examPracticalImg;

  @NonNull
  public final TextView examPracticalTitleTv;

  @NonNull
  public final ConstraintLayout flyLinear;

  @NonNull
  public final AppCompatImageView flyRecordImg;

  @NonNull
  public final ConstraintLayout flyRecordLinear;

  @NonNull
  public final TextView flyRecordTitleTv;

  @NonNull
  public final TextView flyTitleTv;

  /**
   * Not the raw included view but a nested binding built from it in bind, so its own children are
   * reached through this object's fields.
   */
  @NonNull
  public final IncludeExpireViewBinding includeExpireView;

  /**
   * Held as plain View because only View members are needed from it; the same holds for line2 and
   * statusView.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatImageView mainFlyImg;

  @NonNull
  public final AppCompatImageView mainMonitorImg;

  @NonNull
  public final AppCompatImageView mainSiteImg;

  @NonNull
  public final AppCompatImageView mainUavImg;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final ConstraintLayout monitorLinear;

  @NonNull
  public final TextView monitorTitleTv;

  /**
   * Custom refresh container from the common module, typed as its concrete class so callers can
   * use its own API without casting.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout schoolLinear;

  @NonNull
  public final AppCompatImageView schoolLogoImg;

  @NonNull
  public final TextView schoolNameTv;

  @NonNull
  public final ConstraintLayout siteLinear;

  @NonNull
  public final TextView siteTitleTv;

  @NonNull
  public final LinearLayout startExerciseLinear;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView teachCalendarTv;

  @NonNull
  public final LinearLayout titleLinear;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout uavLinear;

  @NonNull
  public final TextView uavTitleTv;

  /**
   * Private, so instances come only from bind, which null-checks every argument before calling
   * this constructor; the constructor itself performs no checks.
   */
  private FragmentTeachBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView allCalendarTv, @NonNull NestedScrollView basicLinear,
      @NonNull AppCompatImageView bgImg, @NonNull CalendarView calendarView,
      @NonNull LinearLayout constraintLayout, @NonNull ConstraintLayout constraintLayout1,
      @NonNull TextView currentDayTv, @NonNull AppCompatImageView dayBgImg,
      @NonNull AppCompatTextView dayTv, @NonNull ConstraintLayout examLinear,
      @NonNull AppCompatImageView examPracticalImg, @NonNull TextView examPracticalTitleTv,
      @NonNull ConstraintLayout flyLinear, @NonNull AppCompatImageView flyRecordImg,
      @NonNull ConstraintLayout flyRecordLinear, @NonNull TextView flyRecordTitleTv,
      @NonNull TextView flyTitleTv, @NonNull IncludeExpireViewBinding includeExpireView,
      @NonNull View line1, @NonNull View line2, @NonNull AppCompatImageView mainFlyImg,
      @NonNull AppCompatImageView mainMonitorImg, @NonNull AppCompatImageView mainSiteImg,
      @NonNull AppCompatImageView mainUavImg, @NonNull RecyclerView menuRecyclerView,
      @NonNull ConstraintLayout monitorLinear, @NonNull TextView monitorTitleTv,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull LinearLayout schoolLinear,
      @NonNull AppCompatImageView schoolLogoImg, @NonNull TextView schoolNameTv,
      @NonNull ConstraintLayout siteLinear, @NonNull TextView siteTitleTv,
      @NonNull LinearLayout startExerciseLinear, @NonNull View statusView,
      @NonNull TextView teachCalendarTv, @NonNull LinearLayout titleLinear, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout uavLinear, @NonNull TextView uavTitleTv) {
    // Each parameter is stored under the field of the same name; the argument order in bind must
    // match this parameter list exactly, because several neighbours share a type and a swap would
    // still compile.
    this.rootView = rootView;
    this.allCalendarTv = allCalendarTv;
    this.basicLinear = basicLinear;
    this.bgImg = bgImg;
    this.calendarView = calendarView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout1 = constraintLayout1;
    this.currentDayTv = currentDayTv;
    this.dayBgImg = dayBgImg;
    this.dayTv = dayTv;
    this.examLinear = examLinear;
    this.examPracticalImg = examPracticalImg;
    this.examPracticalTitleTv = examPracticalTitleTv;
    this.flyLinear = flyLinear;
    this.flyRecordImg = flyRecordImg;
    this.flyRecordLinear = flyRecordLinear;
    this.flyRecordTitleTv = flyRecordTitleTv;
    this.flyTitleTv = flyTitleTv;
    this.includeExpireView = includeExpireView;
    this.line1 = line1;
    this.line2 = line2;
    this.mainFlyImg = mainFlyImg;
    this.mainMonitorImg = mainMonitorImg;
    this.mainSiteImg = mainSiteImg;
    this.mainUavImg = mainUavImg;
    this.menuRecyclerView = menuRecyclerView;
    this.monitorLinear = monitorLinear;
    this.monitorTitleTv = monitorTitleTv;
    this.refreshLayout = refreshLayout;
    this.schoolLinear = schoolLinear;
    this.schoolLogoImg = schoolLogoImg;
    this.schoolNameTv = schoolNameTv;
    this.siteLinear = siteLinear;
    this.siteTitleTv = siteTitleTv;
    this.startExerciseLinear = startExerciseLinear;
    this.statusView = statusView;
    this.teachCalendarTv = teachCalendarTv;
    this.titleLinear = titleLinear;
    this.tvTitle = tvTitle;
    this.uavLinear = uavLinear;
    this.uavTitleTv = uavTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeachBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root's own
    // layout_ attributes are dropped until it is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent, which bind needs for its RelativeLayout cast.
    View root = inflater.inflate(R.layout.fragment_teach, parent, false);
    // A caller passing true must also pass a non-null parent, since the parent is dereferenced
    // directly.
    if (attachToParent) {
      // Adding after inflation gives the same tree as attaching during inflation while keeping
      // root pointing at the layout's top view.
      parent.addView(root);
    }
    // The returned binding refers to the freshly inflated views whether or not they were attached.
    return bind(root);
  }

  @NonNull
  public static FragmentTeachBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error below.
    int id;
    // The labelled block lets any lookup jump straight to the error path with a single break,
    // avoiding 40 nested if statements.
    missingId: {
      // Because id is reassigned just before each lookup, only the first missing view in this
      // sequence is reported; if both bg_img and tv_title are absent, the error names bg_img.
      id = R.id.all_calendar_tv;
      // findChildViewById returns null when no descendant of rootView carries the id, which is the
      // only condition the checks below test.
      AppCompatTextView allCalendarTv = ViewBindings.findChildViewById(rootView, id);
      if (allCalendarTv == null) {
        break missingId;
      }

      id = R.id.basic_linear;
      NestedScrollView basicLinear = ViewBindings.findChildViewById(rootView, id);
      if (basicLinear == null) {
        break missingId;
      }

      id = R.id.bg_img;
      AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // The result is assigned to a LinearLayout variable, so a view of another class at this id
      // fails with a ClassCastException here instead of taking the missing-id path.
      LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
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

      id = R.id.exam_linear;
      ConstraintLayout examLinear = ViewBindings.findChildViewById(rootView, id);
      if (examLinear == null) {
        break missingId;
      }

      id = R.id.exam_practical_img;
      AppCompatImageView examPracticalImg = ViewBindings.findChildViewById(rootView, id);
      if (examPracticalImg == null) {
        break missingId;
      }

      id = R.id.exam_practical_title_tv;
      TextView examPracticalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (examPracticalTitleTv == null) {
        break missingId;
      }

      id = R.id.fly_linear;
      ConstraintLayout flyLinear = ViewBindings.findChildViewById(rootView, id);
      if (flyLinear == null) {
        break missingId;
      }

      id = R.id.fly_record_img;
      AppCompatImageView flyRecordImg = ViewBindings.findChildViewById(rootView, id);
      if (flyRecordImg == null) {
        break missingId;
      }

      id = R.id.fly_record_linear;
      ConstraintLayout flyRecordLinear = ViewBindings.findChildViewById(rootView, id);
      if (flyRecordLinear == null) {
        break missingId;
      }

      id = R.id.fly_record_title_tv;
      TextView flyRecordTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (flyRecordTitleTv == null) {
        break missingId;
      }

      id = R.id.fly_title_tv;
      TextView flyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (flyTitleTv == null) {
        break missingId;
      }

      id = R.id.includeExpireView;
      // The include tag's view is first found as a plain View; its children are bound only once
      // this id is known to be present.
      View includeExpireView = ViewBindings.findChildViewById(rootView, id);
      if (includeExpireView == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so any failure inside it
      // surfaces before views further down this list are checked.
      IncludeExpireViewBinding binding_includeExpireView = IncludeExpireViewBinding.bind(includeExpireView);

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.main_fly_img;
      AppCompatImageView mainFlyImg = ViewBindings.findChildViewById(rootView, id);
      if (mainFlyImg == null) {
        break missingId;
      }

      id = R.id.main_monitor_img;
      AppCompatImageView mainMonitorImg = ViewBindings.findChildViewById(rootView, id);
      if (mainMonitorImg == null) {
        break missingId;
      }

      id = R.id.main_site_img;
      AppCompatImageView mainSiteImg = ViewBindings.findChildViewById(rootView, id);
      if (mainSiteImg == null) {
        break missingId;
      }

      id = R.id.main_uav_img;
      AppCompatImageView mainUavImg = ViewBindings.findChildViewById(rootView, id);
      if (mainUavImg == null) {
        break missingId;
      }

      id = R.id.menu_recyclerView;
      // A missing list fails here like any other view; no adapter or layout manager is touched
      // while binding.
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.monitor_linear;
      ConstraintLayout monitorLinear = ViewBindings.findChildViewById(rootView, id);
      if (monitorLinear == null) {
        break missingId;
      }

      id = R.id.monitor_title_tv;
      TextView monitorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (monitorTitleTv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The lookup uses the custom class as its target type, so a standard refresh layout placed
      // at this id would fail the cast rather than be accepted.
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.school_linear;
      LinearLayout schoolLinear = ViewBindings.findChildViewById(rootView, id);
      if (schoolLinear == null) {
        break missingId;
      }

      id = R.id.school_logo_img;
      AppCompatImageView schoolLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (schoolLogoImg == null) {
        break missingId;
      }

      id = R.id.school_name_tv;
      TextView schoolNameTv = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameTv == null) {
        break missingId;
      }

      id = R.id.site_linear;
      ConstraintLayout siteLinear = ViewBindings.findChildViewById(rootView, id);
      if (siteLinear == null) {
        break missingId;
      }

      id = R.id.site_title_tv;
      TextView siteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (siteTitleTv == null) {
        break missingId;
      }

      id = R.id.start_exercise_linear;
      LinearLayout startExerciseLinear = ViewBindings.findChildViewById(rootView, id);
      if (startExerciseLinear == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.teach_calendar_tv;
      TextView teachCalendarTv = ViewBindings.findChildViewById(rootView, id);
      if (teachCalendarTv == null) {
        break missingId;
      }

      id = R.id.title_linear;
      LinearLayout titleLinear = ViewBindings.findChildViewById(rootView, id);
      if (titleLinear == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.uav_linear;
      ConstraintLayout uavLinear = ViewBindings.findChildViewById(rootView, id);
      if (uavLinear == null) {
        break missingId;
      }

      id = R.id.uav_title_tv;
      TextView uavTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (uavTitleTv == null) {
        break missingId;
      }

      // Reached only after all 40 lookups succeeded; the cast of rootView happens last, so a root
      // that is not a RelativeLayout fails here with a ClassCastException even when every child
      // was found.
      return new FragmentTeachBinding((RelativeLayout) rootView, allCalendarTv, basicLinear, bgImg,
          calendarView, constraintLayout, constraintLayout1, currentDayTv, dayBgImg, dayTv,
          examLinear, examPracticalImg, examPracticalTitleTv, flyLinear, flyRecordImg,
          flyRecordLinear, flyRecordTitleTv, flyTitleTv, binding_includeExpireView, line1, line2,
          mainFlyImg, mainMonitorImg, mainSiteImg, mainUavImg, menuRecyclerView, monitorLinear,
          monitorTitleTv, refreshLayout, schoolLinear, schoolLogoImg, schoolNameTv, siteLinear,
          siteTitleTv, startExerciseLinear, statusView, teachCalendarTv, titleLinear, tvTitle,
          uavLinear, uavTitleTv);
    }
    // Runs only when the block was left by a break, with id still holding the failing constant;
    // getResourceName turns it into the package:type/entry form so the message names the layout id
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no caller ever receives an instance with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
