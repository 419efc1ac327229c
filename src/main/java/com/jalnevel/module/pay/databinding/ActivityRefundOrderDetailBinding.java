/*
 * Turns the refund order detail layout into one object that holds typed references to its views,
 * so callers reach each view through a field instead of repeated lookups. Callers start at one of
 * the inflate overloads, which inflate the layout and pass its root to bind. bind can also be
 * called directly on a root inflated elsewhere. bind looks up every required child by id in a
 * fixed order, stops at the first one it cannot find, and reports that id by name in a
 * NullPointerException. Only bind calls the private constructor, so an instance exists only when
 * every lookup succeeded and the root is a NestedScrollView.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.databinding.IncludeDivideLineBinding;
import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.pay.R;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing this class. Every view
 * field is public and final, so a binding keeps the same view objects for its whole life: callers
 * change what those views show, not which views are held.
 */
public final class ActivityRefundOrderDetailBinding implements ViewBinding {
    /**
     * The root returned by getRoot. It is private so it is reached only through that method, and
     * it is typed NestedScrollView because bind casts the root to that type before constructing
     * the binding.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Not a view but a nested binding, built by IncludeDivideLineBinding.bind from the view found
     * under the divider id, so the children of the included layout are reached through this
     * object.
     */
    @NonNull
    public final IncludeDivideLineBinding divider;

    /**
     * Found under the img id and typed as RoundCornerImageView from the common module. If the view
     * under that id has another type, bind fails with a ClassCastException instead of the
     * missing-id exception.
     */
    @NonNull
    public final RoundCornerImageView img;

    /**
     * Bound from the snake_case id item_num, so the field name and the layout id differ in form.
     * Renaming the id in the layout requires changing the matching lookup in bind, or bind fails
     * for this view.
     */
    @NonNull
    public final TextView itemNum;

    @NonNull
    public final TextView itemPayRecordOrderId;

    @NonNull
    public final TextView itemPrice;

    /**
     * This field and layoutRefundAmount are the only LinearLayout fields; the other containers are
     * ConstraintLayout. The declared type must match the view in the layout or bind throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout layoutApplying;

    /**
     * The four product containers are separate fields, bound from layout_product through
     * layout_product4. Each one is required, so a layout that drops any of them makes bind throw
     * for that id.
     */
    @NonNull
    public final ConstraintLayout layoutProduct;

    @NonNull
    public final ConstraintLayout layoutProduct2;

    @NonNull
    public final ConstraintLayout layoutProduct3;

    @NonNull
    public final ConstraintLayout layoutProduct4;

    /**
     * layoutRefund, layoutRefundExpress and layoutRefundProgress use camelCase ids identical to
     * their field names, unlike the snake_case ids behind the product containers.
     */
    @NonNull
    public final ConstraintLayout layoutRefund;

    @NonNull
    public final LinearLayout layoutRefundAmount;

    @NonNull
    public final ConstraintLayout layoutRefundExpress;

    @NonNull
    public final ConstraintLayout layoutRefundProgress;

    @NonNull
    public final TextView moreExpress;

    /**
     * title, title1 through title4 and the titleX fields below are bound one to one from ids of
     * matching names, with snake_case ids such as title_book_time mapped to camelCase fields. The
     * field name alone does not show which form the layout id uses, so check the lookup in bind
     * before renaming.
     */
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
    public final TextView titleApplyRefundTime;

    @NonNull
    public final TextView titleBillWaterNum;

    @NonNull
    public final TextView titleBookTime;

    @NonNull
    public final TextView titleCompanyName;

    @NonNull
    public final TextView titleCompanyTrackNum;

    @NonNull
    public final TextView titleDiscountAmout;

    @NonNull
    public final TextView titleExpressProgress;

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
    public final TextView titlePicture;

    @NonNull
    public final TextView titleReason;

    @NonNull
    public final TextView titleRefundExpressInfo;

    @NonNull
    public final TextView titleRefundInfo;

    @NonNull
    public final TextView titleRefundProgress;

    @NonNull
    public final TextView titleRemark;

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

    /**
     * The fields from here down are all TextView and, like the title fields, are found by id only.
     * Their text and visibility stay as the layout sets them until a caller changes them.
     */
    @NonNull
    public final TextView tvApplyRefund;

    @NonNull
    public final TextView tvApplyRefundTime;

    @NonNull
    public final TextView tvBillWaterNum;

