/*
 * Holds the inflated home_app_grid_item view tree together with direct references to its menu
 * image and menu name text, so callers reach them without repeated lookups. Instances come only
 * from bind, which both inflate overloads call after inflating the layout. bind checks each
 * required child in a fixed order and throws on the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

/**
 * ViewBinding for {@code home_app_grid_item}.
 */
public final class HomeAppGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root: bind casts the root view itself to LinearLayout instead
   * of searching for a child.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final AppCompatImageView menuImg;

  @NonNull
  public final TextView menuNameTv;

  private HomeAppGridItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linear,
      @NonNull AppCompatImageView menuImg, @NonNull TextView menuNameTv) {
    this.rootView = rootView;
    this.linear = linear;
    this.menuImg = menuImg;
    this.menuNameTv = menuNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAppGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAppGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while attaching false still lets the parent supply layout params; the
    // view is then added by hand, so parent must be non-null whenever attachToParent is true, or
    // addView fails.
    View root = inflater.inflate(R.layout.home_app_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAppGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before searching, so a break leaves id holding the ID of
    // the view that was not found, which the message after the block reports.
    missingId: {
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.menu_img;
      AppCompatImageView menuImg = ViewBindings.findChildViewById(rootView, id);
      if (menuImg == null) {
        break missingId;
      }

      id = R.id.menu_name_tv;
      TextView menuNameTv = ViewBindings.findChildViewById(rootView, id);
      if (menuNameTv == null) {
        break missingId;
      }

      return new HomeAppGridItemBinding((LinearLayout) rootView, linear, menuImg, menuNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
