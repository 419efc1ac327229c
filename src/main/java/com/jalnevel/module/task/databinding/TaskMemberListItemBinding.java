/*
 * Binds the task_member_list_item layout, whose root is a ConstraintLayout, to public fields for
 * six child views plus the root itself. The inflate overloads inflate the layout and pass its root
 * to bind; bind may also be given an existing view. bind looks up details_tv, head_img, name_tv,
 * state_tv, tagText and time_tv in order, and throws naming the first one absent before any object
 * is created.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.task.R;

public final class TaskMemberListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView detailsTv;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final AppCompatTextView tagText;

  @NonNull
  public final TextView timeTv;

  private TaskMemberListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull TextView detailsTv,
      @NonNull CircleImageView headImg, @NonNull TextView nameTv, @NonNull TextView stateTv,
      @NonNull AppCompatTextView tagText, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.detailsTv = detailsTv;
    this.headImg = headImg;
    this.nameTv = nameTv;
    this.stateTv = stateTv;
    this.tagText = tagText;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskMemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskMemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the returned view is the item root itself;
    // attaching, when asked, is done afterwards with addView.
    View root = inflater.inflate(R.layout.task_member_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskMemberListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // constraint is not looked up by id: it is the root cast to ConstraintLayout, so constraint
      // and getRoot() return the same object, and this cast fails before any lookup if the root
      // has another type.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.details_tv;
      TextView detailsTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.tagText;
      AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field, so both fields end up holding
      // the same instance.
      return new TaskMemberListItemBinding((ConstraintLayout) rootView, constraint, detailsTv,
          headImg, nameTv, stateTv, tagText, timeTv);
    }
    // Reached only through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