    @NonNull
    public final TextView tvBookTime;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvCompanyTrackNum;

    @NonNull
    public final TextView tvCountDownTime;

    @NonNull
    public final TextView tvDiscountAmout;

    @NonNull
    public final TextView tvExpressDetail;

    @NonNull
    public final TextView tvExpressProgress;

    /**
     * A separate view from moreExpress above. Both are required, and each is found under its own
     * id.
     */
    @NonNull
    public final TextView tvMoreProgress;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOrderNum;

    @NonNull
    public final TextView tvOrderStatus;

    @NonNull
    public final TextView tvPayContinue;

    @NonNull
    public final TextView tvPayTime;

    @NonNull
    public final TextView tvPayWay;

    @NonNull
    public final TextView tvPicture;

    @NonNull
    public final TextView tvPlsWait;

    @NonNull
    public final TextView tvReason;

    @NonNull
    public final TextView tvRefundAmount;

    @NonNull
    public final TextView tvRefundAmountTitle;

    @NonNull
    public final TextView tvRefundStatus;

    @NonNull
    public final TextView tvRefundTimeTitle;

    /**
     * A distinct view from tvRefundTimeTitle, bound from its own id. The two names differ only by
     * the repeated suffix, so mixing them up compiles but updates the wrong view.
     */
    @NonNull
    public final TextView tvRefundTimeTitleTitle;

    @NonNull
    public final TextView tvRefundTip;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvReturnCargo;

    @NonNull
    public final TextView tvTotalAmout;

    /**
     * The parameter order of the constructor and the argument order of the call at the end of bind
     * must agree. Many parameters share the type TextView, so a swap would compile but attach
     * fields to the wrong views.
     */
    @NonNull
    public final TextView tvTypeName;

