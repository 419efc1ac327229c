/*
 * Wraps the activity_package_detail layout, whose ConstraintLayout root contains a coordinator
 * layout, an app bar, a collapsing toolbar, a tab layout, a ViewPager2, an image and many text
 * views for names, prices and per-service counts. inflate builds the tree and sends the root to
 * bind, which resolves all twenty-four child views by ID in declaration order. The binding is
 * created only after every lookup succeeds. The first missing view aborts binding with an
 * exception naming its ID. Fields are final and never null, so callers can use them directly for
 * the binding's life.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.home.R;

public final class ActivityPackageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The app bar, collapsing toolbar and coordinator are each bound separately by ID, so code can
   * reach any of them without walking the hierarchy.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RoundCornerImageView img;

  @NonNull
  public final RelativeLayout packageDesc;

  @NonNull
  public final ConstraintLayout serviceDetail;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The four title views and the six count views below are all plain TextViews told apart only by
   * ID. A mixed-up field here shows text in the wrong slot without any error.
   */
  @NonNull
  public final TextView titleApplyExamService;

  @NonNull
  public final TextView titleBringFlyService;

  @NonNull
  public final TextView titleExamService;

  @NonNull
  public final TextView titlePackageService;

  /**
   * Each count view has a matching Reset view, giving three pairs. All six are independent fields
   * with separate lookups in bind.
   */
  @NonNull
  public final TextView tvApplyExamServiceCount;

  @NonNull
  public final TextView tvApplyExamServiceCountReset;

  @NonNull
  public final TextView tvBringFlyServiceCount;

  @NonNull
  public final TextView tvBringFlyServiceCountReset;

  @NonNull
  public final TextView tvExamServiceCount;

  @NonNull
  public final TextView tvExamServiceCountReset;

  @NonNull
  public final TextView tvGroup;

  /**
   * The only field typed AppCompatTextView; its lookup in bind uses the same type.
   */
  @NonNull
  public final AppCompatTextView tvLicense;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceOriginal;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The twenty-five parameters follow field order, and fifteen are TextView. The call in bind must
   * list them in this exact order, because swapped arguments of the same type compile without
   * warning.
   */
  private ActivityPackageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RoundCornerImageView img,
      @NonNull RelativeLayout packageDesc, @NonNull ConstraintLayout serviceDetail,
      @NonNull TabLayout tabLayout, @NonNull TextView titleApplyExamService,
      @NonNull TextView titleBringFlyService, @NonNull TextView titleExamService,
      @NonNull TextView titlePackageService, @NonNull TextView tvApplyExamServiceCount,
      @NonNull TextView tvApplyExamServiceCountReset, @NonNull TextView tvBringFlyServiceCount,
      @NonNull TextView tvBringFlyServiceCountReset, @NonNull TextView tvExamServiceCount,
      @NonNull TextView tvExamServiceCountReset, @NonNull TextView tvGroup,
      @NonNull AppCompatTextView tvLicense, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceOriginal, @NonNull TextView tvToPay, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.img = img;
    this.packageDesc = packageDesc;
    this.serviceDetail = serviceDetail;
    this.tabLayout = tabLayout;
    this.titleApplyExamService = titleApplyExamService;
    this.titleBringFlyService = titleBringFlyService;
    this.titleExamService = titleExamService;
    this.titlePackageService = titlePackageService;
    this.tvApplyExamServiceCount = tvApplyExamServiceCount;
    this.tvApplyExamServiceCountReset = tvApplyExamServiceCountReset;
    this.tvBringFlyServiceCount = tvBringFlyServiceCount;
    this.tvBringFlyServiceCountReset = tvBringFlyServiceCountReset;
    this.tvExamServiceCount = tvExamServiceCount;
    this.tvExamServiceCountReset = tvExamServiceCountReset;
    this.tvGroup = tvGroup;
    this.tvLicense = tvLicense;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvToPay = tvToPay;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent layout params apply and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. attachToRoot stays false so the return value is the
    // layout root. When attaching is requested it is done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_package_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackageDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step first stores the ID in id and then looks it up, so on a break id always identifies
    // the failed view. For example, if tabLayout and viewPager are both missing, the seventh
    // lookup fails and the message names tabLayout.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the descendants of rootView, not rootView itself. A
      // non-ViewGroup root makes every lookup return null, so the first check breaks out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.img;
      RoundCornerImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.package_desc;
      RelativeLayout packageDesc = ViewBindings.findChildViewById(rootView, id);
      if (packageDesc == null) {
        break missingId;
      }

      id = R.id.service_detail;
      ConstraintLayout serviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetail == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_apply_exam_service;
      TextView titleApplyExamService = ViewBindings.findChildViewById(rootView, id);
      if (titleApplyExamService == null) {
        break missingId;
      }

      id = R.id.title_bring_fly_service;
      TextView titleBringFlyService = ViewBindings.findChildViewById(rootView, id);
      if (titleBringFlyService == null) {
        break missingId;
      }

      id = R.id.title_exam_service;
      TextView titleExamService = ViewBindings.findChildViewById(rootView, id);
      if (titleExamService == null) {
        break missingId;
      }

      id = R.id.title_package_service;
      TextView titlePackageService = ViewBindings.findChildViewById(rootView, id);
      if (titlePackageService == null) {
        break missingId;
      }

      id = R.id.tv_apply_exam_service_count;
      TextView tvApplyExamServiceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyExamServiceCount == null) {
        break missingId;
      }

      id = R.id.tv_apply_exam_service_count_reset;
      TextView tvApplyExamServiceCountReset = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyExamServiceCountReset == null) {
        break missingId;
      }

      id = R.id.tv_bring_fly_service_count;
      TextView tvBringFlyServiceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBringFlyServiceCount == null) {
        break missingId;
      }

      id = R.id.tv_bring_fly_service_count_reset;
      TextView tvBringFlyServiceCountReset = ViewBindings.findChildViewById(rootView, id);
      if (tvBringFlyServiceCountReset == null) {
        break missingId;
      }

      id = R.id.tv_exam_service_count;
      TextView tvExamServiceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExamServiceCount == null) {
        break missingId;
      }

      id = R.id.tv_exam_service_count_reset;
      TextView tvExamServiceCountReset = ViewBindings.findChildViewById(rootView, id);
      if (tvExamServiceCountReset == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_license;
      // A view with this ID of a type other than AppCompatTextView fails here with
      // ClassCastException rather than the missing-view exception.
      AppCompatTextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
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

      id = R.id.tv_price_original;
      TextView tvPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOriginal == null) {
        break missingId;
      }

      id = R.id.tv_to_pay;
      TextView tvToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvToPay == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is given another
      // root type. The argument list must mirror the constructor's parameter order.
      return new ActivityPackageDetailBinding((ConstraintLayout) rootView, appBarLayout,
          collapsingToolbar, coordinatorLayout, img, packageDesc, serviceDetail, tabLayout,
          titleApplyExamService, titleBringFlyService, titleExamService, titlePackageService,
          tvApplyExamServiceCount, tvApplyExamServiceCountReset, tvBringFlyServiceCount,
          tvBringFlyServiceCountReset, tvExamServiceCount, tvExamServiceCountReset, tvGroup,
          tvLicense, tvName, tvPrice, tvPriceOriginal, tvToPay, viewPager);
    }
    // getResourceName yields the full package:type/entry name of the failed ID. It throws
    // NotFoundException if rootView's resources do not contain that ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so callers that catch that type also catch a
    // missing-view failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
