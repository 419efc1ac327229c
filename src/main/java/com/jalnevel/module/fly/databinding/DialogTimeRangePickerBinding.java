/*
 * Holds typed references to the views of the dialog_time_range_picker layout: two TimePickers, an
 * EditText and two TextViews inside a LinearLayout root. inflate creates the tree, and bind checks
 * five required ids in the order listed, then passes the views to the private constructor. A
 * missing id causes a NullPointerException naming it; a view of the wrong class under a checked id
 * causes a ClassCastException instead.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class DialogTimeRangePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Declared as EditText, so the view found under et_total_num must be an EditText or a subclass
   * of it.
   */
  @NonNull
  public final EditText etTotalNum;

  @NonNull
  public final TextView submitBtn;

  /**
   * timePickerEnd and timePickerStart are separate TimePicker instances with distinct ids; bind
   * checks the end picker before the start picker.
   */
  @NonNull
  public final TimePicker timePickerEnd;

  @NonNull
  public final TimePicker timePickerStart;

  private DialogTimeRangePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull EditText etTotalNum, @NonNull TextView submitBtn, @NonNull TimePicker timePickerEnd,
      @NonNull TimePicker timePickerStart) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.etTotalNum = etTotalNum;
    this.submitBtn = submitBtn;
    this.timePickerEnd = timePickerEnd;
    this.timePickerStart = timePickerStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is decided by attachToParent below. A true
    // attachToParent with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.dialog_time_range_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeRangePickerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id is reassigned before each lookup, so after a break it names the failed view.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.et_total_num;
      EditText etTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (etTotalNum == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.timePickerEnd;
      TimePicker timePickerEnd = ViewBindings.findChildViewById(rootView, id);
      if (timePickerEnd == null) {
        break missingId;
      }

      id = R.id.timePickerStart;
      TimePicker timePickerStart = ViewBindings.findChildViewById(rootView, id);
      if (timePickerStart == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only once all five lookups have succeeded.
      return new DialogTimeRangePickerBinding((LinearLayout) rootView, cancelBtn, etTotalNum,
          submitBtn, timePickerEnd, timePickerStart);
    }
    // The resource name turns the numeric id into readable text, for example a message ending in
    // "id/timePickerEnd" when that picker is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
