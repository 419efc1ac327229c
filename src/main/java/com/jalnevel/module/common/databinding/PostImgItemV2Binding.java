/*
 * Binds the post_img_item_v2 layout, a RelativeLayout root with nested RelativeLayout and
 * ConstraintLayout containers, a RoundCornerImageView, a TextView and four AppCompatImageViews.
 * bind walks the ids in field order, fills itemLayout from the root itself between the second and
 * third lookup, and builds the binding only when all eight lookups succeed. Because the root is
 * stored in both rootView and itemLayout, a change made through one field is seen through the
 * other.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;
import com.jalnevel.module.common.view.RoundCornerImageView;

public final class PostImgItemV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout found by id beneath the root, separate from itemLayout.
   */
  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final RoundCornerImageView imgView;

  /**
   * The root RelativeLayout again, the same object returned by getRoot.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ConstraintLayout itemLayout2;

  @NonNull
  public final AppCompatImageView mJzVideo;

  @NonNull
  public final TextView otherImgNumTv;

  @NonNull
  public final AppCompatImageView otherNumBgImg;

  @NonNull
  public final AppCompatImageView strokeImg;

  @NonNull
  public final AppCompatImageView videoImg;

  private PostImgItemV2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imgLayout, @NonNull RoundCornerImageView imgView,
      @NonNull RelativeLayout itemLayout, @NonNull ConstraintLayout itemLayout2,
      @NonNull AppCompatImageView mJzVideo, @NonNull TextView otherImgNumTv,
      @NonNull AppCompatImageView otherNumBgImg, @NonNull AppCompatImageView strokeImg,
      @NonNull AppCompatImageView videoImg) {
    this.rootView = rootView;
    this.imgLayout = imgLayout;
    this.imgView = imgView;
    this.itemLayout = itemLayout;
    this.itemLayout2 = itemLayout2;
    this.mJzVideo = mJzVideo;
    this.otherImgNumTv = otherImgNumTv;
    this.otherNumBgImg = otherNumBgImg;
    this.strokeImg = strokeImg;
    this.videoImg = videoImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostImgItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostImgItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the item root rather than the parent; a
    // non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.post_img_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostImgItemV2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Eight ids are searched in field order; if strokeImg and videoImg were both absent, the break
    // after strokeImg fires first and videoImg is never looked up.
    missingId: {
      id = R.id.imgLayout;
      RelativeLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.imgView;
      // The generic lookup casts to RoundCornerImageView, so a different view type under imgView
      // fails with ClassCastException instead of the missing-id error.
      RoundCornerImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      // itemLayout is not searched for, since findChildViewById looks only below the root; the
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.itemLayout2;
      ConstraintLayout itemLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout2 == null) {
        break missingId;
      }

      id = R.id.mJzVideo;
      AppCompatImageView mJzVideo = ViewBindings.findChildViewById(rootView, id);
      if (mJzVideo == null) {
        break missingId;
      }

      id = R.id.otherImgNumTv;
      TextView otherImgNumTv = ViewBindings.findChildViewById(rootView, id);
      if (otherImgNumTv == null) {
        break missingId;
      }

      id = R.id.otherNumBgImg;
      AppCompatImageView otherNumBgImg = ViewBindings.findChildViewById(rootView, id);
      if (otherNumBgImg == null) {
        break missingId;
      }

      id = R.id.strokeImg;
      AppCompatImageView strokeImg = ViewBindings.findChildViewById(rootView, id);
      if (strokeImg == null) {
        break missingId;
      }

      id = R.id.videoImg;
      AppCompatImageView videoImg = ViewBindings.findChildViewById(rootView, id);
      if (videoImg == null) {
        break missingId;
      }

      return new PostImgItemV2Binding((RelativeLayout) rootView, imgLayout, imgView, itemLayout,
          itemLayout2, mJzVideo, otherImgNumTv, otherNumBgImg, strokeImg, videoImg);
    }
    // Resolves the first absent id to its full resource name, which the exception message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
