/*
 * Holds typed references to the views of the class QR code layout, whose root must be a
 * ConstraintLayout. Both inflate methods build the view tree and pass its root to bind, and
 * callers can also call bind directly on a root that is already inflated. bind looks up the ten
 * child views one after another and calls the private constructor only when all of them are found,
 * so every public field is non-null once an instance exists.
 */
package com.jalnevel.module.my_class.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.my_class.R;

public final class ActivityClassQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final CircleImageView imgCoachAvatar;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvCoachName;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTip;

  private ActivityClassQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseName, @NonNull ImageView imgBack,
      @NonNull CircleImageView imgCoachAvatar, @NonNull ImageView imgQrCode,
      @NonNull LinearLayout layoutInfo, @NonNull TextView tvClassName,
      @NonNull TextView tvCoachName, @NonNull TextView tvDownload, @NonNull TextView tvShare,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.courseName = courseName;
    this.imgBack = imgBack;
    this.imgCoachAvatar = imgCoachAvatar;
    this.imgQrCode = imgQrCode;
    this.layoutInfo = layoutInfo;
    this.tvClassName = tvClassName;
    this.tvCoachName = tvCoachName;
    this.tvDownload = tvDownload;
    this.tvShare = tvShare;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and its root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become matching layout params. Attach
    // stays false so the call returns this layout's own root rather than the parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.activity_class_qr_code, parent, false);
    // Attaching happens here, after inflation, so a true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassQrCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The shared id is set before every lookup, so when a break leaves the block it still names
      // the view that was not found. For example, a layout without img_qr_code passes three checks
      // and breaks at the fourth with id equal to R.id.img_qr_code.
      id = R.id.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_coach_avatar;
      CircleImageView imgCoachAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgCoachAvatar == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_coach_name;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityClassQrCodeBinding((ConstraintLayout) rootView, courseName, imgBack,
          imgCoachAvatar, imgQrCode, layoutInfo, tvClassName, tvCoachName, tvDownload, tvShare,
          tvTip);
    }
    // Converts the numeric id into its resource name, in the form package:id/name, so the
    // exception message tells which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
