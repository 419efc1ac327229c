/*
 * Gives typed access to three views of the function_introduce_item layout, whose root must be a
 * LinearLayout. The inflate overloads inflate that layout and pass the root to bind. bind looks up
 * linear, time_tv and version_name_tv in that order and builds the binding only if all three
 * exist; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class FunctionIntroduceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found below the root, so it is a different view from rootView even though both
   * have the same type.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView versionNameTv;

  private FunctionIntroduceItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linear,
      @NonNull TextView timeTv, @NonNull TextView versionNameTv) {
    this.rootView = rootView;
    this.linear = linear;
    this.timeTv = timeTv;
    this.versionNameTv = versionNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionIntroduceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionIntroduceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item root rather than parent, so bind receives the
    // layout's own view.
    View root = inflater.inflate(R.layout.function_introduce_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionIntroduceItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.version_name_tv;
      TextView versionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (versionNameTv == null) {
        break missingId;
      }

      return new FunctionIntroduceItemBinding((LinearLayout) rootView, linear, timeTv,
          versionNameTv);
    }
    // id still holds the last assigned lookup, for example R.id.time_tv when timeTv was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
