/*
 * Binds the repair_exam_record_student_list_item layout: a LinearLayout root with five required
 * children, namely a CircleImageView, three text views and a plain View. The inflate overloads
 * create the tree and call bind. bind checks the children in a fixed order, and the first missing
 * one aborts with an exception that names its id. After that, callers work with the public final
 * fields.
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

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.task.R;

public final class RepairExamRecordStudentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so this id matches a view of any class.
   */
  @NonNull
  public final View emptyLine;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView startExamTv;

  @NonNull
  public final TextView statusTv;

  private RepairExamRecordStudentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull View emptyLine, @NonNull CircleImageView headImg, @NonNull TextView nameTv,
      @NonNull TextView startExamTv, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.emptyLine = emptyLine;
    this.headImg = headImg;
    this.nameTv = nameTv;
    this.startExamTv = startExamTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairExamRecordStudentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root without a parent or layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairExamRecordStudentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent for layout params while not attaching keeps attaching under the control of
    // attachToParent.
    View root = inflater.inflate(R.layout.repair_exam_record_student_list_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairExamRecordStudentListItemBinding bind(@NonNull View rootView) {
    // After a break, this holds the first id whose view was missing.
    int id;
    missingId: {
      // The first lookup. If empty_line is absent, no other lookup runs.
      id = R.id.empty_line;
      View emptyLine = ViewBindings.findChildViewById(rootView, id);
      if (emptyLine == null) {
        break missingId;
      }

      id = R.id.head_img;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.start_exam_tv;
      TextView startExamTv = ViewBindings.findChildViewById(rootView, id);
      if (startExamTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. With any other root type it fails even
      // though every child was found.
      return new RepairExamRecordStudentListItemBinding((LinearLayout) rootView, emptyLine, headImg,
          nameTv, startExamTv, statusTv);
    }
    // For example, if head_img is found but name_tv is not, id is R.id.name_tv, and the message
    // shows that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
