/*
 * Gives typed access to the views of repair_exercise_record_list_item: a LinearLayout root plus
 * seven child views. Both inflate methods lead to bind, which looks up each child in turn. It
 * returns a new instance only when all seven are present, and otherwise throws with the resource
 * name of the first one missing.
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

public final class RepairExerciseRecordListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast to LinearLayout in bind comes after the lookups, so a root of
   * the wrong type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exerciseNumTv;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView joinUserTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Typed as CircleImageView, so the implicit cast in bind needs the view at repair_type_img to be
   * that class or a subclass.
   */
  @NonNull
  public final CircleImageView repairTypeImg;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed a null
   * check first.
   */
  private RepairExerciseRecordListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exerciseNumTv, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView joinUserTv, @NonNull TextView nameTv,
      @NonNull CircleImageView repairTypeImg, @NonNull TextView statusTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.exerciseNumTv = exerciseNumTv;
    this.itemLayout = itemLayout;
    this.joinUserTv = joinUserTv;
    this.nameTv = nameTv;
    this.repairTypeImg = repairTypeImg;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairExerciseRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairExerciseRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so parent only shapes layout params.
    // Attaching is done by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.repair_exercise_record_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairExerciseRecordListItemBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of the block, and id keeps the id that failed. Example:
    // exercise_num_tv and item_layout are found but join_user_tv is not, so the error names
    // join_user_tv.
    missingId: {
      id = R.id.exercise_num_tv;
      TextView exerciseNumTv = ViewBindings.findChildViewById(rootView, id);
      if (exerciseNumTv == null) {
        break missingId;
      }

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
      CircleImageView repairTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (repairTypeImg == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new RepairExerciseRecordListItemBinding((LinearLayout) rootView, exerciseNumTv,
          itemLayout, joinUserTv, nameTv, repairTypeImg, statusTv, timeTv);
    }
    // Converts the failing id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
