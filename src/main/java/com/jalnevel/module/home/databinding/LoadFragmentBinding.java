/*
 * Binds a layout whose root is itself the image view, so the binding's root and its loadImg field
 * are the same object. No child lookup takes place, and bind cannot hit a missing-ID failure; it
 * can fail only on a null view or a wrong root type.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.jalnevel.module.home.R;

public final class LoadFragmentBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView loadImg;

  private LoadFragmentBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView loadImg) {
    this.rootView = rootView;
    this.loadImg = loadImg;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.load_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadFragmentBinding bind(@NonNull View rootView) {
    // This explicit check rejects a null view at runtime even though the parameter is annotated
    // @NonNull, which by itself enforces nothing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // loadImg is the root view cast, not a child found by ID, so any root that is not an
    // AppCompatImageView fails with ClassCastException.
    AppCompatImageView loadImg = (AppCompatImageView) rootView;

    return new LoadFragmentBinding((AppCompatImageView) rootView, loadImg);
  }
}
