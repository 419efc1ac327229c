/*
 * Binds the student list layout to three typed fields: a list, a refresh container and a search
 * field under a LinearLayout root. inflate builds the view tree and hands its root to bind. bind
 * resolves the three ids in order and builds the binding only if all exist; otherwise it throws,
 * naming the first id that is absent.
 */
package com.jalnevel.module.my_class.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.lib_base.view.IconEditText;
import com.jalnevel.module.my_class.R;

public final class ActivityClassStudentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final IconEditText search;

  private ActivityClassStudentListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull IconEditText search) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attach stays false so the returned view is this
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_class_student_list, parent, false);
    // A true flag needs a non-null parent, because the root is added to it on this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassStudentListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at a break it holds the id of the view just found
      // missing.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search;
      IconEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is handed a root that is not a
      // LinearLayout.
      return new ActivityClassStudentListBinding((LinearLayout) rootView, recycler, refreshLayout,
          search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
