/*
 * Wraps an inflated exercise_type_list_item3 layout, whose root is a LinearLayout, as typed
 * references to its views, so callers reach each view through a public final field instead of
 * repeated lookups. The inflate overloads build the view tree and hand it to bind. bind resolves
 * every required id below the root in a fixed order and stops at the first one not found, throwing
 * with that id's resource name. When every lookup succeeds, bind passes the whole set to the
 * private constructor. No field is reassigned after construction, so a binding stays tied to the
 * one tree it was built from.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.RoundProgressBar;
import com.jalnevel.module.task.R;

/**
 * Instances come only from bind, since the constructor is private; holding one keeps every view of
 * the item reachable.
 */
public final class ExerciseTypeListItem3Binding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; container holds this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraint1;

  @NonNull
  public final ConstraintLayout constraint2;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the same LinearLayout that
   * getRoot returns, and changing its children changes the whole item.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView degreeProficiency;

  @NonNull
  public final TextView degreeProficiency2;

  @NonNull
  public final LinearLayout degreeProficiencyLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layoutProgress2;

  /**
   * Declared as RoundProgressBar, and bind's generic lookup is cast to that type on assignment, so
   * a different widget class under this id fails there with ClassCastException rather than with
   * the missing-view error.
   */
  @NonNull
  public final RoundProgressBar progress2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressNumLinear;

  @NonNull
  public final LinearLayout progressNumLinear2;

  @NonNull
  public final TextView progressNumTv;

  @NonNull
  public final TextView progressNumTv2;

  @NonNull
  public final TextView progressTotalTv;

  @NonNull
  public final TextView progressTotalTv2;

  @NonNull
  public final TextView titleCorrectRadio;

  @NonNull
  public final TextView titleTotalProgress;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView titleTv2;

  @NonNull
  public final TextView tvContinuePractice;

  @NonNull
  public final TextView tvCorrectRadio;

  @NonNull
  public final TextView tvDegreeProficiency;

  @NonNull
  public final TextView tvDegreeProficiency2;

  @NonNull
  public final TextView tvLastTestDate;

  @NonNull
  public final TextView tvProgress2;

  @NonNull
  public final TextView tvProgress3;

  @NonNull
  public final TextView tvTotalProgress;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null; the parameter
   * order must match the call in bind exactly, because most parameters share the TextView type and
   * a swap would still compile.
   */
  private ExerciseTypeListItem3Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraint1, @NonNull ConstraintLayout constraint2,
      @NonNull LinearLayout container, @NonNull TextView degreeProficiency,
      @NonNull TextView degreeProficiency2, @NonNull LinearLayout degreeProficiencyLayout,
      @NonNull ImageView icon, @NonNull ConstraintLayout layoutProgress2,
      @NonNull RoundProgressBar progress2, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressNumLinear, @NonNull LinearLayout progressNumLinear2,
      @NonNull TextView progressNumTv, @NonNull TextView progressNumTv2,
      @NonNull TextView progressTotalTv, @NonNull TextView progressTotalTv2,
      @NonNull TextView titleCorrectRadio, @NonNull TextView titleTotalProgress,
      @NonNull TextView titleTv, @NonNull TextView titleTv2, @NonNull TextView tvContinuePractice,
      @NonNull TextView tvCorrectRadio, @NonNull TextView tvDegreeProficiency,
      @NonNull TextView tvDegreeProficiency2, @NonNull TextView tvLastTestDate,
      @NonNull TextView tvProgress2, @NonNull TextView tvProgress3,
      @NonNull TextView tvTotalProgress) {
    this.rootView = rootView;
    this.constraint1 = constraint1;
    this.constraint2 = constraint2;
    this.container = container;
    this.degreeProficiency = degreeProficiency;
    this.degreeProficiency2 = degreeProficiency2;
    this.degreeProficiencyLayout = degreeProficiencyLayout;
    this.icon = icon;
    this.layoutProgress2 = layoutProgress2;
    this.progress2 = progress2;
    this.progressBar = progressBar;
    this.progressNumLinear = progressNumLinear;
    this.progressNumLinear2 = progressNumLinear2;
    this.progressNumTv = progressNumTv;
    this.progressNumTv2 = progressNumTv2;
    this.progressTotalTv = progressTotalTv;
    this.progressTotalTv2 = progressTotalTv2;
    this.titleCorrectRadio = titleCorrectRadio;
    this.titleTotalProgress = titleTotalProgress;
    this.titleTv = titleTv;
    this.titleTv2 = titleTv2;
    this.tvContinuePractice = tvContinuePractice;
    this.tvCorrectRadio = tvCorrectRadio;
    this.tvDegreeProficiency = tvDegreeProficiency;
    this.tvDegreeProficiency2 = tvDegreeProficiency2;
    this.tvLastTestDate = tvLastTestDate;
    this.tvProgress2 = tvProgress2;
    this.tvProgress3 = tvProgress3;
    this.tvTotalProgress = tvTotalProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout passed to bind, to be shown or attached by the caller.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes that need a parent are not turned
   * into layout params; the caller attaches the returned root itself.
   */
  @NonNull
  public static ExerciseTypeListItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly;
   * when false, parent may be null and is only consulted during inflation.
   */
  @NonNull
  public static ExerciseTypeListItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater build layout params suited to the
    // parent's type and leaves the attach decision to the next step.
    View root = inflater.inflate(R.layout.exercise_type_list_item3, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the incomplete item remains in
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view already inflated from this layout, such as a reused item view; rootView
   * must be a LinearLayout, or the cast that fills container throws ClassCastException once the
   * first two lookups have passed.
   */
  @NonNull
  public static ExerciseTypeListItem3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores its id before the lookup so that a break leaves id holding exactly the id
      // to report; for example, with constraint1 present and constraint2 absent, the block exits
      // with id equal to R.id.constraint2.
      id = R.id.constraint1;
      // Searches the views below rootView, not rootView itself, which is why container is taken by
      // a cast rather than by id.
      ConstraintLayout constraint1 = ViewBindings.findChildViewById(rootView, id);
      if (constraint1 == null) {
        break missingId;
      }

      id = R.id.constraint2;
      ConstraintLayout constraint2 = ViewBindings.findChildViewById(rootView, id);
      if (constraint2 == null) {
        break missingId;
      }

      // Needs no null check, since the root is always present; the cast is where a root of another
      // class fails.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.degreeProficiency;
      TextView degreeProficiency = ViewBindings.findChildViewById(rootView, id);
      if (degreeProficiency == null) {
        break missingId;
      }

      id = R.id.degreeProficiency2;
      TextView degreeProficiency2 = ViewBindings.findChildViewById(rootView, id);
      if (degreeProficiency2 == null) {
        break missingId;
      }

      id = R.id.degreeProficiencyLayout;
      LinearLayout degreeProficiencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (degreeProficiencyLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutProgress2;
      ConstraintLayout layoutProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress2 == null) {
        break missingId;
      }

      id = R.id.progress2;
      RoundProgressBar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_num_linear;
      LinearLayout progressNumLinear = ViewBindings.findChildViewById(rootView, id);
      if (progressNumLinear == null) {
        break missingId;
      }

      id = R.id.progress_num_linear2;
      LinearLayout progressNumLinear2 = ViewBindings.findChildViewById(rootView, id);
      if (progressNumLinear2 == null) {
        break missingId;
      }

      id = R.id.progress_num_tv;
      TextView progressNumTv = ViewBindings.findChildViewById(rootView, id);
      if (progressNumTv == null) {
        break missingId;
      }

      id = R.id.progress_num_tv2;
      TextView progressNumTv2 = ViewBindings.findChildViewById(rootView, id);
      if (progressNumTv2 == null) {
        break missingId;
      }

      id = R.id.progress_total_tv;
      TextView progressTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTotalTv == null) {
        break missingId;
      }

      id = R.id.progress_total_tv2;
      TextView progressTotalTv2 = ViewBindings.findChildViewById(rootView, id);
      if (progressTotalTv2 == null) {
        break missingId;
      }

      id = R.id.titleCorrectRadio;
      TextView titleCorrectRadio = ViewBindings.findChildViewById(rootView, id);
      if (titleCorrectRadio == null) {
        break missingId;
      }

      id = R.id.titleTotalProgress;
      TextView titleTotalProgress = ViewBindings.findChildViewById(rootView, id);
      if (titleTotalProgress == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.title_tv2;
      TextView titleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTv2 == null) {
        break missingId;
      }

      id = R.id.tvContinuePractice;
      TextView tvContinuePractice = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuePractice == null) {
        break missingId;
      }

      id = R.id.tvCorrectRadio;
      TextView tvCorrectRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectRadio == null) {
        break missingId;
      }

      id = R.id.tvDegreeProficiency;
      TextView tvDegreeProficiency = ViewBindings.findChildViewById(rootView, id);
      if (tvDegreeProficiency == null) {
        break missingId;
      }

      id = R.id.tvDegreeProficiency2;
      TextView tvDegreeProficiency2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDegreeProficiency2 == null) {
        break missingId;
      }

      id = R.id.tvLastTestDate;
      TextView tvLastTestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTestDate == null) {
        break missingId;
      }

      id = R.id.tvProgress2;
      TextView tvProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress2 == null) {
        break missingId;
      }

      id = R.id.tvProgress3;
      TextView tvProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress3 == null) {
        break missingId;
      }

      id = R.id.tvTotalProgress;
      TextView tvTotalProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProgress == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found a view; rootView is cast again for the private root
      // field, giving the same object as container.
      return new ExerciseTypeListItem3Binding((LinearLayout) rootView, constraint1, constraint2,
          container, degreeProficiency, degreeProficiency2, degreeProficiencyLayout, icon,
          layoutProgress2, progress2, progressBar, progressNumLinear, progressNumLinear2,
          progressNumTv, progressNumTv2, progressTotalTv, progressTotalTv2, titleCorrectRadio,
          titleTotalProgress, titleTv, titleTv2, tvContinuePractice, tvCorrectRadio,
          tvDegreeProficiency, tvDegreeProficiency2, tvLastTestDate, tvProgress2, tvProgress3,
          tvTotalProgress);
    }
    // Turns the numeric id left by the break into its package:type/name resource name, so the
    // message names the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several are absent, so
    // fixing one may expose the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
