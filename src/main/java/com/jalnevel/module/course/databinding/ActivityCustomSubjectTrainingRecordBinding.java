/*
 * Binds six child views of the activity_custom_subject_training_record layout, among them a
 * RecyclerView and the module's MySmartRefreshLayout, to public final fields. Both inflate
 * overloads end in bind, which looks up each ID below the root. It builds the instance, with the
 * root cast to LinearLayout, only when all six are found. A missing ID raises a
 * NullPointerException that names it.
 */
package com.jalnevel.module.course.databinding;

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
import com.jalnevel.module.course.R;

public final class ActivityCustomSubjectTrainingRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout's top element must be a LinearLayout for the cast in bind to
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aveScore;

  /**
   * A LinearLayout found below the root, not the root itself.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView maxScore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView trainingRecordNumTv;

  private ActivityCustomSubjectTrainingRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aveScore, @NonNull LinearLayout linear, @NonNull TextView maxScore,
      @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull TextView trainingRecordNumTv) {
    this.rootView = rootView;
    this.aveScore = aveScore;
    this.linear = linear;
    this.maxScore = maxScore;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.trainingRecordNumTv = trainingRecordNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomSubjectTrainingRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomSubjectTrainingRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens on the next lines.
    // With attachToParent true, a null parent throws.
    View root = inflater.inflate(R.layout.activity_custom_subject_training_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomSubjectTrainingRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first one that returns null breaks out with id set to
    // that ID.
    missingId: {
      id = R.id.aveScore;
      TextView aveScore = ViewBindings.findChildViewById(rootView, id);
      if (aveScore == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.maxScore;
      TextView maxScore = ViewBindings.findChildViewById(rootView, id);
      if (maxScore == null) {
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

      id = R.id.training_record_num_tv;
      TextView trainingRecordNumTv = ViewBindings.findChildViewById(rootView, id);
      if (trainingRecordNumTv == null) {
        break missingId;
      }

      // Reached only after all six views were found, so no field of the result is null.
      return new ActivityCustomSubjectTrainingRecordBinding((LinearLayout) rootView, aveScore,
          linear, maxScore, recyclerView, refreshLayout, trainingRecordNumTv);
    }
    // getResourceName turns the numeric ID into a readable name, for example package:id/maxScore
    // when maxScore is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
