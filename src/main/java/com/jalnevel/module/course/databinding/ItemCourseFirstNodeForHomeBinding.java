/*
 * Binds the item_course_first_node_for_home layout, which matches ItemCourseFirstNodeBinding
 * except that a tvRecentLearn TextView takes the place of tvStatus. The root is a ConstraintLayout
 * with eight required children. inflate builds the tree and hands it to bind, which finds the
 * children in order and builds the binding only if none is missing. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class ItemCourseFirstNodeForHomeBinding implements ViewBinding {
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
  public final TextView tvRecentLearn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * The constructor is private and called only from bind once every lookup is non-null, so all
   * eight public fields are always set.
   */
  private ItemCourseFirstNodeForHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExpand, @NonNull ImageView ivLock,
      @NonNull ConstraintLayout rightLayout, @NonNull TextView tvAuditionChapter,
      @NonNull TextView tvNode, @NonNull TextView tvRecentLearn, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.ivLock = ivLock;
    this.rightLayout = rightLayout;
    this.tvAuditionChapter = tvAuditionChapter;
    this.tvNode = tvNode;
    this.tvRecentLearn = tvRecentLearn;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseFirstNodeForHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates without a parent and does not attach, so placing the returned root is up
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseFirstNodeForHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so root is this layout's
    // ConstraintLayout and not parent.
    View root = inflater.inflate(R.layout.item_course_first_node_for_home, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseFirstNodeForHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // R.id values belong to the whole module, so ivExpand, ivLock, rightLayout and the shared
      // tv_ ids here are the same integers that ItemCourseFirstNodeBinding looks up. Each lookup
      // searches only this root's descendants.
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

      // tvRecentLearn is the one child this layout has that ItemCourseFirstNodeBinding does not.
      // If it is missing, the block is left with id equal to R.id.tvRecentLearn, and tv_title and
      // tv_type are never looked up.
      id = R.id.tvRecentLearn;
      TextView tvRecentLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentLearn == null) {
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

      // The root is cast only after all eight lookups succeed. A root of another type therefore
      // fails here with a ClassCastException, not with the missing-view error.
      return new ItemCourseFirstNodeForHomeBinding((ConstraintLayout) rootView, ivExpand, ivLock,
          rightLayout, tvAuditionChapter, tvNode, tvRecentLearn, tvTitle, tvType);
    }
    // The exception message carries the failing id's resource name, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
