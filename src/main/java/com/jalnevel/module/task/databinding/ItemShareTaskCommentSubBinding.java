/*
 * Binds the item_share_task_comment_sub layout: a ConstraintLayout root holding one ImageView and
 * five TextViews. inflate creates the view tree, attaching it only when asked, then calls bind.
 * bind resolves all six children by ID and creates the binding only when every one is present. The
 * fields are final references into that one view tree.
 */
package com.jalnevel.module.task.databinding;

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

import com.jalnevel.module.task.R;

public final class ItemShareTaskCommentSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumReply;

  @NonNull
  public final TextView tvTime;

  private ItemShareTaskCommentSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgHead, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvNumReply, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvNumReply = tvNumReply;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareTaskCommentSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The three-argument form does all the work.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareTaskCommentSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because inflate would then return the
    // parent rather than the layout's root, and bind must receive the root.
    View root = inflater.inflate(R.layout.item_share_task_comment_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareTaskCommentSubBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported.
    int id;
    // Lookups go img_head, tv_content, tv_name, tv_num, tv_num_reply, tv_time. If only tv_time is
    // missing, the five earlier views are found and discarded, and the message names tv_time.
    missingId: {
      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_reply;
      TextView tvNumReply = ViewBindings.findChildViewById(rootView, id);
      if (tvNumReply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout root
      // changes type.
      return new ItemShareTaskCommentSubBinding((ConstraintLayout) rootView, imgHead, tvContent,
          tvName, tvNum, tvNumReply, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, with the resource name from getResourceName
    // in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
