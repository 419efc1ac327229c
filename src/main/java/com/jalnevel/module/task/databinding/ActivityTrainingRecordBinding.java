/*
 * Wraps the activity_training_record layout, whose root is a LinearLayout. It holds five
 * descendants found by id: a LinearLayout, a RecyclerView, a MySmartRefreshLayout and two
 * TextViews. inflate builds the view tree and always finishes in bind. bind checks the ids in
 * field order and throws for the first one missing, so a returned instance never has a null field.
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

public final class ActivityTrainingRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  /**
   * Like trainingRecordNumTv, this is a plain TextView, and bind requires that id to be present.
   */
  @NonNull
  public final TextView trainingPassNumTv;

  @NonNull
  public final TextView trainingRecordNumTv;

  private ActivityTrainingRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linear, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull TextView trainingPassNumTv,
      @NonNull TextView trainingRecordNumTv) {
    this.rootView = rootView;
    this.linear = linear;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.trainingPassNumTv = trainingPassNumTv;
    this.trainingRecordNumTv = trainingRecordNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for LayoutParams but is not attached here. Attaching
    // happens on the next line only when requested, and a null parent then fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_training_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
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

      id = R.id.training_pass_num_tv;
      TextView trainingPassNumTv = ViewBindings.findChildViewById(rootView, id);
      if (trainingPassNumTv == null) {
        break missingId;
      }

      // This is the last lookup, so all four earlier ids must already have matched for the method
      // to reach it.
      id = R.id.training_record_num_tv;
      TextView trainingRecordNumTv = ViewBindings.findChildViewById(rootView, id);
      if (trainingRecordNumTv == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, while the linear field is a separate
      // descendant found by its own id.
      return new ActivityTrainingRecordBinding((LinearLayout) rootView, linear, recyclerView,
          refreshLayout, trainingPassNumTv, trainingRecordNumTv);
    }
    // id is left at the first id that matched nothing. For example, if only training_pass_num_tv
    // is absent, the message ends with ":id/training_pass_num_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
