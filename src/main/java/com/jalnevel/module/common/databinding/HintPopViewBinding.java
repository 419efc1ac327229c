/*
 * Binds the hint_pop_view layout to typed fields: a LinearLayout holding a title, content text,
 * and cancel and sure text views. inflate creates the tree and passes it to bind. bind checks the
 * five child ids in order and, if one is absent, throws an exception naming the first missing id.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

public final class HintPopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns it by casting the root rather than
   * by a lookup.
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

  /**
   * Private, so every instance comes from bind with all six views present.
   */
  private HintPopViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgLinear,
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
  public static HintPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching is done by addView when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hint_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintPopViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by a cast before any lookup, so a root that is not a LinearLayout
      // fails with ClassCastException before any missing child can be reported.
      LinearLayout bgLinear = (LinearLayout) rootView;
      // From here on, each missing id breaks out of the labeled block, leaving id set to the one
      // that failed.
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

      return new HintPopViewBinding((LinearLayout) rootView, bgLinear, cancel, cancelLinear, content,
          sure, titleTv);
    }
    // If cancel is present but cancel_linear is not, id here still holds cancel_linear and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
