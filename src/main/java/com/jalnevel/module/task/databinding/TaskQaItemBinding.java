/*
 * Binds the task_qa_item layout, a LinearLayout root holding two TextViews and an ImageTextEditor,
 * to typed fields. The single-argument inflate delegates with no parent. The three-argument form
 * inflates, optionally attaches, and hands the root to bind. bind resolves del_tv, edit_tv and
 * imageTextPreViewView in that order and throws on the first one that is absent.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.ImageTextEditor;
import com.jalnevel.module.task.R;

public final class TaskQaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final ImageTextEditor imageTextPreViewView;

  private TaskQaItemBinding(@NonNull LinearLayout rootView, @NonNull TextView delTv,
      @NonNull TextView editTv, @NonNull ImageTextEditor imageTextPreViewView) {
    this.rootView = rootView;
    this.delTv = delTv;
    this.editTv = editTv;
    this.imageTextPreViewView = imageTextPreViewView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskQaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskQaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root itself. Attaching through
    // addView afterwards keeps the return value the same whether or not the root is attached.
    View root = inflater.inflate(R.layout.task_qa_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskQaItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if del_tv and edit_tv exist but imageTextPreViewView does not, id ends as
    // R.id.imageTextPreViewView and the exception message carries that resource name.
    missingId: {
      id = R.id.del_tv;
      TextView delTv = ViewBindings.findChildViewById(rootView, id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.edit_tv;
      TextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.imageTextPreViewView;
      ImageTextEditor imageTextPreViewView = ViewBindings.findChildViewById(rootView, id);
      if (imageTextPreViewView == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root is not a LinearLayout fails here with
      // ClassCastException.
      return new TaskQaItemBinding((LinearLayout) rootView, delTv, editTv, imageTextPreViewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
