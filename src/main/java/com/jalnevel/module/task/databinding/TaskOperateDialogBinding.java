/*
 * Binds the task_operate_dialog layout, whose root is a LinearLayout, to three AppCompatButton
 * fields and a linearLayout field. Inflation goes through either inflate overload into bind, which
 * looks up back, btn1 and btn2 in that order and throws on the first absent one. Once built, the
 * fields are final and refer to views of one inflated tree.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class TaskOperateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton back;

  @NonNull
  public final AppCompatButton btn1;

  @NonNull
  public final AppCompatButton btn2;

  @NonNull
  public final LinearLayout linearLayout;

  private TaskOperateDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton back,
      @NonNull AppCompatButton btn1, @NonNull AppCompatButton btn2,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.back = back;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskOperateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskOperateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflation keeps the returned view as the dialog root; addView attaches it
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.task_operate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskOperateDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn1;
      AppCompatButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      AppCompatButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      // linearLayout is the root itself, not a child found by id, so it and getRoot() are the same
      // LinearLayout, and it cannot trigger the missing-view error.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new TaskOperateDialogBinding((LinearLayout) rootView, back, btn1, btn2, linearLayout);
    }
    // id here is the last one assigned before the break; for example, it is btn1 when back was
    // found but btn1 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
