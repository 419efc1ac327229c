/*
 * Binds the video_file_item layout, a ConstraintLayout root with three image views. inflate builds
 * the view tree, optionally adds it to a parent, and passes it to bind. bind resolves delImg,
 * editImage and image_type in that order and throws a NullPointerException naming the first id it
 * cannot find, so every field of a returned binding is set.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

public final class VideoFileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView delImg;

  @NonNull
  public final AppCompatImageView editImage;

  /**
   * Looked up by the id image_type, unlike the other two images, whose ids match their field
   * names.
   */
  @NonNull
  public final AppCompatImageView imageType;

  private VideoFileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView delImg, @NonNull AppCompatImageView editImage,
      @NonNull AppCompatImageView imageType) {
    this.rootView = rootView;
    this.delImg = delImg;
    this.editImage = editImage;
    this.imageType = imageType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching, when requested, is the addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.video_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFileItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.delImg;
      AppCompatImageView delImg = ViewBindings.findChildViewById(rootView, id);
      if (delImg == null) {
        break missingId;
      }

      id = R.id.editImage;
      AppCompatImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      // If both editImage and image_type are missing, the earlier editImage lookup breaks first
      // and is the one reported.
      id = R.id.image_type;
      AppCompatImageView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new VideoFileItemBinding((ConstraintLayout) rootView, delImg, editImage, imageType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
