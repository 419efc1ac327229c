/*
 * Binds the add_work_list_activity layout, a ConstraintLayout root with ten required child views,
 * among them an IconEditText, three AppCompatImageViews and a nested ConstraintLayout. Both
 * inflate overloads go through bind. bind resolves every child in a fixed sequence and builds the
 * binding only when all ten are found. The constructor is private, so code outside the class gets
 * instances only from these static methods.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.lib_base.view.IconEditText;
import com.jalnevel.module.task.R;

public final class AddWorkListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout imgBack;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final LinearLayout rightLinear;

  @NonNull
  public final IconEditText search;

  @NonNull
  public final AppCompatImageView taskAddImg;

  @NonNull
  public final AppCompatImageView taskDraftImg;

  @NonNull
  public final AppCompatImageView taskSearchImg;

  @NonNull
  public final TextView titleTv;

  /**
   * Every instance comes from bind after all ten views were found non-null. The fields are final
   * and are set only here.
   */
  private AddWorkListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull FrameLayout frameLayout,
      @NonNull RelativeLayout imgBack, @NonNull ConstraintLayout layoutTitle,
      @NonNull LinearLayout rightLinear, @NonNull IconEditText search,
      @NonNull AppCompatImageView taskAddImg, @NonNull AppCompatImageView taskDraftImg,
      @NonNull AppCompatImageView taskSearchImg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.frameLayout = frameLayout;
    this.imgBack = imgBack;
    this.layoutTitle = layoutTitle;
    this.rightLinear = rightLinear;
    this.search = search;
    this.taskAddImg = taskAddImg;
    this.taskDraftImg = taskDraftImg;
    this.taskSearchImg = taskSearchImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWorkListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with a null parent: there is no container to supply
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWorkListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the call returns the layout's root, not parent,
    // which is what bind casts. When attachToParent is true, the root is added by hand and parent
    // must be non-null.
    View root = inflater.inflate(R.layout.add_work_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWorkListActivityBinding bind(@NonNull View rootView) {
    // Each step stores the id before looking it up. Breaking out of the labeled block therefore
    // leaves id pointing at the first view that was not found, and no later lookups run.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      // findChildViewById infers its return type from the variable. A view with this id but a
      // different class fails here with ClassCastException instead of returning null.
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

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

      id = R.id.task_add_img;
      AppCompatImageView taskAddImg = ViewBindings.findChildViewById(rootView, id);
      if (taskAddImg == null) {
        break missingId;
      }

      id = R.id.task_draft_img;
      AppCompatImageView taskDraftImg = ViewBindings.findChildViewById(rootView, id);
      if (taskDraftImg == null) {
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

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new AddWorkListActivityBinding((ConstraintLayout) rootView, cancelTv, frameLayout,
          imgBack, layoutTitle, rightLinear, search, taskAddImg, taskDraftImg, taskSearchImg,
          titleTv);
    }
    // Builds the error text from the last id tried. For example, a layout without task_draft_img
    // reports a name ending in id/task_draft_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
