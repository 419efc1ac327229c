/*
 * Wraps the post_list_item layout, a LinearLayout root with nine child views found by id, in one
 * holder of typed references. inflate inflates the layout and passes the root to bind. bind fills
 * every field or throws, so a returned holder has no null fields. The root is exposed twice,
 * through getRoot() and through groupLinear, which refer to the same object.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;
import com.jalnevel.module.common.view.AutoLinkTextView;
import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.common.view.DrawableTextView;
import com.jalnevel.module.common.view.MultiImageView;

public final class PostListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableTextView collectTv;

  @NonNull
  public final DrawableTextView commentTv;

  @NonNull
  public final AutoLinkTextView contentTv;

  @NonNull
  public final DrawableTextView dzTv;

  /**
   * Holds the same LinearLayout as rootView rather than a child of it, so changes made through
   * this field apply to the whole item.
   */
  @NonNull
  public final LinearLayout groupLinear;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final MultiImageView postImageview;

  @NonNull
  public final TextView timeTv;

  private PostListItemBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableTextView collectTv, @NonNull DrawableTextView commentTv,
      @NonNull AutoLinkTextView contentTv, @NonNull DrawableTextView dzTv,
      @NonNull LinearLayout groupLinear, @NonNull CircleImageView headImg, @NonNull View line2,
      @NonNull TextView nameTv, @NonNull MultiImageView postImageview, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.collectTv = collectTv;
    this.commentTv = commentTv;
    this.contentTv = contentTv;
    this.dzTv = dzTv;
    this.groupLinear = groupLinear;
    this.headImg = headImg;
    this.line2 = line2;
    this.nameTv = nameTv;
    this.postImageview = postImageview;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here. Adding to it happens in the next
    // step and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.post_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostListItemBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.collect_tv;
      DrawableTextView collectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      DrawableTextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      AutoLinkTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dz_tv;
      DrawableTextView dzTv = ViewBindings.findChildViewById(rootView, id);
      if (dzTv == null) {
        break missingId;
      }

      // groupLinear is the root view itself, and findChildViewById only searches below the root,
      // so it is cast from rootView instead of looked up. A root that is not a LinearLayout throws
      // ClassCastException here, before head_img and the later children are checked.
      LinearLayout groupLinear = (LinearLayout) rootView;

      id = R.id.head_img;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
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

      id = R.id.post_imageview;
      MultiImageView postImageview = ViewBindings.findChildViewById(rootView, id);
      if (postImageview == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // With all nine lookups passed, the constructor receives rootView twice, once as the root
      // and once as groupLinear.
      return new PostListItemBinding((LinearLayout) rootView, collectTv, commentTv, contentTv,
          dzTv, groupLinear, headImg, line2, nameTv, postImageview, timeTv);
    }
    // Reached only through a break. For example, with comment_tv missing, id still holds
    // R.id.comment_tv and the lookups from content_tv onward never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
