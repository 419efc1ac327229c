/*
 * Binds the teacher_practical_operation_task_details_list_item layout to typed final fields: eight
 * TextViews and one SlateEditor under a LinearLayout root. inflate creates the view tree and hands
 * it to bind. bind finds all nine children in a fixed order and passes them to the private
 * constructor. Only bind creates instances, and it throws instead of returning while any view is
 * absent.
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

import com.jalnevel.module.common.view.SlateEditor;
import com.jalnevel.module.task.R;

public final class TeacherPracticalOperationTaskDetailsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView averageTitleTv;

  @NonNull
  public final TextView averageTv;

  @NonNull
  public final TextView flyNumTitleTv;

  @NonNull
  public final TextView flyNumTv;

  @NonNull
  public final TextView remarkTitleTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView subjectTitleTv;

  @NonNull
  public final TextView subjectTv;

  /**
   * Typed as SlateEditor from the common view package, so the view under this id in the layout
   * must be that class or a subclass.
   */
  @NonNull
  public final SlateEditor topicTitleEditor;

  private TeacherPracticalOperationTaskDetailsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView averageTitleTv, @NonNull TextView averageTv,
      @NonNull TextView flyNumTitleTv, @NonNull TextView flyNumTv, @NonNull TextView remarkTitleTv,
      @NonNull TextView remarkTv, @NonNull TextView subjectTitleTv, @NonNull TextView subjectTv,
      @NonNull SlateEditor topicTitleEditor) {
    this.rootView = rootView;
    this.averageTitleTv = averageTitleTv;
    this.averageTv = averageTv;
    this.flyNumTitleTv = flyNumTitleTv;
    this.flyNumTv = flyNumTv;
    this.remarkTitleTv = remarkTitleTv;
    this.remarkTv = remarkTv;
    this.subjectTitleTv = subjectTitleTv;
    this.subjectTv = subjectTv;
    this.topicTitleEditor = topicTitleEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherPracticalOperationTaskDetailsListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherPracticalOperationTaskDetailsListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done afterwards by addView, so root and
    // not parent reaches bind.
    View root = inflater.inflate(R.layout.teacher_practical_operation_task_details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all nine ids. A missing id raises
   * NullPointerException, and a wrong root class raises ClassCastException at the final cast.
   */
  @NonNull
  public static TeacherPracticalOperationTaskDetailsListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On any null lookup the break skips the return, and id still names the view that failed.
    // Example: if only remark_tv is absent, the five lookups before it succeed and the message
    // reports remark_tv.
    missingId: {
      id = R.id.average_title_tv;
      TextView averageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (averageTitleTv == null) {
        break missingId;
      }

      id = R.id.average_tv;
      TextView averageTv = ViewBindings.findChildViewById(rootView, id);
      if (averageTv == null) {
        break missingId;
      }

      id = R.id.fly_num_title_tv;
      TextView flyNumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (flyNumTitleTv == null) {
        break missingId;
      }

      id = R.id.fly_num_tv;
      TextView flyNumTv = ViewBindings.findChildViewById(rootView, id);
      if (flyNumTv == null) {
        break missingId;
      }

      id = R.id.remark_title_tv;
      TextView remarkTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitleTv == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.subject_title_tv;
      TextView subjectTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitleTv == null) {
        break missingId;
      }

      id = R.id.subject_tv;
      TextView subjectTv = ViewBindings.findChildViewById(rootView, id);
      if (subjectTv == null) {
        break missingId;
      }

      id = R.id.topicTitleEditor;
      // The generic lookup casts to SlateEditor on assignment, so a different view class here
      // throws ClassCastException rather than NullPointerException.
      SlateEditor topicTitleEditor = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleEditor == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; argument order must match the
      // constructor's parameters.
      return new TeacherPracticalOperationTaskDetailsListItemBinding((LinearLayout) rootView, averageTitleTv,
          averageTv, flyNumTitleTv, flyNumTv, remarkTitleTv, remarkTv, subjectTitleTv, subjectTv,
          topicTitleEditor);
    }
    // Converts the numeric id into its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
