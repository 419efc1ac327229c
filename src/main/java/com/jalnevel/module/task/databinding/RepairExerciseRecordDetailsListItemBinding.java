/*
 * Gives typed access to the views of the list item repair_exercise_record_details_list_item: a
 * LinearLayout root and nine child views. A caller either inflates the layout with an inflate
 * method, which always ends in bind, or passes a root it already has straight to bind. bind looks
 * up each child by id in a fixed order. Only when every lookup succeeds does it build an instance
 * whose fields never change. Otherwise it throws and names the first id it could not find.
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

public final class RepairExerciseRecordDetailsListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it is given to LinearLayout, so a root of any other
   * type fails with ClassCastException after all the lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and is set once from a lookup that bind has already checked for
   * null, so a built instance never holds a null view.
   */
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

  @NonNull
  public final TextView teachTv;

  /**
   * Private, so instances come only from bind, which has already resolved every argument.
   */
  private RepairExerciseRecordDetailsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView arrowImg, @NonNull CircleImageView headImg,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView nameTv,
      @NonNull TextView practiceDateTv, @NonNull TextView practiceDurationTv,
      @NonNull TextView scoreTv, @NonNull TextView scoreTv2, @NonNull TextView teachTv) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.headImg = headImg;
    this.itemLayout = itemLayout;
    this.nameTv = nameTv;
    this.practiceDateTv = practiceDateTv;
    this.practiceDurationTv = practiceDurationTv;
    this.scoreTv = scoreTv;
    this.scoreTv2 = scoreTv2;
    this.teachTv = teachTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairExerciseRecordDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairExerciseRecordDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // happens in the next step, and a true flag with a null parent fails there at addView.
    View root = inflater.inflate(R.layout.repair_exercise_record_details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static RepairExerciseRecordDetailsListItemBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup leaves the labeled block through break while id still holds that lookup's id.
    // Example: arrow_img is found but head_img is absent, so id stays R.id.head_img and the
    // message names it. The order of the lookups decides which id is reported when several are
    // absent.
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

      id = R.id.teach_tv;
      TextView teachTv = ViewBindings.findChildViewById(rootView, id);
      if (teachTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new RepairExerciseRecordDetailsListItemBinding((LinearLayout) rootView, arrowImg,
          headImg, itemLayout, nameTv, practiceDateTv, practiceDurationTv, scoreTv, scoreTv2,
          teachTv);
    }
    // Turns the failing id into its full resource name of the form package:type/entry, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
