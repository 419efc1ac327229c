/*
 * Maps the sort_type_pop_view layout to fields: title, content, sure and cancel text views, the
 * cancel_linear container, and the two AppCompatTextView fields randomDoQuestionTv and
 * sequenceDoQuestionTv. Both inflate overloads produce the view tree and funnel into bind. bind
 * resolves seven children by id in a fixed order and aborts on the first missing one. The root
 * must be a LinearLayout and is exposed twice, through getRoot() and as bgLinear.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class SortTypePopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Aliases the root view; no separate id is looked up for it.
   */
  @NonNull
  public final LinearLayout bgLinear;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout cancelLinear;

  @NonNull
  public final TextView content;

  /**
   * Declared as AppCompatTextView, so a view of another type at this id makes the assignment in
   * bind throw ClassCastException. The same holds for sequenceDoQuestionTv.
   */
  @NonNull
  public final AppCompatTextView randomDoQuestionTv;

  @NonNull
  public final AppCompatTextView sequenceDoQuestionTv;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView titleTv;

  private SortTypePopViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgLinear,
      @NonNull TextView cancel, @NonNull LinearLayout cancelLinear, @NonNull TextView content,
      @NonNull AppCompatTextView randomDoQuestionTv,
      @NonNull AppCompatTextView sequenceDoQuestionTv, @NonNull TextView sure,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgLinear = bgLinear;
    this.cancel = cancel;
    this.cancelLinear = cancelLinear;
    this.content = content;
    this.randomDoQuestionTv = randomDoQuestionTv;
    this.sequenceDoQuestionTv = sequenceDoQuestionTv;
    this.sure = sure;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortTypePopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means default layout params and a detached result the caller must add somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortTypePopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. Attaching, when
    // requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.sort_type_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortTypePopViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run cancel, cancel_linear, content, random_do_question_tv, sequence_do_question_tv,
    // sure, title_tv. Only the first null is reported, so after that view is restored a later run
    // can expose the next missing one.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_linear;
      LinearLayout cancelLinear = ViewBindings.findChildViewById(rootView, id);
      if (cancelLinear == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.random_do_question_tv;
      AppCompatTextView randomDoQuestionTv = ViewBindings.findChildViewById(rootView, id);
      if (randomDoQuestionTv == null) {
        break missingId;
      }

      id = R.id.sequence_do_question_tv;
      AppCompatTextView sequenceDoQuestionTv = ViewBindings.findChildViewById(rootView, id);
      if (sequenceDoQuestionTv == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // bgLinear comes from this cast rather than a lookup; the second cast in the constructor
      // call yields the same object.
      LinearLayout rootView_ = (LinearLayout) rootView;
      return new SortTypePopViewBinding((LinearLayout) rootView, rootView_, cancel, cancelLinear,
          content, randomDoQuestionTv, sequenceDoQuestionTv, sure, titleTv);
    }
    // Converts the numeric id of the missing view into its resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
