/*
 * Binds the guide screen layout to typed fields. inflate turns the layout resource into a view
 * tree and passes it to bind. bind looks up the two required children by id and wraps them
 * together with the root, so callers read pageImg and viewPager2 directly with no further lookups.
 */
package com.jalnevel.ved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalnevel.ved.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout pageImg;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout pageImg,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.pageImg = pageImg;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params, and attaching happens below;
    // letting the inflater attach as well would add the root twice.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the missing view's id. For example, a missing viewPager2 leaves id at R.id.viewPager2,
    // so the message names that resource.
    missingId: {
      id = R.id.page_img;
      LinearLayout pageImg = ViewBindings.findChildViewById(rootView, id);
      if (pageImg == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivityGuideBinding((ConstraintLayout) rootView, pageImg, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
