/*
 * Binds the task_status_pop_view layout, whose root is a LinearLayout, to four TextView fields.
 * Callers inflate it through either inflate overload or hand an existing view to bind. bind
 * resolves all_tv, multiple_choose_tv, multiple_choose_tv2 and single_choose_tv in that order, and
 * constructs the object only when each lookup succeeds; the first absent id is named in the thrown
 * NullPointerException.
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

import com.jalnevel.module.task.R;

public final class TaskStatusPopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final TextView multipleChooseTv;

  @NonNull
  public final TextView multipleChooseTv2;

  @NonNull
  public final TextView singleChooseTv;

  private TaskStatusPopViewBinding(@NonNull LinearLayout rootView, @NonNull TextView allTv,
      @NonNull TextView multipleChooseTv, @NonNull TextView multipleChooseTv2,
      @NonNull TextView singleChooseTv) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.multipleChooseTv = multipleChooseTv;
    this.multipleChooseTv2 = multipleChooseTv2;
    this.singleChooseTv = singleChooseTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskStatusPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskStatusPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added with addView, so
    // bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.task_status_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskStatusPopViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup leaves this labelled block early, so id still names the view that was not
    // found when control reaches the error path.
    missingId: {
      id = R.id.all_tv;
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.multiple_choose_tv;
      TextView multipleChooseTv = ViewBindings.findChildViewById(rootView, id);
      if (multipleChooseTv == null) {
        break missingId;
      }

      id = R.id.multiple_choose_tv2;
      TextView multipleChooseTv2 = ViewBindings.findChildViewById(rootView, id);
      if (multipleChooseTv2 == null) {
        break missingId;
      }

      id = R.id.single_choose_tv;
      TextView singleChooseTv = ViewBindings.findChildViewById(rootView, id);
      if (singleChooseTv == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout at the top of the layout; a root of another type
      // fails here with ClassCastException, after all four lookups have succeeded.
      return new TaskStatusPopViewBinding((LinearLayout) rootView, allTv, multipleChooseTv,
          multipleChooseTv2, singleChooseTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
