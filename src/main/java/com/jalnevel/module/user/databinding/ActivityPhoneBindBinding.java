/*
 * Holds typed references to the views of the phone-binding layout so callers can reach each child
 * without repeated ID lookups. Both inflate overloads turn the layout resource into a view tree
 * and pass it to bind. bind can also be called directly on an already inflated root. It resolves
 * every listed child by ID and builds the holder through the private constructor. All references
 * are final and set once, so a holder stays tied to the tree it was built from, and a layout
 * lacking any listed child fails at once with an exception naming that ID instead of leaving a
 * null field.
 */
package com.jalnevel.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.lib_base.view.IconEditText;
import com.jalnevel.module.user.R;

public final class ActivityPhoneBindBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the interface's View return type
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bindHintTv;

  @NonNull
  public final IconEditText etCode;

  @NonNull
  public final IconEditText etPhone;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv86;

  @NonNull
  public final AppCompatTextView tvBind;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityPhoneBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bindHintTv, @NonNull IconEditText etCode, @NonNull IconEditText etPhone,
      @NonNull AppCompatImageView imgBack, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull TextView tv, @NonNull TextView tv86,
      @NonNull AppCompatTextView tvBind, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.bindHintTv = bindHintTv;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.imgBack = imgBack;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tv = tv;
    this.tv86 = tv86;
    this.tvBind = tvBind;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no layout params are taken from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With true, inflate would return the parent rather than the
    // layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_phone_bind, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBindBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.bind_hint_tv;
      TextView bindHintTv = ViewBindings.findChildViewById(rootView, id);
      if (bindHintTv == null) {
        break missingId;
      }

      id = R.id.et_code;
      IconEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      IconEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_86;
      TextView tv86 = ViewBindings.findChildViewById(rootView, id);
      if (tv86 == null) {
        break missingId;
      }

      id = R.id.tvBind;
      AppCompatTextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_getCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityPhoneBindBinding((ConstraintLayout) rootView, bindHintTv, etCode, etPhone,
          imgBack, line1, line2, line3, tv, tv86, tvBind, tvGetCode);
    }
    // id still holds the value set just before the break, so the message names the first child
    // that was absent: if et_phone is missing, id is R.id.et_phone and its full resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
