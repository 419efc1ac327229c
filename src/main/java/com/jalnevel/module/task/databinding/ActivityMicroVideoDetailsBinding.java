/*
 * Binds the activity_micro_video_details screen, holding final references to twenty-one views:
 * toolbar and app bar containers, a video player view, rating and appraisal labels, a comment
 * area, and a list with its refresh layout. Both inflate overloads inflate the layout and pass the
 * result to bind, the only route to the private constructor. bind checks every child in a fixed
 * order before anything is built, so an instance exists only when all twenty-one were found. A
 * missing child becomes a NullPointerException naming its resource, and the root must be a
 * LinearLayout for the final cast to succeed.
 */
package com.jalnevel.module.task.databinding;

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
import com.jalnevel.module.task.R;

/**
 * ViewBinding for {@code activity_micro_video_details}.
 */
public final class ActivityMicroVideoDetailsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the view an activity would set as its content,
   * while the public fields below are descendants of it.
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

  /**
   * Typed as plain View, so any view type with this ID satisfies the lookup; no further cast is
   * made.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linear;

  /**
   * Uses the odd field name as given; bind accepts only a view of type MJzVideo under
   * R.id.mJzVideo.
   */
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

  /**
   * Also plain View, so bind matches it by ID alone, whatever its concrete class.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final TextView videoTitleTv;

  /**
   * Parameters follow the same order as the fields, and bind passes them in that order; adding a
   * view means changing the field, this signature, the assignments and the call in bind together.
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMicroVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and is not attached; the caller
    // places it, for example as activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMicroVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the view is added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_micro_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMicroVideoDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run alphabetically by ID name, from allAppraiseNumTv to videoTitleTv. Before each
    // search id takes the next ID, so any break leaves id at the view that failed. If mJzVideo is
    // absent, the lookups for the first thirteen views succeed, the fourteenth breaks with id =
    // R.id.mJzVideo, and the seven after it are never searched.
    missingId: {
      id = R.id.allAppraiseNumTv;
      // findChildViewById goes through the root's children and their descendants, so a view at any
      // depth below the root matches, but the root itself never does.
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
      // The result type comes from the assignment, so a view with this ID that is not an
      // AppBarLayout throws ClassCastException here instead of reaching the missing-view error.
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

      // The root is cast only after all twenty-one lookups succeed, so a root that is not a
      // LinearLayout passes every check and then fails here with ClassCastException.
      return new ActivityMicroVideoDetailsBinding((LinearLayout) rootView, allAppraiseNumTv,
          allAppraiseTitleTv, appBarLayout, avgStarsTv, backLayout, collapsingToolbar, commentLayout,
          commentLinear, constraintLayout, coordinatorLayout, dTv, line, linear, mJzVideo,
          playNumTv, ratingbar, recyclerView, refreshLayout, statusView, videoLayout, videoTitleTv);
    }
    // getResourceName turns the integer ID into its resource name for the message, so the error
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
