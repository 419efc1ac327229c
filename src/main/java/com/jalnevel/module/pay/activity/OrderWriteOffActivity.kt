/*
 * Shows one order's details for write-off and lets the user confirm it. On creation the activity
 * sets its title and requests the order by the number passed in the intent. A successful response
 * is stored in mOrderDetailEntity and bound to the views by setDetailData. Tapping the confirm
 * button sends the order ID and tenant ID from the intent to adminVerifyOrder, and the screen
 * closes on success. Message events of type 29 or 105 re-run the detail request. Both requests
 * show a loading dialog, dismiss it when the result arrives, treat code "0" as success and
 * otherwise toast the message.
 */
package com.jalnevel.module.pay.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.R
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString2
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.pay.bean.EnumProductType
import com.jalnevel.module.pay.bean.EnumQueryOrderStatus
import com.jalnevel.module.pay.bean.OrderDetailEntity
import com.jalnevel.module.pay.databinding.ActivityOrderWriteOffBinding
import com.jalnevel.module.pay.viewmodel.OrderViewModel

class OrderWriteOffActivity : BaseBindingActivity<ActivityOrderWriteOffBinding>() {
    /**
     * 预约单号
     */
    private val mOrderNo: String? by lazy {
        // Read once, on first access. It is the only key passed to the detail request.
        intent.getStringExtra(ORDER_NO)
    }

    /**
     * 租户ID
     */
    private val mTenantId: String? by lazy {
        intent.getStringExtra(TENANT_ID)
    }
    /**
     * 预约ID
     */
    private val mOrderId: String? by lazy {
        // Read once, on first access. It is sent as "orderId" when confirming, and null becomes an
        // empty string there.
        intent.getStringExtra(ORDER_ID)
    }
    /**
     * 订单状态
     */
    private val mStatus: String? by lazy {
        intent.getStringExtra(STATUS)
    }

    /**
     * 订单详情实体
     */
    private var mOrderDetailEntity: OrderDetailEntity? = null

    private val viewModel by lazy {
        // Obtained through ViewModelProvider with this activity as owner, so the model is tied to
        // the activity's lifecycle rather than to a single view.
        ViewModelProvider(this).get(OrderViewModel::class.java)
    }

    companion object{
        /**
         * 预约单号
         */
        const val ORDER_NO = "orderNo"
        /**
         * 租户ID
         */
        const val TENANT_ID = "tenantId"
        /**
         * 预约ID
         */
        const val ORDER_ID = "orderId"
        /**
         * 业务ID
         */
        const val BUSINESS_ID = "businessId"
        /**
         * 订单状态
         */
        const val STATUS = "status"
    }

