/*
 * Binds the activity_course_home layout. inflate creates the view tree with a LinearLayout root,
 * and bind resolves eight child views by ID, in order, into public fields. The root is exposed
 * twice, through getRoot and through the public root field, and both hold the same object. A
 * missing child view fails the whole bind with a NullPointerException naming the resource, so no
 * partly filled binding is returned.
 */
package com.jalnevel.module.course.databinding;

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
import com.jalnevel.module.course.R;

public final class ActivityCourseHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout botLayout;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgHead;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvToReceive;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores references only; all lookups and checks happen in bind, so this private constructor is
   * reached only once every view is known to be non-null.
   */
  private ActivityCourseHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout botLayout, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgHead, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayout root, @NonNull TabLayout tabLayout, @NonNull TextView tvPay,
      @NonNull TextView tvToReceive, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.botLayout = botLayout;
    this.imgBack = imgBack;
    this.imgHead = imgHead;
    this.layoutTop = layoutTop;
    this.root = root;
    this.tabLayout = tabLayout;
    this.tvPay = tvPay;
    this.tvToReceive = tvToReceive;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseHomeBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each lookup, so on break it holds the first ID not found.
    // For example, if tv_pay is absent, id equals R.id.tv_pay when control reaches the throw, and
    // tv_to_receive and viewPager are never searched.
    missingId: {
      id = R.id.botLayout;
      ConstraintLayout botLayout = ViewBindings.findChildViewById(rootView, id);
      if (botLayout == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_head;
      AppCompatImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // root is not looked up: it is rootView itself cast to LinearLayout, so it needs no null
      // check and is the same object getRoot returns.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_to_receive;
      TextView tvToReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvToReceive == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCourseHomeBinding((LinearLayout) rootView, botLayout, imgBack, imgHead,
          layoutTop, root, tabLayout, tvPay, tvToReceive, viewPager);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; a failed
    // bind throws instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
