/*
 * Gives typed access to the views of the activity_appointment_confirm layout so callers read
 * fields instead of searching the view tree. Both inflate overloads end in bind, which resolves
 * six ids under the root and only then calls the private constructor. Because of that order, any
 * instance that exists holds six non-null views. getRoot() returns the ConstraintLayout that the
 * caller shows or attaches. If the layout lacks any of the six ids, bind throws and no instance is
 * created.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.fly.R;

public final class ActivityAppointmentConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView titleMyAppointmentTime;

  @NonNull
  public final TextView tvCoachName;

  @NonNull
  public final TextView tvToPay;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found;
   * the constructor itself only stores references.
   */
  private ActivityAppointmentConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDate, @NonNull CircleImageView ivAvatar,
      @NonNull RecyclerView recycler, @NonNull TextView titleMyAppointmentTime,
      @NonNull TextView tvCoachName, @NonNull TextView tvToPay) {
    this.rootView = rootView;
    this.itemDate = itemDate;
    this.ivAvatar = ivAvatar;
    this.recycler = recycler;
    this.titleMyAppointmentTime = titleMyAppointmentTime;
    this.tvCoachName = tvCoachName;
    this.tvToPay = tvToPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the XML root's layout_ attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which is the view bind must receive; parent still supplies layout parameters. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_appointment_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is assigned before each lookup, so after a break it names the view that failed. If
    // itemDate and ivAvatar are found but recycler is not, id holds R.id.recycler and the last
    // three lookups never run.
    missingId: {
      id = R.id.itemDate;
      // If a view with this id exists but is not of the declared class, this assignment throws
      // ClassCastException instead of taking the missing-view path.
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_my_appointment_time;
      TextView titleMyAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (titleMyAppointmentTime == null) {
        break missingId;
      }

      id = R.id.tvCoachName;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      id = R.id.tvToPay;
      TextView tvToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvToPay == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class fails
      // here with ClassCastException.
      return new ActivityAppointmentConfirmBinding((ConstraintLayout) rootView, itemDate, ivAvatar,
          recycler, titleMyAppointmentTime, tvCoachName, tvToPay);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // message says which id the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
