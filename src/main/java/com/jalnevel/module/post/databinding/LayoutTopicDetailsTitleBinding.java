/*
 * Binds the layout_topic_details_title layout, whose ConstraintLayout root also serves as
 * headLayout. bind casts the root to fill headLayout, then looks up five descendant text views by
 * id in a fixed order. It throws an error naming the first one that is absent. The inflate
 * overloads inflate the layout and pass the root to bind.
 */
package com.jalnevel.module.post.databinding;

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

import com.jalnevel.module.post.R;

public final class LayoutTopicDetailsTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns the cast root here, so changes made through either
   * reference affect one view.
   */
  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final TextView joinNumTv;

  @NonNull
  public final TextView postNumTv;

  @NonNull
  public final TextView topicDesTv;

  @NonNull
  public final AppCompatTextView topicTitleTv;

  @NonNull
  public final TextView viewNumTv;

  private LayoutTopicDetailsTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headLayout, @NonNull TextView joinNumTv,
      @NonNull TextView postNumTv, @NonNull TextView topicDesTv,
      @NonNull AppCompatTextView topicTitleTv, @NonNull TextView viewNumTv) {
    this.rootView = rootView;
    this.headLayout = headLayout;
    this.joinNumTv = joinNumTv;
    this.postNumTv = postNumTv;
    this.topicDesTv = topicDesTv;
    this.topicTitleTv = topicTitleTv;
    this.viewNumTv = viewNumTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicDetailsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicDetailsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, a non-null parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_topic_details_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicDetailsTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // headLayout is the root itself, not a descendant, so it is never looked up and can never be
      // the id reported. A root that is not a ConstraintLayout throws ClassCastException here,
      // before any lookup runs.
      ConstraintLayout headLayout = (ConstraintLayout) rootView;

      // This layout's ids are camelCase (joinNumTv, postNumTv, topicDesTv, topicTitleTv,
      // viewNumTv), and each R.id constant must match the id name in the layout.
      id = R.id.joinNumTv;
      TextView joinNumTv = ViewBindings.findChildViewById(rootView, id);
      if (joinNumTv == null) {
        break missingId;
      }

      id = R.id.postNumTv;
      TextView postNumTv = ViewBindings.findChildViewById(rootView, id);
      if (postNumTv == null) {
        break missingId;
      }

      id = R.id.topicDesTv;
      TextView topicDesTv = ViewBindings.findChildViewById(rootView, id);
      if (topicDesTv == null) {
        break missingId;
      }

      id = R.id.topicTitleTv;
      // topicTitleTv is assigned as an AppCompatTextView, while the other four are plain
      // TextViews, so the view at that id must be of that class or a subclass.
      AppCompatTextView topicTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleTv == null) {
        break missingId;
      }

      id = R.id.viewNumTv;
      TextView viewNumTv = ViewBindings.findChildViewById(rootView, id);
      if (viewNumTv == null) {
        break missingId;
      }

      // This repeats the cast made for headLayout, so by this point it cannot fail.
      return new LayoutTopicDetailsTitleBinding((ConstraintLayout) rootView, headLayout, joinNumTv,
          postNumTv, topicDesTv, topicTitleTv, viewNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
