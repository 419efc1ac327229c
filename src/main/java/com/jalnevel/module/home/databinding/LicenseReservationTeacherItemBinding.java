/*
 * Binds license_reservation_teacher_item, a LinearLayout row with a CircleImageView and two text
 * views. inflate builds the tree and passes it to bind, which finds the three children by id in
 * order. bind returns a binding only when all three exist; otherwise it throws naming the first
 * absent id.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.home.R;

public final class LicenseReservationTeacherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the CircleImageView type, so bind requires the view with this id to be that
   * class.
   */
  @NonNull
  public final CircleImageView ivCoachAvatar;

  @NonNull
  public final TextView tvCoachName;

  @NonNull
  public final TextView tvStatus;

  private LicenseReservationTeacherItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivCoachAvatar, @NonNull TextView tvCoachName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivCoachAvatar = ivCoachAvatar;
    this.tvCoachName = tvCoachName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseReservationTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicenseReservationTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent with false yields fitting layout params while leaving the add to the next step.
    View root = inflater.inflate(R.layout.license_reservation_teacher_item, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException for a null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseReservationTeacherItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    // ivCoachAvatar is checked first, so with it and tvStatus both absent the error names
    // ivCoachAvatar.
    missingId: {
      id = R.id.ivCoachAvatar;
      CircleImageView ivCoachAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachAvatar == null) {
        break missingId;
      }

      id = R.id.tvCoachName;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups passed.
      return new LicenseReservationTeacherItemBinding((LinearLayout) rootView, ivCoachAvatar,
          tvCoachName, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
