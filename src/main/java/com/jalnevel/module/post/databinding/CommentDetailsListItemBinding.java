/*
 * Binds the comment_details_list_item layout. bind looks up five descendants by id, stops at the
 * first one that is absent, and the private constructor stores them together with the
 * ConstraintLayout root. Both inflate overloads end in bind, so every instance holds non-null
 * references into one inflated tree.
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

public final class CommentDetailsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final AppCompatTextView dzNumTv;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private CommentDetailsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull AppCompatTextView dzNumTv,
      @NonNull CircleImageView headImg, @NonNull TextView nameTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.dzNumTv = dzNumTv;
    this.headImg = headImg;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height are not applied at inflation; the
    // container it is later added to supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDetailsListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.content_tv;
      // findChildViewById searches rootView's descendants and returns null rather than throwing,
      // which is what lets each step branch to the error path.
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dz_num_tv;
      // The result is assigned as an AppCompatTextView, so a view of an unrelated class at
      // dz_num_tv fails with ClassCastException here rather than reaching the missing-view error.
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

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new CommentDetailsListItemBinding((ConstraintLayout) rootView, contentTv, dzNumTv,
          headImg, nameTv, timeTv);
    }
    // Runs only after a break. id is always assigned by then, because every break follows an
    // assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
