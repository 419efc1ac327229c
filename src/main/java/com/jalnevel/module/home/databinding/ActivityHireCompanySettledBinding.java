/*
 * Gives typed access to the views of the activity_hire_company_settled layout. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up each required child by
 * id and passes them to the private constructor, so a binding exists only when every reference is
 * set; otherwise bind throws. The root itself also fills the main field.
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

public final class ActivityHireCompanySettledBinding implements ViewBinding {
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
   * Not looked up by id: bind stores the root here, so main and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityHireCompanySettledBinding(@NonNull LinearLayout rootView,
      @NonNull TextView indexTitleTv1, @NonNull TextView indexTitleTv2, @NonNull TextView indexTv1,
      @NonNull TextView indexTv2, @NonNull LinearLayout main, @NonNull ViewPager2 viewPager2) {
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
  public static ActivityHireCompanySettledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHireCompanySettledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can give the root the parent's
    // layout params, while attaching is left to the addView below; attachToParent true with a null
    // parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_hire_company_settled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHireCompanySettledBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to the error below.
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

      // The root is cast only after four lookups, so a non-LinearLayout root with a missing title
      // view reports that id; otherwise it throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ActivityHireCompanySettledBinding((LinearLayout) rootView, indexTitleTv1,
          indexTitleTv2, indexTv1, indexTv2, main, viewPager2);
    }
    // id still holds the last id tried, so the message names the first missing view: if indexTv2
    // is absent, viewPager2 is never checked and the text ends with the resource name of indexTv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
