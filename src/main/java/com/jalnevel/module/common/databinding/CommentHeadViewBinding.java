/*
 * Gives typed access to the comment_head_view layout: a LinearLayout root with an AndRatingBar and
 * three TextViews, each found by ID. inflate builds the tree and hands it to bind, which can also
 * wrap a tree inflated elsewhere. bind checks the children in the order ratingbar, scoreTv,
 * scoreUnitTv, tvRate, and throws NullPointerException naming the first absent one, so a returned
 * instance always has all four set.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;
import com.jalnevel.module.common.view.ratingbar.AndRatingBar;

public final class CommentHeadViewBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AndRatingBar ratingbar;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView scoreUnitTv;

  @NonNull
  public final TextView tvRate;

  /**
   * Private, so instances come only from bind once all four lookups have succeeded.
   */
  private CommentHeadViewBinding(@NonNull LinearLayout rootView, @NonNull AndRatingBar ratingbar,
      @NonNull TextView scoreTv, @NonNull TextView scoreUnitTv, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.ratingbar = ratingbar;
    this.scoreTv = scoreTv;
    this.scoreUnitTv = scoreUnitTv;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the view is added below, and only when
    // requested.
    View root = inflater.inflate(R.layout.comment_head_view, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentHeadViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ratingbar;
      AndRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.scoreTv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.scoreUnitTv;
      TextView scoreUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreUnitTv == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout makes this cast throw ClassCastException.
      return new CommentHeadViewBinding((LinearLayout) rootView, ratingbar, scoreTv, scoreUnitTv,
          tvRate);
    }
    // For example, if ratingbar and scoreTv are found but scoreUnitTv is not, id holds
    // scoreUnitTv, and tvRate is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
