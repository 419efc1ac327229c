/*
 * Binds a row layout containing a lock image, a plain View named line and three text views. The
 * inflate overloads build the tree and call bind, which searches the five ids in order. It stops
 * at the first absent one and throws with its name; only when all are found does it build an
 * instance whose final fields keep those views.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class ItemSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLock;

  /**
   * Declared as plain View, so any view class the layout gives this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvFlying;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTrainable;

  private ItemSubjectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLock,
      @NonNull View line, @NonNull TextView tvFlying, @NonNull TextView tvName,
      @NonNull TextView tvTrainable) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.line = line;
    this.tvFlying = tvFlying;
    this.tvName = tvName;
    this.tvTrainable = tvTrainable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached. With attachToParent true it is added
    // through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if tvFlying is absent, ivLock and line are found, and the null for tvFlying
    // breaks out with id set to R.id.tvFlying. tvName and tvTrainable are then never looked up.
    missingId: {
      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvFlying;
      TextView tvFlying = ViewBindings.findChildViewById(rootView, id);
      if (tvFlying == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTrainable;
      TextView tvTrainable = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainable == null) {
        break missingId;
      }

      return new ItemSubjectBinding((ConstraintLayout) rootView, ivLock, line, tvFlying, tvName,
          tvTrainable);
    }
    // The int id is converted to its resource name, so the NullPointerException names the layout
    // entry that was expected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
