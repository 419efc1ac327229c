/*
 * Binds item_course_coach: inflate loads the layout, and bind finds the avatar, name and type
 * views under the root and keeps them with it. A missing view ends in a NullPointerException that
 * names its resource.
 */
package com.jalnevel.module.course.databinding;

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

/**
 * Holds the views of item_course_coach: a coach's avatar, name and type.
 */
public final class ItemCourseCoachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView classCoachAvatar;

  @NonNull
  public final TextView classCoachName;

  @NonNull
  public final TextView classCoachType;

  private ItemCourseCoachBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemCourseCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, because it would then return the parent. addView
    // attaches it instead, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_course_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCoachBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails breaks out of this labeled block while id still holds the resource
    // just searched, so the single throw below names exactly the missing view. The return is
    // reached only when all three views were found.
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemCourseCoachBinding((ConstraintLayout) rootView, classCoachAvatar,
          classCoachName, classCoachType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
