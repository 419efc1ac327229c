/*
 * Binds the station_topic_selected_item layout, whose LinearLayout root must contain one TextView
 * with ID topicTv. inflate builds the tree and hands it to bind, which returns a binding holding
 * that root and view.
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

public final class StationTopicSelectedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView topicTv;

  private StationTopicSelectedItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView topicTv) {
    this.rootView = rootView;
    this.topicTv = topicTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationTopicSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationTopicSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches when asked, and needs a
    // non-null parent when it does.
    View root = inflater.inflate(R.layout.station_topic_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationTopicSelectedItemBinding bind(@NonNull View rootView) {
    // With one required view there is no labelled block, and the check and throw sit inline.
    int id = R.id.topicTv;
    TextView topicTv = ViewBindings.findChildViewById(rootView, id);
    if (topicTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails with ClassCastException if the root is not a LinearLayout.
    return new StationTopicSelectedItemBinding((LinearLayout) rootView, topicTv);
  }
}
