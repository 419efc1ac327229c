/*
 * Binds the activity_join_org layout to typed references for four text views and a ViewPager2,
 * with the root LinearLayout exposed both through getRoot and as the main field. inflate builds
 * the view tree from the resource and passes its root to bind, which resolves the children in a
 * fixed order and throws a NullPointerException naming the first one it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.jalnevel.module.home.R;

public final class ActivityJoinOrgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView indexTitleTv1;

  @NonNull
  public final TextView indexTitleTv2;

  @NonNull
  public final TextView indexTv1;

  @NonNull
  public final TextView indexTv2;

  /**
   * Holds the same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityJoinOrgBinding(@NonNull LinearLayout rootView, @NonNull TextView indexTitleTv1,
      @NonNull TextView indexTitleTv2, @NonNull TextView indexTv1, @NonNull TextView indexTv2,
      @NonNull LinearLayout main, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.indexTitleTv1 = indexTitleTv1;
    this.indexTitleTv2 = indexTitleTv2;
    this.indexTv1 = indexTv1;
    this.indexTv2 = indexTv2;
    this.main = main;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinOrgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied against a container, and the
    // caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the root as the layout's top view for bind. The parent, if given,
    // only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_join_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinOrgBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.indexTitleTv1;
      TextView indexTitleTv1 = ViewBindings.findChildViewById(rootView, id);
      if (indexTitleTv1 == null) {
        break missingId;
      }

      id = R.id.indexTitleTv2;
      TextView indexTitleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (indexTitleTv2 == null) {
        break missingId;
      }

      id = R.id.indexTv1;
      TextView indexTv1 = ViewBindings.findChildViewById(rootView, id);
      if (indexTv1 == null) {
        break missingId;
      }

      id = R.id.indexTv2;
      TextView indexTv2 = ViewBindings.findChildViewById(rootView, id);
      if (indexTv2 == null) {
        break missingId;
      }

      // main is the root itself, so it needs no lookup. id still holds indexTv2's id here but is
      // overwritten before the next possible break.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout, and rootView is passed twice, as
      // the root and as main.
      return new ActivityJoinOrgBinding((LinearLayout) rootView, indexTitleTv1, indexTitleTv2,
          indexTv1, indexTv2, main, viewPager2);
    }
    // For example, with viewPager2 absent the message names a resource ending in id/viewPager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
