/*
 * Binds the item_tenant_coach layout: a ConstraintLayout root with three required children,
 * classCoachAvatar, classCoachName and layoutLabel. Each inflate overload creates the tree and
 * passes it to bind. bind searches the root's descendants for each id in turn and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;
import com.jalnevel.module.common.view.AutoNewLineLayout;
import com.jalnevel.module.common.view.CircleImageView;

public final class ItemTenantCoachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView classCoachAvatar;

  @NonNull
  public final TextView classCoachName;

  /**
   * A view with this id that is not an AutoNewLineLayout fails in bind with ClassCastException,
   * not with the missing-id error.
   */
  @NonNull
  public final AutoNewLineLayout layoutLabel;

  private ItemTenantCoachBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView classCoachAvatar, @NonNull TextView classCoachName,
      @NonNull AutoNewLineLayout layoutLabel) {
    this.rootView = rootView;
    this.classCoachAvatar = classCoachAvatar;
    this.classCoachName = classCoachName;
    this.layoutLabel = layoutLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTenantCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTenantCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned View is the inflated root and not
    // the parent. That root is what bind must receive.
    View root = inflater.inflate(R.layout.item_tenant_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTenantCoachBinding bind(@NonNull View rootView) {
    // The last id assigned before a break is the one reported. With class_coach_name and
    // layoutLabel both absent, the lookup stops at class_coach_name and the message names only
    // that id.
    int id;
    missingId: {
      id = R.id.class_coach_avatar;
      CircleImageView classCoachAvatar = ViewBindings.findChildViewById(rootView, id);
      if (classCoachAvatar == null) {
        break missingId;
      }

      id = R.id.class_coach_name;
      TextView classCoachName = ViewBindings.findChildViewById(rootView, id);
      if (classCoachName == null) {
        break missingId;
      }

      id = R.id.layoutLabel;
      AutoNewLineLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after all three children are found, so a wrong root type
      // surfaces only when no child is missing.
      return new ItemTenantCoachBinding((ConstraintLayout) rootView, classCoachAvatar,
          classCoachName, layoutLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
