/*
 * Maps the student_repair_exam_list_item layout onto typed fields: a LinearLayout root with a
 * ConstraintLayout, three TextViews, a TagTextView and an AppCompatImageView beneath it. The
 * inflate overloads create the tree and pass it to bind. bind is also used directly on recycled or
 * pre-inflated trees. It finds the six views by ID, in the order they are declared. The private
 * constructor runs only when every lookup succeeded, so each field of a returned instance is
 * non-null.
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

import com.jalnevel.module.task.R;
import com.view.text.TagTextView;

public final class StudentRepairExamListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TagTextView nameTv;

  @NonNull
  public final TextView score;

  @NonNull
  public final AppCompatImageView typeImg;

  private StudentRepairExamListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull TextView date, @NonNull TextView itemStatus,
      @NonNull TagTextView nameTv, @NonNull TextView score, @NonNull AppCompatImageView typeImg) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.date = date;
    this.itemStatus = itemStatus;
    this.nameTv = nameTv;
    this.score = score;
    this.typeImg = typeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentRepairExamListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentRepairExamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately: the inflater never attaches, and addView below does so
    // only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.student_repair_exam_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentRepairExamListItemBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so that a missing view can be reported after the block.
    int id;
    // Any null lookup breaks to the code after this block with id left at the failing ID. For
    // example, if date is found but item_status is not, the exception names R.id.item_status and
    // name_tv, score and type_img are not looked up.
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.name_tv;
      // The lookup is generic, so the found view is treated as a TagTextView without a type check
      // at this point.
      TagTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.type_img;
      AppCompatImageView typeImg = ViewBindings.findChildViewById(rootView, id);
      if (typeImg == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new StudentRepairExamListItemBinding((LinearLayout) rootView, constraint, date,
          itemStatus, nameTv, score, typeImg);
    }
    // Reached only through a break; the resource name of id makes the missing view identifiable in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
