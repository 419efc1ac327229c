/*
 * Binds the post_list_img_item layout, whose root is a RelativeLayout, to typed references for its
 * four child views. Either inflate overload inflates the layout and hands the root to bind, which
 * looks up each child by id and builds the holder through the private constructor. bind can also
 * be called on a root that was inflated elsewhere. A holder exists only once all four children
 * were found, so its fields are never null.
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

public final class PostListImgItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final AppCompatImageView mJzVideo;

  @NonNull
  public final TextView otherImgNumTv;

  @NonNull
  public final AppCompatImageView videoImg;

  private PostListImgItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgView, @NonNull AppCompatImageView mJzVideo,
      @NonNull TextView otherImgNumTv, @NonNull AppCompatImageView videoImg) {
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
  public static PostListImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from one and is not attached anywhere, so
    // the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostListImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, but the real parent still lets it build layout params suited
    // to that parent. Attaching is done by hand below, so a true flag needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.post_list_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostListImgItemBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view; its id is reported below.
    int id;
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

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout, even
      // when all four children are present.
      return new PostListImgItemBinding((RelativeLayout) rootView, imgView, mJzVideo,
          otherImgNumTv, videoImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
