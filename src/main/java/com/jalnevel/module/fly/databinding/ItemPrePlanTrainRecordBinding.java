/*
 * Binds the item_pre_plan_train_record layout: a nested binding for an included divider layout, a
 * LinearLayout and eight TextViews under a ConstraintLayout root. The inflate overloads inflate
 * the layout and then call bind, and bind can also be used on an existing root. Each child is
 * looked up in a fixed order. Success yields one immutable object. The first missing child instead
 * raises a NullPointerException naming that ID.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.databinding.IncludeDivideLineBinding;
import com.jalnevel.module.fly.R;

public final class ItemPrePlanTrainRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as the included layout's own binding rather than as a raw View, so callers reach the
   * divider's children through it.
   */
  @NonNull
  public final IncludeDivideLineBinding divider;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvTemporaryStudent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToDetail;

  /**
   * Only bind constructs this, after every lookup has succeeded, so no field is ever null.
   */
  private ItemPrePlanTrainRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeDivideLineBinding divider, @NonNull LinearLayout layoutBottom,
      @NonNull TextView tvClassName, @NonNull TextView tvDuration, @NonNull TextView tvName,
      @NonNull TextView tvScore, @NonNull TextView tvSubjectName,
      @NonNull TextView tvTemporaryStudent, @NonNull TextView tvTime, @NonNull TextView tvToDetail) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutBottom = layoutBottom;
    this.tvClassName = tvClassName;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvSubjectName = tvSubjectName;
    this.tvTemporaryStudent = tvTemporaryStudent;
    this.tvTime = tvTime;
    this.tvToDetail = tvToDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrePlanTrainRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrePlanTrainRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than the parent, which
    // the cast in bind relies on. Attachment, if requested, happens through addView afterward.
    View root = inflater.inflate(R.layout.item_pre_plan_train_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrePlanTrainRecordBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // id is set before every lookup, so the ID left in it on a break is the one that failed. If
    // divider and layoutBottom are found but tvClassName is not, the message names tvClassName.
    missingId: {
      id = R.id.divider;
      // The included layout is located as a plain View by its include ID, then handed to
      // IncludeDivideLineBinding.bind to wrap its contents.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside the included binding surfaces
      // before the other children are checked.
      IncludeDivideLineBinding binding_divider = IncludeDivideLineBinding.bind(divider);

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tvTemporaryStudent;
      TextView tvTemporaryStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvTemporaryStudent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_to_detail;
      TextView tvToDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvToDetail == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, else ClassCastException.
      return new ItemPrePlanTrainRecordBinding((ConstraintLayout) rootView, binding_divider,
          layoutBottom, tvClassName, tvDuration, tvName, tvScore, tvSubjectName,
          tvTemporaryStudent, tvTime, tvToDetail);
    }
    // Converts the missing numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
