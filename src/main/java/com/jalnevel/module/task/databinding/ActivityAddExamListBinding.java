/*
 * Binds the activity_add_exam_list layout: a LinearLayout root with twelve required children,
 * including a title area, a search field, an option selector, a refresh layout and a list. inflate
 * inflates the layout and hands the tree to bind. bind fetches the twelve children in a fixed
 * order and stops at the first absent one, throwing a NullPointerException with its resource name.
 * Otherwise it passes all of them, with the root, to the private constructor. The holder keeps no
 * other state, so each bind call does a fresh set of lookups and returns a new holder.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MultiOptionSelectLayout;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.lib_base.view.IconEditText;
import com.jalnevel.module.task.R;

public final class ActivityAddExamListBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final AppCompatImageView examAddImg;

  @NonNull
  public final AppCompatImageView examDraftImg;

  @NonNull
  public final RelativeLayout imgBack;

  @NonNull
  public final MultiOptionSelectLayout layoutOption;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rightLinear;

  @NonNull
  public final IconEditText search;

  @NonNull
  public final AppCompatImageView taskSearchImg;

  @NonNull
  public final TextView titleTv;

  /**
   * Every field is final and set only here, so a holder always refers to the views found by a
   * single bind call.
   */
  private ActivityAddExamListBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull AppCompatImageView examAddImg, @NonNull AppCompatImageView examDraftImg,
      @NonNull RelativeLayout imgBack, @NonNull MultiOptionSelectLayout layoutOption,
      @NonNull ConstraintLayout layoutTitle, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull LinearLayout rightLinear,
      @NonNull IconEditText search, @NonNull AppCompatImageView taskSearchImg,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.examAddImg = examAddImg;
    this.examDraftImg = examDraftImg;
    this.imgBack = imgBack;
    this.layoutOption = layoutOption;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rightLinear = rightLinear;
    this.search = search;
    this.taskSearchImg = taskSearchImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddExamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to the inflater only so it can create matching layout params. Attaching
    // happens through addView and only when attachToParent is true; a null parent then throws at
    // addView.
    final View view = inflater.inflate(R.layout.activity_add_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityAddExamListBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so it stays in scope for the error code that follows the
    // block.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.examAddImg;
      AppCompatImageView examAddImg = ViewBindings.findChildViewById(rootView, id);
      if (examAddImg == null) {
        break missingId;
      }

      id = R.id.examDraftImg;
      AppCompatImageView examDraftImg = ViewBindings.findChildViewById(rootView, id);
      if (examDraftImg == null) {
        break missingId;
      }

      id = R.id.img_back;
      RelativeLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_option;
      MultiOptionSelectLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // For example, if cancel_tv through layout_title are all found but this lookup is not, the
      // block breaks here with id equal to R.id.recyclerView. The message then reads "Missing
      // required view with ID: " followed by its id/recyclerView resource name.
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

      id = R.id.right_linear;
      LinearLayout rightLinear = ViewBindings.findChildViewById(rootView, id);
      if (rightLinear == null) {
        break missingId;
      }

      id = R.id.search;
      IconEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.task_search_img;
      AppCompatImageView taskSearchImg = ViewBindings.findChildViewById(rootView, id);
      if (taskSearchImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null. The root cast throws a
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAddExamListBinding((LinearLayout) rootView, cancelTv, examAddImg,
          examDraftImg, imgBack, layoutOption, layoutTitle, recyclerView, refreshLayout, rightLinear,
          search, taskSearchImg, titleTv);
    }
    // Runs only after a break, because a successful bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
