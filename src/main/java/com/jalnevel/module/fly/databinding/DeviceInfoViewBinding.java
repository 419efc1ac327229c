/*
 * Wraps the device_info_view layout so each of its views is reachable through a typed final field
 * instead of repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind resolves thirteen child ids in a fixed order and only then calls the private
 * constructor, so a returned binding holds no null view. The LinearLayout root is stored twice, as
 * rootView and as parentLinear. If any id is absent, bind stops at the first one and throws a
 * NullPointerException naming that resource.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class DeviceInfoViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot; it is the same object as parentLinear,
   * because bind passes the one cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView altitudeHeightTv;

  @NonNull
  public final AppCompatTextView connectStateTv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView coverageAreaTv;

  @NonNull
  public final TextView headTypeTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView locStateTv;

  @NonNull
  public final TextView locTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot return one
   * object.
   */
  @NonNull
  public final LinearLayout parentLinear;

  @NonNull
  public final TextView serialNumberTv;

  @NonNull
  public final TextView starNumTv;

  @NonNull
  public final AppCompatTextView stationInfoTv;

  /**
   * Private, so bind is the only caller, and bind reaches it only after every lookup returned
   * non-null.
   */
  private DeviceInfoViewBinding(@NonNull LinearLayout rootView, @NonNull TextView altitudeHeightTv,
      @NonNull AppCompatTextView connectStateTv, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView coverageAreaTv, @NonNull TextView headTypeTv, @NonNull View line1,
      @NonNull View line2, @NonNull TextView locStateTv, @NonNull TextView locTv,
      @NonNull TextView nameTv, @NonNull LinearLayout parentLinear, @NonNull TextView serialNumberTv,
      @NonNull TextView starNumTv, @NonNull AppCompatTextView stationInfoTv) {
    this.rootView = rootView;
    this.altitudeHeightTv = altitudeHeightTv;
    this.connectStateTv = connectStateTv;
    this.constraintLayout = constraintLayout;
    this.coverageAreaTv = coverageAreaTv;
    this.headTypeTv = headTypeTv;
    this.line1 = line1;
    this.line2 = line2;
    this.locStateTv = locStateTv;
    this.locTv = locTv;
    this.nameTv = nameTv;
    this.parentLinear = parentLinear;
    this.serialNumberTv = serialNumberTv;
    this.starNumTv = starNumTv;
    this.stationInfoTv = stationInfoTv;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and the caller must attach
   * the view itself.
   */
  @NonNull
  public static DeviceInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent then only supplies layout
    // params, the returned view is this layout's root rather than the parent, and bind receives
    // the right view. The attach happens below via addView.
    View root = inflater.inflate(R.layout.device_info_view, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceInfoViewBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it still holds the id that failed, which the throw
    // below reports.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw. The return is reached
    // only when all thirteen ids resolve. Because the order is fixed, only the first missing id is
    // reported: if line1 and loc_tv are both absent, the message names line1.
    missingId: {
      id = R.id.altitude_height_tv;
      // findChildViewById searches the root's descendants and yields null when none has the id. A
      // view of a different class under this id fails with ClassCastException instead of the
      // message below.
      TextView altitudeHeightTv = ViewBindings.findChildViewById(rootView, id);
      if (altitudeHeightTv == null) {
        break missingId;
      }

      id = R.id.connect_state_tv;
      AppCompatTextView connectStateTv = ViewBindings.findChildViewById(rootView, id);
      if (connectStateTv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.coverage_area_tv;
      TextView coverageAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (coverageAreaTv == null) {
        break missingId;
      }

      id = R.id.head_type_tv;
      TextView headTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (headTypeTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.loc_state_tv;
      TextView locStateTv = ViewBindings.findChildViewById(rootView, id);
      if (locStateTv == null) {
        break missingId;
      }

      id = R.id.loc_tv;
      TextView locTv = ViewBindings.findChildViewById(rootView, id);
      if (locTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and the cast comes before the remaining lookups. A
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout parentLinear = (LinearLayout) rootView;

      id = R.id.serial_number_tv;
      TextView serialNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberTv == null) {
        break missingId;
      }

      id = R.id.star_num_tv;
      TextView starNumTv = ViewBindings.findChildViewById(rootView, id);
      if (starNumTv == null) {
        break missingId;
      }

      id = R.id.station_info_tv;
      AppCompatTextView stationInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (stationInfoTv == null) {
        break missingId;
      }

      return new DeviceInfoViewBinding((LinearLayout) rootView, altitudeHeightTv, connectStateTv,
          constraintLayout, coverageAreaTv, headTypeTv, line1, line2, locStateTv, locTv, nameTv,
          parentLinear, serialNumberTv, starNumTv, stationInfoTv);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // so a missing serial_number_tv gives a message ending in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
