/*
 * Wraps bottom_bar_item_badge, whose LinearLayout root holds one AppCompatImageView with id
 * tv_msg_count; inflate builds the tree and bind returns a binding holding both, or throws
 * NullPointerException naming tv_msg_count when it is absent.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class BottomBarItemBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts the view with id tv_msg_count to AppCompatImageView, so the layout must declare
   * that class or a subclass for it.
   */
  @NonNull
  public final AppCompatImageView tvMsgCount;

  private BottomBarItemBadgeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView tvMsgCount) {
    this.rootView = rootView;
    this.tvMsgCount = tvMsgCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_bar_item_badge, parent, false);
    // Runs only when attachToParent is true, and then parent must not be null; the inflate call
    // above passed false, so the view is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarItemBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_msg_count;
      AppCompatImageView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      return new BottomBarItemBadgeBinding((LinearLayout) rootView, tvMsgCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
