/*
 * Binds this layout's list, refresh wrapper and two text views to final fields under a
 * LinearLayout root. inflate creates the view tree and defers to bind. bind returns a full binding
 * only when all four ids resolve, and otherwise throws naming the missing one.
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

public final class ActivityEnrollmentLeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStatus;

  private ActivityEnrollmentLeadBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull TextView tvLocation, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvLocation = tvLocation;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnrollmentLeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must place getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnrollmentLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root even when a parent is
    // passed.
    View root = inflater.inflate(R.layout.activity_enrollment_lead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnrollmentLeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // With recyclerView present but refreshLayout absent, the block exits holding
      // R.id.refreshLayout, and tvLocation and tvStatus are never looked up.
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

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; all four children are known non-null
      // here.
      return new ActivityEnrollmentLeadBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          tvLocation, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Resolving the id gives a readable name, such as one ending in id/refreshLayout, for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
