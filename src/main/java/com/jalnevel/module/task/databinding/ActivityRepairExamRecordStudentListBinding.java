/*
 * Wraps activity_repair_exam_record_student_list, a layout whose binding looks up no child views.
 * It holds only the FrameLayout root: inflate() builds the tree, and bind() just checks that root
 * and casts it.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.task.R;

/**
 * Holds typed references for activity_repair_exam_record_student_list, whose root is a FrameLayout.
 */
public final class ActivityRepairExamRecordStudentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityRepairExamRecordStudentListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairExamRecordStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairExamRecordStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_repair_exam_record_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairExamRecordStudentListBinding bind(@NonNull View rootView) {
    // With no child lookups to dereference rootView, this explicit check is what makes a null
    // argument fail at once, with the message rootView, despite the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout throws ClassCastException here.
    return new ActivityRepairExamRecordStudentListBinding((FrameLayout) rootView);
  }
}
