/*
 * Binds the item_class_coach2 layout, with a ConstraintLayout root, to an avatar image and two
 * text views. inflate creates the tree and calls bind. bind finds the three children in order and
 * throws a NullPointerException naming the first missing ID.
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
import com.jalnevel.module.common.view.CircleImageView;

public final class ItemClassCoach2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the module's CircleImageView, so the view carrying class_coach_avatar must be of that
   * class or the assignment in bind fails.
   */
  @NonNull
  public final CircleImageView classCoachAvatar;

  @NonNull
  public final TextView classCoachName;

  @NonNull
  public final TextView classCoachType;

  private ItemClassCoach2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView classCoachAvatar, @NonNull TextView classCoachName,
      @NonNull TextView classCoachType) {
    this.rootView = rootView;
    this.classCoachAvatar = classCoachAvatar;
    this.classCoachName = classCoachName;
    this.classCoachType = classCoachType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassCoach2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassCoach2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added manually below. This keeps parent's layout
    // params without letting the inflater attach it.
    View root = inflater.inflate(R.layout.item_class_coach2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassCoach2Binding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break out of this block leaves id holding the missing
    // child's ID for the error message.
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

      id = R.id.class_coach_type;
      TextView classCoachType = ViewBindings.findChildViewById(rootView, id);
      if (classCoachType == null) {
        break missingId;
      }

      return new ItemClassCoach2Binding((ConstraintLayout) rootView, classCoachAvatar,
          classCoachName, classCoachType);
    }
    // The resource name makes the exception identify the layout child by name rather than as a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
