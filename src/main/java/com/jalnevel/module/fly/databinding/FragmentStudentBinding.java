/*
 * Binds the fragment_student layout, whose root is a LinearLayout rather than a ConstraintLayout,
 * so getRoot and the root cast use LinearLayout. bind looks up six children and stores them as
 * public fields, throwing with the missing view's resource name if any is absent; inflate only
 * builds the tree and defers to bind.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalnevel.module.fly.R;

public final class FragmentStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView ivAdd;

  /**
   * Typed as plain View, so any widget class carrying the placeHolder ID is accepted without a
   * ClassCastException.
   */
  @NonNull
  public final View placeHolder;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentStudentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatImageView ivAdd,
      @NonNull View placeHolder, @NonNull TabLayout tabLayout, @NonNull TextView titleTv,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.content = content;
    this.ivAdd = ivAdd;
    this.placeHolder = placeHolder;
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_student, parent, false);
    // attachToParent true requires a non-null parent; through the single-argument inflate it is
    // always false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on a break it holds the first absent ID in the
    // order content, ivAdd, placeHolder, tabLayout, title_tv, viewPager2.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after all children
      // were found.
      return new FragmentStudentBinding((LinearLayout) rootView, content, ivAdd, placeHolder,
          tabLayout, titleTv, viewPager2);
    }
    // For example, a layout lacking ivAdd gives "Missing required view with ID: " followed by the
    // resource name of R.id.ivAdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
