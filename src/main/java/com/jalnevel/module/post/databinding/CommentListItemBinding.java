/*
 * Binds the comment_list_item layout, whose ConstraintLayout root holds eight required
 * descendants, including a LinearLayout commentLinear. bind checks them in a fixed order and
 * throws an error naming the first one that is absent. The inflate overloads create the tree and
 * route it through bind, so the public fields are set whenever an instance exists.
 */
package com.jalnevel.module.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.post.R;

public final class CommentListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commentLinear;

  @NonNull
  public final TextView commentNumTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final AppCompatTextView dzNumTv;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView replyTv;

  @NonNull
  public final TextView timeTv;

  private CommentListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commentLinear, @NonNull TextView commentNumTv,
      @NonNull TextView contentTv, @NonNull AppCompatTextView dzNumTv,
      @NonNull CircleImageView headImg, @NonNull TextView nameTv, @NonNull TextView replyTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.commentLinear = commentLinear;
    this.commentNumTv = commentNumTv;
    this.contentTv = contentTv;
    this.dzNumTv = dzNumTv;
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
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, a non-null parent only supplies layout params here; attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.comment_list_item, parent, false);
    // If attachToParent is true with a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Ids in this layout mix styles: commentLinear, headImg, replyTv and timeTv are camelCase,
      // while the rest are snake_case. So this layout's head image, reply and time views are
      // reached through R.id.headImg, R.id.replyTv and R.id.timeTv, not head_img, reply_tv or
      // time_tv. Renaming an id in the layout means changing the matching constant here.
      id = R.id.commentLinear;
      LinearLayout commentLinear = ViewBindings.findChildViewById(rootView, id);
      if (commentLinear == null) {
        break missingId;
      }

      id = R.id.comment_num_tv;
      // If commentLinear is found but comment_num_tv is absent, id now holds R.id.comment_num_tv,
      // and that is the name reported.
      TextView commentNumTv = ViewBindings.findChildViewById(rootView, id);
      if (commentNumTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dz_num_tv;
      AppCompatTextView dzNumTv = ViewBindings.findChildViewById(rootView, id);
      if (dzNumTv == null) {
        break missingId;
      }

      id = R.id.headImg;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.replyTv;
      TextView replyTv = ViewBindings.findChildViewById(rootView, id);
      if (replyTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share the TextView type,
      // so swapping two of them would still compile but bind the wrong views to the fields.
      return new CommentListItemBinding((ConstraintLayout) rootView, commentLinear, commentNumTv,
          contentTv, dzNumTv, headImg, nameTv, replyTv, timeTv);
    }
    // getResourceName throws Resources.NotFoundException for an id it does not know, in which case
    // that exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
