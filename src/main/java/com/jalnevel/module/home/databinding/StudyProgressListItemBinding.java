/*
 * Ties the course progress row layout to its LinearLayout root and four children: two plain views,
 * a RoundProgressBar and a TextView. inflate inflates the layout, optionally adds it to the
 * parent, and passes the root to bind. bind finds the children in the order line1,
 * roundProgressBar, line2, coures_name_tv. The first missing ID aborts with a NullPointerException
 * carrying its resource name; otherwise every field is set.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.RoundProgressBar;
import com.jalnevel.module.home.R;

/**
 * Holds the views of R.layout.study_progress_list_item: a progress ring between two connector lines, and the course name.
 */
public final class StudyProgressListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class in the layout with this ID will bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RoundProgressBar roundProgressBar;

  @NonNull
  public final View line2;

  /**
   * Named after the ID coures_name_tv, with the spelling kept as in the layout.
   */
  @NonNull
  public final TextView couresNameTv;

  private StudyProgressListItemBinding(@NonNull LinearLayout rootView, @NonNull View line1, @NonNull RoundProgressBar roundProgressBar, @NonNull View line2, @NonNull TextView couresNameTv) {
    this.rootView = rootView;
    this.line1 = line1;
    this.roundProgressBar = roundProgressBar;
    this.line2 = line2;
    this.couresNameTv = couresNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyProgressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyProgressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_progress_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyProgressListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break still carries the failing ID to the message below.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.roundProgressBar;
      RoundProgressBar roundProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressBar == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.coures_name_tv;
      TextView couresNameTv = ViewBindings.findChildViewById(rootView, id);
      if (couresNameTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to hold.
      return new StudyProgressListItemBinding((LinearLayout) rootView, line1, roundProgressBar, line2, couresNameTv);
    }
    // Turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
