/*
 * Gives code typed, non-null access to the ten child views of the course introduction layout,
 * whose root is a NestedScrollView. Either inflate overload builds the view tree and hands it to
 * bind, or a caller can pass an existing tree straight to bind. Both routes end in the private
 * constructor, so a binding exists only once every child has been found. The fields are final and
 * set once, so a binding stays tied to the tree it was built from.
 */
package com.jalnevel.module.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.SlateEditor;
import com.jalnevel.module.course.R;

public final class FragmentCourseIntroduceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView courseCollectStatus;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView coursePayStatus;

  @NonNull
  public final TextView coursePrice;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final TextView titleIntroduce;

  @NonNull
  public final SlateEditor tvIntroduce;

  @NonNull
  public final TextView tvNumCount;

  @NonNull
  public final TextView tvRating;

  /**
   * Only bind reaches this, and only after all ten lookups returned non-null, which is what makes
   * the NonNull markings on the public fields hold.
   */
  private FragmentCourseIntroduceBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView courseCollectStatus, @NonNull TextView courseName,
      @NonNull TextView coursePayStatus, @NonNull TextView coursePrice,
      @NonNull LinearLayout layoutTop, @NonNull RatingBar ratingbar,
      @NonNull TextView titleIntroduce, @NonNull SlateEditor tvIntroduce,
      @NonNull TextView tvNumCount, @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.courseCollectStatus = courseCollectStatus;
    this.courseName = courseName;
    this.coursePayStatus = coursePayStatus;
    this.coursePrice = coursePrice;
    this.layoutTop = layoutTop;
    this.ratingbar = ratingbar;
    this.titleIntroduce = titleIntroduce;
    this.tvIntroduce = tvIntroduce;
    this.tvNumCount = tvNumCount;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached and the caller must add it to a
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's own root rather than
    // parent. Attaching is done by hand below, so bind always receives the NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_course_introduce, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a NullPointerException
    // after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseIntroduceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id always holds the view being checked. If
      // course_price were absent, the first three lookups succeed, the block is left with id equal
      // to R.id.course_price, and the six later views are never checked.
      id = R.id.course_collect_status;
      // findChildViewById searches the root's descendants and returns null when none has the id. A
      // view that has the id but a different class fails the implicit cast here with a
      // ClassCastException instead.
      TextView courseCollectStatus = ViewBindings.findChildViewById(rootView, id);
      if (courseCollectStatus == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_pay_status;
      TextView coursePayStatus = ViewBindings.findChildViewById(rootView, id);
      if (coursePayStatus == null) {
        break missingId;
      }

      id = R.id.course_price;
      TextView coursePrice = ViewBindings.findChildViewById(rootView, id);
      if (coursePrice == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.title_introduce;
      TextView titleIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (titleIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      SlateEditor tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_num_count;
      TextView tvNumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCount == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root of another type therefore
      // passes all the checks and then fails here with a ClassCastException.
      return new FragmentCourseIntroduceBinding((NestedScrollView) rootView, courseCollectStatus,
          courseName, coursePayStatus, coursePrice, layoutTop, ratingbar, titleIntroduce,
          tvIntroduce, tvNumCount, tvRating);
    }
    // The error message shows the id's resource name instead of its raw integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
