/*
 * Gives typed access to the views of repair_exercise_record_details_list_item_v2: a LinearLayout
 * root and fourteen child views. inflate builds the view tree and then always delegates to bind. A
 * caller that already has an inflated root can call bind directly. bind checks the children one
 * after another. It returns an instance that never changes only when every child exists, and
 * otherwise throws with the resource name of the first child it did not find.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class RepairExerciseRecordDetailsListItemV2Binding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the given root to LinearLayout only after all fourteen
   * lookups pass, so a wrong root type shows up as ClassCastException, not as a missing-view
   * error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and is assigned only from a lookup that returned non-null.
   */
  @NonNull
  public final AppCompatImageView arrowImg2;

  @NonNull
  public final TextView errorFindTv;

  @NonNull
  public final TextView exerciseDateTv;

  @NonNull
  public final TextView exerciseTimeDesTv;

  @NonNull
  public final TextView exerciseTimeTv;

  @NonNull
  public final TextView findFaultDesTv;

  @NonNull
  public final TextView findFaultTv;

  /**
   * Declared as ImageView, so any ImageView subclass at force_status_img passes the implicit cast
   * in bind. A view of another type under that id throws ClassCastException during the lookup.
   */
  @NonNull
  public final ImageView forceStatusImg;

  /**
   * Found through R.id.item_layout. The first details item binding looks up an id of the same
   * name, and each binding resolves it inside its own root.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView noFindFaultDesTv;

  @NonNull
  public final TextView noFindFaultTv;

  @NonNull
  public final TextView scoreDesTv;

  @NonNull
  public final TextView sendNumTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, and only bind calls it, after checking each of the fourteen views for null. The
   * argument order matches the order of the fields.
   */
  private RepairExerciseRecordDetailsListItemV2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView arrowImg2, @NonNull TextView errorFindTv,
      @NonNull TextView exerciseDateTv, @NonNull TextView exerciseTimeDesTv,
      @NonNull TextView exerciseTimeTv, @NonNull TextView findFaultDesTv,
      @NonNull TextView findFaultTv, @NonNull ImageView forceStatusImg,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView noFindFaultDesTv,
      @NonNull TextView noFindFaultTv, @NonNull TextView scoreDesTv, @NonNull TextView sendNumTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.arrowImg2 = arrowImg2;
    this.errorFindTv = errorFindTv;
    this.exerciseDateTv = exerciseDateTv;
    this.exerciseTimeDesTv = exerciseTimeDesTv;
    this.exerciseTimeTv = exerciseTimeTv;
    this.findFaultDesTv = findFaultDesTv;
    this.findFaultTv = findFaultTv;
    this.forceStatusImg = forceStatusImg;
    this.itemLayout = itemLayout;
    this.noFindFaultDesTv = noFindFaultDesTv;
    this.noFindFaultTv = noFindFaultTv;
    this.scoreDesTv = scoreDesTv;
    this.sendNumTv = sendNumTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairExerciseRecordDetailsListItemV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root keeps no container layout params and
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairExerciseRecordDetailsListItemV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so parent is used only to create layout params. Attaching is
    // done by hand in the next step, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.repair_exercise_record_details_list_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind comes after addView, a missing child throws while the root is already attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static RepairExerciseRecordDetailsListItemV2Binding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out of this labeled block with id still set to the id just tried.
    // Example: if the first three lookups succeed and exercise_time_des_tv is absent, id ends as
    // R.id.exercise_time_des_tv, and the later lookups never run.
    missingId: {
      id = R.id.arrow_img2;
      AppCompatImageView arrowImg2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg2 == null) {
        break missingId;
      }

      id = R.id.error_find_tv;
      TextView errorFindTv = ViewBindings.findChildViewById(rootView, id);
      if (errorFindTv == null) {
        break missingId;
      }

      id = R.id.exercise_date_tv;
      TextView exerciseDateTv = ViewBindings.findChildViewById(rootView, id);
      if (exerciseDateTv == null) {
        break missingId;
      }

      id = R.id.exercise_time_des_tv;
      TextView exerciseTimeDesTv = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTimeDesTv == null) {
        break missingId;
      }

      id = R.id.exercise_time_tv;
      TextView exerciseTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTimeTv == null) {
        break missingId;
      }

      id = R.id.find_fault_des_tv;
      TextView findFaultDesTv = ViewBindings.findChildViewById(rootView, id);
      if (findFaultDesTv == null) {
        break missingId;
      }

      id = R.id.find_fault_tv;
      TextView findFaultTv = ViewBindings.findChildViewById(rootView, id);
      if (findFaultTv == null) {
        break missingId;
      }

      // The inferred type here is ImageView, unlike the AppCompatImageView used for arrow_img2.
      id = R.id.force_status_img;
      ImageView forceStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (forceStatusImg == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.no_find_fault_des_tv;
      TextView noFindFaultDesTv = ViewBindings.findChildViewById(rootView, id);
      if (noFindFaultDesTv == null) {
        break missingId;
      }

      id = R.id.no_find_fault_tv;
      TextView noFindFaultTv = ViewBindings.findChildViewById(rootView, id);
      if (noFindFaultTv == null) {
        break missingId;
      }

      id = R.id.score_des_tv;
      TextView scoreDesTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreDesTv == null) {
        break missingId;
      }

      id = R.id.send_num_tv;
      TextView sendNumTv = ViewBindings.findChildViewById(rootView, id);
      if (sendNumTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all fourteen views were found.
      return new RepairExerciseRecordDetailsListItemV2Binding((LinearLayout) rootView, arrowImg2,
          errorFindTv, exerciseDateTv, exerciseTimeDesTv, exerciseTimeTv, findFaultDesTv,
          findFaultTv, forceStatusImg, itemLayout, noFindFaultDesTv, noFindFaultTv, scoreDesTv,
          sendNumTv, titleTv);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
