/*
 * Binds the fragment_course_directory layout, a RelativeLayout root containing a RecyclerView and
 * a tip text view; inflate loads the layout and hands the root to bind, which resolves both
 * children before building the instance.
 */
package com.jalnevel.module.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.course.R;

public final class FragmentCourseDirectoryBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, so callers get that type without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyView;

  @NonNull
  public final TextView tvTip;

  private FragmentCourseDirectoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.recyView = recyView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; adding to it is done below, so bind gets the same
    // root whether or not it is attached.
    View root = inflater.inflate(R.layout.fragment_course_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDirectoryBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // recyView is checked before tvTip; with both absent the exception names recyView.
    missingId: {
      id = R.id.recyView;
      RecyclerView recyView = ViewBindings.findChildViewById(rootView, id);
      if (recyView == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise ClassCastException is thrown instead of
      // the missing-view error.
      return new FragmentCourseDirectoryBinding((RelativeLayout) rootView, recyView, tvTip);
    }
    // getResourceName yields the package:id/entry name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
