/*
 * Binds the full-size image viewer layout. inflate creates the views, and bind fetches the pager,
 * the status and navigation views, the back button and the index text by id, then builds the
 * binding. Fields are final and set once in the private constructor, so callers get the same view
 * objects for the binding's whole life. bind throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalnevel.module.common.R;

/**
 * Views of activity_max_img: the image pager under a top bar with back button and file name.
 */
public final class ActivityMaxImgBinding implements ViewBinding {
  /**
   * getRoot returns this FrameLayout, which bind obtains by casting the view it was given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final View statusView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final View navigationView;

  private ActivityMaxImgBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPager2, @NonNull View statusView, @NonNull ImageView back, @NonNull TextView indexTv, @NonNull View navigationView) {
    this.rootView = rootView;
    this.viewPager2 = viewPager2;
    this.statusView = statusView;
    this.back = back;
    this.indexTv = indexTv;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaxImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the caller adds getRoot to its own
    // container or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaxImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false so it returns the inflated root. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_max_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaxImgBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still naming the missing view;
    // success returns from inside the block.
    missingId: {
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.index_tv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      View navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      return new ActivityMaxImgBinding((FrameLayout) rootView, viewPager2, statusView, back, indexTv, navigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
