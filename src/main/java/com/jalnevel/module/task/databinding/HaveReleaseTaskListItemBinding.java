/*
 * Gives typed access to the views of the have_release_task_list_item layout for one list row.
 * inflate builds the layout's views, adds them to a parent only when asked, and passes the root to
 * bind. bind looks up each required child by id in a fixed order and then builds the binding, or
 * throws with the first id it could not find. The public view fields never change after
 * construction, so a row holder can keep the binding and set texts and images through those
 * fields.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.task.R;

/**
 * Holds typed references for have_release_task_list_item, whose root is a LinearLayout.
 */
public final class HaveReleaseTaskListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView typeImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView taskStateTv;

  @NonNull
  public final TextView releaseTimeTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView releaseNameTv;

  @NonNull
  public final TextView stateTv;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private HaveReleaseTaskListItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView typeImg, @NonNull TextView nameTv, @NonNull TextView taskStateTv, @NonNull TextView releaseTimeTv, @NonNull TextView endTimeTv, @NonNull TextView releaseNameTv, @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.typeImg = typeImg;
    this.nameTv = nameTv;
    this.taskStateTv = taskStateTv;
    this.releaseTimeTv = releaseTimeTv;
    this.endTimeTv = endTimeTv;
    this.releaseNameTv = releaseNameTv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against, so the caller
   * or a list adapter must supply layout parameters later.
   */
  @NonNull
  public static HaveReleaseTaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HaveReleaseTaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates unattached and adds the root by hand. LayoutInflater.inflate with
    // attachToRoot true returns the parent rather than the layout's root, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.have_release_task_list_item, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HaveReleaseTaskListItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the first missing view.
    int id;
    // Labeled block: any lookup that returns null breaks out to the exception below, and getting
    // through every lookup returns the binding instead.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.type_img;
      ImageView typeImg = ViewBindings.findChildViewById(rootView, id);
      if (typeImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.task_state_tv;
      TextView taskStateTv = ViewBindings.findChildViewById(rootView, id);
      if (taskStateTv == null) {
        break missingId;
      }

      id = R.id.release_time_tv;
      TextView releaseTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (releaseTimeTv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.release_name_tv;
      TextView releaseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (releaseNameTv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      // The root passed in must be the layout's LinearLayout; a root of any other view type fails
      // this cast with a ClassCastException.
      return new HaveReleaseTaskListItemBinding((LinearLayout) rootView, constraintLayout, typeImg, nameTv, taskStateTv, releaseTimeTv, endTimeTv, releaseNameTv, stateTv);
    }
    // getResourceName returns the full package:type/entry form of the missing id, for example a
    // name ending in id/state_tv when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
