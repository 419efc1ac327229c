/*
 * Binds the student_repair_exercise_record_list_item layout, a LinearLayout root, to eight typed
 * descendants: an AppCompatImageView, a CircleImageView, a ConstraintLayout and five TextViews. An
 * inflate overload builds the tree from the layout resource and hands it to bind. bind can also be
 * called directly with an existing tree. bind checks each ID in a fixed order and builds the
 * binding only when all eight are present. It throws NullPointerException with the first absent
 * ID's name otherwise. All fields are final, so a binding stays tied to the tree it was made from.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.task.R;

public final class StudentRepairExerciseRecordListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImg;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView practiceDateTv;

  @NonNull
  public final TextView practiceDurationTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView scoreTv2;

  private StudentRepairExerciseRecordListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView arrowImg, @NonNull CircleImageView headImg,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView nameTv,
      @NonNull TextView practiceDateTv, @NonNull TextView practiceDurationTv,
      @NonNull TextView scoreTv, @NonNull TextView scoreTv2) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.headImg = headImg;
    this.itemLayout = itemLayout;
    this.nameTv = nameTv;
    this.practiceDateTv = practiceDateTv;
    this.practiceDurationTv = practiceDurationTv;
    this.scoreTv = scoreTv;
    this.scoreTv2 = scoreTv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentRepairExerciseRecordListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached and without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentRepairExerciseRecordListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that the parent shapes layout params only.
    // Attaching, when asked for, happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.student_repair_exercise_record_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentRepairExerciseRecordListItemBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so that a missing view can be reported after the block.
    int id;
    // Every lookup writes its ID to id first, so breaking out leaves the failing ID for the error
    // code below. For example, with arrow_img and head_img present but item_layout absent, the
    // exception names R.id.item_layout and the five later IDs are not searched.
    missingId: {
      id = R.id.arrow_img;
      AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.head_img;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.practice_date_tv;
      TextView practiceDateTv = ViewBindings.findChildViewById(rootView, id);
      if (practiceDateTv == null) {
        break missingId;
      }

      id = R.id.practice_duration_tv;
      TextView practiceDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (practiceDurationTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.score_tv2;
      TextView scoreTv2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; if the layout's root is another type, this throws
      // ClassCastException despite all children being found.
      return new StudentRepairExerciseRecordListItemBinding((LinearLayout) rootView, arrowImg,
          headImg, itemLayout, nameTv, practiceDateTv, practiceDurationTv, scoreTv, scoreTv2);
    }
    // Runs only after a break from the block above, converting the numeric ID into a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
