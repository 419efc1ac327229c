/*
 * Collects the views of the activity_repair_exercise_list layout, rooted at a RelativeLayout, into
 * fields for its five required children. The inflate overloads build the view and pass it to bind.
 * bind checks the children in the order add_user_img, bot_linear, mask_view, tabLayout, viewPager2
 * and throws at the first one that is absent.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalnevel.module.task.R;

public final class ActivityRepairExerciseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView addUserImg;

  @NonNull
  public final FrameLayout botLinear;

  /**
   * Typed as plain View, so bind accepts any view class under mask_view, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityRepairExerciseListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView addUserImg, @NonNull FrameLayout botLinear,
      @NonNull View maskView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.addUserImg = addUserImg;
    this.botLinear = botLinear;
    this.maskView = maskView;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairExerciseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairExerciseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated RelativeLayout, not the parent, comes back. The
    // addView call below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_repair_exercise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairExerciseListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.add_user_img;
      AppCompatImageView addUserImg = ViewBindings.findChildViewById(rootView, id);
      if (addUserImg == null) {
        break missingId;
      }

      id = R.id.bot_linear;
      FrameLayout botLinear = ViewBindings.findChildViewById(rootView, id);
      if (botLinear == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException for a root of another type, even when
      // all five children are present.
      return new ActivityRepairExerciseListBinding((RelativeLayout) rootView, addUserImg, botLinear,
          maskView, tabLayout, viewPager2);
    }
    // Example: a root without mask_view passes two checks, stops at the third, and the message
    // carries the resource name of R.id.mask_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
