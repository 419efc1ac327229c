/*
 * Gives typed access to the guide-label layout: its LinearLayout root, the TextView tvTitle and
 * the LinearLayout layoutProblemLabel. The one-argument inflate delegates to the three-argument
 * one with no parent, and that one hands the new view to bind. bind looks up both children by id
 * before building the binding.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.fly.R;

/** Holds the views of item_fly_guide_label.xml. */
public final class ItemFlyGuideLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout layoutProblemLabel;

  private ItemFlyGuideLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull LinearLayout layoutProblemLabel) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.layoutProblemLabel = layoutProblemLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlyGuideLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlyGuideLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fly_guide_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlyGuideLabelBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets either missing lookup jump straight to the error path. Because id is
    // overwritten before each search, a layout lacking layout_problem_label reports that name, not
    // tv_title.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.layout_problem_label;
      LinearLayout layoutProblemLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutProblemLabel == null) {
        break missingId;
      }

      return new ItemFlyGuideLabelBinding((LinearLayout) rootView, tvTitle, layoutProblemLabel);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
