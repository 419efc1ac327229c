/*
 * Binds an appraisal list item: a ConstraintLayout root with six required children, including a
 * CircleImageView from the common view module and a RatingBar. Callers either inflate the layout,
 * optionally attaching it to a parent, or pass an existing item view to bind. Both paths look up
 * the six views in declaration order and build the binding only if all of them exist. The first
 * missing view stops the lookups at once with a NullPointerException that names it.
 */
package com.jalnevel.module.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.course.R;

public final class ItemCourseAppraiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appraiseDetail;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final TextView tvStudyTotalTime;

  /**
   * The constructor is private so that bind is the only way to create a binding, which guarantees
   * all six fields are non-null.
   */
  private ItemCourseAppraiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appraiseDetail, @NonNull CircleImageView avatar, @NonNull TextView date,
      @NonNull TextView name, @NonNull RatingBar ratingbar, @NonNull TextView tvStudyTotalTime) {
    this.rootView = rootView;
    this.appraiseDetail = appraiseDetail;
    this.avatar = avatar;
    this.date = date;
    this.name = name;
    this.ratingbar = ratingbar;
    this.tvStudyTotalTime = tvStudyTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the item's own ConstraintLayout, which
    // bind can cast. An attached result would be parent instead.
    View root = inflater.inflate(R.layout.item_course_appraise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseAppraiseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appraise_detail;
      TextView appraiseDetail = ViewBindings.findChildViewById(rootView, id);
      if (appraiseDetail == null) {
        break missingId;
      }

      // avatar must be a CircleImageView or a subclass of it. A view of another class under this
      // id throws a ClassCastException on assignment instead of taking the missing-view path.
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      // This id keeps its camel-case name, unlike the snake-case ids above, and it must match the
      // layout exactly or the lookup returns null.
      id = R.id.tvStudyTotalTime;
      TextView tvStudyTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTotalTime == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A root of another type fails here
      // with a ClassCastException.
      return new ItemCourseAppraiseBinding((ConstraintLayout) rootView, appraiseDetail, avatar,
          date, name, ratingbar, tvStudyTotalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
