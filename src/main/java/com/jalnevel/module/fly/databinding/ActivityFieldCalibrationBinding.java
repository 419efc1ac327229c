/*
 * Gives typed, non-null access to the activity_field_calibration layout: a RelativeLayout root and
 * fourteen children, among them a Mapbox MapView, a RecyclerView and several TextViews and
 * containers. Both inflate overloads build the view tree and pass it to bind, the only place the
 * references are resolved. bind checks the ids one at a time in a fixed order. It then either
 * passes all fourteen children to the private constructor or throws for the first one it cannot
 * find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.jalnevel.module.fly.R;

public final class ActivityFieldCalibrationBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the inflated view itself, cast in bind, not one of the looked-up
   * children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView confirmPolygon;

  @NonNull
  public final TextView dotRadius;

  @NonNull
  public final View dotVerticalLine3;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutPolygon;

  @NonNull
  public final RelativeLayout layoutUavInfo;

  @NonNull
  public final LinearLayout linearlayoutBottom;

  @NonNull
  public final LinearLayout linearlayoutTop;

  /**
   * Handed out as found; nothing in this class initialises the map or forwards any calls to it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerPolygon;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvLatlng;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after every argument has passed its null check, so no field ever holds
   * null.
   */
  private ActivityFieldCalibrationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView confirmPolygon, @NonNull TextView dotRadius,
      @NonNull View dotVerticalLine3, @NonNull ImageView imgBack,
      @NonNull RelativeLayout layoutConfirm, @NonNull LinearLayout layoutPolygon,
      @NonNull RelativeLayout layoutUavInfo, @NonNull LinearLayout linearlayoutBottom,
      @NonNull LinearLayout linearlayoutTop, @NonNull MapView mapView,
      @NonNull RecyclerView recyclerPolygon, @NonNull TextView tvBottom,
      @NonNull TextView tvLatlng, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.confirmPolygon = confirmPolygon;
    this.dotRadius = dotRadius;
    this.dotVerticalLine3 = dotVerticalLine3;
    this.imgBack = imgBack;
    this.layoutConfirm = layoutConfirm;
    this.layoutPolygon = layoutPolygon;
    this.layoutUavInfo = layoutUavInfo;
    this.linearlayoutBottom = linearlayoutBottom;
    this.linearlayoutTop = linearlayoutTop;
    this.mapView = mapView;
    this.recyclerPolygon = recyclerPolygon;
    this.tvBottom = tvBottom;
    this.tvLatlng = tvLatlng;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFieldCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params and nothing is attached; the caller
    // places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFieldCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so the root is added at most
    // once, by the addView call below.
    View root = inflater.inflate(R.layout.activity_field_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFieldCalibrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw after it. The block cannot
    // complete normally because its last statement returns.
    missingId: {
      id = R.id.confirm_polygon;
      TextView confirmPolygon = ViewBindings.findChildViewById(rootView, id);
      if (confirmPolygon == null) {
        break missingId;
      }

      id = R.id.dot_radius;
      TextView dotRadius = ViewBindings.findChildViewById(rootView, id);
      if (dotRadius == null) {
        break missingId;
      }

      id = R.id.dot_vertical_line_3;
      View dotVerticalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (dotVerticalLine3 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      RelativeLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layout_polygon;
      LinearLayout layoutPolygon = ViewBindings.findChildViewById(rootView, id);
      if (layoutPolygon == null) {
        break missingId;
      }

      id = R.id.layout_uav_info;
      RelativeLayout layoutUavInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUavInfo == null) {
        break missingId;
      }

      id = R.id.linearlayout_bottom;
      LinearLayout linearlayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutBottom == null) {
        break missingId;
      }

      id = R.id.linearlayout_top;
      LinearLayout linearlayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutTop == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The assignment casts the result to MapView, so a different widget under map_view fails
      // here with ClassCastException rather than at the null check.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recycler_polygon;
      RecyclerView recyclerPolygon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPolygon == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_latlng;
      TextView tvLatlng = ViewBindings.findChildViewById(rootView, id);
      if (tvLatlng == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; swapping two views of the same
      // type, such as tvLatlng and tvName, would still compile but bind the wrong views.
      return new ActivityFieldCalibrationBinding((RelativeLayout) rootView, confirmPolygon,
          dotRadius, dotVerticalLine3, imgBack, layoutConfirm, layoutPolygon, layoutUavInfo,
          linearlayoutBottom, linearlayoutTop, mapView, recyclerPolygon, tvBottom, tvLatlng,
          tvName);
    }
    // If both dot_radius and tv_name are absent, id holds R.id.dot_radius here: that lookup runs
    // first and ends the block, so tv_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
