/*
 * Wraps the activity_repair_solution_explorer layout, a LinearLayout root whose single required
 * child is a DoChooseView. inflate builds the view and hands it to bind. bind looks for
 * topicTitleEditor and wraps the root and child together, or throws if the child is absent.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.DoChooseView;
import com.jalnevel.module.task.R;

public final class ActivityRepairSolutionExplorerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DoChooseView topicTitleEditor;

  private ActivityRepairSolutionExplorerBinding(@NonNull LinearLayout rootView,
      @NonNull DoChooseView topicTitleEditor) {
    this.rootView = rootView;
    this.topicTitleEditor = topicTitleEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairSolutionExplorerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached, with no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairSolutionExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the root itself. The addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_repair_solution_explorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairSolutionExplorerBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.topicTitleEditor;
      DoChooseView topicTitleEditor = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleEditor == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception.
      return new ActivityRepairSolutionExplorerBinding((LinearLayout) rootView, topicTitleEditor);
    }
    // With only one check, reaching this line always means topicTitleEditor was absent, so the
    // message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
