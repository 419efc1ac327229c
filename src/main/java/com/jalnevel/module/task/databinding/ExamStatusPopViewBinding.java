/*
 * Binds the exam status pop view layout, keeping final references to its LinearLayout root, an
 * inner LinearLayout and four TextViews. inflate builds the tree from
 * R.layout.exam_status_pop_view and hands it to bind. bind looks up each child by id and either
 * returns a fully populated instance or throws, naming the first id it could not find.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

/**
 * Entry point for accessing layout data outside of this package.
 */
@SuppressWarnings("unused")
public final class ExamStatusPopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView multipleChooseTv;

  @NonNull
  public final TextView singleChooseTv;

  @NonNull
  public final TextView singleChooseTv2;

  /**
   * Called only from bind, after every view has been found non-null.
   */
  private ExamStatusPopViewBinding(@NonNull LinearLayout rootView, @NonNull TextView allTv,
      @NonNull LinearLayout linear, @NonNull TextView multipleChooseTv,
      @NonNull TextView singleChooseTv, @NonNull TextView singleChooseTv2) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.linear = linear;
    this.multipleChooseTv = multipleChooseTv;
    this.singleChooseTv = singleChooseTv;
    this.singleChooseTv2 = singleChooseTv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamStatusPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamStatusPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so this call returns the inflated
    // root itself. The addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.exam_status_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamStatusPopViewBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order all_tv, linear, multiple_choose_tv, single_choose_tv,
    // single_choose_tv2. At the first miss, id still holds that value for the message below.
    missingId: {
      id = R.id.all_tv;
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.multiple_choose_tv;
      TextView multipleChooseTv = ViewBindings.findChildViewById(rootView, id);
      if (multipleChooseTv == null) {
        break missingId;
      }

      id = R.id.single_choose_tv;
      TextView singleChooseTv = ViewBindings.findChildViewById(rootView, id);
      if (singleChooseTv == null) {
        break missingId;
      }

      id = R.id.single_choose_tv2;
      TextView singleChooseTv2 = ViewBindings.findChildViewById(rootView, id);
      if (singleChooseTv2 == null) {
        break missingId;
      }

      return new ExamStatusPopViewBinding((LinearLayout) rootView, allTv, linear, multipleChooseTv,
          singleChooseTv, singleChooseTv2);
    }
    // A missing child is reported as a NullPointerException carrying the id's resource name, never
    // as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
