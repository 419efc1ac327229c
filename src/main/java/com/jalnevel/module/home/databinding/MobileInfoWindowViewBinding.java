/*
 * Binds an info-window layout with a ConstraintLayout root and thirteen required children: nine
 * TextViews, two LinearLayouts and one plain View. Inflating leads into bind, which looks up each
 * child by ID in a fixed order and builds the instance through the private constructor only when
 * all thirteen are found. The first missing ID stops binding with a NullPointerException that
 * names it, so a layout missing several children reports one at a time.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class MobileInfoWindowViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView droneBrngTv;

  @NonNull
  public final TextView droneSpeedTv;

  @NonNull
  public final TextView latTv;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * linear3 and linear4 are nested containers; their own children are not exposed by this binding,
   * only the containers themselves.
   */
  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final LinearLayout linear4;

  @NonNull
  public final TextView lngTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv5;

  private MobileInfoWindowViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceName, @NonNull TextView droneBrngTv, @NonNull TextView droneSpeedTv,
      @NonNull TextView latTv, @NonNull View line, @NonNull LinearLayout linear3,
      @NonNull LinearLayout linear4, @NonNull TextView lngTv, @NonNull TextView nameTv,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv5) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.droneBrngTv = droneBrngTv;
    this.droneSpeedTv = droneSpeedTv;
    this.latTv = latTv;
    this.line = line;
    this.linear3 = linear3;
    this.linear4 = linear4;
    this.lngTv = lngTv;
    this.nameTv = nameTv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv5 = tv5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileInfoWindowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileInfoWindowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout parameters but stays detached unless
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.mobile_info_window_view, parent, false);
    // This branch needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileInfoWindowViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups follow the field order: device_name, drone_brng_tv, drone_speed_tv, lat_tv, line,
    // linear3, linear4, lng_tv, name_tv, tv1, tv2, tv3, tv5. Reordering them changes which ID is
    // reported when more than one is missing.
    missingId: {
      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.drone_brng_tv;
      TextView droneBrngTv = ViewBindings.findChildViewById(rootView, id);
      if (droneBrngTv == null) {
        break missingId;
      }

      id = R.id.drone_speed_tv;
      TextView droneSpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (droneSpeedTv == null) {
        break missingId;
      }

      id = R.id.lat_tv;
      TextView latTv = ViewBindings.findChildViewById(rootView, id);
      if (latTv == null) {
        break missingId;
      }

      id = R.id.line;
      // Because line is declared as View, any view type with this ID satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.linear4;
      LinearLayout linear4 = ViewBindings.findChildViewById(rootView, id);
      if (linear4 == null) {
        break missingId;
      }

      id = R.id.lng_tv;
      TextView lngTv = ViewBindings.findChildViewById(rootView, id);
      if (lngTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      // Arguments are positional and most share the TextView type, so swapping two of them here
      // would still compile but bind the wrong views to the fields.
      return new MobileInfoWindowViewBinding((ConstraintLayout) rootView, deviceName, droneBrngTv,
          droneSpeedTv, latTv, line, linear3, linear4, lngTv, nameTv, tv1, tv2, tv3, tv5);
    }
    // id still holds the ID of the lookup that failed, because each step sets id before it
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
