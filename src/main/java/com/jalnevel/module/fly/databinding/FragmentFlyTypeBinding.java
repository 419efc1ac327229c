/*
 * Binds the fragment_fly_type layout to typed fields for its LinearLayout root and six child
 * views. inflate builds the view tree and passes it to bind, which finds each child under the root
 * and gives them, with the root, to the private constructor. Callers may also call bind directly
 * on a tree that is already inflated. Both routes end in bind, so a missing child always surfaces
 * as a NullPointerException that names its resource id.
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

public final class FragmentFlyTypeBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final View placeHolder;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentFlyTypeBinding(@NonNull LinearLayout rootView,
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
  public static FragmentFlyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams built from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // kept false here and done by hand below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_fly_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlyTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    // Lookups run in field order, and only the first missing child is reported: with ivAdd and
    // tabLayout both absent, the message names ivAdd.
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFlyTypeBinding((LinearLayout) rootView, content, ivAdd, placeHolder,
          tabLayout, titleTv, viewPager2);
    }
    // getResourceName turns the numeric id into its package:type/entry text, so a missing title_tv
    // is reported with id/title_tv at the end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
