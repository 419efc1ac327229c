/*
 * Binds the activity_topic_details layout to a holder exposing its root ConstraintLayout, sixteen
 * child views found by id, and an included title layout wrapped in its own
 * LayoutTopicDetailsTitleBinding. inflate creates the tree and hands the root to bind. bind
 * performs seventeen lookups in a fixed order and stops at the first absent id. It then throws a
 * NullPointerException naming that resource. Only a complete set of views reaches the private
 * constructor, so every public field is set together and none is null.
 */
package com.jalnevel.module.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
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
import com.jalnevel.module.post.R;

public final class ActivityTopicDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Typed as plain View, so only View methods apply without a cast; the same holds for the three
   * status views.
   */
  @NonNull
  public final View imgBack2;

  @NonNull
  public final AppCompatImageView joinTopicImg;

  @NonNull
  public final ConstraintLayout linear;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusView;

  @NonNull
  public final View statusView2;

  @NonNull
  public final View statusView3;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView topBgImg;

  /**
   * Holds a binding for the included title layout rather than its raw root view, so its children
   * are reached through this object.
   */
  @NonNull
  public final LayoutTopicDetailsTitleBinding topicDetailsTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so bind is the only way to get an instance and every argument has passed its lookup.
   */
  private ActivityTopicDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatImageView imgBack,
      @NonNull View imgBack2, @NonNull AppCompatImageView joinTopicImg,
      @NonNull ConstraintLayout linear, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull View statusView, @NonNull View statusView2, @NonNull View statusView3,
      @NonNull TabLayout tabLayout, @NonNull TextView titleTv, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView topBgImg,
      @NonNull LayoutTopicDetailsTitleBinding topicDetailsTitle, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.imgBack = imgBack;
    this.imgBack2 = imgBack2;
    this.joinTopicImg = joinTopicImg;
    this.linear = linear;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.statusView2 = statusView2;
    this.statusView3 = statusView3;
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.topBgImg = topBgImg;
    this.topicDetailsTitle = topicDetailsTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, is what bind receives and wraps.
    View root = inflater.inflate(R.layout.activity_topic_details, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the one-argument inflate passes null with false and skips
      // this.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDetailsBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Every lookup assigns id first, so a break leaves the failing id in place for the message
    // after the block.
    missingId: {
      id = R.id.appBarLayout;
      // The lookup order decides which id is reported: with titleTv and toolbar both missing,
      // titleTv comes first and is the one named.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_back2;
      View imgBack2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack2 == null) {
        break missingId;
      }

      id = R.id.joinTopicImg;
      AppCompatImageView joinTopicImg = ViewBindings.findChildViewById(rootView, id);
      if (joinTopicImg == null) {
        break missingId;
      }

      id = R.id.linear;
      ConstraintLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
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

      id = R.id.topicDetailsTitle;
      // The included layout's root is found here like any other child and must be present before
      // its binding is made.
      View topicDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicDetailsTitle == null) {
        break missingId;
      }
      // Runs before the viewPager2 lookup, so anything this call throws happens before viewPager2
      // is checked.
      LayoutTopicDetailsTitleBinding binding_topicDetailsTitle = LayoutTopicDetailsTitleBinding.bind(topicDetailsTitle);

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ActivityTopicDetailsBinding((ConstraintLayout) rootView, appBarLayout,
          collapsingToolbar, coordinatorLayout, imgBack, imgBack2, joinTopicImg, linear,
          refreshLayout, statusView, statusView2, statusView3, tabLayout, titleTv, toolbar,
          topBgImg, binding_topicDetailsTitle, viewPager2);
    }
    // Turns the last assigned id into its full resource name, for example the top_bg_img entry
    // when that image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
