/*
 * Binds the add_label_layout layout, a ConstraintLayout root holding an AppCompatImageView and a
 * TextView. inflate builds the tree and bind looks up both children, throwing a
 * NullPointerException that names the first missing id, so a built instance always has both fields
 * set.
 */
package com.jalnevel.module.home.databinding;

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

import com.jalnevel.module.home.R;

/**
 * 多标签文字Layout
 */
public final class AddLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView delIconImg;

  /**
   * 多标签文字
   */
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
    // parent is passed only so the root gets suitable layout params; attaching happens through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.add_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddLabelLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // delIconImg is checked first, so if both children are missing the message names delIconImg
      // only.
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

      // Casts the root to ConstraintLayout; a layout with a different root class throws
      // ClassCastException here.
      return new AddLabelLayoutBinding((ConstraintLayout) rootView, delIconImg, labelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
