/*
 * Wraps an inflated activity_uav_fly_record_list layout whose top view is a MySmartRefreshLayout,
 * exposing that root along with a RecyclerView, a plain View and four TextViews found by id.
 * inflate passes the new root to bind, which looks up the children in a fixed order, throws on the
 * first missing one, and otherwise calls the private constructor. The object only holds references
 * and changes nothing in the views.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.fly.R;

public final class ActivityUavFlyRecordListBinding implements ViewBinding {
  @NonNull
  private final MySmartRefreshLayout rootView;

  /**
   * Typed as plain View, so any view class with the id line is accepted and no cast can fail for
   * it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvFlyNum;

  @NonNull
  public final TextView tvFlyTotalTime;

  /**
   * Arguments are positional; title1 and title2 share a type, so swapping them compiles but binds
   * the wrong views.
   */
  private ActivityUavFlyRecordListBinding(@NonNull MySmartRefreshLayout rootView,
      @NonNull View line, @NonNull RecyclerView recycler, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView tvFlyNum,
      @NonNull TextView tvFlyTotalTime) {
    this.rootView = rootView;
    this.line = line;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.title1 = title1;
    this.title2 = title2;
    this.tvFlyNum = tvFlyNum;
    this.tvFlyTotalTime = tvFlyTotalTime;
  }

  @Override
  @NonNull
  public MySmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUavFlyRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUavFlyRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_uav_fly_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUavFlyRecordListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // refreshLayout is the root itself rather than a looked-up child. Because this cast sits
      // between the recycler and title1 lookups, a root of another type throws ClassCastException
      // before any title is checked.
      MySmartRefreshLayout refreshLayout = (MySmartRefreshLayout) rootView;

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tvFlyNum;
      TextView tvFlyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyNum == null) {
        break missingId;
      }

      id = R.id.tvFlyTotalTime;
      TextView tvFlyTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyTotalTime == null) {
        break missingId;
      }

      return new ActivityUavFlyRecordListBinding((MySmartRefreshLayout) rootView, line, recycler,
          refreshLayout, title1, title2, tvFlyNum, tvFlyTotalTime);
    }
    // id holds the first failed lookup among line, recycler, title1, title2, tvFlyNum and
    // tvFlyTotalTime, in that order; with both title2 and tvFlyNum absent, the message names
    // title2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
