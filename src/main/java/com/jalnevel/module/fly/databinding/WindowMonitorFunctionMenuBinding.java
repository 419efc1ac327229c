/*
 * Binds the window_monitor_function_menu layout: a LinearLayout root with five Buttons, an inner
 * LinearLayout, a NestedScrollView and two plain Views. inflate builds the layout from its
 * resource and hands the root to bind. bind fetches each child by ID in declaration order and
 * takes parentView straight from the root. It either returns a fully filled binding or throws
 * NullPointerException naming the first child it could not find. Fields are final, so a binding
 * always points at the views of one inflated tree.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class WindowMonitorFunctionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btPracticeCourse;

  @NonNull
  public final Button btPracticeExam;

  @NonNull
  public final Button btPracticeRecord;

  @NonNull
  public final Button btPracticeSetting;

  @NonNull
  public final Button btPracticeTask;

  @NonNull
  public final LinearLayout layoutMenu;

  /**
   * parentView and the private rootView are one object; parentView comes from a cast in bind, not
   * an ID lookup.
   */
  @NonNull
  public final LinearLayout parentView;

  /**
   * Typed as NestedScrollView, so scroll methods are available without a cast.
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private constructor; bind is the only caller, after all nine lookups succeed.
   */
  private WindowMonitorFunctionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull Button btPracticeCourse, @NonNull Button btPracticeExam,
      @NonNull Button btPracticeRecord, @NonNull Button btPracticeSetting,
      @NonNull Button btPracticeTask, @NonNull LinearLayout layoutMenu,
      @NonNull LinearLayout parentView, @NonNull NestedScrollView scrollview, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.btPracticeCourse = btPracticeCourse;
    this.btPracticeExam = btPracticeExam;
    this.btPracticeRecord = btPracticeRecord;
    this.btPracticeSetting = btPracticeSetting;
    this.btPracticeTask = btPracticeTask;
    this.layoutMenu = layoutMenu;
    this.parentView = parentView;
    this.scrollview = scrollview;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowMonitorFunctionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params; the caller attaches getRoot()
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowMonitorFunctionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and attaching below keeps the return value the binding,
    // while the parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.window_monitor_function_menu, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowMonitorFunctionMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, and a null result breaks out of this block with id
    // naming the absent view. For example, if only view1 is missing, the seven lookups before it
    // succeed, id becomes R.id.view1, and the message names view1's resource.
    missingId: {
      id = R.id.btPracticeCourse;
      Button btPracticeCourse = ViewBindings.findChildViewById(rootView, id);
      if (btPracticeCourse == null) {
        break missingId;
      }

      id = R.id.btPracticeExam;
      Button btPracticeExam = ViewBindings.findChildViewById(rootView, id);
      if (btPracticeExam == null) {
        break missingId;
      }

      id = R.id.btPracticeRecord;
      Button btPracticeRecord = ViewBindings.findChildViewById(rootView, id);
      if (btPracticeRecord == null) {
        break missingId;
      }

      id = R.id.btPracticeSetting;
      Button btPracticeSetting = ViewBindings.findChildViewById(rootView, id);
      if (btPracticeSetting == null) {
        break missingId;
      }

      id = R.id.btPracticeTask;
      Button btPracticeTask = ViewBindings.findChildViewById(rootView, id);
      if (btPracticeTask == null) {
        break missingId;
      }

      id = R.id.layoutMenu;
      LinearLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      // Needs no null check because the root is already in hand; if it is not a LinearLayout, this
      // cast throws ClassCastException and the lookups after it never run.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so getRoot() and parentView return
      // the same LinearLayout.
      return new WindowMonitorFunctionMenuBinding((LinearLayout) rootView, btPracticeCourse,
          btPracticeExam, btPracticeRecord, btPracticeSetting, btPracticeTask, layoutMenu,
          parentView, scrollview, view1, view2);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
