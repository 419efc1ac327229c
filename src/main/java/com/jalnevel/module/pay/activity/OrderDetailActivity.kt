/*
 * Shows one order's details and acts on them: it loads the order by the number and business id
 * from the launching Intent, fills the screen, and offers payment, refund, cancel, receipt,
 * service-confirm and navigation actions. getOrderDetail fetches the order, keeps it in
 * mOrderDetailEntity and hands it to setDetailData, which decides every view's visibility from the
 * order status string. Click handlers then read the stored entity, so they rely on a finished
 * load. Each state-changing call, and event types 29 and 105, reloads the order. A pending-payment
 * order starts an RxJava countdown that onDestroy disposes.
 */
package com.jalnevel.module.pay.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.Base64
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.bean.AppointmentDateEntity
import com.jalnevel.module.common.bean.AppointmentRecordEntity
import com.jalnevel.module.common.bean.AppointmentTimeEntity
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.ExamStatusBean
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.PackageDetailEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.timestampToString2
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.MapUtil
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.CommonChooseDialog3
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.bean.ApplyRefundBody
import com.jalnevel.module.pay.bean.EnumProductType
import com.jalnevel.module.pay.bean.EnumQueryOrderStatus
import com.jalnevel.module.pay.bean.EnumRefundStatus
import com.jalnevel.module.pay.bean.OrderDetailEntity
import com.jalnevel.module.pay.bean.RefundEntity
import com.jalnevel.module.pay.databinding.ActivityOrderDetailBinding
import com.jalnevel.module.pay.viewmodel.OrderViewModel
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Layout switches and button visibility are set twice: init hides the optional blocks first, and
 * setDetailData later shows them for the loaded order.
 */
class OrderDetailActivity : BaseBindingActivity<ActivityOrderDetailBinding>() {

    /**
     * Intent extras are read lazily, on first access, which always comes after onCreate. An absent
     * string extra reads as null.
     */
    private val mOrderNo: String? by lazy { intent.getStringExtra(ORDER_NO) }
    private val mBusinessId: String? by lazy { intent.getStringExtra(BUSINESS_ID) }
    /**
     * A missing extra reads as 0, which keeps the default product layout; any other value switches
     * layouts in init, and 2 also fills tv2 and tv4 in setDetailData.
     */
    private val mBusinessIdSourceType: Int by lazy { intent.getIntExtra(BUSINESS_ID_SOURCE_TYPE, 0) }
    private val mId: String? by lazy { intent.getStringExtra(ID) }
    private val mStatus: String? by lazy { intent.getStringExtra(STATUS) }

    //是否是继续支付
    private val mPayContinue: Boolean by lazy { intent.getBooleanExtra(PAY_CONTINUE, false) }


    private val viewModel: OrderViewModel by lazy { ViewModelProvider(this).get(OrderViewModel::class.java) }
    /**
     * Null until the first successful detail response; reloads replace it. Most click handlers
     * read it, and several use !!.
     */
    private var mOrderDetailEntity: OrderDetailEntity? = null
    private var mRefundEntity: RefundEntity? = null
    /**
     * The one live countdown subscription, kept so a restart or onDestroy can stop it.
     */
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs init and the base setup before the request, so the optional blocks are already
        // hidden when data arrives.
        init(getString(R.string.title_order_detail))
        getOrderDetail()
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // A non-zero source type hides the product2 and product3 layouts and shows product4 in
        // their place.
        if (mBusinessIdSourceType != 0) {
            binding.layoutProduct2.gone()
            binding.layoutProduct3.gone()
            binding.layoutProduct4.visible()
        }

