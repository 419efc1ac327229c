/*
 * Binds the comment-details layout. inflate builds the view tree and passes its root to bind,
 * which finds the refresh layout, the list and the comment button by id and wraps them with the
 * root in one immutable binding. The first id that is not found makes bind throw a
 * NullPointerException with that id's resource name, so no binding with a null field is ever
 * returned.
 */
package com.jalnevel.module.common.databinding;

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

import com.jalnevel.module.common.R;
import com.jalnevel.module.common.view.MySmartRefreshLayout;

/**
 * Views of activity_comment_details: the refreshable comment list and the write-comment button.
 */
public final class ActivityCommentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView commentTv;

  private ActivityCommentDetailsBinding(@NonNull LinearLayout rootView, @NonNull MySmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull TextView commentTv) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.commentTv = commentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root while still letting a non-null parent
    // size it. Attaching, when asked, happens below through addView.
    View root = inflater.inflate(R.layout.activity_comment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null, leaving that view's id in id for the
    // message below.
    missingId: {
      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; every child view is already known to
      // be non-null here.
      return new ActivityCommentDetailsBinding((LinearLayout) rootView, refreshLayout, recyclerView, commentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
