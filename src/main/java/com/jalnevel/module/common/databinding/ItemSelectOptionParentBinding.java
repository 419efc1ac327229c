/*
 * Holds typed references to the views of the item_select_option_parent layout: the root
 * LinearLayout and the tv_name TextView. Both inflate overloads build the view tree and pass it to
 * bind. bind does every lookup and check, so a binding can only exist once all its views have been
 * found.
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

public final class ItemSelectOptionParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both fields; it is
   * not a separate child view.
   */
  @NonNull
  public final LinearLayout layoutClass;

  @NonNull
  public final TextView tvName;

  private ItemSelectOptionParentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutClass, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.layoutClass = layoutClass;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectOptionParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectOptionParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params for the root. Attaching is
    // done below, so when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_select_option_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectOptionParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a LinearLayout throws
      // ClassCastException before tv_name is searched for.
      LinearLayout layoutClass = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSelectOptionParentBinding((LinearLayout) rootView, layoutClass, tvName);
    }
    // This line is reached only through the break, and id still holds the tv_name id at that
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
