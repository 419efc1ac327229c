/*
 * Binds the ten required child views of the activity_task_list layout to typed final fields. It
 * follows the same path as the task info binding: both inflate methods end in bind, and bind
 * either returns a complete binding or throws. Lookups run in a fixed order, and the first missing
 * id is reported by its resource name. The root must be a ConstraintLayout for the final cast to
 * succeed.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MultiOptionSelectLayout;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.lib_base.view.IconEditText;
import com.jalnevel.module.task.R;

public final class ActivityTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final RelativeLayout imgBack;

  /**
   * findChildViewById casts to the declared type. A view under layout_option that is not a
   * MultiOptionSelectLayout, or one under search that is not an IconEditText, therefore fails with
   * ClassCastException.
   */
  @NonNull
  public final MultiOptionSelectLayout layoutOption;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rightLinear;

  @NonNull
  public final IconEditText search;

  @NonNull
  public final AppCompatImageView taskSearchImg;

  @NonNull
  public final TextView titleTv;

  /**
   * A new view needs a field, a parameter, an assignment and a lookup in bind, all kept in the
   * same order.
   */
  private ActivityTaskListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTv,
      @NonNull RelativeLayout imgBack, @NonNull MultiOptionSelectLayout layoutOption,
      @NonNull ConstraintLayout layoutTitle, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull LinearLayout rightLinear,
      @NonNull IconEditText search, @NonNull AppCompatImageView taskSearchImg,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.imgBack = imgBack;
    this.layoutOption = layoutOption;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rightLinear = rightLinear;
    this.search = search;
    this.taskSearchImg = taskSearchImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent layout params, ready to be handed to a
    // window or container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView only on request keeps the returned binding
    // rooted at the layout and never at parent. A null parent combined with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view in 'id'.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.img_back;
      RelativeLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_option;
      MultiOptionSelectLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // R.id.refreshLayout and R.id.title_tv are the same constants the task info binding uses.
      // Each lookup searches only under the root passed here, so each layout resolves these ids to
      // its own views.
      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.right_linear;
      LinearLayout rightLinear = ViewBindings.findChildViewById(rootView, id);
      if (rightLinear == null) {
        break missingId;
      }

      id = R.id.search;
      IconEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.task_search_img;
      AppCompatImageView taskSearchImg = ViewBindings.findChildViewById(rootView, id);
      if (taskSearchImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Runs only when all ten lookups have succeeded. The cast of the root to ConstraintLayout
      // happens last, so a wrong root type surfaces here as ClassCastException.
      return new ActivityTaskListBinding((ConstraintLayout) rootView, cancelTv, imgBack, layoutOption,
          layoutTitle, recyclerView, refreshLayout, rightLinear, search, taskSearchImg, titleTv);
    }
    // For example, a layout without task_search_img breaks out with id set to
    // R.id.task_search_img, and the message ends with that name in the form
    // package:id/task_search_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
