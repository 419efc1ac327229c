/*
 * Binds the comment screen's layout to typed fields. inflate turns the layout into views and hands
 * the root to bind, which looks up each child by id and builds the binding through the private
 * constructor. Callers either call inflate or, if they already hold the inflated root, call bind
 * directly; getRoot then gives the view to display. A missing id stops bind with a
 * NullPointerException naming that id, so a returned binding never holds a null view.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;
import com.jalnevel.module.common.view.ratingbar.AndRatingBar;

/**
 * Views of activity_comment: star rating, comment text, image grid and the share toggle.
 */
public final class ActivityCommentBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the view it is given to LinearLayout, so a
   * root of another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final AndRatingBar ratingbar;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView checkbox;

  private ActivityCommentBinding(@NonNull LinearLayout rootView, @NonNull View statusView, @NonNull ImageView imgBack, @NonNull TextView submitTv, @NonNull AndRatingBar ratingbar, @NonNull EditText contentEt, @NonNull RecyclerView recyclerView, @NonNull TextView checkbox) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.imgBack = imgBack;
    this.submitTv = submitTv;
    this.ratingbar = ratingbar;
    this.contentEt = contentEt;
    this.recyclerView = recyclerView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when asked to attach, so the inflater returns the layout
    // root rather than parent; the root is then added by hand. parent must be non-null whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so on break id still holds the first missing
    // view's id. Views are checked in field order.
    missingId: {
      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      AndRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.content_et;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.checkbox;
      TextView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      return new ActivityCommentBinding((LinearLayout) rootView, statusView, imgBack, submitTv, ratingbar, contentEt, recyclerView, checkbox);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
