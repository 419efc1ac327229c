/*
 * Gives typed access to the views of the layout_personal_file_upload layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind, and bind can
 * also be called directly on a view inflated elsewhere. bind looks up eight required descendants
 * by id in a fixed order and hands them, with the root, to the private constructor. All references
 * are final, so a binding stays tied to the one tree it was made from. A missing view stops bind
 * with an exception, so no binding is ever built with a null field.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class LayoutPersonalFileUploadBinding implements ViewBinding {
  /**
   * Set from the view given to bind. It is cast to LinearLayout only after every child lookup
   * succeeds, so a root of another type fails with ClassCastException at that last step.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView fileTypeImg;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ConstraintLayout layoutFileView;

  @NonNull
  public final ConstraintLayout layoutUpload;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private LayoutPersonalFileUploadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView fileTypeImg, @NonNull ImageView ivAdd,
      @NonNull AppCompatImageView ivDelete, @NonNull ConstraintLayout layoutFileView,
      @NonNull ConstraintLayout layoutUpload, @NonNull TextView nameTv, @NonNull TextView tvHint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fileTypeImg = fileTypeImg;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.layoutFileView = layoutFileView;
    this.layoutUpload = layoutUpload;
    this.nameTv = nameTv;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater derive the root's layout params
    // from the parent without adding the root to it. The add is done separately below.
    View root = inflater.inflate(R.layout.layout_personal_file_upload, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalFileUploadBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    // Lookup order decides which id is reported. If both ivAdd and tvTitle are absent, the message
    // names ivAdd because it is checked earlier.
    missingId: {
      id = R.id.file_type_img;
      // findChildViewById searches only beneath rootView. Its generic result is cast to the
      // assigned type, so a view with this id but of another class throws ClassCastException.
      AppCompatImageView fileTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeImg == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layoutFileView;
      ConstraintLayout layoutFileView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFileView == null) {
        break missingId;
      }

      id = R.id.layoutUpload;
      ConstraintLayout layoutUpload = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpload == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutPersonalFileUploadBinding((LinearLayout) rootView, fileTypeImg, ivAdd,
          ivDelete, layoutFileView, layoutUpload, nameTv, tvHint, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing name_tv gives a message
    // ending in ":id/name_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
