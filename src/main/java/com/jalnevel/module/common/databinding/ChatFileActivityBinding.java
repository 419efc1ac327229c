/*
 * Gives typed access to the chat_file_activity layout: a ConstraintLayout root with an image,
 * three TextViews and a ProgressBar, each found by ID. inflate builds the tree and passes it to
 * bind, and bind can also wrap a tree inflated elsewhere. bind searches for the five children in a
 * fixed order and stops at the first one that is absent, so an instance exists only when all five
 * are present. The root is kept private and is reached through getRoot.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

public final class ChatFileActivityBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fileImg;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final TextView fileSizeTv;

  @NonNull
  public final TextView openTv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so the only way in is bind, after all five children are found.
   */
  private ChatFileActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fileImg, @NonNull TextView fileNameTv,
      @NonNull TextView fileSizeTv, @NonNull TextView openTv, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.fileImg = fileImg;
    this.fileNameTv = fileNameTv;
    this.fileSizeTv = fileSizeTv;
    this.openTv = openTv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false makes the inflater build layout parameters from
    // it without adding the view.
    View root = inflater.inflate(R.layout.chat_file_activity, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFileActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.file_img;
      AppCompatImageView fileImg = ViewBindings.findChildViewById(rootView, id);
      if (fileImg == null) {
        break missingId;
      }

      id = R.id.file_name_tv;
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.file_size_tv;
      TextView fileSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTv == null) {
        break missingId;
      }

      id = R.id.open_tv;
      TextView openTv = ViewBindings.findChildViewById(rootView, id);
      if (openTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ChatFileActivityBinding((ConstraintLayout) rootView, fileImg, fileNameTv,
          fileSizeTv, openTv, progressBar);
    }
    // Lookups run in the order file_img, file_name_tv, file_size_tv, open_tv, progressBar; if
    // file_size_tv and open_tv are both absent, id stops at file_size_tv, and only that ID is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
