/*
 * Binds the task_fly_record_item layout, which has a LinearLayout root, a ConstraintLayout, a
 * TagTextView and four TextViews, to final fields. inflate passes the new root to bind, which
 * finds each child by ID in a fixed order. It returns a binding only when all six are present;
 * otherwise it throws a NullPointerException naming the first ID not found.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;
import com.view.text.TagTextView;

public final class TaskFlyRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * nameTv is typed TagTextView, and the generic lookup in bind casts at assignment, so the layout
   * element with name_tv must be that class or a ClassCastException follows.
   */
  @NonNull
  public final TagTextView nameTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView scoreUnitTv;

  @NonNull
  public final TextView timeTv;

  private TaskFlyRecordItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTv,
      @NonNull ConstraintLayout constraintLayout, @NonNull TagTextView nameTv,
      @NonNull TextView scoreTv, @NonNull TextView scoreUnitTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.constraintLayout = constraintLayout;
    this.nameTv = nameTv;
    this.scoreTv = scoreTv;
    this.scoreUnitTv = scoreUnitTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskFlyRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFlyRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether addView runs below; with true, parent must be non-null.
    View root = inflater.inflate(R.layout.task_fly_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskFlyRecordItemBinding bind(@NonNull View rootView) {
    // id tracks the ID being searched, so the shared throw after the labeled block can name the
    // exact missing view.
    int id;
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Unlike the TextView lookups, this one can fail in two ways: null for a missing ID, which
      // breaks to the error below, or a ClassCastException when the view has the wrong type.
      id = R.id.name_tv;
      TagTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.score_unit_tv;
      TextView scoreUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreUnitTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the children are passed in the
      // constructor's parameter order, which matches the order of the lookups.
      return new TaskFlyRecordItemBinding((LinearLayout) rootView, addressTv, constraintLayout,
          nameTv, scoreTv, scoreUnitTv, timeTv);
    }
    // For example, if address_tv and constraintLayout exist but name_tv does not, id is
    // R.id.name_tv when the break fires, and score_tv, score_unit_tv and time_tv are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
