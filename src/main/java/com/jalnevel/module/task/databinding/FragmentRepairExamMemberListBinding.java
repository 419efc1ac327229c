/*
 * Binds the fragment_repair_exam_member_list layout so callers reach its search bar, progress bar,
 * list and refresh container through typed fields. Instances come only from inflate, which
 * delegates to bind, or from bind on an existing root. bind looks up the eight views in a fixed
 * order and either passes them all to the private constructor or throws, naming the first one it
 * could not find. The root is kept only as the value getRoot returns.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.task.R;

/**
 * Binding class for the fragment_repair_exam_member_list layout.
 */
public final class FragmentRepairExamMemberListBinding implements ViewBinding {
  /**
   * The root cast from the view given to bind; unlike some sibling bindings, there is no separate
   * public field for it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Progress bar to indicate loading state.
   */
  @NonNull
  public final ProgressBar progressbar;

  /**
   * RecyclerView to display the list of members.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SmartRefreshLayout for pull-to-refresh functionality.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  /**
   * TextView for canceling the search action.
   */
  @NonNull
  public final TextView searchCancelTv;

  /**
   * EditText for entering search queries.
   */
  @NonNull
  public final EditText searchEt;

  /**
   * Linear layout for search-related UI elements.
   */
  @NonNull
  public final LinearLayout searchLinear;

  /**
   * TextView for search functionality.
   */
  @NonNull
  public final AppCompatTextView searchTv;

  /**
   * TextView displaying the title of the class or student list.
   */
  @NonNull
  public final TextView titleClassStudentTv;

  /**
   * Private, so bind's null checks always run before an instance exists.
   */
  private FragmentRepairExamMemberListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull TextView searchCancelTv,
      @NonNull EditText searchEt, @NonNull LinearLayout searchLinear,
      @NonNull AppCompatTextView searchTv, @NonNull TextView titleClassStudentTv) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchCancelTv = searchCancelTv;
    this.searchEt = searchEt;
    this.searchLinear = searchLinear;
    this.searchTv = searchTv;
    this.titleClassStudentTv = titleClassStudentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepairExamMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are built from the root's XML attributes; the caller must
    // supply them when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepairExamMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot; the parent, if any, only determines the root's layout
    // params, and the optional attach happens below.
    View root = inflater.inflate(R.layout.fragment_repair_exam_member_list, parent, false);
    if (attachToParent) {
      // parent is used here without a null check, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepairExamMemberListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that cannot be found.
    int id;
    // Lookups go in alphabetical order of the resource ids, not of the fields, so only the first
    // missing view in that order is reported.
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Several ids here are snake_case while their fields are camelCase, so the error message
      // uses the resource name, not the field name. For example, a missing searchEt is reported as
      // package:id/search_et.
      id = R.id.search_cancel_tv;
      TextView searchCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (searchCancelTv == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_linear;
      LinearLayout searchLinear = ViewBindings.findChildViewById(rootView, id);
      if (searchLinear == null) {
        break missingId;
      }

      id = R.id.search_tv;
      AppCompatTextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.title_class_student_tv;
      TextView titleClassStudentTv = ViewBindings.findChildViewById(rootView, id);
      if (titleClassStudentTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. If the root is not a LinearLayout, the cast
      // throws a ClassCastException here, not the missing-view message.
      return new FragmentRepairExamMemberListBinding((LinearLayout) rootView, progressbar,
          recyclerView, refreshLayout, searchCancelTv, searchEt, searchLinear, searchTv,
          titleClassStudentTv);
    }
    // Converts the failing id into its full resource name so the message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
