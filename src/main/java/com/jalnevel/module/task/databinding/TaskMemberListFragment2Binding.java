/*
 * Binds the eight required child views of the task_member_list_fragment2 layout, whose root is a
 * LinearLayout, to public final fields. Both inflate overloads inflate the layout and hand the
 * root to bind, and bind can also be called on a view inflated elsewhere. bind looks up
 * progressbar, recyclerView, screen_tv, search_cancel_tv, search_et, search_linear, search_tv and
 * title_class_student_tv in that order, and builds the object through the private constructor only
 * after all eight are found. The fields never change after construction, so one instance stays
 * tied to one view tree.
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

import com.jalnevel.module.task.R;

public final class TaskMemberListFragment2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView screenTv;

  @NonNull
  public final TextView searchCancelTv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchLinear;

  @NonNull
  public final AppCompatTextView searchTv;

  @NonNull
  public final TextView titleClassStudentTv;

  private TaskMemberListFragment2Binding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView screenTv, @NonNull TextView searchCancelTv,
      @NonNull EditText searchEt, @NonNull LinearLayout searchLinear,
      @NonNull AppCompatTextView searchTv, @NonNull TextView titleClassStudentTv) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.screenTv = screenTv;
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
  public static TaskMemberListFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes have no parent to be resolved
    // against, so callers that need them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskMemberListFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attachment, if requested, happens through
    // addView, so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.task_member_list_fragment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskMemberListFragment2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // When a lookup returns null, the break skips the remaining lookups and the constructor,
    // leaving id at the first absent view; for example, a layout without search_et stops there and
    // never checks search_linear.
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

      id = R.id.screen_tv;
      AppCompatTextView screenTv = ViewBindings.findChildViewById(rootView, id);
      if (screenTv == null) {
        break missingId;
      }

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

      return new TaskMemberListFragment2Binding((LinearLayout) rootView, progressbar, recyclerView,
          screenTv, searchCancelTv, searchEt, searchLinear, searchTv, titleClassStudentTv);
    }
    // getResourceName maps the integer id back to its resource name, so the exception names the
    // absent view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
