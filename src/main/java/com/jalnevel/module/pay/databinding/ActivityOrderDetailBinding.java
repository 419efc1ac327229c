/*
 * Binds the views of the activity_order_detail layout to typed, final fields, so callers reach
 * each view without their own id lookups. Callers get an instance through inflate, which inflates
 * R.layout.activity_order_detail and hands its root to bind, or through bind directly with a view
 * inflated elsewhere. bind resolves every required id beneath the root in a fixed order. Only when
 * all are found does it call the private constructor, which stores them with the root cast to
 * LinearLayout. If any id is absent, no instance is produced and a NullPointerException names the
 * first missing id.
 */
package com.jalnevel.module.pay.databinding;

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

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.pay.R;

/**
 * Implements ViewBinding so code typed against that interface can still reach the root through
 * getRoot. All fields are final and set once in the constructor, so a binding keeps pointing at
 * the view objects found when it was built.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed through getRoot. bind casts it to
   * LinearLayout, so a layout whose root is of any other class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressProvince;

  @NonNull
  public final TextView addressUserName;

  /**
   * Declared as plain View, so a view of any class under this id satisfies the lookup; the same
   * holds for dotLine2.
   */
  @NonNull
  public final View dotLine1;

  @NonNull
  public final View dotLine2;

  /**
   * Typed as RoundCornerImageView. The generic lookup in bind casts the found view to this type,
   * so a view of another class under this id gives a ClassCastException in bind rather than a
   * null.
   */
  @NonNull
  public final RoundCornerImageView img;

  @NonNull
  public final ImageView imgAlreadyWriteOff;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final ImageView imgQrCodeCover;

  @NonNull
  public final TextView itemNum;

  @NonNull
  public final TextView itemPayRecordOrderId;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLine;

  /**
   * layoutAddress, the four layoutProduct fields and layoutQrCode are typed as ConstraintLayout.
   * Changing one of those tags in the layout XML without changing the type here makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutAddress;

  @NonNull
  public final ConstraintLayout layoutProduct;

  @NonNull
  public final ConstraintLayout layoutProduct2;

  @NonNull
  public final ConstraintLayout layoutProduct3;

  @NonNull
  public final ConstraintLayout layoutProduct4;

  @NonNull
  public final ConstraintLayout layoutQrCode;

  @NonNull
  public final ImageView right;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView titleAlreadyWriteOff;

  @NonNull
  public final TextView titleBillWaterNum;

  @NonNull
  public final TextView titleBookTime;

  @NonNull
  public final TextView titleCancelReason;

  @NonNull
  public final TextView titleDiscountAmout;

  @NonNull
  public final TextView titleOrderNum;

  @NonNull
  public final TextView titleOrderStatus;

  @NonNull
  public final TextView titlePayInfo;

  @NonNull
  public final TextView titlePayTime;

  @NonNull
  public final TextView titlePayWay;

  @NonNull
  public final TextView titleRemark;

  @NonNull
  public final TextView titleShowYourCode;

  @NonNull
  public final TextView titleTotalAmout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvApplyRefund;

  @NonNull
  public final TextView tvApplyRefundForCode;

  @NonNull
  public final TextView tvBillWaterNum;

  @NonNull
  public final TextView tvBookTime;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCancelReason;

  @NonNull
  public final TextView tvConfirmAccept;

  @NonNull
  public final TextView tvConfirmServerDone;

  @NonNull
  public final TextView tvCountDownTime;

  @NonNull
  public final TextView tvDiscountAmout;

  @NonNull
  public final TextView tvEmpireDate;

  @NonNull
  public final TextView tvExpressStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvPayContinue;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvRefundReject;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSeeRefund;

  @NonNull
  public final TextView tvToLocation;

  @NonNull
  public final TextView tvTotalAmout;

  @NonNull
  public final TextView tvTypeName;

  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView addressProvince,
      @NonNull TextView addressUserName, @NonNull View dotLine1, @NonNull View dotLine2,
      @NonNull RoundCornerImageView img, @NonNull ImageView imgAlreadyWriteOff,
      @NonNull ImageView imgQrCode, @NonNull ImageView imgQrCodeCover, @NonNull TextView itemNum,
      @NonNull TextView itemPayRecordOrderId, @NonNull TextView itemPrice, @NonNull ImageView ivDot,
      @NonNull ImageView ivIcon, @NonNull ImageView ivLine, @NonNull ConstraintLayout layoutAddress,
      @NonNull ConstraintLayout layoutProduct, @NonNull ConstraintLayout layoutProduct2,
      @NonNull ConstraintLayout layoutProduct3, @NonNull ConstraintLayout layoutProduct4,
      @NonNull ConstraintLayout layoutQrCode, @NonNull ImageView right, @NonNull TextView title,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull TextView title4, @NonNull TextView titleAlreadyWriteOff,
      @NonNull TextView titleBillWaterNum, @NonNull TextView titleBookTime,
      @NonNull TextView titleCancelReason, @NonNull TextView titleDiscountAmout,
      @NonNull TextView titleOrderNum, @NonNull TextView titleOrderStatus,
      @NonNull TextView titlePayInfo, @NonNull TextView titlePayTime, @NonNull TextView titlePayWay,
      @NonNull TextView titleRemark, @NonNull TextView titleShowYourCode,
      @NonNull TextView titleTotalAmout, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvApplyRefund,
      @NonNull TextView tvApplyRefundForCode, @NonNull TextView tvBillWaterNum,
      @NonNull TextView tvBookTime, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvCancelReason, @NonNull TextView tvConfirmAccept,
      @NonNull TextView tvConfirmServerDone, @NonNull TextView tvCountDownTime,
      @NonNull TextView tvDiscountAmout, @NonNull TextView tvEmpireDate,
      @NonNull TextView tvExpressStatus, @NonNull TextView tvName, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrgName, @NonNull TextView tvPayContinue,
      @NonNull TextView tvPayTime, @NonNull TextView tvPayWay, @NonNull TextView tvRefundReject,
      @NonNull TextView tvRemark, @NonNull TextView tvSeeRefund, @NonNull TextView tvToLocation,
      @NonNull TextView tvTotalAmout, @NonNull TextView tvTypeName) {
    // Each parameter is copied into the field of the same name without a further null check,
    // relying on bind having already rejected nulls.
    this.rootView = rootView;
    this.addressProvince = addressProvince;
    this.addressUserName = addressUserName;
    this.dotLine1 = dotLine1;
    this.dotLine2 = dotLine2;
    this.img = img;
    this.imgAlreadyWriteOff = imgAlreadyWriteOff;
    this.imgQrCode = imgQrCode;
    this.imgQrCodeCover = imgQrCodeCover;
    this.itemNum = itemNum;
    this.itemPayRecordOrderId = itemPayRecordOrderId;
    this.itemPrice = itemPrice;
    this.ivDot = ivDot;
    this.ivIcon = ivIcon;
    this.ivLine = ivLine;
    this.layoutAddress = layoutAddress;
    this.layoutProduct = layoutProduct;
    this.layoutProduct2 = layoutProduct2;
    this.layoutProduct3 = layoutProduct3;
    this.layoutProduct4 = layoutProduct4;
    this.layoutQrCode = layoutQrCode;
    this.right = right;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.titleAlreadyWriteOff = titleAlreadyWriteOff;
    this.titleBillWaterNum = titleBillWaterNum;
    this.titleBookTime = titleBookTime;
    this.titleCancelReason = titleCancelReason;
    this.titleDiscountAmout = titleDiscountAmout;
    this.titleOrderNum = titleOrderNum;
    this.titleOrderStatus = titleOrderStatus;
    this.titlePayInfo = titlePayInfo;
    this.titlePayTime = titlePayTime;
    this.titlePayWay = titlePayWay;
    this.titleRemark = titleRemark;
    this.titleShowYourCode = titleShowYourCode;
    this.titleTotalAmout = titleTotalAmout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvApplyRefund = tvApplyRefund;
    this.tvApplyRefundForCode = tvApplyRefundForCode;
    this.tvBillWaterNum = tvBillWaterNum;
    this.tvBookTime = tvBookTime;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCancelReason = tvCancelReason;
    this.tvConfirmAccept = tvConfirmAccept;
    this.tvConfirmServerDone = tvConfirmServerDone;
    this.tvCountDownTime = tvCountDownTime;
    this.tvDiscountAmout = tvDiscountAmout;
    this.tvEmpireDate = tvEmpireDate;
    this.tvExpressStatus = tvExpressStatus;
    this.tvName = tvName;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrgName = tvOrgName;
    this.tvPayContinue = tvPayContinue;
    this.tvPayTime = tvPayTime;
    this.tvPayWay = tvPayWay;
    this.tvRefundReject = tvRefundReject;
    this.tvRemark = tvRemark;
    this.tvSeeRefund = tvSeeRefund;
    this.tvToLocation = tvToLocation;
    this.tvTotalAmout = tvTotalAmout;
    this.tvTypeName = tvTypeName;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the root's own
   * class without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. With a null parent, LayoutInflater
   * cannot build layout parameters for the root, so the root's layout_ attributes from the XML are
   * not applied until some container assigns its own.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. A non-null parent lets the inflater turn the root's layout_
   * attributes into layout parameters of the parent's type. When attachToParent is true, parent
   * must not be null, since addView is then called on it.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater.inflate returns the parent rather
    // than the inflated view when it attaches, and bind needs the layout's own root. For example,
    // with a FrameLayout parent, passing true here would hand the FrameLayout to bind; its lookups
    // could still find the ids beneath it, but the cast to LinearLayout would then fail.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Attachment is done by hand after inflation, which adds the view to parent just as the
    // inflater would, while root keeps pointing at the inflated view.
    if (attachToParent) {
      // The root is appended after any children parent already has.
      parent.addView(root);
    }
    // bind runs after any attachment, so if an id is missing the exception is thrown with the root
    // already added to parent and no binding returned.
    return bind(root);
  }

  /**
   * Builds a binding over a view tree that already exists, for example one inflated elsewhere.
   * Each id is resolved with ViewBindings.findChildViewById, which searches beneath rootView; if
   * several descendants share an id, only one of them is bound. Throws NullPointerException for a
   * missing id, and ClassCastException for a view of an unexpected class or a root that is not a
   * LinearLayout.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id in "id".
    int id;
    // The labeled block lets every failed lookup jump straight to the error path below with one
    // break, without nesting. Because id is assigned before each lookup, Java treats it as
    // definitely assigned wherever the block is left, and getResourceName relies on that.
    missingId: {
      // Lookups run in the same order as the constructor parameters. That order also fixes which
      // id is reported when several are missing, since only the first one found absent reaches the
      // exception.
      id = R.id.addressProvince;
      TextView addressProvince = ViewBindings.findChildViewById(rootView, id);
      if (addressProvince == null) {
        break missingId;
      }

      id = R.id.addressUserName;
      TextView addressUserName = ViewBindings.findChildViewById(rootView, id);
      if (addressUserName == null) {
        break missingId;
      }

      id = R.id.dotLine1;
      View dotLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dotLine1 == null) {
        break missingId;
      }

      id = R.id.dotLine2;
      View dotLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dotLine2 == null) {
        break missingId;
      }

      id = R.id.img;
      // Assigning the generic result to RoundCornerImageView is where the cast happens; the null
      // check below only catches an absent view, not one of the wrong class.
      RoundCornerImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgAlreadyWriteOff;
      ImageView imgAlreadyWriteOff = ViewBindings.findChildViewById(rootView, id);
      if (imgAlreadyWriteOff == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.img_qr_code_cover;
      ImageView imgQrCodeCover = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCodeCover == null) {
        break missingId;
      }

      id = R.id.item_num;
      TextView itemNum = ViewBindings.findChildViewById(rootView, id);
      if (itemNum == null) {
        break missingId;
      }

      id = R.id.item_pay_record_order_id;
      TextView itemPayRecordOrderId = ViewBindings.findChildViewById(rootView, id);
      if (itemPayRecordOrderId == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivLine;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      // From here through layoutQrCode, the found views are cast to ConstraintLayout, so a change
      // of container class in the layout must be matched in these declarations and in the fields.
      id = R.id.layoutAddress;
      ConstraintLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_product;
      ConstraintLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.layout_product2;
      ConstraintLayout layoutProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct2 == null) {
        break missingId;
      }

      id = R.id.layout_product3;
      ConstraintLayout layoutProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct3 == null) {
        break missingId;
      }

      id = R.id.layout_product4;
      ConstraintLayout layoutProduct4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct4 == null) {
        break missingId;
      }

      id = R.id.layoutQrCode;
      ConstraintLayout layoutQrCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCode == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // Any id in the layout that has no lookup here is simply left unbound; extra views never
      // cause a failure, only missing ones do.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.titleAlreadyWriteOff;
      TextView titleAlreadyWriteOff = ViewBindings.findChildViewById(rootView, id);
      if (titleAlreadyWriteOff == null) {
        break missingId;
      }

      id = R.id.title_bill_water_num;
      TextView titleBillWaterNum = ViewBindings.findChildViewById(rootView, id);
      if (titleBillWaterNum == null) {
        break missingId;
      }

      id = R.id.title_book_time;
      TextView titleBookTime = ViewBindings.findChildViewById(rootView, id);
      if (titleBookTime == null) {
        break missingId;
      }

      id = R.id.titleCancelReason;
      TextView titleCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (titleCancelReason == null) {
        break missingId;
      }

      id = R.id.title_discount_amout;
      TextView titleDiscountAmout = ViewBindings.findChildViewById(rootView, id);
      if (titleDiscountAmout == null) {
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

      id = R.id.title_pay_info;
      TextView titlePayInfo = ViewBindings.findChildViewById(rootView, id);
      if (titlePayInfo == null) {
        break missingId;
      }

      id = R.id.title_pay_time;
      TextView titlePayTime = ViewBindings.findChildViewById(rootView, id);
      if (titlePayTime == null) {
        break missingId;
      }

      id = R.id.title_pay_way;
      TextView titlePayWay = ViewBindings.findChildViewById(rootView, id);
      if (titlePayWay == null) {
        break missingId;
      }

      id = R.id.titleRemark;
      TextView titleRemark = ViewBindings.findChildViewById(rootView, id);
      if (titleRemark == null) {
        break missingId;
      }

      id = R.id.titleShowYourCode;
      TextView titleShowYourCode = ViewBindings.findChildViewById(rootView, id);
      if (titleShowYourCode == null) {
        break missingId;
      }

      id = R.id.title_total_amout;
      TextView titleTotalAmout = ViewBindings.findChildViewById(rootView, id);
      if (titleTotalAmout == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tvApplyRefund;
      TextView tvApplyRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyRefund == null) {
        break missingId;
      }

      id = R.id.tvApplyRefundForCode;
      TextView tvApplyRefundForCode = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyRefundForCode == null) {
        break missingId;
      }

      id = R.id.tv_bill_water_num;
      TextView tvBillWaterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBillWaterNum == null) {
        break missingId;
      }

      id = R.id.tv_book_time;
      TextView tvBookTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTime == null) {
        break missingId;
      }

      id = R.id.tvCancelOrder;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tvCancelReason;
      TextView tvCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReason == null) {
        break missingId;
      }

      id = R.id.tvConfirmAccept;
      TextView tvConfirmAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmAccept == null) {
        break missingId;
      }

      id = R.id.tvConfirmServerDone;
      TextView tvConfirmServerDone = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmServerDone == null) {
        break missingId;
      }

      id = R.id.tv_count_down_time;
      TextView tvCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      id = R.id.tv_discount_amout;
      TextView tvDiscountAmout = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmout == null) {
        break missingId;
      }

      id = R.id.tvEmpireDate;
      TextView tvEmpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpireDate == null) {
        break missingId;
      }

      id = R.id.tvExpressStatus;
      TextView tvExpressStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.tvOrgName;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_pay_continue;
      TextView tvPayContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvPayContinue == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tvRefundReject;
      TextView tvRefundReject = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundReject == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSeeRefund;
      TextView tvSeeRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeRefund == null) {
        break missingId;
      }

      id = R.id.tvToLocation;
      TextView tvToLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvToLocation == null) {
        break missingId;
      }

      id = R.id.tv_total_amout;
      TextView tvTotalAmout = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmout == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups pass, so when an id is missing and
      // the root class is also wrong, the missing id is what gets reported. The arguments must
      // stay in constructor order.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, addressProvince,
          addressUserName, dotLine1, dotLine2, img, imgAlreadyWriteOff, imgQrCode, imgQrCodeCover,
          itemNum, itemPayRecordOrderId, itemPrice, ivDot, ivIcon, ivLine, layoutAddress,
          layoutProduct, layoutProduct2, layoutProduct3, layoutProduct4, layoutQrCode, right, title,
          title1, title2, title3, title4, titleAlreadyWriteOff, titleBillWaterNum, titleBookTime,
          titleCancelReason, titleDiscountAmout, titleOrderNum, titleOrderStatus, titlePayInfo,
          titlePayTime, titlePayWay, titleRemark, titleShowYourCode, titleTotalAmout, tv1, tv2, tv3,
          tv4, tvApplyRefund, tvApplyRefundForCode, tvBillWaterNum, tvBookTime, tvCancelOrder,
          tvCancelReason, tvConfirmAccept, tvConfirmServerDone, tvCountDownTime, tvDiscountAmout,
          tvEmpireDate, tvExpressStatus, tvName, tvOrderNum, tvOrderStatus, tvOrgName, tvPayContinue,
          tvPayTime, tvPayWay, tvRefundReject, tvRemark, tvSeeRefund, tvToLocation, tvTotalAmout,
          tvTypeName);
    }
    // getResourceName maps the numeric id back to its full resource name. If tvRemark were the
    // first absent view, the message would read "Missing required view with ID: " followed by the
    // package, ":id/tvRemark". If id is not found in rootView's resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller either gets a binding with every field set
    // or this exception, which also propagates out of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
