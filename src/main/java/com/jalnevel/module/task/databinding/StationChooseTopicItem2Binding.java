/*
 * Wraps the station_choose_topic_item2 layout, a LinearLayout root containing a ConstraintLayout,
 * an image view, a text view and a TagTextView title. inflate builds the view tree and hands the
 * root to bind. bind resolves contentImg, contentTv, itemLayout and titleTv by id in that order,
 * throws on the first absent view, and otherwise builds an immutable holder. These ids are
 * camelCase, so they are referenced as R.id.contentImg and so on.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;
import com.view.text.TagTextView;

public final class StationChooseTopicItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView contentImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * The view at titleTv must be a TagTextView; any other type fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final TagTextView titleTv;

  private StationChooseTopicItem2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView contentImg, @NonNull TextView contentTv,
      @NonNull ConstraintLayout itemLayout, @NonNull TagTextView titleTv) {
    this.rootView = rootView;
    this.contentImg = contentImg;
    this.contentTv = contentTv;
    this.itemLayout = itemLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationChooseTopicItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationChooseTopicItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row root rather than parent, which bind needs. When
    // attachToParent is true, addView then attaches it, and parent must not be null.
    View root = inflater.inflate(R.layout.station_choose_topic_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationChooseTopicItem2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is contentImg, contentTv, itemLayout, titleTv. If itemLayout and titleTv were both
    // missing, the message would name itemLayout.
    missingId: {
      id = R.id.contentImg;
      AppCompatImageView contentImg = ViewBindings.findChildViewById(rootView, id);
      if (contentImg == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TagTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new StationChooseTopicItem2Binding((LinearLayout) rootView, contentImg, contentTv,
          itemLayout, titleTv);
    }
    // id still holds the id of the failed lookup, because each step stores it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
