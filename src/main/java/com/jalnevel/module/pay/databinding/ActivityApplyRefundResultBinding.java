/*
 * Holds typed references to the 26 child views of the activity_apply_refund_result layout: 21
 * TextViews, one RoundCornerImageView, one LinearLayout and three nested ConstraintLayouts. Either
 * inflate overload builds the tree and hands its root to bind. bind fetches the children one by
 * one in declaration order and passes them to the private constructor, and the results are then
 * fixed. The shared state is just these final fields, written once in the constructor and read
 * freely afterwards. A tree missing any required id, or whose root is not a ConstraintLayout,
 * yields an exception rather than a binding.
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

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.pay.R;

public final class ActivityApplyRefundResultBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, the type bind casts the given root to before
   * building the holder.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the id name img with the ImageView in ActivityAliPayAuthBinding, so R.id.img is one
   * constant in both. Each binding searches only below its own root, so the two never pick up each
   * other's view. Here the view must be a RoundCornerImageView or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView img;

  @NonNull
  public final TextView itemPayRecordOrderId;

  @NonNull
  public final TextView itemTypeName;

  /**
   * One of three nested ConstraintLayouts, together with layoutProduct2 and layoutRefundProgress.
   * Each is looked up by id separately from the root.
   */
  @NonNull
  public final ConstraintLayout layoutPackage;

  @NonNull
  public final LinearLayout layoutPicture;

  @NonNull
  public final ConstraintLayout layoutProduct2;

  @NonNull
  public final ConstraintLayout layoutRefundProgress;

  @NonNull
  public final TextView titleApplyRefundTime;

  @NonNull
  public final TextView titleBookTime;

  @NonNull
  public final TextView titleOrderNum;

  @NonNull
  public final TextView titleOrderStatus;

  @NonNull
  public final TextView titlePicture;

  @NonNull
  public final TextView titleReason;

  @NonNull
  public final TextView titleRefundInfo;

  @NonNull
  public final TextView titleRefundProgress;

  @NonNull
  public final TextView tvApplyRefundTime;

  @NonNull
  public final TextView tvBookTime;

  @NonNull
  public final TextView tvMoreProgress;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPackageAmount;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvPlsWait;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRefundTip;

  /**
   * Private, so the only route to an instance is bind, after its 26 null checks. The arguments
   * must keep the same order as the call in bind, since 21 of them are TextViews and a swap would
   * still compile.
   */
  private ActivityApplyRefundResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView img, @NonNull TextView itemPayRecordOrderId,
      @NonNull TextView itemTypeName, @NonNull ConstraintLayout layoutPackage,
      @NonNull LinearLayout layoutPicture, @NonNull ConstraintLayout layoutProduct2,
      @NonNull ConstraintLayout layoutRefundProgress, @NonNull TextView titleApplyRefundTime,
      @NonNull TextView titleBookTime, @NonNull TextView titleOrderNum,
      @NonNull TextView titleOrderStatus, @NonNull TextView titlePicture,
      @NonNull TextView titleReason, @NonNull TextView titleRefundInfo,
      @NonNull TextView titleRefundProgress, @NonNull TextView tvApplyRefundTime,
      @NonNull TextView tvBookTime, @NonNull TextView tvMoreProgress, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPackageAmount,
      @NonNull TextView tvPackageName, @NonNull TextView tvPicture, @NonNull TextView tvPlsWait,
      @NonNull TextView tvReason, @NonNull TextView tvRefundTip) {
    this.rootView = rootView;
    this.img = img;
    this.itemPayRecordOrderId = itemPayRecordOrderId;
    this.itemTypeName = itemTypeName;
    this.layoutPackage = layoutPackage;
    this.layoutPicture = layoutPicture;
    this.layoutProduct2 = layoutProduct2;
    this.layoutRefundProgress = layoutRefundProgress;
    this.titleApplyRefundTime = titleApplyRefundTime;
    this.titleBookTime = titleBookTime;
    this.titleOrderNum = titleOrderNum;
    this.titleOrderStatus = titleOrderStatus;
    this.titlePicture = titlePicture;
    this.titleReason = titleReason;
    this.titleRefundInfo = titleRefundInfo;
    this.titleRefundProgress = titleRefundProgress;
    this.tvApplyRefundTime = tvApplyRefundTime;
    this.tvBookTime = tvBookTime;
    this.tvMoreProgress = tvMoreProgress;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPackageAmount = tvPackageAmount;
    this.tvPackageName = tvPackageName;
    this.tvPicture = tvPicture;
    this.tvPlsWait = tvPlsWait;
    this.tvReason = tvReason;
    this.tvRefundTip = tvRefundTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyRefundResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no parent layout params, and the caller
    // is responsible for placing getRoot() in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyRefundResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false gives the root layout params from parent while still
    // returning the root itself, which bind requires. If attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_apply_refund_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyRefundResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block turns every failed lookup into a single jump to the error path below. id
    // is written right before each lookup, so whatever value it holds at a break names the view
    // that was just not found.
    missingId: {
      id = R.id.img;
      // findChildViewById returns null only when no view with this id exists below rootView. A
      // view of the wrong class is not reported as missing; it fails the assignment with
      // ClassCastException.
      RoundCornerImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Snake_case ids map to camelCase fields: item_pay_record_order_id is stored as
      // itemPayRecordOrderId. Ids already in camelCase, such as titleApplyRefundTime, stay
      // unchanged.
      id = R.id.item_pay_record_order_id;
      TextView itemPayRecordOrderId = ViewBindings.findChildViewById(rootView, id);
      if (itemPayRecordOrderId == null) {
        break missingId;
      }

      id = R.id.item_type_name;
      TextView itemTypeName = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeName == null) {
        break missingId;
      }

      id = R.id.layout_package;
      ConstraintLayout layoutPackage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackage == null) {
        break missingId;
      }

      id = R.id.layoutPicture;
      LinearLayout layoutPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicture == null) {
        break missingId;
      }

      id = R.id.layout_product2;
      ConstraintLayout layoutProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct2 == null) {
        break missingId;
      }

      id = R.id.layoutRefundProgress;
      ConstraintLayout layoutRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefundProgress == null) {
        break missingId;
      }

      id = R.id.titleApplyRefundTime;
      TextView titleApplyRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (titleApplyRefundTime == null) {
        break missingId;
      }

      id = R.id.title_book_time;
      TextView titleBookTime = ViewBindings.findChildViewById(rootView, id);
      if (titleBookTime == null) {
        break missingId;
      }

      id = R.id.title_order_num;
      TextView titleOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (titleOrderNum == null) {
        break missingId;
      }

      id = R.id.title_order_status;
      TextView titleOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (titleOrderStatus == null) {
        break missingId;
      }

      id = R.id.titlePicture;
      TextView titlePicture = ViewBindings.findChildViewById(rootView, id);
      if (titlePicture == null) {
        break missingId;
      }

      id = R.id.titleReason;
      TextView titleReason = ViewBindings.findChildViewById(rootView, id);
      if (titleReason == null) {
        break missingId;
      }

      id = R.id.titleRefundInfo;
      TextView titleRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleRefundInfo == null) {
        break missingId;
      }

      id = R.id.titleRefundProgress;
      TextView titleRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (titleRefundProgress == null) {
        break missingId;
      }

      // Views are fetched in the same order as the fields are declared. When several are absent,
      // the earliest one in this sequence is the one reported.
      id = R.id.tvApplyRefundTime;
      TextView tvApplyRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyRefundTime == null) {
        break missingId;
      }

      id = R.id.tv_book_time;
      TextView tvBookTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTime == null) {
        break missingId;
      }

      id = R.id.tvMoreProgress;
      TextView tvMoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreProgress == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_package_amount;
      TextView tvPackageAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageAmount == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tvPicture;
      TextView tvPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture == null) {
        break missingId;
      }

      id = R.id.tvPlsWait;
      TextView tvPlsWait = ViewBindings.findChildViewById(rootView, id);
      if (tvPlsWait == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvRefundTip;
      TextView tvRefundTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTip == null) {
        break missingId;
      }

      // Runs only if all 26 lookups found their view. rootView is cast without a check, so bind on
      // a view from a layout whose root is not a ConstraintLayout throws ClassCastException here.
      return new ActivityApplyRefundResultBinding((ConstraintLayout) rootView, img,
          itemPayRecordOrderId, itemTypeName, layoutPackage, layoutPicture, layoutProduct2,
          layoutRefundProgress, titleApplyRefundTime, titleBookTime, titleOrderNum, titleOrderStatus,
          titlePicture, titleReason, titleRefundInfo, titleRefundProgress, tvApplyRefundTime,
          tvBookTime, tvMoreProgress, tvOrderNum, tvOrderStatus, tvPackageAmount, tvPackageName,
          tvPicture, tvPlsWait, tvReason, tvRefundTip);
    }
    // Example: if tvPlsWait is absent, the 23 earlier lookups succeed and the break leaves id ==
    // R.id.tvPlsWait. getResourceName turns that into the full package:id/tvPlsWait name, which is
    // appended to the message. tvReason and tvRefundTip are never looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
