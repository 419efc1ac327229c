/*
 * Binds the accept_praise_list_item layout, whose root must be a ConstraintLayout, to a typed
 * holder. inflate builds the view tree and passes its root to bind, which only casts it because
 * this layout exposes no child views by id.
 */
package com.jalnevel.module.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalnevel.module.post.R;

public final class AcceptPraiseListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AcceptPraiseListItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcceptPraiseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcceptPraiseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added by hand afterwards, so a non-null
    // parent still supplies layout params while the inflated root, not the parent, is what gets
    // bound.
    View root = inflater.inflate(R.layout.accept_praise_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here; the one-argument inflate passes null
      // with false and never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcceptPraiseListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new AcceptPraiseListItemBinding((ConstraintLayout) rootView);
  }
}
