/*
 * Holds typed references to the LinearLayout root and seventeen child views of the activity_repair
 * layout. The inflate overloads inflate that layout, optionally add it to a parent, and hand the
 * root to bind. bind resolves each child by ID in a fixed order, with a null check after every
 * step. If all seventeen are found, it passes them to the private constructor. Otherwise it throws
 * NullPointerException naming the first ID that was absent. Fields are final and assigned once, so
 * a binding either has every view or is never created.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalnevel.module.task.R;

public final class ActivityRepairBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind requires it to be a LinearLayout and casts the given view
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allNumTv;

  @NonNull
  public final TextView allNumTv2;

  @NonNull
  public final LinearLayout backLinear;

  @NonNull
  public final AppCompatTextView bindDeviceTv;

  /**
   * Two nested ConstraintLayouts that are each looked up and exposed separately; their IDs are
   * constraintLayout and constraintLayout2.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final TextView indexNumTv;

  @NonNull
  public final TextView indexNumTv2;

  @NonNull
  public final TextView lastTopicTv;

  /**
   * line and statusView are typed as plain View, so the lookup accepts any widget class carrying
   * those IDs.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout menuLinear;

  @NonNull
  public final LinearLayout menuLinear2;

  @NonNull
  public final TextView nextTopicTv;

  @NonNull
  public final AppCompatImageView onlineImg;

  @NonNull
  public final View statusView;

  /**
   * Found through R.id.viewPager2 (camel case), unlike the view_pager2 ID used by the
   * remember-topic binding, so the layout must use this exact ID.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field is
   * guaranteed to be set.
   */
  private ActivityRepairBinding(@NonNull LinearLayout rootView, @NonNull TextView allNumTv,
      @NonNull TextView allNumTv2, @NonNull LinearLayout backLinear,
      @NonNull AppCompatTextView bindDeviceTv, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatImageView imgBack,
      @NonNull TextView indexNumTv, @NonNull TextView indexNumTv2, @NonNull TextView lastTopicTv,
      @NonNull View line, @NonNull LinearLayout menuLinear, @NonNull LinearLayout menuLinear2,
      @NonNull TextView nextTopicTv, @NonNull AppCompatImageView onlineImg,
      @NonNull View statusView, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.allNumTv = allNumTv;
    this.allNumTv2 = allNumTv2;
    this.backLinear = backLinear;
    this.bindDeviceTv = bindDeviceTv;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.imgBack = imgBack;
    this.indexNumTv = indexNumTv;
    this.indexNumTv2 = indexNumTv2;
    this.lastTopicTv = lastTopicTv;
    this.line = line;
    this.menuLinear = menuLinear;
    this.menuLinear2 = menuLinear2;
    this.nextTopicTv = nextTopicTv;
    this.onlineImg = onlineImg;
    this.statusView = statusView;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the caller is responsible for placing getRoot on
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, because inflating with attach true would return parent rather
    // than the activity_repair root that bind needs; the root is added below instead.
    View root = inflater.inflate(R.layout.activity_repair, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its ID is reported below.
    int id;
    // Lookups run in this order, and each one assigns id before searching, so id always holds the
    // ID that failed. For example, if img_back is absent, the first six checks pass, the seventh
    // breaks, and the message names img_back.
    missingId: {
      id = R.id.all_num_tv;
      TextView allNumTv = ViewBindings.findChildViewById(rootView, id);
      if (allNumTv == null) {
        break missingId;
      }

      id = R.id.all_num_tv2;
      TextView allNumTv2 = ViewBindings.findChildViewById(rootView, id);
      if (allNumTv2 == null) {
        break missingId;
      }

      id = R.id.back_linear;
      LinearLayout backLinear = ViewBindings.findChildViewById(rootView, id);
      if (backLinear == null) {
        break missingId;
      }

      id = R.id.bind_device_tv;
      AppCompatTextView bindDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (bindDeviceTv == null) {
        break missingId;
      }

      // These IDs reuse the widget class names, but the lookup matches on the ID alone, so the
      // names have no effect on it.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.index_num_tv;
      TextView indexNumTv = ViewBindings.findChildViewById(rootView, id);
      if (indexNumTv == null) {
        break missingId;
      }

      id = R.id.index_num_tv2;
      TextView indexNumTv2 = ViewBindings.findChildViewById(rootView, id);
      if (indexNumTv2 == null) {
        break missingId;
      }

      id = R.id.last_topic_tv;
      TextView lastTopicTv = ViewBindings.findChildViewById(rootView, id);
      if (lastTopicTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.menu_linear;
      LinearLayout menuLinear = ViewBindings.findChildViewById(rootView, id);
      if (menuLinear == null) {
        break missingId;
      }

      id = R.id.menu_linear2;
      LinearLayout menuLinear2 = ViewBindings.findChildViewById(rootView, id);
      if (menuLinear2 == null) {
        break missingId;
      }

      id = R.id.next_topic_tv;
      TextView nextTopicTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTopicTv == null) {
        break missingId;
      }

      id = R.id.online_img;
      AppCompatImageView onlineImg = ViewBindings.findChildViewById(rootView, id);
      if (onlineImg == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even if all
      // seventeen children were found.
      return new ActivityRepairBinding((LinearLayout) rootView, allNumTv, allNumTv2, backLinear,
          bindDeviceTv, constraintLayout, constraintLayout2, imgBack, indexNumTv, indexNumTv2,
          lastTopicTv, line, menuLinear, menuLinear2, nextTopicTv, onlineImg, statusView,
          viewPager2);
    }
    // getResourceName returns the full package:id/entry form of the failed ID. That gives the
    // message the layout ID itself rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
