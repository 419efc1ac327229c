/*
 * Turns the firmware-update layout into typed references. Either inflate method builds
 * R.layout.activity_firmware_update and hands the root to bind. bind checks for 11 required views
 * in a fixed order and builds the binding only when every one is found. The fields are final and
 * never reassigned. A missing ID ends in a NullPointerException that names that ID.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class ActivityFirmwareUpdateBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it. A root of any other class fails
   * with a ClassCastException after the lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutUpdatingProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTip;

  /**
   * updateList is a TextView, not a list widget. The list-capable view in this binding is
   * recycler, which comes back with no adapter or layout manager set.
   */
  @NonNull
  public final TextView tvToUpdate;

  @NonNull
  public final TextView updateList;

  /**
   * Parameter order must match the call in bind. Several TextView parameters sit next to each
   * other, so a swap would compile but misassign the fields.
   */
  private ActivityFirmwareUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ConstraintLayout layoutTop, @NonNull ConstraintLayout layoutUpdatingProgress,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recycler, @NonNull TextView title,
      @NonNull TextView tvProgress, @NonNull TextView tvStep, @NonNull TextView tvTip,
      @NonNull TextView tvToUpdate, @NonNull TextView updateList) {
    this.rootView = rootView;
    this.img = img;
    this.layoutTop = layoutTop;
    this.layoutUpdatingProgress = layoutUpdatingProgress;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.title = title;
    this.tvProgress = tvProgress;
    this.tvStep = tvStep;
    this.tvTip = tvTip;
    this.tvToUpdate = tvToUpdate;
    this.updateList = updateList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. Attaching is done by hand, before bind
    // runs, which means a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_firmware_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so on a break the message after this block names exactly the
    // view that failed. The IDs here are camelCase, such as layoutTop, and must match the layout
    // exactly.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutUpdatingProgress;
      ConstraintLayout layoutUpdatingProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdatingProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvToUpdate;
      TextView tvToUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvToUpdate == null) {
        break missingId;
      }

      id = R.id.updateList;
      TextView updateList = ViewBindings.findChildViewById(rootView, id);
      if (updateList == null) {
        break missingId;
      }

      // Reached only when all 11 lookups returned non-null. Each field then refers to a view
      // inside this root.
      return new ActivityFirmwareUpdateBinding((ConstraintLayout) rootView, img, layoutTop,
          layoutUpdatingProgress, progressBar, recycler, title, tvProgress, tvStep, tvTip,
          tvToUpdate, updateList);
    }
    // Runs only after a break. The resource name of the failed ID becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
