/*
 * Gives typed access to the two TextViews of the error_code_list_item layout, whose root is a
 * LinearLayout. inflate builds the layout, and bind resolves both ids, returning a binding or
 * throwing with the first absent id's name.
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

public final class ErrorCodeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorDesTv;

  @NonNull
  public final TextView errorNameTv;

  /**
   * Only bind calls this, after both TextViews have been found.
   */
  private ErrorCodeListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView errorDesTv,
      @NonNull TextView errorNameTv) {
    this.rootView = rootView;
    this.errorDesTv = errorDesTv;
    this.errorNameTv = errorNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorCodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorCodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root, not the parent, reaches bind; when attachToParent
    // is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.error_code_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorCodeListItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // error_des_tv is checked before error_name_tv, so if both are absent the message names
    // error_des_tv.
    missingId: {
      id = R.id.error_des_tv;
      TextView errorDesTv = ViewBindings.findChildViewById(rootView, id);
      if (errorDesTv == null) {
        break missingId;
      }

      id = R.id.error_name_tv;
      TextView errorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (errorNameTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, matching getRoot's return type.
      return new ErrorCodeListItemBinding((LinearLayout) rootView, errorDesTv, errorNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
