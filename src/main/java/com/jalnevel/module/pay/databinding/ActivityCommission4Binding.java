/*
 * Holds typed references to the views of the activity_commission4 layout, whose root must be a
 * ConstraintLayout. The two inflate methods build the view tree and hand it to bind. bind looks up
 * each required id under the root and builds the holder only when every lookup succeeds; otherwise
 * it throws. The result exposes the root through getRoot and each looked-up view as a final public
 * field, so a caller inflates or binds once and then reads the fields directly.
 */
package com.jalnevel.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.pay.R;

/**
 * Instances come only from bind, because the constructor is private, and the inflate methods reach
 * it through bind; the object never changes after construction.
 */
public final class ActivityCommission4Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null once an instance exists, because bind returns only after all of
   * its lookups have found a view.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout classLinear;

  @NonNull
  public final LinearLayout classLinear2;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Declared as plain View, so the lookup under img_back2 accepts a view of any class without a
   * cast failure.
   */
  @NonNull
  public final View imgBack2;

  @NonNull
  public final ImageView ivHideData;

  @NonNull
  public final LinearLayout linear;

  /**
   * The radio buttons are looked up by their own ids and stored separately from group; the binding
   * does not walk the group's children to find them.
   */
  @NonNull
  public final RadioButton rb0;

  @NonNull
  public final RadioButton rb1;

  /**
   * The lookup result is cast to this declared type, so a view of another class under
   * refreshLayout makes bind fail with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  /**
   * The three status views are typed as plain View, so the class used for them in the layout does
   * not matter to this binding.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final View statusView2;

  @NonNull
  public final View statusView3;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView titleHaveWithdraw;

  @NonNull
  public final TextView titleMyBalance;

  @NonNull
  public final TextView titleTotalMoney;

  @NonNull
  public final TextView toWithdraw;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView topBgImg;

  @NonNull
  public final TextView tvBringFlyCommission;

  @NonNull
  public final TextView tvHaveWithdraw;

  @NonNull
  public final TextView tvMyBalance;

  @NonNull
  public final TextView tvSaleCommission;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvWithdrawRecord;

  /**
   * Parameters arrive in the same order that bind looks the views up, and each one is stored
   * unchanged in the field of the same name.
   */
  private ActivityCommission4Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout classLinear,
      @NonNull LinearLayout classLinear2, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout frameLayout,
      @NonNull RadioGroup group, @NonNull AppCompatImageView imgBack, @NonNull View imgBack2,
      @NonNull ImageView ivHideData, @NonNull LinearLayout linear, @NonNull RadioButton rb0,
      @NonNull RadioButton rb1, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull View statusView, @NonNull View statusView2, @NonNull View statusView3,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView titleHaveWithdraw,
      @NonNull TextView titleMyBalance, @NonNull TextView titleTotalMoney,
      @NonNull TextView toWithdraw, @NonNull Toolbar toolbar, @NonNull AppCompatImageView topBgImg,
      @NonNull TextView tvBringFlyCommission, @NonNull TextView tvHaveWithdraw,
      @NonNull TextView tvMyBalance, @NonNull TextView tvSaleCommission,
      @NonNull TextView tvTotalMoney, @NonNull TextView tvWithdrawRecord) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.classLinear = classLinear;
    this.classLinear2 = classLinear2;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.group = group;
    this.imgBack = imgBack;
    this.imgBack2 = imgBack2;
    this.ivHideData = ivHideData;
    this.linear = linear;
    this.rb0 = rb0;
    this.rb1 = rb1;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.statusView2 = statusView2;
    this.statusView3 = statusView3;
    this.title1 = title1;
    this.title2 = title2;
    this.titleHaveWithdraw = titleHaveWithdraw;
    this.titleMyBalance = titleMyBalance;
    this.titleTotalMoney = titleTotalMoney;
    this.toWithdraw = toWithdraw;
    this.toolbar = toolbar;
    this.topBgImg = topBgImg;
    this.tvBringFlyCommission = tvBringFlyCommission;
    this.tvHaveWithdraw = tvHaveWithdraw;
    this.tvMyBalance = tvMyBalance;
    this.tvSaleCommission = tvSaleCommission;
    this.tvTotalMoney = tvTotalMoney;
    this.tvWithdrawRecord = tvWithdrawRecord;
  }

  /**
   * Returns the root passed to the constructor, which is also the view that inflate produced.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment. LayoutInflater then ignores the layout_ attributes on the
   * layout's root element, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ActivityCommission4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the LayoutParams for the root even when attachToParent is false.
   * When attachToParent is true, parent must not be null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityCommission4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root. With true it
    // would return parent, and bind and its root cast would then run on the wrong view.
    View root = inflater.inflate(R.layout.activity_commission4, parent, false);
    if (attachToParent) {
      // The view is attached only after inflation, so the tree that bind searches is the layout
      // itself and not the whole parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root that is already inflated, for example one from an included layout.
   * Lookups run in a fixed order, so when several ids are missing, the first one in that order is
   * the one reported.
   */
  @NonNull
  public static ActivityCommission4Binding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is then reported.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup fails and the block is left, id still names
      // the view that was not found.
      id = R.id.appBarLayout;
      // ViewBindings.findChildViewById searches the views beneath rootView, and the generic result
      // is cast to the local variable's type on assignment.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.class_linear;
      LinearLayout classLinear = ViewBindings.findChildViewById(rootView, id);
      if (classLinear == null) {
        break missingId;
      }

      id = R.id.class_linear2;
      LinearLayout classLinear2 = ViewBindings.findChildViewById(rootView, id);
      if (classLinear2 == null) {
        break missingId;
      }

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

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.group;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_back2;
      // Declared as View, so this lookup accepts any view class under img_back2.
      View imgBack2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack2 == null) {
        break missingId;
      }

      id = R.id.ivHideData;
      ImageView ivHideData = ViewBindings.findChildViewById(rootView, id);
      if (ivHideData == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.rb_0;
      RadioButton rb0 = ViewBindings.findChildViewById(rootView, id);
      if (rb0 == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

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

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.titleHaveWithdraw;
      TextView titleHaveWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (titleHaveWithdraw == null) {
        break missingId;
      }

      id = R.id.titleMyBalance;
      TextView titleMyBalance = ViewBindings.findChildViewById(rootView, id);
      if (titleMyBalance == null) {
        break missingId;
      }

      id = R.id.titleTotalMoney;
      TextView titleTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (titleTotalMoney == null) {
        break missingId;
      }

      id = R.id.toWithdraw;
      TextView toWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (toWithdraw == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The Toolbar type here is the androidx.appcompat widget, so a layout using the framework
      // Toolbar under this id fails the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_bg_img;
      AppCompatImageView topBgImg = ViewBindings.findChildViewById(rootView, id);
      if (topBgImg == null) {
        break missingId;
      }

      id = R.id.tvBringFlyCommission;
      TextView tvBringFlyCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvBringFlyCommission == null) {
        break missingId;
      }

      id = R.id.tvHaveWithdraw;
      TextView tvHaveWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveWithdraw == null) {
        break missingId;
      }

      id = R.id.tvMyBalance;
      TextView tvMyBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBalance == null) {
        break missingId;
      }

      id = R.id.tvSaleCommission;
      TextView tvSaleCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleCommission == null) {
        break missingId;
      }

      id = R.id.tvTotalMoney;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tvWithdrawRecord;
      TextView tvWithdrawRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRecord == null) {
        break missingId;
      }

      // Casting rootView requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have already succeeded.
      return new ActivityCommission4Binding((ConstraintLayout) rootView, appBarLayout, classLinear,
          classLinear2, collapsingToolbar, coordinatorLayout, frameLayout, group, imgBack, imgBack2,
          ivHideData, linear, rb0, rb1, refreshLayout, statusView, statusView2, statusView3, title1,
          title2, titleHaveWithdraw, titleMyBalance, titleTotalMoney, toWithdraw, toolbar,
          topBgImg, tvBringFlyCommission, tvHaveWithdraw, tvMyBalance, tvSaleCommission,
          tvTotalMoney, tvWithdrawRecord);
    }
    // Reached only through a break. getResourceName returns the name in package:type/entry form,
    // so a missing toolbar yields a message ending in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned. The caller gets either a complete instance or
    // this exception naming the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