        // Address, refund and QR sections start hidden; setDetailData shows them only when the
        // order qualifies.
        binding.layoutAddress.gone()
        binding.tvApplyRefund.gone()
        binding.layoutQrCode.gone()
    }

    /**
     * Reads only the first element of orderItemVos for product type, cover and amounts, so the
     * list must hold at least one item or indexing throws. The status is compared as its
     * toString() against enum codes throughout.
     */
    private fun setDetailData(entity: OrderDetailEntity) {
        // The logistics block appears only when logistics data exists and the status is waiting to
        // ship, waiting for receipt or finished.
        if (entity.orderLogisticsVo != null
            && (entity.status.toString() == EnumQueryOrderStatus.ORDER_WAIT_SEND_CARGO.code
            || entity.status.toString() == EnumQueryOrderStatus.ORDER_WAIT_ACCEPT.code
                    || entity.status.toString() == EnumQueryOrderStatus.ORDER_FINISHED.code)
        ) {
            binding.layoutAddress.visible()
            // A null or empty tracking list shows the "check later" text; otherwise the first
            // tracking entry's context is shown.
            if (entity.orderLogisticsVo?.queryResult?.data.isNullOrEmpty()) {
                binding.tvExpressStatus.text =
                    getString(R.string.pls_check_express_later)
            } else {
                binding.tvExpressStatus.text =
                    entity.orderLogisticsVo?.queryResult?.data?.get(0)?.context ?: ""
            }
            binding.addressProvince.text = entity.orderLogisticsVo?.fullAddress
            binding.addressUserName.text =
                entity.orderLogisticsVo?.recipientName + entity.orderLogisticsVo?.mobilePhone
        }
        // There is no else branch: an unknown product type leaves the image as it was. Course and
        // combo load the cover from the item; the other types use bundled images.
        when (entity.orderItemVos[0].productType) {
            EnumProductType.PRODUCT_COURSE_FEE.code -> glide(
                binding.img,
                mContext,
                entity.orderItemVos[0].productCover
            )
            EnumProductType.PRODUCT_COMBO_FEE.code -> glide(
                binding.img,
                mContext,
                entity.orderItemVos[0].productCover
            )
            EnumProductType.PRODUCT_RESERVATION_FEE.code -> binding.img.setImageResource(com.jalnevel.module.common.R.mipmap.img_product_bring_fly)
            EnumProductType.PRODUCT_RESERVATION_FEE_OPEN.code -> binding.img.setImageResource(com.jalnevel.module.common.R.mipmap.img_product_bring_fly)
            EnumProductType.PRODUCT_EXAM_FEE.code -> binding.img.setImageResource(com.jalnevel.module.common.R.mipmap.img_product_exam)
            EnumProductType.PRODUCT_APPLICATION_FEE.code -> binding.img.setImageResource(com.jalnevel.module.common.R.mipmap.img_product_registe_exam)
            EnumProductType.PRODUCT_MOCK_EXAM_FEE.code -> binding.img.setImageResource(com.jalnevel.module.common.R.mipmap.img_product_mock_exam)
        }
        binding.tvName.text = entity.title
        // The price string is set first and then re-wrapped so a span can be added to it.
        binding.itemPrice.text = DoubleUtil.getYuanPrice(entity.payAmount)

        val ss1 = SpannableString(binding.itemPrice.text)
        // Only the first character, index 0 up to 1, is shrunk to 12dp; the rest keep the view's
        // text size.
        ss1.setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.itemPrice.text = ss1

        val discountAmout = entity.orderItemVos[0].discountAmount
        // A null discount hides the total and discount rows and their titles; otherwise both
        // amounts come from the first item.
        if (discountAmout != null) {
            val discountAmoutInt = discountAmout
            binding.tvTotalAmout.text = DoubleUtil.getYuanPrice(entity.orderItemVos[0].totalAmount)
            binding.tvDiscountAmout.text = DoubleUtil.getYuanPrice(discountAmoutInt)
        } else {
            binding.tvTotalAmout.gone()
            binding.titleTotalAmout.gone()
            binding.tvDiscountAmout.gone()
            binding.titleDiscountAmout.gone()
        }
        binding.tvOrderNum.text = entity.orderNo
        binding.tvBookTime.text = entity.createTime.timestampToString2()

        binding.tvOrderStatus.text = entity.statusName
        binding.tvPayWay.text = entity.payMethodName
        // A missing channel number or pay time shows the shared no-data string.
        binding.tvBillWaterNum.text = entity.channelNo ?: getString(com.jalnevel.module.common.R.string.no_data2)
        binding.tvPayTime.text =
            if (entity.payTime != null) entity.payTime!!.timestampToString2() else getString(com.jalnevel.module.common.R.string.no_data2)
        // Scans every enum value for the item's product type; an unmatched type leaves the type
        // text unchanged.
        EnumProductType.values().toList().forEach {
            if (entity.orderItemVos[0].productType == it.code) {
                binding.tvTypeName.text = getString(it.desc)
            }
        }
        binding.tvConfirmAccept.visibleOrGone(entity.status.toString() == EnumQueryOrderStatus.ORDER_WAIT_ACCEPT.code)
        // The refund button needs canRefund and a refund that is not rejected.
        binding.tvApplyRefund.visibleOrGone((entity.canRefund) && entity.refundStatus != EnumRefundStatus.REFUND_REJECTED.code)
        // See-refund and refund-rejected both need a refund id, and they split on the rejected
        // state, so at most one of them is visible.
        binding.tvSeeRefund.visibleOrGone(!entity.refundId.isNullOrBlank()
                && entity.refundStatus != EnumRefundStatus.REFUND_REJECTED.code)
        binding.tvRefundReject.visibleOrGone(!entity.refundId.isNullOrBlank()
                && entity.refundStatus == EnumRefundStatus.REFUND_REJECTED.code)
        // Cancel, continue-pay and countdown are all tied to the waiting-to-pay status.
        binding.tvCancelOrder.visibleOrGone(entity.status.toString() == EnumQueryOrderStatus.ORDER_WAIT_PAY.code)
        binding.tvPayContinue.visibleOrGone(entity.status.toString() == EnumQueryOrderStatus.ORDER_WAIT_PAY.code)
        binding.tvCountDownTime.visibleOrGone(entity.status.toString() == EnumQueryOrderStatus.ORDER_WAIT_PAY.code)
        binding.titleCancelReason.visibleOrGone(entity.status.toString() == EnumQueryOrderStatus.CANCELLED.code)
        binding.tvCancelReason.visibleOrGone(entity.status.toString() == EnumQueryOrderStatus.CANCELLED.code)
        binding.tvCancelReason.text = entity.remark
        // The countdown visibility set just above stands in for the waiting-to-pay check. The
        // countdown starts only while the deadline is still ahead.
        if (binding.tvCountDownTime.visibility == View.VISIBLE && System.currentTimeMillis() < entity.payEndTime) {
            binding.tvPayContinue.text =
                getString(if (mPayContinue) com.jalnevel.module.common.R.string.title_pay_continue else com.jalnevel.module.common.R.string.title_pay_instant)
            // Milliseconds left are cut down to whole seconds: 90,900 ms left gives 90.
            showCountDown((entity.payEndTime - System.currentTimeMillis()) / 1000)
        }
        // Source type 2 also repeats the order number and pay time in tv2 and tv4; a null pay time
        // sets null text.
        if (mBusinessIdSourceType == 2) {
            binding.tv2.text = entity.orderNo
            binding.tv4.text = entity.payTime?.let { it.timestampToString2() }
        }
        binding.tvRemark.text = entity.userRemark
        // The remark row and its title are hidden when the user remark is null or blank.
        binding.tvRemark.visibleOrGone(!entity.userRemark.isNullOrBlank())
        binding.titleRemark.visibleOrGone(!entity.userRemark.isNullOrBlank())
        // The QR block shows for the two check states, or for any order with a non-zero admin
        // verification time, whatever its status.
        if (
            entity.status.toString() == EnumQueryOrderStatus.WAIT_TO_CHECK.code
            || entity.status.toString() == EnumQueryOrderStatus.WAIT_TO_CHECK_TO_CONFIRM.code
            || (entity.adminVerifiedTime != 0L)
        ) {
            binding.layoutQrCode.visible()
            binding.tvOrgName.text = entity.tenantInfo?.name
            // Decodes the order's base64 QR payload into imgQrCode.
            convertBase64ToPic(entity.qrCode)
            binding.titleShowYourCode.visibleOrGone(
                (entity.status.toString() == EnumQueryOrderStatus.WAIT_TO_CHECK.code
                        || entity.status.toString() == EnumQueryOrderStatus.WAIT_TO_CHECK_TO_CONFIRM.code)
            )
            // The expiry line is hidden first and shown again only in the check-to-confirm state,
            // so a reload from that state does not leave a stale date.
            binding.tvEmpireDate.gone()
            if (entity.status.toString() == EnumQueryOrderStatus.WAIT_TO_CHECK.code) {
                binding.titleShowYourCode.text =
                    getString(R.string.pls_to_place_to_show_qr_code)
            } else if (entity.status.toString() == EnumQueryOrderStatus.WAIT_TO_CHECK_TO_CONFIRM.code) {
                binding.titleShowYourCode.text =
                    getString(R.string.already_to_check_order)
                binding.tvEmpireDate.visible()
                // The auto-verify end timestamp is formatted as year-month-day into the expiry
                // string.
                binding.tvEmpireDate.text =
                    getString(
                        R.string.order_empire_date,
                        timestampToString(entity.autoVerifiedEndTime, "yyyy-MM-dd")
                    )
            }
            // The organisation name and navigation button show only while the admin verification
            // time is 0.
            binding.tvOrgName.visibleOrGone((entity.adminVerifiedTime == 0L))
            binding.tvToLocation.visibleOrGone((entity.adminVerifiedTime == 0L))
            // The QR-section refund button shares the two check states; onClick treats each of
            // them differently.
            binding.tvApplyRefundForCode.visibleOrGone(
                (entity.status.toString() == EnumQueryOrderStatus.WAIT_TO_CHECK.code
                        || entity.status.toString() == EnumQueryOrderStatus.WAIT_TO_CHECK_TO_CONFIRM.code)
            )
            binding.tvConfirmServerDone.visibleOrGone(entity.status.toString() == EnumQueryOrderStatus.WAIT_TO_CHECK_TO_CONFIRM.code)
            // The QR cover and the written-off image show in the check-to-confirm state or after
            // admin verification.
            binding.imgQrCodeCover.visibleOrGone(
                (entity.status.toString() == EnumQueryOrderStatus.WAIT_TO_CHECK_TO_CONFIRM.code
                        || entity.adminVerifiedTime != 0L)
            )
            binding.imgAlreadyWriteOff.visibleOrGone(
                (entity.status.toString() == EnumQueryOrderStatus.WAIT_TO_CHECK_TO_CONFIRM.code
                        || entity.adminVerifiedTime != 0L)
            )
            // The written-off title needs both admin verification and the trading-closed status.
            binding.titleAlreadyWriteOff.visibleOrGone(
                entity.adminVerifiedTime != 0L
                        && entity.status.toString() == EnumQueryOrderStatus.TRADING_CLOSED.code
            )
            binding.dotLine2.visibleOrGone(
                (entity.status.toString() == EnumQueryOrderStatus.WAIT_TO_CHECK.code
                        || entity.status.toString() == EnumQueryOrderStatus.WAIT_TO_CHECK_TO_CONFIRM.code)
            )
        } else {
            binding.layoutQrCode.gone()
        }
    }

    /**
     * Returns quietly on null content or on input Base64 cannot parse, and leaves the old image in
     * place.
     */
    private fun convertBase64ToPic(content: String?) {
        //传递过来的所有图片base64码，以逗号分割的，第二个是真实图片
        val str =
            if (content != null && content.contains(",")) content.split(",")[1] else content

        val decode: ByteArray = try {
            Base64.decode(str ?: return, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return
        }
        // BitmapFactory returns null for bytes that are not an image, and that null goes straight
        // to the ImageView.
        val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)

        binding.imgQrCode.setImageBitmap(bitmap)
    }

    override fun initListener() {
        super.initListener()
        // All ten views send their clicks to this activity's onClick, which tells them apart by
        // identity.
        binding.tvPayContinue.setOnClickListener(this)
        binding.layoutAddress.setOnClickListener(this)
        binding.tvApplyRefund.setOnClickListener(this)
        binding.tvSeeRefund.setOnClickListener(this)
        binding.tvConfirmAccept.setOnClickListener(this)
        binding.tvCancelOrder.setOnClickListener(this)
        binding.tvRefundReject.setOnClickListener(this)
        binding.tvToLocation.setOnClickListener(this)
        binding.tvApplyRefundForCode.setOnClickListener(this)
        binding.tvConfirmServerDone.setOnClickListener(this)
    }

    /**
     * The base onClick runs first. The view is then matched by reference against binding views,
     * and unmatched views do nothing.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        when (view) {
            // Continue-payment rebuilds the payment screen for the first item's product type,
            // passing payContinue and the existing order number.
            binding.tvPayContinue -> {
                // Uses !!, so it needs a detail load to have finished.
                val entity = mOrderDetailEntity!!.orderItemVos[0]
                when (entity.productType) {
                    // 课程
                    EnumProductType.PRODUCT_COURSE_FEE.code -> {
                        // Course data comes from the item, with both integer fields fixed at 0 and
                        // the item amount as price.
                        val data = CourseEntity(
                            entity.productId,
                            entity.productName,
                            entity.productCover,
                            0,
                            0,
                            entity.amount,
                            entity.platform,
                        )
                        val map = HashMap<String, Any?>()
                        map["payContinue"] = true
                        map["orderNo"] = mOrderDetailEntity!!.orderNo
                        map["data"] = data
                        // CLEAR_TOP reuses an existing payment activity in the task and clears the
                        // activities above it instead of stacking another one.
                        Routes.startActivityFlag(
                            this,
                            "/module_pay/activity/PayCourseActivity",
                            map,
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )
                    }
                    // 套餐
                    EnumProductType.PRODUCT_COMBO_FEE.code -> {
                        // The combo passes payAmount for both price arguments, and 0 when the
                        // entity is null.
                        val data = PackageDetailEntity(
                            entity.productId,
                            entity.productName,
                            mOrderDetailEntity?.payAmount ?: 0,
                            mOrderDetailEntity?.payAmount ?: 0,
                            entity.productCover,
                            entity.platform,
                        )
                        val map = HashMap<String, Any?>()
                        map["payContinue"] = true
                        map["orderNo"] = mOrderDetailEntity!!.orderNo
                        map["dataPackage"] = data
                        Routes.startActivityFlag(
                            this,
                            "/module_pay/activity/PayPackageActivity",
                            map,
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )
                    }
                    // 选机构预约
                    EnumProductType.PRODUCT_RESERVATION_FEE.code -> getAppointmentDetail(
                        mOrderDetailEntity!!
                    )
                    //  严开预约
                    EnumProductType.PRODUCT_RESERVATION_FEE_OPEN.code -> getAppointmentDetail(
                        mOrderDetailEntity!!
                    )
                    // 模拟考试
                    EnumProductType.PRODUCT_MOCK_EXAM_FEE.code -> {
                        val map = HashMap<String, Any?>()
                        map["payContinue"] = true
                        map["orderNo"] = mOrderDetailEntity!!.orderNo
                        map["mockExamPrice"] = mOrderDetailEntity!!.payAmount
                        // The mock-exam screen gets the order's pay amount and the item quantity
                        // as the number of attempts.
                        map["mockExamTimes"] = entity.quantity
                        Routes.startActivity(this, "/module_pay/activity/PayMockExamActivity", map)
                    }
                    // 严开考试
                    EnumProductType.PRODUCT_EXAM_FEE.code -> getStudentExamDetails(
                        mOrderDetailEntity!!
                    )
                    // 驾照申请
                    EnumProductType.PRODUCT_APPLICATION_FEE.code -> {

                    }
                }
            }
            binding.layoutAddress -> {
                // The express screen gets the Intent's order number and business id, with empty
                // strings for null, and not the loaded entity's values.
                if (mOrderDetailEntity != null) {
                    val map = HashMap<String, Any?>()
                    map["type"] = 0
                    map["orderNo"] = mOrderNo ?: ""
                    map["businessId"] = mBusinessId ?: ""
                    map["businessIdSourceType"] = mBusinessIdSourceType
                    Routes.startActivity(this, "/module_pay/activity/ExpressDetailActivity", map)
                }
            }
            // The whole loaded order is passed to the after-sale type chooser.
            binding.tvApplyRefund -> {
                mOrderDetailEntity?.let {
                    val map = HashMap<String, Any?>()
                    map["data"] = it
                    Routes.startActivity(
                        this,
                        "/module_pay/activity/ChooseAfterSaleTypeActivity",
                        map
                    )
                }
            }
            // See-refund and refund-rejected open the same refund detail screen; a null refund id
            // becomes an empty string.
            binding.tvSeeRefund -> {
                mOrderDetailEntity?.let {
                    RefundOrderDetailActivity.toActivity(
                        this,
                        id = it.refundId ?: ""
                    )
                }
            }
            binding.tvRefundReject -> {
                mOrderDetailEntity?.let {
                    RefundOrderDetailActivity.toActivity(
                        this,
                        id = it.refundId ?: ""
                    )
                }
            }
            binding.tvConfirmAccept -> confirmAcceptCargo()
            // Opens a picker over the cancel_reason array with index 0 preselected; the chosen
            // text becomes the cancel remark.
            binding.tvCancelOrder -> CommonChooseDialog3.show(
                supportFragmentManager,
                getString(R.string.cancel_order),
                ArrayList(resources.getStringArray(R.array.cancel_reason).toList()),
                0
            ) { _, item -> cancelOrder(item) }
            binding.tvToLocation -> {
                if (mOrderDetailEntity != null) {
                    // The toast shows only when the order has not loaded; with a loaded order but
                    // no location, navigation still opens at 0.0, 0.0.
                    navigationDialog()
                } else {
                    ToastUtil.showToast(com.jalnevel.module.common.R.string.navigate_fail)
                }
            }
            binding.tvApplyRefundForCode -> {
                // A null entity turns into the string "null", which matches neither branch, so the
                // tap does nothing.
                if (mOrderDetailEntity?.status.toString() == EnumQueryOrderStatus.WAIT_TO_CHECK.code) {
                    // Waiting to check: the refund is requested directly, with no form.
                    applyRefund()
                } else if (mOrderDetailEntity?.status.toString() == EnumQueryOrderStatus.WAIT_TO_CHECK_TO_CONFIRM.code) {
                    // Check-to-confirm: the refund form opens instead, with jumpCargoCheck set and
                    // type 0.
                    val map = HashMap<String, Any?>()
                    map["jumpCargoCheck"] = true
                    map["type"] = 0
                    map["data"] = mOrderDetailEntity!!

                    Routes.startActivity(
                        this, "/module_pay/activity/ApplyRefundActivity", map
                    )
                }
            }
            binding.tvConfirmServerDone -> confirmServiceDone()
        }
    }

    /**
     * A bottom sheet with three navigation apps and cancel. Each choice dismisses the sheet and
     * passes the organisation's coordinates, longitude first.
     */
    private fun navigationDialog() {
        val dialog =
            BottomDialog(
                mContext,
                com.jalnevel.module.common.R.layout.navigation_choose_dialog
            )
        dialog.show()
        val btn1: View = dialog.findViewById(com.jalnevel.module.common.R.id.btn1)
        val btn2: View = dialog.findViewById(com.jalnevel.module.common.R.id.btn2)
        val btn3: View = dialog.findViewById(com.jalnevel.module.common.R.id.btn3)
        val btn4: View = dialog.findViewById(com.jalnevel.module.common.R.id.cancelTv)
        // Missing location parts fall back to 0.0 and are fixed when the sheet opens, not when a
        // button is tapped.
        val longitude: Double = (mOrderDetailEntity?.tenantInfo?.location?.longitude ?: 0.0)
        val latitude: Double = (mOrderDetailEntity?.tenantInfo?.location?.latitude ?: 0.0)
        btn1.setOnClickListener {
            dialog.dismiss()
            MapUtil.startNaviGao(mContext, longitude, latitude)
        }
        btn2.setOnClickListener {
            dialog.dismiss()
            MapUtil.startNaviBaidu(mContext, longitude, latitude)
        }
        btn3.setOnClickListener {
            dialog.dismiss()
            MapUtil.startNaviTencent(mContext, longitude, latitude)
        }
        btn4.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**订单详情接口*/
    private fun getOrderDetail() {
        // The loading dialog covers the request and is dismissed on both success and error.
        LoadDialog.show(this)
        viewModel.getOrderDetail(mOrderNo, mBusinessId, mBusinessIdSourceType)
            .observe(this) {
                LoadDialog.dismiss(mContext)
                // The response code "0" means success in every handler here. Any other code shows
                // the server message, or empty text when it is null.
                if (it.code == "0") {
                    it.data?.let { data ->
                        mOrderDetailEntity = data
                        setDetailData(data)
                    }
                } else ToastUtil.showToast(mContext, it.msg ?: "")
            }
    }

    /**
     * Fetches the appointment behind a reservation item by its product id, then opens the practice
     * payment screen with the date, time slot and licence rebuilt from that record.
     */
    private fun getAppointmentDetail(entity: OrderDetailEntity) {

        val entity2 = entity.orderItemVos[0]
        LoadDialog.show(mContext)
        viewModel.getAppointmentDetail(entity2.productId)
            .observe(this) {
                LoadDialog.dismiss(mContext)
                if (it.code == "0") {
                    // The payload is force-cast; a null or different type on success would throw.
                    val data = it.data!! as AppointmentRecordEntity
                    val map = HashMap<String, Any?>()
                    map["payContinue"] = true
                    map["orderNo"] = entity.orderNo
                    val dataAppointment = AppointmentDateEntity().apply {
                        // Null record fields become empty strings, so the payment screen never
                        // gets null text.
                        this.realName = data.realName ?: ""
                        this.arrangementDate = data.arrangementDate ?: ""
                        this.selectAppointmentTimeEntity = AppointmentTimeEntity().apply {
                            this.beginTime = data.beginTime ?: ""
                            this.endTime = data.endTime ?: ""
                        }
                    }
                    map["dataAppointment"] = dataAppointment
                    val dataLicense = LicenseEntity().apply {
                        this.name = data.licenseName ?: ""
                        this.id = data.licenseId ?: ""//驾照ID
                        // The licence price is the first item's amount, not the order's pay
                        // amount.
                        this.price = entity2.amount
                    }
                    map["dataLicense"] = dataLicense
                    Routes.startActivity(this, "/module_pay/activity/PayPracticeActivity", map)
                } else ToastUtil.showToast(this, it.msg ?: "")
            }
    }

    /**
     * Fetches exam details by the first item's product id and opens the exam payment screen with
     * the name, the order's pay amount and a formatted time range.
     */
    private fun getStudentExamDetails(entity: OrderDetailEntity) {
        viewModel.getStudentExamDetails(entity.orderItemVos[0].productId)
            .observe(this) {
                if (it.code == "0") {
                    val map = HashMap<String, Any?>()
                    map["payContinue"] = true
                    map["orderNo"] = entity.orderNo
                    val data = it.data!! as ExamStatusBean
                    map["examName"] = data.name ?: ""
                    map["examFee"] = entity.payAmount
                    // Start and end timestamps are each formatted and put into the line2 pattern
                    // in that order.
                    map["examTime"] = String.format(
                        getString(com.jalnevel.module.common.R.string.line2),
                        data.startTime.timestampToString2(), data.endTime.timestampToString2()
                    )
                    Routes.startActivity(this, "/module_pay/activity/PayExamActivity", map)
                } else ToastUtil.showToast(this, it.msg ?: "")
            }
    }

    private fun confirmAcceptCargo() {     //确认收货
        // Sends the loaded order's id, or an empty string when no order has loaded.
        viewModel.confirmAcceptCargo(mOrderDetailEntity?.id ?: "")
            .observe(this) {
                LoadDialog.dismiss(mContext)
                if (it.code == "0") {
                    // The receipt button is hidden at once, before the reload finishes.
                    binding.tvConfirmAccept.gone()
                    ToastUtil.showToast(it.msg)
                    // Event type 106 is broadcast so other screens can react; the order is then
                    // refetched.
                    IEventBus.post(EventMsg<Any>(106))
                    getOrderDetail()
                } else ToastUtil.showToast(mContext, it.msg ?: "")
            }
    }

    private fun cancelOrder(remark: String) {     //取消订单
        // The cancel request carries the order id and the chosen reason text as remark.
        val map = HashMap<String, Any?>()
        map["id"] = mOrderDetailEntity?.id ?: ""
        map["remark"] = remark
        viewModel.cancelOrder(map)
            .observe(this) {
                LoadDialog.dismiss(mContext)
                if (it.code == "0") {
                    binding.tvConfirmAccept.gone()
                    ToastUtil.showToast(it.msg)
                    getOrderDetail()
                    IEventBus.post(EventMsg<Any>(106))
                } else ToastUtil.showToast(mContext, it.msg ?: "")
            }
    }

    private fun applyRefund() {
        LoadDialog.show(mContext)
        val body = ApplyRefundBody()
        // Sent for the direct refund in the waiting-to-check state, with hasGoods false and the
        // order id.
        body.hasGoods = false
        body.orderId = mOrderDetailEntity?.id ?: ""
        viewModel.applyRefund(body)
            .observe(this) {
                LoadDialog.dismiss(mContext)
                if (it.code == "0") {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    getOrderDetail()
                } else ToastUtil.showToast(mContext, it.msg ?: "")
            }
    }

    private fun confirmServiceDone() {
        //确认服务完成
        val map = HashMap<String, Any?>()
        // Sends the order id under orderId; success shows the server message and reloads the
        // order.
        map["orderId"] = mOrderDetailEntity?.id ?: ""
        viewModel.confirmServiceDone(map).observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                ToastUtil.showToast(it.msg)
                getOrderDetail()
            } else ToastUtil.showToast(mContext, it.msg ?: "")
        }
    }

    // Counts down the remaining payment time, one tick per second
    private fun showCountDown(resetSecond: Long) {
        // Any running countdown is stopped first, so reloads never stack timers writing to the
        // same view.
        disposable()
        // Emits 0 through resetSecond - 1 with no initial delay, one per second. A 0 count emits
        // nothing and completes at once.
        Observable.intervalRange(0, resetSecond, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Kept so disposable() can cancel the timer later.
                    disposable = d
                }

                // Shows resetSecond - t: for 90 it shows 90 at once and 1 last, and never 0.
                override fun onNext(t: Long) {
                    binding.tvCountDownTime.text =
                        mContext.getString(R.string.title_reset_count_down)
                            .format(TimeUtils.getTime(resetSecond - t))
                }

                override fun onError(e: Throwable) {
                }

                // When time runs out, the countdown and continue-pay button are hidden locally
                // without refetching the order.
                override fun onComplete() {
                    binding.tvCountDownTime.gone()
                    binding.tvPayContinue.gone()
                    disposable()
                }
            })
    }

    private fun disposable() {
        // Disposes only a live subscription; null or already-disposed ones are skipped, so
        // repeated calls do no harm.
        if (disposable != null && !disposable!!.isDisposed) disposable?.dispose()
    }

    override fun onDestroy() {
        // Stops the timer before teardown so no tick touches the views of a destroyed activity.
        disposable()
        super.onDestroy()
    }

    /**
     * Only EventMsg events are checked; types 29 and 105 refetch the order and everything else is
     * ignored.
     */
    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            when (event.type) {
                29 -> {
                    getOrderDetail()
                }
                105 -> {
                    getOrderDetail()
                }
            }
        }
    }

    /**
     * Keys are shared by the launchers below and the lazy fields above; each string must match on
     * both sides.
     */
    companion object {
        const val ORDER_NO = "orderNo"
        const val BUSINESS_ID = "businessId"
        const val BUSINESS_ID_SOURCE_TYPE = "businessIdSourceType"
        const val ID = "id"
        const val STATUS = "status"
        /**
         * The stored key string differs from the constant's name, so use the constant rather than
         * the literal.
         */
        const val PAY_CONTINUE = "mPayContinue"
        /**
         * Launches by order number, with the id, the type string under STATUS, and the
         * continue-payment flag; no business id is written, so it reads as null.
         */
        fun toActivity(
            activity: Context,
            orderNo: String = "",
            id: String = "",
            type: String = "",
            payContinue: Boolean = false
        ) {
            val intent = Intent(activity, OrderDetailActivity::class.java)
            intent.putExtra(ORDER_NO, orderNo)
            intent.putExtra(ID, id)
            intent.putExtra(STATUS, type)
            intent.putExtra(PAY_CONTINUE, payContinue)
            activity.startActivity(intent)
        }

        /**
         * Launches by order number, business id and source type; the continue-payment flag is not
         * written, so it reads as false.
         */
        fun toActivity(
            activity: Context,
            orderNo: String = "",
            businessId: String = "",
            businessIdSourceType: Int = 0,
        ) {
            val intent = Intent(activity, OrderDetailActivity::class.java)
            intent.putExtra(ORDER_NO, orderNo)
            intent.putExtra(BUSINESS_ID, businessId)
            intent.putExtra(BUSINESS_ID_SOURCE_TYPE, businessIdSourceType)
            activity.startActivity(intent)
        }
    }
}
