/*
 * Wraps the item_map_marker layout, whose root is a LinearLayout rather than a ConstraintLayout,
 * with typed fields for an arrow image, a background layout and a text view. inflate creates the
 * views and calls bind, which checks the three ids in order and builds the binding only if all are
 * found, otherwise throwing a NullPointerException that names the first missing one.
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

public final class ItemMapMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView markerArrowPressImg;

  /**
   * A nested LinearLayout found by its own id; the root is held separately in rootView.
   */
  @NonNull
  public final LinearLayout markerBgLayout;

  @NonNull
  public final AppCompatTextView markerTv;

  private ItemMapMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView markerArrowPressImg, @NonNull LinearLayout markerBgLayout,
      @NonNull AppCompatTextView markerTv) {
    this.rootView = rootView;
    this.markerArrowPressImg = markerArrowPressImg;
    this.markerBgLayout = markerBgLayout;
    this.markerTv = markerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and the branch below adds the root once when
    // requested; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapMarkerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.markerArrowPressImg;
      AppCompatImageView markerArrowPressImg = ViewBindings.findChildViewById(rootView, id);
      if (markerArrowPressImg == null) {
        break missingId;
      }

      id = R.id.markerBgLayout;
      LinearLayout markerBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (markerBgLayout == null) {
        break missingId;
      }

      id = R.id.markerTv;
      AppCompatTextView markerTv = ViewBindings.findChildViewById(rootView, id);
      if (markerTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the type getRoot returns; a root of another
      // type throws ClassCastException.
      return new ItemMapMarkerBinding((LinearLayout) rootView, markerArrowPressImg, markerBgLayout,
          markerTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
