/*
 * Binds the main_activity layout: inflate builds its view tree and hands the root to bind, which
 * looks up five buttons by id and wraps them, with the root, in a holder whose fields never
 * change. Any absent button makes bind throw, so no holder exists with a null field.
 */
package com.jalnevel.module.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.post.R;

public final class MainActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout when building, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button myCollect;

  @NonNull
  public final Button myComment;

  @NonNull
  public final Button myDz;

  @NonNull
  public final Button myReleasePost;

  @NonNull
  public final Button releasePost;

  private MainActivityBinding(@NonNull LinearLayout rootView, @NonNull Button myCollect,
      @NonNull Button myComment, @NonNull Button myDz, @NonNull Button myReleasePost,
      @NonNull Button releasePost) {
    this.rootView = rootView;
    this.myCollect = myCollect;
    this.myComment = myComment;
    this.myDz = myDz;
    this.myReleasePost = myReleasePost;
    this.releasePost = releasePost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand; parent is still passed so layout params fit
    // it. attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Example: if my_collect and my_comment resolve but my_dz does not, id holds R.id.my_dz at the
    // break, the last two lookups never run and the exception names my_dz.
    missingId: {
      id = R.id.my_collect;
      Button myCollect = ViewBindings.findChildViewById(rootView, id);
      if (myCollect == null) {
        break missingId;
      }

      id = R.id.my_comment;
      Button myComment = ViewBindings.findChildViewById(rootView, id);
      if (myComment == null) {
        break missingId;
      }

      id = R.id.my_dz;
      Button myDz = ViewBindings.findChildViewById(rootView, id);
      if (myDz == null) {
        break missingId;
      }

      id = R.id.my_release_post;
      Button myReleasePost = ViewBindings.findChildViewById(rootView, id);
      if (myReleasePost == null) {
        break missingId;
      }

      id = R.id.release_post;
      Button releasePost = ViewBindings.findChildViewById(rootView, id);
      if (releasePost == null) {
        break missingId;
      }

      return new MainActivityBinding((LinearLayout) rootView, myCollect, myComment, myDz,
          myReleasePost, releasePost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
