/*
 * Holds final references to the children of the item_polygon_field2 layout: one EditText, four
 * TextViews and an AppCompatImageView, plus the ConstraintLayout root. Both inflate overloads
 * inflate the layout and then pass its root to bind. bind can also be called directly on a root
 * that is already inflated. bind looks up every required child by ID and either returns a complete
 * binding or throws, so callers never see a partly filled object.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class ItemPolygonField2Binding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the layout root to that class before storing it
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText heightEt;

  @NonNull
  public final TextView heightTv;

  @NonNull
  public final AppCompatImageView locImg;

  @NonNull
  public final TextView polygonFieldIndex;

  @NonNull
  public final TextView polygonFieldLocation;

  @NonNull
  public final TextView unitTv;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after
   * finding that view.
   */
  private ItemPolygonField2Binding(@NonNull ConstraintLayout rootView, @NonNull EditText heightEt,
      @NonNull TextView heightTv, @NonNull AppCompatImageView locImg,
      @NonNull TextView polygonFieldIndex, @NonNull TextView polygonFieldLocation,
      @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.heightEt = heightEt;
    this.heightTv = heightTv;
    this.locImg = locImg;
    this.polygonFieldIndex = polygonFieldIndex;
    this.polygonFieldLocation = polygonFieldLocation;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemPolygonField2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPolygonField2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when a parent is given lets the parent supply layout parameters. The
    // inflater then returns the layout's own root rather than the parent, which bind needs for its
    // lookups and cast.
    View root = inflater.inflate(R.layout.item_polygon_field2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPolygonField2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Each step writes the ID into id before searching, so breaking out leaves id naming the view
    // that was not found. For example, if height_et exists but height_tv does not, the message
    // names height_tv and the later IDs are never checked.
    missingId: {
      id = R.id.height_et;
      EditText heightEt = ViewBindings.findChildViewById(rootView, id);
      if (heightEt == null) {
        break missingId;
      }

      id = R.id.height_tv;
      TextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.id.loc_img;
      AppCompatImageView locImg = ViewBindings.findChildViewById(rootView, id);
      if (locImg == null) {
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

      id = R.id.unit_tv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout fails here with ClassCastException.
      return new ItemPolygonField2Binding((ConstraintLayout) rootView, heightEt, heightTv, locImg,
          polygonFieldIndex, polygonFieldLocation, unitTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception text
    // names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
