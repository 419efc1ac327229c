/*
 * Wraps the station_exercise_list_item layout, a LinearLayout root, and exposes six of its
 * descendants as public final fields. inflate turns the layout resource into a view tree and
 * passes it to bind. bind also serves trees inflated elsewhere. It finds each required view by ID
 * in declaration order and calls the private constructor only when all six exist, so a half-filled
 * binding cannot be created.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.task.R;

public final class StationExerciseListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardTv;

  @NonNull
  public final TextView detailsTv;

  @NonNull
  public final View emptyLine;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final LinearLayout nameLinear;

  @NonNull
  public final TextView nameTv;

  private StationExerciseListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cardTv,
      @NonNull TextView detailsTv, @NonNull View emptyLine, @NonNull CircleImageView headImg,
      @NonNull LinearLayout nameLinear, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.cardTv = cardTv;
    this.detailsTv = detailsTv;
    this.emptyLine = emptyLine;
    this.headImg = headImg;
    this.nameLinear = nameLinear;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationExerciseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and lacks layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationExerciseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; a true attachToParent is handled by the explicit
    // addView, which dereferences parent and so needs it non-null.
    View root = inflater.inflate(R.layout.station_exercise_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationExerciseListItemBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so that a missing view can be reported after the block.
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and breaks out, the code
    // after the block reports the exact ID that failed. For example, a missing head_img is
    // reported even if name_linear and nameTv are also absent, because lookups stop at the first
    // failure.
    missingId: {
      id = R.id.cardTv;
      TextView cardTv = ViewBindings.findChildViewById(rootView, id);
      if (cardTv == null) {
        break missingId;
      }

      id = R.id.detailsTv;
      TextView detailsTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTv == null) {
        break missingId;
      }

      id = R.id.empty_line;
      View emptyLine = ViewBindings.findChildViewById(rootView, id);
      if (emptyLine == null) {
        break missingId;
      }

      id = R.id.head_img;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.name_linear;
      LinearLayout nameLinear = ViewBindings.findChildViewById(rootView, id);
      if (nameLinear == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every child lookup
      // has succeeded.
      return new StationExerciseListItemBinding((LinearLayout) rootView, cardTv, detailsTv,
          emptyLine, headImg, nameLinear, nameTv);
    }
    // Runs only after a break; the numeric ID is converted to its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
