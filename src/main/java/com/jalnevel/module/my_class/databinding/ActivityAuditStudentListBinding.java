/*
 * Holds the views of the audit student list layout, whose root is itself a MySmartRefreshLayout
 * wrapping a RecyclerView. inflate builds the layout and passes its root to bind, which finds the
 * recycler by ID and reuses the root as the refresh layout.
 */
package com.jalnevel.module.my_class.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.my_class.R;

public final class ActivityAuditStudentListBinding implements ViewBinding {
  @NonNull
  private final MySmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  private ActivityAuditStudentListBinding(@NonNull MySmartRefreshLayout rootView,
      @NonNull RecyclerView recycler, @NonNull MySmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public MySmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root unattached; the step below attaches it and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_audit_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditStudentListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the labeled block to the shared error path.
    int id;
    missingId: {
      // The recycler is the only lookup, so its ID is the only one that can appear in the error
      // message.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // No lookup is needed because the root is the refresh layout; the cast throws
      // ClassCastException if the view passed to bind has another type.
      MySmartRefreshLayout refreshLayout = (MySmartRefreshLayout) rootView;

      return new ActivityAuditStudentListBinding((MySmartRefreshLayout) rootView, recycler,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
