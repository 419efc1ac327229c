/*
 * Binds random_test_des_hint, a LinearLayout whose root also serves as bgLinear and which holds a
 * close image and a content text view. bind reuses the root for bgLinear without any lookup. It
 * then searches for close_img and content_tv and throws, naming the first one not found.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class RandomTestDesHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgLinear;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final TextView contentTv;

  private RandomTestDesHintBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgLinear,
      @NonNull AppCompatImageView closeImg, @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.bgLinear = bgLinear;
    this.closeImg = closeImg;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RandomTestDesHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RandomTestDesHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; when attachment is requested, it happens through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.random_test_des_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RandomTestDesHintBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // bgLinear is the root itself, not a child, so bgLinear and getRoot() return the same object
      // and this step can never reach the missing-ID path. A root that is not a LinearLayout fails
      // here with a ClassCastException.
      LinearLayout bgLinear = (LinearLayout) rootView;

      // Only these two lookups can break out of the block. If close_img is absent, the message
      // names close_img even when content_tv is also absent.
      id = R.id.close_img;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      return new RandomTestDesHintBinding((LinearLayout) rootView, bgLinear, closeImg, contentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
