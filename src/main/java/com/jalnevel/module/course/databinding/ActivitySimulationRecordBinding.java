/*
 * Binds the activity_simulation_record layout, a ConstraintLayout root holding a RecyclerView and
 * a MySmartRefreshLayout. inflate builds the tree and passes it to bind. bind requires both views
 * and returns a binding whose fields give direct, non-null access to them, with getRoot supplying
 * the root for setContentView or a parent.
 */
package com.jalnevel.module.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.course.R;

public final class ActivitySimulationRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Typed as the common module's MySmartRefreshLayout, so the layout must declare that class for
   * this id or the lookup's result will not match the field type.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  private ActivitySimulationRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull MySmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimulationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimulationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is what bind gets; parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.activity_simulation_record, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * recycler is looked up before refreshLayout, so a layout missing both reports recycler in the
   * error.
   */
  @NonNull
  public static ActivitySimulationRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // R.id.refreshLayout is one constant shared with the other layouts that use this id name.
      // The lookup stays correct because it searches only beneath this root.
      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Built only when both lookups succeed. The cast requires a ConstraintLayout root.
      return new ActivitySimulationRecordBinding((ConstraintLayout) rootView, recycler,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
