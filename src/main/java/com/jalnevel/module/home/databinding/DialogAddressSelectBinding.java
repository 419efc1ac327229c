/*
 * Wraps the dialog_address_select layout, whose root is a ConstraintLayout, and exposes five child
 * views: two text views, a close image, a LinearLayout and a RecyclerView. Callers get an instance
 * from an inflate overload or by passing an existing view to bind. bind checks each child by id in
 * declaration order and builds the binding only when none is missing; otherwise it throws a
 * NullPointerException carrying the resource name of the first absent view.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class DialogAddressSelectBinding implements ViewBinding {
  /**
   * Held privately and returned through getRoot, typed as ConstraintLayout to match the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addrTitleTv;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectAddrHintTv;

  private DialogAddressSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addrTitleTv, @NonNull AppCompatImageView closeImg,
      @NonNull LinearLayout linear, @NonNull RecyclerView recyclerView,
      @NonNull TextView selectAddrHintTv) {
    this.rootView = rootView;
    this.addrTitleTv = addrTitleTv;
    this.closeImg = closeImg;
    this.linear = linear;
    this.recyclerView = recyclerView;
    this.selectAddrHintTv = selectAddrHintTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone root with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root and not the parent; the
    // manual addView below gives the same attachment when requested.
    View root = inflater.inflate(R.layout.dialog_address_select, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressSelectBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves the id of the view that was not
      // found.
      id = R.id.addrTitleTv;
      TextView addrTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (addrTitleTv == null) {
        break missingId;
      }

      id = R.id.closeImg;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectAddrHintTv;
      TextView selectAddrHintTv = ViewBindings.findChildViewById(rootView, id);
      if (selectAddrHintTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; a layout with another root
      // type throws ClassCastException here.
      return new DialogAddressSelectBinding((ConstraintLayout) rootView, addrTitleTv, closeImg,
          linear, recyclerView, selectAddrHintTv);
    }
    // With several views missing, only the first in lookup order is named, because the block is
    // left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
