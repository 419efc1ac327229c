/*
 * Binds the activity_collect_topic layout, a ConstraintLayout root holding an AppCompatImageView,
 * two ConstraintLayout containers, a RelativeLayout, a RecyclerView, a MySmartRefreshLayout, a
 * LinearLayout, a plain View and four text views. Inflating produces the root, and bind resolves
 * its twelve required children by id. The private constructor then stores them in final fields
 * that stay fixed for the binding's lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.home.R;

public final class ActivityCollectTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is looked up with R.id.bg_img. Field names drop the underscores of their ids, as
   * imgBack does for img_back and tvTitle for tv_title.
   */
  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final ConstraintLayout chapterTitleLinear;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final RelativeLayout imgBack;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final TextView totalTopicTv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView unitTv;

  @NonNull
  public final LinearLayout userLayout;

  private ActivityCollectTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImg, @NonNull ConstraintLayout chapterTitleLinear,
      @NonNull TextView hintTv, @NonNull RelativeLayout imgBack,
      @NonNull ConstraintLayout layoutTitle, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull View statusView,
      @NonNull TextView totalTopicTv, @NonNull TextView tvTitle, @NonNull AppCompatTextView unitTv,
      @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.chapterTitleLinear = chapterTitleLinear;
    this.hintTv = hintTv;
    this.imgBack = imgBack;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.totalTopicTv = totalTopicTv;
    this.tvTitle = tvTitle;
    this.unitTv = unitTv;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached, so the caller must place getRoot() in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching, so the returned view is the layout root
    // that bind needs; with attach set, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_collect_topic, parent, false);
    // Attaching through addView requires a non-null parent; a null parent with attachToParent true
    // throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout carrying all twelve ids. A missing id throws
   * NullPointerException naming that id, and a wrong root type throws ClassCastException at the
   * constructor call.
   */
  @NonNull
  public static ActivityCollectTopicBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its id.
    int id;
    // This block either returns a binding or is left by a break, which leads to the error below.
    missingId: {
      id = R.id.bg_img;
      AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.chapterTitleLinear;
      ConstraintLayout chapterTitleLinear = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitleLinear == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      // id is reassigned before every lookup. So if img_back is missing, id equals R.id.img_back
      // and the message names img_back rather than an earlier view.
      id = R.id.img_back;
      RelativeLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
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

      id = R.id.totalTopicTv;
      TextView totalTopicTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTopicTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.unitTv;
      AppCompatTextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.userLayout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // All twelve lookups succeeded; only here is the root cast before the binding is returned.
      return new ActivityCollectTopicBinding((ConstraintLayout) rootView, bgImg, chapterTitleLinear,
          hintTv, imgBack, layoutTitle, recyclerView, refreshLayout, statusView, totalTopicTv,
          tvTitle, unitTv, userLayout);
    }
    // getResourceName yields the full resource name for the failing id, which concat then appends
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
