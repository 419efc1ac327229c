/*
 * Gives typed access to six child views of the item_exam_add layout beneath a LinearLayout root,
 * including a TagTextView from a text library. inflate builds the layout and always ends in bind.
 * bind resolves every child by ID in a fixed order and builds the binding only if all six exist.
 * The instance then just holds final references for a caller to fill with data.
 */
package com.jalnevel.module.task.databinding;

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

import com.jalnevel.module.task.R;
import com.view.text.TagTextView;

/**
 * Each public field is non-null once construction succeeds, so callers need no null checks on
 * them.
 */
public final class ItemExamAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TagTextView nameTv;

  @NonNull
  public final TextView score;

  @NonNull
  public final AppCompatImageView typeImg;

  private ItemExamAddBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull TextView date, @NonNull TextView itemStatus,
      @NonNull TagTextView nameTv, @NonNull TextView score, @NonNull AppCompatImageView typeImg) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.date = date;
    this.itemStatus = itemStatus;
    this.nameTv = nameTv;
    this.score = score;
    this.typeImg = typeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflating so that bind always receives the inflated
    // root. Passing true to inflate would return the parent instead.
    View root = inflater.inflate(R.layout.item_exam_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamAddBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported.
    int id;
    // Lookups run constraint, date, item_status, name_tv, score, type_img. If the first three
    // exist but name_tv is missing, id still equals R.id.name_tv at the break and the message
    // reports that name.
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TagTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.type_img;
      AppCompatImageView typeImg = ViewBindings.findChildViewById(rootView, id);
      if (typeImg == null) {
        break missingId;
      }

      return new ItemExamAddBinding((LinearLayout) rootView, constraint, date, itemStatus, nameTv,
          score, typeImg);
    }
    // getResourceName turns the numeric ID into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
