/*
 * Wraps the rich_text_view layout, whose root is itself a TagTextView, so the binding has no child
 * lookups. The root and contentTv refer to the same view object, and bind only checks for null and
 * casts.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnevel.module.common.R;
import com.view.text.TagTextView;

public final class RichTextViewBinding implements ViewBinding {
  @NonNull
  private final TagTextView rootView;

  /**
   * Same object as rootView; set from the root in bind rather than found by id.
   */
  @NonNull
  public final TagTextView contentTv;

  private RichTextViewBinding(@NonNull TagTextView rootView, @NonNull TagTextView contentTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public TagTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RichTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rich_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichTextViewBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with the message "rootView" instead of failing
    // later at the cast or a field access.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the passed view is not a TagTextView.
    TagTextView contentTv = (TagTextView) rootView;

    return new RichTextViewBinding((TagTextView) rootView, contentTv);
  }
}
