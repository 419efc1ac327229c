/*
 * Binds the activity_my_comment layout to a holder for its root ConstraintLayout, a FrameLayout
 * and two TextViews. inflate creates the view tree and passes the root to bind, which finds the
 * three children by id in order. The holder is constructed only when all three are present. The
 * first id not found is reported by resource name in a NullPointerException.
 */
package com.jalnevel.module.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.post.R;

public final class ActivityMyCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView meCommentTv;

  @NonNull
  public final TextView replyMeTv;

  private ActivityMyCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView meCommentTv, @NonNull TextView replyMeTv) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.meCommentTv = meCommentTv;
    this.replyMeTv = replyMeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still lets it supply layout params; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_my_comment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCommentBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run frame_layout, me_comment_tv, reply_me_tv; if both text views are missing, only
    // me_comment_tv is named because the block is left at the first failure.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.me_comment_tv;
      TextView meCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (meCommentTv == null) {
        break missingId;
      }

      id = R.id.reply_me_tv;
      TextView replyMeTv = ViewBindings.findChildViewById(rootView, id);
      if (replyMeTv == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type surfaces here as
      // ClassCastException.
      return new ActivityMyCommentBinding((ConstraintLayout) rootView, frameLayout, meCommentTv,
          replyMeTv);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
