/*
 * Binds the activity_repair_subject_list layout, a ConstraintLayout root holding a RecyclerView
 * and a TextView. inflate builds the tree, and bind finds both views by id and builds the binding
 * through the private constructor, so callers get non-null references to each.
 */
package com.jalnevel.module.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.course.R;

public final class ActivityRepairSubjectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id recycler_chapter. The field name is that id in camel case, so renaming
   * the id changes both.
   */
  @NonNull
  public final RecyclerView recyclerChapter;

  @NonNull
  public final TextView tvConfirm;

  private ActivityRepairSubjectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerChapter, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.recyclerChapter = recyclerChapter;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairSubjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairSubjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the root, not parent, is what bind receives. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_repair_subject_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * recycler_chapter is checked before tv_confirm, so if both are missing the error names
   * recycler_chapter.
   */
  @NonNull
  public static ActivityRepairSubjectListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.recycler_chapter;
      RecyclerView recyclerChapter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChapter == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when both views were found. The root must be a ConstraintLayout for this cast
      // to succeed.
      return new ActivityRepairSubjectListBinding((ConstraintLayout) rootView, recyclerChapter,
          tvConfirm);
    }
    // Reports the first missing view by resource name inside an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
