/*
 * Binds the fragment_public_home layout: a ConstraintLayout root whose 43 descendant views, among
 * them a Banner, a MySmartRefreshLayout, a NestedScrollView and four RecyclerViews, are exposed as
 * final public fields. inflate builds the view tree and hands it to bind. bind looks up each view
 * by id in the alphabetical order of the field names, and the first absent id aborts the whole
 * binding with a NullPointerException that names it. Only when all 43 are found does bind call the
 * private constructor, so callers can use any field without a null check.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.home.R;
import com.youth.banner.Banner;

/**
 * The field list, the constructor parameters, the lookups in bind and the constructor call all
 * follow the same order. A layout change that adds, drops or renames an id has to be carried into
 * all four places.
 */
public final class FragmentPublicHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aopTv;

  /**
   * appRecycler, privateRecycler, publicRecycler and recyclerPackage are the four RecyclerViews.
   * bind only finds them; nothing here sets an adapter or a layout manager, so the caller must do
   * that before any items can show.
   */
  @NonNull
  public final RecyclerView appRecycler;

  /**
   * Banner comes from the com.youth.banner library, so the view under id banner must be of that
   * class or a subclass. A view of another class throws ClassCastException in bind rather than the
   * missing-view exception.
   */
  @NonNull
  public final Banner banner;

  /**
   * botLine, line1, statusView and statusView2 are typed as plain View, so any widget class under
   * their ids passes the lookup; for these four only presence is checked.
   */
  @NonNull
  public final View botLine;

  @NonNull
  public final RelativeLayout cardQueryRela;

  @NonNull
  public final AppCompatTextView cardQueryTv;

  /**
   * chapterExerciseTv, errorCollectTv, mockExaminationTv and randomTestTv are typed
   * AppCompatButton, not TextView, so the layout views under their ids must be AppCompatButton or
   * a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatButton chapterExerciseTv;

  @NonNull
  public final TextView civilAviationTv;

  /**
   * constraintLayout and constraintLayout1 are looked up by id like the other children; the root
   * ConstraintLayout is held separately in rootView and comes from the cast in bind, not from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final AppCompatButton errorCollectTv;

  @NonNull
  public final AppCompatImageView exerciseLogoImg;

  @NonNull
  public final TextView industryApplicationTv;

  @NonNull
  public final AppCompatImageView ivBannerPlaceHolder;

  @NonNull
  public final AppCompatImageView ivFreePractice;

  @NonNull
  public final ConstraintLayout layoutAopa;

  @NonNull
  public final LinearLayout layoutDateConfig;

  @NonNull
  public final ConstraintLayout layoutQuickLink;

  @NonNull
  public final ConstraintLayout layoutRecommendCourse;

  @NonNull
  public final ConstraintLayout layoutRecommendPackage;

  @NonNull
  public final View line1;

  @NonNull
  public final AppCompatButton mockExaminationTv;

  @NonNull
  public final TextView noticeContentTv;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final TextView privateCourseTv;

  @NonNull
  public final RecyclerView privateRecycler;

  @NonNull
  public final TextView publicCourseTv;

  @NonNull
  public final RecyclerView publicRecycler;

  @NonNull
  public final TextView questionBankTv;

  @NonNull
  public final AppCompatButton randomTestTv;

  @NonNull
  public final RecyclerView recyclerPackage;

  /**
   * MySmartRefreshLayout is declared in the common module's view package; the view under
   * refreshLayout must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View statusView;

  @NonNull
  public final View statusView2;

  @NonNull
  public final LinearLayout titleLinear;

  @NonNull
  public final LinearLayout titleLinear2;

  @NonNull
  public final TextView tvCountDownDay;

  @NonNull
  public final AppCompatTextView tvMorePublicCourse;

  @NonNull
  public final AppCompatTextView tvMoreRecommendCourse;

  @NonNull
  public final AppCompatTextView tvMoreRecommendPackage;

  @NonNull
  public final TextView tvRecommendPackage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind after all 43 lookups succeed. Arguments are positional, so
   * swapping two of the same type, such as noticeContentTv and noticeTv, would still compile but
   * leave each field holding the other's view.
   */
  private FragmentPublicHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aopTv,
      @NonNull RecyclerView appRecycler, @NonNull Banner banner, @NonNull View botLine,
      @NonNull RelativeLayout cardQueryRela, @NonNull AppCompatTextView cardQueryTv,
      @NonNull AppCompatButton chapterExerciseTv, @NonNull TextView civilAviationTv,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout1,
      @NonNull AppCompatButton errorCollectTv, @NonNull AppCompatImageView exerciseLogoImg,
      @NonNull TextView industryApplicationTv, @NonNull AppCompatImageView ivBannerPlaceHolder,
      @NonNull AppCompatImageView ivFreePractice, @NonNull ConstraintLayout layoutAopa,
      @NonNull LinearLayout layoutDateConfig, @NonNull ConstraintLayout layoutQuickLink,
      @NonNull ConstraintLayout layoutRecommendCourse,
      @NonNull ConstraintLayout layoutRecommendPackage, @NonNull View line1,
      @NonNull AppCompatButton mockExaminationTv, @NonNull TextView noticeContentTv,
      @NonNull TextView noticeTv, @NonNull TextView privateCourseTv,
      @NonNull RecyclerView privateRecycler, @NonNull TextView publicCourseTv,
      @NonNull RecyclerView publicRecycler, @NonNull TextView questionBankTv,
      @NonNull AppCompatButton randomTestTv, @NonNull RecyclerView recyclerPackage,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull View statusView, @NonNull View statusView2, @NonNull LinearLayout titleLinear,
      @NonNull LinearLayout titleLinear2, @NonNull TextView tvCountDownDay,
      @NonNull AppCompatTextView tvMorePublicCourse, @NonNull AppCompatTextView tvMoreRecommendCourse,
      @NonNull AppCompatTextView tvMoreRecommendPackage, @NonNull TextView tvRecommendPackage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.aopTv = aopTv;
    this.appRecycler = appRecycler;
    this.banner = banner;
    this.botLine = botLine;
    this.cardQueryRela = cardQueryRela;
    this.cardQueryTv = cardQueryTv;
    this.chapterExerciseTv = chapterExerciseTv;
    this.civilAviationTv = civilAviationTv;
    this.constraintLayout = constraintLayout;
    this.constraintLayout1 = constraintLayout1;
    this.errorCollectTv = errorCollectTv;
    this.exerciseLogoImg = exerciseLogoImg;
    this.industryApplicationTv = industryApplicationTv;
    this.ivBannerPlaceHolder = ivBannerPlaceHolder;
    this.ivFreePractice = ivFreePractice;
    this.layoutAopa = layoutAopa;
    this.layoutDateConfig = layoutDateConfig;
    this.layoutQuickLink = layoutQuickLink;
    this.layoutRecommendCourse = layoutRecommendCourse;
    this.layoutRecommendPackage = layoutRecommendPackage;
    this.line1 = line1;
    this.mockExaminationTv = mockExaminationTv;
    this.noticeContentTv = noticeContentTv;
    this.noticeTv = noticeTv;
    this.privateCourseTv = privateCourseTv;
    this.privateRecycler = privateRecycler;
    this.publicCourseTv = publicCourseTv;
    this.publicRecycler = publicRecycler;
    this.questionBankTv = questionBankTv;
    this.randomTestTv = randomTestTv;
    this.recyclerPackage = recyclerPackage;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.statusView = statusView;
    this.statusView2 = statusView2;
    this.titleLinear = titleLinear;
    this.titleLinear2 = titleLinear2;
    this.tvCountDownDay = tvCountDownDay;
    this.tvMorePublicCourse = tvMorePublicCourse;
    this.tvMoreRecommendCourse = tvMoreRecommendCourse;
    this.tvMoreRecommendPackage = tvMoreRecommendPackage;
    this.tvRecommendPackage = tvRecommendPackage;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root cast in bind; all 43 public fields are descendants of this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, and nothing is
    // attached, so the caller has to place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root, which bind needs.
    // Passing parent still lets the inflater build layout params for the root; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_public_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a lookup fails with attachToParent true, the root has
    // already been added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentPublicHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in the alphabetical order of the field names. With both banner and tv_title
      // absent, the walk stops at banner, the third check, and the message names banner only;
      // tv_title is never examined.
      id = R.id.aop_tv;
      TextView aopTv = ViewBindings.findChildViewById(rootView, id);
      if (aopTv == null) {
        break missingId;
      }

      // Ids mix snake_case such as app_recycler with camelCase such as ivBannerPlaceHolder, and
      // each field name is the camelCase form of its id. Renaming an id in the layout breaks the
      // matching R.id reference here.
      id = R.id.app_recycler;
      RecyclerView appRecycler = ViewBindings.findChildViewById(rootView, id);
      if (appRecycler == null) {
        break missingId;
      }

      id = R.id.banner;
      // The assignment casts the found view to Banner. A view of another class under this id
      // throws ClassCastException here, not the missing-view exception, and the checks after it
      // never run.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bot_line;
      View botLine = ViewBindings.findChildViewById(rootView, id);
      if (botLine == null) {
        break missingId;
      }

      id = R.id.card_query_rela;
      RelativeLayout cardQueryRela = ViewBindings.findChildViewById(rootView, id);
      if (cardQueryRela == null) {
        break missingId;
      }

      id = R.id.card_query_tv;
      AppCompatTextView cardQueryTv = ViewBindings.findChildViewById(rootView, id);
      if (cardQueryTv == null) {
        break missingId;
      }

      id = R.id.chapter_exercise_tv;
      AppCompatButton chapterExerciseTv = ViewBindings.findChildViewById(rootView, id);
      if (chapterExerciseTv == null) {
        break missingId;
      }

      id = R.id.civil_aviation_tv;
      TextView civilAviationTv = ViewBindings.findChildViewById(rootView, id);
      if (civilAviationTv == null) {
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

      id = R.id.error_collect_tv;
      AppCompatButton errorCollectTv = ViewBindings.findChildViewById(rootView, id);
      if (errorCollectTv == null) {
        break missingId;
      }

      id = R.id.exercise_logo_img;
      AppCompatImageView exerciseLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (exerciseLogoImg == null) {
        break missingId;
      }

      id = R.id.industry_application_tv;
      TextView industryApplicationTv = ViewBindings.findChildViewById(rootView, id);
      if (industryApplicationTv == null) {
        break missingId;
      }

      id = R.id.ivBannerPlaceHolder;
      AppCompatImageView ivBannerPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ivFreePractice;
      AppCompatImageView ivFreePractice = ViewBindings.findChildViewById(rootView, id);
      if (ivFreePractice == null) {
        break missingId;
      }

      id = R.id.layout_aopa;
      ConstraintLayout layoutAopa = ViewBindings.findChildViewById(rootView, id);
      if (layoutAopa == null) {
        break missingId;
      }

      id = R.id.layoutDateConfig;
      LinearLayout layoutDateConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateConfig == null) {
        break missingId;
      }

      id = R.id.layoutQuickLink;
      ConstraintLayout layoutQuickLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickLink == null) {
        break missingId;
      }

      id = R.id.layoutRecommendCourse;
      ConstraintLayout layoutRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendCourse == null) {
        break missingId;
      }

      id = R.id.layoutRecommendPackage;
      ConstraintLayout layoutRecommendPackage = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendPackage == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.mock_examination_tv;
      AppCompatButton mockExaminationTv = ViewBindings.findChildViewById(rootView, id);
      if (mockExaminationTv == null) {
        break missingId;
      }

      id = R.id.notice_content_tv;
      TextView noticeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeContentTv == null) {
        break missingId;
      }

      id = R.id.notice_tv;
      TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTv == null) {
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

      id = R.id.public_course_tv;
      TextView publicCourseTv = ViewBindings.findChildViewById(rootView, id);
      if (publicCourseTv == null) {
        break missingId;
      }

      id = R.id.public_recycler;
      RecyclerView publicRecycler = ViewBindings.findChildViewById(rootView, id);
      if (publicRecycler == null) {
        break missingId;
      }

      id = R.id.question_bank_tv;
      TextView questionBankTv = ViewBindings.findChildViewById(rootView, id);
      if (questionBankTv == null) {
        break missingId;
      }

      id = R.id.random_test_tv;
      AppCompatButton randomTestTv = ViewBindings.findChildViewById(rootView, id);
      if (randomTestTv == null) {
        break missingId;
      }

      id = R.id.recyclerPackage;
      RecyclerView recyclerPackage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPackage == null) {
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

      id = R.id.tvCountDownDay;
      TextView tvCountDownDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownDay == null) {
        break missingId;
      }

      id = R.id.tv_more_public_course;
      AppCompatTextView tvMorePublicCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePublicCourse == null) {
        break missingId;
      }

      id = R.id.tv_more_recommend_course;
      AppCompatTextView tvMoreRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRecommendCourse == null) {
        break missingId;
      }

      id = R.id.tv_more_recommend_package;
      AppCompatTextView tvMoreRecommendPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRecommendPackage == null) {
        break missingId;
      }

      id = R.id.tvRecommendPackage;
      TextView tvRecommendPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendPackage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass, so a layout whose root
      // is another class fails here with ClassCastException. Arguments follow the constructor's
      // parameter order exactly.
      return new FragmentPublicHomeBinding((ConstraintLayout) rootView, aopTv, appRecycler, banner,
          botLine, cardQueryRela, cardQueryTv, chapterExerciseTv, civilAviationTv, constraintLayout,
          constraintLayout1, errorCollectTv, exerciseLogoImg, industryApplicationTv,
          ivBannerPlaceHolder, ivFreePractice, layoutAopa, layoutDateConfig, layoutQuickLink,
          layoutRecommendCourse, layoutRecommendPackage, line1, mockExaminationTv, noticeContentTv,
          noticeTv, privateCourseTv, privateRecycler, publicCourseTv, publicRecycler,
          questionBankTv, randomTestTv, recyclerPackage, refreshLayout, scrollView, statusView,
          statusView2, titleLinear, titleLinear2, tvCountDownDay, tvMorePublicCourse,
          tvMoreRecommendCourse, tvMoreRecommendPackage, tvRecommendPackage, tvTitle);
    }
    // Reached only through break, with id holding the first missing view's id. getResourceName
    // gives a name of the form package:id/entry, for example ending in id/banner, and that name is
    // appended to the message. The thrown type is NullPointerException, so a caller that wants to
    // handle missing views must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
