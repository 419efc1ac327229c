/*
 * Gives typed, final references to the six views of the activity_message_center layout, whose root
 * is a ConstraintLayout, so activity code reads them as fields. Both inflate overloads build the
 * view tree and pass it to bind, and a caller holding an already inflated tree can call bind
 * directly. bind either returns an instance with every field set or throws, so a returned binding
 * never holds a null view.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class ActivityMessageCenterBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and handed out by getRoot, which narrows the ViewBinding return
   * type to ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentNumTv;

  @NonNull
  public final TextView dzNumTv;

  @NonNull
  public final ConstraintLayout msgCommentCon;

  @NonNull
  public final ImageView msgCommentImg;

  @NonNull
  public final ConstraintLayout msgDzCon;

  @NonNull
  public final ImageView msgDzImg;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ActivityMessageCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentNumTv, @NonNull TextView dzNumTv,
      @NonNull ConstraintLayout msgCommentCon, @NonNull ImageView msgCommentImg,
      @NonNull ConstraintLayout msgDzCon, @NonNull ImageView msgDzImg) {
    this.rootView = rootView;
    this.commentNumTv = commentNumTv;
    this.dzNumTv = dzNumTv;
    this.msgCommentCon = msgCommentCon;
    this.msgCommentImg = msgCommentImg;
    this.msgDzCon = msgDzCon;
    this.msgDzImg = msgDzImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below. The parent only
    // supplies layout params for the root, so with a null parent the root's layout_ attributes
    // from XML are not applied.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup keeps it naming the view that failed. If dz_num_tv is
      // absent, the block exits at the second check with id equal to R.id.dz_num_tv, and the
      // comment_num_tv already found is discarded.
      id = R.id.comment_num_tv;
      TextView commentNumTv = ViewBindings.findChildViewById(rootView, id);
      if (commentNumTv == null) {
        break missingId;
      }

      id = R.id.dz_num_tv;
      TextView dzNumTv = ViewBindings.findChildViewById(rootView, id);
      if (dzNumTv == null) {
        break missingId;
      }

      id = R.id.msg_comment_con;
      ConstraintLayout msgCommentCon = ViewBindings.findChildViewById(rootView, id);
      if (msgCommentCon == null) {
        break missingId;
      }

      id = R.id.msg_comment_img;
      ImageView msgCommentImg = ViewBindings.findChildViewById(rootView, id);
      if (msgCommentImg == null) {
        break missingId;
      }

      id = R.id.msg_dz_con;
      ConstraintLayout msgDzCon = ViewBindings.findChildViewById(rootView, id);
      if (msgDzCon == null) {
        break missingId;
      }

      id = R.id.msg_dz_img;
      ImageView msgDzImg = ViewBindings.findChildViewById(rootView, id);
      if (msgDzImg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMessageCenterBinding((ConstraintLayout) rootView, commentNumTv, dzNumTv,
          msgCommentCon, msgCommentImg, msgDzCon, msgDzImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
