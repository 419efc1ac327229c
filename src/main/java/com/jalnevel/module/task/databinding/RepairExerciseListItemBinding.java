/*
 * Binds the repair_exercise_list_item layout: a LinearLayout root with seven required children,
 * made up of a ConstraintLayout container, a CircleImageView and five text views. Both inflate
 * overloads end in bind. bind looks up the children in a fixed order and stops at the first one
 * that is absent, so a partial binding is never returned. The public final fields then give
 * callers such as list adapters direct access to each view.
 */
package com.jalnevel.module.task.databinding;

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

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.task.R;

public final class RepairExerciseListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container within the row. It is required and bound by id like the leaf views.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView joinUserTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Unlike the similarly named field in the exam list item, this view must be a CircleImageView.
   */
  @NonNull
  public final CircleImageView repairTypeImg;

  @NonNull
  public final TextView snTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  private RepairExerciseListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView joinUserTv,
      @NonNull TextView nameTv, @NonNull CircleImageView repairTypeImg, @NonNull TextView snTv,
      @NonNull TextView statusTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.joinUserTv = joinUserTv;
    this.nameTv = nameTv;
    this.repairTypeImg = repairTypeImg;
    this.snTv = snTv;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairExerciseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairExerciseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params, with attachToRoot false. Actually adding the view is
    // left to attachToParent.
    View root = inflater.inflate(R.layout.repair_exercise_list_item, parent, false);
    // If this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairExerciseListItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves the failing id here.
    int id;
    missingId: {
      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.join_user_tv;
      TextView joinUserTv = ViewBindings.findChildViewById(rootView, id);
      if (joinUserTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.repair_type_img;
      // The declared type casts the generic result, so a view with this id that is not a
      // CircleImageView throws ClassCastException instead of producing a missing-id error.
      CircleImageView repairTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (repairTypeImg == null) {
        break missingId;
      }

      id = R.id.sn_tv;
      TextView snTv = ViewBindings.findChildViewById(rootView, id);
      if (snTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // The last check. If only time_tv is absent, the six views found before it are thrown away.
      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout. The cast is checked only after all seven
      // children were found.
      return new RepairExerciseListItemBinding((LinearLayout) rootView, itemLayout, joinUserTv,
          nameTv, repairTypeImg, snTv, statusTv, timeTv);
    }
    // For example, if item_layout and join_user_tv resolve but name_tv does not, id is
    // R.id.name_tv, and its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
