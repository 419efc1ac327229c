/*
 * Wraps the list-item layout check_task_class_list_item, whose root is a LinearLayout, and keeps
 * direct references to its ConstraintLayout and two TextViews so callers need no repeated
 * findViewById lookups. inflate creates the view tree and hands it to bind. bind can also be
 * called on a view that already exists. It resolves every child by id and either returns a fully
 * populated binding or throws naming the missing id.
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

import com.jalnevel.module.task.R;

public final class CheckTaskClassListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView studentNumTv;

  private CheckTaskClassListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView nameTv,
      @NonNull TextView studentNumTv) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.nameTv = nameTv;
    this.studentNumTv = studentNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckTaskClassListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckTaskClassListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; parent, when given, only supplies
    // layout params for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.check_task_class_list_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckTaskClassListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the first missing view; for example,
    // if name_tv is absent, the message ends with the resource name of R.id.name_tv.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.student_num_tv;
      TextView studentNumTv = ViewBindings.findChildViewById(rootView, id);
      if (studentNumTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new CheckTaskClassListItemBinding((LinearLayout) rootView, constraintLayout, nameTv,
          studentNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
