/*
 * Wraps the appointment success dialog layout, rooted in a CardView, in a binding with an image
 * and three text views, plus a certificate field. bind looks up img, title, tv_tips and
 * tv_to_record in that order and throws naming the first missing id. The certificate field needs
 * no lookup.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

public final class DialogAppointmentSuccBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CardView layoutCertificate;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvToRecord;

  /**
   * rootView and layoutCertificate receive the same CardView, so both fields refer to one object.
   */
  private DialogAppointmentSuccBinding(@NonNull CardView rootView, @NonNull ImageView img,
      @NonNull CardView layoutCertificate, @NonNull TextView title, @NonNull TextView tvTips,
      @NonNull TextView tvToRecord) {
    this.rootView = rootView;
    this.img = img;
    this.layoutCertificate = layoutCertificate;
    this.title = title;
    this.tvTips = tvTips;
    this.tvToRecord = tvToRecord;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppointmentSuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppointmentSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached, and the root is added to parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_appointment_succ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppointmentSuccBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The certificate layout is the root card itself.
      CardView layoutCertificate = (CardView) rootView;

      // The CardView cast above runs only after img was found. If the root is some other type and
      // img is missing, the missing id is reported instead of a ClassCastException.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_to_record;
      TextView tvToRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvToRecord == null) {
        break missingId;
      }

      return new DialogAppointmentSuccBinding(layoutCertificate, img, layoutCertificate, title,
          tvTips, tvToRecord);
    }
    // Resolves the int id to its resource name for the message. The exception type is
    // NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
