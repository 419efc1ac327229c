/*
 * Holds typed references to every view the activity_order_write_off layout needs, so callers reach
 * them without their own lookups. Both inflate methods end in bind, and a caller can also hand
 * bind a root that was inflated elsewhere. bind looks up the 45 required child views by resource
 * id in a fixed order and builds the object only when all are found. If any is absent it throws,
 * and no instance exists. Once built, the references never change, and getRoot returns the top
 * LinearLayout for the caller to show or attach.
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

/**
 * Each public field is one view from the layout, stored under its Java-style name. Implementing
 * ViewBinding lets generic code reach the layout through getRoot alone.
 */
public final class ActivityOrderWriteOffBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed LinearLayout because bind casts the
   * passed root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as the common module's RoundCornerImageView. The lookup in bind assigns to that type, so
   * a view of another class under R.id.img fails there with a ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView img;

  @NonNull
  public final TextView itemNum;

  @NonNull
  public final TextView itemPayRecordOrderId;

  @NonNull
  public final TextView itemPrice;

  /**
   * These four product containers are held as ConstraintLayout, and the matching lookups cast to
   * that class.
   */
  @NonNull
  public final ConstraintLayout layoutProduct;

  @NonNull
  public final ConstraintLayout layoutProduct2;

  @NonNull
  public final ConstraintLayout layoutProduct3;

  @NonNull
  public final ConstraintLayout layoutProduct4;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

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
  public final TextView titleBillWaterNum;

  @NonNull
  public final TextView titleBookTime;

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
  public final TextView titleTotalAmout;

  @NonNull
  public final TextView titleUserInfo;

  @NonNull
  public final TextView titleUserName;

  @NonNull
  public final TextView titleUserPhone;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvBillWaterNum;

  @NonNull
  public final TextView tvBookTime;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDiscountAmout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTotalAmout;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Private so that bind is the only way in. It runs only after every argument has passed its null
   * check, which is what keeps the NonNull promises on the fields true.
   */
  private ActivityOrderWriteOffBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView img, @NonNull TextView itemNum,
      @NonNull TextView itemPayRecordOrderId, @NonNull TextView itemPrice,
      @NonNull ConstraintLayout layoutProduct, @NonNull ConstraintLayout layoutProduct2,
      @NonNull ConstraintLayout layoutProduct3, @NonNull ConstraintLayout layoutProduct4,
      @NonNull ConstraintLayout layoutUserInfo, @NonNull TextView title, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull TextView title3, @NonNull TextView title4,
      @NonNull TextView titleBillWaterNum, @NonNull TextView titleBookTime,
      @NonNull TextView titleDiscountAmout, @NonNull TextView titleOrderNum,
      @NonNull TextView titleOrderStatus, @NonNull TextView titlePayInfo,
      @NonNull TextView titlePayTime, @NonNull TextView titlePayWay, @NonNull TextView titleRemark,
      @NonNull TextView titleTotalAmout, @NonNull TextView titleUserInfo,
      @NonNull TextView titleUserName, @NonNull TextView titleUserPhone, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvBillWaterNum, @NonNull TextView tvBookTime, @NonNull TextView tvConfirm,
      @NonNull TextView tvDiscountAmout, @NonNull TextView tvName, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPayTime, @NonNull TextView tvPayWay,
      @NonNull TextView tvRemark, @NonNull TextView tvTotalAmout, @NonNull TextView tvTypeName,
      @NonNull TextView tvUserName, @NonNull TextView tvUserPhone) {
    // Plain reference assignments: the fields point at the same view objects that live in the
    // inflated tree.
    this.rootView = rootView;
    this.img = img;
    this.itemNum = itemNum;
    this.itemPayRecordOrderId = itemPayRecordOrderId;
    this.itemPrice = itemPrice;
    this.layoutProduct = layoutProduct;
    this.layoutProduct2 = layoutProduct2;
    this.layoutProduct3 = layoutProduct3;
    this.layoutProduct4 = layoutProduct4;
    this.layoutUserInfo = layoutUserInfo;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.titleBillWaterNum = titleBillWaterNum;
    this.titleBookTime = titleBookTime;
    this.titleDiscountAmout = titleDiscountAmout;
    this.titleOrderNum = titleOrderNum;
    this.titleOrderStatus = titleOrderStatus;
    this.titlePayInfo = titlePayInfo;
    this.titlePayTime = titlePayTime;
    this.titlePayWay = titlePayWay;
    this.titleRemark = titleRemark;
    this.titleTotalAmout = titleTotalAmout;
    this.titleUserInfo = titleUserInfo;
    this.titleUserName = titleUserName;
    this.titleUserPhone = titleUserPhone;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvBillWaterNum = tvBillWaterNum;
    this.tvBookTime = tvBookTime;
    this.tvConfirm = tvConfirm;
    this.tvDiscountAmout = tvDiscountAmout;
    this.tvName = tvName;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayTime = tvPayTime;
    this.tvPayWay = tvPayWay;
    this.tvRemark = tvRemark;
    this.tvTotalAmout = tvTotalAmout;
    this.tvTypeName = tvTypeName;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, and returns the same instance on every
   * call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container type. The caller must attach the result itself, for example by passing getRoot to
   * setContentView.
   */
  @NonNull
  public static ActivityOrderWriteOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used to build the root's layout params even when attachToParent is false. When
   * attachToParent is true, the parent must be non-null, or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityOrderWriteOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent. The layout's own root is what
    // bind must receive, so attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_order_write_off, parent, false);
    // Attaching happens before bind. If bind then throws, the view has already been added to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose subtree holds these ids, not only on roots from
   * inflate. rootView must be a LinearLayout, or the cast at the end throws.
   */
  @NonNull
  public static ActivityOrderWriteOffBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every step writes id before its lookup, so after a break id holds the id that failed. The
    // success path returns from inside the block, so the code after it runs only through a break.
    // Example: if img is present but item_num is absent, id equals R.id.item_num when control
    // leaves, and the message names item_num.
    missingId: {
      id = R.id.img;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. Its generic result is cast to the declared local type here.
      RoundCornerImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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

      // The ids in this layout mix camelCase and snake_case, so each R.id name must match the
      // layout's android:id exactly as written.
      id = R.id.layoutUserInfo;
      ConstraintLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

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

      // Lookups stop at the first absent view, so the exception reports only one id even when
      // several views are missing. Views later in this order are never checked.
      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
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

      id = R.id.title_total_amout;
      TextView titleTotalAmout = ViewBindings.findChildViewById(rootView, id);
      if (titleTotalAmout == null) {
        break missingId;
      }

      id = R.id.titleUserInfo;
      TextView titleUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleUserInfo == null) {
        break missingId;
      }

      id = R.id.titleUserName;
      TextView titleUserName = ViewBindings.findChildViewById(rootView, id);
      if (titleUserName == null) {
        break missingId;
      }

      id = R.id.titleUserPhone;
      TextView titleUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (titleUserPhone == null) {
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

      // tvConfirm is looked up under the camelCase id tvConfirm. The other binding in this package
      // uses R.id.tv_confirm for its own field of the same name.
      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_discount_amout;
      TextView tvDiscountAmout = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmout == null) {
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

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_total_amout;
      TextView tvTotalAmout = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmout == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This is the last required lookup. Passing it means all 45 locals are non-null when the
      // constructor below runs.
      id = R.id.tvUserPhone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the passed root is not a LinearLayout. That
      // happens only after every child lookup has succeeded.
      return new ActivityOrderWriteOffBinding((LinearLayout) rootView, img, itemNum,
          itemPayRecordOrderId, itemPrice, layoutProduct, layoutProduct2, layoutProduct3,
          layoutProduct4, layoutUserInfo, title, title1, title2, title3, title4, titleBillWaterNum,
          titleBookTime, titleDiscountAmout, titleOrderNum, titleOrderStatus, titlePayInfo,
          titlePayTime, titlePayWay, titleRemark, titleTotalAmout, titleUserInfo, titleUserName,
          titleUserPhone, tv1, tv2, tv3, tv4, tvBillWaterNum, tvBookTime, tvConfirm,
          tvDiscountAmout, tvName, tvOrderNum, tvOrderStatus, tvPayTime, tvPayWay, tvRemark,
          tvTotalAmout, tvTypeName, tvUserName, tvUserPhone);
    }
    // getResourceName turns the failed id into a name of the form package:id/entry. It throws
    // Resources.NotFoundException if the id is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers are not forced to catch it. A layout that lacks
    // any of the listed ids makes bind, and so each inflate call, fail at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
