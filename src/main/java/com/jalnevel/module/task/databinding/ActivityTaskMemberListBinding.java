/*
 * Wraps the activity_task_member_list layout and holds direct references to 23 of its descendant
 * views as public final fields, together with its ConstraintLayout root. Callers go through
 * inflate, which creates the view tree, or call bind on a view tree they already have. Both paths
 * end in bind, which looks up every id in a fixed order and stops at the first one that is absent.
 * A complete match produces an instance whose fields are all non-null. A missing id instead throws
 * an exception that names the missing resource.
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

public final class ActivityTaskMemberListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its ConstraintLayout type comes from the cast
   * at the end of bind, not from a lookup.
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
  public final AppCompatTextView detailsTv;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Declared as a plain View, so callers get only the View API here; anything more specific needs
   * their own cast.
   */
  @NonNull
  public final View imgBack2;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView makeUpExamTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Typed as the module's MySmartRefreshLayout, so the view at R.id.refreshLayout must be that
   * class or one of its subclasses. Otherwise the generic lookup in bind fails with a
   * ClassCastException when its result is assigned.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView stateTv;

  /**
   * statusView, statusView2 and statusView3 are held as plain View references; bind looks each one
   * up by its own id.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final View statusView2;

  @NonNull
  public final View statusView3;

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
  public final AppCompatTextView tvDoTask;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after all 23
   * lookups have returned non-null views.
   */
  private ActivityTaskMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout classLinear,
      @NonNull AppCompatTextView classNameTv, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatTextView detailsTv,
      @NonNull AppCompatImageView imgBack, @NonNull View imgBack2, @NonNull LinearLayout linear,
      @NonNull TextView makeUpExamTv, @NonNull TextView nameTv,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull TextView stateTv,
      @NonNull View statusView, @NonNull View statusView2, @NonNull View statusView3,
      @NonNull AppCompatTextView subjectTv, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView timeTv, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView topBgImg, @NonNull AppCompatTextView tvDoTask,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.classLinear = classLinear;
    this.classNameTv = classNameTv;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.detailsTv = detailsTv;
    this.imgBack = imgBack;
    this.imgBack2 = imgBack2;
    this.linear = linear;
    this.makeUpExamTv = makeUpExamTv;
    this.nameTv = nameTv;
    this.refreshLayout = refreshLayout;
    this.stateTv = stateTv;
    this.statusView = statusView;
    this.statusView2 = statusView2;
    this.statusView3 = statusView3;
    this.subjectTv = subjectTv;
    this.tabLayout = tabLayout;
    this.timeTv = timeTv;
    this.toolbar = toolbar;
    this.topBgImg = topBgImg;
    this.tvDoTask = tvDoTask;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater does not turn
   * the root's layout_ attributes into LayoutParams.
   */
  @NonNull
  public static ActivityTaskMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams generated for that parent. The inflater's
    // own attach is always false because the optional attach happens on the next lines.
    View root = inflater.inflate(R.layout.activity_task_member_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException. The one-argument inflate never reaches this line because it passes
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskMemberListBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed, and the error message below can use it.
    int id;
    // Every lookup assigns id before searching and breaks out on null, so only the first missing
    // view is reported, in field order. For example, if appBarLayout is found but class_linear is
    // not, the block exits with id equal to R.id.class_linear.
    missingId: {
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
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.details_tv;
      AppCompatTextView detailsTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTv == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_back2;
      View imgBack2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack2 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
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

      id = R.id.tvDoTask;
      AppCompatTextView tvDoTask = ViewBindings.findChildViewById(rootView, id);
      if (tvDoTask == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast throws a ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new ActivityTaskMemberListBinding((ConstraintLayout) rootView, appBarLayout,
          classLinear, classNameTv, collapsingToolbar, coordinatorLayout, detailsTv, imgBack,
          imgBack2, linear, makeUpExamTv, nameTv, refreshLayout, stateTv, statusView, statusView2,
          statusView3, subjectTv, tabLayout, timeTv, toolbar, topBgImg, tvDoTask, viewPager2);
    }
    // getResourceName turns the numeric id into the "package:type/entry" form. With class_linear
    // missing, the message ends in ":id/class_linear".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