    /**
     * Private so that only bind creates instances. That keeps every field non-null, because bind
     * reaches this call only after each lookup has returned a view.
     */
    private ActivityRefundOrderDetailBinding(@NonNull NestedScrollView rootView,
            @NonNull IncludeDivideLineBinding divider, @NonNull RoundCornerImageView img,
            @NonNull TextView itemNum, @NonNull TextView itemPayRecordOrderId,
            @NonNull TextView itemPrice, @NonNull LinearLayout layoutApplying,
            @NonNull ConstraintLayout layoutProduct, @NonNull ConstraintLayout layoutProduct2,
            @NonNull ConstraintLayout layoutProduct3, @NonNull ConstraintLayout layoutProduct4,
            @NonNull ConstraintLayout layoutRefund, @NonNull LinearLayout layoutRefundAmount,
            @NonNull ConstraintLayout layoutRefundExpress,
            @NonNull ConstraintLayout layoutRefundProgress, @NonNull TextView moreExpress,
            @NonNull TextView title, @NonNull TextView title1, @NonNull TextView title2,
            @NonNull TextView title3, @NonNull TextView title4,
            @NonNull TextView titleApplyRefundTime, @NonNull TextView titleBillWaterNum,
            @NonNull TextView titleBookTime, @NonNull TextView titleCompanyName,
            @NonNull TextView titleCompanyTrackNum, @NonNull TextView titleDiscountAmout,
            @NonNull TextView titleExpressProgress, @NonNull TextView titleOrderNum,
            @NonNull TextView titleOrderStatus, @NonNull TextView titlePayInfo,
            @NonNull TextView titlePayTime, @NonNull TextView titlePayWay,
            @NonNull TextView titlePicture, @NonNull TextView titleReason,
            @NonNull TextView titleRefundExpressInfo, @NonNull TextView titleRefundInfo,
            @NonNull TextView titleRefundProgress, @NonNull TextView titleRemark,
            @NonNull TextView titleTotalAmout, @NonNull TextView tv1, @NonNull TextView tv2,
            @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvApplyRefund,
            @NonNull TextView tvApplyRefundTime, @NonNull TextView tvBillWaterNum,
            @NonNull TextView tvBookTime, @NonNull TextView tvCompanyName,
            @NonNull TextView tvCompanyTrackNum, @NonNull TextView tvCountDownTime,
            @NonNull TextView tvDiscountAmout, @NonNull TextView tvExpressDetail,
            @NonNull TextView tvExpressProgress, @NonNull TextView tvMoreProgress,
            @NonNull TextView tvName, @NonNull TextView tvOrderNum, @NonNull TextView tvOrderStatus,
            @NonNull TextView tvPayContinue, @NonNull TextView tvPayTime,
            @NonNull TextView tvPayWay, @NonNull TextView tvPicture, @NonNull TextView tvPlsWait,
            @NonNull TextView tvReason, @NonNull TextView tvRefundAmount,
            @NonNull TextView tvRefundAmountTitle, @NonNull TextView tvRefundStatus,
            @NonNull TextView tvRefundTimeTitle, @NonNull TextView tvRefundTimeTitleTitle,
            @NonNull TextView tvRefundTip, @NonNull TextView tvRemark,
            @NonNull TextView tvReturnCargo, @NonNull TextView tvTotalAmout,
            @NonNull TextView tvTypeName) {
        // Plain reference assignments with no checks of their own; all validation has already
        // happened in bind.
        this.rootView = rootView;
        this.divider = divider;
        this.img = img;
        this.itemNum = itemNum;
        this.itemPayRecordOrderId = itemPayRecordOrderId;
        this.itemPrice = itemPrice;
        this.layoutApplying = layoutApplying;
        this.layoutProduct = layoutProduct;
        this.layoutProduct2 = layoutProduct2;
        this.layoutProduct3 = layoutProduct3;
        this.layoutProduct4 = layoutProduct4;
        this.layoutRefund = layoutRefund;
        this.layoutRefundAmount = layoutRefundAmount;
        this.layoutRefundExpress = layoutRefundExpress;
        this.layoutRefundProgress = layoutRefundProgress;
        this.moreExpress = moreExpress;
        this.title = title;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.title4 = title4;
        this.titleApplyRefundTime = titleApplyRefundTime;
        this.titleBillWaterNum = titleBillWaterNum;
        this.titleBookTime = titleBookTime;
        this.titleCompanyName = titleCompanyName;
        this.titleCompanyTrackNum = titleCompanyTrackNum;
        this.titleDiscountAmout = titleDiscountAmout;
        this.titleExpressProgress = titleExpressProgress;
        this.titleOrderNum = titleOrderNum;
        this.titleOrderStatus = titleOrderStatus;
        this.titlePayInfo = titlePayInfo;
        this.titlePayTime = titlePayTime;
        this.titlePayWay = titlePayWay;
        this.titlePicture = titlePicture;
        this.titleReason = titleReason;
        this.titleRefundExpressInfo = titleRefundExpressInfo;
        this.titleRefundInfo = titleRefundInfo;
        this.titleRefundProgress = titleRefundProgress;
        this.titleRemark = titleRemark;
        this.titleTotalAmout = titleTotalAmout;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tvApplyRefund = tvApplyRefund;
        this.tvApplyRefundTime = tvApplyRefundTime;
        this.tvBillWaterNum = tvBillWaterNum;
        this.tvBookTime = tvBookTime;
        this.tvCompanyName = tvCompanyName;
        this.tvCompanyTrackNum = tvCompanyTrackNum;
        this.tvCountDownTime = tvCountDownTime;
        this.tvDiscountAmout = tvDiscountAmout;
        this.tvExpressDetail = tvExpressDetail;
        this.tvExpressProgress = tvExpressProgress;
        this.tvMoreProgress = tvMoreProgress;
        this.tvName = tvName;
        this.tvOrderNum = tvOrderNum;
        this.tvOrderStatus = tvOrderStatus;
        this.tvPayContinue = tvPayContinue;
        this.tvPayTime = tvPayTime;
        this.tvPayWay = tvPayWay;
        this.tvPicture = tvPicture;
        this.tvPlsWait = tvPlsWait;
        this.tvReason = tvReason;
        this.tvRefundAmount = tvRefundAmount;
        this.tvRefundAmountTitle = tvRefundAmountTitle;
        this.tvRefundStatus = tvRefundStatus;
        this.tvRefundTimeTitle = tvRefundTimeTitle;
        this.tvRefundTimeTitleTitle = tvRefundTimeTitleTitle;
        this.tvRefundTip = tvRefundTip;
        this.tvRemark = tvRemark;
        this.tvReturnCargo = tvReturnCargo;
        this.tvTotalAmout = tvTotalAmout;
        this.tvTypeName = tvTypeName;
    }

