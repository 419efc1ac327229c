/*
 * Binds the activity_check_task_student_list layout: a FrameLayout, a LinearLayout and three text
 * views named have, no and wait, under a ConstraintLayout root. inflate creates the view tree, and
 * bind fills the final fields after checking five ids one after another.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class ActivityCheckTaskStudentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView haveTv;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView noTv;

  @NonNull
  public final TextView waitTv;

  /**
   * Fields are stored exactly as received. They are non-null because bind returns before calling
   * this if any lookup failed.
   */
  private ActivityCheckTaskStudentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView haveTv, @NonNull LinearLayout linear,
      @NonNull TextView noTv, @NonNull TextView waitTv) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.haveTv = haveTv;
    this.linear = linear;
    this.noTv = noTv;
    this.waitTv = waitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckTaskStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckTaskStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView rather than through the inflater, so the root is inflated
    // against parent only for its layout params.
    View root = inflater.inflate(R.layout.activity_check_task_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckTaskStudentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, with frameLayout, have_tv and linear found but no_tv absent, id is R.id.no_tv
    // at the break, wait_tv is never searched, and the thrown message names no_tv.
    missingId: {
      id = R.id.frameLayout;
      // findChildViewById searches below the root, so each of these ids must belong to a
      // descendant, not to the root itself.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.have_tv;
      TextView haveTv = ViewBindings.findChildViewById(rootView, id);
      if (haveTv == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.no_tv;
      TextView noTv = ViewBindings.findChildViewById(rootView, id);
      if (noTv == null) {
        break missingId;
      }

      id = R.id.wait_tv;
      TextView waitTv = ViewBindings.findChildViewById(rootView, id);
      if (waitTv == null) {
        break missingId;
      }

      return new ActivityCheckTaskStudentListBinding((ConstraintLayout) rootView, frameLayout,
          haveTv, linear, noTv, waitTv);
    }
    // This point is reached only by a break, so id here is always one that was looked up and came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
