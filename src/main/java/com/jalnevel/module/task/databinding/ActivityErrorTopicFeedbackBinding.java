/*
 * Binds the views of R.layout.activity_error_topic_feedback: a text input, two text views, a radio
 * group and a submit button, plus a nested ConstraintLayout under the ConstraintLayout root. Both
 * inflate methods route into bind, which checks each of the six required ids in order and then
 * passes the found views to the private constructor. The first id that is not found stops the
 * lookup and is reported in a NullPointerException. The fields never change after construction.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class ActivityErrorTopicFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id below the root, separate from rootView even though both have
   * the same type.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final AppCompatTextView errorTypeTv;

  @NonNull
  public final EditText feedbackEt;

  @NonNull
  public final AppCompatTextView numTv;

  @NonNull
  public final RadioGroup sexRadioGroup;

  @NonNull
  public final AppCompatButton submitBtn;

  private ActivityErrorTopicFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull AppCompatTextView errorTypeTv,
      @NonNull EditText feedbackEt, @NonNull AppCompatTextView numTv,
      @NonNull RadioGroup sexRadioGroup, @NonNull AppCompatButton submitBtn) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.errorTypeTv = errorTypeTv;
    this.feedbackEt = feedbackEt;
    this.numTv = numTv;
    this.sexRadioGroup = sexRadioGroup;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorTopicFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorTopicFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so the layout's own root is what gets bound; it is
    // added to parent afterwards only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_error_topic_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorTopicFeedbackBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Example: if num_tv is absent, the first three lookups pass, id is still R.id.num_tv when the
    // block is left, and sex_radio_group and submit_btn are never looked up.
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.error_type_tv;
      AppCompatTextView errorTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTypeTv == null) {
        break missingId;
      }

      id = R.id.feedback_et;
      EditText feedbackEt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEt == null) {
        break missingId;
      }

      id = R.id.num_tv;
      AppCompatTextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.sex_radio_group;
      RadioGroup sexRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sexRadioGroup == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than a missing-id error.
      return new ActivityErrorTopicFeedbackBinding((ConstraintLayout) rootView, constraint,
          errorTypeTv, feedbackEt, numTv, sexRadioGroup, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
