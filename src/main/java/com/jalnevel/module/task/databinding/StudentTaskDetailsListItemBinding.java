/*
 * Binds the student_task_details_list_item layout, which has a LinearLayout root, a nested
 * LinearLayout, two DoChooseView instances and a SlateEditor, to final fields. inflate passes the
 * new root to bind, which resolves the four IDs in a fixed order. It returns a binding only when
 * every view is present; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.DoChooseView;
import com.jalnevel.module.common.view.SlateEditor;
import com.jalnevel.module.task.R;

public final class StudentTaskDetailsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout qaParentLinear;

  @NonNull
  public final DoChooseView topicSelectItemView;

  @NonNull
  public final SlateEditor topicTitleEditor;

  @NonNull
  public final DoChooseView userAnswerEditor;

  private StudentTaskDetailsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout qaParentLinear, @NonNull DoChooseView topicSelectItemView,
      @NonNull SlateEditor topicTitleEditor, @NonNull DoChooseView userAnswerEditor) {
    this.rootView = rootView;
    this.qaParentLinear = qaParentLinear;
    this.topicSelectItemView = topicSelectItemView;
    this.topicTitleEditor = topicTitleEditor;
    this.userAnswerEditor = userAnswerEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentTaskDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentTaskDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater apply parent's layout params
    // without adding the view; the addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.student_task_details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentTaskDetailsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qa_parent_linear;
      LinearLayout qaParentLinear = ViewBindings.findChildViewById(rootView, id);
      if (qaParentLinear == null) {
        break missingId;
      }

      // topicSelectItemView and userAnswerEditor share the DoChooseView type, so only the ID tells
      // them apart; each lookup must stay paired with its own field.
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

      id = R.id.userAnswerEditor;
      DoChooseView userAnswerEditor = ViewBindings.findChildViewById(rootView, id);
      if (userAnswerEditor == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is some other type fails
      // here with ClassCastException rather than with a missing-ID error.
      return new StudentTaskDetailsListItemBinding((LinearLayout) rootView, qaParentLinear,
          topicSelectItemView, topicTitleEditor, userAnswerEditor);
    }
    // id holds whichever ID was being tried when the break fired, e.g. R.id.topicTitleEditor if
    // only that editor is absent, and getResourceName turns it into a readable package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
