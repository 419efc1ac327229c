/*
 * Gives typed access to the views of the activity_create_field_fence layout, including a Mapbox
 * MapView, under a RelativeLayout root. inflate builds the tree and passes its top view to bind,
 * which finds eight child views by ID and builds the binding. If any child is missing, bind throws
 * with that view's resource name. Fields are final, and getRoot returns the root the binding was
 * made from.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.jalnevel.module.fly.R;

public final class ActivityCreateFieldFenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dotRadius;

  @NonNull
  public final TextView drawFenceDown;

  /**
   * Declared as TextView even though its name starts with im. Only TextView methods are available
   * through this field.
   */
  @NonNull
  public final TextView imMarkPoint;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linearlayoutTop;

  /**
   * The binding only holds this reference and calls none of the MapView lifecycle methods, so code
   * using the binding has to drive them.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvDrawFenceAgain;

  @NonNull
  public final TextView tvName;

  private ActivityCreateFieldFenceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dotRadius, @NonNull TextView drawFenceDown, @NonNull TextView imMarkPoint,
      @NonNull ImageView imgBack, @NonNull LinearLayout linearlayoutTop, @NonNull MapView mapView,
      @NonNull TextView tvDrawFenceAgain, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.dotRadius = dotRadius;
    this.drawFenceDown = drawFenceDown;
    this.imMarkPoint = imMarkPoint;
    this.imgBack = imgBack;
    this.linearlayoutTop = linearlayoutTop;
    this.mapView = mapView;
    this.tvDrawFenceAgain = tvDrawFenceAgain;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateFieldFenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_* attributes are not turned into LayoutParams until
    // some container sets its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateFieldFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the result is the RelativeLayout root itself, which bind then casts. With
    // true, the inflater would return the parent. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_create_field_fence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateFieldFenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching and breaks on the first miss. For example, if dot_radius,
    // drawFenceDown and imMarkPoint are found but img_back is not, id ends as R.id.img_back.
    // map_view and the later IDs are then not checked.
    missingId: {
      id = R.id.dot_radius;
      TextView dotRadius = ViewBindings.findChildViewById(rootView, id);
      if (dotRadius == null) {
        break missingId;
      }

      id = R.id.drawFenceDown;
      TextView drawFenceDown = ViewBindings.findChildViewById(rootView, id);
      if (drawFenceDown == null) {
        break missingId;
      }

      id = R.id.imMarkPoint;
      TextView imMarkPoint = ViewBindings.findChildViewById(rootView, id);
      if (imMarkPoint == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.linearlayout_top;
      LinearLayout linearlayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutTop == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tvDrawFenceAgain;
      TextView tvDrawFenceAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawFenceAgain == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityCreateFieldFenceBinding((RelativeLayout) rootView, dotRadius,
          drawFenceDown, imMarkPoint, imgBack, linearlayoutTop, mapView, tvDrawFenceAgain, tvName);
    }
    // Reached only through a break. The resource name of the first missing ID becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
