/*
 * Shows the remaining mock exam count and two purchase options, a single exam and a batch. Both
 * are priced from a PaymentAmountConfigBean passed in the intent. Either choice routes to the
 * payment screen with its price and exam count.
 */
package com.jalnevel.module.home.activity

import android.os.Bundle
import android.view.View
import com.jalnevel.module.common.bean.PaymentAmountConfigBean
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityMockExamBuyBinding
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes

/**
 * 模考购买
 */
class MockExamBuyActivity : BaseBindingActivity<ActivityMockExamBuyBinding>() {
    private var surplusExamTimes: Int = 0//剩余模考次数
    private var paymentAmountConfigBean: PaymentAmountConfigBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init("")

    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        surplusExamTimes = intent?.getIntExtra("surplusExamTimes", 0) ?: 0
        // The bean is required: initView and onClick read its prices with !!, so the screen must
        // be launched with this extra.
        paymentAmountConfigBean =
            intent?.getParcelableExtra("PaymentAmountConfigBean")
        initView()


    }

    private fun initView() {
        binding.numTv.text = String.format(getString(R.string.mock_exam_num), surplusExamTimes)
        // Prices are divided by 100f before formatting. For example, a singlePrice of 1990 is
        // passed to the price format as 19.9.
        binding.oneMoneyTv.text =
            String.format(getString(R.string.price), paymentAmountConfigBean?.singlePrice!!/100f)
        // A null batchTime shows as 0.
        binding.oneTv2.text = (paymentAmountConfigBean?.batchTime ?: 0).toString()
        binding.oneMoneyTv2.text =
            String.format(getString(R.string.price), paymentAmountConfigBean?.batchPrice!!/100f)

    }

    override fun initListener() {
        super.initListener()
        binding.buyTv1.setOnClickListener(this)
        binding.buyTv2.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.buyTv1) {
            //购买1次
            val map = HashMap<String, Any?>()
            // The payment screen receives the undivided price from the bean, not the divided
            // display value.
            map["mockExamPrice"] = paymentAmountConfigBean!!.singlePrice
            map["mockExamTimes"] = 1
            Routes.startActivity(
                mContext,
                "/module_pay/activity/PayMockExamActivity",
                map
            )
        } else if (v == binding.buyTv2) {
            //购买N次
            val map = HashMap<String, Any?>()
            map["mockExamPrice"] = paymentAmountConfigBean!!.batchPrice
            map["mockExamTimes"] = paymentAmountConfigBean!!.batchTime
            Routes.startActivity(
                mContext,
                "/module_pay/activity/PayMockExamActivity",
                map
            )

        }
    }
}
