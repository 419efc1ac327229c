/*
 * Binds a notice list layout in which the root is the refresh container and the only child looked
 * up is the list. bind finds recycler by id, casts the root for refreshLayout and builds the
 * binding. If the list is absent, bind throws with its resource name.
 */
package com.jalnevel.module.my_class.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.my_class.R;

public final class ActivityNoticeListBinding implements ViewBinding {
  /**
   * Holds the same object as refreshLayout.
   */
  @NonNull
  private final MySmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  private ActivityNoticeListBinding(@NonNull MySmartRefreshLayout rootView,
      @NonNull RecyclerView recycler, @NonNull MySmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public MySmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's root, which bind needs. The parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.activity_notice_list, parent, false);
    // With a true flag the root is added here, so parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast instead of searched, because child lookup skips the root itself; a
      // non-matching root type throws ClassCastException.
      MySmartRefreshLayout refreshLayout = (MySmartRefreshLayout) rootView;

      return new ActivityNoticeListBinding((MySmartRefreshLayout) rootView, recycler, refreshLayout);
    }
    // Only R.id.recycler can be missing here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
