/*
 * Wraps the course_progress_list_item layout, a LinearLayout root holding an image and two text
 * views, behind typed fields. Both inflate overloads funnel into bind, which resolves the children
 * by id and throws a NullPointerException naming the first one that is absent.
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

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.home.R;

public final class CourseProgressListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView img;

  /**
   * Same object as rootView: bind takes it from the root itself instead of looking it up.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView progressTv;

  private CourseProgressListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView img, @NonNull LinearLayout linear, @NonNull TextView nameTv,
      @NonNull TextView progressTv) {
    this.rootView = rootView;
    this.img = img;
    this.linear = linear;
    this.nameTv = nameTv;
    this.progressTv = progressTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseProgressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseProgressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.course_progress_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseProgressListItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.img;
      RoundCornerImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The view named linear is the root itself, so it is cast rather than found; a child lookup
      // searches only below the root and would miss it. No id is assigned here, so a later break
      // still reports the right name.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      // rootView and linear are the same LinearLayout, passed in twice.
      return new CourseProgressListItemBinding((LinearLayout) rootView, img, linear, nameTv,
          progressTv);
    }
    // Only a break reaches this; id holds the first missing view, for example name_tv if the image
    // was found but the name text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
