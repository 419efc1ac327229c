/*
 * Wraps activity_student_repair_exam_list and exposes a search EditText, a
 * MultiOptionSelectLayout, a MySmartRefreshLayout and a RecyclerView under a LinearLayout root.
 * Both inflate overloads pass the new tree to bind(). bind() looks up the four IDs in that order
 * and either builds the object or throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.jalnevel.module.common.view.MultiOptionSelectLayout;
import com.jalnevel.module.common.view.MySmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.task.R;

/**
 * Holds typed references for activity_student_repair_exam_list, whose root is a LinearLayout.
 */
public final class ActivityStudentRepairExamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText search;

  /**
   * Found under R.id.layout_option. The view there must be a MultiOptionSelectLayout, because the
   * unchecked generic lookup in bind() otherwise fails with ClassCastException on assignment.
   */
  @NonNull
  public final MultiOptionSelectLayout layoutOption;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityStudentRepairExamListBinding(@NonNull LinearLayout rootView, @NonNull EditText search, @NonNull MultiOptionSelectLayout layoutOption, @NonNull MySmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.search = search;
    this.layoutOption = layoutOption;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentRepairExamListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentRepairExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only shapes layout params. addView then attaches
    // explicitly, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_student_repair_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentRepairExamListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before each lookup, so after a break it names the missing view. The search
      // lookup searches below the root only, never the root itself.
      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.layout_option;
      MultiOptionSelectLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityStudentRepairExamListBinding((LinearLayout) rootView, search, layoutOption, refreshLayout, recyclerView);
    }
    // Turns the int ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
