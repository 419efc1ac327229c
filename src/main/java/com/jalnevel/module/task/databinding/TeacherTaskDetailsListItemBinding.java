/*
 * Turns the teacher_task_details_list_item layout into one object that holds its root LinearLayout
 * and six typed child views, so callers read them as fields. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each required id under the root in a fixed order and
 * calls the private constructor only when all six are found. bind can also be called directly on a
 * view that was inflated elsewhere, and the first absent id ends binding with an exception.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.DoChooseView;
import com.jalnevel.module.common.view.SlateEditor;
import com.jalnevel.module.task.R;

public final class TeacherTaskDetailsListItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(), which returns it typed as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlateEditor analysisEditor;

  @NonNull
  public final AppCompatTextView analysisTitleTv;

  @NonNull
  public final LinearLayout answerAnalysisLinear;

  @NonNull
  public final View line;

  @NonNull
  public final DoChooseView topicSelectItemView;

  @NonNull
  public final SlateEditor topicTitleEditor;

  /**
   * Reached only from bind, after every argument has been found non-null, so each public field is
   * always set.
   */
  private TeacherTaskDetailsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull SlateEditor analysisEditor, @NonNull AppCompatTextView analysisTitleTv,
      @NonNull LinearLayout answerAnalysisLinear, @NonNull View line,
      @NonNull DoChooseView topicSelectItemView, @NonNull SlateEditor topicTitleEditor) {
    this.rootView = rootView;
    this.analysisEditor = analysisEditor;
    this.analysisTitleTv = analysisTitleTv;
    this.answerAnalysisLinear = answerAnalysisLinear;
    this.line = line;
    this.topicSelectItemView = topicSelectItemView;
    this.topicTitleEditor = topicTitleEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherTaskDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to build layout params from, so the root element's layout_
    // attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherTaskDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself while still
    // using parent for layout params; attaching is done by hand. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.teacher_task_details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherTaskDetailsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.analysisEditor;
      SlateEditor analysisEditor = ViewBindings.findChildViewById(rootView, id);
      if (analysisEditor == null) {
        break missingId;
      }

      id = R.id.analysis_title_tv;
      AppCompatTextView analysisTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (analysisTitleTv == null) {
        break missingId;
      }

      id = R.id.answer_analysis_linear;
      LinearLayout answerAnalysisLinear = ViewBindings.findChildViewById(rootView, id);
      if (answerAnalysisLinear == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.topicSelectItemView;
      DoChooseView topicSelectItemView = ViewBindings.findChildViewById(rootView, id);
      if (topicSelectItemView == null) {
        break missingId;
      }

      id = R.id.topicTitleEditor;
      SlateEditor topicTitleEditor = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleEditor == null) {
        break missingId;
      }

      // The cast requires the given view to be the layout's root LinearLayout. Any other type
      // throws ClassCastException here, but only after all six lookups have succeeded.
      return new TeacherTaskDetailsListItemBinding((LinearLayout) rootView, analysisEditor,
          analysisTitleTv, answerAnalysisLinear, line, topicSelectItemView, topicTitleEditor);
    }
    // Example: if analysisEditor is found but analysis_title_tv is not, id still holds
    // R.id.analysis_title_tv, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
