/*
 * Binds the fragment_ground_station_exercise layout, exposing its list and refresh container as
 * typed fields. inflate inflates the layout and delegates to bind, which finds both views by id
 * and throws if either is missing; the private constructor only stores what bind found.
 */
package com.jalnevel.module.task.databinding;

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
import com.jalnevel.module.task.R;

/**
 * Binding class for the fragment_ground_station_exercise layout.
 */
public final class FragmentGroundStationExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * RecyclerView to display the list of ground station exercises.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SmartRefreshLayout for refreshing and loading more data in the RecyclerView.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  private FragmentGroundStationExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroundStationExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroundStationExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout params, and
    // attaching is done by the addView below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ground_station_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroundStationExerciseBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that cannot be found.
    int id;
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

      // The root is cast, not looked up, so a root that is not a LinearLayout throws a
      // ClassCastException here, after both lookups have succeeded.
      return new FragmentGroundStationExerciseBinding((LinearLayout) rootView, recyclerView,
          refreshLayout);
    }
    // Turns the numeric id of the failed lookup into a name of the form package:id/refreshLayout
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
