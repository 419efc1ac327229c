/*
 * Gives typed access to the views of the activity_add_address layout: three EditText inputs
 * (shrEt, phoneEt, detailsEt), their TextView labels, two image views, the plain View lines line1
 * and line2, and nested ConstraintLayouts. inflate builds the view tree and always goes through
 * bind, which checks the required children one at a time in a fixed order and throws on the first
 * one missing, naming it. Instances are made only by bind, so every field refers to a view that
 * exists in the bound tree. main is not looked up by ID but is the root itself.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class ActivityAddAddressBinding implements ViewBinding {
  /**
   * Holds the same ConstraintLayout object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addAddrTv;

  @NonNull
  public final TextView addrTitleTv;

  @NonNull
  public final TextView addrTv;

  @NonNull
  public final AppCompatImageView arrowImg;

  @NonNull
  public final AppCompatImageView checkImg;

  @NonNull
  public final TextView defaultTv;

  @NonNull
  public final EditText detailsEt;

  @NonNull
  public final TextView detailsHintTv;

  @NonNull
  public final TextView detailsTv;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  /**
   * Typed only as View, so callers get no widget-specific methods, and bind accepts a view of any
   * type with this ID.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Never looked up by ID; bind sets it to the root view, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final EditText shrEt;

  @NonNull
  public final TextView shrTv;

  /**
   * The argument order must match the call in bind exactly: many parameters share a type, for
   * example addAddrTv, addrTitleTv and addrTv are all TextView, so a swap would still compile but
   * bind the wrong view.
   */
  private ActivityAddAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addAddrTv,
      @NonNull TextView addrTitleTv, @NonNull TextView addrTv, @NonNull AppCompatImageView arrowImg,
      @NonNull AppCompatImageView checkImg, @NonNull TextView defaultTv,
      @NonNull EditText detailsEt, @NonNull TextView detailsHintTv, @NonNull TextView detailsTv,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layout3, @NonNull View line1, @NonNull View line2,
      @NonNull ConstraintLayout main, @NonNull EditText phoneEt, @NonNull TextView phoneTv,
      @NonNull EditText shrEt, @NonNull TextView shrTv) {
    this.rootView = rootView;
    this.addAddrTv = addAddrTv;
    this.addrTitleTv = addrTitleTv;
    this.addrTv = addrTv;
    this.arrowImg = arrowImg;
    this.checkImg = checkImg;
    this.defaultTv = defaultTv;
    this.detailsEt = detailsEt;
    this.detailsHintTv = detailsHintTv;
    this.detailsTv = detailsTv;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.line1 = line1;
    this.line2 = line2;
    this.main = main;
    this.phoneEt = phoneEt;
    this.phoneTv = phoneTv;
    this.shrEt = shrEt;
    this.shrTv = shrTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because the root is attached by hand
    // with addView rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still holds the ID that failed,
    // and the statements after this block report it.
    missingId: {
      id = R.id.addAddrTv;
      TextView addAddrTv = ViewBindings.findChildViewById(rootView, id);
      if (addAddrTv == null) {
        break missingId;
      }

      id = R.id.addrTitleTv;
      TextView addrTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (addrTitleTv == null) {
        break missingId;
      }

      id = R.id.addrTv;
      TextView addrTv = ViewBindings.findChildViewById(rootView, id);
      if (addrTv == null) {
        break missingId;
      }

      id = R.id.arrowImg;
      AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.checkImg;
      AppCompatImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.defaultTv;
      TextView defaultTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      id = R.id.detailsEt;
      EditText detailsEt = ViewBindings.findChildViewById(rootView, id);
      if (detailsEt == null) {
        break missingId;
      }

      id = R.id.detailsHintTv;
      TextView detailsHintTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsHintTv == null) {
        break missingId;
      }

      id = R.id.detailsTv;
      TextView detailsTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTv == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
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

      // The cast runs between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before phoneEt is checked, rather than a missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.shrEt;
      EditText shrEt = ViewBindings.findChildViewById(rootView, id);
      if (shrEt == null) {
        break missingId;
      }

      id = R.id.shrTv;
      TextView shrTv = ViewBindings.findChildViewById(rootView, id);
      if (shrTv == null) {
        break missingId;
      }

      // rootView is cast again for the first argument while main carries the same object, so both
      // fields point at one view.
      return new ActivityAddAddressBinding((ConstraintLayout) rootView, addAddrTv, addrTitleTv,
          addrTv, arrowImg, checkImg, defaultTv, detailsEt, detailsHintTv, detailsTv, layout1,
          layout2, layout3, line1, line2, main, phoneEt, phoneTv, shrEt, shrTv);
    }
    // Reached only through a break. For example, if every view up to phoneTv is found but shrEt is
    // not, id holds R.id.shrEt and the message names shrEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
