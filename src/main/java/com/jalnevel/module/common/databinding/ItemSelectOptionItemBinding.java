/*
 * Binds the item_select_option_item layout, whose entire tree is a single TextView. bind therefore
 * performs no child lookups and exposes that one view both through getRoot() and as tvClass.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnevel.module.common.R;

public final class ItemSelectOptionItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvClass;

  private ItemSelectOptionItemBinding(@NonNull TextView rootView, @NonNull TextView tvClass) {
    this.rootView = rootView;
    this.tvClass = tvClass;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectOptionItemBinding bind(@NonNull View rootView) {
    // There are no child IDs to report as missing, so this null check and the cast below are the
    // only failure paths in bind.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a TextView; any other view class throws ClassCastException on this
    // cast.
    TextView tvClass = (TextView) rootView;

    return new ItemSelectOptionItemBinding((TextView) rootView, tvClass);
  }
}
