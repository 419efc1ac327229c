/*
 * Binds the dialog_input_temporary_student layout, whose ConstraintLayout root holds an EditText,
 * an ImageView, a divider View and four TextViews. Five of its ids are the same dia_input_uav_num
 * ids used by DialogInputUavNumBinding; divider and tip are added. The inflate overloads create
 * the tree and pass its root to bind. bind checks the seven ids in order and builds the binding
 * only when all resolve. Otherwise it throws a NullPointerException naming the first id that was
 * missing.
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

public final class DialogInputTemporaryStudentBinding implements ViewBinding {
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
   * Bound as a plain View, so only View members such as visibility are reachable through it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tip;

  /**
   * Only bind calls this, after all seven lookups returned non-null views.
   */
  private DialogInputTemporaryStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView diaInputUavNumCancel, @NonNull ImageView diaInputUavNumClose,
      @NonNull TextView diaInputUavNumConfirm, @NonNull EditText diaInputUavNumEdit,
      @NonNull TextView diaInputUavNumTitle, @NonNull View divider, @NonNull TextView tip) {
    this.rootView = rootView;
    this.diaInputUavNumCancel = diaInputUavNumCancel;
    this.diaInputUavNumClose = diaInputUavNumClose;
    this.diaInputUavNumConfirm = diaInputUavNumConfirm;
    this.diaInputUavNumEdit = diaInputUavNumEdit;
    this.diaInputUavNumTitle = diaInputUavNumTitle;
    this.divider = divider;
    this.tip = tip;
  }

  /**
   * Returns the root typed as ConstraintLayout so callers avoid a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTemporaryStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputTemporaryStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the value is this layout's root and not the parent. The parent only
    // supplies layout params, and addView below attaches when requested.
    View root = inflater.inflate(R.layout.dialog_input_temporary_student, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTemporaryStudentBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks to the throw with id still set to that view. If the confirm view is
    // missing, the edit, title, divider and tip lookups are skipped, and only
    // dia_input_uav_num_confirm is named.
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

      // Looked up as a plain View, so any view class in the layout satisfies this id.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; anything else throws ClassCastException rather
      // than the missing-view message.
      return new DialogInputTemporaryStudentBinding((ConstraintLayout) rootView,
          diaInputUavNumCancel, diaInputUavNumClose, diaInputUavNumConfirm, diaInputUavNumEdit,
          diaInputUavNumTitle, divider, tip);
    }
    // Resolves the stored int id to its full resource name to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
