/*
 * Holds typed references to the views of the dialog_manual_judge layout, whose root must be a
 * ConstraintLayout. inflate builds the view tree and hands the root to bind, which requires five
 * TextViews by id before the private constructor stores them. Any missing view ends in a
 * NullPointerException that names it, so no instance ever holds a null field.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class DialogManualJudgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView determine;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNoPass;

  @NonNull
  public final TextView tvPass;

  private DialogManualJudgeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView determine, @NonNull TextView title, @NonNull TextView tvNoPass,
      @NonNull TextView tvPass) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.determine = determine;
    this.title = title;
    this.tvNoPass = tvNoPass;
    this.tvPass = tvPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManualJudgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached for the caller to place, for example
    // as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManualJudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is explicit below and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_manual_judge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManualJudgeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. Because lookups
    // run in the order below, when several views are missing only the first one checked is
    // reported: cancel, if it is among them.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.determine;
      TextView determine = ViewBindings.findChildViewById(rootView, id);
      if (determine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvNoPass;
      TextView tvNoPass = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPass == null) {
        break missingId;
      }

      id = R.id.tvPass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a
      // ConstraintLayout passes the id checks and then fails with ClassCastException.
      return new DialogManualJudgeBinding((ConstraintLayout) rootView, cancel, determine, title,
          tvNoPass, tvPass);
    }
    // id still holds the last value assigned, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
