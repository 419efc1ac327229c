/*
 * Wraps a small layout with a LinearLayout root that holds an AppCompatImageView and an
 * AppCompatTextView, and exposes both as final fields. Either inflate overload inflates the layout
 * and calls bind. bind can also wrap a view that is already inflated. bind finds
 * markerArrowPressImg, then markerTv. It builds the instance only if both exist; otherwise it
 * throws with the first missing ID's name.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class HireMapMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView markerArrowPressImg;

  @NonNull
  public final AppCompatTextView markerTv;

  private HireMapMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView markerArrowPressImg, @NonNull AppCompatTextView markerTv) {
    this.rootView = rootView;
    this.markerArrowPressImg = markerArrowPressImg;
    this.markerTv = markerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HireMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HireMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.hire_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HireMapMarkerBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id naming that view, skipping the constructor.
    missingId: {
      id = R.id.markerArrowPressImg;
      AppCompatImageView markerArrowPressImg = ViewBindings.findChildViewById(rootView, id);
      if (markerArrowPressImg == null) {
        break missingId;
      }

      id = R.id.markerTv;
      AppCompatTextView markerTv = ViewBindings.findChildViewById(rootView, id);
      if (markerTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new HireMapMarkerBinding((LinearLayout) rootView, markerArrowPressImg, markerTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If markerArrowPressImg exists but markerTv does not, id is R.id.markerTv and the message
    // carries its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
