/*
 * Binds the preview_img_view layout to a TagTextView and a MyImageTextEditView under a
 * LinearLayout root. Creation flows one way: the single-argument inflate delegates to the
 * three-argument form. That form inflates the layout unattached, optionally adds the root to
 * parent, then calls bind to resolve and check the children.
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

import com.jalnevel.module.common.view.MyImageTextEditView;
import com.jalnevel.module.task.R;
import com.view.text.TagTextView;

public final class PreviewImgViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagTextView contentTv;

  @NonNull
  public final MyImageTextEditView taskImageView;

  private PreviewImgViewBinding(@NonNull LinearLayout rootView, @NonNull TagTextView contentTv,
      @NonNull MyImageTextEditView taskImageView) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.taskImageView = taskImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewImgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewImgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here whatever the caller asked, so the returned View is the layout
    // root itself, and bind receives it rather than the parent.
    View root = inflater.inflate(R.layout.preview_img_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewImgViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run content_tv then taskImageView. The first null breaks out, and id then names that
    // view in the exception.
    missingId: {
      id = R.id.content_tv;
      TagTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.taskImageView;
      MyImageTextEditView taskImageView = ViewBindings.findChildViewById(rootView, id);
      if (taskImageView == null) {
        break missingId;
      }

      return new PreviewImgViewBinding((LinearLayout) rootView, contentTv, taskImageView);
    }
    // getResourceName turns the numeric ID into its resource name so the message identifies which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
