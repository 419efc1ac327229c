/*
 * Gives typed access to the views of the forum_topic_head_view layout: two AppCompatTextViews, a
 * ConstraintLayout and a RecyclerView under a LinearLayout root. inflate builds the tree and
 * passes its root to bind. bind finds the four children by id in field order and builds the
 * binding only if all are present; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

public final class ForumTopicHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * hotTopicTv and moreTv are both AppCompatTextView, so a plain TextView under either id would
   * make bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView hotTopicTv;

  @NonNull
  public final AppCompatTextView moreTv;

  /**
   * A ConstraintLayout child found by id, not the root; getRoot gives the LinearLayout above it.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ForumTopicHeadViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView hotTopicTv, @NonNull AppCompatTextView moreTv,
      @NonNull ConstraintLayout parentLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.hotTopicTv = hotTopicTv;
    this.moreTv = moreTv;
    this.parentLayout = parentLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumTopicHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumTopicHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forum_topic_head_view, parent, false);
    if (attachToParent) {
      // attachToParent may be true only with a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumTopicHeadViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hotTopicTv;
      AppCompatTextView hotTopicTv = ViewBindings.findChildViewById(rootView, id);
      if (hotTopicTv == null) {
        break missingId;
      }

      id = R.id.moreTv;
      AppCompatTextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // Looked up last, so if it and an earlier view are both missing, the error names the earlier
      // one.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ForumTopicHeadViewBinding((LinearLayout) rootView, hotTopicTv, moreTv,
          parentLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
