/*
 * Binds activity_replan_train_status, whose LinearLayout root holds a RecyclerView, a
 * MySmartRefreshLayout and an IconEditText, to typed final fields. inflate builds the tree, and
 * bind finds the three ids in the order recycler, refreshLayout, search. bind throws a
 * NullPointerException naming the first absent id; only a full set reaches the private
 * constructor.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.fly.R;
import com.jalnevel.module.lib_base.view.IconEditText;

public final class ActivityReplanTrainStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final IconEditText search;

  private ActivityReplanTrainStatusBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull IconEditText search) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplanTrainStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so no container's layout parameters are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplanTrainStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_replan_train_status, parent, false);
    // parent must be non-null when attachToParent is true; the root is added after inflation and
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplanTrainStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are searched only below this root, so the same recycler or refreshLayout ids used in
      // other layouts do not interfere.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search;
      IconEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Reached only with all three views found; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityReplanTrainStatusBinding((LinearLayout) rootView, recycler, refreshLayout,
          search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
