/*
 * Binds the my_comment_activity layout to a holder of its ConstraintLayout root, a FrameLayout and
 * two TextViews. inflate turns the layout into views and passes the root to bind, which resolves
 * the three children in order and throws naming the first absent id.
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

public final class MyCommentActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView meCommentTv;

  @NonNull
  public final TextView replyMeTv;

  /**
   * Private, so every instance comes from bind after all three lookups returned non-null views.
   */
  private MyCommentActivityBinding(@NonNull ConstraintLayout rootView,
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
  public static MyCommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built unattached; with attachToParent true it is added to parent afterwards,
    // which then must be non-null.
    View root = inflater.inflate(R.layout.my_comment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCommentActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A layout lacking both text views reports only me_comment_tv, since the first null breaks out
    // and reply_me_tv is never looked up.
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

      // The root is cast only after every lookup succeeds, so a wrong root type surfaces as
      // ClassCastException only when no view is missing.
      return new MyCommentActivityBinding((ConstraintLayout) rootView, frameLayout, meCommentTv,
          replyMeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
