/*
 * Binds the activity_join_org_address_select layout, which contains a MapView, to typed
 * references. inflate creates the view tree from the resource and hands the root to bind. bind
 * finds eight children beneath the root and passes them, together with the root, to the private
 * constructor. Any missing child ends binding with a NullPointerException naming its ID; otherwise
 * every field is non-null.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.jalnevel.module.home.R;

public final class ActivityJoinOrgAddressSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addrTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final AppCompatImageView currentTv;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * main refers to the same ConstraintLayout object as rootView, so it is not a separate child
   * view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView nameTv;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View statusView;

  private ActivityJoinOrgAddressSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addrTv, @NonNull TextView cancelTv, @NonNull TextView confirmTv,
      @NonNull AppCompatImageView currentTv, @NonNull LinearLayout itemLayout,
      @NonNull ConstraintLayout main, @NonNull MapView mapView, @NonNull TextView nameTv,
      @NonNull View statusView) {
    this.rootView = rootView;
    this.addrTv = addrTv;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.currentTv = currentTv;
    this.itemLayout = itemLayout;
    this.main = main;
    this.mapView = mapView;
    this.nameTv = nameTv;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinOrgAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinOrgAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind gets the layout's top view, and the parent only
    // supplies layout params. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_join_org_address_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinOrgAddressSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.addrTv;
      TextView addrTv = ViewBindings.findChildViewById(rootView, id);
      if (addrTv == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.currentTv;
      AppCompatImageView currentTv = ViewBindings.findChildViewById(rootView, id);
      if (currentTv == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // main is the root itself rather than a child, so it needs no lookup and cannot be missing.
      // id is not updated and still holds itemLayout's id until the next assignment.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The first and seventh arguments are the same rootView object cast to ConstraintLayout. A
      // different root element type fails here with ClassCastException.
      return new ActivityJoinOrgAddressSelectBinding((ConstraintLayout) rootView, addrTv, cancelTv,
          confirmTv, currentTv, itemLayout, main, mapView, nameTv, statusView);
    }
    // For example, if only statusView is absent, the message names a resource ending in
    // id/statusView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
