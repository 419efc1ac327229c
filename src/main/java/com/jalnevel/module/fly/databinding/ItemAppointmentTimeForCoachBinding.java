/*
 * Binds the item_appointment_time_for_coach layout to typed fields: inflate builds the tree and
 * hands it to bind, which finds both TextViews once by id and keeps them in final fields for later
 * use.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class ItemAppointmentTimeForCoachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemAppointmentRest;

  @NonNull
  public final TextView itemAppointmentTime;

  private ItemAppointmentTimeForCoachBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemAppointmentRest, @NonNull TextView itemAppointmentTime) {
    this.rootView = rootView;
    this.itemAppointmentRest = itemAppointmentRest;
    this.itemAppointmentTime = itemAppointmentTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentTimeForCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentTimeForCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; false keeps the
    // returned view the inflated root rather than the parent, so bind gets the right tree.
    View root = inflater.inflate(R.layout.item_appointment_time_for_coach, parent, false);
    // With attachToParent true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentTimeForCoachBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried; if
    // item_appointment_rest is found but item_appointment_time is not, the message names
    // item_appointment_time.
    missingId: {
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

      return new ItemAppointmentTimeForCoachBinding((ConstraintLayout) rootView,
          itemAppointmentRest, itemAppointmentTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
