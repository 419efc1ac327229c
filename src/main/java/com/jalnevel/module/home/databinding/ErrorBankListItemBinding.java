/*
 * Wraps the error_bank_list_item layout, whose root is a ConstraintLayout, and exposes it plus six
 * descendants: an index background and text, name and count texts, a unit text and an arrow image.
 * The inflate overloads inflate the layout and pass the root to bind; bind can also be called
 * directly on an existing view. bind takes the root itself for one field, resolves the rest by id
 * in a fixed order, and throws a NullPointerException naming the first view it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class ErrorBankListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout indexBg;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView numUnitTv;

  @NonNull
  public final AppCompatImageView rightArrowImg;

  private ErrorBankListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout indexBg,
      @NonNull TextView indexTv, @NonNull TextView nameTv, @NonNull TextView numTv,
      @NonNull TextView numUnitTv, @NonNull AppCompatImageView rightArrowImg) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.indexBg = indexBg;
    this.indexTv = indexTv;
    this.nameTv = nameTv;
    this.numTv = numTv;
    this.numUnitTv = numUnitTv;
    this.rightArrowImg = rightArrowImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorBankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; attachment, if wanted, is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.error_bank_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorBankListItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // The root is the view named constraintLayout, so it is cast directly; a lookup searches
      // only below the root and would not find it. No id is set yet, but no break can happen
      // before the next assignment, so id is always set when the block is left early.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // From here on, id is updated before every lookup so a break reports this view.
      id = R.id.indexBg;
      LinearLayout indexBg = ViewBindings.findChildViewById(rootView, id);
      if (indexBg == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.numUnitTv;
      TextView numUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (numUnitTv == null) {
        break missingId;
      }

      id = R.id.right_arrow_img;
      AppCompatImageView rightArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowImg == null) {
        break missingId;
      }

      // rootView and constraintLayout are the same view, passed in twice.
      return new ErrorBankListItemBinding((ConstraintLayout) rootView, constraintLayout, indexBg,
          indexTv, nameTv, numTv, numUnitTv, rightArrowImg);
    }
    // With several views missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