    /**
     * Narrows the View return type of ViewBinding to NestedScrollView, so callers get the scroll
     * container without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false). The layout is inflated with no parent, so its
     * root gets no layout params derived from a parent and is not added anywhere; the caller must
     * place getRoot() itself.
     */
    @NonNull
    public static ActivityRefundOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With attachToParent true and a null
     * parent, parent.addView throws NullPointerException after the layout has already been
     * inflated.
     */
    @NonNull
    public static ActivityRefundOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot, even when the caller asked to attach, so the
        // inflater returns the layout's own root rather than parent, and bind needs that root.
        // Passing parent still lets the inflater build layout params suited to parent.
        View root = inflater.inflate(R.layout.activity_refund_order_detail, parent, false);
        // Attaching is done here by hand after inflation, which appends the root as the last child
        // of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // With attachToParent true, the root is already in parent before bind runs, so if bind
        // throws, the inflated view remains attached.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the required ids, for example a root inflated by other
     * code. The root itself must be a NestedScrollView, or the cast in the final constructor call
     * throws ClassCastException after all lookups have passed.
     */
    @NonNull
    public static ActivityRefundOrderDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives a break. Each lookup
        // stores its id here first, so after a failure id names exactly the view that was not
        // found.
        int id;
        // A labeled block gives every failed lookup a single exit: break missingId skips the
        // remaining lookups and the return and lands on the error code after the block. Reaching
        // the return means every lookup succeeded.
        missingId: {
            // Lookups run in this fixed order and the first missing id is the one reported. If
            // both divider and img were absent, only divider would appear in the message.
            id = R.id.divider;
            // ViewBindings.findChildViewById searches the children of rootView and returns null
            // when none has the id, which each null check that follows relies on.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // The included layout gets its own binding from the found view. Any exception thrown
            // by IncludeDivideLineBinding.bind propagates from here, before the remaining lookups
            // run and outside the missing-id path below.
            IncludeDivideLineBinding binding_divider = IncludeDivideLineBinding.bind(divider);

            id = R.id.img;
            // The generic result of findChildViewById is cast to the variable's type at this
            // assignment. A view of the wrong class under this id therefore throws
            // ClassCastException here instead of taking the break path.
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

            // Ids mix camelCase, such as layoutApplying, with snake_case, such as layout_product
            // just below. Each id must match the layout exactly.
            id = R.id.layoutApplying;
            LinearLayout layoutApplying = ViewBindings.findChildViewById(rootView, id);
            if (layoutApplying == null) {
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

            id = R.id.layoutRefund;
            ConstraintLayout layoutRefund = ViewBindings.findChildViewById(rootView, id);
            if (layoutRefund == null) {
                break missingId;
            }

            id = R.id.layoutRefundAmount;
            LinearLayout layoutRefundAmount = ViewBindings.findChildViewById(rootView, id);
            if (layoutRefundAmount == null) {
                break missingId;
            }

            id = R.id.layoutRefundExpress;
            ConstraintLayout layoutRefundExpress = ViewBindings.findChildViewById(rootView, id);
            if (layoutRefundExpress == null) {
                break missingId;
            }

            id = R.id.layoutRefundProgress;
            ConstraintLayout layoutRefundProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutRefundProgress == null) {
                break missingId;
            }

            id = R.id.moreExpress;
            TextView moreExpress = ViewBindings.findChildViewById(rootView, id);
            if (moreExpress == null) {
                break missingId;
            }

            // The title group starts here. Each lookup is independent, so the order only decides
            // which missing id is reported first, not whether later views are found.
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

            id = R.id.titleApplyRefundTime;
            TextView titleApplyRefundTime = ViewBindings.findChildViewById(rootView, id);
            if (titleApplyRefundTime == null) {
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

            id = R.id.titleCompanyName;
            TextView titleCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (titleCompanyName == null) {
                break missingId;
            }

            id = R.id.titleCompanyTrackNum;
            TextView titleCompanyTrackNum = ViewBindings.findChildViewById(rootView, id);
            if (titleCompanyTrackNum == null) {
                break missingId;
            }

            id = R.id.title_discount_amout;
            TextView titleDiscountAmout = ViewBindings.findChildViewById(rootView, id);
            if (titleDiscountAmout == null) {
                break missingId;
            }

            id = R.id.titleExpressProgress;
            TextView titleExpressProgress = ViewBindings.findChildViewById(rootView, id);
            if (titleExpressProgress == null) {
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

            id = R.id.titleRefundExpressInfo;
            TextView titleRefundExpressInfo = ViewBindings.findChildViewById(rootView, id);
            if (titleRefundExpressInfo == null) {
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

            // Same pattern for tv1 through tv4: the id is stored, the view is looked up, and a
            // null breaks out with id still holding this value.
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

            id = R.id.tvApplyRefundTime;
            TextView tvApplyRefundTime = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyRefundTime == null) {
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

            id = R.id.tvCompanyName;
            TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.tvCompanyTrackNum;
            TextView tvCompanyTrackNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyTrackNum == null) {
                break missingId;
            }

            // tv_count_down_time is required like every other id here; even a view a screen may
            // hide must exist in the layout for bind to succeed.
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

            id = R.id.tvExpressDetail;
            TextView tvExpressDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvExpressDetail == null) {
                break missingId;
            }

            id = R.id.tvExpressProgress;
            TextView tvExpressProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvExpressProgress == null) {
                break missingId;
            }

            // tvMoreProgress and moreExpress are looked up separately, so a layout that has one
            // but not the other fails either here or at the earlier moreExpress check.
            id = R.id.tvMoreProgress;
            TextView tvMoreProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreProgress == null) {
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

            id = R.id.tvRefundAmount;
            TextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundAmount == null) {
                break missingId;
            }

