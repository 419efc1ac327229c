/*
 * Gives typed access to the views of the activity_pay_course layout, built the same way: both
 * inflate methods end in bind, which finds each required view by id in a fixed order and throws
 * naming the first absent one. Two entries, includeRemark and payWay, are stored as nested binding
 * objects rather than views. They are made by calling the bind method of IncludePayRemarkBinding
 * and IncludePayWayBinding on the found view, so callers reach those included layouts' views
 * through the nested objects. The root is held as a ConstraintLayout.
 */
package com.jalnevel.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.databinding.IncludePayWayBinding;
import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.pay.R;

public final class ActivityPayCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView imgHead;

  /**
   * Holds the nested binding for the view under R.id.includeRemark, not the view itself. The view
   * it was built from is the one found in bind.
   */
  @NonNull
  public final IncludePayRemarkBinding includeRemark;

  @NonNull
  public final ConstraintLayout layoutCourse;

  @NonNull
  public final LinearLayout layoutPayCourse;

  @NonNull
  public final LinearLayout layoutSaleChannel;

  @NonNull
  public final TextView lyTv;

  /**
   * This nested binding type comes from the common module, while IncludePayRemarkBinding is
   * resolved from this package.
   */
  @NonNull
  public final IncludePayWayBinding payWay;

  @NonNull
  public final TextView tvAmountBottom;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after every lookup has succeeded and both nested bindings have been
   * created.
   */
  private ActivityPayCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView imgHead, @NonNull IncludePayRemarkBinding includeRemark,
      @NonNull ConstraintLayout layoutCourse, @NonNull LinearLayout layoutPayCourse,
      @NonNull LinearLayout layoutSaleChannel, @NonNull TextView lyTv,
      @NonNull IncludePayWayBinding payWay, @NonNull TextView tvAmountBottom,
      @NonNull TextView tvConfirm, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.includeRemark = includeRemark;
    this.layoutCourse = layoutCourse;
    this.layoutPayCourse = layoutPayCourse;
    this.layoutSaleChannel = layoutSaleChannel;
    this.lyTv = lyTv;
    this.payWay = payWay;
    this.tvAmountBottom = tvAmountBottom;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as elsewhere: the parent must be non-null when attachToParent is true. The
   * inflater gets false, so bind receives the layout's own root.
   */
  @NonNull
  public static ActivityPayCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_head;
      RoundCornerImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.includeRemark;
      // Found as a plain View because it is only null-checked here before being handed to
      // IncludePayRemarkBinding.bind. That call runs before layout_course is looked up.
      View includeRemark = ViewBindings.findChildViewById(rootView, id);
      if (includeRemark == null) {
        break missingId;
      }
      IncludePayRemarkBinding binding_includeRemark = IncludePayRemarkBinding.bind(includeRemark);

      id = R.id.layout_course;
      ConstraintLayout layoutCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourse == null) {
        break missingId;
      }

      id = R.id.layout_pay_course;
      LinearLayout layoutPayCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayCourse == null) {
        break missingId;
      }

      id = R.id.layout_sale_channel;
      LinearLayout layoutSaleChannel = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaleChannel == null) {
        break missingId;
      }

      id = R.id.ly_tv;
      TextView lyTv = ViewBindings.findChildViewById(rootView, id);
      if (lyTv == null) {
        break missingId;
      }

      id = R.id.pay_way;
      View payWay = ViewBindings.findChildViewById(rootView, id);
      if (payWay == null) {
        break missingId;
      }
      // The nested binding is created right after the null check, and its result, not the payWay
      // view, is what the constructor receives.
      IncludePayWayBinding binding_payWay = IncludePayWayBinding.bind(payWay);

      id = R.id.tv_amount_bottom;
      TextView tvAmountBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountBottom == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout. Reaching it
      // means all nine lookups found a view.
      return new ActivityPayCourseBinding((ConstraintLayout) rootView, imgHead, binding_includeRemark,
          layoutCourse, layoutPayCourse, layoutSaleChannel, lyTv, binding_payWay, tvAmountBottom,
          tvConfirm, tvName);
    }
    // Converts the failed id, which may be one of the two include ids, into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
