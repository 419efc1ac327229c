/*
 * Binds the img_text_preview_view layout, whose LinearLayout root must contain a LinearLayout with
 * ID parent_linear. The inflate overloads create the tree and hand it to bind, which checks that
 * single child and wraps both views.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class ImgTextPreviewViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentLinear;

  private ImgTextPreviewViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentLinear) {
    this.rootView = rootView;
    this.parentLinear = parentLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgTextPreviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgTextPreviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.img_text_preview_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgTextPreviewViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported.
    int id;
    // Only one child is required, so the error path can only ever name parent_linear. A missing
    // child raises NullPointerException rather than returning null.
    missingId: {
      id = R.id.parent_linear;
      LinearLayout parentLinear = ViewBindings.findChildViewById(rootView, id);
      if (parentLinear == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast fails.
      return new ImgTextPreviewViewBinding((LinearLayout) rootView, parentLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
