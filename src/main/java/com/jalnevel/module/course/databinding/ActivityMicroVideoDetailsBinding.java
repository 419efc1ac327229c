/*
 * Gives typed, non-null access to the views of the activity_micro_video_details layout: an
 * MJzVideo player, an AppBarLayout with a CollapsingToolbarLayout, a rating bar, several text
 * views, and a RecyclerView inside a MySmartRefreshLayout. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up twenty-one views by id beneath the root and hands them
 * to the private constructor. Callers keep the returned binding, reach the views through its final
 * fields, and use getRoot for the LinearLayout that becomes the screen's content.
 */
package com.jalnevel.module.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalnevel.module.common.view.MJzVideo;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.common.view.ratingbar.AndRatingBar;
import com.jalnevel.module.course.R;

/**
 * The constructor is private and only bind calls it, so every field refers to a view that was
 * actually found.
 */
public final class ActivityMicroVideoDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to LinearLayout, so a layout whose root is another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allAppraiseNumTv;

  @NonNull
  public final TextView allAppraiseTitleTv;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView avgStarsTv;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final LinearLayout commentLinear;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView dTv;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final MJzVideo mJzVideo;

  @NonNull
  public final TextView playNumTv;

  @NonNull
  public final AndRatingBar ratingbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusView;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final TextView videoTitleTv;

  /**
   * Stores each view as given and checks nothing itself; it relies on bind having already rejected
   * any missing view.
   */
  private ActivityMicroVideoDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allAppraiseNumTv, @NonNull TextView allAppraiseTitleTv,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView avgStarsTv,
      @NonNull RelativeLayout backLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout commentLayout, @NonNull LinearLayout commentLinear,
      @NonNull ConstraintLayout constraintLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView dTv, @NonNull View line, @NonNull LinearLayout linear,
      @NonNull MJzVideo mJzVideo, @NonNull TextView playNumTv, @NonNull AndRatingBar ratingbar,
      @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull View statusView, @NonNull ConstraintLayout videoLayout,
      @NonNull TextView videoTitleTv) {
    this.rootView = rootView;
    this.allAppraiseNumTv = allAppraiseNumTv;
    this.allAppraiseTitleTv = allAppraiseTitleTv;
    this.appBarLayout = appBarLayout;
    this.avgStarsTv = avgStarsTv;
    this.backLayout = backLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.commentLayout = commentLayout;
    this.commentLinear = commentLinear;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.dTv = dTv;
    this.line = line;
    this.linear = linear;
    this.mJzVideo = mJzVideo;
    this.playNumTv = playNumTv;
    this.ratingbar = ratingbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.videoLayout = videoLayout;
    this.videoTitleTv = videoTitleTv;
  }

  /**
   * Returns the same root the binding was built from, typed as LinearLayout through the covariant
   * override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMicroVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no container to resolve
    // against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMicroVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false, so the root gets layout params generated
    // by parent but stays unattached, then adds it by hand. Inflating with attach true would
    // return the parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_micro_video_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view in a fixed order, and the first absent one decides the id named
   * in the error. For example, if a layout lacks both avgStarsTv and ratingbar, the message names
   * avgStarsTv, because it is checked earlier.
   */
  @NonNull
  public static ActivityMicroVideoDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.allAppraiseNumTv;
      // findChildViewById searches the views beneath the root and returns null, not an exception,
      // when no view has the id. The null check is what turns a missing view into the labeled
      // break.
      TextView allAppraiseNumTv = ViewBindings.findChildViewById(rootView, id);
      if (allAppraiseNumTv == null) {
        break missingId;
      }

      id = R.id.allAppraiseTitleTv;
      TextView allAppraiseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (allAppraiseTitleTv == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avgStarsTv;
      TextView avgStarsTv = ViewBindings.findChildViewById(rootView, id);
      if (avgStarsTv == null) {
        break missingId;
      }

      id = R.id.backLayout;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      // The id is collapsing_toolbar while the field is collapsingToolbar. Renaming the id in the
      // layout means this lookup must change to match.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      ConstraintLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.commentLinear;
      LinearLayout commentLinear = ViewBindings.findChildViewById(rootView, id);
      if (commentLinear == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.dTv;
      TextView dTv = ViewBindings.findChildViewById(rootView, id);
      if (dTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.mJzVideo;
      MJzVideo mJzVideo = ViewBindings.findChildViewById(rootView, id);
      if (mJzVideo == null) {
        break missingId;
      }

      id = R.id.playNumTv;
      TextView playNumTv = ViewBindings.findChildViewById(rootView, id);
      if (playNumTv == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      AndRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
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

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoTitleTv;
      TextView videoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleTv == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The root, cast to LinearLayout,
      // becomes the value that getRoot returns.
      return new ActivityMicroVideoDetailsBinding((LinearLayout) rootView, allAppraiseNumTv,
          allAppraiseTitleTv, appBarLayout, avgStarsTv, backLayout, collapsingToolbar, commentLayout,
          commentLinear, constraintLayout, coordinatorLayout, dTv, line, linear, mJzVideo, playNumTv,
          ratingbar, recyclerView, refreshLayout, statusView, videoLayout, videoTitleTv);
    }
    // getResourceName gives the full package:type/entry name, so the message shows exactly which
    // view was absent. The failure is an unchecked NullPointerException, so it crashes the caller
    // unless caught.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
