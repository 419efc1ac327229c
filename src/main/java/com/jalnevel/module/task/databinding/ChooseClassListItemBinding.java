/*
 * Binds the choose_class_list_item layout, whose ConstraintLayout root must contain a CheckBox
 * with id checkBox. inflate builds the tree and hands its root to bind, which finds that checkbox
 * and stores both references. If the checkbox is absent, bind throws an exception naming the id.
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

import com.jalnevel.module.task.R;

public final class ChooseClassListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  private ChooseClassListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseClassListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item detached; a list container that adds rows itself would typically use this or
    // the three-argument form with false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseClassListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching, when requested, happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.choose_class_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseClassListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even though the
      // checkbox was found.
      return new ChooseClassListItemBinding((ConstraintLayout) rootView, checkBox);
    }
    // Reached only after the checkbox lookup failed; id still holds R.id.checkBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
