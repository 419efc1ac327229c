/*
 * Gives typed access to the item_audit_student layout. inflate inflates it, and bind finds the
 * class_member_avatar CircleImageView and the class_member_name and tv_status TextViews under a
 * ConstraintLayout root. getRoot returns that ConstraintLayout, and because the fields are final,
 * the three children stay fixed for the life of the binding.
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

public final class ItemAuditStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView classMemberAvatar;

  @NonNull
  public final TextView classMemberName;

  @NonNull
  public final TextView tvStatus;

  private ItemAuditStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView classMemberAvatar, @NonNull TextView classMemberName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.classMemberAvatar = classMemberAvatar;
    this.classMemberName = classMemberName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuditStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams. Called with attachToParent false, the
    // three-argument overload lets a container supply them while leaving the add to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuditStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the ConstraintLayout root itself, which bind
    // then casts.
    View root = inflater.inflate(R.layout.item_audit_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuditStudentBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing id is reported.
    int id;
    missingId: {
      // The avatar is checked first, so a layout lacking both the avatar and tv_status reports
      // class_member_avatar.
      id = R.id.class_member_avatar;
      CircleImageView classMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (classMemberAvatar == null) {
        break missingId;
      }

      id = R.id.class_member_name;
      TextView classMemberName = ViewBindings.findChildViewById(rootView, id);
      if (classMemberName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ItemAuditStudentBinding((ConstraintLayout) rootView, classMemberAvatar,
          classMemberName, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
