/*
 * Holds typed references to the views of the score_rule_view layout, so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods, both
 * of which end in bind, or hand an already inflated root straight to bind. bind resolves each
 * required child by id and fails fast, naming the id of the first one it cannot find. The root
 * must be a LinearLayout, and it also serves as bgLinear.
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

public final class ScoreRuleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view: bind passes the cast root for both this field and rootView.
   */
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

  private ScoreRuleViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgLinear,
      @NonNull TextView cancel, @NonNull LinearLayout cancelLinear, @NonNull TextView content,
      @NonNull TextView sure, @NonNull TextView titleTv) {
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
  public static ScoreRuleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreRuleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout params are built for it, with attach fixed at false.
    // That way the inflater returns the inflated view rather than the parent, and the explicit
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.score_rule_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreRuleViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order cancel, cancel_linear, content, sure, title_tv. Each assigns id
    // before searching, so if both content and sure were absent the message would name content.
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

      // bgLinear needs no lookup because it is the root; this cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;
      return new ScoreRuleViewBinding((LinearLayout) rootView, rootView_, cancel, cancelLinear,
          content, sure, titleTv);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
