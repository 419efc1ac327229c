/*
 * Binds the img_item1 layout, a RelativeLayout with three image views and a text view, to typed
 * fields. inflate creates the tree and calls bind. bind looks up imgView, mJzVideo,
 * other_img_num_tv and video_img in that order and builds the instance only when all four are
 * found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

public final class ImgItem1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgView;

  /**
   * bind assigns the view under id mJzVideo to an AppCompatImageView variable, so a view of
   * another class there throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView mJzVideo;

  @NonNull
  public final TextView otherImgNumTv;

  @NonNull
  public final AppCompatImageView videoImg;

  /**
   * Private; only bind creates instances.
   */
  private ImgItem1Binding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView imgView,
      @NonNull AppCompatImageView mJzVideo, @NonNull TextView otherImgNumTv,
      @NonNull AppCompatImageView videoImg) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.mJzVideo = mJzVideo;
    this.otherImgNumTv = otherImgNumTv;
    this.videoImg = videoImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root is what gets returned; addView then attaches it if
    // asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.img_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgItem1Binding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps past the return to the throw, with id left at the missing view.
    missingId: {
      id = R.id.imgView;
      AppCompatImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.mJzVideo;
      AppCompatImageView mJzVideo = ViewBindings.findChildViewById(rootView, id);
      if (mJzVideo == null) {
        break missingId;
      }

      id = R.id.other_img_num_tv;
      TextView otherImgNumTv = ViewBindings.findChildViewById(rootView, id);
      if (otherImgNumTv == null) {
        break missingId;
      }

      id = R.id.video_img;
      AppCompatImageView videoImg = ViewBindings.findChildViewById(rootView, id);
      if (videoImg == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ImgItem1Binding((RelativeLayout) rootView, imgView, mJzVideo, otherImgNumTv,
          videoImg);
    }
    // Turns the failing numeric id into its resource name; a missing video_img yields a message
    // ending in id/video_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
