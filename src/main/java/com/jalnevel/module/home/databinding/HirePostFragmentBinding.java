/*
 * Holds typed references to a fragment layout with a LinearLayout root: a RecyclerView, a
 * MySmartRefreshLayout from the common module and a TextView. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up recyclerView, refreshLayout and releaseTv in
 * that order. It returns an instance only when all three are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.jalnevel.module.home.databinding;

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
import com.jalnevel.module.home.R;

public final class HirePostFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView releaseTv;

  /**
   * Private, so the three views are only assigned after bind has found each of them.
   */
  private HirePostFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull TextView releaseTv) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.releaseTv = releaseTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HirePostFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HirePostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is only used to build layout params; attachToParent true needs it to
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.hire_post_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HirePostFragmentBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // Each null lookup breaks out here with id left on the view that failed.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.releaseTv;
      TextView releaseTv = ViewBindings.findChildViewById(rootView, id);
      if (releaseTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or a ClassCastException follows.
      return new HirePostFragmentBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          releaseTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with recyclerView present but refreshLayout absent, id holds
    // R.id.refreshLayout, and the message names it without checking releaseTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
