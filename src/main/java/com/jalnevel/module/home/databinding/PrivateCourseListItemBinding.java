/*
 * Binds the private_course_list_item layout. inflate builds the layout and hands its root to bind.
 * bind resolves the image view and four text views by id and returns a holder that never changes,
 * or it throws naming the first id it cannot find.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.home.R;

public final class PrivateCourseListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Project's own rounded image type. bind's generic lookup throws ClassCastException if the view
   * under R.id.angleImageView is of another class.
   */
  @NonNull
  public final RoundCornerImageView angleImageView;

  @NonNull
  public final TextView chapterNumTv;

  @NonNull
  public final TextView priceNumTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView titleTv;

  private PrivateCourseListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView angleImageView, @NonNull TextView chapterNumTv,
      @NonNull TextView priceNumTv, @NonNull TextView priceTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.angleImageView = angleImageView;
    this.chapterNumTv = chapterNumTv;
    this.priceNumTv = priceNumTv;
    this.priceTv = priceTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateCourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets the item root rather than the parent; a
    // passed parent only shapes the LayoutParams. Passing attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.private_course_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateCourseListItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id left in "id" for the error message.
    int id;
    // If chapter_num_tv were absent, the angleImageView lookup would succeed and the next lookup
    // would break with id = R.id.chapter_num_tv. The throw below would then report that resource
    // name.
    missingId: {
      id = R.id.angleImageView;
      RoundCornerImageView angleImageView = ViewBindings.findChildViewById(rootView, id);
      if (angleImageView == null) {
        break missingId;
      }

      id = R.id.chapter_num_tv;
      TextView chapterNumTv = ViewBindings.findChildViewById(rootView, id);
      if (chapterNumTv == null) {
        break missingId;
      }

      id = R.id.price_num_tv;
      TextView priceNumTv = ViewBindings.findChildViewById(rootView, id);
      if (priceNumTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast requires a ConstraintLayout.
      return new PrivateCourseListItemBinding((ConstraintLayout) rootView, angleImageView,
          chapterNumTv, priceNumTv, priceTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
