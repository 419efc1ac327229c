/*
 * Wraps the views of the fragment_create_station_set layout in typed final fields so callers need
 * not search for them by id. An instance is built only by inflate, which inflates the layout and
 * delegates to bind, or by bind on a root inflated elsewhere. bind checks each required child in
 * turn and either hands all of them to the private constructor or throws, naming the first view it
 * could not find.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.AutoNewLineLayout;
import com.jalnevel.module.task.R;

/**
 * Binding class for the fragment_create_station_set layout.
 */
public final class FragmentCreateStationSetBinding implements ViewBinding {
  /**
   * Same object as main; both come from the cast of the root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * LinearLayout for selecting a teacher.
   */
  @NonNull
  public final LinearLayout chooseTeacherLinear;

  /**
   * TextView title for selecting a teacher.
   */
  @NonNull
  public final AppCompatTextView chooseTeacherTitleTv;

  /**
   * TextView for selecting a teacher.
   */
  @NonNull
  public final TextView chooseTeacherTv;

  /**
   * TextView title for exam time.
   */
  @NonNull
  public final AppCompatTextView examTimeTitleTv;

  /**
   * TextView for immediate release.
   */
  @NonNull
  public final AppCompatTextView immediatelyReleaseTv;

  /**
   * Layout for grouping labels or tags, allowing for a flexible layout.
   */
  @NonNull
  public final AutoNewLineLayout labelGroupLayout;

  /**
   * TextView for navigating to the previous step.
   */
  @NonNull
  public final TextView lastTv;

  /**
   * The main layout, which is the root view.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * LinearLayout for the release settings.
   */
  @NonNull
  public final LinearLayout releaseLayout;

  /**
   * TextView title for the release section.
   */
  @NonNull
  public final AppCompatTextView releaseTitleTv;

  /**
   * TextView for the release action.
   */
  @NonNull
  public final TextView releaseTv;

  /**
   * TextView for scheduling the release.
   */
  @NonNull
  public final AppCompatTextView scheduledReleaseTv;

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
   * LinearLayout containing the time selection elements.
   */
  @NonNull
  public final LinearLayout timeLinear;

  /**
   * Top layout.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Only bind calls this, after checking that each view exists, so no field can be null. Parameter
   * order matches bind's alphabetical lookup order, with rootView ahead of the rest.
   */
  private FragmentCreateStationSetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseTeacherLinear, @NonNull AppCompatTextView chooseTeacherTitleTv,
      @NonNull TextView chooseTeacherTv, @NonNull AppCompatTextView examTimeTitleTv,
      @NonNull AppCompatTextView immediatelyReleaseTv,
      @NonNull AutoNewLineLayout labelGroupLayout, @NonNull TextView lastTv,
      @NonNull LinearLayout main, @NonNull LinearLayout releaseLayout,
      @NonNull AppCompatTextView releaseTitleTv, @NonNull TextView releaseTv,
      @NonNull AppCompatTextView scheduledReleaseTv, @NonNull LinearLayout startTimeLinear,
      @NonNull TextView startTimeTv, @NonNull LinearLayout timeLinear,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.chooseTeacherLinear = chooseTeacherLinear;
    this.chooseTeacherTitleTv = chooseTeacherTitleTv;
    this.chooseTeacherTv = chooseTeacherTv;
    this.examTimeTitleTv = examTimeTitleTv;
    this.immediatelyReleaseTv = immediatelyReleaseTv;
    this.labelGroupLayout = labelGroupLayout;
    this.lastTv = lastTv;
    this.main = main;
    this.releaseLayout = releaseLayout;
    this.releaseTitleTv = releaseTitleTv;
    this.releaseTv = releaseTv;
    this.scheduledReleaseTv = scheduledReleaseTv;
    this.startTimeLinear = startTimeLinear;
    this.startTimeTv = startTimeTv;
    this.timeLinear = timeLinear;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout rather than View, which is allowed because the interface method's
    // return type can be narrowed.
    return rootView;
  }

  @NonNull
  public static FragmentCreateStationSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are built for the root from its XML attributes; the
    // caller supplies them when it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateStationSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root; attachToRoot is always
    // false, and attaching happens in the branch below.
    View root = inflater.inflate(R.layout.fragment_create_station_set, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view throws while the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateStationSetBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that cannot be found.
    int id;
    // Because lookups follow alphabetical field order, the reported id is the first missing one in
    // that order. If both lastTv and topLayout are absent, the block stops at lastTv, and
    // topLayout is never looked up.
    missingId: {
      id = R.id.chooseTeacherLinear;
      // A view found under this id but of a different class causes a ClassCastException on this
      // assignment, not the missing-view message.
      LinearLayout chooseTeacherLinear = ViewBindings.findChildViewById(rootView, id);
      if (chooseTeacherLinear == null) {
        break missingId;
      }

      id = R.id.chooseTeacherTitleTv;
      AppCompatTextView chooseTeacherTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTeacherTitleTv == null) {
        break missingId;
      }

      id = R.id.chooseTeacherTv;
      TextView chooseTeacherTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTeacherTv == null) {
        break missingId;
      }

      id = R.id.examTimeTitleTv;
      AppCompatTextView examTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (examTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.immediatelyReleaseTv;
      AppCompatTextView immediatelyReleaseTv = ViewBindings.findChildViewById(rootView, id);
      if (immediatelyReleaseTv == null) {
        break missingId;
      }

      id = R.id.labelGroupLayout;
      AutoNewLineLayout labelGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelGroupLayout == null) {
        break missingId;
      }

      id = R.id.lastTv;
      TextView lastTv = ViewBindings.findChildViewById(rootView, id);
      if (lastTv == null) {
        break missingId;
      }

      // The root is cast instead of searched for because main is the root itself. A
      // non-LinearLayout root throws a ClassCastException here, once the seven lookups before it
      // have succeeded.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.releaseLayout;
      LinearLayout releaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (releaseLayout == null) {
        break missingId;
      }

      id = R.id.releaseTitleTv;
      AppCompatTextView releaseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (releaseTitleTv == null) {
        break missingId;
      }

      id = R.id.releaseTv;
      TextView releaseTv = ViewBindings.findChildViewById(rootView, id);
      if (releaseTv == null) {
        break missingId;
      }

      id = R.id.scheduledReleaseTv;
      AppCompatTextView scheduledReleaseTv = ViewBindings.findChildViewById(rootView, id);
      if (scheduledReleaseTv == null) {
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

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Only reached once all fifteen lookups succeeded; the same root object fills both rootView
      // and main.
      return new FragmentCreateStationSetBinding((LinearLayout) rootView, chooseTeacherLinear,
          chooseTeacherTitleTv, chooseTeacherTv, examTimeTitleTv, immediatelyReleaseTv,
          labelGroupLayout, lastTv, main, releaseLayout, releaseTitleTv, releaseTv,
          scheduledReleaseTv, startTimeLinear, startTimeTv, timeLinear, topLayout);
    }
    // getResourceName gives the full name of the id left by the failed lookup, for example
    // package:id/releaseTv, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so nothing forces callers to handle it; it surfaces the first time a
    // layout without one of these ids is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
