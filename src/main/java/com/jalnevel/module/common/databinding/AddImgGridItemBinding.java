/*
 * Gives typed access to the views of the add_img_grid_item layout: a ConstraintLayout root and six
 * child views, each found by ID. An instance comes either from inflate, which builds the view tree
 * and passes it to bind, or from bind called on a tree inflated elsewhere. bind resolves every
 * child before it constructs the object, so an instance never holds a null field, and any missing
 * child makes the whole call throw.
 */
package com.jalnevel.module.common.databinding;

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

import com.jalnevel.module.common.R;
import com.jalnevel.module.common.view.RoundCornerImageView;

public final class AddImgGridItemBinding implements ViewBinding {
  /**
   * Root of the tree, typed as ConstraintLayout because bind casts the given view to that class; a
   * root of any other class makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addLinear;

  @NonNull
  public final TextView addText;

  @NonNull
  public final AppCompatImageView delImg;

  @NonNull
  public final RoundCornerImageView img;

  @NonNull
  public final AppCompatImageView imgCenter;

  @NonNull
  public final AppCompatImageView videoImg;

  /**
   * Private, so instances exist only after bind has found all six children.
   */
  private AddImgGridItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout addLinear,
      @NonNull TextView addText, @NonNull AppCompatImageView delImg,
      @NonNull RoundCornerImageView img, @NonNull AppCompatImageView imgCenter,
      @NonNull AppCompatImageView videoImg) {
    this.rootView = rootView;
    this.addLinear = addLinear;
    this.addText = addText;
    this.delImg = delImg;
    this.img = img;
    this.imgCenter = imgCenter;
    this.videoImg = videoImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddImgGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout parameters from, so the root gets
    // none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddImgGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build layout parameters
    // from it without adding the view; adding is a separate step below.
    View root = inflater.inflate(R.layout.add_img_grid_item, parent, false);
    // On this path parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddImgGridItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.addLinear;
      LinearLayout addLinear = ViewBindings.findChildViewById(rootView, id);
      if (addLinear == null) {
        break missingId;
      }

      id = R.id.addText;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.del_img;
      AppCompatImageView delImg = ViewBindings.findChildViewById(rootView, id);
      if (delImg == null) {
        break missingId;
      }

      id = R.id.img;
      RoundCornerImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgCenter;
      AppCompatImageView imgCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.video_img;
      AppCompatImageView videoImg = ViewBindings.findChildViewById(rootView, id);
      if (videoImg == null) {
        break missingId;
      }

      // The cast comes only after all six lookups have succeeded, so a wrong root type fails here
      // and not earlier.
      return new AddImgGridItemBinding((ConstraintLayout) rootView, addLinear, addText, delImg, img,
          imgCenter, videoImg);
    }
    // Each step sets id before it searches, so id still holds the ID of the lookup that failed;
    // for example, if only imgCenter is absent, the message names imgCenter's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
