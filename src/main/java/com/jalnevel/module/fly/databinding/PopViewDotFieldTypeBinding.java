/*
 * Binds the pop_view_dot_field_type layout: a LinearLayout root with a nested linear layout, a
 * recycler view and a view2 child. The inflate overloads create the tree and pass its root to
 * bind. bind looks up linear, recyclerView and view2 in that order, and throws with the resource
 * name of the first one missing. All fields are final, so one binding stays tied to one inflated
 * tree.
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

public final class PopViewDotFieldTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so any view class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View view2;

  private PopViewDotFieldTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linear,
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
  public static PopViewDotFieldTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built without a parent, so it has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopViewDotFieldTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is a separate step, so bind always sees
    // the layout root.
    View root = inflater.inflate(R.layout.pop_view_dot_field_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopViewDotFieldTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.linear;
      // If the view under this id is not a LinearLayout, the assignment throws ClassCastException
      // instead of breaking out.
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
      // As the last lookup, a miss here means linear and recyclerView were both found, and only
      // view2 is reported.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new PopViewDotFieldTypeBinding((LinearLayout) rootView, linear, recyclerView, view2);
    }
    // getResourceName maps the id kept from the failed lookup to its readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
