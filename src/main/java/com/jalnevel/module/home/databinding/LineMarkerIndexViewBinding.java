/*
 * Binds the line-marker index layout, whose ConstraintLayout root holds one required TextView. The
 * inflate overloads inflate the layout and pass the root to bind. Bind checks for the single child
 * and builds the instance through the private constructor.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class LineMarkerIndexViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView indexTv;

  private LineMarkerIndexViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView indexTv) {
    this.rootView = rootView;
    this.indexTv = indexTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineMarkerIndexViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineMarkerIndexViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but left detached; parent only supplies layout
    // parameters here.
    View root = inflater.inflate(R.layout.line_marker_index_view, parent, false);
    // parent cannot be null on this branch, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineMarkerIndexViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // With only one lookup, the error path can only ever report the index_tv ID.
    missingId: {
      id = R.id.index_tv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout root must be that type.
      return new LineMarkerIndexViewBinding((ConstraintLayout) rootView, indexTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
