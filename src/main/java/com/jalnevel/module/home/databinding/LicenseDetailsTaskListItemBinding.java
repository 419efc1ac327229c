/*
 * Binds license_details_task_list_item: a LinearLayout row with three text views, a status image
 * and an inner ConstraintLayout. inflate builds the tree and calls bind, which looks up the five
 * children by id. bind exits the labelled block on the first one missing and throws naming it;
 * otherwise it passes all of them, with the root, to the constructor.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class LicenseDetailsTaskListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView completeProgressTv;

  /**
   * Holds the inner ConstraintLayout found by id constraintLayout. It is a child, not the root,
   * which is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView statusImg;

  @NonNull
  public final TextView taskNameTv;

  @NonNull
  public final TextView totalNumTv;

  /**
   * Called only from bind after every lookup succeeded, so each stored view is non-null.
   */
  private LicenseDetailsTaskListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView completeProgressTv, @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatImageView statusImg, @NonNull TextView taskNameTv,
      @NonNull TextView totalNumTv) {
    this.rootView = rootView;
    this.completeProgressTv = completeProgressTv;
    this.constraintLayout = constraintLayout;
    this.statusImg = statusImg;
    this.taskNameTv = taskNameTv;
    this.totalNumTv = totalNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseDetailsTaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicenseDetailsTaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false gives the root layout params suited to that parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.license_details_task_list_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent if attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseDetailsTaskListItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    // If both complete_progress_tv and total_num_tv are absent, the first lookup breaks out and
    // the error names complete_progress_tv.
    missingId: {
      id = R.id.complete_progress_tv;
      TextView completeProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (completeProgressTv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.status_img;
      AppCompatImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.task_name_tv;
      TextView taskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (taskNameTv == null) {
        break missingId;
      }

      id = R.id.total_num_tv;
      TextView totalNumTv = ViewBindings.findChildViewById(rootView, id);
      if (totalNumTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last. A root of another type throws ClassCastException
      // only after all five children were found.
      return new LicenseDetailsTaskListItemBinding((LinearLayout) rootView, completeProgressTv,
          constraintLayout, statusImg, taskNameTv, totalNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
