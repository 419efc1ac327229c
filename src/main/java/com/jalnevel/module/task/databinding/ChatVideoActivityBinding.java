/*
 * Binds the chat_video_activity layout, a ConstraintLayout root with one required child, the image
 * view closeImg. inflate creates the tree and bind looks up that child. If the child is absent,
 * bind fails with a NullPointerException that names its id.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class ChatVideoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImg;

  private ChatVideoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImg) {
    this.rootView = rootView;
    this.closeImg = closeImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the new root. When attachToParent is
    // true, that root is added to parent explicitly, and parent must then be non-null.
    View root = inflater.inflate(R.layout.chat_video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVideoActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_img;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      // Reached only when closeImg was found. The cast fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new ChatVideoActivityBinding((ConstraintLayout) rootView, closeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
