/*
 * Binds one have_check_list_item row: a LinearLayout field named constraint, an image, and name,
 * score and time text views. Each row gets its own binding from inflate, or from bind when a row
 * view already exists. bind checks the five children in order and throws on the first missing one.
 * getRoot returns the row's outer LinearLayout, which is what gets added to a list or container.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.task.R;

/**
 * Holds typed references for have_check_list_item, whose root is a LinearLayout.
 */
public final class HaveCheckListItemBinding implements ViewBinding {
  /**
   * The row's outermost view; getRoot returns this reference.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An inner LinearLayout, separate from the root and found by id like the other children.
   */
  @NonNull
  public final LinearLayout constraint;

  @NonNull
  public final ImageView headImg;

  /**
   * All public fields are set once and are non-null after construction, since bind throws before
   * building an incomplete binding.
   */
  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView timeTv;

  private HaveCheckListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout constraint, @NonNull ImageView headImg, @NonNull TextView nameTv, @NonNull TextView scoreTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.headImg = headImg;
    this.nameTv = nameTv;
    this.scoreTv = scoreTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HaveCheckListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's layout_width and layout_height from the XML are dropped. For list
    // rows, the three-argument form with the list as parent and false keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HaveCheckListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag false. The parent, if any, only guides the layout parameters,
    // and addView below handles attaching.
    View root = inflater.inflate(R.layout.have_check_list_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HaveCheckListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break reports the exact view. If constraint, head_img
    // and name_tv resolve but score_tv does not, the message names score_tv and time_tv is not
    // searched.
    missingId: {
      id = R.id.constraint;
      LinearLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the row's top element
      // has another type.
      return new HaveCheckListItemBinding((LinearLayout) rootView, constraint, headImg, nameTv, scoreTv, timeTv);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
