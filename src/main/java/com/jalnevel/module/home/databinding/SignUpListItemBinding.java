/*
 * Wraps the sign-up list row layout, whose root is its only bound view: inflate passes the
 * inflated root to bind, which checks it and casts it to LinearLayout.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnevel.module.home.R;

/**
 * Holds R.layout.sign_up_list_item, whose LinearLayout root binds no child views.
 */
public final class SignUpListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SignUpListItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_up_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpListItemBinding bind(@NonNull View rootView) {
    // With no child lookup nothing else touches rootView, and a cast of null succeeds in Java, so
    // this check keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Requires the layout's root to be a LinearLayout.
    return new SignUpListItemBinding((LinearLayout) rootView);
  }
}
