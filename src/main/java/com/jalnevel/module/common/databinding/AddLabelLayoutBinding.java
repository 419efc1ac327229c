/*
 * Gives typed access to the add_label_layout views: a ConstraintLayout root and two children,
 * delIconImg and labelTv, found by ID. inflate builds the tree and passes it to bind, and bind can
 * also wrap a tree inflated elsewhere. bind either returns an instance with both children set or
 * throws, naming the first child it could not find.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

public final class AddLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView delIconImg;

  @NonNull
  public final TextView labelTv;

  private AddLabelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView delIconImg, @NonNull TextView labelTv) {
    this.rootView = rootView;
    this.delIconImg = delIconImg;
    this.labelTv = labelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; the view is attached below, and only on
    // request.
    View root = inflater.inflate(R.layout.add_label_layout, parent, false);
    // Needs a non-null parent: with parent null and attachToParent true, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddLabelLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.delIconImg;
      AppCompatImageView delIconImg = ViewBindings.findChildViewById(rootView, id);
      if (delIconImg == null) {
        break missingId;
      }

      id = R.id.labelTv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new AddLabelLayoutBinding((ConstraintLayout) rootView, delIconImg, labelTv);
    }
    // id names the failed lookup: delIconImg's ID if the first search failed, labelTv's if only
    // the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
