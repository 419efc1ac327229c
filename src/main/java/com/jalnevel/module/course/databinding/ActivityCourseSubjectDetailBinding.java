/*
 * Binds the activity_course_subject_detail layout. inflate loads it, then bind finds the
 * introduction text view and the two buttons by ID under the ConstraintLayout root and stores them
 * in final fields. The buttons use the same tv_record and tv_to_appointment IDs as the custom
 * subject detail binding, with a TextView in place of the title editor.
 */
package com.jalnevel.module.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.course.R;

public final class ActivityCourseSubjectDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final AppCompatButton tvRecord;

  @NonNull
  public final AppCompatButton tvToAppointment;

  private ActivityCourseSubjectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvIntroduce, @NonNull AppCompatButton tvRecord,
      @NonNull AppCompatButton tvToAppointment) {
    this.rootView = rootView;
    this.tvIntroduce = tvIntroduce;
    this.tvRecord = tvRecord;
    this.tvToAppointment = tvToAppointment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseSubjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseSubjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached by hand, so bind always receives the new root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course_subject_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseSubjectDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so breaking out on the first null leaves that ID
    // for the error message. For example, a layout without tv_record fails there, and
    // tv_to_appointment is never searched.
    missingId: {
      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_record;
      AppCompatButton tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_to_appointment;
      AppCompatButton tvToAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvToAppointment == null) {
        break missingId;
      }

      return new ActivityCourseSubjectDetailBinding((ConstraintLayout) rootView, tvIntroduce,
          tvRecord, tvToAppointment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
