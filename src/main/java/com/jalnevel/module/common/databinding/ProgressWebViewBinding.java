/*
 * Binds the progress_web_view layout, whose only referenced view is its LinearLayout root, also
 * exposed as webLinear. inflate creates the tree and calls bind, which needs no child lookups and
 * so never reports a missing id.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnevel.module.common.R;

public final class ProgressWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout webLinear;

  private ProgressWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout webLinear) {
    this.rootView = rootView;
    this.webLinear = webLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressWebViewBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this explicit check is bind's only null check, and it
    // rejects a null root with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // webLinear and the root are one object.
    LinearLayout webLinear = (LinearLayout) rootView;

    return new ProgressWebViewBinding((LinearLayout) rootView, webLinear);
  }
}
