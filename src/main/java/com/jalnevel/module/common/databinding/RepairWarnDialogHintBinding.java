/*
 * Binds the repair_warn_dialog_hint layout: a LinearLayout root, also held as bgLinear, and four
 * children found by id, two of them text views named cancel and sure. inflate creates the tree and
 * calls bind, which returns a holder only when every child is present.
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

public final class RepairWarnDialogHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgLinear;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout cancelLinear;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView sure;

  private RepairWarnDialogHintBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLinear, @NonNull TextView cancel, @NonNull LinearLayout cancelLinear,
      @NonNull TextView contentTv, @NonNull TextView sure) {
    this.rootView = rootView;
    this.bgLinear = bgLinear;
    this.cancel = cancel;
    this.cancelLinear = cancelLinear;
    this.contentTv = contentTv;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairWarnDialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairWarnDialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the parent only shapes layout params. The explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.repair_warn_dialog_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairWarnDialogHintBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view; its id is reported below.
    int id;
    missingId: {
      // bgLinear is the root and is cast before any lookup, so a root that is not a LinearLayout
      // throws ClassCastException even when the children exist. findChildViewById would not find
      // the root itself, since it searches only below it.
      LinearLayout bgLinear = (LinearLayout) rootView;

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

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      return new RepairWarnDialogHintBinding((LinearLayout) rootView, bgLinear, cancel, cancelLinear,
          contentTv, sure);
    }
    // For example, with cancel and cancel_linear present but content_tv missing, id still holds
    // R.id.content_tv and the sure lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
