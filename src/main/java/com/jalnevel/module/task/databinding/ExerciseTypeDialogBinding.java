/*
 * Binds the exercise type dialog layout. Its LinearLayout root also serves as the linearLayout
 * field, and it holds one MyLayout child found by R.id.myLayout. inflate builds the tree and bind
 * resolves that child, throwing with the id's name if the child is absent.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MyLayout;
import com.jalnevel.module.task.R;

/**
 * Entry point for accessing layout data outside of this package.
 */
@SuppressWarnings("unused")
public final class ExerciseTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same view object as rootView, because bind takes it from the root by cast rather
   * than by id lookup.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MyLayout myLayout;

  private ExerciseTypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull MyLayout myLayout) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.myLayout = myLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exercise_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseTypeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is not looked up, so no id is involved here. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // myLayout is the only lookup, so its id is the only one that can appear in the missing-view
      // message.
      id = R.id.myLayout;
      MyLayout myLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLayout == null) {
        break missingId;
      }

      return new ExerciseTypeDialogBinding((LinearLayout) rootView, linearLayout, myLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
