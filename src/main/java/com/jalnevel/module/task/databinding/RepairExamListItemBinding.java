/*
 * Binds the repair_exam_list_item layout: a LinearLayout root holding eight required children of
 * mixed types, including a ConstraintLayout container, a nested LinearLayout and AppCompat
 * widgets. The inflate overloads call bind. bind resolves the children in the order of its
 * lookups, and the first absent one ends the search with an exception. The fields are public and
 * final, so callers such as list adapters can read them directly after a single bind, without
 * calling findViewById again.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class RepairExamListItemBinding implements ViewBinding {
  /**
   * The same object getRoot returns. Callers that put this item in a list use it as the item view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView continueExamTv;

  @NonNull
  public final TextView examTimeTv;

  /**
   * A container inside the row that holds other views. It is bound by id like any leaf view.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final LinearLayout joinClassLinear;

  @NonNull
  public final TextView joinClassTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final AppCompatImageView repairTypeImg;

  private RepairExamListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView continueExamTv, @NonNull TextView examTimeTv,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView itemStatus,
      @NonNull LinearLayout joinClassLinear, @NonNull TextView joinClassTv,
      @NonNull TextView nameTv, @NonNull AppCompatImageView repairTypeImg) {
    this.rootView = rootView;
    this.continueExamTv = continueExamTv;
    this.examTimeTv = examTimeTv;
    this.itemLayout = itemLayout;
    this.itemStatus = itemStatus;
    this.joinClassLinear = joinClassLinear;
    this.joinClassTv = joinClassTv;
    this.nameTv = nameTv;
    this.repairTypeImg = repairTypeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairExamListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairExamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root from the parent's layout params.
    // attachToRoot stays false, so adding the view happens only in the branch below.
    View root = inflater.inflate(R.layout.repair_exam_list_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it. The
    // root then becomes the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairExamListItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that the code after the labeled block can report it.
    int id;
    missingId: {
      id = R.id.continue_exam_tv;
      // findChildViewById is generic, so the declared type here decides the cast. A view found
      // under this id that is not an AppCompatTextView throws ClassCastException instead of
      // returning null.
      AppCompatTextView continueExamTv = ViewBindings.findChildViewById(rootView, id);
      if (continueExamTv == null) {
        break missingId;
      }

      id = R.id.exam_time_tv;
      TextView examTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (examTimeTv == null) {
        break missingId;
      }

      // A required lookup, like the others. If this view is missing, the two views already found
      // are discarded and nothing is returned.
      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.join_class_linear;
      LinearLayout joinClassLinear = ViewBindings.findChildViewById(rootView, id);
      if (joinClassLinear == null) {
        break missingId;
      }

      id = R.id.join_class_tv;
      TextView joinClassTv = ViewBindings.findChildViewById(rootView, id);
      if (joinClassTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.repair_type_img;
      AppCompatImageView repairTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (repairTypeImg == null) {
        break missingId;
      }

      // Every field is assigned a view that was checked for null above. The root itself is cast
      // without a check, so the layout root must be a LinearLayout.
      return new RepairExamListItemBinding((LinearLayout) rootView, continueExamTv, examTimeTv,
          itemLayout, itemStatus, joinClassLinear, joinClassTv, nameTv, repairTypeImg);
    }
    // Turns the numeric id into its package:type/entry resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
