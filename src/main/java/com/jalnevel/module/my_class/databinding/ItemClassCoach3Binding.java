/*
 * Gives typed access to the item_class_coach3 layout. inflate inflates it, and bind finds the
 * class_coach_avatar CircleImageView and the class_coach_name TextView under a ConstraintLayout
 * root. It uses the same two ids as ItemClassCoachBinding but requires only those two.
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

public final class ItemClassCoach3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView classCoachAvatar;

  @NonNull
  public final TextView classCoachName;

  private ItemClassCoach3Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView classCoachAvatar, @NonNull TextView classCoachName) {
    this.rootView = rootView;
    this.classCoachAvatar = classCoachAvatar;
    this.classCoachName = classCoachName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassCoach3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from the layout until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassCoach3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_class_coach3, parent, false);
    if (attachToParent) {
      // Runs only when the caller asks to attach; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassCoach3Binding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing id is reported.
    int id;
    // Two lookups run, avatar then name; if both are missing, class_coach_avatar is the one named.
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

      return new ItemClassCoach3Binding((ConstraintLayout) rootView, classCoachAvatar,
          classCoachName);
    }
    // getResourceName gives the id's package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
