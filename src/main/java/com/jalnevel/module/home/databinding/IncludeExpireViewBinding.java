/*
 * Binds the include_expire_view layout, a ConstraintLayout root holding an image and two text
 * views. The root itself also serves as the layoutExpire field. inflate inflates the tree
 * unattached, adds it to the parent only when asked, and then calls bind. bind checks img, title
 * and tv_to_record in that order and throws NullPointerException naming the first one absent.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class IncludeExpireViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Not found by id. bind stores the root view here, so layoutExpire and getRoot() are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout layoutExpire;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvToRecord;

  private IncludeExpireViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ConstraintLayout layoutExpire, @NonNull TextView title, @NonNull TextView tvToRecord) {
    this.rootView = rootView;
    this.img = img;
    this.layoutExpire = layoutExpire;
    this.title = title;
    this.tvToRecord = tvToRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeExpireViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeExpireViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_expire_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeExpireViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The cast runs after img is found but before title is searched for. A root that is not a
      // ConstraintLayout throws ClassCastException here even if title or tv_to_record is also
      // missing.
      ConstraintLayout layoutExpire = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The resource id keeps its underscore form, so a failure message names tv_to_record, not
      // the field name tvToRecord.
      id = R.id.tv_to_record;
      TextView tvToRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvToRecord == null) {
        break missingId;
      }

      return new IncludeExpireViewBinding((ConstraintLayout) rootView, img, layoutExpire, title,
          tvToRecord);
    }
    // Only reached through a break. The message carries the full resource name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
