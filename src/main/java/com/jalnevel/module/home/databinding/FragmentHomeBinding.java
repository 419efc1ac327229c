/*
 * Holds direct references to the views of the fragment_home layout so callers can reach them
 * without their own id lookups. A caller gets an instance in one of two ways: either inflate
 * overload builds the layout and passes its root to bind, or bind is called alone on a view tree
 * that already exists. bind looks up every required child by id in a fixed order. It either builds
 * the binding or throws at the first child that is absent, so an instance never holds a null view.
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
 * Instances never change after construction, since every view field is final. The binding holds
 * strong references to each view, so anything that keeps the binding after the view hierarchy is
 * discarded also keeps those views in memory.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, exposed only through getRoot. bind casts it to
   * ConstraintLayout, so the layout's root element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aopTv;

  @NonNull
  public final RecyclerView appRecycler;

  @NonNull
  public final Banner banner;

  @NonNull
  public final View botLine;

  @NonNull
  public final RelativeLayout cardQueryRela;

  @NonNull
  public final AppCompatTextView cardQueryTv;

  @NonNull
  public final AppCompatButton chapterExerciseTv;

  @NonNull
  public final TextView civilAviationTv;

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
  public final ConstraintLayout layoutAopa;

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

  /**
   * Project's own refresh container type. The lookup under R.id.refreshLayout must find a view of
   * this exact class, or the assignment in bind throws ClassCastException.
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
  public final AppCompatTextView tvMorePublicCourse;

  @NonNull
  public final AppCompatTextView tvMoreRecommendCourse;

  @NonNull
  public final TextView tvTitle;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aopTv,
      @NonNull RecyclerView appRecycler, @NonNull Banner banner, @NonNull View botLine,
      @NonNull RelativeLayout cardQueryRela, @NonNull AppCompatTextView cardQueryTv,
      @NonNull AppCompatButton chapterExerciseTv, @NonNull TextView civilAviationTv,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout1,
      @NonNull AppCompatButton errorCollectTv, @NonNull AppCompatImageView exerciseLogoImg,
      @NonNull TextView industryApplicationTv, @NonNull ConstraintLayout layoutAopa,
      @NonNull View line1, @NonNull AppCompatButton mockExaminationTv,
      @NonNull TextView noticeContentTv, @NonNull TextView noticeTv,
      @NonNull TextView privateCourseTv, @NonNull RecyclerView privateRecycler,
      @NonNull TextView publicCourseTv, @NonNull RecyclerView publicRecycler,
      @NonNull TextView questionBankTv, @NonNull AppCompatButton randomTestTv,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull View statusView, @NonNull View statusView2, @NonNull LinearLayout titleLinear,
      @NonNull LinearLayout titleLinear2, @NonNull AppCompatTextView tvMorePublicCourse,
      @NonNull AppCompatTextView tvMoreRecommendCourse, @NonNull TextView tvTitle) {
    // The constructor does no null checks of its own because bind has already rejected every
    // missing view before calling it.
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
    this.layoutAopa = layoutAopa;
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
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.statusView = statusView;
    this.statusView2 = statusView2;
    this.titleLinear = titleLinear;
    this.titleLinear2 = titleLinear2;
    this.tvMorePublicCourse = tvMorePublicCourse;
    this.tvMoreRecommendCourse = tvMoreRecommendCourse;
    this.tvTitle = tvTitle;
  }

  /**
   * Satisfies ViewBinding by returning the root passed to bind; it is the same object whether the
   * binding came from inflate or from bind directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_* attributes are not turned into
   * LayoutParams and nothing is attached. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // rather than the new layout root, and bind would then search and cast the wrong view. Passing
    // parent still lets it shape the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child id in turn and stops at the first one that is absent. For example, if
   * aop_tv and app_recycler are found but banner is not, id holds R.id.banner when the block
   * exits, and the message ends with that id's resource name in package:type/entry form. Each
   * local is assigned from a generic lookup, so a view of the wrong class under a correct id
   * throws ClassCastException instead of the missing-view error. Can be used on an already
   * inflated tree as long as its root is a ConstraintLayout.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id left in "id" for the error message.
    int id;
    // Finishing this block normally means returning the binding. Every break skips that return and
    // falls through to the throw below, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in this order, which decides which id is reported when several views are
      // absent.
      id = R.id.aop_tv;
      TextView aopTv = ViewBindings.findChildViewById(rootView, id);
      if (aopTv == null) {
        break missingId;
      }

      id = R.id.app_recycler;
      RecyclerView appRecycler = ViewBindings.findChildViewById(rootView, id);
      if (appRecycler == null) {
        break missingId;
      }

      id = R.id.banner;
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

      id = R.id.layout_aopa;
      ConstraintLayout layoutAopa = ViewBindings.findChildViewById(rootView, id);
      if (layoutAopa == null) {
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

      // Last lookup in the chain. Adding a view means adding a lookup here, a constructor
      // parameter, a field, and an argument at the matching position in the constructor call
      // below.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, aopTv, appRecycler, banner,
          botLine, cardQueryRela, cardQueryTv, chapterExerciseTv, civilAviationTv, constraintLayout,
          constraintLayout1, errorCollectTv, exerciseLogoImg, industryApplicationTv, layoutAopa,
          line1, mockExaminationTv, noticeContentTv, noticeTv, privateCourseTv, privateRecycler,
          publicCourseTv, publicRecycler, questionBankTv, randomTestTv, refreshLayout, scrollView,
          statusView, statusView2, titleLinear, titleLinear2, tvMorePublicCourse,
          tvMoreRecommendCourse, tvTitle);
    }
    // getResourceName turns the numeric id back into its resource name so the message is readable;
    // it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException reports the absent view at bind time, before any caller could touch a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
