/*
 * Holds typed references to the views of the activity_school_detail layout, so callers can reach
 * them without their own findViewById lookups. The inflate overloads build the view tree from that
 * layout and hand its root to bind. bind looks up each required child by id in a fixed order, then
 * either builds the binding or throws, naming the first id it could not find. Two children,
 * commentTitle and emptyDesc, are wrapped in bindings of their own included layouts instead of
 * being kept as plain views. Every reference is final and set once in a private constructor, so an
 * instance does not change after bind returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalnevel.module.common.databinding.BaseEmptyView2Binding;
import com.jalnevel.module.common.databinding.CommentHeadViewBinding;
import com.jalnevel.module.common.view.AutoNewLineLayout;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.home.R;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding so code written against that interface can call getRoot. No view field is
 * null once bind has returned, because bind checks each lookup before it calls the constructor.
 */
public final class ActivitySchoolDetailBinding implements ViewBinding {
  /**
   * The root of the inflated layout is kept private and exposed only through getRoot, which
   * narrows the interface's View return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout comentLayout;

  @NonNull
  public final LinearLayout commentLinear;

  /**
   * This is a binding of an included layout rather than a view: bind finds the container by
   * R.id.commentTitle and passes it to CommentHeadViewBinding.bind.
   */
  @NonNull
  public final CommentHeadViewBinding commentTitle;

  /**
   * Like commentTitle, this holds a nested binding, built by passing the view found under
   * R.id.emptyDesc to BaseEmptyView2Binding.bind.
   */
  @NonNull
  public final BaseEmptyView2Binding emptyDesc;

  @NonNull
  public final ImageView ivBannerPlaceHolder;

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

  /**
   * Typed as a plain View, so callers get only View methods such as visibility and layout params;
   * line2 and statusView are typed the same way.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatTextView moreCommentTv;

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
  public final NestedScrollView scrollView;

  @NonNull
  public final View statusView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleAppraise;

  @NonNull
  public final TextView titleCoach;

  @NonNull
  public final AppCompatTextView tvAppraise;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocation2;

  /**
   * The field name drops the underscores of its resource id: R.id.tv_more_recommend_coach becomes
   * tvMoreRecommendCoach, just as tv_name and tv_price become tvName and tvPrice.
   */
  @NonNull
  public final AppCompatTextView tvMoreRecommendCoach;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final AppCompatTextView tvStudentCount;

