/*
 * Shows the result screen after an invoice is submitted, titled with a submit-success string. It
 * adds itself to the shared StackManager when created. Its one button opens the invoice record
 * list. Pressing back finishes it and then calls popAllActivitys on that same manager.
 */
package com.jalnevel.module.pay.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.pay.databinding.ActivityInvoiceCommitResultBinding
import com.jalnevel.module.pay.viewmodel.PayViewModel

class InvoiceCommitResultActivity:BaseBindingActivity<ActivityInvoiceCommitResultBinding>() {
    private val mPayResult by lazy { intent.getIntExtra(PAY_RESULT, PAY_SUCC) }
    private val mProductId by lazy { intent.getStringExtra(PRODUCT_ID) }

    private val viewModel: PayViewModel by lazy {ViewModelProvider(this).get(PayViewModel::class.java)}


    companion object{
        const val PAY_RESULT ="pay_result"
        const val PAY_SUCC = 0
        const val PAY_FAIL = 1
        const val PRODUCT_ID = "productId"

        /**
         * No extras are added, so PAY_RESULT reads back as its default PAY_SUCC and PRODUCT_ID
         * reads back as null.
         */
        fun toActivity(activity:Activity ) {
            activity.startActivity(Intent(activity,InvoiceCommitResultActivity::class.java ))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The push here pairs with popAllActivitys in onBackPressed, so this screen is on the
        // stack that call works on.
        StackManager.getStackManager().pushActivity(this as Activity)
        init(com.jalnevel.module.common.R.string.submit_join_org_success, false, false)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
    }

    override fun initListener() {
        super.initListener()
        // The activity itself is the listener, and onClick tells the views apart by comparing
        // references.
        binding.tvSeeProduct.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.tvSeeProduct) {
            InvoiceRecordActivity.toActivity(this)
        }
    }

    override fun onBackPressed() {
        // super runs first, so this screen is already finishing when the stack manager pops the
        // rest.
        super.onBackPressed()
        StackManager.getStackManager().popAllActivitys()
    }
}
