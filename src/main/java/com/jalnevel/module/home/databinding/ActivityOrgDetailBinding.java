/*
 * Holds typed references to the views of the activity_org_detail layout, so callers read fields
 * instead of calling findViewById. The inflate overloads load the layout and hand its root to
 * bind. bind looks up each required child by ID, wraps two included sub-layouts in their own
 * binding objects, and only then calls the private constructor. A binding exists only when every
 * listed view was found; the first missing ID stops the process with a NullPointerException that
 * names that resource. The object keeps no other state and does no work after construction.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalnevel.module.common.databinding.BaseEmptyView2Binding;
import com.jalnevel.module.common.databinding.CommentHeadViewBinding;
import com.jalnevel.module.common.view.AutoNewLineLayout;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.home.R;
import com.view.text.TagTextView;
import com.youth.banner.Banner;

public final class ActivityOrgDetailBinding implements ViewBinding {
  /**
   * The layout's top-level RelativeLayout, kept private and exposed through getRoot. It is the
   * view that gets shown or added to a parent, while the public fields point at its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout comentLayout;

  @NonNull
  public final LinearLayout commentLinear;

  /**
   * Not a View but the binding of an included sub-layout. bind builds it from the child found
   * under R.id.commentTitle, and its inner views are reached through that object's own fields.
   */
  @NonNull
  public final CommentHeadViewBinding commentTitle;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout courseLayout;

  @NonNull
  public final RecyclerView courseRecyclerView;

  /**
   * Also a nested binding rather than a View, built from the child found under R.id.emptyDesc.
   */
  @NonNull
  public final BaseEmptyView2Binding emptyDesc;

  @NonNull
  public final ImageView ivBannerPlaceHolder;

  @NonNull
  public final ImageView ivGoldenTenant;

  @NonNull
  public final ConstraintLayout layoutAppraise;

  @NonNull
  public final LinearLayout layoutCenter;

  @NonNull
  public final ConstraintLayout layoutCoach;

  @NonNull
  public final ConstraintLayout layoutDesc;

  @NonNull
  public final AutoNewLineLayout layoutLabel;

  @NonNull
  public final View line1;

  @NonNull
  public final AppCompatTextView moreCommentTv;

  @NonNull
  public final AppCompatTextView moreCourseTv;

  @NonNull
  public final AppCompatTextView moreFreePackageTv;

  @NonNull
  public final ConstraintLayout packageLayout;

  @NonNull
  public final RecyclerView packageRecyclerView;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final LinearLayout phoneConsultLayout;

  @NonNull
  public final RecyclerView recyclerAppraise;

  @NonNull
  public final RecyclerView recyclerViewCoach;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusView;

  @NonNull
  public final View statusView2;

  @NonNull
  public final TextView titleAppraise;

  @NonNull
  public final TextView titleCoach;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAppraise;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocation2;

  @NonNull
  public final AppCompatTextView tvMoreRecommendCoach;

  @NonNull
  public final TagTextView tvName;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final AppCompatTextView tvStudentCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToLocation;

  /**
   * Private, so bind is the only way to construct the object. It assigns its arguments one-to-one
   * without checks because bind has already confirmed each is non-null. The argument order must
   * match the call in bind exactly: many parameters share a type, so a swap would compile but wire
   * the wrong view.
   */
  private ActivityOrgDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout back, @NonNull Banner banner,
      @NonNull LinearLayout bottomLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout comentLayout, @NonNull LinearLayout commentLinear,
      @NonNull CommentHeadViewBinding commentTitle, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ConstraintLayout courseLayout, @NonNull RecyclerView courseRecyclerView,
      @NonNull BaseEmptyView2Binding emptyDesc, @NonNull ImageView ivBannerPlaceHolder,
      @NonNull ImageView ivGoldenTenant, @NonNull ConstraintLayout layoutAppraise,
      @NonNull LinearLayout layoutCenter, @NonNull ConstraintLayout layoutCoach,
      @NonNull ConstraintLayout layoutDesc, @NonNull AutoNewLineLayout layoutLabel,
      @NonNull View line1, @NonNull AppCompatTextView moreCommentTv,
      @NonNull AppCompatTextView moreCourseTv, @NonNull AppCompatTextView moreFreePackageTv,
      @NonNull ConstraintLayout packageLayout, @NonNull RecyclerView packageRecyclerView,
      @NonNull ImageView phone, @NonNull LinearLayout phoneConsultLayout,
      @NonNull RecyclerView recyclerAppraise, @NonNull RecyclerView recyclerViewCoach,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull View statusView,
      @NonNull View statusView2, @NonNull TextView titleAppraise, @NonNull TextView titleCoach,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvAppraise, @NonNull TextView tvCourse,
      @NonNull TextView tvDesc, @NonNull TextView tvLocation, @NonNull TextView tvLocation2,
      @NonNull AppCompatTextView tvMoreRecommendCoach, @NonNull TagTextView tvName,
      @NonNull TextView tvPackage, @NonNull TextView tvPrice, @NonNull TextView tvRate,
      @NonNull AppCompatTextView tvStudentCount, @NonNull TextView tvTitle,
      @NonNull TextView tvToLocation) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.banner = banner;
    this.bottomLayout = bottomLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.comentLayout = comentLayout;
    this.commentLinear = commentLinear;
    this.commentTitle = commentTitle;
    this.coordinatorLayout = coordinatorLayout;
    this.courseLayout = courseLayout;
    this.courseRecyclerView = courseRecyclerView;
    this.emptyDesc = emptyDesc;
    this.ivBannerPlaceHolder = ivBannerPlaceHolder;
    this.ivGoldenTenant = ivGoldenTenant;
    this.layoutAppraise = layoutAppraise;
    this.layoutCenter = layoutCenter;
    this.layoutCoach = layoutCoach;
    this.layoutDesc = layoutDesc;
    this.layoutLabel = layoutLabel;
    this.line1 = line1;
    this.moreCommentTv = moreCommentTv;
    this.moreCourseTv = moreCourseTv;
    this.moreFreePackageTv = moreFreePackageTv;
    this.packageLayout = packageLayout;
    this.packageRecyclerView = packageRecyclerView;
    this.phone = phone;
    this.phoneConsultLayout = phoneConsultLayout;
    this.recyclerAppraise = recyclerAppraise;
    this.recyclerViewCoach = recyclerViewCoach;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.statusView2 = statusView2;
    this.titleAppraise = titleAppraise;
    this.titleCoach = titleCoach;
    this.toolbar = toolbar;
    this.tvAppraise = tvAppraise;
    this.tvCourse = tvCourse;
    this.tvDesc = tvDesc;
    this.tvLocation = tvLocation;
    this.tvLocation2 = tvLocation2;
    this.tvMoreRecommendCoach = tvMoreRecommendCoach;
    this.tvName = tvName;
    this.tvPackage = tvPackage;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
    this.tvStudentCount = tvStudentCount;
    this.tvTitle = tvTitle;
    this.tvToLocation = tvToLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance on every call; this is the view an Activity passes to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityOrgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the common Activity case. With no parent, the root gets no parent-derived
    // layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. Parent therefore only
    // supplies layout params, and the inflater returns the layout's own root rather than the
    // parent. Attaching is done by hand so that bind always receives the RelativeLayout root.
    View root = inflater.inflate(R.layout.activity_org_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrgDetailBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, when a lookup fails and the block is left, it still holds
    // the ID that was being searched for.
    int id;
    // Labeled block used as a single exit. Each null check breaks out to the error path after the
    // block, and the success path returns from inside it. When several views are missing, only the
    // first one in this order is reported.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the ID. A view of another class under this ID would fail with
      // ClassCastException at this assignment instead of taking the missing-view path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.comentLayout;
      LinearLayout comentLayout = ViewBindings.findChildViewById(rootView, id);
      if (comentLayout == null) {
        break missingId;
      }

      id = R.id.commentLinear;
      LinearLayout commentLinear = ViewBindings.findChildViewById(rootView, id);
      if (commentLinear == null) {
        break missingId;
      }

      id = R.id.commentTitle;
      // Looked up as a plain View because it is the root of an included layout. The nested binding
      // is created only after the null check, so a missing include is reported with this ID.
      View commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }
      // If the nested bind throws, its exception propagates directly and does not go through the
      // missingId path below.
      CommentHeadViewBinding binding_commentTitle = CommentHeadViewBinding.bind(commentTitle);

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.courseLayout;
      ConstraintLayout courseLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.courseRecyclerView;
      RecyclerView courseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (courseRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyDesc;
      // Same pattern as commentTitle: found as a plain View, then wrapped in BaseEmptyView2Binding
      // after the null check.
      View emptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (emptyDesc == null) {
        break missingId;
      }
      BaseEmptyView2Binding binding_emptyDesc = BaseEmptyView2Binding.bind(emptyDesc);

      id = R.id.ivBannerPlaceHolder;
      ImageView ivBannerPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ivGoldenTenant;
      ImageView ivGoldenTenant = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldenTenant == null) {
        break missingId;
      }

      id = R.id.layoutAppraise;
      ConstraintLayout layoutAppraise = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppraise == null) {
        break missingId;
      }

      id = R.id.layoutCenter;
      LinearLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layoutCoach;
      ConstraintLayout layoutCoach = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoach == null) {
        break missingId;
      }

      id = R.id.layoutDesc;
      ConstraintLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.layoutLabel;
      AutoNewLineLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.moreCommentTv;
      AppCompatTextView moreCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (moreCommentTv == null) {
        break missingId;
      }

      id = R.id.moreCourseTv;
      AppCompatTextView moreCourseTv = ViewBindings.findChildViewById(rootView, id);
      if (moreCourseTv == null) {
        break missingId;
      }

      id = R.id.moreFreePackageTv;
      AppCompatTextView moreFreePackageTv = ViewBindings.findChildViewById(rootView, id);
      if (moreFreePackageTv == null) {
        break missingId;
      }

      id = R.id.packageLayout;
      ConstraintLayout packageLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageLayout == null) {
        break missingId;
      }

      id = R.id.packageRecyclerView;
      RecyclerView packageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (packageRecyclerView == null) {
        break missingId;
      }

      id = R.id.phone;
      ImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneConsultLayout;
      LinearLayout phoneConsultLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneConsultLayout == null) {
        break missingId;
      }

      id = R.id.recyclerAppraise;
      RecyclerView recyclerAppraise = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAppraise == null) {
        break missingId;
      }

      id = R.id.recyclerViewCoach;
      RecyclerView recyclerViewCoach = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCoach == null) {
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

      id = R.id.statusView2;
      View statusView2 = ViewBindings.findChildViewById(rootView, id);
      if (statusView2 == null) {
        break missingId;
      }

      id = R.id.titleAppraise;
      TextView titleAppraise = ViewBindings.findChildViewById(rootView, id);
      if (titleAppraise == null) {
        break missingId;
      }

      id = R.id.titleCoach;
      TextView titleCoach = ViewBindings.findChildViewById(rootView, id);
      if (titleCoach == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppraise;
      AppCompatTextView tvAppraise = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraise == null) {
        break missingId;
      }

      id = R.id.tvCourse;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocation2;
      TextView tvLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation2 == null) {
        break missingId;
      }

      // A snake-case ID paired with a camel-case field, as also happens with collapsing_toolbar,
      // tv_name, tv_price and tv_title. When renaming, keep the R.id name and the field name in
      // step.
      id = R.id.tv_more_recommend_coach;
      AppCompatTextView tvMoreRecommendCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRecommendCoach == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TagTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPackage;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvStudentCount;
      AppCompatTextView tvStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToLocation;
      TextView tvToLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvToLocation == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast assumes the layout's root is a
      // RelativeLayout; binding a view of any other class throws ClassCastException here rather
      // than the missing-view error.
      return new ActivityOrgDetailBinding((RelativeLayout) rootView, appBarLayout, back, banner,
          bottomLayout, collapsingToolbar, comentLayout, commentLinear, binding_commentTitle,
          coordinatorLayout, courseLayout, courseRecyclerView, binding_emptyDesc, ivBannerPlaceHolder,
          ivGoldenTenant, layoutAppraise, layoutCenter, layoutCoach, layoutDesc, layoutLabel,
          line1, moreCommentTv, moreCourseTv, moreFreePackageTv, packageLayout, packageRecyclerView,
          phone, phoneConsultLayout, recyclerAppraise, recyclerViewCoach, refreshLayout, statusView,
          statusView2, titleAppraise, titleCoach, toolbar, tvAppraise, tvCourse, tvDesc, tvLocation,
          tvLocation2, tvMoreRecommendCoach, tvName, tvPackage, tvPrice, tvRate, tvStudentCount,
          tvTitle, tvToLocation);
    }
    // id still holds the first ID whose lookup returned null. getResourceName turns it into the
    // full package:type/entry name for the message; for example, a missing back view is reported
    // by its R.id.back entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a broken layout show up at bind time rather than later, when a field
    // would be dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
