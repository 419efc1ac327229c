/*
 * Gives typed access to the student_repair_grid_item layout: a LinearLayout root with two
 * TextViews, a ConstraintLayout and an ImageView found beneath it. The inflate overloads produce
 * the tree and forward it to bind, the single path to the private constructor. bind resolves the
 * four IDs in order and either returns a fully populated binding or throws. The exception names
 * the first view that was not found.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class StudentRepairGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView faultDesTv;

  @NonNull
  public final ConstraintLayout itemBg;

  @NonNull
  public final TextView moduleNameTv;

  @NonNull
  public final ImageView resultImg;

  private StudentRepairGridItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView faultDesTv, @NonNull ConstraintLayout itemBg,
      @NonNull TextView moduleNameTv, @NonNull ImageView resultImg) {
    this.rootView = rootView;
    this.faultDesTv = faultDesTv;
    this.itemBg = itemBg;
    this.moduleNameTv = moduleNameTv;
    this.resultImg = resultImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentRepairGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentRepairGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView below adds the root, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.student_repair_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentRepairGridItemBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so that a missing view can be reported after the block.
    int id;
    // id is updated before each lookup, so a break leaves it on the failing ID. For example, if
    // fault_des_tv and item_bg exist but module_name_tv does not, result_img is never checked and
    // the message names R.id.module_name_tv.
    missingId: {
      id = R.id.fault_des_tv;
      TextView faultDesTv = ViewBindings.findChildViewById(rootView, id);
      if (faultDesTv == null) {
        break missingId;
      }

      id = R.id.item_bg;
      ConstraintLayout itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.module_name_tv;
      TextView moduleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (moduleNameTv == null) {
        break missingId;
      }

      id = R.id.result_img;
      ImageView resultImg = ViewBindings.findChildViewById(rootView, id);
      if (resultImg == null) {
        break missingId;
      }

      // A root other than LinearLayout makes this cast throw ClassCastException.
      return new StudentRepairGridItemBinding((LinearLayout) rootView, faultDesTv, itemBg,
          moduleNameTv, resultImg);
    }
    // Reached only through a break; the message uses the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
