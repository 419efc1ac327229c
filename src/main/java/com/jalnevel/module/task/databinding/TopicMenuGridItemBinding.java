/*
 * Binds the topic_menu_grid_item layout, rooted in a ConstraintLayout, to a text view, an image
 * view and an AppCompat text view. inflate passes the inflated root to bind. bind checks the three
 * child ids in order and builds the binding only when all are found, so its fields are never null.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class TopicMenuGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final AppCompatImageView resultImg;

  @NonNull
  public final AppCompatTextView typeTv;

  /**
   * Reachable only through bind, after every argument has passed its null check.
   */
  private TopicMenuGridItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView numTv,
      @NonNull AppCompatImageView resultImg, @NonNull AppCompatTextView typeTv) {
    this.rootView = rootView;
    this.numTv = numTv;
    this.resultImg = resultImg;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicMenuGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicMenuGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind runs first. The manual addView afterwards requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.topic_menu_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicMenuGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go num_tv, result_img, type_tv. The first null breaks out, and id keeps that id for
    // the exception message.
    missingId: {
      id = R.id.num_tv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.result_img;
      AppCompatImageView resultImg = ViewBindings.findChildViewById(rootView, id);
      if (resultImg == null) {
        break missingId;
      }

      id = R.id.type_tv;
      AppCompatTextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new TopicMenuGridItemBinding((ConstraintLayout) rootView, numTv, resultImg, typeTv);
    }
    // getResourceName turns the id left by the break into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
