/*
 * Gives typed access to the fragment_max_img layout: a PhotoView and a RoundProgressBar inside a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind finds both
 * children by id, photoView first, and throws a NullPointerException naming the first missing id
 * if either is absent.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.jalnevel.module.common.R;
import com.jalnevel.module.common.view.RoundProgressBar;

public final class FragmentMaxImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A PhotoView from the chrisbanes photoview library; a view of another type under this id makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final RoundProgressBar progressBar;

  private FragmentMaxImgBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView photoView,
      @NonNull RoundProgressBar progressBar) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaxImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaxImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_max_img, parent, false);
    if (attachToParent) {
      // attachToParent may be true only with a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaxImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // Checked only after photoView was found, so with both missing the error names photoView.
      id = R.id.progressBar;
      RoundProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentMaxImgBinding((ConstraintLayout) rootView, photoView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
