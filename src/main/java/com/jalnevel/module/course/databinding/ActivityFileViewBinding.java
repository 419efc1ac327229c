/*
 * Binds the activity_file_view layout to typed fields: two LinearLayouts, a RecyclerView and a
 * plain View. bind looks up three children by ID and takes the fourth, main, as the root itself.
 * The instance is built only when all three lookups succeed, and otherwise bind throws with the
 * missing ID's name.
 */
package com.jalnevel.module.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.course.R;

public final class ActivityFileViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDirectory;

  /**
   * Refers to the same object as rootView, so main and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyView;

  @NonNull
  public final View viewTransparent;

  private ActivityFileViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDirectory, @NonNull LinearLayout main,
      @NonNull RecyclerView recyView, @NonNull View viewTransparent) {
    this.rootView = rootView;
    this.layoutDirectory = layoutDirectory;
    this.main = main;
    this.recyView = recyView;
    this.viewTransparent = viewTransparent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_file_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_directory;
      LinearLayout layoutDirectory = ViewBindings.findChildViewById(rootView, id);
      if (layoutDirectory == null) {
        break missingId;
      }

      // The root is not searched for, because the lookup only covers the root's descendants.
      // Casting it here means a root that is not a LinearLayout fails with ClassCastException
      // before the remaining lookups run.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recyView;
      RecyclerView recyView = ViewBindings.findChildViewById(rootView, id);
      if (recyView == null) {
        break missingId;
      }

      id = R.id.view_transparent;
      View viewTransparent = ViewBindings.findChildViewById(rootView, id);
      if (viewTransparent == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as main.
      return new ActivityFileViewBinding((LinearLayout) rootView, layoutDirectory, main, recyView,
          viewTransparent);
    }
    // Since main is never looked up, id here always names one of the three searched IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