            id = R.id.tvRefundAmountTitle;
            TextView tvRefundAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundAmountTitle == null) {
                break missingId;
            }

            id = R.id.tvRefundStatus;
            TextView tvRefundStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundStatus == null) {
                break missingId;
            }

            id = R.id.tvRefundTimeTitle;
            TextView tvRefundTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundTimeTitle == null) {
                break missingId;
            }

            id = R.id.tvRefundTimeTitleTitle;
            TextView tvRefundTimeTitleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundTimeTitleTitle == null) {
                break missingId;
            }

            id = R.id.tvRefundTip;
            TextView tvRefundTip = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundTip == null) {
                break missingId;
            }

            id = R.id.tvRemark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tvReturnCargo;
            TextView tvReturnCargo = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnCargo == null) {
                break missingId;
            }

            id = R.id.tv_total_amout;
            TextView tvTotalAmout = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmout == null) {
                break missingId;
            }

            // Final lookup. Passing it means every required id was found, so the code below builds
            // the binding.
            id = R.id.tv_type_name;
            TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeName == null) {
                break missingId;
            }

            // The argument order must follow the constructor's parameter list exactly. The root is
            // cast to NestedScrollView here, the only place its type is checked, and divider is
            // passed as its nested binding rather than as the raw view.
            return new ActivityRefundOrderDetailBinding((NestedScrollView) rootView, binding_divider,
                    img, itemNum, itemPayRecordOrderId, itemPrice, layoutApplying, layoutProduct,
                    layoutProduct2, layoutProduct3, layoutProduct4, layoutRefund,
                    layoutRefundAmount, layoutRefundExpress, layoutRefundProgress, moreExpress,
                    title, title1, title2, title3, title4, titleApplyRefundTime, titleBillWaterNum,
                    titleBookTime, titleCompanyName, titleCompanyTrackNum, titleDiscountAmout,
                    titleExpressProgress, titleOrderNum, titleOrderStatus, titlePayInfo,
                    titlePayTime, titlePayWay, titlePicture, titleReason, titleRefundExpressInfo,
                    titleRefundInfo, titleRefundProgress, titleRemark, titleTotalAmout, tv1, tv2,
                    tv3, tv4, tvApplyRefund, tvApplyRefundTime, tvBillWaterNum, tvBookTime,
                    tvCompanyName, tvCompanyTrackNum, tvCountDownTime, tvDiscountAmout,
                    tvExpressDetail, tvExpressProgress, tvMoreProgress, tvName, tvOrderNum,
                    tvOrderStatus, tvPayContinue, tvPayTime, tvPayWay, tvPicture, tvPlsWait,
                    tvReason, tvRefundAmount, tvRefundAmountTitle, tvRefundStatus, tvRefundTimeTitle,
                    tvRefundTimeTitleTitle, tvRefundTip, tvRemark, tvReturnCargo, tvTotalAmout,
                    tvTypeName);
        }
        // Reached only through a break, with id holding the failed lookup. getResourceName turns
        // that id into the resource's full name, so the message names the view rather than a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though nothing was dereferenced, so a caller that
        // catches it here sees a missing-view error rather than a null access in its own code.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
