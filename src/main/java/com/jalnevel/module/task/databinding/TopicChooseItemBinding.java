/*
 * Binds the topic_choose_item layout, whose root is a ConstraintLayout, to typed fields for its
 * check image, a DoChooseView and a SlateEditor. inflate builds the view tree and passes the root
 * to bind. bind requires all three children and throws if any is absent, so no field of a
 * constructed binding is null.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.DoChooseView;
import com.jalnevel.module.common.view.SlateEditor;
import com.jalnevel.module.task.R;

public final class TopicChooseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkImg;

  @NonNull
  public final DoChooseView topicSelectItemView;

  @NonNull
  public final SlateEditor topicTitleEditor;

  private TopicChooseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkImg, @NonNull DoChooseView topicSelectItemView,
      @NonNull SlateEditor topicTitleEditor) {
    this.rootView = rootView;
    this.checkImg = checkImg;
    this.topicSelectItemView = topicSelectItemView;
    this.topicTitleEditor = topicTitleEditor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. When attachToParent is true the view is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.topic_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicChooseItemBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in the order check_img, topicSelectItemView, topicTitleEditor. The first miss
    // breaks out with id still holding that id.
    missingId: {
      id = R.id.check_img;
      AppCompatImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.topicSelectItemView;
      DoChooseView topicSelectItemView = ViewBindings.findChildViewById(rootView, id);
      if (topicSelectItemView == null) {
        break missingId;
      }

      id = R.id.topicTitleEditor;
      SlateEditor topicTitleEditor = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleEditor == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new TopicChooseItemBinding((ConstraintLayout) rootView, checkImg, topicSelectItemView,
          topicTitleEditor);
    }
    // getResourceName converts the stored id to its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
