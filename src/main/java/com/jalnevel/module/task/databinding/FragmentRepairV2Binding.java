/*
 * Binds fragment_repair_v2, whose only required child is a RecyclerView under a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind finds the list or throws with its resource
 * name, and getRoot returns the root for display.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.task.R;

/**
 * Holds typed references for fragment_repair_v2, whose root is a LinearLayout.
 */
public final class FragmentRepairV2Binding implements ViewBinding {
  /**
   * Returned by getRoot; not exposed as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once and never null, since bind throws before construction if the list is missing.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRepairV2Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepairV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepairV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false, and the optional addView below attaches the view. A null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_repair_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepairV2Binding bind(@NonNull View rootView) {
    int id;
    // Having only one lookup, a break here can only mean that recyclerView was not found.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout and throws ClassCastException if it is another type.
      return new FragmentRepairV2Binding((LinearLayout) rootView, recyclerView);
    }
    // Turns R.id.recyclerView into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
