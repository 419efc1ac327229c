/*
 * Binds the like_list_item layout, a ConstraintLayout root with thirteen required descendants: six
 * text views, a CircleImageView, an ImageView, a nested ConstraintLayout and three plain Views.
 * bind looks each one up by id, in alphabetical order of id name, and breaks to a single error
 * path at the first null. Only when all are found does it call the private constructor. The
 * inflate overloads create the tree and end in bind.
 */
package com.jalnevel.module.post.databinding;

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

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.post.R;

public final class LikeListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class at bg_view binds without a cast error.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final TextView commentTv;

  /**
   * Found by id among rootView's descendants, so it is a separate field from the root even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView postContentTv;

  @NonNull
  public final ImageView postImg;

  @NonNull
  public final TextView postNameTv;

  @NonNull
  public final TextView replyTv;

  @NonNull
  public final TextView timeTv;

  private LikeListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull TextView commentTv, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView contentTv, @NonNull CircleImageView headImg, @NonNull View line1,
      @NonNull View line2, @NonNull TextView nameTv, @NonNull TextView postContentTv,
      @NonNull ImageView postImg, @NonNull TextView postNameTv, @NonNull TextView replyTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.commentTv = commentTv;
    this.constraintLayout = constraintLayout;
    this.contentTv = contentTv;
    this.headImg = headImg;
    this.line1 = line1;
    this.line2 = line2;
    this.nameTv = nameTv;
    this.postContentTv = postContentTv;
    this.postImg = postImg;
    this.postNameTv = postNameTv;
    this.replyTv = replyTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, a non-null parent only supplies layout params, and the root is
    // returned instead of the parent.
    View root = inflater.inflate(R.layout.like_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Every lookup overwrites id first. For example, if bg_view through line2 are found but
      // name_tv is absent, id holds R.id.name_tv at the break and the message names it.
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 and line2 are also plain Views, so any view type at those ids is accepted.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.post_content_tv;
      TextView postContentTv = ViewBindings.findChildViewById(rootView, id);
      if (postContentTv == null) {
        break missingId;
      }

      id = R.id.post_img;
      // Any ImageView subclass at post_img also satisfies this assignment.
      ImageView postImg = ViewBindings.findChildViewById(rootView, id);
      if (postImg == null) {
        break missingId;
      }

      id = R.id.post_name_tv;
      TextView postNameTv = ViewBindings.findChildViewById(rootView, id);
      if (postNameTv == null) {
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

      // Passes the thirteen found views plus the root in constructor parameter order. Several
      // TextView arguments share a type, so the compiler does not catch a swapped order.
      return new LikeListItemBinding((ConstraintLayout) rootView, bgView, commentTv,
          constraintLayout, contentTv, headImg, line1, line2, nameTv, postContentTv, postImg,
          postNameTv, replyTv, timeTv);
    }
    // Reached only through a break, with id set to the first absent view in the lookup order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
