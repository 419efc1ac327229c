/*
 * Binds the views of layout activity_ground_station to public final fields, following the same
 * inflate-then-bind path: inflate builds the tree and bind resolves each child by id. bind fails
 * with a NullPointerException naming the first missing id. Unlike the other binding, one field,
 * main, is not looked up at all but is the root itself, cast to LinearLayout partway through bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.task.R;

public final class ActivityGroundStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emergencyReturn;

  @NonNull
  public final AppCompatImageView emptyImg;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * The img_back id resolves to a RelativeLayout in this layout, so code written for an
   * image-typed img_back in another binding can't be reused on this field.
   */
  @NonNull
  public final RelativeLayout imgBack;

  @NonNull
  public final ConstraintLayout layoutTitle;

  /**
   * Refers to the same object as rootView and getRoot, so it can never be missing. Changes made
   * through main are changes to the root.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout prePlanLayout;

  @NonNull
  public final LinearLayout rePlanLayout;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout stationExamLayout;

  /**
   * Held as a plain View, so bind accepts any view class for status_view, and callers get only the
   * base View API.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityGroundStationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emergencyReturn, @NonNull AppCompatImageView emptyImg,
      @NonNull TextView emptyTv, @NonNull LinearLayout emptyView, @NonNull RelativeLayout imgBack,
      @NonNull ConstraintLayout layoutTitle, @NonNull LinearLayout main,
      @NonNull LinearLayout prePlanLayout, @NonNull LinearLayout rePlanLayout,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull LinearLayout stationExamLayout,
      @NonNull View statusView, @NonNull TabLayout tabLayout, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.emergencyReturn = emergencyReturn;
    this.emptyImg = emptyImg;
    this.emptyTv = emptyTv;
    this.emptyView = emptyView;
    this.imgBack = imgBack;
    this.layoutTitle = layoutTitle;
    this.main = main;
    this.prePlanLayout = prePlanLayout;
    this.rePlanLayout = rePlanLayout;
    this.refreshLayout = refreshLayout;
    this.stationExamLayout = stationExamLayout;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroundStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned tree is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroundStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ground_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroundStationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emergencyReturn;
      LinearLayout emergencyReturn = ViewBindings.findChildViewById(rootView, id);
      if (emergencyReturn == null) {
        break missingId;
      }

      id = R.id.empty_img;
      AppCompatImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      // The root is cast here, between the lookups, rather than searched for by id. A root that is
      // not a LinearLayout throws a ClassCastException at this point, unless one of the six
      // earlier lookups has already failed and broken out with the missing-view error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.prePlanLayout;
      LinearLayout prePlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (prePlanLayout == null) {
        break missingId;
      }

      id = R.id.rePlanLayout;
      LinearLayout rePlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (rePlanLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stationExamLayout;
      LinearLayout stationExamLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationExamLayout == null) {
        break missingId;
      }

      id = R.id.status_view;
      // Any View subclass passes this check, because the target type is the base View class.
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // main and the cast rootView are the same object, so the constructor stores the root twice:
      // once privately for getRoot and once as the public field.
      return new ActivityGroundStationBinding((LinearLayout) rootView, emergencyReturn, emptyImg,
          emptyTv, emptyView, imgBack, layoutTitle, main, prePlanLayout, rePlanLayout,
          refreshLayout, stationExamLayout, statusView, tabLayout, tvTitle, viewPager2);
    }
    // Reached only from a break. id names the first child that was not found, resolved to its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
