/*
 * Binds the views of the rich_file_edit_item layout: a LinearLayout root holding an inner
 * LinearLayout and four text views. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated root to bind directly. bind looks
 * up each child by id in a fixed order and fails with the name of the first id it cannot find, so
 * a returned binding always has every field set.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

public final class RichFileEditItemBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fileEditLinear;

  @NonNull
  public final AppCompatTextView fileTv;

  @NonNull
  public final AppCompatTextView photoTv;

  @NonNull
  public final AppCompatTextView videoTv;

  @NonNull
  public final AppCompatTextView voiceTv;

  private RichFileEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fileEditLinear, @NonNull AppCompatTextView fileTv,
      @NonNull AppCompatTextView photoTv, @NonNull AppCompatTextView videoTv,
      @NonNull AppCompatTextView voiceTv) {
    this.rootView = rootView;
    this.fileEditLinear = fileEditLinear;
    this.fileTv = fileTv;
    this.photoTv = photoTv;
    this.videoTv = videoTv;
    this.voiceTv = voiceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RichFileEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichFileEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // is done by the explicit addView below, and parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.rich_file_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichFileEditItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Lookups run in this order, so if both file_edit_linear and file_tv are absent the error
      // names file_edit_linear.
      id = R.id.file_edit_linear;
      LinearLayout fileEditLinear = ViewBindings.findChildViewById(rootView, id);
      if (fileEditLinear == null) {
        break missingId;
      }

      id = R.id.file_tv;
      AppCompatTextView fileTv = ViewBindings.findChildViewById(rootView, id);
      if (fileTv == null) {
        break missingId;
      }

      id = R.id.photo_tv;
      AppCompatTextView photoTv = ViewBindings.findChildViewById(rootView, id);
      if (photoTv == null) {
        break missingId;
      }

      id = R.id.video_tv;
      AppCompatTextView videoTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTv == null) {
        break missingId;
      }

      id = R.id.voice_tv;
      AppCompatTextView voiceTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RichFileEditItemBinding((LinearLayout) rootView, fileEditLinear, fileTv, photoTv,
          videoTv, voiceTv);
    }
    // Reached only through a break, when id holds the id whose lookup returned null;
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
