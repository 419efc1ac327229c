/*
 * Gives typed access to the dialog_input_no_pass_reason layout. inflate inflates it, and bind
 * collects the cancel and confirm TextViews, the et_reason EditText and the tips TextView beneath
 * the LinearLayout root into final fields.
 */
package com.jalnevel.module.my_class.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.my_class.R;

public final class DialogInputNoPassReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView tips;

  private DialogInputNoPassReasonBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull EditText etReason, @NonNull TextView tips) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.etReason = etReason;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputNoPassReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false, so the
    // root starts with no parent and no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputNoPassReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here. Attaching is deferred so the
    // inflater returns the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_input_no_pass_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputNoPassReasonBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing id is reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so whichever lookup returns null leaves its own id
      // for the error message below.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.et_reason;
      // findChildViewById is generic, so its result is assigned straight to EditText. A view with
      // this id but of another type fails here with ClassCastException.
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      return new DialogInputNoPassReasonBinding((LinearLayout) rootView, cancel, confirm, etReason,
          tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
