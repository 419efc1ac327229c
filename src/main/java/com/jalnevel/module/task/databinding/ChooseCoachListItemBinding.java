/*
 * Binds the choose_coach_list_item layout, whose ConstraintLayout root must contain a CheckBox
 * with id checkBox and a CircleImageView with id headImg. inflate builds the tree and passes its
 * root to bind, which looks up both children in that order. bind stores them with the root, or
 * throws an exception naming the first id it could not find.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.task.R;

public final class ChooseCoachListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Typed CircleImageView; bind casts the lookup result when assigning it, so another view class
   * under headImg throws ClassCastException.
   */
  @NonNull
  public final CircleImageView headImg;

  private ChooseCoachListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull CircleImageView headImg) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.headImg = headImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCoachListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCoachListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the layout's own root comes back; a true attachToParent then
    // adds it below and requires a non-null parent.
    View root = inflater.inflate(R.layout.choose_coach_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCoachListItemBinding bind(@NonNull View rootView) {
    int id;
    // The checkbox is checked first, so when both views are missing the message names checkBox,
    // not headImg.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.headImg;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast assumes a ConstraintLayout.
      return new ChooseCoachListItemBinding((ConstraintLayout) rootView, checkBox, headImg);
    }
    // Turns the int held in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
