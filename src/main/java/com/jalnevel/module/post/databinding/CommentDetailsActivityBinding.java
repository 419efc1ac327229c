/*
 * Binds the comment_details_activity layout to a holder for its root LinearLayout, several child
 * views and a nested CommentDetailsHeadViewBinding for the included head layout. inflate creates
 * the tree and passes the root to bind. bind finds each child by id in a fixed order and wraps the
 * head view in its own binding. It builds the holder only when every lookup succeeds and otherwise
 * names the first missing id in a NullPointerException.
 */
package com.jalnevel.module.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.post.R;

public final class CommentDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCommentTv;

  @NonNull
  public final LinearLayout groupLinear;

  /**
   * A binding for the included head layout, not the raw view, so its children are reached through
   * this object.
   */
  @NonNull
  public final CommentDetailsHeadViewBinding head;

  /**
   * The root itself under another name; no id lookup backs it.
   */
  @NonNull
  public final LinearLayout postList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout swipeLayout;

  private CommentDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCommentTv, @NonNull LinearLayout groupLinear,
      @NonNull CommentDetailsHeadViewBinding head, @NonNull LinearLayout postList,
      @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.addCommentTv = addCommentTv;
    this.groupLinear = groupLinear;
    this.head = head;
    this.postList = postList;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind always receives the inflated root; the parent, if given, still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.comment_details_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDetailsActivityBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each break leaves id at the failing lookup; for example a missing group_linear stops the
    // block before head is looked up.
    missingId: {
      id = R.id.add_comment_tv;
      TextView addCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (addCommentTv == null) {
        break missingId;
      }

      id = R.id.group_linear;
      LinearLayout groupLinear = ViewBindings.findChildViewById(rootView, id);
      if (groupLinear == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Runs before recycler_view and swipe_layout are checked, so anything this call throws comes
      // before those lookups.
      CommentDetailsHeadViewBinding binding_head = CommentDetailsHeadViewBinding.bind(head);

      // The root is cast mid-sequence: if the first three lookups succeed but the root is not a
      // LinearLayout, a ClassCastException is thrown instead of the missing-view message.
      LinearLayout postList = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      MySmartRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The same root is passed twice, once as the root and once as postList.
      return new CommentDetailsActivityBinding((LinearLayout) rootView, addCommentTv, groupLinear,
          binding_head, postList, recyclerView, swipeLayout);
    }
    // getResourceName converts the failing id, such as swipe_layout, into its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
