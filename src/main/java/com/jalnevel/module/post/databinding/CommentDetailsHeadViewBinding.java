/*
 * Binds the comment_details_head_view layout. inflate builds the view tree and passes its root to
 * bind. bind finds six child views by id and stores them, along with the root, in final public
 * fields. Callers read those fields directly, and getRoot returns the root so it can be placed
 * into a parent or set as content.
 */
package com.jalnevel.module.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.post.R;

public final class CommentDetailsHeadViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView goPostTv;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView replyTv;

  @NonNull
  public final TextView timeTv;

  private CommentDetailsHeadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull TextView goPostTv, @NonNull CircleImageView headImg,
      @NonNull TextView nameTv, @NonNull TextView replyTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.goPostTv = goPostTv;
    this.headImg = headImg;
    this.nameTv = nameTv;
    this.replyTv = replyTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDetailsHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDetailsHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the call returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.comment_details_head_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDetailsHeadViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each lookup sets id before it searches, so a break carries the id of the first absent view,
    // checked in the order content_tv, go_post_tv, head_img, name_tv, reply_tv, time_tv. For
    // example, if content_tv exists but go_post_tv does not, the error names go_post_tv.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.go_post_tv;
      TextView goPostTv = ViewBindings.findChildViewById(rootView, id);
      if (goPostTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.reply_tv;
      TextView replyTv = ViewBindings.findChildViewById(rootView, id);
      if (replyTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new CommentDetailsHeadViewBinding((ConstraintLayout) rootView, contentTv, goPostTv,
          headImg, nameTv, replyTv, timeTv);
    }
    // getResourceName returns a full name in the form package:id/go_post_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
