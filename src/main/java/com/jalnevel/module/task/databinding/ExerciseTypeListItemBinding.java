/*
 * Binds the exercise_type_list_item layout: inflate builds its LinearLayout-rooted tree, and bind
 * looks up six required child views in a fixed order. bind throws NullPointerException naming the
 * first absent id; otherwise it stores those views and the root in final fields.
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

import com.jalnevel.module.task.R;

public final class ExerciseTypeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView progressNumTv;

  @NonNull
  public final TextView progressTotalTv;

  @NonNull
  public final TextView progressTv;

  /**
   * Declared as AppCompatTextView, so the view with this id must be of that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView sortTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView updateTimeTv;

  /**
   * Called only from bind with every view found; progressNumTv, progressTotalTv, progressTv,
   * titleTv and updateTimeTv share a type, so their order here must match the call exactly.
   */
  private ExerciseTypeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull TextView progressNumTv,
      @NonNull TextView progressTotalTv, @NonNull TextView progressTv,
      @NonNull AppCompatTextView sortTv, @NonNull TextView titleTv,
      @NonNull TextView updateTimeTv) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.progressNumTv = progressNumTv;
    this.progressTotalTv = progressTotalTv;
    this.progressTv = progressTv;
    this.sortTv = sortTv;
    this.titleTv = titleTv;
    this.updateTimeTv = updateTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it; the view
   * is attached before bind, so a bind failure leaves it in the parent.
   */
  @NonNull
  public static ExerciseTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exercise_type_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseTypeListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup; for example, if progress_tv is the first absent view,
      // the block exits with id equal to R.id.progress_tv and that name is reported.
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.progress_num_tv;
      TextView progressNumTv = ViewBindings.findChildViewById(rootView, id);
      if (progressNumTv == null) {
        break missingId;
      }

      id = R.id.progress_total_tv;
      TextView progressTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTotalTv == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.sort_tv;
      AppCompatTextView sortTv = ViewBindings.findChildViewById(rootView, id);
      if (sortTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.update_time_tv;
      TextView updateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeTv == null) {
        break missingId;
      }

      // rootView is cast only here, so a non-LinearLayout root with all six children present fails
      // with ClassCastException at this point.
      return new ExerciseTypeListItemBinding((LinearLayout) rootView, constraint, progressNumTv,
          progressTotalTv, progressTv, sortTv, titleTv, updateTimeTv);
    }
    // Produces the package:type/name form of the id for the message; only the first missing view
    // in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
