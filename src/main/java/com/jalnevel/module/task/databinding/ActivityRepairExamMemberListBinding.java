/*
 * Wraps activity_repair_exam_member_list and exposes twenty of its views as typed final fields:
 * three plain Views, a Toolbar, an AppBarLayout, three ImageViews, nine TextViews, a
 * SmartRefreshLayout, a TabLayout and a ViewPager2. Both inflate overloads end in bind(). bind()
 * resolves each ID beneath the root in a fixed order and either builds the object with all twenty
 * references or throws a NullPointerException naming the first ID not found. A caller that already
 * holds the inflated tree can call bind() directly and gets the same checks.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.task.R;

/**
 * Holds typed references for activity_repair_exam_member_list, whose root is a LinearLayout.
 */
public final class ActivityRepairExamMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this ID matches. The same holds for
   * statusView2 and statusView3.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView scanImg;

  /**
   * Typed SmartRefreshLayout here, while the other bindings shown use MySmartRefreshLayout for the
   * same ID. The view found under R.id.refreshLayout must be an instance of this declared type.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View statusView2;

  @NonNull
  public final View statusView3;

  @NonNull
  public final ImageView topBgImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView subjectTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView makeUpExamTv;

  @NonNull
  public final TextView makeUpExamTimeTv;

  @NonNull
  public final TextView examInfoTv;

  @NonNull
  public final TextView detailsTv;

  @NonNull
  public final TextView goExamTv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so instances come only from bind(), after every reference has been checked non-null.
   */
  private ActivityRepairExamMemberListBinding(@NonNull LinearLayout rootView, @NonNull View statusView, @NonNull Toolbar toolbar, @NonNull ImageView imgBack, @NonNull ImageView scanImg, @NonNull SmartRefreshLayout refreshLayout, @NonNull AppBarLayout appBarLayout, @NonNull View statusView2, @NonNull View statusView3, @NonNull ImageView topBgImg, @NonNull TextView nameTv, @NonNull TextView stateTv, @NonNull TextView subjectTv, @NonNull TextView timeTv, @NonNull TextView makeUpExamTv, @NonNull TextView makeUpExamTimeTv, @NonNull TextView examInfoTv, @NonNull TextView detailsTv, @NonNull TextView goExamTv, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.toolbar = toolbar;
    this.imgBack = imgBack;
    this.scanImg = scanImg;
    this.refreshLayout = refreshLayout;
    this.appBarLayout = appBarLayout;
    this.statusView2 = statusView2;
    this.statusView3 = statusView3;
    this.topBgImg = topBgImg;
    this.nameTv = nameTv;
    this.stateTv = stateTv;
    this.subjectTv = subjectTv;
    this.timeTv = timeTv;
    this.makeUpExamTv = makeUpExamTv;
    this.makeUpExamTimeTv = makeUpExamTimeTv;
    this.examInfoTv = examInfoTv;
    this.detailsTv = detailsTv;
    this.goExamTv = goExamTv;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairExamMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairExamMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params. The addView below
    // attaches the root only on request, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_repair_exam_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairExamMemberListBinding bind(@NonNull View rootView) {
    int id;
    // The label and the String declared after the block share the name missingId without clashing,
    // because Java keeps statement labels and local variables in separate namespaces. Any break
    // jumps straight to the error path below.
    missingId: {
      // Each step stores the ID first, so when a lookup returns null and breaks, id still names
      // that view. ViewBindings.findChildViewById searches the root's children and their subtrees,
      // never the root itself, and returns the first match in child order if an ID repeats.
      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.scan_img;
      ImageView scanImg = ViewBindings.findChildViewById(rootView, id);
      if (scanImg == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findChildViewById returns its generic type unchecked. A view of a different class under
      // this ID therefore fails as a ClassCastException on this assignment, not as a missing-view
      // error.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.status_view_2;
      View statusView2 = ViewBindings.findChildViewById(rootView, id);
      if (statusView2 == null) {
        break missingId;
      }

      id = R.id.status_view_3;
      View statusView3 = ViewBindings.findChildViewById(rootView, id);
      if (statusView3 == null) {
        break missingId;
      }

      id = R.id.top_bg_img;
      ImageView topBgImg = ViewBindings.findChildViewById(rootView, id);
      if (topBgImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.subject_tv;
      TextView subjectTv = ViewBindings.findChildViewById(rootView, id);
      if (subjectTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.make_up_exam_tv;
      TextView makeUpExamTv = ViewBindings.findChildViewById(rootView, id);
      if (makeUpExamTv == null) {
        break missingId;
      }

      id = R.id.make_up_exam_time_tv;
      TextView makeUpExamTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (makeUpExamTimeTv == null) {
        break missingId;
      }

      id = R.id.exam_info_tv;
      TextView examInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (examInfoTv == null) {
        break missingId;
      }

      id = R.id.details_tv;
      TextView detailsTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTv == null) {
        break missingId;
      }

      id = R.id.go_exam_tv;
      TextView goExamTv = ViewBindings.findChildViewById(rootView, id);
      if (goExamTv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast throws ClassCastException if the
      // view passed to bind() is not a LinearLayout.
      return new ActivityRepairExamMemberListBinding((LinearLayout) rootView, statusView, toolbar, imgBack, scanImg, refreshLayout, appBarLayout, statusView2, statusView3, topBgImg, nameTv, stateTv, subjectTv, timeTv, makeUpExamTv, makeUpExamTimeTv, examInfoTv, detailsTv, goExamTv, tabLayout, viewPager2);
    }
    // Resolves the int ID to its package:type/entry resource name, so the message shows the layout
    // ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
