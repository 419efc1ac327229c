/*
 * Gives typed access to the views of the common_choose_dialog layout: title, list, close and
 * confirm texts and a divider between them. inflate builds the view tree and hands its root to
 * bind, which looks up all five children by id and either builds the binding with every field set
 * or throws. The fields are final and never reassigned, so a binding always refers to the tree it
 * was bound to.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

/**
 * Views of common_choose_dialog: title, single-choice list and close / confirm buttons.
 */
public final class CommonChooseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView close;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView confirm;

  private CommonChooseDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull RecyclerView recyclerView, @NonNull TextView close, @NonNull View divider, @NonNull TextView confirm) {
    this.rootView = rootView;
    this.title = title;
    this.recyclerView = recyclerView;
    this.close = close;
    this.divider = divider;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to be resolved against, so
    // they are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChooseDialogBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out here with id still set to that view's id. If close is
    // absent, for example, id is R.id.close and the exception reads "Missing required view with
    // ID: " followed by its resource name.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so a view of any class with this id is accepted; only its presence is
      // checked.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so a layout whose root is not a LinearLayout
      // fails here with ClassCastException.
      return new CommonChooseDialogBinding((LinearLayout) rootView, title, recyclerView, close, divider, confirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
