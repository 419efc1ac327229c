/*
 * Binds the views of the activity_practical_operation_task_confirm layout. inflate inflates the
 * layout and passes the root to bind, which fetches four children by id and builds the binding
 * only when all are present. The constraintLayout field is not looked up like the others: it is
 * the root view itself, cast rather than searched for.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.task.R;

public final class ActivityPracticalOperationTaskConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatButton submitTaskBtn;

  /**
   * constraintLayout and rootView receive the same object from bind, so both fields name one view.
   */
  private ActivityPracticalOperationTaskConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull View line,
      @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull AppCompatButton submitTaskBtn) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.line = line;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.submitTaskBtn = submitTaskBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticalOperationTaskConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticalOperationTaskConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies layout params, and addView
    // below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_practical_operation_task_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticalOperationTaskConfirmBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The root is cast here, not looked up, because findChildViewById searches below the root
      // and would not return it; a root that is not a ConstraintLayout fails before any child is
      // checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Lookups run in this order, so if both line and submit_task_btn are missing, only line is
      // named in the exception.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.submit_task_btn;
      AppCompatButton submitTaskBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitTaskBtn == null) {
        break missingId;
      }

      // Reached only after line, recyclerView, refreshLayout and submit_task_btn were all found.
      return new ActivityPracticalOperationTaskConfirmBinding((ConstraintLayout) rootView,
          constraintLayout, line, recyclerView, refreshLayout, submitTaskBtn);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
