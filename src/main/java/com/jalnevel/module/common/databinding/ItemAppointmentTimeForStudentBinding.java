/*
 * Binds the item_appointment_time_for_student layout to three looked-up children plus the root,
 * which is exposed both through getRoot() and as layoutContainer. inflate creates the tree and
 * delegates to bind. bind either returns a fully populated binding or throws a
 * NullPointerException naming the first missing child ID.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

public final class ItemAppointmentTimeForStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAlreadyAppoint;

  @NonNull
  public final TextView itemAppointmentRest;

  @NonNull
  public final TextView itemAppointmentTime;

  @NonNull
  public final ConstraintLayout layoutContainer;

  private ItemAppointmentTimeForStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAlreadyAppoint, @NonNull TextView itemAppointmentRest,
      @NonNull TextView itemAppointmentTime, @NonNull ConstraintLayout layoutContainer) {
    this.rootView = rootView;
    this.imgAlreadyAppoint = imgAlreadyAppoint;
    this.itemAppointmentRest = itemAppointmentRest;
    this.itemAppointmentTime = itemAppointmentTime;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentTimeForStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentTimeForStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true; parent only provides layout params. The
    // later addView requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_appointment_time_for_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentTimeForStudentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order with id set first. If both img_already_appoint and
    // item_appointment_time are absent, only img_already_appoint is reported.
    missingId: {
      id = R.id.img_already_appoint;
      ImageView imgAlreadyAppoint = ViewBindings.findChildViewById(rootView, id);
      if (imgAlreadyAppoint == null) {
        break missingId;
      }

      id = R.id.item_appointment_rest;
      TextView itemAppointmentRest = ViewBindings.findChildViewById(rootView, id);
      if (itemAppointmentRest == null) {
        break missingId;
      }

      id = R.id.item_appointment_time;
      TextView itemAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (itemAppointmentTime == null) {
        break missingId;
      }

      // layoutContainer is the root itself rather than a child. It needs no lookup and cannot
      // trigger the missing-ID path, and it is the same object getRoot() returns.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      return new ItemAppointmentTimeForStudentBinding((ConstraintLayout) rootView,
          imgAlreadyAppoint, itemAppointmentRest, itemAppointmentTime, layoutContainer);
    }
    // Reached only through a break, so id holds the ID of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