    /**
     * The title is set through the base init before the detail request starts, so the loading
     * dialog appears over a screen that already has its title.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(getString(R.string.orderWriteOff))
        getOrderDetail()
    }

    override fun init(
        title: String?,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
    }

    @SuppressLint("SetTextI18n")
    private fun setDetailData(data: OrderDetailEntity) {
        if (data.orderLogisticsVo != null) {
            when (data.status.toString()) {
                EnumQueryOrderStatus.ORDER_WAIT_SEND_CARGO.code -> {
                }
                EnumQueryOrderStatus.ORDER_WAIT_ACCEPT.code, EnumQueryOrderStatus.ORDER_FINISHED.code
                -> {
                }
                else -> {
                }
            }
        }
        // The image depends only on the first order item. Course and combo items load their own
        // cover, the other listed types use a bundled picture, and an unmatched type leaves the
        // image unchanged.
        when (data.orderItemVos[0].productType) {
            EnumProductType.PRODUCT_COURSE_FEE.code -> {
                binding.img.glide(mContext, data.orderItemVos[0].productCover)
            }
            EnumProductType.PRODUCT_COMBO_FEE.code -> {
                binding.img.glide(mContext, data.orderItemVos[0].productCover)
            }
            (EnumProductType.PRODUCT_RESERVATION_FEE.code) -> {
                binding.img.setImageResource(R.mipmap.img_product_bring_fly)
            }
            (EnumProductType.PRODUCT_RESERVATION_FEE_OPEN.code) -> {
                binding.img.setImageResource(R.mipmap.img_product_bring_fly)
            }
            (EnumProductType.PRODUCT_EXAM_FEE.code) -> {
                binding.img.setImageResource(R.mipmap.img_product_exam)
            }
            (EnumProductType.PRODUCT_APPLICATION_FEE.code) -> {
                binding.img.setImageResource(R.mipmap.img_product_registe_exam)
            }
            (EnumProductType.PRODUCT_MOCK_EXAM_FEE.code) -> {
                binding.img.setImageResource(R.mipmap.img_product_mock_exam)
            }
        }
        binding.tvName.text = data.title
        binding.itemPrice.text = DoubleUtil.getYuanPrice(data.payAmount)
        val ss = SpannableString(binding.itemPrice.text)
        // Shrinks only the first character of the formatted price to 12 density-independent
        // pixels, because the second argument of AbsoluteSizeSpan is true. The rest keeps the
        // view's text size.
        ss.setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.itemPrice.text = ss
        // A null discount hides the total and discount rows together with their titles.
        data.orderItemVos[0].discountAmount?.let {
            val out = it
            binding.tvTotalAmout.text = DoubleUtil.getYuanPrice(data.orderItemVos[0].totalAmount)
            binding.tvDiscountAmout.text = DoubleUtil.getYuanPrice(out)
        } ?: kotlin.run {
            binding.tvTotalAmout.gone()
            binding.titleTotalAmout.gone()
            binding.tvDiscountAmout.gone()
            binding.titleDiscountAmout.gone()
        }
        //订单编号
        binding.tvOrderNum.text = data.orderNo
        binding.tvBookTime.text = data.createTime.timestampToString2()
        //订单状态
        binding.tvOrderStatus.text = data.statusName
        //联系人
        binding.tvUserName.text = data.userName
        //联系电话
        binding.tvUserPhone.text = data.mobilePhone
        //支付方式
        binding.tvPayWay.text = data.payMethodName
        //账单流水号
        binding.tvBillWaterNum.text = "${data.channelNo ?: getString(R.string.no_data2)}"
        //支付时间
        binding.tvPayTime.text = data.payTime?.let {
            it.timestampToString2()
        } ?: kotlin.run {
            getString(R.string.no_data2)
        }
        //订单类型
        EnumProductType.values().toList().forEach {
            if (data.orderItemVos[0].productType == it.code) {
                binding.tvTypeName.text = getString(it.desc)
            }
        }
        binding.tvRemark.text = data.userRemark
        // A remark that is null, empty or only spaces, for example "  ", hides both the remark and
        // its title. Any other text shows them.
        binding.tvRemark.visibleOrGone(!data.userRemark.isNullOrBlank())
        binding.titleRemark.visibleOrGone(!data.userRemark.isNullOrBlank())
    }

    override fun initListener() {
        super.initListener()
        // The activity itself is the listener, and onClick tells the button apart by comparing
        // view identity.
        binding.tvConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.tvConfirm -> {
                adminVerifyOrder()
            }
        }
    }

    /**
     * 获取预约详情
     */
    private fun getOrderDetail() {
        LoadDialog.show(this)
        // Each call observes a new result. The dialog is dismissed before the code is checked, so
        // it closes on both success and failure. Success with null data leaves the current views
        // as they are.
        viewModel.getOrderDetail(mOrderNo, null, 0).observe(this) {
            LoadDialog.dismiss(this)
            if (it.code == "0") {
                it.data?.let {
                    mOrderDetailEntity = it
                    setDetailData(it)
                }
            } else {
                // A null message is shown as an empty toast rather than skipped.
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }
    /**
     * 确认预约 admin_verify_order
     */
    private fun adminVerifyOrder() {
        LoadDialog.show(this)
        // Both values come from the intent, and missing extras are sent as empty strings rather
        // than dropped from the map.
        val map = HashMap<String, String>()
        map["orderId"] = mOrderId ?: ""
        map["tenantId"] =  mTenantId ?: ""
        viewModel.adminVerifyOrder(map).observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                ToastUtil.showToast(it.msg)
                // Closes the screen only after a successful confirmation. On failure the user
                // stays here to retry.
                finish()
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            // Either of these two event types reloads the order, so the views reflect the latest
            // data. Other types are ignored.
            when (event.type) {
                // 重新获取预约详情
                29 -> {
                    getOrderDetail()
                }
                105 ->{
                    getOrderDetail()
                }
            }
        }
    }
}
