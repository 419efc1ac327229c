/*
 * Binds the fragment_main_guide layout to typed references, so callers can reach each named child
 * view without doing their own lookups. A caller either calls inflate, which builds the view tree
 * and hands its root to bind, or calls bind directly on a tree it already holds. bind looks up
 * twenty-seven child views by ID in a fixed order. Only when all of them are present does it pass
 * them, with the ConstraintLayout root, to the private constructor. The resulting object holds
 * only final references and no other state, so it stays tied to the one tree it was built from.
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

/**
 * Meets the ViewBinding contract by returning from getRoot the root it was constructed with. The
 * class is final and its only constructor is private, so every instance comes from bind.
 */
public final class FragmentMainGuideBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the return type to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatImageView backSchoolImg;

  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout bottomLinear;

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
   * Declared as CustomRangeSeekBar, so bind succeeds only when the view under R.id.rangeSeekBar is
   * that class or a subclass. A different widget under the same ID fails with a ClassCastException
   * on assignment instead of being reported as missing.
   */
  @NonNull
  public final CustomRangeSeekBar rangeSeekBar;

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

  private FragmentMainGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImg, @NonNull AppCompatImageView backSchoolImg,
      @NonNull View bgView, @NonNull LinearLayout bottomLinear,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull LinearLayout bottomSchoolLinear,
      @NonNull RecyclerView educationalRecycler, @NonNull TextView educationalTitleTv,
      @NonNull RecyclerView experienceRecycler, @NonNull TextView experienceTitleTv,
      @NonNull ConstraintLayout filterLayout, @NonNull ConstraintLayout filterSchoolLayout,
      @NonNull FrameLayout frameLayout, @NonNull RelativeLayout hireLayout,
      @NonNull RecyclerView labelRecycler, @NonNull TextView labelTitleTv, @NonNull View line,
      @NonNull CustomRangeSeekBar rangeSeekBar, @NonNull AppCompatTextView salaryDesTv,
      @NonNull TextView salaryTitleTv, @NonNull View schoollLine, @NonNull TextView titleSchoolTv,
      @NonNull TextView titleTv, @NonNull TextView tvComfirm, @NonNull TextView tvReset,
      @NonNull TextView tvSchoolComfirm, @NonNull TextView tvSchoolReset) {
    // These are plain assignments with no copying. The fields point at the live views in the
    // inflated tree, so changes made through them appear on screen.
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
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received as rootView, already cast to ConstraintLayout.
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's XML layout parameters are not resolved against any
   * container, and nothing is attached. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentMainGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   * When attachToParent is false, parent may be null and serves only to build the root's layout
   * parameters.
   */
  @NonNull
  public static FragmentMainGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout parameters that suit parent
    // without attaching. Attaching is done explicitly below, so the value inflated here is always
    // the layout's own root and never parent itself.
    View root = inflater.inflate(R.layout.fragment_main_guide, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. bind searches only beneath root, so this order does
      // not change which views are found.
      parent.addView(root);
    }
    // If the layout lacks one of the expected IDs, bind throws. When attachToParent was true, the
    // root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains every ID checked below. Otherwise a
   * ClassCastException or a NullPointerException is thrown and no binding is returned.
   */
  @NonNull
  public static FragmentMainGuideBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its ID is reported.
    int id;
    // The labelled block replaces nested ifs. Each step stores its ID in id before searching, so a
    // break leaves id naming exactly the first view that was not found. Because the checks run in
    // the written order, only the earlier of two missing views is reported.
    missingId: {
      id = R.id.backImg;
      // The lookup's result type is inferred from the local variable, so the cast to
      // AppCompatImageView happens here on assignment.
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.backSchoolImg;
      AppCompatImageView backSchoolImg = ViewBindings.findChildViewById(rootView, id);
      if (backSchoolImg == null) {
        break missingId;
      }

      id = R.id.bgView;
      // Declared only as View, so any widget under this ID passes; the check is for presence
      // alone.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottomLinear;
      LinearLayout bottomLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.bottomSchoolLinear;
      LinearLayout bottomSchoolLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomSchoolLinear == null) {
        break missingId;
      }

      id = R.id.educationalRecycler;
      RecyclerView educationalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (educationalRecycler == null) {
        break missingId;
      }

      id = R.id.educationalTitleTv;
      TextView educationalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (educationalTitleTv == null) {
        break missingId;
      }

      id = R.id.experienceRecycler;
      RecyclerView experienceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (experienceRecycler == null) {
        break missingId;
      }

      id = R.id.experienceTitleTv;
      TextView experienceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (experienceTitleTv == null) {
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

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.hireLayout;
      RelativeLayout hireLayout = ViewBindings.findChildViewById(rootView, id);
      if (hireLayout == null) {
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar;
      // A view of a non-matching class under this ID throws here rather than breaking out of the
      // block.
      CustomRangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.salaryDesTv;
      AppCompatTextView salaryDesTv = ViewBindings.findChildViewById(rootView, id);
      if (salaryDesTv == null) {
        break missingId;
      }

      id = R.id.salaryTitleTv;
      TextView salaryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (salaryTitleTv == null) {
        break missingId;
      }

      id = R.id.schoollLine;
      View schoollLine = ViewBindings.findChildViewById(rootView, id);
      if (schoollLine == null) {
        break missingId;
      }

      id = R.id.titleSchoolTv;
      TextView titleSchoolTv = ViewBindings.findChildViewById(rootView, id);
      if (titleSchoolTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvComfirm;
      TextView tvComfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvComfirm == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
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

      // Reached only when all twenty-seven lookups succeeded. The root's type has not been checked
      // before this point, so a root that is not a ConstraintLayout fails at this cast even though
      // every child was found.
      return new FragmentMainGuideBinding((ConstraintLayout) rootView, backImg, backSchoolImg,
          bgView, bottomLinear, bottomNavigationView, bottomSchoolLinear, educationalRecycler,
          educationalTitleTv, experienceRecycler, experienceTitleTv, filterLayout,
          filterSchoolLayout, frameLayout, hireLayout, labelRecycler, labelTitleTv, line,
          rangeSeekBar, salaryDesTv, salaryTitleTv, schoollLine, titleSchoolTv, titleTv, tvComfirm,
          tvReset, tvSchoolComfirm, tvSchoolReset);
    }
    // getResourceName returns the qualified package:type/entry form. For example, if backImg and
    // backSchoolImg are found but bgView is not, the third check breaks, id holds R.id.bgView, and
    // the message ends with id/bgView after its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result. A caller that must tolerate
    // a layout variant without one of these views has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
