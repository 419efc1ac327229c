/*
 * Gives typed access to the item_class_coach layout. inflate inflates it, and bind finds the
 * class_coach_avatar CircleImageView and the class_coach_desc, class_coach_name and
 * class_coach_type TextViews under a ConstraintLayout root. It shares the avatar and name ids with
 * ItemClassCoach3Binding, but since lookups are scoped to the root passed in, each binding sees
 * only its own layout's views.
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

public final class ItemClassCoachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView classCoachAvatar;

  @NonNull
  public final TextView classCoachDesc;

  @NonNull
  public final TextView classCoachName;

  @NonNull
  public final TextView classCoachType;

  private ItemClassCoachBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView classCoachAvatar, @NonNull TextView classCoachDesc,
      @NonNull TextView classCoachName, @NonNull TextView classCoachType) {
    this.rootView = rootView;
    this.classCoachAvatar = classCoachAvatar;
    this.classCoachDesc = classCoachDesc;
    this.classCoachName = classCoachName;
    this.classCoachType = classCoachType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attach, so the root has no LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies LayoutParams only. With attachToParent true it must not be
    // null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_class_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassCoachBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing id is reported.
    int id;
    missingId: {
      // Checked in the order avatar, desc, name, type, and the first missing one is reported; for
      // example, desc is named when desc and type are both absent.
      id = R.id.class_coach_avatar;
      CircleImageView classCoachAvatar = ViewBindings.findChildViewById(rootView, id);
      if (classCoachAvatar == null) {
        break missingId;
      }

      id = R.id.class_coach_desc;
      TextView classCoachDesc = ViewBindings.findChildViewById(rootView, id);
      if (classCoachDesc == null) {
        break missingId;
      }

      id = R.id.class_coach_name;
      TextView classCoachName = ViewBindings.findChildViewById(rootView, id);
      if (classCoachName == null) {
        break missingId;
      }

      id = R.id.class_coach_type;
      TextView classCoachType = ViewBindings.findChildViewById(rootView, id);
      if (classCoachType == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here, after all
      // four children have been found.
      return new ItemClassCoachBinding((ConstraintLayout) rootView, classCoachAvatar, classCoachDesc,
          classCoachName, classCoachType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
