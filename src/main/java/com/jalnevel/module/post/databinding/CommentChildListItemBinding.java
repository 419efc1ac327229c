/*
 * Binds the comment_child_list_item layout to a holder for its root ConstraintLayout and six child
 * views: text fields, a count field and a CircleImageView. inflate creates the view tree and hands
 * the root to bind. bind looks the six children up in a fixed order and builds the holder only
 * when all are found. Otherwise it reports the first missing id by resource name.
 */
package com.jalnevel.module.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.post.R;

public final class CommentChildListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  /**
   * Declared as AppCompatTextView, so the view behind dz_num_tv must be one for this field to be
   * assigned.
   */
  @NonNull
  public final AppCompatTextView dzNumTv;

  /**
   * Typed as the common module's CircleImageView; the head_img view must be that class.
   */
  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView replyTv;

  @NonNull
  public final TextView timeTv;

  private CommentChildListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull AppCompatTextView dzNumTv,
      @NonNull CircleImageView headImg, @NonNull TextView nameTv, @NonNull TextView replyTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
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
  public static CommentChildListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentChildListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the item itself, leaving the parent free
    // to add it later.
    View root = inflater.inflate(R.layout.comment_child_list_item, parent, false);
    if (attachToParent) {
      // Attaches only on request, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentChildListItemBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Order is content_tv, dz_num_tv, head_img, name_tv, replyTv, timeTv; with name_tv and timeTv
    // both missing, name_tv is the one reported.
    missingId: {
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

      // The root cast happens only after all six children are found, so a wrong root type throws
      // ClassCastException here.
      return new CommentChildListItemBinding((ConstraintLayout) rootView, contentTv, dzNumTv,
          headImg, nameTv, replyTv, timeTv);
    }
    // id holds the last lookup attempted, and getResourceName turns it into the name placed in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
