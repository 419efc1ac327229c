/*
 * Binds the repair_exam_result_hint layout. Unlike the others, one of its fields, bgLinear, is the
 * LinearLayout root itself rather than a child. The inflate overloads produce the view tree and
 * call bind. bind casts the root first, then resolves five text views in a fixed order and throws
 * on the first one that is absent. A result is returned only when every view is present.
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

public final class RepairExamResultHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the private rootView. Both are set from one cast in bind, so changes made
   * through either reference affect the same view.
   */
  @NonNull
  public final LinearLayout bgLinear;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView desTv2;

  @NonNull
  public final TextView seeDetailsTv;

  @NonNull
  public final TextView sure2;

  @NonNull
  public final TextView titleTv;

  private RepairExamResultHintBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLinear, @NonNull TextView desTv, @NonNull TextView desTv2,
      @NonNull TextView seeDetailsTv, @NonNull TextView sure2, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgLinear = bgLinear;
    this.desTv = desTv;
    this.desTv2 = desTv2;
    this.seeDetailsTv = seeDetailsTv;
    this.sure2 = sure2;
    this.titleTv = titleTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairExamResultHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairExamResultHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens in the check below.
    View root = inflater.inflate(R.layout.repair_exam_result_hint, parent, false);
    // When true, parent has to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairExamResultHintBinding bind(@NonNull View rootView) {
    // No lookup is done for this field, so it can never cause the missing-id error. The cast runs
    // before any child lookup, so a root that is not a LinearLayout throws ClassCastException
    // straight away.
    LinearLayout bgLinear = (LinearLayout) rootView;

    // Keeps the id currently being looked up, for the error message.
    int id;
    missingId: {
      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.des_tv2;
      TextView desTv2 = ViewBindings.findChildViewById(rootView, id);
      if (desTv2 == null) {
        break missingId;
      }

      id = R.id.see_details_tv;
      TextView seeDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (seeDetailsTv == null) {
        break missingId;
      }

      // Lookups go in the order des_tv, des_tv2, see_details_tv, sure2, title_tv. If both sure2
      // and title_tv are missing, only sure2 is reported.
      id = R.id.sure2;
      TextView sure2 = ViewBindings.findChildViewById(rootView, id);
      if (sure2 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast again here. Both casts apply to the same object, so this one cannot fail
      // after the first succeeded.
      return new RepairExamResultHintBinding((LinearLayout) rootView, bgLinear, desTv, desTv2,
          seeDetailsTv, sure2, titleTv);
    }
    // Reached only after a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
