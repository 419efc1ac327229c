/*
 * Binds the tip_error_msg layout, whose root is a ConstraintLayout rather than a LinearLayout,
 * holding an ImageView named close and a TextView named tvMsg. bind resolves both by ID and throws
 * with the missing one's resource name; inflate builds the layout and calls bind.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class TipErrorMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tvMsg;

  private TipErrorMsgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.close = close;
    this.tvMsg = tvMsg;
  }

  /**
   * Returns ConstraintLayout, narrowing the ViewBinding return type, so callers get the concrete
   * root type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipErrorMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipErrorMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, if requested, is done below, so the
    // binding is what comes back.
    View root = inflater.inflate(R.layout.tip_error_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipErrorMsgBinding bind(@NonNull View rootView) {
    int id;
    // close is checked before tvMsg, so a layout lacking both reports close.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Casts to ConstraintLayout; a root of any other type throws ClassCastException here.
      return new TipErrorMsgBinding((ConstraintLayout) rootView, close, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
