/*
 * Binds the task_bank_quest_view layout, a LinearLayout root with a TaskBankImageTextEditor and a
 * RecyclerView, to public final fields. inflate builds the view tree and bind resolves the
 * children by ID. bind can also be called on a root inflated elsewhere. In every path, a missing
 * child ends in a NullPointerException rather than a binding with null fields.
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

import com.jalnevel.module.common.view.TaskBankImageTextEditor;
import com.jalnevel.module.task.R;

public final class TaskBankQuestViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TaskBankImageTextEditor imageTextPreViewView;

  @NonNull
  public final RecyclerView recyclerView;

  private TaskBankQuestViewBinding(@NonNull LinearLayout rootView,
      @NonNull TaskBankImageTextEditor imageTextPreViewView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageTextPreViewView = imageTextPreViewView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskBankQuestViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskBankQuestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView below throws NullPointerException,
    // so that combination requires a parent.
    View root = inflater.inflate(R.layout.task_bank_quest_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskBankQuestViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two lookups run in order. If imageTextPreViewView is missing, recyclerView is not searched
    // and the message names imageTextPreViewView.
    missingId: {
      id = R.id.imageTextPreViewView;
      TaskBankImageTextEditor imageTextPreViewView = ViewBindings.findChildViewById(rootView, id);
      if (imageTextPreViewView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise it throws ClassCastException.
      return new TaskBankQuestViewBinding((LinearLayout) rootView, imageTextPreViewView,
          recyclerView);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
