/*
 * Binds the item_config_time layout to a holder exposing its LinearLayout root and four TextViews.
 * inflate creates the view tree, and bind resolves the four children by id in a fixed order,
 * stopping at the first one that is absent. A holder is built only when every lookup succeeds, so
 * each public field is non-null afterwards.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.fly.R;

/** Holds the views of item_config_time.xml. */
public final class ItemConfigTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAppointmentTime;

  @NonNull
  public final TextView itemAppointmentRest;

  @NonNull
  public final TextView itemEdit;

  @NonNull
  public final TextView itemCancel;

  private ItemConfigTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAppointmentTime, @NonNull TextView itemAppointmentRest, @NonNull TextView itemEdit, @NonNull TextView itemCancel) {
    this.rootView = rootView;
    this.itemAppointmentTime = itemAppointmentTime;
    this.itemAppointmentRest = itemAppointmentRest;
    this.itemEdit = itemEdit;
    this.itemCancel = itemCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false makes the root use parent's layout params. The
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_config_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfigTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order time, rest, edit, cancel. If two are absent, only the earlier one
    // is reported, because the first break skips the rest.
    missingId: {
      id = R.id.item_appointment_time;
      TextView itemAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (itemAppointmentTime == null) {
        break missingId;
      }

      id = R.id.item_appointment_rest;
      TextView itemAppointmentRest = ViewBindings.findChildViewById(rootView, id);
      if (itemAppointmentRest == null) {
        break missingId;
      }

      id = R.id.item_edit;
      TextView itemEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }

      id = R.id.item_cancel;
      TextView itemCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemCancel == null) {
        break missingId;
      }

      return new ItemConfigTimeBinding((LinearLayout) rootView, itemAppointmentTime, itemAppointmentRest, itemEdit, itemCancel);
    }
    // Reached only through a break. getResourceName turns the failing int id into a readable name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
