/*
 * Wraps banner_img_item, whose LinearLayout root holds one RoundCornerImageView with id
 * image_view; inflate builds the tree from banner_img_item and bind finds image_view under the
 * root, returning the binding or throwing NullPointerException with that id's name.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.home.R;

public final class BannerImgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView imageView;

  private BannerImgItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, so no container layout params and
    // no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerImgItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup result is null only when no view with this id exists under rootView; the break
      // then leaves id set so the message below can name it.
      id = R.id.image_view;
      RoundCornerImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new BannerImgItemBinding((LinearLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
