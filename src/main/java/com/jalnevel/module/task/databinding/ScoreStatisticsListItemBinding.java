/*
 * Binds the four text views of the score_statistics_list_item layout, whose root is a
 * LinearLayout, into public final fields. inflate creates the row from the layout and then
 * delegates to bind. bind looks up index_tv, score_tv, see_tv and time_tv in that order and throws
 * with the resource name of the first one it does not find. The fields are final, so one binding
 * stays tied to one inflated row for its whole life.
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

import com.jalnevel.module.task.R;

public final class ScoreStatisticsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView seeTv;

  @NonNull
  public final TextView timeTv;

  private ScoreStatisticsListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView indexTv,
      @NonNull TextView scoreTv, @NonNull TextView seeTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.indexTv = indexTv;
    this.scoreTv = scoreTv;
    this.seeTv = seeTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreStatisticsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for use without a container: no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreStatisticsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the row itself. When attachToParent
    // is true the row is added afterwards, so parent must then be non-null for addView.
    View root = inflater.inflate(R.layout.score_statistics_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreStatisticsListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // index_tv is checked first, then score_tv, see_tv and time_tv. If both see_tv and time_tv
    // were absent, the message would name see_tv.
    missingId: {
      id = R.id.index_tv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.see_tv;
      TextView seeTv = ViewBindings.findChildViewById(rootView, id);
      if (seeTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // All four views were found. The cast requires the root to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new ScoreStatisticsListItemBinding((LinearLayout) rootView, indexTv, scoreTv, seeTv,
          timeTv);
    }
    // Only reached after a break, with id still holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
