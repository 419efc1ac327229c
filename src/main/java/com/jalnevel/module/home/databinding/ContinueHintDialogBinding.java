/*
 * Binds the continue_hint_dialog layout: a LinearLayout root, three TextViews, a nested
 * LinearLayout and a TextView with id title_tv. bind takes the root itself as bgLinear, then looks
 * up cancel, cancel_linear, content, sure and title_tv in that order. The constructor runs only
 * when every lookup succeeds; the first miss throws a NullPointerException carrying the resource
 * name of that id.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class ContinueHintDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgLinear;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout cancelLinear;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView titleTv;

  private ContinueHintDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLinear, @NonNull TextView cancel,
      @NonNull LinearLayout cancelLinear, @NonNull TextView content, @NonNull TextView sure,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgLinear = bgLinear;
    this.cancel = cancel;
    this.cancelLinear = cancelLinear;
    this.content = content;
    this.sure = sure;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinueHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContinueHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams but is not attached here, so bind receives the dialog's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.continue_hint_dialog, parent, false);
    // A null parent with attachToParent true throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContinueHintDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bgLinear is the root obtained by a cast, not a lookup, since findChildViewById searches
      // only below the root; no id is assigned before it, and a root of another type throws
      // ClassCastException here.
      LinearLayout bgLinear = (LinearLayout) rootView;

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_linear;
      // Unlike bgLinear, cancelLinear is a nested LinearLayout found by id beneath the root.
      LinearLayout cancelLinear = ViewBindings.findChildViewById(rootView, id);
      if (cancelLinear == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // Example: with every view present except title_tv, the first four lookups pass, id ends as
      // R.id.title_tv, and the message names that id.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView and bgLinear are the same object, so getRoot() and bgLinear return the same view.
      return new ContinueHintDialogBinding((LinearLayout) rootView, bgLinear, cancel,
          cancelLinear, content, sure, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
