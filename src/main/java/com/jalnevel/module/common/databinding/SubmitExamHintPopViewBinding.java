/*
 * Binds the submit_exam_hint_pop_view layout: a LinearLayout root with text views, an image and a
 * nested LinearLayout. inflate creates the view tree and hands it to bind, which resolves each
 * required child by id in turn and either builds the binding or throws naming the first missing
 * id. bgLinear is not looked up by id; it is the root itself, so bgLinear and getRoot return the
 * same object.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

public final class SubmitExamHintPopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final LinearLayout bgLinear;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView continueExamTv;

  @NonNull
  public final AppCompatImageView submitExamImg;

  @NonNull
  public final TextView submitExamTv;

  @NonNull
  public final LinearLayout timeLinear;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  private SubmitExamHintPopViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLinear, @NonNull TextView content, @NonNull TextView continueExamTv,
      @NonNull AppCompatImageView submitExamImg, @NonNull TextView submitExamTv,
      @NonNull LinearLayout timeLinear, @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgLinear = bgLinear;
    this.content = content;
    this.continueExamTv = continueExamTv;
    this.submitExamImg = submitExamImg;
    this.submitExamTv = submitExamTv;
    this.timeLinear = timeLinear;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitExamHintPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitExamHintPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; it is attached separately below.
    View root = inflater.inflate(R.layout.submit_exam_hint_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitExamHintPopViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Assigned from the root before any lookup, so a wrong root type throws ClassCastException
      // before any id check runs.
      LinearLayout bgLinear = (LinearLayout) rootView;

      // id is updated before each lookup so that, on a break, it still holds the id that failed;
      // for example, if content is present but continue_exam_tv is not, the message names
      // continue_exam_tv.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.continue_exam_tv;
      TextView continueExamTv = ViewBindings.findChildViewById(rootView, id);
      if (continueExamTv == null) {
        break missingId;
      }

      id = R.id.submit_exam_img;
      AppCompatImageView submitExamImg = ViewBindings.findChildViewById(rootView, id);
      if (submitExamImg == null) {
        break missingId;
      }

      id = R.id.submit_exam_tv;
      TextView submitExamTv = ViewBindings.findChildViewById(rootView, id);
      if (submitExamTv == null) {
        break missingId;
      }

      id = R.id.time_linear;
      LinearLayout timeLinear = ViewBindings.findChildViewById(rootView, id);
      if (timeLinear == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups succeeded, so every public field is non-null.
      return new SubmitExamHintPopViewBinding((LinearLayout) rootView, bgLinear, content,
          continueExamTv, submitExamImg, submitExamTv, timeLinear, timeTv, titleTv);
    }
    // The name is resolved through the root's own resources, so the message shows the readable id
    // name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
