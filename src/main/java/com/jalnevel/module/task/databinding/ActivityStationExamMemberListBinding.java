/*
 * Binds the activity_station_exam_member_list layout, whose root is a ConstraintLayout, to
 * twenty-six final typed references. The inflate overloads build the view tree and call bind. bind
 * looks up every child by id, in the same order the fields are declared, and stops at the first
 * missing one. In that case it throws a NullPointerException naming that id instead of returning a
 * partly filled binding. A successful bind fixes all references for the binding's lifetime, and
 * getRoot returns the view that bind received.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.task.R;

public final class ActivityStationExamMemberListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout classLinear;

  @NonNull
  public final AppCompatTextView classNameTv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatTextView examInfoTv;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Declared as a plain View, unlike imgBack, so callers get only View methods from it and need a
   * cast for anything more specific.
   */
  @NonNull
  public final View imgBack2;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final AppCompatTextView makeUpExamTimeTv;

  @NonNull
  public final TextView makeUpExamTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView stateTv;

  /**
   * This field and statusView2 and statusView3 are plain View references; because bind assigns
   * them to View, it checks only that they exist and never checks their concrete class.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final View statusView2;

  @NonNull
  public final View statusView3;

  @NonNull
  public final LinearLayout subjectLinear;

  @NonNull
  public final AppCompatTextView subjectTv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView topBgImg;

  @NonNull
  public final LinearLayout topicNumLayout;

  @NonNull
  public final AppCompatTextView topicNumTv;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so an instance exists only after bind has found all twenty-six views. A new view
   * means a matching field, parameter, assignment and lookup in bind, all kept in the same order.
   */
  private ActivityStationExamMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout classLinear,
      @NonNull AppCompatTextView classNameTv, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatTextView examInfoTv,
      @NonNull AppCompatImageView imgBack, @NonNull View imgBack2, @NonNull LinearLayout linear,
      @NonNull AppCompatTextView makeUpExamTimeTv, @NonNull TextView makeUpExamTv,
      @NonNull TextView nameTv, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull TextView stateTv, @NonNull View statusView, @NonNull View statusView2,
      @NonNull View statusView3, @NonNull LinearLayout subjectLinear,
      @NonNull AppCompatTextView subjectTv, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView timeTv, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView topBgImg, @NonNull LinearLayout topicNumLayout,
      @NonNull AppCompatTextView topicNumTv, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.classLinear = classLinear;
    this.classNameTv = classNameTv;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.examInfoTv = examInfoTv;
    this.imgBack = imgBack;
    this.imgBack2 = imgBack2;
    this.linear = linear;
    this.makeUpExamTimeTv = makeUpExamTimeTv;
    this.makeUpExamTv = makeUpExamTv;
    this.nameTv = nameTv;
    this.refreshLayout = refreshLayout;
    this.stateTv = stateTv;
    this.statusView = statusView;
    this.statusView2 = statusView2;
    this.statusView3 = statusView3;
    this.subjectLinear = subjectLinear;
    this.subjectTv = subjectTv;
    this.tabLayout = tabLayout;
    this.timeTv = timeTv;
    this.toolbar = toolbar;
    this.topBgImg = topBgImg;
    this.topicNumLayout = topicNumLayout;
    this.topicNumTv = topicNumTv;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind cast to ConstraintLayout, never a copy or a child.
    return rootView;
  }

  @NonNull
  public static ActivityStationExamMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationExamMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the new root itself; parent, when given,
    // only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_station_exam_member_list, parent, false);
    // The manual addView keeps the returned binding rooted at the new view. A true flag with a
    // null parent calls addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationExamMemberListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Every lookup follows the same pattern: set id, search below rootView, and break out of the
      // labeled block on null, which skips construction and goes straight to the error path.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.class_linear;
      LinearLayout classLinear = ViewBindings.findChildViewById(rootView, id);
      if (classLinear == null) {
        break missingId;
      }

      id = R.id.class_name_tv;
      AppCompatTextView classNameTv = ViewBindings.findChildViewById(rootView, id);
      if (classNameTv == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      // For typed fields such as this one, a view found under the id but of another class fails
      // with ClassCastException at this assignment, before the null check runs.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The coordinator is a descendant found by search; the root itself is the ConstraintLayout,
      // so it is never matched here.
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.exam_info_tv;
      AppCompatTextView examInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (examInfoTv == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_back2;
      // The lookup type matches the View field, so any view with this id passes, whatever its
      // class.
      View imgBack2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack2 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.make_up_exam_time_tv;
      AppCompatTextView makeUpExamTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (makeUpExamTimeTv == null) {
        break missingId;
      }

      id = R.id.make_up_exam_tv;
      TextView makeUpExamTv = ViewBindings.findChildViewById(rootView, id);
      if (makeUpExamTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Uses the project's own refresh layout type; the layout must declare that class under this
      // id, or the assignment throws before the null check.
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // status_view, status_view2 and status_view3 are separate ids, each looked up and checked on
      // its own, so any one missing stops the bind.
      id = R.id.status_view2;
      View statusView2 = ViewBindings.findChildViewById(rootView, id);
      if (statusView2 == null) {
        break missingId;
      }

      id = R.id.status_view3;
      View statusView3 = ViewBindings.findChildViewById(rootView, id);
      if (statusView3 == null) {
        break missingId;
      }

      id = R.id.subjectLinear;
      LinearLayout subjectLinear = ViewBindings.findChildViewById(rootView, id);
      if (subjectLinear == null) {
        break missingId;
      }

      id = R.id.subject_tv;
      AppCompatTextView subjectTv = ViewBindings.findChildViewById(rootView, id);
      if (subjectTv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_bg_img;
      AppCompatImageView topBgImg = ViewBindings.findChildViewById(rootView, id);
      if (topBgImg == null) {
        break missingId;
      }

      id = R.id.topicNumLayout;
      LinearLayout topicNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicNumLayout == null) {
        break missingId;
      }

      id = R.id.topicNumTv;
      AppCompatTextView topicNumTv = ViewBindings.findChildViewById(rootView, id);
      if (topicNumTv == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      // Last lookup; getting past this check means all twenty-six references are non-null.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, after all lookups have passed.
      return new ActivityStationExamMemberListBinding((ConstraintLayout) rootView, appBarLayout,
          classLinear, classNameTv, collapsingToolbar, coordinatorLayout, examInfoTv, imgBack,
          imgBack2, linear, makeUpExamTimeTv, makeUpExamTv, nameTv, refreshLayout, stateTv,
          statusView, statusView2, statusView3, subjectLinear, subjectTv, tabLayout, timeTv, toolbar,
          topBgImg, topicNumLayout, topicNumTv, viewPager2);
    }
    // Runs only after a break, with id still set to the lookup that failed; for example, a missing
    // tabLayout gives a message ending in id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
