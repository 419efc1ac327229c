/*
 * Binds the activity_add_exam_select_coach layout: a LinearLayout root with a RecyclerView, a
 * MySmartRefreshLayout and a TextView, all required. inflate creates the tree and optionally
 * attaches it, then bind looks up the three children by ID in that order. The first child not
 * found ends the lookup and is named in a NullPointerException; otherwise a holder with all three
 * views is returned.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.task.R;

public final class ActivityAddExamSelectCoachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView sureTv;

  private ActivityAddExamSelectCoachBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout smartRefreshLayout,
      @NonNull TextView sureTv) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.sureTv = sureTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree detached and without parent layout params; the caller is responsible for
   * placing getRoot in a container.
   */
  @NonNull
  public static ActivityAddExamSelectCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddExamSelectCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, this throws a NullPointerException at addView,
    // after inflation has already happened.
    final View view = inflater.inflate(R.layout.activity_add_exam_select_coach, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityAddExamSelectCoachBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      MySmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // If recyclerView and smartRefreshLayout are found but this view is not, the message names
      // sureTv's resource, because id was reassigned just above.
      id = R.id.sureTv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      return new ActivityAddExamSelectCoachBinding((LinearLayout) rootView, recyclerView,
          smartRefreshLayout, sureTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
