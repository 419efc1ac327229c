/*
 * Binds the fragment_repair_exam_record_user_details layout, whose only required child is a
 * RecyclerView. inflate inflates the layout and delegates to bind, which looks up that one view by
 * id and throws if it is absent.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

/**
 * Binding class for the fragment_repair_exam_record_user_details layout.
 */
public final class FragmentRepairExamRecordUserDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * RecyclerView to display the list of record details.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRepairExamRecordUserDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepairExamRecordUserDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepairExamRecordUserDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a given parent only supplies layout params, and the addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_repair_exam_record_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepairExamRecordUserDetailsBinding bind(@NonNull View rootView) {
    // Only one view is needed, so the id is checked directly and the error is thrown in place,
    // with no labeled block.
    int id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      // Gives the message a name of the form package:id/recyclerView instead of a bare number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws a ClassCastException if the root is not a LinearLayout, even when
    // recyclerView was found.
    return new FragmentRepairExamRecordUserDetailsBinding((LinearLayout) rootView, recyclerView);
  }
}
