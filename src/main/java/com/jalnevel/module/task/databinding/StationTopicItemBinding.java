/*
 * Gives typed access to the station_topic_item layout: a LinearLayout root plus two
 * AppCompatImageViews, two TextViews and a ConstraintLayout found beneath it. Both inflate
 * overloads end in bind, which is also the entry point for a tree built elsewhere. bind checks the
 * five IDs in order and either builds the binding with all of them or throws naming the first one
 * it could not find. Fields are final, so one binding always refers to one tree.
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

public final class StationTopicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView checkImg;

  @NonNull
  public final AppCompatImageView contentImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView titleTv;

  private StationTopicItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView checkImg, @NonNull AppCompatImageView contentImg,
      @NonNull TextView contentTv, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView titleTv) {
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
  public static StationTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root keeps no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true the root is added below with
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.station_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationTopicItemBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so that a missing view can be reported after the block.
    int id;
    // Breaking out of this block skips the return and leaves id at the failed ID. For example, if
    // checkImg and contentImg resolve but contentTv does not, id is R.id.contentTv when the
    // exception is built.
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
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The constructor receives rootView cast to LinearLayout; a different root type fails here
      // with ClassCastException.
      return new StationTopicItemBinding((LinearLayout) rootView, checkImg, contentImg, contentTv,
          itemLayout, titleTv);
    }
    // Reached only through a break, with id still holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
