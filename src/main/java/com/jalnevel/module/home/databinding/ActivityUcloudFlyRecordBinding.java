/*
 * Binds the activity_ucloud_fly_record layout, a LinearLayout root, to seven typed views: four
 * TextViews, a LinearLayout, a RecyclerView and a MySmartRefreshLayout. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves the children by id in a fixed order
 * and creates the binding only when every lookup succeeds. Ids written with underscores map to
 * camelCase fields, e.g. end_time_tv becomes endTimeTv; recyclerView, refreshLayout and tip match
 * their ids exactly.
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

public final class ActivityUcloudFlyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A custom view class from the common module, looked up like the standard views.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout slotSetLinear;

  @NonNull
  public final TextView slotSetTv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView tip;

  /**
   * Private; bind supplies only views it has already checked for null.
   */
  private ActivityUcloudFlyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView endTimeTv, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull LinearLayout slotSetLinear,
      @NonNull TextView slotSetTv, @NonNull TextView startTimeTv, @NonNull TextView tip) {
    this.rootView = rootView;
    this.endTimeTv = endTimeTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.slotSetLinear = slotSetLinear;
    this.slotSetTv = slotSetTv;
    this.startTimeTv = startTimeTv;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUcloudFlyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUcloudFlyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; addView then attaches it when
    // requested, and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_ucloud_fly_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUcloudFlyRecordBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is the id named when a lookup fails.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing view ends the sequence. If both
      // end_time_tv and tip are absent, only end_time_tv is reported.
      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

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

      id = R.id.slot_set_linear;
      LinearLayout slotSetLinear = ViewBindings.findChildViewById(rootView, id);
      if (slotSetLinear == null) {
        break missingId;
      }

      id = R.id.slot_set_tv;
      TextView slotSetTv = ViewBindings.findChildViewById(rootView, id);
      if (slotSetTv == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityUcloudFlyRecordBinding((LinearLayout) rootView, endTimeTv, recyclerView,
          refreshLayout, slotSetLinear, slotSetTv, startTimeTv, tip);
    }
    // Resolves the failing numeric id to its resource name, e.g. one ending in id/slot_set_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
