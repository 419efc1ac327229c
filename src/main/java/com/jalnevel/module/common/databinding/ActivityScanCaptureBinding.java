/*
 * Binds the scan screen layout to typed fields. inflate creates the views, and bind looks up the
 * camera preview, three image views, two text views and the edit text by id; the private
 * constructor then stores them with the root. Because bind returns only after all seven lookups
 * succeed, callers can use every field without null checks. The first id that is not found ends
 * bind with a NullPointerException carrying its resource name.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

/**
 * Views of activity_scan_capture: camera preview, torch and album buttons and manual serial entry.
 */
public final class ActivityScanCaptureBinding implements ViewBinding {
  /**
   * The root FrameLayout, which getRoot returns as the view to display.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivScanSpotlight;

  @NonNull
  public final ImageView ivScanPicture;

  @NonNull
  public final TextView tvUavTip;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final TextView tvBottom;

  private ActivityScanCaptureBinding(@NonNull FrameLayout rootView, @NonNull PreviewView previewView, @NonNull ImageView imgBack, @NonNull ImageView ivScanSpotlight, @NonNull ImageView ivScanPicture, @NonNull TextView tvUavTip, @NonNull EditText etNumber, @NonNull TextView tvBottom) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.imgBack = imgBack;
    this.ivScanSpotlight = ivScanSpotlight;
    this.ivScanPicture = ivScanPicture;
    this.tvUavTip = tvUavTip;
    this.etNumber = etNumber;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and the caller attaches
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the layout root rather than parent. Attaching, if
    // requested, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCaptureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and id is updated before each one, so a break reports the first
    // missing view.
    missingId: {
      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_scan_spotlight;
      ImageView ivScanSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (ivScanSpotlight == null) {
        break missingId;
      }

      id = R.id.iv_scan_picture;
      ImageView ivScanPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivScanPicture == null) {
        break missingId;
      }

      id = R.id.tv_uav_tip;
      TextView tvUavTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUavTip == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      // All seven lookups passed, so every constructor argument is non-null; only the root cast
      // can still fail.
      return new ActivityScanCaptureBinding((FrameLayout) rootView, previewView, imgBack, ivScanSpotlight, ivScanPicture, tvUavTip, etNumber, tvBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException rather than left as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
