/*
 * Binds the topic_label_item2 layout, a LinearLayout root with a delete image and a name text
 * view. Both inflate overloads funnel into bind, which finds the two children by id, delImg first
 * then nameTv, and throws a NullPointerException naming the first one it cannot find.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

public final class TopicLabelItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id delImg; bind fails before constructing the binding if it is absent.
   */
  @NonNull
  public final AppCompatImageView delImg;

  @NonNull
  public final AppCompatTextView nameTv;

  private TopicLabelItem2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView delImg, @NonNull AppCompatTextView nameTv) {
    this.rootView = rootView;
    this.delImg = delImg;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicLabelItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicLabelItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards gives the root the parent's layout params
    // either way; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.topic_label_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicLabelItem2Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.delImg;
      AppCompatImageView delImg = ViewBindings.findChildViewById(rootView, id);
      if (delImg == null) {
        break missingId;
      }

      id = R.id.nameTv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after both
      // lookups have passed.
      return new TopicLabelItem2Binding((LinearLayout) rootView, delImg, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
