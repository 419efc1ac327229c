/*
 * Wraps an inflated operation_task_confirm_list_item layout with typed references to its
 * ConstraintLayout, an inner LinearLayout, a SlateEditor and a type label. Callers get an instance
 * from either inflate overload or from bind on an existing view. bind searches for the four IDs in
 * order and builds the object only when all exist; otherwise it throws, naming the first absent
 * ID.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.SlateEditor;
import com.jalnevel.module.task.R;

public final class OperationTaskConfirmListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final SlateEditor topicTitleEditor;

  @NonNull
  public final TextView typeTv;

  private OperationTaskConfirmListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linear,
      @NonNull SlateEditor topicTitleEditor, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.linear = linear;
    this.topicTitleEditor = topicTitleEditor;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationTaskConfirmListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationTaskConfirmListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching happens afterwards through addView.
    // Because of this, a null parent with attachToParent set to true throws at that call.
    View root = inflater.inflate(R.layout.operation_task_confirm_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationTaskConfirmListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The IDs are checked in the order constraintLayout, linear, topicTitleEditor, type_tv. If
    // both the editor and the type label are absent, the error names topicTitleEditor, because the
    // search stops at the first failure.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.topicTitleEditor;
      SlateEditor topicTitleEditor = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleEditor == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other root type throws a
      // ClassCastException here.
      return new OperationTaskConfirmListItemBinding((LinearLayout) rootView, constraintLayout,
          linear, topicTitleEditor, typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
