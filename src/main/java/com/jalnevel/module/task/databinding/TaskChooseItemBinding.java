/*
 * Binds the task_choose_item layout, a LinearLayout root with two TextViews, a DoChooseView and a
 * SlateEditor, to final fields. inflate builds the view tree and hands the root to bind, which
 * resolves del_tv, edit_tv, topicSelectItemView and topicTitleEditor in that order. Construction
 * happens only when all four are found, and otherwise a NullPointerException names the first
 * missing ID.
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

import com.jalnevel.module.common.view.DoChooseView;
import com.jalnevel.module.common.view.SlateEditor;
import com.jalnevel.module.task.R;

public final class TaskChooseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final DoChooseView topicSelectItemView;

  @NonNull
  public final SlateEditor topicTitleEditor;

  private TaskChooseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView delTv,
      @NonNull TextView editTv, @NonNull DoChooseView topicSelectItemView,
      @NonNull SlateEditor topicTitleEditor) {
    this.rootView = rootView;
    this.delTv = delTv;
    this.editTv = editTv;
    this.topicSelectItemView = topicSelectItemView;
    this.topicTitleEditor = topicTitleEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the manual addView below; the inflater itself never attaches,
    // and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.task_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskChooseItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the shared error path after the labeled block can report
    // which view broke the chain.
    int id;
    missingId: {
      id = R.id.del_tv;
      TextView delTv = ViewBindings.findChildViewById(rootView, id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.edit_tv;
      TextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      // The lookup is generic, so the view with this ID must really be a DoChooseView; another
      // type fails with ClassCastException at this assignment rather than returning null.
      id = R.id.topicSelectItemView;
      DoChooseView topicSelectItemView = ViewBindings.findChildViewById(rootView, id);
      if (topicSelectItemView == null) {
        break missingId;
      }

      id = R.id.topicTitleEditor;
      SlateEditor topicTitleEditor = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleEditor == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element; the four children are stored in the same
      // order as the constructor's parameters.
      return new TaskChooseItemBinding((LinearLayout) rootView, delTv, editTv, topicSelectItemView,
          topicTitleEditor);
    }
    // For example, if del_tv exists but edit_tv does not, the break leaves id at R.id.edit_tv, and
    // the last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
