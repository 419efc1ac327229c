/*
 * Binds the standard_pop_view layout: a LinearLayout root holding a nested LinearLayout, a
 * RecyclerView and a plain View, each fetched by ID in bind. inflate builds the layout and always
 * ends in bind, so both entry points share the same checks and the same missing-view error.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class StandardPopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linear;

  /**
   * Typed as RecyclerView, so callers can set an adapter and layout manager directly without a
   * cast.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View view2;

  private StandardPopViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linear,
      @NonNull RecyclerView recyclerView, @NonNull View view2) {
    this.rootView = rootView;
    this.linear = linear;
    this.recyclerView = recyclerView;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandardPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandardPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.standard_pop_view, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandardPopViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order linear, recyclerView, view2; the first null breaks out with id
    // still set to that view's ID.
    missingId: {
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so its type must be LinearLayout or this cast throws
      // ClassCastException.
      return new StandardPopViewBinding((LinearLayout) rootView, linear, recyclerView, view2);
    }
    // Only the break path reaches here, and the exception text carries the resource name of the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
