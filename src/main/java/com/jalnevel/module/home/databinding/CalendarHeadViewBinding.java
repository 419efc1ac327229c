/*
 * Binds the calendar_head_view layout: a LinearLayout root containing a view with id line and an
 * AppCompatTextView with id study_progress_hint_tv. bind finds both under the root in that order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class CalendarHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView studyProgressHintTv;

  private CalendarHeadViewBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull AppCompatTextView studyProgressHintTv) {
    this.rootView = rootView;
    this.line = line;
    this.studyProgressHintTv = studyProgressHintTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is this layout's root; when
    // attachToParent is true it is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.calendar_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarHeadViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      // Kept as a plain View, so any view type carrying this id satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reached only if line was found; otherwise id still holds R.id.line and the exception names
      // it.
      id = R.id.study_progress_hint_tv;
      AppCompatTextView studyProgressHintTv = ViewBindings.findChildViewById(rootView, id);
      if (studyProgressHintTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CalendarHeadViewBinding((LinearLayout) rootView, line, studyProgressHintTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
