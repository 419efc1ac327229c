/*
 * Binds the appointments_slot_config_list_item layout into one immutable holder: a LinearLayout
 * root holding two LinearLayouts, two TextViews and an ImageView. Either inflate overload creates
 * the tree and delegates to bind. bind checks each id in declaration order and throws a
 * NullPointerException naming the first one it cannot find, so a holder never has a null field.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.fly.R;

/** Holds the views of appointments_slot_config_list_item.xml. */
public final class AppointmentsSlotConfigListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout timeLinear;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final LinearLayout personNumLinear;

  @NonNull
  public final TextView personNumTv;

  @NonNull
  public final ImageView delImg;

  /**
   * Private; bind is its only caller and passes views it has already null-checked.
   */
  private AppointmentsSlotConfigListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout timeLinear, @NonNull TextView timeTv, @NonNull LinearLayout personNumLinear, @NonNull TextView personNumTv, @NonNull ImageView delImg) {
    this.rootView = rootView;
    this.timeLinear = timeLinear;
    this.timeTv = timeTv;
    this.personNumLinear = personNumLinear;
    this.personNumTv = personNumTv;
    this.delImg = delImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentsSlotConfigListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentsSlotConfigListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the root stays detached and the caller adds it. When true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.appointments_slot_config_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentsSlotConfigListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.time_linear;
      LinearLayout timeLinear = ViewBindings.findChildViewById(rootView, id);
      if (timeLinear == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.person_num_linear;
      LinearLayout personNumLinear = ViewBindings.findChildViewById(rootView, id);
      if (personNumLinear == null) {
        break missingId;
      }

      id = R.id.person_num_tv;
      TextView personNumTv = ViewBindings.findChildViewById(rootView, id);
      if (personNumTv == null) {
        break missingId;
      }

      id = R.id.del_img;
      ImageView delImg = ViewBindings.findChildViewById(rootView, id);
      if (delImg == null) {
        break missingId;
      }

      return new AppointmentsSlotConfigListItemBinding((LinearLayout) rootView, timeLinear, timeTv, personNumLinear, personNumTv, delImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
