/*
 * Holds direct, typed references to the views of the fragment_apply_school layout, so callers need
 * no repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind resolves every required id below that root, wraps the included expire view in its own
 * binding, and passes all results to the private constructor. Fields never change after
 * construction. Any required view that cannot be found makes bind throw instead of returning a
 * partial binding.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.home.R;

/**
 * Each public field keeps pointing at the view found when bind ran, so a newly inflated tree needs
 * its own binding.
 */
public final class FragmentApplySchoolBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is ConstraintLayout because bind casts
   * the supplied root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView bgCoach;

  @NonNull
  public final ImageView bgFindOrg;

  @NonNull
  public final ImageView bgSchool;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Unlike the other fields this is a nested binding rather than a view, so views of the included
   * layout are reached through its fields, and only its root is found by the includeExpireView id.
   */
  @NonNull
  public final IncludeExpireViewBinding includeExpireView;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final ConstraintLayout layoutCoachRanking;

  @NonNull
  public final ConstraintLayout layoutFindOrg;

  @NonNull
  public final ConstraintLayout layoutMap;

  @NonNull
  public final ConstraintLayout layoutSchoolRanking;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Typed as plain View, so only View members are available here without a cast; statusView and
   * statusView2 below are the same.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final LinearLayout mapLayout;

  @NonNull
  public final RecyclerView privateRecycler;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout schoolLinear;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchLinear;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final View statusView;

  @NonNull
  public final View statusView2;

  @NonNull
  public final TextView title11;

  @NonNull
  public final TextView title12;

  @NonNull
  public final LinearLayout titleLinear;

  @NonNull
  public final LinearLayout titleLinear2;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvMapTip;

  @NonNull
  public final AppCompatTextView tvSort;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The arguments are positional and many share a type, so swapping two LinearLayout or
   * TextView arguments at the call site would still compile but wire fields to the wrong views.
   */
  private FragmentApplySchoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView bgCoach, @NonNull ImageView bgFindOrg,
      @NonNull ImageView bgSchool, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull IncludeExpireViewBinding includeExpireView, @NonNull ImageView ivLocate,
      @NonNull LinearLayout labelLayout, @NonNull ConstraintLayout layoutCoachRanking,
      @NonNull ConstraintLayout layoutFindOrg, @NonNull ConstraintLayout layoutMap,
      @NonNull ConstraintLayout layoutSchoolRanking, @NonNull LinearLayout layoutTop,
      @NonNull View lineDivider, @NonNull LinearLayout mapLayout,
      @NonNull RecyclerView privateRecycler, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull LinearLayout schoolLinear, @NonNull EditText searchEt,
      @NonNull LinearLayout searchLinear, @NonNull LinearLayout sortLayout,
      @NonNull View statusView, @NonNull View statusView2, @NonNull TextView title11,
      @NonNull TextView title12, @NonNull LinearLayout titleLinear,
      @NonNull LinearLayout titleLinear2, @NonNull AppCompatTextView tvLabel,
      @NonNull TextView tvLocationName, @NonNull TextView tvMapTip,
      @NonNull AppCompatTextView tvSort) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bgCoach = bgCoach;
    this.bgFindOrg = bgFindOrg;
    this.bgSchool = bgSchool;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.includeExpireView = includeExpireView;
    this.ivLocate = ivLocate;
    this.labelLayout = labelLayout;
    this.layoutCoachRanking = layoutCoachRanking;
    this.layoutFindOrg = layoutFindOrg;
    this.layoutMap = layoutMap;
    this.layoutSchoolRanking = layoutSchoolRanking;
    this.layoutTop = layoutTop;
    this.lineDivider = lineDivider;
    this.mapLayout = mapLayout;
    this.privateRecycler = privateRecycler;
    this.refreshLayout = refreshLayout;
    this.schoolLinear = schoolLinear;
    this.searchEt = searchEt;
    this.searchLinear = searchLinear;
    this.sortLayout = sortLayout;
    this.statusView = statusView;
    this.statusView2 = statusView2;
    this.title11 = title11;
    this.title12 = title12;
    this.titleLinear = titleLinear;
    this.titleLinear2 = titleLinear2;
    this.tvLabel = tvLabel;
    this.tvLocationName = tvLocationName;
    this.tvMapTip = tvMapTip;
    this.tvSort = tvSort;
  }

  /**
   * Returns the same root passed to the constructor on every call; the return type narrows
   * ViewBinding's View to ConstraintLayout so callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout parameters from, so the layout_
   * attributes on the layout's root element give the root no layout parameters here.
   */
  @NonNull
  public static FragmentApplySchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplySchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can turn the root's layout_ attributes into layout
    // parameters. Attachment is left to the step below so that bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_apply_school, parent, false);
    // A null parent with attachToParent true reaches addView on null and throws a
    // NullPointerException, so callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, each searching the descendants of rootView for one id, and
   * the first that returns null ends the search. The cast at the end throws ClassCastException if
   * rootView is not a ConstraintLayout, and each typed lookup likewise throws if the view found
   * has a different class.
   */
  @NonNull
  public static FragmentApplySchoolBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      // Example: if bg_coach and tvSort are both absent, the break happens right after the
      // bg_coach lookup, so id still holds R.id.bg_coach and the error names bg_coach; tvSort is
      // never searched.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bg_coach;
      ImageView bgCoach = ViewBindings.findChildViewById(rootView, id);
      if (bgCoach == null) {
        break missingId;
      }

      id = R.id.bg_find_org;
      ImageView bgFindOrg = ViewBindings.findChildViewById(rootView, id);
      if (bgFindOrg == null) {
        break missingId;
      }

      id = R.id.bg_school;
      ImageView bgSchool = ViewBindings.findChildViewById(rootView, id);
      if (bgSchool == null) {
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

      id = R.id.includeExpireView;
      // Only the root of the included layout is looked up here, as a plain View, and the nested
      // binding does the lookups inside it.
      View includeExpireView = ViewBindings.findChildViewById(rootView, id);
      if (includeExpireView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null; any
      // exception it raises passes straight out of this method.
      IncludeExpireViewBinding binding_includeExpireView = IncludeExpireViewBinding.bind(includeExpireView);

      id = R.id.ivLocate;
      ImageView ivLocate = ViewBindings.findChildViewById(rootView, id);
      if (ivLocate == null) {
        break missingId;
      }

      id = R.id.labelLayout;
      LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.layoutCoachRanking;
      ConstraintLayout layoutCoachRanking = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoachRanking == null) {
        break missingId;
      }

      id = R.id.layoutFindOrg;
      ConstraintLayout layoutFindOrg = ViewBindings.findChildViewById(rootView, id);
      if (layoutFindOrg == null) {
        break missingId;
      }

      id = R.id.layoutMap;
      ConstraintLayout layoutMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutMap == null) {
        break missingId;
      }

      id = R.id.layoutSchoolRanking;
      ConstraintLayout layoutSchoolRanking = ViewBindings.findChildViewById(rootView, id);
      if (layoutSchoolRanking == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.lineDivider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      LinearLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.private_recycler;
      RecyclerView privateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (privateRecycler == null) {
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

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_linear;
      LinearLayout searchLinear = ViewBindings.findChildViewById(rootView, id);
      if (searchLinear == null) {
        break missingId;
      }

      id = R.id.sortLayout;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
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

      id = R.id.title1_1;
      TextView title11 = ViewBindings.findChildViewById(rootView, id);
      if (title11 == null) {
        break missingId;
      }

      id = R.id.title1_2;
      TextView title12 = ViewBindings.findChildViewById(rootView, id);
      if (title12 == null) {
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

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLocationName;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tvMapTip;
      TextView tvMapTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTip == null) {
        break missingId;
      }

      id = R.id.tvSort;
      AppCompatTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; rootView is cast
      // rather than looked up, since it is the tree that was searched.
      return new FragmentApplySchoolBinding((ConstraintLayout) rootView, appBarLayout, bgCoach,
          bgFindOrg, bgSchool, collapsingToolbar, coordinatorLayout, binding_includeExpireView,
          ivLocate, labelLayout, layoutCoachRanking, layoutFindOrg, layoutMap, layoutSchoolRanking,
          layoutTop, lineDivider, mapLayout, privateRecycler, refreshLayout, schoolLinear, searchEt,
          searchLinear, sortLayout, statusView, statusView2, title11, title12, titleLinear,
          titleLinear2, tvLabel, tvLocationName, tvMapTip, tvSort);
    }
    // Reached only through a break, when id holds the id whose lookup just returned null;
    // getResourceName turns that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
