/*
 * Binds the list item layout's LinearLayout root and its required children the same way. Inflate
 * produces the root, bind finds each child by ID in a fixed order, and the private constructor is
 * reached only when all of them exist; otherwise a NullPointerException names the first missing
 * ID.
 */
package com.jalnevel.module.task.databinding;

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

import com.jalnevel.module.task.R;

/**
 * A view binding class for the layout file {@code R.layout.test_paper_list_item}
 */
@SuppressWarnings("ALL")
public final class TestPaperListItemBinding implements ViewBinding {
  @NonNull()
  private final LinearLayout rootView;

  /**
   * R.id.constraintLayout is also used by the details layout, where that view is a LinearLayout.
   * IDs are shared across layouts, but each binding checks its own type, and here it must be a
   * ConstraintLayout.
   */
  @NonNull()
  public final ConstraintLayout constraintLayout;

  @NonNull()
  public final TextView doNumTv;

  @NonNull()
  public final TextView scoreNumTv;

  @NonNull()
  public final TextView titleTv;

  @NonNull()
  public final TextView topicNumTv;

  @NonNull()
  public final AppCompatImageView typeImg;

  private TestPaperListItemBinding(@NonNull() LinearLayout rootView,
      @NonNull() ConstraintLayout constraintLayout, @NonNull() TextView doNumTv,
      @NonNull() TextView scoreNumTv, @NonNull() TextView titleTv,
      @NonNull() TextView topicNumTv, @NonNull() AppCompatImageView typeImg) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.doNumTv = doNumTv;
    this.scoreNumTv = scoreNumTv;
    this.titleTv = titleTv;
    this.topicNumTv = topicNumTv;
    this.typeImg = typeImg;
  }

  @Override
  @NonNull()
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull()
  public static TestPaperListItemBinding inflate(@NonNull() LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull()
  public static TestPaperListItemBinding inflate(@NonNull() LayoutInflater inflater,
      @Nullable() ViewGroup parent, boolean attachToParent) {
    // As in the details binding, parent only supplies layout params; attachment happens next, so
    // bind receives the item's own root.
    View root = inflater.inflate(R.layout.test_paper_list_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull()
  public static TestPaperListItemBinding bind(@NonNull() View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break carries the ID set just before it, so with do_num_tv and typeImg both absent the
    // error names do_num_tv.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.do_num_tv;
      TextView doNumTv = ViewBindings.findChildViewById(rootView, id);
      if (doNumTv == null) {
        break missingId;
      }

      id = R.id.score_num_tv;
      TextView scoreNumTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreNumTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topic_num_tv;
      TextView topicNumTv = ViewBindings.findChildViewById(rootView, id);
      if (topicNumTv == null) {
        break missingId;
      }

      id = R.id.typeImg;
      AppCompatImageView typeImg = ViewBindings.findChildViewById(rootView, id);
      if (typeImg == null) {
        break missingId;
      }

      // Reached only with all children non-null. The cast makes a root that is not a LinearLayout
      // throw ClassCastException here.
      return new TestPaperListItemBinding((LinearLayout) rootView, constraintLayout, doNumTv,
          scoreNumTv, titleTv, topicNumTv, typeImg);
    }
    // getResourceName converts the failing ID into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
