/*
 * Turns the activity_exam_member_list layout into a typed holder whose public final fields
 * reference views found in it. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up each required id under the root in a fixed order and builds the instance only when every
 * lookup succeeds. The first absent id ends the lookup and is reported in a NullPointerException.
 * Once built, the instance only holds references and does no further work.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.task.R;

/**
 * Instances come only from bind because the constructor is private, so every field refers to a
 * view that bind actually found.
 */
public final class ActivityExamMemberListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout classLinear;

  @NonNull
  public final AppCompatTextView classNameTv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatTextView detailsTv;

  @NonNull
  public final AppCompatTextView examInfoTv;

  @NonNull
  public final AppCompatTextView goExamTv;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Typed as plain View, unlike imgBack, so callers get only View methods through this field
   * without casting.
   */
  @NonNull
  public final View imgBack2;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final AppCompatTextView makeUpExamTimeTv;

  @NonNull
  public final TextView makeUpExamTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final View statusView;

  @NonNull
  public final View statusView2;

  @NonNull
  public final View statusView3;

  @NonNull
  public final AppCompatTextView subjectTv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView topBgImg;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Plain field assignment with no checks; the non-null guarantee comes from bind, which refuses
   * to call this while any view is missing.
   */
  private ActivityExamMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout classLinear,
      @NonNull AppCompatTextView classNameTv, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatTextView detailsTv,
      @NonNull AppCompatTextView examInfoTv, @NonNull AppCompatTextView goExamTv,
      @NonNull AppCompatImageView imgBack, @NonNull View imgBack2, @NonNull LinearLayout linear,
      @NonNull AppCompatTextView makeUpExamTimeTv, @NonNull TextView makeUpExamTv,
      @NonNull TextView nameTv, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull TextView stateTv, @NonNull View statusView, @NonNull View statusView2,
      @NonNull View statusView3, @NonNull AppCompatTextView subjectTv, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView timeTv, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView topBgImg, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.classLinear = classLinear;
    this.classNameTv = classNameTv;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.detailsTv = detailsTv;
    this.examInfoTv = examInfoTv;
    this.goExamTv = goExamTv;
    this.imgBack = imgBack;
    this.imgBack2 = imgBack2;
    this.linear = linear;
    this.makeUpExamTimeTv = makeUpExamTimeTv;
    this.makeUpExamTv = makeUpExamTv;
    this.nameTv = nameTv;
    this.refreshLayout = refreshLayout;
    this.stateTv = stateTv;
    this.statusView = statusView;
    this.statusView2 = statusView2;
    this.statusView3 = statusView3;
    this.subjectTv = subjectTv;
    this.tabLayout = tabLayout;
    this.timeTv = timeTv;
    this.toolbar = toolbar;
    this.topBgImg = topBgImg;
    this.viewPager2 = viewPager2;
  }

  /**
   * Returns the layout's root, the same object that was passed into bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityExamMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then hands the root to bind for all view lookups.
   */
  @NonNull
  public static ActivityExamMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // while leaving the root detached, so the attach step stays under this method's control.
    View root = inflater.inflate(R.layout.activity_exam_member_list, parent, false);
    // The root is added only after inflation completes, and bind runs on it whether or not it was
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id in turn and stops at the first one missing.
   */
  @NonNull
  public static ActivityExamMemberListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that could not be found, which the error message needs.
    int id;
    // Any break missingId jumps past the return to the throw below; the block cannot simply fall
    // off its end because it finishes with a return.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type on assignment, so a view of another class under this id raises ClassCastException
      // here rather than a missing-id error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Lookups run in field order; for example, if appBarLayout resolves but class_linear does
      // not, id is left at R.id.class_linear and the exception names that resource.
      id = R.id.class_linear;
      LinearLayout classLinear = ViewBindings.findChildViewById(rootView, id);
      if (classLinear == null) {
        break missingId;
      }

      id = R.id.class_name_tv;
      AppCompatTextView classNameTv = ViewBindings.findChildViewById(rootView, id);
      if (classNameTv == null) {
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

      id = R.id.details_tv;
      AppCompatTextView detailsTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTv == null) {
        break missingId;
      }

      id = R.id.exam_info_tv;
      AppCompatTextView examInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (examInfoTv == null) {
        break missingId;
      }

      id = R.id.go_exam_tv;
      AppCompatTextView goExamTv = ViewBindings.findChildViewById(rootView, id);
      if (goExamTv == null) {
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

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.make_up_exam_time_tv;
      AppCompatTextView makeUpExamTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (makeUpExamTimeTv == null) {
        break missingId;
      }

      id = R.id.make_up_exam_tv;
      TextView makeUpExamTv = ViewBindings.findChildViewById(rootView, id);
      if (makeUpExamTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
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

      id = R.id.subject_tv;
      AppCompatTextView subjectTv = ViewBindings.findChildViewById(rootView, id);
      if (subjectTv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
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

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityExamMemberListBinding((ConstraintLayout) rootView, appBarLayout,
          classLinear, classNameTv, collapsingToolbar, coordinatorLayout, detailsTv, examInfoTv,
          goExamTv, imgBack, imgBack2, linear, makeUpExamTimeTv, makeUpExamTv, nameTv, refreshLayout,
          stateTv, statusView, statusView2, statusView3, subjectTv, tabLayout, timeTv, toolbar,
          topBgImg, viewPager2);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers can never receive a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
