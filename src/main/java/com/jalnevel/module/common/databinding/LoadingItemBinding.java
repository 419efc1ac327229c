/*
 * Binds the loading_item layout, whose root LinearLayout is also exposed as loadItem, so both
 * fields refer to one view.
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

public final class LoadingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the value returned by getRoot; it is not a separate child view.
   */
  @NonNull
  public final LinearLayout loadItem;

  private LoadingItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadItem) {
    this.rootView = rootView;
    this.loadItem = loadItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_item, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused rather than searched for, because loadItem is the root itself; a root of
    // another type throws ClassCastException.
    LinearLayout loadItem = (LinearLayout) rootView;

    return new LoadingItemBinding((LinearLayout) rootView, loadItem);
  }
}
