/*
 * Holds typed references to the three buttons of the main_activity layout, following the same path
 * as the other binding. inflate inflates the layout without attaching, adds it to the parent only
 * when asked, and passes the root to bind. bind looks up each button by id, then either builds the
 * instance through the private constructor or throws naming the first missing id. The root must be
 * a LinearLayout.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button shareTaskDetail;

  @NonNull
  public final Button studentTaskBtn;

  @NonNull
  public final Button teacherTaskBtn;

  private MainActivityBinding(@NonNull LinearLayout rootView, @NonNull Button shareTaskDetail,
      @NonNull Button studentTaskBtn, @NonNull Button teacherTaskBtn) {
    this.rootView = rootView;
    this.shareTaskDetail = shareTaskDetail;
    this.studentTaskBtn = studentTaskBtn;
    this.teacherTaskBtn = teacherTaskBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that bind always receives the inflated root, not
    // the parent.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    // A true flag with a null parent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so it can be reported.
    int id;
    missingId: {
      // The order of these three lookups decides which id is reported when several are absent.
      id = R.id.share_task_detail;
      Button shareTaskDetail = ViewBindings.findChildViewById(rootView, id);
      if (shareTaskDetail == null) {
        break missingId;
      }

      id = R.id.student_task_btn;
      Button studentTaskBtn = ViewBindings.findChildViewById(rootView, id);
      if (studentTaskBtn == null) {
        break missingId;
      }

      id = R.id.teacher_task_btn;
      Button teacherTaskBtn = ViewBindings.findChildViewById(rootView, id);
      if (teacherTaskBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new MainActivityBinding((LinearLayout) rootView, shareTaskDetail, studentTaskBtn,
          teacherTaskBtn);
    }
    // Only reachable through break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
