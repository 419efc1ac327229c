/*
 * Wraps the inflated activity_coach_detail layout, whose root is a CoordinatorLayout, and exposes
 * seventeen of its child views as final fields so callers can read them directly. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up every required id in a fixed
 * order, then either constructs the holder or throws an exception naming the first id it could not
 * find. The layout and several ids come from the common module's R class and the rest from this
 * module's R, so both sets must resolve to views inside the same tree.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.jalnevel.module.fly.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Holds the views of activity_coach_detail.xml. */
public final class ActivityCoachDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to
   * CoordinatorLayout, so binding a tree with any other root class throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View statusView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvAvgScore;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final TextView ratingbarCount;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final LinearLayout layoutLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View statusView2;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final View statusView3;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument it
   * passes here.
   */
  private ActivityCoachDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull View statusView, @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvNum, @NonNull TextView tvAvgScore, @NonNull RatingBar ratingbar, @NonNull TextView ratingbarCount, @NonNull TextView tvIntro, @NonNull LinearLayout layoutLabel, @NonNull Toolbar toolbar, @NonNull View statusView2, @NonNull ImageView imgBack, @NonNull View statusView3, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.statusView = statusView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvNum = tvNum;
    this.tvAvgScore = tvAvgScore;
    this.ratingbar = ratingbar;
    this.ratingbarCount = ratingbarCount;
    this.tvIntro = tvIntro;
    this.layoutLabel = layoutLabel;
    this.toolbar = toolbar;
    this.statusView2 = statusView2;
    this.imgBack = imgBack;
    this.statusView3 = statusView3;
    this.refreshLayout = refreshLayout;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoachDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than parent, which is
    // what bind needs. parent is still used to build the root's layout params, and attaching
    // happens separately below.
    View root = inflater.inflate(com.jalnevel.module.common.R.layout.activity_coach_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoachDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: break skips the return and lands on the error path after the block, so the
    // code after the block runs only when a lookup failed.
    missingId: {
      id = com.jalnevel.module.common.R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.jalnevel.module.common.R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = com.jalnevel.module.common.R.id.tv_avg_score;
      TextView tvAvgScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgScore == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.ratingbarCount;
      TextView ratingbarCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingbarCount == null) {
        break missingId;
      }

      id = com.jalnevel.module.common.R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.layoutLabel;
      LinearLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = com.jalnevel.module.common.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.jalnevel.module.common.R.id.status_view2;
      View statusView2 = ViewBindings.findChildViewById(rootView, id);
      if (statusView2 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.jalnevel.module.common.R.id.status_view3;
      View statusView3 = ViewBindings.findChildViewById(rootView, id);
      if (statusView3 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so every constructor argument is
      // non-null.
      return new ActivityCoachDetailBinding((CoordinatorLayout) rootView, appBarLayout, statusView, ivAvatar, tvName, tvTime, tvNum, tvAvgScore, ratingbar, ratingbarCount, tvIntro, layoutLabel, toolbar, statusView2, imgBack, statusView3, refreshLayout, recycler);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message. It
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
