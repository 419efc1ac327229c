/*
 * Wraps the task_bank_choose_list_item layout, a LinearLayout root with two TextViews, in a
 * binding whose fields are set once in the private constructor. Callers use inflate or bind; bind
 * checks content_tv and then index_tv, and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class TaskBankChooseListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView indexTv;

  private TaskBankChooseListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull TextView indexTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.indexTv = indexTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskBankChooseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskBankChooseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.task_bank_choose_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskBankChooseListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // This runs only when content_tv was found; if index_tv alone is missing, id now holds
      // R.id.index_tv and that is the name reported.
      id = R.id.index_tv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new TaskBankChooseListItemBinding((LinearLayout) rootView, contentTv, indexTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
