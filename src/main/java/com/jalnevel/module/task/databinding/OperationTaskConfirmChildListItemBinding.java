/*
 * Wraps one inflated operation_task_confirm_child_list_item layout and keeps direct references to
 * ten of its descendant views, so callers can fill a list row without repeated lookups. Both
 * inflate overloads build the view tree and hand it to bind. bind resolves each ID in a fixed
 * order and calls the private constructor only when all ten are found, so a binding object never
 * holds a null view. The root is kept privately and exposed through getRoot.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;
import com.jalnevel.module.task.view.DividerView;

public final class OperationTaskConfirmChildListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView circleImg;

  @NonNull
  public final DividerView line;

  @NonNull
  public final DividerView line1;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView scoreNumTv;

  @NonNull
  public final TextView scoreTv2;

  @NonNull
  public final AppCompatTextView seeFlyLineTv;

  @NonNull
  public final TextView teacherNameTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView uavNameTv;

  private OperationTaskConfirmChildListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView circleImg, @NonNull DividerView line, @NonNull DividerView line1,
      @NonNull LinearLayout linear, @NonNull TextView scoreNumTv, @NonNull TextView scoreTv2,
      @NonNull AppCompatTextView seeFlyLineTv, @NonNull TextView teacherNameTv,
      @NonNull TextView timeTv, @NonNull TextView uavNameTv) {
    this.rootView = rootView;
    this.circleImg = circleImg;
    this.line = line;
    this.line1 = line1;
    this.linear = linear;
    this.scoreNumTv = scoreNumTv;
    this.scoreTv2 = scoreTv2;
    this.seeFlyLineTv = seeFlyLineTv;
    this.teacherNameTv = teacherNameTv;
    this.timeTv = timeTv;
    this.uavNameTv = uavNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationTaskConfirmChildListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-derived layout params and is not
    // attached; the caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationTaskConfirmChildListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving attachment to the next step. Because addView does the attaching, a true
    // attachToParent with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.operation_task_confirm_child_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationTaskConfirmChildListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so the value id holds at a break names the view that
    // was not found. For example, if circle_img is found but line is not, id is left as R.id.line,
    // the message names line, and the later views are never searched.
    missingId: {
      id = R.id.circle_img;
      AppCompatImageView circleImg = ViewBindings.findChildViewById(rootView, id);
      if (circleImg == null) {
        break missingId;
      }

      id = R.id.line;
      DividerView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      DividerView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.score_num_tv;
      TextView scoreNumTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreNumTv == null) {
        break missingId;
      }

      id = R.id.score_tv2;
      TextView scoreTv2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv2 == null) {
        break missingId;
      }

      id = R.id.see_fly_line_tv;
      AppCompatTextView seeFlyLineTv = ViewBindings.findChildViewById(rootView, id);
      if (seeFlyLineTv == null) {
        break missingId;
      }

      id = R.id.teacher_name_tv;
      TextView teacherNameTv = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.uav_name_tv;
      TextView uavNameTv = ViewBindings.findChildViewById(rootView, id);
      if (uavNameTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException rather than a missing-view error.
      return new OperationTaskConfirmChildListItemBinding((LinearLayout) rootView, circleImg, line,
          line1, linear, scoreNumTv, scoreTv2, seeFlyLineTv, teacherNameTv, timeTv, uavNameTv);
    }
    // getResourceName turns the integer ID into its full resource name, so the error message shows
    // the view's name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
