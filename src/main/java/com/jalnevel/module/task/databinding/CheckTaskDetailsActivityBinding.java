/*
 * Binds the layout check_task_details_activity, a LinearLayout root holding two RecyclerViews
 * exposed as recyclerView and topRecyclerView. inflate builds the tree and passes it to bind. bind
 * looks up each list by id and returns the binding only when both are found; otherwise it throws
 * naming the missing id.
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

import com.jalnevel.module.task.R;

public final class CheckTaskDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView topRecyclerView;

  private CheckTaskDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView topRecyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topRecyclerView = topRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckTaskDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes declared on the root in XML are not applied until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckTaskDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_task_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckTaskDetailsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recyclerView is checked before top_recyclerView, so when both are missing only
      // recyclerView is reported.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_recyclerView;
      RecyclerView topRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topRecyclerView == null) {
        break missingId;
      }

      return new CheckTaskDetailsActivityBinding((LinearLayout) rootView, recyclerView,
          topRecyclerView);
    }
    // Runs only after a failed lookup; getResourceName turns the int id into a readable
    // package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
