/*
 * Gives typed access to the two children of item_class_student, class_member_avatar and
 * class_member_name, under a ConstraintLayout root. inflate creates the tree and calls bind, which
 * looks up both ids in that order and builds the binding only when both exist.
 */
package com.jalnevel.module.my_class.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.my_class.R;

public final class ItemClassStudentBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView classMemberAvatar;

  @NonNull
  public final TextView classMemberName;

  private ItemClassStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView classMemberAvatar, @NonNull TextView classMemberName) {
    this.rootView = rootView;
    this.classMemberAvatar = classMemberAvatar;
    this.classMemberName = classMemberName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned and is attached below only on
    // request; parent must then be non-null.
    View root = inflater.inflate(R.layout.item_class_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassStudentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.class_member_avatar;
      // Typed as CircleImageView; a view with this id of another class fails the cast at this
      // assignment.
      CircleImageView classMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (classMemberAvatar == null) {
        break missingId;
      }

      id = R.id.class_member_name;
      TextView classMemberName = ViewBindings.findChildViewById(rootView, id);
      if (classMemberName == null) {
        break missingId;
      }

      return new ItemClassStudentBinding((ConstraintLayout) rootView, classMemberAvatar,
          classMemberName);
    }
    // With the avatar missing, the block is left at the first check, and the message names
    // class_member_avatar even if class_member_name is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
