/*
 * Binds the task_submit_progress_list_item layout, whose root is a ConstraintLayout, to a
 * ProgressBar and three TextView fields. Both inflate overloads inflate the layout and delegate to
 * bind, which also accepts a view inflated elsewhere. bind looks up class_name_tv, progressBar,
 * progress_num_tv and submit_tv in order, building the object only when all four exist and
 * otherwise throwing with the name of the first absent one.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class TaskSubmitProgressListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classNameTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressNumTv;

  @NonNull
  public final TextView submitTv;

  private TaskSubmitProgressListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classNameTv, @NonNull ProgressBar progressBar,
      @NonNull TextView progressNumTv, @NonNull TextView submitTv) {
    this.rootView = rootView;
    this.classNameTv = classNameTv;
    this.progressBar = progressBar;
    this.progressNumTv = progressNumTv;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskSubmitProgressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the three-argument overload never
    // reaches addView from this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskSubmitProgressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_submit_progress_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskSubmitProgressListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Lookups stop at the first null; for example, if progressBar is absent, id holds
    // R.id.progressBar, and progress_num_tv and submit_tv are never searched.
    missingId: {
      id = R.id.class_name_tv;
      TextView classNameTv = ViewBindings.findChildViewById(rootView, id);
      if (classNameTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_num_tv;
      TextView progressNumTv = ViewBindings.findChildViewById(rootView, id);
      if (progressNumTv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      return new TaskSubmitProgressListItemBinding((ConstraintLayout) rootView, classNameTv,
          progressBar, progressNumTv, submitTv);
    }
    // Reached only by a break from the block above, with the message built from the resource name
    // of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
