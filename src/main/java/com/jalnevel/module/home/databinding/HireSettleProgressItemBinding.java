/*
 * Binds the views of the hire_settle_progress_item layout, whose root is a ConstraintLayout, to
 * final fields so code that fills the item can set text and images without further lookups.
 * inflate always inflates unattached, optionally adds the root to the given parent, and passes it
 * to bind. bind searches for the thirteen required children in a fixed order. It builds the
 * instance only if all are found, and otherwise throws NullPointerException naming the first
 * missing id.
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

public final class HireSettleProgressItemBinding implements ViewBinding {
  /**
   * The view handed to bind. The cast to ConstraintLayout happens only after every lookup has
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountTitleTv;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView pwdTitleTv;

  @NonNull
  public final TextView pwdTv;

  @NonNull
  public final TextView reasonTv;

  /**
   * A ConstraintLayout found by id inside the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView urlTitleTv;

  @NonNull
  public final TextView urlTv;

  private HireSettleProgressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountTitleTv, @NonNull TextView accountTv,
      @NonNull AppCompatImageView img, @NonNull View line1, @NonNull View line2,
      @NonNull TextView pwdTitleTv, @NonNull TextView pwdTv, @NonNull TextView reasonTv,
      @NonNull ConstraintLayout resultLayout, @NonNull TextView timeTv, @NonNull TextView titleTv,
      @NonNull TextView urlTitleTv, @NonNull TextView urlTv) {
    this.rootView = rootView;
    this.accountTitleTv = accountTitleTv;
    this.accountTv = accountTv;
    this.img = img;
    this.line1 = line1;
    this.line2 = line2;
    this.pwdTitleTv = pwdTitleTv;
    this.pwdTv = pwdTv;
    this.reasonTv = reasonTv;
    this.resultLayout = resultLayout;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.urlTitleTv = urlTitleTv;
    this.urlTv = urlTv;
  }

  /**
   * Returns the same ConstraintLayout that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HireSettleProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HireSettleProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout parameters from it. A null parent with
    // attachToParent true fails at addView below.
    View root = inflater.inflate(R.layout.hire_settle_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HireSettleProgressItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.accountTitleTv;
      TextView accountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTitleTv == null) {
        break missingId;
      }

      id = R.id.accountTv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.img;
      // The view with this id must be an AppCompatImageView or a subclass of it. A view of another
      // class causes ClassCastException on this line.
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.pwdTitleTv;
      TextView pwdTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pwdTitleTv == null) {
        break missingId;
      }

      id = R.id.pwdTv;
      TextView pwdTv = ViewBindings.findChildViewById(rootView, id);
      if (pwdTv == null) {
        break missingId;
      }

      id = R.id.reasonTv;
      TextView reasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      ConstraintLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.urlTitleTv;
      TextView urlTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (urlTitleTv == null) {
        break missingId;
      }

      id = R.id.urlTv;
      TextView urlTv = ViewBindings.findChildViewById(rootView, id);
      if (urlTv == null) {
        break missingId;
      }

      // Casting the root only here means a root of another class fails with ClassCastException,
      // not with the missing-view message. That happens only once every child has been found.
      return new HireSettleProgressItemBinding((ConstraintLayout) rootView, accountTitleTv,
          accountTv, img, line1, line2, pwdTitleTv, pwdTv, reasonTv, resultLayout, timeTv, titleTv,
          urlTitleTv, urlTv);
    }
    // id still holds the value set just before the failing lookup. Its resource name goes into the
    // message so the absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
