/*
 * Binds the add_task_activity layout: a LinearLayout root plus seven required descendants, among
 * them a ViewPager2, a ConstraintLayout and several text views. Either inflate overload builds the
 * view tree and passes the root to bind. bind resolves each id in a fixed order and stops at the
 * first one that cannot be found, throwing a NullPointerException that names it. Callers keep the
 * resulting instance and reach the views through its final fields.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalnevel.module.task.R;

public final class AddTaskActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allNumTv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView indexNumTv;

  /**
   * Typed only as View, so any widget carrying the line id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout menuLinear;

  /**
   * Declared as AppCompatTextView, so the view with title_bank_tv must be that class or a
   * subclass. A plain TextView there would throw ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AppCompatTextView titleBankTv;

  @NonNull
  public final ViewPager2 viewPager2;

  private AddTaskActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView allNumTv,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView indexNumTv, @NonNull View line,
      @NonNull LinearLayout menuLinear, @NonNull AppCompatTextView titleBankTv,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.allNumTv = allNumTv;
    this.constraintLayout = constraintLayout;
    this.indexNumTv = indexNumTv;
    this.line = line;
    this.menuLinear = menuLinear;
    this.titleBankTv = titleBankTv;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTaskActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to become LayoutParams for, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTaskActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout root for bind; attaching happens explicitly below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.add_task_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTaskActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A lookup that finds nothing returns null and breaks out with id still holding that
      // lookup's id. For example, a missing viewPager2 after six successful lookups leaves id
      // equal to R.id.viewPager2.
      id = R.id.all_num_tv;
      TextView allNumTv = ViewBindings.findChildViewById(rootView, id);
      if (allNumTv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.index_num_tv;
      TextView indexNumTv = ViewBindings.findChildViewById(rootView, id);
      if (indexNumTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.menu_linear;
      LinearLayout menuLinear = ViewBindings.findChildViewById(rootView, id);
      if (menuLinear == null) {
        break missingId;
      }

      id = R.id.title_bank_tv;
      AppCompatTextView titleBankTv = ViewBindings.findChildViewById(rootView, id);
      if (titleBankTv == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null. The root cast here is the last check
      // made.
      return new AddTaskActivityBinding((LinearLayout) rootView, allNumTv, constraintLayout,
          indexNumTv, line, menuLinear, titleBankTv, viewPager2);
    }
    // Reached only through a break; the resource name of id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
