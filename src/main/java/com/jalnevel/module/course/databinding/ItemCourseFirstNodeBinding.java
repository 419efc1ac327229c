/*
 * Binds the item_course_first_node layout: a ConstraintLayout root holding two ImageViews, a
 * nested ConstraintLayout and five TextViews. inflate creates the tree and passes it to bind,
 * which resolves all eight children under the root in declaration order. The binding is built only
 * when every child is found; the first gap throws a NullPointerException naming that id.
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

public final class ItemCourseFirstNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExpand;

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
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this private constructor, after all eight lookups have succeeded, so no field
   * can be null.
   */
  private ItemCourseFirstNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExpand, @NonNull ImageView ivLock,
      @NonNull ConstraintLayout rightLayout, @NonNull TextView tvAuditionChapter,
      @NonNull TextView tvNode, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.ivLock = ivLock;
    this.rightLayout = rightLayout;
    this.tvAuditionChapter = tvAuditionChapter;
    this.tvNode = tvNode;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseFirstNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseFirstNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than parent, which is
    // what bind expects to cast.
    View root = inflater.inflate(R.layout.item_course_first_node, parent, false);
    if (attachToParent) {
      // When attaching is asked for, parent has to be non-null; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseFirstNodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById searches every descendant of the root, so ivExpand may sit directly
      // under the root or deeper, for example inside rightLayout. Only the root view itself is
      // never matched.
      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // rightLayout is itself required. Its own children are still found from the root, not
      // through this field, so removing it fails binding even if those children remain elsewhere.
      id = R.id.rightLayout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // If ivExpand, ivLock and rightLayout are present but tv_audition_chapter is missing, the
      // block is left with id equal to R.id.tv_audition_chapter, and the last four views are not
      // looked up.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      return new ItemCourseFirstNodeBinding((ConstraintLayout) rootView, ivExpand, ivLock,
          rightLayout, tvAuditionChapter, tvNode, tvStatus, tvTitle, tvType);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
