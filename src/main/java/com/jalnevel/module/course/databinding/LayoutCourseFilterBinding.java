/*
 * Binds a LinearLayout-rooted layout that holds a radio group with two radio buttons, a nested
 * LinearLayout, a RecyclerView and a plain View, keeping a typed public reference to each. inflate
 * builds the view tree and hands it to bind, which looks up every child by ID in a fixed order and
 * stops at the first one it cannot find. Whichever entry point is used, the result is the same set
 * of final fields.
 */
package com.jalnevel.module.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.course.R;

public final class LayoutCourseFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLinearRecyclerOption;

  @NonNull
  public final RadioButton rbLicense;

  @NonNull
  public final RadioButton rbMajor;

  @NonNull
  public final RecyclerView recyclerOption2;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final View viewTransparent;

  private LayoutCourseFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLinearRecyclerOption, @NonNull RadioButton rbLicense,
      @NonNull RadioButton rbMajor, @NonNull RecyclerView recyclerOption2, @NonNull RadioGroup rg,
      @NonNull View viewTransparent) {
    this.rootView = rootView;
    this.layoutLinearRecyclerOption = layoutLinearRecyclerOption;
    this.rbLicense = rbLicense;
    this.rbMajor = rbMajor;
    this.recyclerOption2 = recyclerOption2;
    this.rg = rg;
    this.viewTransparent = viewTransparent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand when requested, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_course_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID last tried; e.g. if rb_license is found but rb_major is not, id equals
    // R.id.rb_major at the break, and that is the view named in the exception.
    missingId: {
      id = R.id.layout_linear_recycler_option;
      LinearLayout layoutLinearRecyclerOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinearRecyclerOption == null) {
        break missingId;
      }

      id = R.id.rb_license;
      RadioButton rbLicense = ViewBindings.findChildViewById(rootView, id);
      if (rbLicense == null) {
        break missingId;
      }

      id = R.id.rb_major;
      RadioButton rbMajor = ViewBindings.findChildViewById(rootView, id);
      if (rbMajor == null) {
        break missingId;
      }

      id = R.id.recycler_option2;
      RecyclerView recyclerOption2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOption2 == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.view_transparent;
      View viewTransparent = ViewBindings.findChildViewById(rootView, id);
      if (viewTransparent == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root itself must be a LinearLayout or
      // this cast throws.
      return new LayoutCourseFilterBinding((LinearLayout) rootView, layoutLinearRecyclerOption,
          rbLicense, rbMajor, recyclerOption2, rg, viewTransparent);
    }
    // Converts the numeric ID into its resource name so the exception message names the missing
    // view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
