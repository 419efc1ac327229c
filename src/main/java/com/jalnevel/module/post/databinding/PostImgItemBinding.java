/*
 * Binds the post_img_item layout: a ConstraintLayout root with a RecyclerView, a nested
 * ConstraintLayout and two ImageViews. The inflate overloads work as in the other bindings and end
 * in bind. bind looks up recycler_view, single_constraint, single_img and video_img in that order
 * and throws a NullPointerException naming the first one absent, so a returned binding has all
 * four fields set.
 */
package com.jalnevel.module.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.post.R;

public final class PostImgItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout singleConstraint;

  @NonNull
  public final ImageView singleImg;

  @NonNull
  public final ImageView videoImg;

  private PostImgItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout singleConstraint,
      @NonNull ImageView singleImg, @NonNull ImageView videoImg) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.singleConstraint = singleConstraint;
    this.singleImg = singleImg;
    this.videoImg = videoImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostImgItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any null lookup leaves this block with id set to the view that was missing, skipping the
    // remaining lookups.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.single_constraint;
      ConstraintLayout singleConstraint = ViewBindings.findChildViewById(rootView, id);
      if (singleConstraint == null) {
        break missingId;
      }

      // For example, if only single_img were absent, recycler_view and single_constraint would be
      // found first, and the exception would name single_img; video_img would never be looked up.
      id = R.id.single_img;
      ImageView singleImg = ViewBindings.findChildViewById(rootView, id);
      if (singleImg == null) {
        break missingId;
      }

      id = R.id.video_img;
      ImageView videoImg = ViewBindings.findChildViewById(rootView, id);
      if (videoImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout. The argument order
      // follows the constructor's parameters.
      return new PostImgItemBinding((ConstraintLayout) rootView, recyclerView, singleConstraint,
          singleImg, videoImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
