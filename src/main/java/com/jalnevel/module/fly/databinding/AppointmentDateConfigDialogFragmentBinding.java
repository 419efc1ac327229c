/*
 * Holds seven typed views of the appointment_date_config_dialog_fragment layout under a
 * LinearLayout root, including a CalendarView from the project's calendarview module. The inflate
 * overloads build the tree and call bind. bind resolves the ids in a fixed order and returns the
 * holder only when all of them are present; otherwise it throws with the resource name of the
 * first missing id. The fields are public and final, so callers read them directly after binding
 * and cannot reassign them.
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
import com.jalnevel.module.calendarview.CalendarView;
import com.jalnevel.module.fly.R;

/** Holds the views of appointment_date_config_dialog_fragment.xml. */
public final class AppointmentDateConfigDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as the calendarview module's CalendarView, so the view under R.id.calendarView2 must be
   * that class or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CalendarView calendarView2;

  @NonNull
  public final TextView confirmBtn;

  private AppointmentDateConfigDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linear, @NonNull ImageView closeImg, @NonNull TextView dateTv, @NonNull TextView clearText, @NonNull TextView tvTip, @NonNull CalendarView calendarView2, @NonNull TextView confirmBtn) {
    this.rootView = rootView;
    this.linear = linear;
    this.closeImg = closeImg;
    this.dateTv = dateTv;
    this.clearText = clearText;
    this.tvTip = tvTip;
    this.calendarView2 = calendarView2;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentDateConfigDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentDateConfigDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params. It returns the root rather than
    // parent, which keeps bind's cast to LinearLayout valid.
    View root = inflater.inflate(R.layout.appointment_date_config_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentDateConfigDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.clear_text;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.calendarView2;
      CalendarView calendarView2 = ViewBindings.findChildViewById(rootView, id);
      if (calendarView2 == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      return new AppointmentDateConfigDialogFragmentBinding((LinearLayout) rootView, linear, closeImg, dateTv, clearText, tvTip, calendarView2, confirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
