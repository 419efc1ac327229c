/*
 * Wraps the include_divide_line layout, which has no child views bound by id, so the binding holds
 * only its root, typed as a plain View. inflate creates the view and passes it to bind, which only
 * checks it for null.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnevel.module.common.R;

import java.util.Objects;

public final class IncludeDivideLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeDivideLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDivideLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDivideLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.include_divide_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDivideLineBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check; a null rootView throws
    // NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    return new IncludeDivideLineBinding(rootView);
  }
}