  @NonNull
  public final TextView tvToLocation;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to get an instance; it receives views that bind has already
   * checked, plus the two nested bindings, and stores them unchanged.
   */
  private ActivitySchoolDetailBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout back,
      @NonNull Banner banner, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout comentLayout, @NonNull LinearLayout commentLinear,
      @NonNull CommentHeadViewBinding commentTitle, @NonNull BaseEmptyView2Binding emptyDesc,
      @NonNull ImageView ivBannerPlaceHolder, @NonNull ConstraintLayout layoutAppraise,
      @NonNull LinearLayout layoutCenter, @NonNull ConstraintLayout layoutCoach,
      @NonNull ConstraintLayout layoutDesc, @NonNull AutoNewLineLayout layoutLabel,
      @NonNull View line1, @NonNull View line2, @NonNull AppCompatTextView moreCommentTv,
      @NonNull ImageView phone, @NonNull LinearLayout phoneConsultLayout,
      @NonNull RecyclerView recyclerAppraise, @NonNull RecyclerView recyclerViewCoach,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull View statusView, @NonNull TabLayout tabLayout, @NonNull TextView titleAppraise,
      @NonNull TextView titleCoach, @NonNull AppCompatTextView tvAppraise, @NonNull TextView tvDesc,
      @NonNull TextView tvLocation, @NonNull TextView tvLocation2,
      @NonNull AppCompatTextView tvMoreRecommendCoach, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvRate,
      @NonNull AppCompatTextView tvStudentCount, @NonNull TextView tvToLocation,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.banner = banner;
    this.bottomLayout = bottomLayout;
    this.comentLayout = comentLayout;
    this.commentLinear = commentLinear;
    this.commentTitle = commentTitle;
    this.emptyDesc = emptyDesc;
    this.ivBannerPlaceHolder = ivBannerPlaceHolder;
    this.layoutAppraise = layoutAppraise;
    this.layoutCenter = layoutCenter;
    this.layoutCoach = layoutCoach;
    this.layoutDesc = layoutDesc;
    this.layoutLabel = layoutLabel;
    this.line1 = line1;
    this.line2 = line2;
    this.moreCommentTv = moreCommentTv;
    this.phone = phone;
    this.phoneConsultLayout = phoneConsultLayout;
    this.recyclerAppraise = recyclerAppraise;
    this.recyclerViewCoach = recyclerViewCoach;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.titleAppraise = titleAppraise;
    this.titleCoach = titleCoach;
    this.tvAppraise = tvAppraise;
    this.tvDesc = tvDesc;
    this.tvLocation = tvLocation;
    this.tvLocation2 = tvLocation2;
    this.tvMoreRecommendCoach = tvMoreRecommendCoach;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
    this.tvStudentCount = tvStudentCount;
    this.tvToLocation = tvToLocation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only as the source of layout params: the inflater is always told not to
   * attach, and attaching, when asked for, is done here by addView.
   */
  @NonNull
  public static ActivitySchoolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_school_detail, parent, false);
    // With attachToParent true and a null parent, parent.addView throws NullPointerException after
    // the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only once the root is already attached
    // to parent.
    return bind(root);
  }

  /**
   * Works for any view whose descendants carry the ids below, whether it came from inflate or from
   * a layout the caller inflated elsewhere.
   */
  @NonNull
  public static ActivitySchoolDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The labelled block lets a failed lookup jump past the return to the shared throw, with id
    // still holding the id that failed. For example, if back is found but banner is absent, id is
    // left at R.id.banner.
    missingId: {
      // Lookups run in this fixed order, so the exception reports only the first absent id in this
      // sequence, even when several are missing.
      id = R.id.back;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type on assignment, so a view that has this id but is of another
      // class fails here with ClassCastException.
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
      // Kept as a plain View at this point, because only the included layout's root is looked up
      // in this layout.
      View commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }
      // The nested bind resolves the included layout's own children from the container found
      // above.
      CommentHeadViewBinding binding_commentTitle = CommentHeadViewBinding.bind(commentTitle);

      id = R.id.emptyDesc;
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

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.moreCommentTv;
      AppCompatTextView moreCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (moreCommentTv == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.tvAppraise;
      AppCompatTextView tvAppraise = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraise == null) {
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

      // Resource ids with underscores are still checked in the same sequence; only the local and
      // field names are camel-cased.
      id = R.id.tv_more_recommend_coach;
      AppCompatTextView tvMoreRecommendCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRecommendCoach == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.tvToLocation;
      TextView tvToLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvToLocation == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null. The cast of
      // rootView to RelativeLayout happens only here, after all lookups, and throws
      // ClassCastException if the root is another type.
      return new ActivitySchoolDetailBinding((RelativeLayout) rootView, back, banner, bottomLayout,
          comentLayout, commentLinear, binding_commentTitle, binding_emptyDesc, ivBannerPlaceHolder,
          layoutAppraise, layoutCenter, layoutCoach, layoutDesc, layoutLabel, line1, line2,
          moreCommentTv, phone, phoneConsultLayout, recyclerAppraise, recyclerViewCoach,
          refreshLayout, scrollView, statusView, tabLayout, titleAppraise, titleCoach, tvAppraise,
          tvDesc, tvLocation, tvLocation2, tvMoreRecommendCoach, tvName, tvPrice, tvRate,
          tvStudentCount, tvToLocation, viewPager);
    }
    // getResourceName turns the int id into its full resource name, package, type and entry, so
    // the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: one absent required view makes the whole bind fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
