/*
 * Gives typed access to the views of the dialog_select_free_course layout: a button, a
 * RecyclerView and the LinearLayout root. inflate builds the tree and passes it to bind. bind
 * checks the button and the RecyclerView by id, uses the root itself for the linearLayout field,
 * and throws with the missing id if a lookup fails.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

public final class DialogSelectFreeCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recycler;

  private DialogSelectFreeCourseBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton confirm, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.linearLayout = linearLayout;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectFreeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectFreeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_free_course, parent, false);
    if (attachToParent) {
      // attachToParent may be true only with a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectFreeCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // No lookup here: linearLayout is the root cast to LinearLayout, so it is the same object
      // getRoot returns and can never be reported missing.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new DialogSelectFreeCourseBinding((LinearLayout) rootView, confirm, linearLayout,
          recycler);
    }
    // id still holds the last id tried, which on a break is the lookup that failed, confirm or
    // recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
