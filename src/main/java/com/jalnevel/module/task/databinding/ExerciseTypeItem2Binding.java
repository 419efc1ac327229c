/*
 * Binds the exercise type item2 layout: a ConstraintLayout root holding a plain View found by
 * R.id.line and a TextView found by R.id.typeTv. inflate creates the tree and bind resolves both
 * children in that order. bind then either throws with the first missing id's name or returns an
 * instance whose fields all belong to one tree.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

/**
 * Entry point for accessing layout data outside of this package.
 */
@SuppressWarnings("unused")
public final class ExerciseTypeItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView typeTv;

  private ExerciseTypeItem2Binding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.line = line;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseTypeItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseTypeItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, not parent. Attaching, if
    // requested, is done by addView afterwards.
    View root = inflater.inflate(R.layout.exercise_type_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseTypeItem2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reached only if line was found, so a missing line is reported before typeTv is even tried.
      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      return new ExerciseTypeItem2Binding((ConstraintLayout) rootView, line, typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
