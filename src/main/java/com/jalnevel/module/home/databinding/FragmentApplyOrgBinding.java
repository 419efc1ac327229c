/*
 * Connects the views of the fragment_apply_org layout to typed fields, so callers need no id
 * lookups of their own. An inflate call builds the view tree from that layout and passes its root
 * to bind. bind fetches each required child by id in a fixed order. It then either hands all of
 * them to the private constructor or throws, naming the first id it could not find. The
 * constructor is private, so an instance comes only from inflate or bind, and it holds final
 * references to the tree as it stood when bind ran.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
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
 * Exposes one public final field per bound child and keeps the root private behind getRoot. Every
 * field is set once in the constructor, and none can be null, because bind throws before
 * construction if any lookup fails.
 */
public final class FragmentApplyOrgBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to ConstraintLayout only after all
   * children are found, so a root of another type fails with a ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView bgSchool;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatTextView filterTv;

  /**
   * Not a plain view but a binding of the included layout, so its inner views are reached through
   * this object's own fields.
   */
  @NonNull
  public final IncludeExpireViewBinding includeExpireView;

  @NonNull
  public final AppCompatImageView ivLocate;

  @NonNull
  public final ConstraintLayout layoutCoachRanking;

  @NonNull
  public final AppCompatImageView layoutFindOrg;

  @NonNull
  public final ConstraintLayout layoutJoinOrg;

  @NonNull
  public final ConstraintLayout layoutSchoolNear;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView nearTv;

  @NonNull
  public final TextView newTv;

  @NonNull
  public final RecyclerView privateRecycler;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout schoolLinear;

  @NonNull
  public final AppCompatEditText searchEt;

  @NonNull
  public final LinearLayout searchLinear;

  @NonNull
  public final View statusView;

  @NonNull
  public final View statusView2;

  @NonNull
  public final LinearLayout titleLinear;

  @NonNull
  public final LinearLayout titleLinear2;

  @NonNull
  public final AppCompatTextView tvLocationName;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. Arguments arrive in the same order as the fields are declared.
   */
  private FragmentApplyOrgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allTv,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView bgSchool,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatTextView filterTv,
      @NonNull IncludeExpireViewBinding includeExpireView, @NonNull AppCompatImageView ivLocate,
      @NonNull ConstraintLayout layoutCoachRanking, @NonNull AppCompatImageView layoutFindOrg,
      @NonNull ConstraintLayout layoutJoinOrg, @NonNull ConstraintLayout layoutSchoolNear,
      @NonNull LinearLayout layoutTop, @NonNull View lineDivider,
      @NonNull LinearLayout linearLayout1, @NonNull TextView nearTv, @NonNull TextView newTv,
      @NonNull RecyclerView privateRecycler, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull LinearLayout schoolLinear, @NonNull AppCompatEditText searchEt,
      @NonNull LinearLayout searchLinear, @NonNull View statusView, @NonNull View statusView2,
      @NonNull LinearLayout titleLinear, @NonNull LinearLayout titleLinear2,
      @NonNull AppCompatTextView tvLocationName) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.appBarLayout = appBarLayout;
    this.bgSchool = bgSchool;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.filterTv = filterTv;
    this.includeExpireView = includeExpireView;
    this.ivLocate = ivLocate;
    this.layoutCoachRanking = layoutCoachRanking;
    this.layoutFindOrg = layoutFindOrg;
    this.layoutJoinOrg = layoutJoinOrg;
    this.layoutSchoolNear = layoutSchoolNear;
    this.layoutTop = layoutTop;
    this.lineDivider = lineDivider;
    this.linearLayout1 = linearLayout1;
    this.nearTv = nearTv;
    this.newTv = newTv;
    this.privateRecycler = privateRecycler;
    this.refreshLayout = refreshLayout;
    this.schoolLinear = schoolLinear;
    this.searchEt = searchEt;
    this.searchLinear = searchLinear;
    this.statusView = statusView;
    this.statusView2 = statusView2;
    this.titleLinear = titleLinear;
    this.titleLinear2 = titleLinear2;
    this.tvLocationName = tvLocationName;
  }

  /**
   * Satisfies ViewBinding with the narrowed ConstraintLayout type, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. Adding it to a container is left to the caller.
   */
  @NonNull
  public static FragmentApplyOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used to add the view. When
   * false, parent may be null and serves only during inflation.
   */
  @NonNull
  public static FragmentApplyOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always saying false lets the inflater build layout params that
    // match the parent's type from the root's layout attributes. It also returns the inflated root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_apply_org, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws, the inflated root is already a
      // child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required child in a fixed order and builds the binding only when all are present.
   * A missing one ends the search at once and becomes a NullPointerException carrying that view's
   * resource name. Example: with both ivLocate and tvLocationName absent, the message names only
   * ivLocate, because it is checked first.
   */
  @NonNull
  public static FragmentApplyOrgBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.allTv;
      // The generic lookup's result is cast to the assignment's type, so a view of another class
      // under this id fails with a ClassCastException, not the missing-view error.
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bg_school;
      AppCompatImageView bgSchool = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.filterTv;
      AppCompatTextView filterTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTv == null) {
        break missingId;
      }

      id = R.id.includeExpireView;
      // Fetched as a plain View because it is the root of an included layout; it is then wrapped
      // by that layout's own binding class.
      View includeExpireView = ViewBindings.findChildViewById(rootView, id);
      if (includeExpireView == null) {
        break missingId;
      }
      // If this wrapping throws, the lookups after it never run and this method's own missing-id
      // message is not produced.
      IncludeExpireViewBinding binding_includeExpireView = IncludeExpireViewBinding.bind(includeExpireView);

      id = R.id.ivLocate;
      AppCompatImageView ivLocate = ViewBindings.findChildViewById(rootView, id);
      if (ivLocate == null) {
        break missingId;
      }

      id = R.id.layoutCoachRanking;
      ConstraintLayout layoutCoachRanking = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoachRanking == null) {
        break missingId;
      }

      id = R.id.layoutFindOrg;
      AppCompatImageView layoutFindOrg = ViewBindings.findChildViewById(rootView, id);
      if (layoutFindOrg == null) {
        break missingId;
      }

      id = R.id.layoutJoinOrg;
      ConstraintLayout layoutJoinOrg = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinOrg == null) {
        break missingId;
      }

      id = R.id.layoutSchoolNear;
      ConstraintLayout layoutSchoolNear = ViewBindings.findChildViewById(rootView, id);
      if (layoutSchoolNear == null) {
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

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.nearTv;
      TextView nearTv = ViewBindings.findChildViewById(rootView, id);
      if (nearTv == null) {
        break missingId;
      }

      id = R.id.newTv;
      TextView newTv = ViewBindings.findChildViewById(rootView, id);
      if (newTv == null) {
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
      AppCompatEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_linear;
      LinearLayout searchLinear = ViewBindings.findChildViewById(rootView, id);
      if (searchLinear == null) {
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

      id = R.id.tvLocationName;
      AppCompatTextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast here, after all child checks,
      // so a wrongly typed root is noticed only once its children are confirmed.
      return new FragmentApplyOrgBinding((ConstraintLayout) rootView, allTv, appBarLayout, bgSchool,
          collapsingToolbar, coordinatorLayout, filterTv, binding_includeExpireView, ivLocate,
          layoutCoachRanking, layoutFindOrg, layoutJoinOrg, layoutSchoolNear, layoutTop,
          lineDivider, linearLayout1, nearTv, newTv, privateRecycler, refreshLayout, schoolLinear,
          searchEt, searchLinear, statusView, statusView2, titleLinear, titleLinear2, tvLocationName);
    }
    // Turns the numeric id into its full resource name, of the form package:id/name, so the error
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends the method on any missing view, so a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
