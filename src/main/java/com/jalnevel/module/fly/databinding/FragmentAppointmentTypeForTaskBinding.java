/*
 * Binds the fragment_appointment_type_for_task layout, whose root is a FrameLayout, to its task
 * RecyclerView and its MySmartRefreshLayout. The inflate overloads create the tree and pass it to
 * bind. bind locates both children by id and builds the binding only when both are present;
 * otherwise it throws with the missing id.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.fly.R;

public final class FragmentAppointmentTypeForTaskBinding implements ViewBinding {
  /**
   * Root of the tree, taken by cast in bind rather than found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerTask;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  /**
   * Private, so bind is the only way to create an instance, and both views have been found by
   * then.
   */
  private FragmentAppointmentTypeForTaskBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerTask, @NonNull MySmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerTask = recyclerTask;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentTypeForTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentTypeForTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the return value, whereas passing true would
    // return the parent. The parent is used only to build layout parameters.
    View root = inflater.inflate(R.layout.fragment_appointment_type_for_task, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentTypeForTaskBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The two lookups run in order: recycler_task first, then refreshLayout. The first one missing
    // ends the block with its id still set.
    missingId: {
      id = R.id.recycler_task;
      RecyclerView recyclerTask = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTask == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException, not the
      // missing-view exception.
      return new FragmentAppointmentTypeForTaskBinding((FrameLayout) rootView, recyclerTask,
          refreshLayout);
    }
    // The id from the failed step becomes its full resource name in the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
