/*
 * Provides typed references to seven child views of the item_task layout under a LinearLayout
 * root, among them a TagTextView and an AppCompatImageView. The inflate overloads produce the
 * layout and always call bind. bind resolves the children by ID one after another and constructs
 * the binding only when all seven exist; otherwise it throws. After that the binding is a
 * read-only holder of final fields.
 */
package com.jalnevel.module.task.databinding;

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

import com.jalnevel.module.task.R;
import com.view.text.TagTextView;

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coachName;

  /**
   * Found by ID under the root; it is not the root itself, which is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView itemClassStatus;

  @NonNull
  public final TagTextView nameTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final AppCompatImageView typeImg;

  private ItemTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView coachName,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView date,
      @NonNull TextView itemClassStatus, @NonNull TagTextView nameTv, @NonNull TextView scoreTv,
      @NonNull AppCompatImageView typeImg) {
    this.rootView = rootView;
    this.coachName = coachName;
    this.constraintLayout = constraintLayout;
    this.date = date;
    this.itemClassStatus = itemClassStatus;
    this.nameTv = nameTv;
    this.scoreTv = scoreTv;
    this.typeImg = typeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root. When requested,
    // attaching is done by addView right after.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported.
    int id;
    // Checks coach_name, constraintLayout, date, item_class_status, name_tv, score_tv, type_img in
    // that order. With coach_name present and constraintLayout missing, id is
    // R.id.constraintLayout at the break and the remaining five are never looked up.
    missingId: {
      id = R.id.coach_name;
      TextView coachName = ViewBindings.findChildViewById(rootView, id);
      if (coachName == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.item_class_status;
      TextView itemClassStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemClassStatus == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TagTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.type_img;
      AppCompatImageView typeImg = ViewBindings.findChildViewById(rootView, id);
      if (typeImg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemTaskBinding((LinearLayout) rootView, coachName, constraintLayout, date,
          itemClassStatus, nameTv, scoreTv, typeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName maps the failing ID to its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
