/*
 * Binds the fragment_course_appraise layout, rooted in a NestedScrollView, to typed references for
 * a summary rating bar, five RatingBar and ProgressBar widgets, several text views, a plain View,
 * a MySmartRefreshLayout and a RecyclerView. Callers use inflate, which loads the layout and
 * passes its root to bind, or call bind on a root they already have. bind resolves all twenty
 * children by id in a fixed order and exits at the first absent one, so a returned instance holds
 * no null view.
 */
package com.jalnevel.module.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.common.view.ratingbar.AndRatingBar;
import com.jalnevel.module.course.R;

public final class FragmentCourseAppraiseBinding implements ViewBinding {
  /**
   * Root of the layout; its type fixes the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final ProgressBar progressBar5;

  /**
   * A custom AndRatingBar, unlike ratingbar1 to ratingbar5, which are platform RatingBar widgets;
   * code written against one type's API cannot be pointed at the other.
   */
  @NonNull
  public final AndRatingBar ratingbar;

  @NonNull
  public final RatingBar ratingbar1;

  @NonNull
  public final RatingBar ratingbar2;

  @NonNull
  public final RatingBar ratingbar3;

  @NonNull
  public final RatingBar ratingbar4;

  @NonNull
  public final RatingBar ratingbar5;

  @NonNull
  public final RecyclerView recyView;

  /**
   * Found by id like any other child even though the root is a NestedScrollView, so it sits
   * somewhere inside the scroll view rather than around it.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCourseRating;

  @NonNull
  public final TextView tvCourseRatingNum;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only route in; the argument order matches the order of bind's lookups.
   */
  private FragmentCourseAppraiseBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutRating, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
      @NonNull ProgressBar progressBar4, @NonNull ProgressBar progressBar5,
      @NonNull AndRatingBar ratingbar, @NonNull RatingBar ratingbar1, @NonNull RatingBar ratingbar2,
      @NonNull RatingBar ratingbar3, @NonNull RatingBar ratingbar4, @NonNull RatingBar ratingbar5,
      @NonNull RecyclerView recyView, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull TextView tv, @NonNull TextView tvCourseRating, @NonNull TextView tvCourseRatingNum,
      @NonNull TextView tvNum, @NonNull TextView tvTip, @NonNull View view) {
    this.rootView = rootView;
    this.layoutRating = layoutRating;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.progressBar5 = progressBar5;
    this.ratingbar = ratingbar;
    this.ratingbar1 = ratingbar1;
    this.ratingbar2 = ratingbar2;
    this.ratingbar3 = ratingbar3;
    this.ratingbar4 = ratingbar4;
    this.ratingbar5 = ratingbar5;
    this.recyView = recyView;
    this.refreshLayout = refreshLayout;
    this.tv = tv;
    this.tvCourseRating = tvCourseRating;
    this.tvCourseRatingNum = tvCourseRatingNum;
    this.tvNum = tvNum;
    this.tvTip = tvTip;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the parent only lends layout params; addView does the attaching,
    // and bind sees the inflated root in both cases.
    View root = inflater.inflate(R.layout.fragment_course_appraise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseAppraiseBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each step stores the id before its lookup, so on leaving the block id names the view that
    // failed. Example: with progressBar1 and progressBar2 found and progressBar3 null, the break
    // leaves id at R.id.progressBar3, the message ends in id/progressBar3, and the later views are
    // never looked up.
    missingId: {
      id = R.id.layout_rating;
      LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.progressBar5;
      ProgressBar progressBar5 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar5 == null) {
        break missingId;
      }

      // The single AndRatingBar is checked between the progress bars and the five RatingBar
      // widgets, so when several views are absent this order decides which one is reported.
      id = R.id.ratingbar;
      AndRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.ratingbar1;
      RatingBar ratingbar1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar1 == null) {
        break missingId;
      }

      id = R.id.ratingbar2;
      RatingBar ratingbar2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar2 == null) {
        break missingId;
      }

      id = R.id.ratingbar3;
      RatingBar ratingbar3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar3 == null) {
        break missingId;
      }

      id = R.id.ratingbar4;
      RatingBar ratingbar4 = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar4 == null) {
        break missingId;
      }

      id = R.id.ratingbar5;
      RatingBar ratingbar5 = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar5 == null) {
        break missingId;
      }

      // recyView and refreshLayout are separate lookups from the root; neither is reached through
      // the other, so each must carry its own id in the layout.
      id = R.id.recyView;
      RecyclerView recyView = ViewBindings.findChildViewById(rootView, id);
      if (recyView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvCourseRating;
      TextView tvCourseRating = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseRating == null) {
        break missingId;
      }

      id = R.id.tvCourseRatingNum;
      TextView tvCourseRatingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseRatingNum == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Last lookup; getting past it means all twenty references are non-null.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast needs the layout root to be a NestedScrollView, else ClassCastException replaces
      // the missing-view error.
      return new FragmentCourseAppraiseBinding((NestedScrollView) rootView, layoutRating,
          progressBar1, progressBar2, progressBar3, progressBar4, progressBar5, ratingbar,
          ratingbar1, ratingbar2, ratingbar3, ratingbar4, ratingbar5, recyView, refreshLayout, tv,
          tvCourseRating, tvCourseRatingNum, tvNum, tvTip, view);
    }
    // getResourceName converts the id into package:id/entry form, which the NullPointerException
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
