/*
 * Gives typed, final references to thirty named views of the activity_enterprise_auth layout, plus
 * its ConstraintLayout root. These range from the app bar and collapsing toolbar to the tvRight1
 * to tvRight4 text views. The two inflate overloads create the layout and pass its root to bind.
 * bind looks each view up by id in a fixed order, stops at the first one absent and throws with
 * its resource name. Otherwise it hands all thirty views to the private constructor. Nothing is
 * looked up again after construction, so callers read the fields directly.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.home.R;

public final class ActivityEnterpriseAuthBinding implements ViewBinding {
  /**
   * The ConstraintLayout root returned by getRoot; coordinatorLayout is a separate
   * CoordinatorLayout found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RoundCornerImageView img;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Held as plain View, unlike imgBack, so bind accepts any view class with the img_back2 id.
   */
  @NonNull
  public final View imgBack2;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivUcloudAuth;

  @NonNull
  public final ConstraintLayout layoutPackageDetail;

  @NonNull
  public final ConstraintLayout layoutRights;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  /**
   * statusView, statusView2 and statusView3 are also plain View fields, so only their presence is
   * checked, not their class.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final View statusView2;

  @NonNull
  public final View statusView3;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleEnterpriseName;

  @NonNull
  public final TextView titleEnterprisePackage;

  @NonNull
  public final TextView titlePersonalRights;

  /**
   * Typed as the androidx.appcompat Toolbar, so the view with this id must be that class or a
   * subclass for the lookup's assignment to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView topBgImg;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvReceivePackage;

  @NonNull
  public final TextView tvRechargeRecord;

  @NonNull
  public final TextView tvRemainNum;

  @NonNull
  public final TextView tvRight1;

  @NonNull
  public final TextView tvRight2;

  @NonNull
  public final TextView tvRight3;

  @NonNull
  public final TextView tvRight4;

  /**
   * Arguments are assigned by position, and fourteen of them are TextView, so reordering the call
   * in bind would still compile but would wire text views to the wrong fields.
   */
  private ActivityEnterpriseAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RoundCornerImageView img,
      @NonNull AppCompatImageView imgBack, @NonNull View imgBack2, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivUcloudAuth, @NonNull ConstraintLayout layoutPackageDetail,
      @NonNull ConstraintLayout layoutRights, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull View statusView, @NonNull View statusView2, @NonNull View statusView3,
      @NonNull TextView title, @NonNull TextView titleEnterpriseName,
      @NonNull TextView titleEnterprisePackage, @NonNull TextView titlePersonalRights,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageView topBgImg,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvName, @NonNull TextView tvPackageName,
      @NonNull TextView tvReceivePackage, @NonNull TextView tvRechargeRecord,
      @NonNull TextView tvRemainNum, @NonNull TextView tvRight1, @NonNull TextView tvRight2,
      @NonNull TextView tvRight3, @NonNull TextView tvRight4) {
    // Stores each reference as given, so the fields are exactly the view objects bind found.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.img = img;
    this.imgBack = imgBack;
    this.imgBack2 = imgBack2;
    this.ivAvatar = ivAvatar;
    this.ivUcloudAuth = ivUcloudAuth;
    this.layoutPackageDetail = layoutPackageDetail;
    this.layoutRights = layoutRights;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.statusView2 = statusView2;
    this.statusView3 = statusView3;
    this.title = title;
    this.titleEnterpriseName = titleEnterpriseName;
    this.titleEnterprisePackage = titleEnterprisePackage;
    this.titlePersonalRights = titlePersonalRights;
    this.toolbar = toolbar;
    this.topBgImg = topBgImg;
    this.tvExpiryDate = tvExpiryDate;
    this.tvName = tvName;
    this.tvPackageName = tvPackageName;
    this.tvReceivePackage = tvReceivePackage;
    this.tvRechargeRecord = tvRechargeRecord;
    this.tvRemainNum = tvRemainNum;
    this.tvRight1 = tvRight1;
    this.tvRight2 = tvRight2;
    this.tvRight3 = tvRight3;
    this.tvRight4 = tvRight4;
  }

  /**
   * Returns the same root instance on every call; the binding never replaces it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the inflater returns the layout root that bind
    // casts to ConstraintLayout; the parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_enterprise_auth, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one from inflate, as long as the root is
   * a ConstraintLayout.
   */
  @NonNull
  public static ActivityEnterpriseAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each lookup overwrites id first, so at any break it names exactly the view that failed.
      // With every view present except tvRight3, twenty-eight lookups succeed, the error names
      // tvRight3, and tvRight4 is left unchecked.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // A layout missing collapsing_toolbar fails here, after only appBarLayout was found.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.img;
      RoundCornerImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_back2;
      View imgBack2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivUcloudAuth;
      ImageView ivUcloudAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivUcloudAuth == null) {
        break missingId;
      }

      id = R.id.layoutPackageDetail;
      // The generic lookup casts to ConstraintLayout at this assignment, so a view with this id of
      // another class throws ClassCastException instead of reaching the missing-view path.
      ConstraintLayout layoutPackageDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackageDetail == null) {
        break missingId;
      }

      id = R.id.layoutRights;
      ConstraintLayout layoutRights = ViewBindings.findChildViewById(rootView, id);
      if (layoutRights == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // status_view, status_view2 and status_view3 are three distinct ids, each checked
      // separately, so all three must exist in the layout.
      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.status_view2;
      View statusView2 = ViewBindings.findChildViewById(rootView, id);
      if (statusView2 == null) {
        break missingId;
      }

      id = R.id.status_view3;
      View statusView3 = ViewBindings.findChildViewById(rootView, id);
      if (statusView3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleEnterpriseName;
      TextView titleEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (titleEnterpriseName == null) {
        break missingId;
      }

      id = R.id.titleEnterprisePackage;
      TextView titleEnterprisePackage = ViewBindings.findChildViewById(rootView, id);
      if (titleEnterprisePackage == null) {
        break missingId;
      }

      id = R.id.titlePersonalRights;
      TextView titlePersonalRights = ViewBindings.findChildViewById(rootView, id);
      if (titlePersonalRights == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_bg_img;
      AppCompatImageView topBgImg = ViewBindings.findChildViewById(rootView, id);
      if (topBgImg == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tvReceivePackage;
      TextView tvReceivePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePackage == null) {
        break missingId;
      }

      id = R.id.tvRechargeRecord;
      TextView tvRechargeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeRecord == null) {
        break missingId;
      }

      id = R.id.tvRemainNum;
      TextView tvRemainNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainNum == null) {
        break missingId;
      }

      // The tvRight1 to tvRight4 checks run last, so they are reported only after every earlier
      // view was found.
      id = R.id.tvRight1;
      TextView tvRight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight1 == null) {
        break missingId;
      }

      id = R.id.tvRight2;
      TextView tvRight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight2 == null) {
        break missingId;
      }

      id = R.id.tvRight3;
      TextView tvRight3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight3 == null) {
        break missingId;
      }

      id = R.id.tvRight4;
      TextView tvRight4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight4 == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the argument order must match the
      // constructor's parameter order exactly.
      return new ActivityEnterpriseAuthBinding((ConstraintLayout) rootView, appBarLayout,
          collapsingToolbar, coordinatorLayout, img, imgBack, imgBack2, ivAvatar, ivUcloudAuth,
          layoutPackageDetail, layoutRights, refreshLayout, statusView, statusView2, statusView3,
          title, titleEnterpriseName, titleEnterprisePackage, titlePersonalRights, toolbar,
          topBgImg, tvExpiryDate, tvName, tvPackageName, tvReceivePackage, tvRechargeRecord,
          tvRemainNum, tvRight1, tvRight2, tvRight3, tvRight4);
    }
    // getResourceName maps the failing id to a name like package:id/tvRight3, which the exception
    // message appends.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of inflate or bind get either a full binding or
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
