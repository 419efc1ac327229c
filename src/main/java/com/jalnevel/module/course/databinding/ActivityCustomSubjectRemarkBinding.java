/*
 * Binds the views of the activity_custom_subject_remark layout to typed final fields, so callers
 * reach them without their own findViewById calls. Either inflate overload builds the view tree
 * and hands it to bind. bind looks up twenty-one child views by ID and passes them, with the root
 * cast to LinearLayout, to the private constructor. Because an instance can only come from bind,
 * every public field is set and none is null. A missing child stops construction with a
 * NullPointerException that names the first ID not found.
 */
package com.jalnevel.module.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.common.view.DecimalEditText;
import com.jalnevel.module.common.view.SlateEditor;
import com.jalnevel.module.course.R;

public final class ActivityCustomSubjectRemarkBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names mirror the layout IDs in camel case, so device_error_info becomes deviceErrorInfo,
   * while IDs already in camel case such as constraintLayout2 keep their form.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextView deviceErrorInfo;

  @NonNull
  public final TextView errorInfoTv;

  /**
   * Typed as the module's DecimalEditText, so the element with ID etGiveScore must be that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DecimalEditText etGiveScore;

  @NonNull
  public final EditText etSuggestion;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final TextView hintTv;

  /**
   * line, line2 and line3 are held as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView studentNameTv;

  @NonNull
  public final TextView titleGiveScore;

  @NonNull
  public final TextView titlePracticeSuggestion;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AppCompatImageView topImg;

  @NonNull
  public final SlateEditor topicTitleEditor;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSuggestion;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null and the
   * constructor just stores them.
   */
  private ActivityCustomSubjectRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout4, @NonNull TextView deviceErrorInfo,
      @NonNull TextView errorInfoTv, @NonNull DecimalEditText etGiveScore,
      @NonNull EditText etSuggestion, @NonNull CircleImageView headImg, @NonNull TextView hintTv,
      @NonNull View line, @NonNull View line2, @NonNull View line3, @NonNull TextView point,
      @NonNull TextView studentNameTv, @NonNull TextView titleGiveScore,
      @NonNull TextView titlePracticeSuggestion, @NonNull TextView titleTv,
      @NonNull AppCompatImageView topImg, @NonNull SlateEditor topicTitleEditor,
      @NonNull TextView tvSubmit, @NonNull TextView tvSuggestion) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout4 = constraintLayout4;
    this.deviceErrorInfo = deviceErrorInfo;
    this.errorInfoTv = errorInfoTv;
    this.etGiveScore = etGiveScore;
    this.etSuggestion = etSuggestion;
    this.headImg = headImg;
    this.hintTv = hintTv;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.point = point;
    this.studentNameTv = studentNameTv;
    this.titleGiveScore = titleGiveScore;
    this.titlePracticeSuggestion = titlePracticeSuggestion;
    this.titleTv = titleTv;
    this.topImg = topImg;
    this.topicTitleEditor = topicTitleEditor;
    this.tvSubmit = tvSubmit;
    this.tvSuggestion = tvSuggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached to one.
   */
  @NonNull
  public static ActivityCustomSubjectRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityCustomSubjectRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters while the inflated
    // root is still returned, so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_custom_subject_remark, parent, false);
    if (attachToParent) {
      // Adding the view here instead of through the inflater keeps the return path the same in
      // both cases.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomSubjectRemarkBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the constructor call and
    // falls through to the error path below.
    missingId: {
      id = R.id.constraintLayout;
      // The lookup searches below the root, and the result is cast to the declared type. A view of
      // another class under this ID therefore throws ClassCastException instead of reaching the
      // null check.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.device_error_info;
      TextView deviceErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceErrorInfo == null) {
        break missingId;
      }

      id = R.id.error_info_tv;
      TextView errorInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoTv == null) {
        break missingId;
      }

      id = R.id.etGiveScore;
      DecimalEditText etGiveScore = ViewBindings.findChildViewById(rootView, id);
      if (etGiveScore == null) {
        break missingId;
      }

      id = R.id.et_suggestion;
      EditText etSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (etSuggestion == null) {
        break missingId;
      }

      id = R.id.head_img;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.student_name_tv;
      TextView studentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (studentNameTv == null) {
        break missingId;
      }

      id = R.id.titleGiveScore;
      TextView titleGiveScore = ViewBindings.findChildViewById(rootView, id);
      if (titleGiveScore == null) {
        break missingId;
      }

      id = R.id.title_practice_suggestion;
      TextView titlePracticeSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (titlePracticeSuggestion == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_img;
      AppCompatImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.topicTitleEditor;
      SlateEditor topicTitleEditor = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleEditor == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvSuggestion;
      TextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views.
      return new ActivityCustomSubjectRemarkBinding((LinearLayout) rootView, constraintLayout,
          constraintLayout2, constraintLayout4, deviceErrorInfo, errorInfoTv, etGiveScore,
          etSuggestion, headImg, hintTv, line, line2, line3, point, studentNameTv, titleGiveScore,
          titlePracticeSuggestion, titleTv, topImg, topicTitleEditor, tvSubmit, tvSuggestion);
    }
    // Example: if et_suggestion is absent but the six IDs looked up before it exist, id still
    // holds R.id.et_suggestion and the message ends with its full resource name, in the form
    // package:id/et_suggestion. Only the first missing ID in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
