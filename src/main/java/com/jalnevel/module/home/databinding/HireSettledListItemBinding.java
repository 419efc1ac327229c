/*
 * Wraps a hire_settled_list_item layout, whose root is a LinearLayout, in final fields for its
 * eight named children. inflate creates the tree, attaching it to a parent only on request, and
 * always ends in bind. bind finds the children in a fixed order and returns a fully populated
 * binding, or throws NullPointerException naming the first id it could not find.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.home.R;

public final class HireSettledListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, which throws ClassCastException for
   * any other class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountInfoTv;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final RoundCornerImageView img;

  /**
   * A ConstraintLayout found inside the root; it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final AppCompatTextView progressTv;

  @NonNull
  public final AppCompatTextView statusTv;

  private HireSettledListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountInfoTv, @NonNull LinearLayout accountLayout,
      @NonNull TextView hintTv, @NonNull RoundCornerImageView img,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView nameTv,
      @NonNull AppCompatTextView progressTv, @NonNull AppCompatTextView statusTv) {
    this.rootView = rootView;
    this.accountInfoTv = accountInfoTv;
    this.accountLayout = accountLayout;
    this.hintTv = hintTv;
    this.img = img;
    this.itemLayout = itemLayout;
    this.nameTv = nameTv;
    this.progressTv = progressTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HireSettledListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false; otherwise addView below throws
   * NullPointerException.
   */
  @NonNull
  public static HireSettledListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so root is always the inflated
    // item view itself.
    View root = inflater.inflate(R.layout.hire_settled_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HireSettledListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.accountInfoTv;
      TextView accountInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoTv == null) {
        break missingId;
      }

      id = R.id.accountLayout;
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.img;
      // The view with this id must be a RoundCornerImageView or a subclass of it, or this
      // assignment throws ClassCastException.
      RoundCornerImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.progressTv;
      AppCompatTextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      AppCompatTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups have passed.
      return new HireSettledListItemBinding((LinearLayout) rootView, accountInfoTv, accountLayout,
          hintTv, img, itemLayout, nameTv, progressTv, statusTv);
    }
    // Runs only after a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
