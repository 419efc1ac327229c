/*
 * Binds the fragment_main_enterprise layout, whose RelativeLayout root must contain twenty-seven
 * required child views, into typed final fields. Both inflate overloads inflate the layout and
 * pass the root to bind, the only path to the private constructor. bind looks each ID up in a
 * fixed order and stops at the first one not found, throwing with that ID's resource name, so a
 * returned binding always has every field set. getRoot returns the RelativeLayout root.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalnevel.module.common.view.CustomRangeSeekBar;
import com.jalnevel.module.home.R;

public final class FragmentMainEnterpriseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once by the constructor from values bind has already
   * null-checked, so none is ever null; binding a different view tree means calling bind again.
   */
  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatImageView backSchoolImg;

  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout bottomLinear;

  /**
   * If the view under this ID, or any other, is of a different class than the field, bind fails
   * with ClassCastException at that lookup instead of the missing-ID exception.
   */
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final LinearLayout bottomSchoolLinear;

  @NonNull
  public final RecyclerView educationalRecycler;

  @NonNull
  public final TextView educationalTitleTv;

  @NonNull
  public final RecyclerView experienceRecycler;

  @NonNull
  public final TextView experienceTitleTv;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final ConstraintLayout filterSchoolLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout hireLayout;

  @NonNull
  public final RecyclerView labelRecycler;

  @NonNull
  public final TextView labelTitleTv;

  @NonNull
  public final View line;

  /**
   * bind only requires this CustomRangeSeekBar to exist under R.id.rangeSeekBar; it does not
   * configure it.
   */
  @NonNull
  public final CustomRangeSeekBar rangeSeekBar;

  /**
   * The only field typed as AppCompatTextView; the other text fields are plain TextView.
   */
  @NonNull
  public final AppCompatTextView salaryDesTv;

  @NonNull
  public final TextView salaryTitleTv;

  @NonNull
  public final View schoollLine;

  @NonNull
  public final TextView titleSchoolTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvComfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSchoolComfirm;

  @NonNull
  public final TextView tvSchoolReset;

  /**
   * Private so that instances come only from bind; the argument order here must match the order
   * used in bind's return statement.
   */
  private FragmentMainEnterpriseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backImg, @NonNull AppCompatImageView backSchoolImg,
      @NonNull View bgView, @NonNull LinearLayout bottomLinear,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull LinearLayout bottomSchoolLinear, @NonNull RecyclerView educationalRecycler,
      @NonNull TextView educationalTitleTv, @NonNull RecyclerView experienceRecycler,
      @NonNull TextView experienceTitleTv, @NonNull ConstraintLayout filterLayout,
      @NonNull ConstraintLayout filterSchoolLayout, @NonNull FrameLayout frameLayout,
      @NonNull RelativeLayout hireLayout, @NonNull RecyclerView labelRecycler,
      @NonNull TextView labelTitleTv, @NonNull View line, @NonNull CustomRangeSeekBar rangeSeekBar,
      @NonNull AppCompatTextView salaryDesTv, @NonNull TextView salaryTitleTv,
      @NonNull View schoollLine, @NonNull TextView titleSchoolTv, @NonNull TextView titleTv,
      @NonNull TextView tvComfirm, @NonNull TextView tvReset, @NonNull TextView tvSchoolComfirm,
      @NonNull TextView tvSchoolReset) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.backSchoolImg = backSchoolImg;
    this.bgView = bgView;
    this.bottomLinear = bottomLinear;
    this.bottomNavigationView = bottomNavigationView;
    this.bottomSchoolLinear = bottomSchoolLinear;
    this.educationalRecycler = educationalRecycler;
    this.educationalTitleTv = educationalTitleTv;
    this.experienceRecycler = experienceRecycler;
    this.experienceTitleTv = experienceTitleTv;
    this.filterLayout = filterLayout;
    this.filterSchoolLayout = filterSchoolLayout;
    this.frameLayout = frameLayout;
    this.hireLayout = hireLayout;
    this.labelRecycler = labelRecycler;
    this.labelTitleTv = labelTitleTv;
    this.line = line;
    this.rangeSeekBar = rangeSeekBar;
    this.salaryDesTv = salaryDesTv;
    this.salaryTitleTv = salaryTitleTv;
    this.schoollLine = schoollLine;
    this.titleSchoolTv = titleSchoolTv;
    this.titleTv = titleTv;
    this.tvComfirm = tvComfirm;
    this.tvReset = tvReset;
    this.tvSchoolComfirm = tvSchoolComfirm;
    this.tvSchoolReset = tvSchoolReset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root receives no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate from attaching; attaching happens once, via addView, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_enterprise, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainEnterpriseBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it can still read the last ID tried.
    int id;
    // Each lookup writes its ID to id before searching, and a null result breaks out of the block
    // past the return. Lookups run in the order written, so when several views are missing only
    // the earliest is reported; e.g. with both backImg and tvReset absent, the loop stops at the
    // first step and the message names backImg.
    missingId: {
      id = R.id.backImg;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null)
      {
        break missingId;
      }

      id = R.id.backSchoolImg;
      AppCompatImageView backSchoolImg = ViewBindings.findChildViewById(rootView, id);
      if (backSchoolImg == null)
      {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null)
      {
        break missingId;
      }

      id = R.id.bottomLinear;
      LinearLayout bottomLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinear == null)
      {
        break missingId;
      }

      // The Material bottom navigation view is checked like any other child; a layout without it
      // cannot be bound at all.
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null)
      {
        break missingId;
      }

      id = R.id.bottomSchoolLinear;
      LinearLayout bottomSchoolLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomSchoolLinear == null)
      {
        break missingId;
      }

      id = R.id.educationalRecycler;
      RecyclerView educationalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (educationalRecycler == null)
      {
        break missingId;
      }

      id = R.id.educationalTitleTv;
      TextView educationalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (educationalTitleTv == null)
      {
        break missingId;
      }

      id = R.id.experienceRecycler;
      RecyclerView experienceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (experienceRecycler == null)
      {
        break missingId;
      }

      id = R.id.experienceTitleTv;
      TextView experienceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (experienceTitleTv == null)
      {
        break missingId;
      }

      id = R.id.filterLayout;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null)
      {
        break missingId;
      }

      id = R.id.filterSchoolLayout;
      ConstraintLayout filterSchoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterSchoolLayout == null)
      {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null)
      {
        break missingId;
      }

      id = R.id.hireLayout;
      RelativeLayout hireLayout = ViewBindings.findChildViewById(rootView, id);
      if (hireLayout == null)
      {
        break missingId;
      }

      id = R.id.labelRecycler;
      RecyclerView labelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (labelRecycler == null)
      {
        break missingId;
      }

      id = R.id.labelTitleTv;
      TextView labelTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTitleTv == null)
      {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null)
      {
        break missingId;
      }

      // Reached only after the seventeen earlier lookups succeeded; a missing range seek bar
      // therefore yields the rangeSeekBar resource name.
      id = R.id.rangeSeekBar;
      CustomRangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null)
      {
        break missingId;
      }

      id = R.id.salaryDesTv;
      AppCompatTextView salaryDesTv = ViewBindings.findChildViewById(rootView, id);
      if (salaryDesTv == null)
      {
        break missingId;
      }

      id = R.id.salaryTitleTv;
      TextView salaryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (salaryTitleTv == null)
      {
        break missingId;
      }

      id = R.id.schoollLine;
      View schoollLine = ViewBindings.findChildViewById(rootView, id);
      if (schoollLine == null)
      {
        break missingId;
      }

      id = R.id.titleSchoolTv;
      TextView titleSchoolTv = ViewBindings.findChildViewById(rootView, id);
      if (titleSchoolTv == null)
      {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null)
      {
        break missingId;
      }

      id = R.id.tvComfirm;
      TextView tvComfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvComfirm == null)
      {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null)
      {
        break missingId;
      }

      id = R.id.tvSchoolComfirm;
      TextView tvSchoolComfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolComfirm == null)
      {
        break missingId;
      }

      id = R.id.tvSchoolReset;
      TextView tvSchoolReset = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolReset == null)
      {
        break missingId;
      }

      // All twenty-seven lookups succeeded; the cast requires the layout's root to be a
      // RelativeLayout and fails with ClassCastException otherwise.
      return new FragmentMainEnterpriseBinding((RelativeLayout) rootView, backImg, backSchoolImg,
          bgView, bottomLinear, bottomNavigationView, bottomSchoolLinear, educationalRecycler,
          educationalTitleTv, experienceRecycler, experienceTitleTv, filterLayout,
          filterSchoolLayout, frameLayout, hireLayout, labelRecycler, labelTitleTv, line,
          rangeSeekBar, salaryDesTv, salaryTitleTv, schoollLine, titleSchoolTv, titleTv, tvComfirm,
          tvReset, tvSchoolComfirm, tvSchoolReset);
    }
    // getResourceName converts the int ID left in id into its package:type/entry form, so the
    // NullPointerException message names the layout child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
