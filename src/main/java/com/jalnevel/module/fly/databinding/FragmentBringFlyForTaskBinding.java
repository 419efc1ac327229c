/*
 * Binds the task layout, rooted at a FrameLayout, to an object holding seven required children: a
 * topic ConstraintLayout, task and topic RecyclerViews, a refresh layout and three text views.
 * inflate creates the view tree and hands it to bind. bind resolves each id in turn and either
 * constructs the binding or throws a NullPointerException naming the first id it could not find,
 * so callers only ever see fully populated bindings.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.common.R;

public final class FragmentBringFlyForTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layoutTopic;

  @NonNull
  public final RecyclerView recyclerTask;

  @NonNull
  public final RecyclerView recyclerTopic;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvStartBringFly;

  private FragmentBringFlyForTaskBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout layoutTopic, @NonNull RecyclerView recyclerTask,
      @NonNull RecyclerView recyclerTopic, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull TextView titleName, @NonNull TextView tvBack, @NonNull TextView tvStartBringFly) {
    this.rootView = rootView;
    this.layoutTopic = layoutTopic;
    this.recyclerTask = recyclerTask;
    this.recyclerTopic = recyclerTopic;
    this.refreshLayout = refreshLayout;
    this.titleName = titleName;
    this.tvBack = tvBack;
    this.tvStartBringFly = tvStartBringFly;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBringFlyForTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means the root is returned detached and without a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBringFlyForTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens below and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bring_fly_for_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBringFlyForTaskBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Lookups go from layout_topic to tv_start_bring_fly in field order; the first absent view
    // ends the block with its id left in id.
    missingId: {
      id = R.id.layout_topic;
      ConstraintLayout layoutTopic = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopic == null) {
        break missingId;
      }

      id = R.id.recycler_task;
      RecyclerView recyclerTask = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTask == null) {
        break missingId;
      }

      id = R.id.recycler_topic;
      RecyclerView recyclerTopic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTopic == null) {
        break missingId;
      }

      // The assignment fixes the expected type, so a view with this id that is not a
      // MySmartRefreshLayout throws ClassCastException rather than the missing-view error.
      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_start_bring_fly;
      TextView tvStartBringFly = ViewBindings.findChildViewById(rootView, id);
      if (tvStartBringFly == null) {
        break missingId;
      }

      // The root passed to bind must itself be a FrameLayout, or this cast fails after all seven
      // children were found.
      return new FragmentBringFlyForTaskBinding((FrameLayout) rootView, layoutTopic, recyclerTask,
          recyclerTopic, refreshLayout, titleName, tvBack, tvStartBringFly);
    }
    // getResourceName turns the numeric id into its "package:id/name" form for the message, e.g.
    // naming tv_back when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
