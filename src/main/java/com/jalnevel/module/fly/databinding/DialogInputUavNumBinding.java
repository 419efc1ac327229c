/*
 * Binds the dialog_input_uav_num layout, a ConstraintLayout root with an EditText, a close
 * ImageView and three TextViews. It uses the same five ids as DialogInputTemporaryStudentBinding,
 * without that class's divider and tip. The inflate overloads build the tree and hand its root to
 * bind. bind resolves the ids in order and constructs the binding only when none is missing.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class DialogInputUavNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView diaInputUavNumCancel;

  @NonNull
  public final ImageView diaInputUavNumClose;

  @NonNull
  public final TextView diaInputUavNumConfirm;

  @NonNull
  public final EditText diaInputUavNumEdit;

  @NonNull
  public final TextView diaInputUavNumTitle;

  /**
   * Only bind reaches this, after all five lookups returned views, so every field is non-null.
   */
  private DialogInputUavNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView diaInputUavNumCancel, @NonNull ImageView diaInputUavNumClose,
      @NonNull TextView diaInputUavNumConfirm, @NonNull EditText diaInputUavNumEdit,
      @NonNull TextView diaInputUavNumTitle) {
    this.rootView = rootView;
    this.diaInputUavNumCancel = diaInputUavNumCancel;
    this.diaInputUavNumClose = diaInputUavNumClose;
    this.diaInputUavNumConfirm = diaInputUavNumConfirm;
    this.diaInputUavNumEdit = diaInputUavNumEdit;
    this.diaInputUavNumTitle = diaInputUavNumTitle;
  }

  /**
   * Exposes the root as ConstraintLayout rather than a plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputUavNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no container layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputUavNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's root instead of the parent. The parent
    // only shapes the layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_input_uav_num, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputUavNumBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id naming that view. If the close ImageView is
    // missing, confirm, edit and title are never looked up, and dia_input_uav_num_close is
    // reported.
    missingId: {
      id = R.id.dia_input_uav_num_cancel;
      TextView diaInputUavNumCancel = ViewBindings.findChildViewById(rootView, id);
      if (diaInputUavNumCancel == null) {
        break missingId;
      }

      id = R.id.dia_input_uav_num_close;
      ImageView diaInputUavNumClose = ViewBindings.findChildViewById(rootView, id);
      if (diaInputUavNumClose == null) {
        break missingId;
      }

      id = R.id.dia_input_uav_num_confirm;
      TextView diaInputUavNumConfirm = ViewBindings.findChildViewById(rootView, id);
      if (diaInputUavNumConfirm == null) {
        break missingId;
      }

      id = R.id.dia_input_uav_num_edit;
      EditText diaInputUavNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (diaInputUavNumEdit == null) {
        break missingId;
      }

      id = R.id.dia_input_uav_num_title;
      TextView diaInputUavNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (diaInputUavNumTitle == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; any other root type throws ClassCastException at this
      // cast.
      return new DialogInputUavNumBinding((ConstraintLayout) rootView, diaInputUavNumCancel,
          diaInputUavNumClose, diaInputUavNumConfirm, diaInputUavNumEdit, diaInputUavNumTitle);
    }
    // getResourceName turns the failing int id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
