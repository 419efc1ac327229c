/*
 * Shows one order's summary and lets the user pick one of two after-sale requests for it. The
 * order arrives as a parcelable intent extra. onCreate pushes the activity onto StackManager and
 * calls init, which runs super.init before initView, so the views are filled after the base setup.
 * initView fills the name, the price and the type label, picks the image from the first order
 * item, and shrinks the price's first character. Each of the two refund layouts opens the refund
 * screen with a different type value and the same order.
 */
package com.jalnevel.module.pay.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.bean.EnumProductType
import com.jalnevel.module.pay.bean.OrderDetailEntity
import com.jalnevel.module.pay.databinding.ActivityChooseAfterSaleTypeBinding
import com.jalnevel.module.pay.viewmodel.PayViewModel

/**
 * 选择申请售后类型
 */
class ChooseAfterSaleTypeActivity : BaseBindingActivity<ActivityChooseAfterSaleTypeBinding>() {

    // 套餐信息
    private val mPackageDetailEntity by lazy {
        // The !! throws if the DATA extra is missing. The value is first read in initView, so a
        // missing order fails during creation.
        intent.getParcelableExtra<OrderDetailEntity>(DATA)!!
    }

    // 订单编号
    private val mOrderNo by lazy { intent.getStringExtra(ORDER_NO) }

    private var span: SpannableString? = null

    // 支付流水号
    private var mOutTradeNo: String = ""

    // 支付金额
    private var mPayment: String = "0.00"

    private val viewModel by lazy { ViewModelProvider(this).get(PayViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StackManager.getStackManager().pushActivity(this)
        init(R.string.choose_after_sale_type, true)

    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initView()
    }

    private fun initView() {
        binding.apply {
            tvPackageName.text = mPackageDetailEntity.title.toString()
            tvPackageAmount.text = DoubleUtil.getYuanPrice(mPackageDetailEntity.payAmount)

            // The label gets the desc of the enum entry whose code matches the first item's
            // productType. If nothing matches, the label keeps its layout text; if several entries
            // share a code, the last match wins.
            EnumProductType.values().forEach {
                if (mPackageDetailEntity.orderItemVos[0].productType == it.code) {
                    itemTypeName.text = mContext.getString(it.desc)
                }
            }

            // The span is built from the price text already set above. setSpan over index 0 to 1
            // needs that text to have at least one character.
            span = SpannableString(tvPackageAmount.text)
            // 修改首字符字体大小
            span!!.setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvPackageAmount.text = span
            mPayment = DoubleUtil.getYuanPrice(mPackageDetailEntity.payAmount)

            // Both reservation-fee codes show the same bundled mipmap. The combo code loads the
            // first item's productCover through glide. Any other code leaves imgPackage as the
            // layout defines it.
            when(mPackageDetailEntity.orderItemVos[0].productType){
                EnumProductType.PRODUCT_RESERVATION_FEE.code -> {
                    imgPackage.setImageResource(com.jalnevel.module.common.R.mipmap.img_product_bring_fly)
                }
                EnumProductType.PRODUCT_RESERVATION_FEE_OPEN.code ->{
                    imgPackage.setImageResource(com.jalnevel.module.common.R.mipmap.img_product_bring_fly)
                }
                EnumProductType.PRODUCT_COMBO_FEE.code -> {
                    imgPackage.glide(this@ChooseAfterSaleTypeActivity,
                        mPackageDetailEntity.orderItemVos[0].productCover) }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.apply {
            // Both layouts route their clicks to this activity's onClick, which tells them apart
            // by view identity.
            layoutRefund1.setOnClickListener(this@ChooseAfterSaleTypeActivity)
            layoutRefund2.setOnClickListener(this@ChooseAfterSaleTypeActivity)
        }
    }

    override fun onClick(v: View?) {
        binding.apply {
            when (v) {
                // 申请退款
                layoutRefund1 -> {
                    // layoutRefund1 sends type 0 and layoutRefund2 sends type 1. Both pass the
                    // whole order entity under "data" to the same route path.
                    Routes.startActivity(this@ChooseAfterSaleTypeActivity, "/module_pay/activity/ApplyRefundActivity", hashMapOf<String, Any>().apply {
                        put("type",0)
                        put("data",mPackageDetailEntity)
                    })
                }
                layoutRefund2 -> {
                    Routes.startActivity(this@ChooseAfterSaleTypeActivity, "/module_pay/activity/ApplyRefundActivity", hashMapOf<String, Any>().apply {
                        put("type",1)
                        put("data",mPackageDetailEntity)
                    })
                }
            }
        }
    }

    /**
     * The EventMsg branch matches no types, so every event is handled only by super.
     */
    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        when (event) {
            is EventMsg<*> -> {
                when (event.type) {

                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Intent extra keys. Only DATA and ORDER_NO are read in this activity.
     */
    companion object {
        const val DATA = "data"
        const val PAY_CONTINUE = "payContinue"
        const val CLASS_ID = "classId"
        const val CLASS_NAME = "className"
        const val ORDER_NO = "orderNo"
    }
}
