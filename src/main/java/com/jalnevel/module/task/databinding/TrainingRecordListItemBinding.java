/*
 * Binds the training_record_list_item layout, rooted in a LinearLayout, to a ConstraintLayout,
 * four text views and an image view. inflate produces the view tree and hands its root to bind.
 * bind resolves each of the six child ids in a fixed order, then either constructs the binding or
 * throws a NullPointerException naming the first id not found. Construction happens only after
 * every lookup succeeds, so none of the public fields is ever null.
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

public final class TrainingRecordListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView giveScoreTeacherTv;

  @NonNull
  public final TextView giveScoreTimeTv;

  @NonNull
  public final AppCompatImageView stateImg;

  @NonNull
  public final TextView teacherNameTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Private, so instances exist only after bind has found all six children.
   */
  private TrainingRecordListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView giveScoreTeacherTv,
      @NonNull TextView giveScoreTimeTv, @NonNull AppCompatImageView stateImg,
      @NonNull TextView teacherNameTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.giveScoreTeacherTv = giveScoreTeacherTv;
    this.giveScoreTimeTv = giveScoreTimeTv;
    this.stateImg = stateImg;
    this.teacherNameTv = teacherNameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent and gets no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always sees the layout's own root. addView below
    // attaches it when asked, and requires a non-null parent.
    View root = inflater.inflate(R.layout.training_record_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingRecordListItemBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked from constraintLayout through time_tv. For example, a missing state_img
    // stops the block after three successful lookups and skips teacher_name_tv and time_tv.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.give_score_teacher_tv;
      TextView giveScoreTeacherTv = ViewBindings.findChildViewById(rootView, id);
      if (giveScoreTeacherTv == null) {
        break missingId;
      }

      id = R.id.give_score_time_tv;
      TextView giveScoreTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (giveScoreTimeTv == null) {
        break missingId;
      }

      id = R.id.state_img;
      AppCompatImageView stateImg = ViewBindings.findChildViewById(rootView, id);
      if (stateImg == null) {
        break missingId;
      }

      id = R.id.teacher_name_tv;
      TextView teacherNameTv = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new TrainingRecordListItemBinding((LinearLayout) rootView, constraintLayout,
          giveScoreTeacherTv, giveScoreTimeTv, stateImg, teacherNameTv, timeTv);
    }
    // Reached only after a break, with id holding the missing view's id, which getResourceName
    // turns into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
