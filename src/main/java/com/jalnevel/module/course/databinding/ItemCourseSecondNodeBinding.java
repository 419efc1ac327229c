/*
 * Wraps the item_course_second_node layout, whose root is a ConstraintLayout, with typed final
 * fields for eight required children. inflate builds the tree and passes the root to bind. bind
 * finds each child by id and aborts with a NullPointerException naming the first absent one;
 * otherwise it constructs the binding. bind can also be called on an already inflated view to
 * reuse it without inflating again.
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

public final class ItemCourseSecondNodeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the view given to bind after a cast, so that view must be
   * a ConstraintLayout.
   */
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

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  private ItemCourseSecondNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseItemName, @NonNull ImageView iv, @NonNull ImageView ivLock,
      @NonNull ConstraintLayout rightLayout, @NonNull TextView tvAuditionChapter,
      @NonNull TextView tvNode, @NonNull TextView tvStatus, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.courseItemName = courseItemName;
    this.iv = iv;
    this.ivLock = ivLock;
    this.rightLayout = rightLayout;
    this.tvAuditionChapter = tvAuditionChapter;
    this.tvNode = tvNode;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSecondNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent to supply layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSecondNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false so inflate returns the item root for bind. Attaching, when
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_course_second_node, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSecondNodeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that was not found.
    // Lookups run in field order, so if both iv and tv_type are absent the message names iv.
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

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Only reached when no lookup returned null.
      return new ItemCourseSecondNodeBinding((ConstraintLayout) rootView, courseItemName, iv, ivLock,
          rightLayout, tvAuditionChapter, tvNode, tvStatus, tvType);
    }
    // Resolves the id to its full resource name for the message. The thrown type is
    // NullPointerException, not an inflation error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
