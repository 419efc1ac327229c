/*
 * Gives typed access to the item_custom_subject_train_record layout: a LinearLayout root and eight
 * required children, one ConstraintLayout and seven TextViews. One path inflates and then binds,
 * while another binds an existing view. Both paths end in bind, which is the only caller of the
 * private constructor. bind fails fast on the first absent child, so a returned binding never
 * holds a null field.
 */
package com.jalnevel.module.course.databinding;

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

import com.jalnevel.module.course.R;

public final class ItemCustomSubjectTrainRecordBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It comes from casting the bound view, so the layout root must stay a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView giveScoreTeacherTv;

  @NonNull
  public final TextView giveScoreTimeTv;

  @NonNull
  public final TextView teacherNameTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvScore;

  private ItemCustomSubjectTrainRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView giveScoreTeacherTv,
      @NonNull TextView giveScoreTimeTv, @NonNull TextView teacherNameTv, @NonNull TextView timeTv,
      @NonNull TextView title3, @NonNull TextView tvRemark, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.giveScoreTeacherTv = giveScoreTeacherTv;
    this.giveScoreTimeTv = giveScoreTimeTv;
    this.teacherNameTv = teacherNameTv;
    this.timeTv = timeTv;
    this.title3 = title3;
    this.tvRemark = tvRemark;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomSubjectTrainRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomSubjectTrainRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attaching to this method, so the returned view is always the new
    // root, which is handed to bind.
    View root = inflater.inflate(R.layout.item_custom_subject_train_record, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here; a true flag with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomSubjectTrainRecordBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each step sets id, then looks it up; a null result jumps past the return with id naming that
    // child. For instance, if time_tv is absent, four lookups succeed and the exception names
    // time_tv.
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

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // All eight children exist at this point, and they are passed to the constructor in
      // declaration order.
      return new ItemCustomSubjectTrainRecordBinding((LinearLayout) rootView, constraintLayout,
          giveScoreTeacherTv, giveScoreTimeTv, teacherNameTv, timeTv, title3, tvRemark, tvScore);
    }
    // getResourceName formats the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
