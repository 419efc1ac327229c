/*
 * Holds typed references to the views of the aaa layout. inflate creates the layout and hands it
 * to bind, which looks up eleven required child views by ID and builds the holder only if all of
 * them are present. The lookups run in a fixed order inside a labelled block. The first missing
 * view breaks out of the block, and the code after it turns the last attempted ID into a resource
 * name for a NullPointerException. getRoot returns the root LinearLayout that the holder was bound
 * to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class AaaBinding implements ViewBinding {
  /**
   * Root of the layout; it is private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout classLinear;

  @NonNull
  public final AppCompatTextView classNameTv;

  @NonNull
  public final AppCompatTextView examTimeTv;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final AppCompatTextView makeUpExamTimeTv;

  @NonNull
  public final TextView makeUpExamTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final LinearLayout subjectLinear;

  @NonNull
  public final AppCompatTextView subjectTv;

  @NonNull
  public final AppCompatTextView timeTv;

  private AaaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout classLinear,
      @NonNull AppCompatTextView classNameTv, @NonNull AppCompatTextView examTimeTv,
      @NonNull LinearLayout linear, @NonNull AppCompatTextView makeUpExamTimeTv,
      @NonNull TextView makeUpExamTv, @NonNull TextView nameTv, @NonNull TextView stateTv,
      @NonNull LinearLayout subjectLinear, @NonNull AppCompatTextView subjectTv,
      @NonNull AppCompatTextView timeTv) {
    this.rootView = rootView;
    this.classLinear = classLinear;
    this.classNameTv = classNameTv;
    this.examTimeTv = examTimeTv;
    this.linear = linear;
    this.makeUpExamTimeTv = makeUpExamTimeTv;
    this.makeUpExamTv = makeUpExamTv;
    this.nameTv = nameTv;
    this.stateTv = stateTv;
    this.subjectLinear = subjectLinear;
    this.subjectTv = subjectTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static AaaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AaaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attach is false lets the inflater give the root layout params that suit
    // the parent without adding it. If attachToParent is true and parent is null, the call throws
    // a NullPointerException at addView.
    final View view = inflater.inflate(R.layout.aaa, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AaaBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value can still be read after a break.
    int id;
    missingId: {
      id = R.id.class_linear;
      LinearLayout classLinear = ViewBindings.findChildViewById(rootView, id);
      if (classLinear == null) {
        break missingId;
      }

      // For example, if class_linear is found but this lookup returns null, id still holds
      // R.id.class_name_tv and the exception message ends with that resource's id/class_name_tv
      // name.
      id = R.id.class_name_tv;
      AppCompatTextView classNameTv = ViewBindings.findChildViewById(rootView, id);
      if (classNameTv == null) {
        break missingId;
      }

      id = R.id.exam_time_tv;
      AppCompatTextView examTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (examTimeTv == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.make_up_exam_time_tv;
      AppCompatTextView makeUpExamTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (makeUpExamTimeTv == null) {
        break missingId;
      }

      id = R.id.make_up_exam_tv;
      TextView makeUpExamTv = ViewBindings.findChildViewById(rootView, id);
      if (makeUpExamTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.subjectLinear;
      LinearLayout subjectLinear = ViewBindings.findChildViewById(rootView, id);
      if (subjectLinear == null) {
        break missingId;
      }

      id = R.id.subject_tv;
      AppCompatTextView subjectTv = ViewBindings.findChildViewById(rootView, id);
      if (subjectTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // LinearLayout; any other root type throws a ClassCastException.
      return new AaaBinding((LinearLayout) rootView, classLinear, classNameTv, examTimeTv, linear,
          makeUpExamTimeTv, makeUpExamTv, nameTv, stateTv, subjectLinear, subjectTv, timeTv);
    }
    // getResourceName gives the full package:type/entry name, which is easier to read in the
    // message than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
