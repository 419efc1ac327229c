/*
 * Binds include_pay_remark, a LinearLayout root with an inner remark row and its text view.
 * inflate creates the tree, and bind finds layoutRemark, then tvRemark. bind either returns the
 * binding or throws, naming the first missing id.
 */
package com.jalnevel.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.pay.R;

/**
 * Binding for include_pay_remark.xml: its root and each view with an id, found once in bind.
 */
public final class IncludePayRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRemark;

  @NonNull
  public final TextView tvRemark;

  /**
   * Reached only from bind, once both child views are found.
   */
  private IncludePayRemarkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRemark, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.layoutRemark = layoutRemark;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePayRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePayRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without the inflater attaching the root. When attachToParent
    // is true, addView then attaches it, and a null parent fails at that call.
    View root = inflater.inflate(R.layout.include_pay_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePayRemarkBinding bind(@NonNull View rootView) {
    int id;
    // If layoutRemark is found but tvRemark is not, the break leaves id as tvRemark and the
    // message names it.
    missingId: {
      id = R.id.layoutRemark;
      LinearLayout layoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemark == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout.
      return new IncludePayRemarkBinding((LinearLayout) rootView, layoutRemark, tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
