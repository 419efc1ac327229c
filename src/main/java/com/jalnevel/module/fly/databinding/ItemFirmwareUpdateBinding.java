/*
 * Binds the item_firmware_update layout to a holder with a LinearLayout root, seven TextViews and
 * a ProgressBar. inflate creates the tree and calls bind, which finds the eight children by id in
 * declaration order. bind builds the holder only when every child is found. A missing child makes
 * bind throw a NullPointerException naming the first absent id, so callers never get a holder with
 * null fields.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.fly.R;

/** Holds the views of item_firmware_update.xml. */
public final class ItemFirmwareUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  /**
   * The constructor is private, so instances come only from bind, after all lookups have
   * succeeded.
   */
  private ItemFirmwareUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvModuleName, @NonNull TextView tvCurrentVersion, @NonNull TextView tvNewVersion, @NonNull TextView tvFileSize, @NonNull TextView tvDate, @NonNull TextView tvContent, @NonNull ProgressBar progressBar, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.tvModuleName = tvModuleName;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvNewVersion = tvNewVersion;
    this.tvFileSize = tvFileSize;
    this.tvDate = tvDate;
    this.tvContent = tvContent;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root that has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false gives the root parent's layout params, while
    // leaving attachment to the addView below.
    View root = inflater.inflate(R.layout.item_firmware_update, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirmwareUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the id whose view was
    // missing.
    missingId: {
      id = R.id.tvModuleName;
      TextView tvModuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleName == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersion;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tvNewVersion;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to ProgressBar on assignment; a view
      // of another type at this id fails with ClassCastException.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check.
      return new ItemFirmwareUpdateBinding((LinearLayout) rootView, tvModuleName, tvCurrentVersion, tvNewVersion, tvFileSize, tvDate, tvContent, progressBar, tvProgress);
    }
    // Example: if the first six views exist but progressBar does not, id is R.id.progressBar and
    // tvProgress is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
