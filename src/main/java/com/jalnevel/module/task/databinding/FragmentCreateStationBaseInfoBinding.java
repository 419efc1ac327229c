/*
 * Wraps the views of the fragment_create_station_base_info layout so callers reach each one
 * through a typed final field instead of repeated id lookups. The constructor is private, so an
 * instance comes only from inflate, which inflates the layout and hands the root to bind, or from
 * calling bind directly on a root inflated elsewhere. bind looks up every required child by id and
 * passes the found views to the constructor; if any view is absent it throws instead of returning
 * a partly filled object. Once built, the object holds nothing else and does no further lookups.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.AutoNewLineLayout;
import com.jalnevel.module.task.R;

/**
 * Binding class for the fragment_create_station_base_info layout.
 */
public final class FragmentCreateStationBaseInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind sets it and main to the same object, since both come from
   * casting the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Linear layout for selecting the grade.
   */
  @NonNull
  public final LinearLayout chooseGradeLinear;

  /**
   * TextView for the "Choose Grade" title.
   */
  @NonNull
  public final AppCompatTextView chooseGradeTitleTv;

  /**
   * TextView for selecting the grade.
   */
  @NonNull
  public final TextView chooseGradeTv;

  /**
   * LinearLayout for selecting the end time.
   */
  @NonNull
  public final LinearLayout endTimeLinear;

  /**
   * TextView for the end time.
   */
  @NonNull
  public final TextView endTimeTv;

  /**
   * EditText for entering the exam name.
   */
  @NonNull
  public final AppCompatEditText examNameEt;

  /**
   * TextView for the "Exam Time" title.
   */
  @NonNull
  public final AppCompatTextView examTimeTitleTv;

  /**
   * EditText for entering instructions.
   */
  @NonNull
  public final AppCompatEditText instructEt;

  /**
   * TextView for the instruction number.
   */
  @NonNull
  public final TextView instructNumTv;

  /**
   * TextView for the "Instructions" title.
   */
  @NonNull
  public final AppCompatTextView instructTitleTv;

  /**
   * AutoNewLineLayout for labels or tags.
   */
  @NonNull
  public final AutoNewLineLayout labelGroupLayout;

  /**
   * A line/divider in the layout.
   */
  @NonNull
  public final View line1;

  /**
   * The main layout, which is the root view.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * TextView for navigating to the next step.
   */
  @NonNull
  public final TextView nextTv;

  /**
   * TextView for the "Organization Name" title.
   */
  @NonNull
  public final AppCompatTextView orgNameTitleTv;

  /**
   * ConstraintLayout for other related information.
   */
  @NonNull
  public final ConstraintLayout otherInfoLayout;

  /**
   * LinearLayout for selecting the start time.
   */
  @NonNull
  public final LinearLayout startTimeLinear;

  /**
   * TextView for the start time.
   */
  @NonNull
  public final TextView startTimeTv;

  /**
   * LinearLayout for time-related information.
   */
  @NonNull
  public final LinearLayout timeLinear;

  /**
   * Private, so bind is the only path that builds an instance, which means every field has been
   * checked for null before any caller sees it. Parameters follow the alphabetical order bind uses
   * for its lookups, with rootView first.
   */
  private FragmentCreateStationBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseGradeLinear, @NonNull AppCompatTextView chooseGradeTitleTv,
      @NonNull TextView chooseGradeTv, @NonNull LinearLayout endTimeLinear,
      @NonNull TextView endTimeTv, @NonNull AppCompatEditText examNameEt,
      @NonNull AppCompatTextView examTimeTitleTv, @NonNull AppCompatEditText instructEt,
      @NonNull TextView instructNumTv, @NonNull AppCompatTextView instructTitleTv,
      @NonNull AutoNewLineLayout labelGroupLayout, @NonNull View line1,
      @NonNull LinearLayout main, @NonNull TextView nextTv,
      @NonNull AppCompatTextView orgNameTitleTv, @NonNull ConstraintLayout otherInfoLayout,
      @NonNull LinearLayout startTimeLinear, @NonNull TextView startTimeTv,
      @NonNull LinearLayout timeLinear) {
    this.rootView = rootView;
    this.chooseGradeLinear = chooseGradeLinear;
    this.chooseGradeTitleTv = chooseGradeTitleTv;
    this.chooseGradeTv = chooseGradeTv;
    this.endTimeLinear = endTimeLinear;
    this.endTimeTv = endTimeTv;
    this.examNameEt = examNameEt;
    this.examTimeTitleTv = examTimeTitleTv;
    this.instructEt = instructEt;
    this.instructNumTv = instructNumTv;
    this.instructTitleTv = instructTitleTv;
    this.labelGroupLayout = labelGroupLayout;
    this.line1 = line1;
    this.main = main;
    this.nextTv = nextTv;
    this.orgNameTitleTv = orgNameTitleTv;
    this.otherInfoLayout = otherInfoLayout;
    this.startTimeLinear = startTimeLinear;
    this.startTimeTv = startTimeTv;
    this.timeLinear = timeLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
    // type without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentCreateStationBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the root element have no parent to build
    // layout params from, so whoever adds the root later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateStationBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always gives false for attachToRoot: the inflater can still build the
    // root's layout params from the parent's type, while attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_create_station_base_info, parent, false);
    // When attachToParent is true, the root becomes the parent's last child before binding; parent
    // must then be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so with attachToParent true a missing view is reported
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout. The root must be a LinearLayout, since it is cast
   * twice below, and it must contain every id looked up here.
   */
  @NonNull
  public static FragmentCreateStationBaseInfoBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that cannot be found.
    int id;
    // Lookups run in alphabetical order of the field names, so when several views are absent only
    // the first in that order is reported. For example, if chooseGradeTv and endTimeTv are both
    // missing, the block breaks at chooseGradeTv and only that name appears in the message.
    missingId: {
      id = R.id.chooseGradeLinear;
      // findChildViewById returns null when no view under the root has this id. A view that has
      // the id but is of another class fails on this assignment with a ClassCastException, not
      // with the missing-view message.
      LinearLayout chooseGradeLinear = ViewBindings.findChildViewById(rootView, id);
      if (chooseGradeLinear == null) {
        break missingId;
      }

      id = R.id.chooseGradeTitleTv;
      AppCompatTextView chooseGradeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseGradeTitleTv == null) {
        break missingId;
      }

      id = R.id.chooseGradeTv;
      TextView chooseGradeTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseGradeTv == null) {
        break missingId;
      }

      id = R.id.endTimeLinear;
      LinearLayout endTimeLinear = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLinear == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.examNameEt;
      AppCompatEditText examNameEt = ViewBindings.findChildViewById(rootView, id);
      if (examNameEt == null) {
        break missingId;
      }

      id = R.id.examTimeTitleTv;
      AppCompatTextView examTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (examTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.instructEt;
      AppCompatEditText instructEt = ViewBindings.findChildViewById(rootView, id);
      if (instructEt == null) {
        break missingId;
      }

      id = R.id.instructNumTv;
      TextView instructNumTv = ViewBindings.findChildViewById(rootView, id);
      if (instructNumTv == null) {
        break missingId;
      }

      id = R.id.instructTitleTv;
      AppCompatTextView instructTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (instructTitleTv == null) {
        break missingId;
      }

      id = R.id.labelGroupLayout;
      AutoNewLineLayout labelGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelGroupLayout == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself, so it is cast rather than searched
      // for. A root that is not a LinearLayout throws a ClassCastException here, after the first
      // twelve lookups have succeeded.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.nextTv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.orgNameTitleTv;
      AppCompatTextView orgNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orgNameTitleTv == null) {
        break missingId;
      }

      id = R.id.otherInfoLayout;
      ConstraintLayout otherInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoLayout == null) {
        break missingId;
      }

      id = R.id.startTimeLinear;
      LinearLayout startTimeLinear = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLinear == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.timeLinear;
      LinearLayout timeLinear = ViewBindings.findChildViewById(rootView, id);
      if (timeLinear == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view. The root is passed twice, once as
      // rootView and once as main.
      return new FragmentCreateStationBaseInfoBinding((LinearLayout) rootView, chooseGradeLinear,
          chooseGradeTitleTv, chooseGradeTv, endTimeLinear, endTimeTv, examNameEt, examTimeTitleTv,
          instructEt, instructNumTv, instructTitleTv, labelGroupLayout, line1, main, nextTv,
          orgNameTitleTv, otherInfoLayout, startTimeLinear, startTimeTv, timeLinear);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, in the form
    // package:id/chooseGradeTv, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a layout that drops or renames one of
    // these ids fails here the first time it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
