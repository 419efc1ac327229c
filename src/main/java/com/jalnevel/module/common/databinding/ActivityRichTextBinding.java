/*
 * Binds the rich-text layout. inflate creates the views, bind finds the inner LinearLayout and the
 * SlateEditor by id, and the binding exposes them along with the root FrameLayout. It holds
 * nothing else, so it has no state beyond these three views.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;
import com.jalnevel.module.common.view.SlateEditor;

/**
 * Views of activity_rich_text: the scrolling rich-text editor used read-only.
 */
public final class ActivityRichTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final SlateEditor slateEditor;

  private ActivityRichTextBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linear, @NonNull SlateEditor slateEditor) {
    this.rootView = rootView;
    this.linear = linear;
    this.slateEditor = slateEditor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rich_text, parent, false);
    // Attaching after inflate, not inside it, keeps root the layout's FrameLayout, which bind
    // expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRichTextBinding bind(@NonNull View rootView) {
    int id;
    // linear is looked up before slateEditor, so if both are missing the error names linear.
    missingId: {
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.slateEditor;
      SlateEditor slateEditor = ViewBindings.findChildViewById(rootView, id);
      if (slateEditor == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type fails here with a
      // ClassCastException.
      return new ActivityRichTextBinding((FrameLayout) rootView, linear, slateEditor);
    }
    // The message carries the resource name rather than the number, so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
