/*
 * Binds the station_choose_topic_item layout, a LinearLayout root with two image views (checkImg
 * and contentImg), a text view, a ConstraintLayout and a TagTextView title. Both inflate overloads
 * create the views and delegate to bind. bind resolves the five ids in a fixed order and either
 * returns a holder of final references or throws naming the first missing id. The camelCase ids
 * are used as R.id.checkImg and similar.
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

public final class StationChooseTopicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Distinct from contentImg by id; both are typed AppCompatImageView, so a plain view of another
   * class at either id fails the assignment in bind.
   */
  @NonNull
  public final AppCompatImageView checkImg;

  @NonNull
  public final AppCompatImageView contentImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * Must be a TagTextView in the layout, otherwise the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TagTextView titleTv;

  private StationChooseTopicItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView checkImg, @NonNull AppCompatImageView contentImg,
      @NonNull TextView contentTv, @NonNull ConstraintLayout itemLayout,
      @NonNull TagTextView titleTv) {
    this.rootView = rootView;
    this.checkImg = checkImg;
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
  public static StationChooseTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationChooseTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the row, not parent, is returned and bound. The following
    // addView does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.station_choose_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationChooseTopicItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checked as checkImg, contentImg, contentTv, itemLayout, titleTv. A layout lacking both
    // checkImg and titleTv reports only checkImg.
    missingId: {
      id = R.id.checkImg;
      AppCompatImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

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

      // All five children exist; casting the root requires it to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new StationChooseTopicItemBinding((LinearLayout) rootView, checkImg, contentImg,
          contentTv, itemLayout, titleTv);
    }
    // Only reached through a break, when id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
