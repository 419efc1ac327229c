/*
 * Binds class_task_fragment, whose LinearLayout root holds a FrameLayout and three TextViews, to
 * public final fields. Callers either use inflate, which builds the tree and then calls bind, or
 * call bind directly on an existing tree. bind looks up the four children in a fixed order and
 * stops at the first one that is absent.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class ClassTaskFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView haveTv;

  @NonNull
  public final TextView noTv;

  @NonNull
  public final TextView waitTv;

  private ClassTaskFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView haveTv, @NonNull TextView noTv,
      @NonNull TextView waitTv) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.haveTv = haveTv;
    this.noTv = noTv;
    this.waitTv = waitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassTaskFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassTaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_task_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // one-argument inflate passes false, so it never runs addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassTaskFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks run in the order frameLayout, have_tv, no_tv, wait_tv, and only the first missing
    // view is reported. A layout lacking both no_tv and wait_tv therefore fails naming no_tv.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.have_tv;
      TextView haveTv = ViewBindings.findChildViewById(rootView, id);
      if (haveTv == null) {
        break missingId;
      }

      id = R.id.no_tv;
      TextView noTv = ViewBindings.findChildViewById(rootView, id);
      if (noTv == null) {
        break missingId;
      }

      id = R.id.wait_tv;
      TextView waitTv = ViewBindings.findChildViewById(rootView, id);
      if (waitTv == null) {
        break missingId;
      }

      // Reached only once all four lookups returned non-null, which is what backs the @NonNull
      // fields.
      return new ClassTaskFragmentBinding((LinearLayout) rootView, frameLayout, haveTv, noTv,
          waitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
