/*
 * Holds typed references to the views of the join_org_progress_item layout, whose root is a
 * ConstraintLayout. inflate builds the tree from the layout resource, adds it to a parent on
 * request, and delegates to bind. bind looks up thirteen children by id in a fixed order. It
 * returns a binding only when all thirteen are found; otherwise it throws naming the first missing
 * id. The private constructor therefore only ever receives non-null views.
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

public final class JoinOrgProgressItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; no public field refers to it.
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
   * A ConstraintLayout found by id below the root, so it is a different view from rootView.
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

  /**
   * Private; bind is the only caller, after every view has passed its null check.
   */
  private JoinOrgProgressItemBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinOrgProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinOrgProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which is what bind later
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.join_org_progress_item, parent, false);
    if (attachToParent) {
      // Manual attach; parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinOrgProgressItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Lookups run in this order, so if both pwdTv and urlTv are missing, the exception names
      // pwdTv.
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
      // The result is cast to AppCompatImageView on assignment; a view of another class with this
      // id throws ClassCastException, not the missing-view exception.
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

      // A root of another class throws ClassCastException here, only after all thirteen lookups
      // succeed.
      return new JoinOrgProgressItemBinding((ConstraintLayout) rootView, accountTitleTv, accountTv,
          img, line1, line2, pwdTitleTv, pwdTv, reasonTv, resultLayout, timeTv, titleTv,
          urlTitleTv, urlTv);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never hold a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
