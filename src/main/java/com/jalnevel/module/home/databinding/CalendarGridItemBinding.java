/*
 * Binds the calendar_grid_item layout: a ConstraintLayout root holding two TextViews and an
 * AppCompatImageView. bind first takes the root itself as the constraintLayout field, then looks
 * up day_tv, message_tag_img and week_name_tv in that order. Any missing child ends the search and
 * throws a NullPointerException naming its id; otherwise the constructor stores all five
 * references.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class CalendarGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final AppCompatImageView messageTagImg;

  @NonNull
  public final TextView weekNameTv;

  private CalendarGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView dayTv,
      @NonNull AppCompatImageView messageTagImg, @NonNull TextView weekNameTv) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.dayTv = dayTv;
    this.messageTagImg = messageTagImg;
    this.weekNameTv = weekNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams; attaching is done by hand so bind
    // receives the item's root, not the parent.
    View root = inflater.inflate(R.layout.calendar_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarGridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken with a cast rather than a lookup, because findChildViewById searches
      // only below the root and would never match it; a root of another type throws
      // ClassCastException here.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.day_tv;
      // id is assigned before each search so the error path can name whichever view is missing.
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.message_tag_img;
      AppCompatImageView messageTagImg = ViewBindings.findChildViewById(rootView, id);
      if (messageTagImg == null) {
        break missingId;
      }

      id = R.id.week_name_tv;
      TextView weekNameTv = ViewBindings.findChildViewById(rootView, id);
      if (weekNameTv == null) {
        break missingId;
      }

      // rootView and constraintLayout refer to the same object, so getRoot() and the
      // constraintLayout field are interchangeable.
      return new CalendarGridItemBinding((ConstraintLayout) rootView, constraintLayout, dayTv,
          messageTagImg, weekNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
