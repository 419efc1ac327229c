/*
 * Wraps the view tree of the fragment_enterprise_home layout in one object whose public final
 * fields point at its named child views, so callers reach them without repeated findViewById
 * calls. Instances come only from bind. It looks up each required id under a given root, wraps the
 * two included sub-layouts in their own bindings, and throws NullPointerException naming the first
 * id it cannot find. Both inflate overloads build the view tree from the layout resource and then
 * call bind, so every path to an instance passes the same checks. Fields are set once in the
 * private constructor and never change afterwards.
 */
package com.jalnevel.module.home.databinding;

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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.databinding.BaseEmptyView2Binding;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.home.R;
import com.youth.banner.Banner;

public final class FragmentEnterpriseHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it is given to ConstraintLayout,
   * so the layout root must be of that class or bind fails with ClassCastException before
   * construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null by the time a caller sees it. The only constructor is
   * private, and bind passes it views that have each passed a null check.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final AppCompatImageView exerciseLogoImg;

  @NonNull
  public final AppCompatImageView imgSecondLicense;

  /**
   * Holds a nested binding rather than a View: bind finds the view under this id and hands it to
   * IncludeExpireViewBinding.bind, so the included sub-layout's own children are reached through
   * this field.
   */
  @NonNull
  public final IncludeExpireViewBinding includeExpireView;

  @NonNull
  public final AppCompatImageView ivBannerPlaceHolder;

  @NonNull
  public final AppCompatImageView ivNotice;

  @NonNull
  public final ConstraintLayout layoutAopa;

  @NonNull
  public final ConstraintLayout layoutCoach;

  @NonNull
  public final LinearLayout layoutDateConfig;

  /**
   * Nested binding for the second included sub-layout, built the same way as includeExpireView but
   * with the common module's BaseEmptyView2Binding class.
   */
  @NonNull
  public final BaseEmptyView2Binding layoutEmptyLicense;

  @NonNull
  public final ConstraintLayout layoutFirstLicense;

  @NonNull
  public final ConstraintLayout layoutLicense;

  @NonNull
  public final ConstraintLayout layoutPackge;

  @NonNull
  public final ConstraintLayout layoutRecommedCourse;

  @NonNull
  public final ConstraintLayout layoutSecondLicense;

  @NonNull
  public final ConstraintLayout layoutThirdLicense;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView noticeContentTv;

  @NonNull
  public final TextView privateCourseTv;

  @NonNull
  public final RecyclerView privateRecycler;

  @NonNull
  public final RecyclerView recyclerViewCoach;

  @NonNull
  public final RecyclerView recyclerViewPackage;

  /**
   * Typed as the project's MySmartRefreshLayout, so the view under this id must be of that class.
   * A view of another class with the same id fails the typed assignment inside bind with
   * ClassCastException.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout schoolLinear;

  @NonNull
  public final AppCompatImageView schoolLogoImg;

  @NonNull
  public final TextView schoolNameTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View statusView;

  @NonNull
  public final View statusView2;

  @NonNull
  public final TextView titleCoach;

  @NonNull
  public final TextView titleLicenseRecommend;

  @NonNull
  public final LinearLayout titleLinear;

  @NonNull
  public final LinearLayout titleLinear2;

  @NonNull
  public final TextView titleTenantPackage;

  @NonNull
  public final TextView tvCountDownDay;

  @NonNull
  public final TextView tvFirstLicenseButton;

  @NonNull
  public final TextView tvFirstLicenseDesc;

  @NonNull
  public final TextView tvFirstLicenseTitle;

  @NonNull
  public final AppCompatTextView tvMoreRecommendCoach;

  @NonNull
  public final AppCompatTextView tvMoreRecommendCourse;

  @NonNull
  public final AppCompatTextView tvMoreRecommendLicense;

  @NonNull
  public final AppCompatTextView tvMoreRecommendPackage;

  @NonNull
  public final TextView tvSecondLicenseButton;

  @NonNull
  public final TextView tvSecondLicenseDesc;

  @NonNull
  public final TextView tvSecondLicenseTitle;

  @NonNull
  public final TextView tvThirdLicenseButton;

  @NonNull
  public final TextView tvThirdLicenseTitle;

  /**
   * Private, so bind is the sole way to build an instance. It only stores references in the order
   * bind passes them. Swapping two same-typed arguments here or in bind would compile and silently
   * attach the wrong view to a field.
   */
  private FragmentEnterpriseHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout1, @NonNull AppCompatImageView exerciseLogoImg,
      @NonNull AppCompatImageView imgSecondLicense,
      @NonNull IncludeExpireViewBinding includeExpireView,
      @NonNull AppCompatImageView ivBannerPlaceHolder, @NonNull AppCompatImageView ivNotice,
      @NonNull ConstraintLayout layoutAopa, @NonNull ConstraintLayout layoutCoach,
      @NonNull LinearLayout layoutDateConfig, @NonNull BaseEmptyView2Binding layoutEmptyLicense,
      @NonNull ConstraintLayout layoutFirstLicense, @NonNull ConstraintLayout layoutLicense,
      @NonNull ConstraintLayout layoutPackge, @NonNull ConstraintLayout layoutRecommedCourse,
      @NonNull ConstraintLayout layoutSecondLicense, @NonNull ConstraintLayout layoutThirdLicense,
      @NonNull View line1, @NonNull TextView noticeContentTv, @NonNull TextView privateCourseTv,
      @NonNull RecyclerView privateRecycler, @NonNull RecyclerView recyclerViewCoach,
      @NonNull RecyclerView recyclerViewPackage, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull LinearLayout schoolLinear, @NonNull AppCompatImageView schoolLogoImg,
      @NonNull TextView schoolNameTv, @NonNull NestedScrollView scrollView,
      @NonNull View statusView, @NonNull View statusView2, @NonNull TextView titleCoach,
      @NonNull TextView titleLicenseRecommend, @NonNull LinearLayout titleLinear,
      @NonNull LinearLayout titleLinear2, @NonNull TextView titleTenantPackage,
      @NonNull TextView tvCountDownDay, @NonNull TextView tvFirstLicenseButton,
      @NonNull TextView tvFirstLicenseDesc, @NonNull TextView tvFirstLicenseTitle,
      @NonNull AppCompatTextView tvMoreRecommendCoach,
      @NonNull AppCompatTextView tvMoreRecommendCourse,
      @NonNull AppCompatTextView tvMoreRecommendLicense,
      @NonNull AppCompatTextView tvMoreRecommendPackage, @NonNull TextView tvSecondLicenseButton,
      @NonNull TextView tvSecondLicenseDesc, @NonNull TextView tvSecondLicenseTitle,
      @NonNull TextView tvThirdLicenseButton, @NonNull TextView tvThirdLicenseTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.constraintLayout = constraintLayout;
    this.constraintLayout1 = constraintLayout1;
    this.exerciseLogoImg = exerciseLogoImg;
    this.imgSecondLicense = imgSecondLicense;
    this.includeExpireView = includeExpireView;
    this.ivBannerPlaceHolder = ivBannerPlaceHolder;
    this.ivNotice = ivNotice;
    this.layoutAopa = layoutAopa;
    this.layoutCoach = layoutCoach;
    this.layoutDateConfig = layoutDateConfig;
    this.layoutEmptyLicense = layoutEmptyLicense;
    this.layoutFirstLicense = layoutFirstLicense;
    this.layoutLicense = layoutLicense;
    this.layoutPackge = layoutPackge;
    this.layoutRecommedCourse = layoutRecommedCourse;
    this.layoutSecondLicense = layoutSecondLicense;
    this.layoutThirdLicense = layoutThirdLicense;
    this.line1 = line1;
    this.noticeContentTv = noticeContentTv;
    this.privateCourseTv = privateCourseTv;
    this.privateRecycler = privateRecycler;
    this.recyclerViewCoach = recyclerViewCoach;
    this.recyclerViewPackage = recyclerViewPackage;
    this.refreshLayout = refreshLayout;
    this.schoolLinear = schoolLinear;
    this.schoolLogoImg = schoolLogoImg;
    this.schoolNameTv = schoolNameTv;
    this.scrollView = scrollView;
    this.statusView = statusView;
    this.statusView2 = statusView2;
    this.titleCoach = titleCoach;
    this.titleLicenseRecommend = titleLicenseRecommend;
    this.titleLinear = titleLinear;
    this.titleLinear2 = titleLinear2;
    this.titleTenantPackage = titleTenantPackage;
    this.tvCountDownDay = tvCountDownDay;
    this.tvFirstLicenseButton = tvFirstLicenseButton;
    this.tvFirstLicenseDesc = tvFirstLicenseDesc;
    this.tvFirstLicenseTitle = tvFirstLicenseTitle;
    this.tvMoreRecommendCoach = tvMoreRecommendCoach;
    this.tvMoreRecommendCourse = tvMoreRecommendCourse;
    this.tvMoreRecommendLicense = tvMoreRecommendLicense;
    this.tvMoreRecommendPackage = tvMoreRecommendPackage;
    this.tvSecondLicenseButton = tvSecondLicenseButton;
    this.tvSecondLicenseDesc = tvSecondLicenseDesc;
    this.tvSecondLicenseTitle = tvSecondLicenseTitle;
    this.tvThirdLicenseButton = tvThirdLicenseButton;
    this.tvThirdLicenseTitle = tvThirdLicenseTitle;
  }

  /**
   * Returns the same root view bind was given, the top of the tree every field lives under. The
   * return type is narrowed from View to ConstraintLayout through a covariant override of the
   * ViewBinding method.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a parent
   * and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentEnterpriseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build layout parameters for the root from the
   * layout's own attributes, even though attachment is deferred. parent must be non-null whenever
   * attachToParent is true, since addView is then called on it directly.
   */
  @NonNull
  public static FragmentEnterpriseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when the caller asks to attach, so inflate returns the layout root
    // itself. With true it would return parent, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_enterprise_home, parent, false);
    if (attachToParent) {
      // Attaching after inflation adds the view to parent just as the inflater would, while root
      // keeps pointing at the layout's own top view.
      parent.addView(root);
    }
    // When attachToParent is true, root is already inside parent by the time bind runs, so an
    // exception thrown from bind leaves the view added there.
    return bind(root);
  }

  /**
   * rootView must be the top of a fragment_enterprise_home tree. Lookups search below rootView in
   * a fixed order, and rootView itself is then cast to ConstraintLayout.
   */
  @NonNull
  public static FragmentEnterpriseHomeBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out with its id kept for the error below.
    int id;
    // The labelled block lets every failed lookup jump to the shared error code with one break.
    // Success leaves through the return at the end of the block, so the code after the block runs
    // only on a miss.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. Its result is cast to the declared type through generic inference, so a view of an
      // unrelated class under this id throws ClassCastException here instead of breaking out.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.exercise_logo_img;
      AppCompatImageView exerciseLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (exerciseLogoImg == null) {
        break missingId;
      }

      id = R.id.imgSecondLicense;
      AppCompatImageView imgSecondLicense = ViewBindings.findChildViewById(rootView, id);
      if (imgSecondLicense == null) {
        break missingId;
      }

      id = R.id.includeExpireView;
      // Looked up as a plain View because the field stores a binding, not the view. The null check
      // must come first so that the nested bind is never handed a null root.
      View includeExpireView = ViewBindings.findChildViewById(rootView, id);
      if (includeExpireView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the later lookups run. If
      // a later id is missing, this binding is dropped when the exception is thrown.
      IncludeExpireViewBinding binding_includeExpireView = IncludeExpireViewBinding.bind(includeExpireView);

      id = R.id.ivBannerPlaceHolder;
      AppCompatImageView ivBannerPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ivNotice;
      AppCompatImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.layout_aopa;
      ConstraintLayout layoutAopa = ViewBindings.findChildViewById(rootView, id);
      if (layoutAopa == null) {
        break missingId;
      }

      id = R.id.layoutCoach;
      ConstraintLayout layoutCoach = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoach == null) {
        break missingId;
      }

      id = R.id.layoutDateConfig;
      LinearLayout layoutDateConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateConfig == null) {
        break missingId;
      }

      id = R.id.layoutEmptyLicense;
      View layoutEmptyLicense = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyLicense == null) {
        break missingId;
      }
      // Same pattern as includeExpireView: layoutEmptyLicense above is the included root, and only
      // the wrapped binding reaches the constructor.
      BaseEmptyView2Binding binding_layoutEmptyLicense = BaseEmptyView2Binding.bind(layoutEmptyLicense);

      id = R.id.layoutFirstLicense;
      ConstraintLayout layoutFirstLicense = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstLicense == null) {
        break missingId;
      }

      id = R.id.layoutLicense;
      ConstraintLayout layoutLicense = ViewBindings.findChildViewById(rootView, id);
      if (layoutLicense == null) {
        break missingId;
      }

      id = R.id.layoutPackge;
      ConstraintLayout layoutPackge = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackge == null) {
        break missingId;
      }

      id = R.id.layoutRecommedCourse;
      ConstraintLayout layoutRecommedCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommedCourse == null) {
        break missingId;
      }

      id = R.id.layoutSecondLicense;
      ConstraintLayout layoutSecondLicense = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondLicense == null) {
        break missingId;
      }

      id = R.id.layoutThirdLicense;
      ConstraintLayout layoutThirdLicense = ViewBindings.findChildViewById(rootView, id);
      if (layoutThirdLicense == null) {
        break missingId;
      }

      // line1 and the other lookups typed as plain View accept a view of any class under their id,
      // so only their presence is checked, not their type.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.notice_content_tv;
      TextView noticeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeContentTv == null) {
        break missingId;
      }

      id = R.id.private_course_tv;
      TextView privateCourseTv = ViewBindings.findChildViewById(rootView, id);
      if (privateCourseTv == null) {
        break missingId;
      }

      id = R.id.private_recycler;
      RecyclerView privateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (privateRecycler == null) {
        break missingId;
      }

      id = R.id.recyclerViewCoach;
      RecyclerView recyclerViewCoach = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCoach == null) {
        break missingId;
      }

      id = R.id.recyclerViewPackage;
      RecyclerView recyclerViewPackage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPackage == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.school_linear;
      LinearLayout schoolLinear = ViewBindings.findChildViewById(rootView, id);
      if (schoolLinear == null) {
        break missingId;
      }

      id = R.id.school_logo_img;
      AppCompatImageView schoolLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (schoolLogoImg == null) {
        break missingId;
      }

      id = R.id.school_name_tv;
      TextView schoolNameTv = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.titleCoach;
      TextView titleCoach = ViewBindings.findChildViewById(rootView, id);
      if (titleCoach == null) {
        break missingId;
      }

      id = R.id.titleLicenseRecommend;
      TextView titleLicenseRecommend = ViewBindings.findChildViewById(rootView, id);
      if (titleLicenseRecommend == null) {
        break missingId;
      }

      id = R.id.title_linear;
      LinearLayout titleLinear = ViewBindings.findChildViewById(rootView, id);
      if (titleLinear == null) {
        break missingId;
      }

      id = R.id.title_linear2;
      LinearLayout titleLinear2 = ViewBindings.findChildViewById(rootView, id);
      if (titleLinear2 == null) {
        break missingId;
      }

      id = R.id.titleTenantPackage;
      TextView titleTenantPackage = ViewBindings.findChildViewById(rootView, id);
      if (titleTenantPackage == null) {
        break missingId;
      }

      id = R.id.tvCountDownDay;
      TextView tvCountDownDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownDay == null) {
        break missingId;
      }

      id = R.id.tvFirstLicenseButton;
      TextView tvFirstLicenseButton = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLicenseButton == null) {
        break missingId;
      }

      id = R.id.tvFirstLicenseDesc;
      TextView tvFirstLicenseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLicenseDesc == null) {
        break missingId;
      }

      id = R.id.tvFirstLicenseTitle;
      TextView tvFirstLicenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLicenseTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_recommend_coach;
      AppCompatTextView tvMoreRecommendCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRecommendCoach == null) {
        break missingId;
      }

      id = R.id.tv_more_recommend_course;
      AppCompatTextView tvMoreRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRecommendCourse == null) {
        break missingId;
      }

      id = R.id.tv_more_recommend_license;
      AppCompatTextView tvMoreRecommendLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRecommendLicense == null) {
        break missingId;
      }

      id = R.id.tv_more_recommend_package;
      AppCompatTextView tvMoreRecommendPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRecommendPackage == null) {
        break missingId;
      }

      id = R.id.tvSecondLicenseButton;
      TextView tvSecondLicenseButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLicenseButton == null) {
        break missingId;
      }

      id = R.id.tvSecondLicenseDesc;
      TextView tvSecondLicenseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLicenseDesc == null) {
        break missingId;
      }

      id = R.id.tvSecondLicenseTitle;
      TextView tvSecondLicenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLicenseTitle == null) {
        break missingId;
      }

      id = R.id.tvThirdLicenseButton;
      TextView tvThirdLicenseButton = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdLicenseButton == null) {
        break missingId;
      }

      // The last check. When several ids are missing at once, only the first in this sequence is
      // reported. For example, with both line1 and tvThirdLicenseTitle absent, the line1 check
      // breaks out first, id holds R.id.line1, and this lookup never runs.
      id = R.id.tvThirdLicenseTitle;
      TextView tvThirdLicenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdLicenseTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast of rootView to ConstraintLayout
      // happens here, after all searches, so a root of another class is detected only once all ids
      // are present. Arguments follow the constructor's parameter order exactly, with the nested
      // bindings in the places of includeExpireView and layoutEmptyLicense.
      return new FragmentEnterpriseHomeBinding((ConstraintLayout) rootView, banner, constraintLayout,
          constraintLayout1, exerciseLogoImg, imgSecondLicense, binding_includeExpireView,
          ivBannerPlaceHolder, ivNotice, layoutAopa, layoutCoach, layoutDateConfig,
          binding_layoutEmptyLicense, layoutFirstLicense, layoutLicense, layoutPackge,
          layoutRecommedCourse, layoutSecondLicense, layoutThirdLicense, line1, noticeContentTv,
          privateCourseTv, privateRecycler, recyclerViewCoach, recyclerViewPackage, refreshLayout,
          schoolLinear, schoolLogoImg, schoolNameTv, scrollView, statusView, statusView2,
          titleCoach, titleLicenseRecommend, titleLinear, titleLinear2, titleTenantPackage,
          tvCountDownDay, tvFirstLicenseButton, tvFirstLicenseDesc, tvFirstLicenseTitle,
          tvMoreRecommendCoach, tvMoreRecommendCourse, tvMoreRecommendLicense, tvMoreRecommendPackage,
          tvSecondLicenseButton, tvSecondLicenseDesc, tvSecondLicenseTitle, tvThirdLicenseButton,
          tvThirdLicenseTitle);
    }
    // id still holds the value set just before the failing lookup, so the message names that view.
    // getResourceName turns it into the package:type/entry form, for example ending in id/banner
    // when the first lookup misses.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than returning null, which keeps the @NonNull contract of
    // bind, inflate and every field: a caller never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
