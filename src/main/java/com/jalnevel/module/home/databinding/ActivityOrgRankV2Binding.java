/*
 * Wires the views of the activity_org_rank_v2 layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload creates the view tree and hands its root to bind. bind
 * looks up each of the twenty-four required views by id, in a fixed order under the root, and only
 * when all are found passes them with the root to the private constructor. The first lookup that
 * returns null stops the sequence and bind throws with that id's resource name, so a returned
 * binding never has a null field. Instances hold only final references and expose the root through
 * getRoot.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.home.R;
import com.jalnevel.module.lib_base.view.IconEditText;

public final class ActivityOrgRankV2Binding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind sets it by casting the view it was given, so
   * it is the same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final AppCompatImageView backSchoolImg;

  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout bottomSchoolLinear;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final ConstraintLayout filterSchoolLayout;

  @NonNull
  public final AppCompatTextView filterTv;

  @NonNull
  public final RelativeLayout hireLayout;

  @NonNull
  public final RelativeLayout imgBack;

  @NonNull
  public final AppCompatImageView ivLocate;

  @NonNull
  public final RecyclerView labelRecycler;

  @NonNull
  public final TextView labelTitleTv;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView nearTv;

  @NonNull
  public final TextView newTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final View schoollLine;

  @NonNull
  public final IconEditText search;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView titleSchoolTv;

  @NonNull
  public final AppCompatTextView tvLocationName;

  @NonNull
  public final TextView tvSchoolComfirm;

  @NonNull
  public final TextView tvSchoolReset;

  private ActivityOrgRankV2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView allTv,
      @NonNull AppCompatImageView backSchoolImg, @NonNull View bgView,
      @NonNull LinearLayout bottomSchoolLinear, @NonNull ConstraintLayout filterLayout,
      @NonNull ConstraintLayout filterSchoolLayout, @NonNull AppCompatTextView filterTv,
      @NonNull RelativeLayout hireLayout, @NonNull RelativeLayout imgBack,
      @NonNull AppCompatImageView ivLocate, @NonNull RecyclerView labelRecycler,
      @NonNull TextView labelTitleTv, @NonNull LinearLayout layoutSearch, @NonNull TextView nearTv,
      @NonNull TextView newTv, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull View schoollLine,
      @NonNull IconEditText search, @NonNull View statusView, @NonNull TextView titleSchoolTv,
      @NonNull AppCompatTextView tvLocationName, @NonNull TextView tvSchoolComfirm,
      @NonNull TextView tvSchoolReset) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.backSchoolImg = backSchoolImg;
    this.bgView = bgView;
    this.bottomSchoolLinear = bottomSchoolLinear;
    this.filterLayout = filterLayout;
    this.filterSchoolLayout = filterSchoolLayout;
    this.filterTv = filterTv;
    this.hireLayout = hireLayout;
    this.imgBack = imgBack;
    this.ivLocate = ivLocate;
    this.labelRecycler = labelRecycler;
    this.labelTitleTv = labelTitleTv;
    this.layoutSearch = layoutSearch;
    this.nearTv = nearTv;
    this.newTv = newTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.schoollLine = schoollLine;
    this.search = search;
    this.statusView = statusView;
    this.titleSchoolTv = titleSchoolTv;
    this.tvLocationName = tvLocationName;
    this.tvSchoolComfirm = tvSchoolComfirm;
    this.tvSchoolReset = tvSchoolReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout reference that bind received, not a copy or a fresh
    // inflation.
    return rootView;
  }

  @NonNull
  public static ActivityOrgRankV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgRankV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, because inflate would
    // otherwise return the parent instead of the layout root and bind would look ids up from the
    // wrong view; parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_org_rank_v2, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrgRankV2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each failed check breaks out of this block; the block ends in a return, so the code after it
    // runs only for a missing view.
    missingId: {
      id = R.id.allTv;
      // Lookups run in the constructor's argument order and the first null wins: with allTv found
      // but backSchoolImg missing, id is R.id.backSchoolImg at the break and no later view is
      // searched.
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.backSchoolImg;
      AppCompatImageView backSchoolImg = ViewBindings.findChildViewById(rootView, id);
      if (backSchoolImg == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottomSchoolLinear;
      LinearLayout bottomSchoolLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomSchoolLinear == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filterSchoolLayout;
      ConstraintLayout filterSchoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterSchoolLayout == null) {
        break missingId;
      }

      id = R.id.filterTv;
      AppCompatTextView filterTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTv == null) {
        break missingId;
      }

      id = R.id.hireLayout;
      RelativeLayout hireLayout = ViewBindings.findChildViewById(rootView, id);
      if (hireLayout == null) {
        break missingId;
      }

      // The layout id is img_back while the field is imgBack, so an error for this view reports
      // img_back.
      id = R.id.img_back;
      RelativeLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivLocate;
      AppCompatImageView ivLocate = ViewBindings.findChildViewById(rootView, id);
      if (ivLocate == null) {
        break missingId;
      }

      id = R.id.labelRecycler;
      RecyclerView labelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (labelRecycler == null) {
        break missingId;
      }

      id = R.id.labelTitleTv;
      TextView labelTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.schoollLine;
      View schoollLine = ViewBindings.findChildViewById(rootView, id);
      if (schoollLine == null) {
        break missingId;
      }

      id = R.id.search;
      IconEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.titleSchoolTv;
      TextView titleSchoolTv = ViewBindings.findChildViewById(rootView, id);
      if (titleSchoolTv == null) {
        break missingId;
      }

      id = R.id.tvLocationName;
      AppCompatTextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tvSchoolComfirm;
      TextView tvSchoolComfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolComfirm == null) {
        break missingId;
      }

      id = R.id.tvSchoolReset;
      TextView tvSchoolReset = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolReset == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException after all lookups have passed.
      return new ActivityOrgRankV2Binding((ConstraintLayout) rootView, allTv, backSchoolImg, bgView,
          bottomSchoolLinear, filterLayout, filterSchoolLayout, filterTv, hireLayout, imgBack,
          ivLocate, labelRecycler, labelTitleTv, layoutSearch, nearTv, newTv, recyclerView,
          refreshLayout, schoollLine, search, statusView, titleSchoolTv, tvLocationName,
          tvSchoolComfirm, tvSchoolReset);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of showing a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, so a layout missing a required
    // view fails when bind is called, not at first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
