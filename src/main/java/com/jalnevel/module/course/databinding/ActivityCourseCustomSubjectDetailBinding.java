/*
 * Binds the views of the activity_course_custom_subject_detail layout to typed fields. inflate
 * loads the layout and hands its root to bind. bind looks up the title editor and the two buttons
 * by ID under that root and builds the instance only if all three are found. The ConstraintLayout
 * root is kept privately and returned by getRoot, for callers to pass to setContentView or add to
 * a parent.
 */
package com.jalnevel.module.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.SlateEditor;
import com.jalnevel.module.course.R;

public final class ActivityCourseCustomSubjectDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlateEditor topicTitleEditor;

  @NonNull
  public final AppCompatButton tvRecord;

  @NonNull
  public final AppCompatButton tvToAppointment;

  private ActivityCourseCustomSubjectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlateEditor topicTitleEditor, @NonNull AppCompatButton tvRecord,
      @NonNull AppCompatButton tvToAppointment) {
    this.rootView = rootView;
    this.topicTitleEditor = topicTitleEditor;
    this.tvRecord = tvRecord;
    this.tvToAppointment = tvToAppointment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseCustomSubjectDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCustomSubjectDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params; attaching is done
    // by hand below, and bind then works on the new root either way.
    View root = inflater.inflate(R.layout.activity_course_custom_subject_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCustomSubjectDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a forward jump: each lookup stores its ID in id before the null check,
    // so a break leaves the failing ID set for the error message after the block. Lookups run in a
    // fixed order, and the first missing view stops the rest.
    missingId: {
      id = R.id.topicTitleEditor;
      SlateEditor topicTitleEditor = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleEditor == null) {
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

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityCourseCustomSubjectDetailBinding((ConstraintLayout) rootView,
          topicTitleEditor, tvRecord, tvToAppointment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
