/*
 * Binds the activity_choose_station_topic layout: a LinearLayout root holding a RecyclerView, a
 * MySmartRefreshLayout and a sureAddTv TextView. The root also fills the main field, so the
 * binding carries the same LinearLayout twice, as rootView and main. bind checks the three child
 * ids in order and throws on the first missing one.
 */
package com.jalnevel.module.task.databinding;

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
import com.jalnevel.module.task.R;

public final class ActivityChooseStationTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object that getRoot returns, since bind assigns both from rootView.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView sureAddTv;

  private ActivityChooseStationTopicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull TextView sureAddTv) {
    this.rootView = rootView;
    this.main = main;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sureAddTv = sureAddTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseStationTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseStationTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for layout params. attachToParent set to true
    // requires a non-null parent, which addView then uses.
    View root = inflater.inflate(R.layout.activity_choose_station_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseStationTopicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // main is the root itself, which findChildViewById does not search, so it is taken by cast
      // instead of lookup. It can never be missing, and id is not set for it.
      LinearLayout main = (LinearLayout) rootView;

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

      id = R.id.sureAddTv;
      TextView sureAddTv = ViewBindings.findChildViewById(rootView, id);
      if (sureAddTv == null) {
        break missingId;
      }

      // The cast of rootView repeats the one made for main, giving the same object for both
      // constructor slots.
      return new ActivityChooseStationTopicBinding((LinearLayout) rootView, main, recyclerView,
          refreshLayout, sureAddTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
