/*
 * Binds add_candidate_landscape_parent_fragment: a search field, a LinearLayout, a RecyclerView, a
 * ViewPager2, and cancel and confirm buttons. Inflation and binding follow one path: inflate
 * builds the tree without attaching it, optionally adds it to the parent, then passes it to bind.
 * bind resolves the six children in declaration order and either returns a complete instance or
 * throws. Callers keep the instance for the life of the view and reach every widget through its
 * final fields.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.task.R;

/**
 * Holds typed references for add_candidate_landscape_parent_fragment, whose root is a LinearLayout.
 */
public final class AddCandidateLandscapeParentFragmentBinding implements ViewBinding {
  /**
   * The top element of the layout, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six public fields follow the same order as the lookups in bind and the constructor
   * parameters. When a view is added, it must be placed in the same position in all three places.
   */
  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  private AddCandidateLandscapeParentFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEt, @NonNull LinearLayout linear, @NonNull RecyclerView recyclerView, @NonNull ViewPager2 viewPager2, @NonNull Button cancelButton, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.searchEt = searchEt;
    this.linear = linear;
    this.recyclerView = recyclerView;
    this.viewPager2 = viewPager2;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCandidateLandscapeParentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a tree that is attached later by the caller; the root receives no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCandidateLandscapeParentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping the attach flag false lets the inflater build the root's
    // layout parameters from that parent. This matters for sizing inside the ViewPager2 or a
    // dialog host.
    View root = inflater.inflate(R.layout.add_candidate_landscape_parent_fragment, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so a null parent is fine when the flag is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCandidateLandscapeParentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the constructor call to the error path below. For example, if
    // search_et, linear and recyclerView are found but viewPager2 is not, the lookups for
    // cancel_button and confirm_button never run.
    missingId: {
      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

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

      id = R.id.viewPager2;
      // ViewBindings.findChildViewById searches the descendants of the root, not the root view
      // itself.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException before any field is
      // set.
      return new AddCandidateLandscapeParentFragmentBinding((LinearLayout) rootView, searchEt, linear, recyclerView, viewPager2, cancelButton, confirmButton);
    }
    // The exception carries the resource name, such as the package plus ":id/cancel_button",
    // rather than the raw integer, which makes a layout mismatch easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
