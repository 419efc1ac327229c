/*
 * Wraps the item_exam_add_draft layout: a LinearLayout root with six required children, two of
 * them AppCompatImageViews and one a TagTextView. Both inflate overloads route through bind, which
 * fetches each child by ID in declaration order and stops at the first absent one. A binding is
 * therefore never built with a partial set of views. Callers read the final public fields, and
 * nothing is cached or shared between instances.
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

public final class ItemExamAddDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView examContentTv;

  @NonNull
  public final TagTextView nameTv;

  @NonNull
  public final TextView releaseTimeTv;

  /**
   * Holds the AppCompatImageView found under task_type_tv. A different view class at that ID fails
   * with ClassCastException inside bind.
   */
  @NonNull
  public final AppCompatImageView taskTypeTv;

  @NonNull
  public final AppCompatImageView typeImg;

  private ItemExamAddDraftBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView examContentTv,
      @NonNull TagTextView nameTv, @NonNull TextView releaseTimeTv,
      @NonNull AppCompatImageView taskTypeTv, @NonNull AppCompatImageView typeImg) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.examContentTv = examContentTv;
    this.nameTv = nameTv;
    this.releaseTimeTv = releaseTimeTv;
    this.taskTypeTv = taskTypeTv;
    this.typeImg = typeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamAddDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamAddDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. The
    // optional addView afterwards attaches it.
    View root = inflater.inflate(R.layout.item_exam_add_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamAddDraftBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported.
    int id;
    // Order is constraintLayout, examContentTv, name_tv, release_time_tv, task_type_tv, type_img.
    // With the first three present and release_time_tv absent, the thrown message names
    // release_time_tv and the last two are never checked.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.examContentTv;
      TextView examContentTv = ViewBindings.findChildViewById(rootView, id);
      if (examContentTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TagTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.release_time_tv;
      TextView releaseTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (releaseTimeTv == null) {
        break missingId;
      }

      id = R.id.task_type_tv;
      AppCompatImageView taskTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeTv == null) {
        break missingId;
      }

      id = R.id.type_img;
      AppCompatImageView typeImg = ViewBindings.findChildViewById(rootView, id);
      if (typeImg == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a LinearLayout.
      return new ItemExamAddDraftBinding((LinearLayout) rootView, constraintLayout, examContentTv,
          nameTv, releaseTimeTv, taskTypeTv, typeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than returning null, so any caller of inflate sees the
    // failure at inflation time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
