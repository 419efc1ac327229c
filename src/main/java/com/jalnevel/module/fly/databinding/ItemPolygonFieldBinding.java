/*
 * Binds the item_polygon_field layout, whose four required children are all TextViews under a
 * ConstraintLayout root. Inflating through either inflate overload or calling bind on an existing
 * root yields the same fully populated, immutable set of references. Any missing child makes bind
 * throw instead of returning.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class ItemPolygonFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView polygonFieldHeight;

  @NonNull
  public final TextView polygonFieldIndex;

  @NonNull
  public final TextView polygonFieldLocation;

  @NonNull
  public final TextView polygonFieldSpeed;

  /**
   * Reachable only from bind, so every field is non-null once an instance exists.
   */
  private ItemPolygonFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView polygonFieldHeight, @NonNull TextView polygonFieldIndex,
      @NonNull TextView polygonFieldLocation, @NonNull TextView polygonFieldSpeed) {
    this.rootView = rootView;
    this.polygonFieldHeight = polygonFieldHeight;
    this.polygonFieldIndex = polygonFieldIndex;
    this.polygonFieldLocation = polygonFieldLocation;
    this.polygonFieldSpeed = polygonFieldSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPolygonFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPolygonFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; when requested,
    // attachment happens separately through addView.
    View root = inflater.inflate(R.layout.item_polygon_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPolygonFieldBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // id always holds the ID of the lookup in progress, so a break reports exactly that view. If
    // polygon_field_height and polygon_field_index are found but polygon_field_location is
    // missing, the exception names polygon_field_location and polygon_field_speed is not searched.
    missingId: {
      id = R.id.polygon_field_height;
      TextView polygonFieldHeight = ViewBindings.findChildViewById(rootView, id);
      if (polygonFieldHeight == null) {
        break missingId;
      }

      id = R.id.polygon_field_index;
      TextView polygonFieldIndex = ViewBindings.findChildViewById(rootView, id);
      if (polygonFieldIndex == null) {
        break missingId;
      }

      id = R.id.polygon_field_location;
      TextView polygonFieldLocation = ViewBindings.findChildViewById(rootView, id);
      if (polygonFieldLocation == null) {
        break missingId;
      }

      id = R.id.polygon_field_speed;
      TextView polygonFieldSpeed = ViewBindings.findChildViewById(rootView, id);
      if (polygonFieldSpeed == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, otherwise ClassCastException.
      return new ItemPolygonFieldBinding((ConstraintLayout) rootView, polygonFieldHeight,
          polygonFieldIndex, polygonFieldLocation, polygonFieldSpeed);
    }
    // Converts the failing numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
