/*
 * Exposes the single MapView of the activity_class_location layout, under a ConstraintLayout root.
 * inflate passes the new root to bind, and bind builds the object only after the mapview id is
 * found.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.jalnevel.module.fly.R;

public final class ActivityClassLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView mapview;

  /**
   * Reached only from bind after the lookup succeeds, so mapview is non-null.
   */
  private ActivityClassLocationBinding(@NonNull ConstraintLayout rootView, @NonNull MapView mapview) {
    this.rootView = rootView;
    this.mapview = mapview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's root as the return value; attaching through addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_class_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassLocationBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so the failure path can name it in the exception.
    int id;
    // With a single lookup, a break always means mapview is absent. A view under that id that is
    // not a MapView throws ClassCastException instead.
    missingId: {
      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ActivityClassLocationBinding((ConstraintLayout) rootView, mapview);
    }
    // Converts R.id.mapview to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
