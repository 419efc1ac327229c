/*
 * Binds the hot_topic_list_item layout, a ConstraintLayout with a CircleImageView and three text
 * views, to typed fields. bind looks up four child ids in order and builds the instance only if
 * all of them exist. inflate builds the tree first and then defers to bind.
 */
package com.jalnevel.module.common.databinding;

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

import com.jalnevel.module.common.R;
import com.jalnevel.module.common.view.CircleImageView;

public final class HotTopicListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final AppCompatTextView hotTopicTitleTv;

  /**
   * Same object as rootView; bind fills it by casting the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView pageViewsNumTv;

  @NonNull
  public final TextView postContentTv;

  private HotTopicListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView headImg, @NonNull AppCompatTextView hotTopicTitleTv,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView pageViewsNumTv,
      @NonNull TextView postContentTv) {
    this.rootView = rootView;
    this.headImg = headImg;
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
  public static HotTopicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotTopicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only shapes layout params; when attachToParent is true,
    // addView attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.hot_topic_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotTopicListItemBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block to the throw, with id naming that view.
    missingId: {
      id = R.id.headImg;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.hotTopicTitleTv;
      AppCompatTextView hotTopicTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hotTopicTitleTv == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after headImg and hotTopicTitleTv were found; a missing one of
      // those two is reported first.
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

      // Reached only after all four lookups returned non-null.
      return new HotTopicListItemBinding((ConstraintLayout) rootView, headImg, hotTopicTitleTv,
          itemLayout, pageViewsNumTv, postContentTv);
    }
    // For example, if only postContentTv is absent, id is still postContentTv here and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
