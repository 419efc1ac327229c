/*
 * Binds the fragment_study layout, whose root is a ConstraintLayout, to a holder with one final
 * reference per named child: text and image views, several lists, a CalendarView, a refresh layout
 * and one included layout. inflate builds the tree from the layout resource and hands its root to
 * bind. bind looks each id up under the root in a fixed order and wraps the included view in its
 * own binding. It then passes all thirty-four children and the root to the private constructor. If
 * any lookup returns null, the labeled block is left and a NullPointerException names that id.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MyRecyclerView;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.home.R;
import com.jalnevel.module.home.view.CalendarView;

public final class FragmentStudyBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the incoming view to ConstraintLayout only after every child
   * has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView allCalendarTv;

  /**
   * Typed as the module's own CalendarView, so the view under R.id.calendar_view must be of that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final LinearLayout courseLinear;

  @NonNull
  public final MyRecyclerView courseRecyclerView;

  @NonNull
  public final TextView currentDayTv;

  @NonNull
  public final AppCompatImageView dayBgImg;

  @NonNull
  public final AppCompatTextView dayTv;

  /**
   * Holds the wrapper built in bind from the included root view, not the view itself.
   */
  @NonNull
  public final IncludeExpireViewBinding includeExpireView;

  @NonNull
  public final ConstraintLayout layoutLicenseApplyRoute;

  @NonNull
  public final LinearLayout layoutRackingCourse;

  /**
   * line1 to line3, mainLine and statusView are typed as plain View, so any widget class under
   * those ids is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final View mainLine;

  @NonNull
  public final LinearLayout menuLinear;

  @NonNull
  public final MyRecyclerView menuRecyclerView;

  /**
   * Typed as plain RecyclerView, while courseRecyclerView and menuRecyclerView use MyRecyclerView,
   * so the layout's class for each id must match the type chosen here.
   */
  @NonNull
  public final RecyclerView myCourseRecycler;

  @NonNull
  public final TextView myCourseTv;

  /**
   * Unlike the school-rank binding, the refresh layout here is a child found by id, not the root.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlIndicator;

  @NonNull
  public final LinearLayout schoolLinear;

  @NonNull
  public final AppCompatImageView schoolLogoImg;

  @NonNull
  public final TextView schoolNameTv;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView studyCalendarTv;

  @NonNull
  public final TextView titleLicenseApplyRoute;

  @NonNull
  public final ImageView titleLicenseApplyRouteIcon;

  @NonNull
  public final TextView titleLicenseApplyRouteTip;

  @NonNull
  public final LinearLayout titleLinear;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind passes the arguments in exactly this order. Several parameters share a type, for example
   * six LinearLayouts, so the compiler cannot catch two swapped arguments.
   */
  private FragmentStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView allCalendarTv, @NonNull CalendarView calendarView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout1,
      @NonNull LinearLayout courseLinear, @NonNull MyRecyclerView courseRecyclerView,
      @NonNull TextView currentDayTv, @NonNull AppCompatImageView dayBgImg,
      @NonNull AppCompatTextView dayTv, @NonNull IncludeExpireViewBinding includeExpireView,
      @NonNull ConstraintLayout layoutLicenseApplyRoute, @NonNull LinearLayout layoutRackingCourse,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull LinearLayout linear,
      @NonNull View mainLine, @NonNull LinearLayout menuLinear,
      @NonNull MyRecyclerView menuRecyclerView, @NonNull RecyclerView myCourseRecycler,
      @NonNull TextView myCourseTv, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlIndicator, @NonNull LinearLayout schoolLinear,
      @NonNull AppCompatImageView schoolLogoImg, @NonNull TextView schoolNameTv,
      @NonNull View statusView, @NonNull TextView studyCalendarTv,
      @NonNull TextView titleLicenseApplyRoute, @NonNull ImageView titleLicenseApplyRouteIcon,
      @NonNull TextView titleLicenseApplyRouteTip, @NonNull LinearLayout titleLinear,
      @NonNull AppCompatTextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.allCalendarTv = allCalendarTv;
    this.calendarView = calendarView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout1 = constraintLayout1;
    this.courseLinear = courseLinear;
    this.courseRecyclerView = courseRecyclerView;
    this.currentDayTv = currentDayTv;
    this.dayBgImg = dayBgImg;
    this.dayTv = dayTv;
    this.includeExpireView = includeExpireView;
    this.layoutLicenseApplyRoute = layoutLicenseApplyRoute;
    this.layoutRackingCourse = layoutRackingCourse;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.linear = linear;
    this.mainLine = mainLine;
    this.menuLinear = menuLinear;
    this.menuRecyclerView = menuRecyclerView;
    this.myCourseRecycler = myCourseRecycler;
    this.myCourseTv = myCourseTv;
    this.refreshLayout = refreshLayout;
    this.rlIndicator = rlIndicator;
    this.schoolLinear = schoolLinear;
    this.schoolLogoImg = schoolLogoImg;
    this.schoolNameTv = schoolNameTv;
    this.statusView = statusView;
    this.studyCalendarTv = studyCalendarTv;
    this.titleLicenseApplyRoute = titleLicenseApplyRoute;
    this.titleLicenseApplyRouteIcon = titleLicenseApplyRouteIcon;
    this.titleLicenseApplyRouteTip = titleLicenseApplyRouteTip;
    this.titleLinear = titleLinear;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type, so callers get the ConstraintLayout without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no parent layout params and nothing is attached; the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the branch below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in the same order as the constructor's parameters. The first null leaves the
    // block with id still set to that lookup, so only the earliest missing view is reported even
    // when several are absent.
    missingId: {
      id = R.id.all_calendar_tv;
      // The assignment casts the found view to AppCompatTextView; a view of another class under
      // this id throws ClassCastException instead of being reported as missing.
      AppCompatTextView allCalendarTv = ViewBindings.findChildViewById(rootView, id);
      if (allCalendarTv == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.course_linear;
      LinearLayout courseLinear = ViewBindings.findChildViewById(rootView, id);
      if (courseLinear == null) {
        break missingId;
      }

      id = R.id.courseRecyclerView;
      MyRecyclerView courseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (courseRecyclerView == null) {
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

      id = R.id.includeExpireView;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the binding built next.
      View includeExpireView = ViewBindings.findChildViewById(rootView, id);
      if (includeExpireView == null) {
        break missingId;
      }
      // Built before the remaining lookups, so it runs even if a later id is missing and bind then
      // throws.
      IncludeExpireViewBinding binding_includeExpireView = IncludeExpireViewBinding.bind(includeExpireView);

      id = R.id.layout_license_apply_route;
      ConstraintLayout layoutLicenseApplyRoute = ViewBindings.findChildViewById(rootView, id);
      if (layoutLicenseApplyRoute == null) {
        break missingId;
      }

      id = R.id.layoutRackingCourse;
      LinearLayout layoutRackingCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutRackingCourse == null) {
        break missingId;
      }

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

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.main_line;
      View mainLine = ViewBindings.findChildViewById(rootView, id);
      if (mainLine == null) {
        break missingId;
      }

      id = R.id.menu_linear;
      LinearLayout menuLinear = ViewBindings.findChildViewById(rootView, id);
      if (menuLinear == null) {
        break missingId;
      }

      id = R.id.menu_recyclerView;
      MyRecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.my_course_recycler;
      RecyclerView myCourseRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myCourseRecycler == null) {
        break missingId;
      }

      id = R.id.my_course_tv;
      TextView myCourseTv = ViewBindings.findChildViewById(rootView, id);
      if (myCourseTv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_indicator;
      // Cast to RelativeLayout on assignment, so the layout must use that class, or a subclass,
      // for this id.
      RelativeLayout rlIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlIndicator == null) {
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

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.study_calendar_tv;
      TextView studyCalendarTv = ViewBindings.findChildViewById(rootView, id);
      if (studyCalendarTv == null) {
        break missingId;
      }

      id = R.id.title_license_apply_route;
      TextView titleLicenseApplyRoute = ViewBindings.findChildViewById(rootView, id);
      // The route title, icon and tip are three separate lookups; if any one of them is absent
      // from the layout, bind fails for the whole screen.
      if (titleLicenseApplyRoute == null) {
        break missingId;
      }

      id = R.id.title_license_apply_route_icon;
      ImageView titleLicenseApplyRouteIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleLicenseApplyRouteIcon == null) {
        break missingId;
      }

      id = R.id.title_license_apply_route_tip;
      TextView titleLicenseApplyRouteTip = ViewBindings.findChildViewById(rootView, id);
      if (titleLicenseApplyRouteTip == null) {
        break missingId;
      }

      id = R.id.title_linear;
      LinearLayout titleLinear = ViewBindings.findChildViewById(rootView, id);
      if (titleLinear == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after every child lookup has passed; this is the single
      // success exit of bind.
      return new FragmentStudyBinding((ConstraintLayout) rootView, allCalendarTv, calendarView,
          constraintLayout, constraintLayout1, courseLinear, courseRecyclerView, currentDayTv,
          dayBgImg, dayTv, binding_includeExpireView, layoutLicenseApplyRoute, layoutRackingCourse,
          line1, line2, line3, linear, mainLine, menuLinear, menuRecyclerView, myCourseRecycler,
          myCourseTv, refreshLayout, rlIndicator, schoolLinear, schoolLogoImg, schoolNameTv,
          statusView, studyCalendarTv, titleLicenseApplyRoute, titleLicenseApplyRouteIcon,
          titleLicenseApplyRouteTip, titleLinear, tvMore, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry form; for example, a missing
    // tv_title gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
