/*
 * Holds three TextViews from the appointment_config_item layout under a LinearLayout root; bind
 * finds them after either inflate overload builds the tree. If an id is missing, binding stops
 * with a NullPointerException that names it; otherwise the holder is created once with all three
 * fields set.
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

/** Holds the views of appointment_config_item.xml. */
public final class AppointmentConfigItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView subscribeNumTv;

  @NonNull
  public final TextView subscribeStateTv;

  private AppointmentConfigItemBinding(@NonNull LinearLayout rootView, @NonNull TextView timeTv, @NonNull TextView subscribeNumTv, @NonNull TextView subscribeStateTv) {
    this.rootView = rootView;
    this.timeTv = timeTv;
    this.subscribeNumTv = subscribeNumTv;
    this.subscribeStateTv = subscribeStateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentConfigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appointment_config_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentConfigItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.subscribe_num_tv;
      TextView subscribeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (subscribeNumTv == null) {
        break missingId;
      }

      id = R.id.subscribe_state_tv;
      TextView subscribeStateTv = ViewBindings.findChildViewById(rootView, id);
      if (subscribeStateTv == null) {
        break missingId;
      }

      return new AppointmentConfigItemBinding((LinearLayout) rootView, timeTv, subscribeNumTv, subscribeStateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
