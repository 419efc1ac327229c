/*
 * Binds the activity_field_dot2 layout, whose root is a RelativeLayout, to thirty-one typed child
 * references. These include a Mapbox MapView, a RecyclerView, a DecimalEditText from the common
 * view module, three ConstraintLayouts and twenty-one TextViews. Both inflate overloads build the
 * tree and hand it to bind, which is also usable on a tree inflated elsewhere. bind resolves the
 * ids in a fixed order, stops at the first absent one and names it in a NullPointerException.
 * Otherwise it passes every reference to the private constructor, so a finished instance never
 * holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.jalnevel.module.common.view.DecimalEditText;
import com.jalnevel.module.fly.R;

public final class ActivityFieldDot2Binding implements ViewBinding {
  /**
   * The inflated root itself, exposed through getRoot; bind casts it to RelativeLayout instead of
   * looking it up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout add;

  @NonNull
  public final TextView confirmDot;

  @NonNull
  public final TextView dotRadius;

  /**
   * Typed as DecimalEditText, so the layout must put that widget or a subclass under
   * etFixWingLength; a plain EditText there fails the implicit cast in bind with
   * ClassCastException.
   */
  @NonNull
  public final DecimalEditText etFixWingLength;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout layoutCircle;

  @NonNull
  public final ConstraintLayout layoutFixWing;

  @NonNull
  public final LinearLayout layoutRight;

  /**
   * Typed as ConstraintLayout despite its name, while the activity_field_calibration binding types
   * linearlayout_bottom as LinearLayout; code shared between the two screens cannot treat this
   * field as one type.
   */
  @NonNull
  public final ConstraintLayout linearlayoutBottom;

  @NonNull
  public final LinearLayout linearlayoutTop;

  /**
   * Exposed as is; this class neither initialises the map nor forwards any calls to it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerPolygon;

  @NonNull
  public final TextView tvC1Title;

  @NonNull
  public final TextView tvC2Title;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvCircleC1;

  @NonNull
  public final TextView tvCircleC1Location;

  @NonNull
  public final TextView tvCircleC2;

  @NonNull
  public final TextView tvCircleC2Location;

  @NonNull
  public final TextView tvCircleCenter;

  @NonNull
  public final TextView tvCircleCenterLocation;

  @NonNull
  public final TextView tvDotPolygon;

  @NonNull
  public final TextView tvDotTip;

  @NonNull
  public final TextView tvFixWingC1;

  @NonNull
  public final TextView tvFixWingC1Location;

  @NonNull
  public final TextView tvFixWingC2;

  @NonNull
  public final TextView tvFixWingC2Location;

  /**
   * A TextView separate from the etFixWingLength input; the two use different ids and are looked
   * up independently.
   */
  @NonNull
  public final TextView tvFixWingLength;

  @NonNull
  public final TextView tvLatlng;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUavSerialNumber;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * fields are final and assigned once.
   */
  private ActivityFieldDot2Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout add,
      @NonNull TextView confirmDot, @NonNull TextView dotRadius,
      @NonNull DecimalEditText etFixWingLength, @NonNull ImageView imgBack,
      @NonNull ConstraintLayout layoutCircle, @NonNull ConstraintLayout layoutFixWing,
      @NonNull LinearLayout layoutRight, @NonNull ConstraintLayout linearlayoutBottom,
      @NonNull LinearLayout linearlayoutTop, @NonNull MapView mapView,
      @NonNull RecyclerView recyclerPolygon, @NonNull TextView tvC1Title,
      @NonNull TextView tvC2Title, @NonNull TextView tvCenter, @NonNull TextView tvCircleC1,
      @NonNull TextView tvCircleC1Location, @NonNull TextView tvCircleC2,
      @NonNull TextView tvCircleC2Location, @NonNull TextView tvCircleCenter,
      @NonNull TextView tvCircleCenterLocation, @NonNull TextView tvDotPolygon,
      @NonNull TextView tvDotTip, @NonNull TextView tvFixWingC1,
      @NonNull TextView tvFixWingC1Location, @NonNull TextView tvFixWingC2,
      @NonNull TextView tvFixWingC2Location, @NonNull TextView tvFixWingLength,
      @NonNull TextView tvLatlng, @NonNull TextView tvName, @NonNull TextView tvUavSerialNumber) {
    this.rootView = rootView;
    this.add = add;
    this.confirmDot = confirmDot;
    this.dotRadius = dotRadius;
    this.etFixWingLength = etFixWingLength;
    this.imgBack = imgBack;
    this.layoutCircle = layoutCircle;
    this.layoutFixWing = layoutFixWing;
    this.layoutRight = layoutRight;
    this.linearlayoutBottom = linearlayoutBottom;
    this.linearlayoutTop = linearlayoutTop;
    this.mapView = mapView;
    this.recyclerPolygon = recyclerPolygon;
    this.tvC1Title = tvC1Title;
    this.tvC2Title = tvC2Title;
    this.tvCenter = tvCenter;
    this.tvCircleC1 = tvCircleC1;
    this.tvCircleC1Location = tvCircleC1Location;
    this.tvCircleC2 = tvCircleC2;
    this.tvCircleC2Location = tvCircleC2Location;
    this.tvCircleCenter = tvCircleCenter;
    this.tvCircleCenterLocation = tvCircleCenterLocation;
    this.tvDotPolygon = tvDotPolygon;
    this.tvDotTip = tvDotTip;
    this.tvFixWingC1 = tvFixWingC1;
    this.tvFixWingC1Location = tvFixWingC1Location;
    this.tvFixWingC2 = tvFixWingC2;
    this.tvFixWingC2Location = tvFixWingC2Location;
    this.tvFixWingLength = tvFixWingLength;
    this.tvLatlng = tvLatlng;
    this.tvName = tvName;
    this.tvUavSerialNumber = tvUavSerialNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Declared as RelativeLayout rather than View, so callers can use the root's layout type
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityFieldDot2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is unattached and has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFieldDot2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while refusing to attach lets the inflater build layout params that match
    // the parent. Attaching stays with the branch below.
    View root = inflater.inflate(R.layout.activity_field_dot2, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent reaches addView on null, so callers that attach
      // must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFieldDot2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each block below first writes the id it is about to check, so whichever lookup breaks out
    // leaves its own id behind for the message after the block.
    missingId: {
      id = R.id.add;
      LinearLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.confirmDot;
      TextView confirmDot = ViewBindings.findChildViewById(rootView, id);
      if (confirmDot == null) {
        break missingId;
      }

      id = R.id.dotRadius;
      TextView dotRadius = ViewBindings.findChildViewById(rootView, id);
      if (dotRadius == null) {
        break missingId;
      }

      id = R.id.etFixWingLength;
      // The generic lookup result is cast to DecimalEditText on this assignment, so a wrong widget
      // type fails here and never reaches the null check.
      DecimalEditText etFixWingLength = ViewBindings.findChildViewById(rootView, id);
      if (etFixWingLength == null) {
        break missingId;
      }

      // This id is snake_case, as are linearlayout_bottom, linearlayout_top and map_view, while
      // the other ids in this layout are camelCase; the field names do not show which spelling the
      // layout uses.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutCircle;
      ConstraintLayout layoutCircle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCircle == null) {
        break missingId;
      }

      id = R.id.layoutFixWing;
      ConstraintLayout layoutFixWing = ViewBindings.findChildViewById(rootView, id);
      if (layoutFixWing == null) {
        break missingId;
      }

      id = R.id.layoutRight;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.linearlayout_bottom;
      ConstraintLayout linearlayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutBottom == null) {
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

      id = R.id.recyclerPolygon;
      RecyclerView recyclerPolygon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPolygon == null) {
        break missingId;
      }

      id = R.id.tvC1Title;
      TextView tvC1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvC1Title == null) {
        break missingId;
      }

      id = R.id.tvC2Title;
      TextView tvC2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvC2Title == null) {
        break missingId;
      }

      id = R.id.tvCenter;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      // The six Circle lookups and the four FixWing lookups further down are all TextViews. Each
      // name pairs with a Location id, so removing one view of a pair from the layout still breaks
      // bind.
      id = R.id.tvCircleC1;
      TextView tvCircleC1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleC1 == null) {
        break missingId;
      }

      id = R.id.tvCircleC1Location;
      TextView tvCircleC1Location = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleC1Location == null) {
        break missingId;
      }

      id = R.id.tvCircleC2;
      TextView tvCircleC2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleC2 == null) {
        break missingId;
      }

      id = R.id.tvCircleC2Location;
      TextView tvCircleC2Location = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleC2Location == null) {
        break missingId;
      }

      id = R.id.tvCircleCenter;
      TextView tvCircleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleCenter == null) {
        break missingId;
      }

      id = R.id.tvCircleCenterLocation;
      TextView tvCircleCenterLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleCenterLocation == null) {
        break missingId;
      }

      id = R.id.tvDotPolygon;
      TextView tvDotPolygon = ViewBindings.findChildViewById(rootView, id);
      if (tvDotPolygon == null) {
        break missingId;
      }

      id = R.id.tvDotTip;
      TextView tvDotTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDotTip == null) {
        break missingId;
      }

      id = R.id.tvFixWingC1;
      TextView tvFixWingC1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFixWingC1 == null) {
        break missingId;
      }

      id = R.id.tvFixWingC1Location;
      TextView tvFixWingC1Location = ViewBindings.findChildViewById(rootView, id);
      if (tvFixWingC1Location == null) {
        break missingId;
      }

      id = R.id.tvFixWingC2;
      TextView tvFixWingC2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFixWingC2 == null) {
        break missingId;
      }

      id = R.id.tvFixWingC2Location;
      TextView tvFixWingC2Location = ViewBindings.findChildViewById(rootView, id);
      if (tvFixWingC2Location == null) {
        break missingId;
      }

      id = R.id.tvFixWingLength;
      TextView tvFixWingLength = ViewBindings.findChildViewById(rootView, id);
      if (tvFixWingLength == null) {
        break missingId;
      }

      id = R.id.tvLatlng;
      TextView tvLatlng = ViewBindings.findChildViewById(rootView, id);
      if (tvLatlng == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUavSerialNumber;
      TextView tvUavSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUavSerialNumber == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Most are TextViews, so a swapped
      // pair would compile and bind the wrong views without any error.
      return new ActivityFieldDot2Binding((RelativeLayout) rootView, add, confirmDot, dotRadius,
          etFixWingLength, imgBack, layoutCircle, layoutFixWing, layoutRight, linearlayoutBottom,
          linearlayoutTop, mapView, recyclerPolygon, tvC1Title, tvC2Title, tvCenter, tvCircleC1,
          tvCircleC1Location, tvCircleC2, tvCircleC2Location, tvCircleCenter,
          tvCircleCenterLocation, tvDotPolygon, tvDotTip, tvFixWingC1, tvFixWingC1Location,
          tvFixWingC2, tvFixWingC2Location, tvFixWingLength, tvLatlng, tvName, tvUavSerialNumber);
    }
    // If add exists but confirmDot does not, id holds R.id.confirmDot here and the message names
    // that resource; views later in the order, even if also absent, are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
