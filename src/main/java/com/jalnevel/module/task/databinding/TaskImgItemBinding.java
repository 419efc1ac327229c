/*
 * Binds the views of the task_img_item layout to typed fields so callers reach them without
 * repeated lookups. Callers inflate the layout through one of the two inflate overloads, which
 * both end in bind, or pass an already inflated view to bind directly. bind resolves five child
 * ids against the root in a fixed order and builds the object only when every one is found;
 * otherwise it throws with the resource name of the first id that failed. The root is cast to
 * LinearLayout, so bind must receive a view of that type.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class TaskImgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delImg;

  @NonNull
  public final ConstraintLayout onlyConstraintLayout;

  @NonNull
  public final ImageView onlyImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView videoImg;

  private TaskImgItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView delImg,
      @NonNull ConstraintLayout onlyConstraintLayout, @NonNull ImageView onlyImg,
      @NonNull RecyclerView recyclerView, @NonNull ImageView videoImg) {
    this.rootView = rootView;
    this.delImg = delImg;
    this.onlyConstraintLayout = onlyConstraintLayout;
    this.onlyImg = onlyImg;
    this.recyclerView = recyclerView;
    this.videoImg = videoImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters for
    // the root; when attachToParent is true the root is added with addView afterwards, and bind
    // runs in both cases.
    View root = inflater.inflate(R.layout.task_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskImgItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor, while id
    // still holds the value that failed.
    missingId: {
      id = R.id.del_img;
      ImageView delImg = ViewBindings.findChildViewById(rootView, id);
      if (delImg == null) {
        break missingId;
      }

      id = R.id.onlyConstraintLayout;
      ConstraintLayout onlyConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlyConstraintLayout == null) {
        break missingId;
      }

      id = R.id.onlyImg;
      ImageView onlyImg = ViewBindings.findChildViewById(rootView, id);
      if (onlyImg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.video_img;
      ImageView videoImg = ViewBindings.findChildViewById(rootView, id);
      if (videoImg == null) {
        break missingId;
      }

      return new TaskImgItemBinding((LinearLayout) rootView, delImg, onlyConstraintLayout, onlyImg,
          recyclerView, videoImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
