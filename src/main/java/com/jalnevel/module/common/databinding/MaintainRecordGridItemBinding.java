/*
 * Binds the maintain_record_grid_item layout: a ConstraintLayout root holding three
 * AppCompatImageViews under del_img, img and video_img. Inflation and caller-supplied roots both
 * go through bind, which resolves the three views in a fixed order and fails fast with the
 * resource name of the first one it cannot find, so a constructed binding always has all three
 * fields non-null.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

public final class MaintainRecordGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView delImg;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView videoImg;

  private MaintainRecordGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView delImg, @NonNull AppCompatImageView img,
      @NonNull AppCompatImageView videoImg) {
    this.rootView = rootView;
    this.delImg = delImg;
    this.img = img;
    this.videoImg = videoImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintainRecordGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintainRecordGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params
    // while leaving attachment to the flag below.
    View root = inflater.inflate(R.layout.maintain_record_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintainRecordGridItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup assigns id before searching, so after a break id holds exactly the view that was
    // absent; for a layout missing both img and video_img the message names img.
    missingId: {
      id = R.id.del_img;
      AppCompatImageView delImg = ViewBindings.findChildViewById(rootView, id);
      if (delImg == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.video_img;
      AppCompatImageView videoImg = ViewBindings.findChildViewById(rootView, id);
      if (videoImg == null) {
        break missingId;
      }

      return new MaintainRecordGridItemBinding((ConstraintLayout) rootView, delImg, img, videoImg);
    }
    // getResourceName turns the numeric id into a package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
