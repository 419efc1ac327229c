/*
 * Gives typed access to the list_error_msg layout: a ConstraintLayout root with a close image
 * view, the errorcheck check box, the layoutCheck linear layout, a recycler view and the tvMsg
 * text view. The inflate overloads create the tree and pass its root to bind. bind resolves the
 * five children in the same order the fields are declared. It stops at the first child that is
 * missing and throws with that view's resource name. Every field is final and set once, so a
 * binding always points at the tree it was built from.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class ListErrorMsgBinding implements ViewBinding {
  /**
   * Set from a cast in bind, so the inflated layout must have a ConstraintLayout at its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CheckBox errorcheck;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMsg;

  private ListErrorMsgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull CheckBox errorcheck, @NonNull LinearLayout layoutCheck,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.close = close;
    this.errorcheck = errorcheck;
    this.layoutCheck = layoutCheck;
    this.recyclerView = recyclerView;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListErrorMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; the caller is responsible for adding it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListErrorMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root; the parent, if
    // non-null, only supplies layout params.
    View root = inflater.inflate(R.layout.list_error_msg, parent, false);
    // A true flag with a null parent fails on this addView call, so callers pass a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListErrorMsgBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in a fixed order: if both errorcheck and tvMsg are absent, the block is left
      // at errorcheck, so only errorcheck is named.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.errorcheck;
      // The result is cast to CheckBox on assignment, so a view of another class under this id
      // throws ClassCastException rather than taking the missing-id path.
      CheckBox errorcheck = ViewBindings.findChildViewById(rootView, id);
      if (errorcheck == null) {
        break missingId;
      }

      id = R.id.layoutCheck;
      LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view, so every field is non-null.
      return new ListErrorMsgBinding((ConstraintLayout) rootView, close, errorcheck, layoutCheck,
          recyclerView, tvMsg);
    }
    // id still holds the id of the lookup that broke out, and getResourceName turns it into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
