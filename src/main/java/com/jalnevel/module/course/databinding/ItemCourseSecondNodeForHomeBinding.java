/*
 * Binds the item_course_second_node_for_home layout: a ConstraintLayout root plus eight required
 * children held in final fields. The child set matches ItemCourseSecondNodeBinding, except that
 * tvRecentLearn, found by R.id.tvRecentLearn, takes the place of tvStatus. Control runs from
 * inflate to bind. bind calls the private constructor only after every lookup succeeds; otherwise
 * it throws with the name of the missing id.
 */
package com.jalnevel.module.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.course.R;

public final class ItemCourseSecondNodeForHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseItemName;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final TextView tvAuditionChapter;

  @NonNull
  public final TextView tvNode;

  /**
   * Bound to R.id.tvRecentLearn. It is the one child this layout requires in place of the
   * tv_status child of the other second-node binding.
   */
  @NonNull
  public final TextView tvRecentLearn;

  @NonNull
  public final TextView tvType;

  private ItemCourseSecondNodeForHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseItemName, @NonNull ImageView iv, @NonNull ImageView ivLock,
      @NonNull ConstraintLayout rightLayout, @NonNull TextView tvAuditionChapter,
      @NonNull TextView tvNode, @NonNull TextView tvRecentLearn, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.courseItemName = courseItemName;
    this.iv = iv;
    this.ivLock = ivLock;
    this.rightLayout = rightLayout;
    this.tvAuditionChapter = tvAuditionChapter;
    this.tvNode = tvNode;
    this.tvRecentLearn = tvRecentLearn;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSecondNodeForHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: there is no parent, nothing is attached, and the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSecondNodeForHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching, keeps the return value the item root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_course_second_node_for_home, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSecondNodeForHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookup order is course_item_name, iv, ivLock, rightLayout, tv_audition_chapter, tv_node,
    // tvRecentLearn, tv_type. The first one that returns null ends the block with id still holding
    // that child's id.
    missingId: {
      id = R.id.course_item_name;
      TextView courseItemName = ViewBindings.findChildViewById(rootView, id);
      if (courseItemName == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.tv_audition_chapter;
      TextView tvAuditionChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditionChapter == null) {
        break missingId;
      }

      id = R.id.tv_node;
      TextView tvNode = ViewBindings.findChildViewById(rootView, id);
      if (tvNode == null) {
        break missingId;
      }

      id = R.id.tvRecentLearn;
      TextView tvRecentLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentLearn == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new ItemCourseSecondNodeForHomeBinding((ConstraintLayout) rootView, courseItemName, iv,
          ivLock, rightLayout, tvAuditionChapter, tvNode, tvRecentLearn, tvType);
    }
    // Runs only after a break, turning the stored id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
