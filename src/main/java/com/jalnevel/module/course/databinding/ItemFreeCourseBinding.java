/*
 * Holds typed references into the item_free_course layout: a ConstraintLayout root, an ImageView,
 * a plain View and three TextViews, all required. inflate hands the new tree to bind. bind
 * resolves the five children by id and constructs the binding only when all are present; otherwise
 * it throws naming the missing id.
 */
package com.jalnevel.module.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.course.R;

public final class ItemFreeCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkbox;

  /**
   * Typed as a plain View, so bind accepts a view of any type carrying R.id.divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemRemain;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvGet;

  private ItemFreeCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkbox,
      @NonNull View divider, @NonNull TextView itemRemain, @NonNull TextView name,
      @NonNull TextView tvGet) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.divider = divider;
    this.itemRemain = itemRemain;
    this.name = name;
    this.tvGet = tvGet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the root itself, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.item_free_course, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeCourseBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookup order is checkbox, divider, item_remain, name, tvGet. For example, with name missing,
    // three lookups pass and the message names name.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_remain;
      TextView itemRemain = ViewBindings.findChildViewById(rootView, id);
      if (itemRemain == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvGet;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      // Every child was found; the root is cast to ConstraintLayout.
      return new ItemFreeCourseBinding((ConstraintLayout) rootView, checkbox, divider, itemRemain,
          name, tvGet);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
