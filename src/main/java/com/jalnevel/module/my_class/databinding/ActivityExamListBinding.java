/*
 * Binds the exam list layout: a title bar with back, search and cancel controls, an option
 * selector and a refreshable list, all under a ConstraintLayout root. inflate produces the view
 * tree and passes its root to bind. bind checks ten ids in a fixed order and keeps the current one
 * in a local so that a failed lookup can be reported by resource name. The views it finds go to
 * the private constructor in the same order as its parameters.
 */
package com.jalnevel.module.my_class.databinding;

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
import com.jalnevel.module.my_class.R;

public final class ActivityExamListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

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

  private ActivityExamListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTv,
      @NonNull RelativeLayout imgBack, @NonNull MultiOptionSelectLayout layoutOption,
      @NonNull ConstraintLayout layoutTitle, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull LinearLayout rightLinear,
      @NonNull IconEditText search, @NonNull AppCompatImageView taskSearchImg,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes be turned into params. Attach is false
    // because a true value would make inflate return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_exam_list, parent, false);
    // Attaching is done by hand after inflation; with a true flag, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants but not the root itself, so views nested
      // inside layout_title or right_linear are found as well as direct children.
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.img_back;
      // In this layout img_back is typed as a RelativeLayout, unlike the ImageView of the same id
      // in the QR code binding. Each binding only covers the views of its own layout.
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

      // Reached only when none of the ten lookups returned null. The constructor argument order
      // must match its parameter list, since several arguments share a type and a swap would still
      // compile.
      return new ActivityExamListBinding((ConstraintLayout) rootView, cancelTv, imgBack,
          layoutOption, layoutTitle, recyclerView, refreshLayout, rightLinear, search, taskSearchImg,
          titleTv);
    }
    // Looks up the name for the last id assigned, which is the view that was not found, and uses
    // it in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
