/*
 * Binds the del_pop_view layout: a LinearLayout root with two AppCompatTextView descendants,
 * checked as del_tv and then edit_tv. bind fails on the first one that is absent, and both inflate
 * overloads feed the newly inflated root into bind.
 */
package com.jalnevel.module.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.post.R;

public final class DelPopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView delTv;

  @NonNull
  public final AppCompatTextView editTv;

  /**
   * Private; its only caller is bind, after both lookups have returned non-null views.
   */
  private DelPopViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView delTv,
      @NonNull AppCompatTextView editTv) {
    this.rootView = rootView;
    this.delTv = delTv;
    this.editTv = editTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.del_pop_view, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelPopViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // If both views are absent, only del_tv is reported, because the break happens before edit_tv
    // is looked up.
    missingId: {
      id = R.id.del_tv;
      AppCompatTextView delTv = ViewBindings.findChildViewById(rootView, id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.edit_tv;
      AppCompatTextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new DelPopViewBinding((LinearLayout) rootView, delTv, editTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
