/*
 * Binds the license_course_list_item layout: a LinearLayout root with three text views and two
 * image views. inflate creates the tree and passes the root to bind. bind finds each of the five
 * children by id in a set order and builds the binding only when all are present; otherwise it
 * throws with the missing view's resource name.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.home.R;

public final class LicenseCourseListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chapterTv;

  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final TextView courseProgressTv;

  /**
   * Typed as RoundCornerImageView, so the view with id img must be of that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView img;

  @NonNull
  public final AppCompatImageView statusImg;

  private LicenseCourseListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chapterTv, @NonNull TextView courseNameTv,
      @NonNull TextView courseProgressTv, @NonNull RoundCornerImageView img,
      @NonNull AppCompatImageView statusImg) {
    this.rootView = rootView;
    this.chapterTv = chapterTv;
    this.courseNameTv = courseNameTv;
    this.courseProgressTv = courseProgressTv;
    this.img = img;
    this.statusImg = statusImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseCourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent, so it has no layout params until something adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicenseCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets LayoutInflater build the right layout params, while false defers attaching to
    // the following step.
    View root = inflater.inflate(R.layout.license_course_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseCourseListItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // chapter_tv is searched first. A root that is not a ViewGroup makes this lookup return
      // null, and the error names chapter_tv.
      id = R.id.chapter_tv;
      TextView chapterTv = ViewBindings.findChildViewById(rootView, id);
      if (chapterTv == null) {
        break missingId;
      }

      id = R.id.course_name_tv;
      TextView courseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTv == null) {
        break missingId;
      }

      id = R.id.course_progress_tv;
      TextView courseProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (courseProgressTv == null) {
        break missingId;
      }

      id = R.id.img;
      RoundCornerImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.status_img;
      AppCompatImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      return new LicenseCourseListItemBinding((LinearLayout) rootView, chapterTv, courseNameTv,
          courseProgressTv, img, statusImg);
    }
    // A missing status_img, checked last, still yields a message ending in ":id/status_img", since
    // id holds the latest value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
