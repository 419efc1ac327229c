/*
 * Binds the topic_list_item layout to typed fields: hotTopicTitleTv, pageViewsNumTv and
 * postContentTv inside a ConstraintLayout root. Callers either inflate the layout or bind an
 * existing view. bind checks each required child and throws when one is absent, so a returned
 * binding never has a null field.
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

public final class TopicListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView hotTopicTitleTv;

  /**
   * Filled with the root itself by bind, so it is the same view as getRoot(), and anything set on
   * it affects the whole inflated layout.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView pageViewsNumTv;

  @NonNull
  public final TextView postContentTv;

  /**
   * Private so that only bind creates instances, after every view has been found.
   */
  private TopicListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView hotTopicTitleTv, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView pageViewsNumTv, @NonNull TextView postContentTv) {
    this.rootView = rootView;
    this.hotTopicTitleTv = hotTopicTitleTv;
    this.itemLayout = itemLayout;
    this.pageViewsNumTv = pageViewsNumTv;
    this.postContentTv = postContentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not the parent, reaches bind. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.topic_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries hotTopicTitleTv, then casts the root, then tries pageViewsNumTv and postContentTv. The
   * first missing child ends the search, and only its id is reported.
   */
  @NonNull
  public static TopicListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.hotTopicTitleTv;
      AppCompatTextView hotTopicTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hotTopicTitleTv == null) {
        break missingId;
      }

      // Placed between lookups. If hotTopicTitleTv is missing, the cast is never reached, and the
      // error names that id rather than a ClassCastException.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.pageViewsNumTv;
      TextView pageViewsNumTv = ViewBindings.findChildViewById(rootView, id);
      if (pageViewsNumTv == null) {
        break missingId;
      }

      id = R.id.postContentTv;
      TextView postContentTv = ViewBindings.findChildViewById(rootView, id);
      if (postContentTv == null) {
        break missingId;
      }

      return new TopicListItemBinding((ConstraintLayout) rootView, hotTopicTitleTv, itemLayout,
          pageViewsNumTv, postContentTv);
    }
    // Converts the failed id into its resource name, such as one ending in id/postContentTv, so
    // the exception message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
