/*
 * Displays the result of a withdrawal. toActivity packs the account name and an integer amount
 * into the intent, and init copies them into the binding, formatting the amount with
 * DoubleUtil.getYuanPrice. Both values are read lazily from the intent the first time init uses
 * them. Pressing back finishes this screen and also calls popAllActivitys on the StackManager that
 * onCreate pushed this activity onto.
 */
package com.jalnevel.module.pay.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.databinding.ActivityWithdrawResultBinding
import com.jalnevel.module.pay.viewmodel.PayViewModel

/**
 *  @description 提现结果界面
 */
class WithdrawResultActivity : BaseBindingActivity<ActivityWithdrawResultBinding>() {

    companion object {

        const val NAME = "name"
        const val AMOUNT = "amount"
        fun toActivity(
            activity: Activity,
            accountName: String,
            amount: Int
        ) {
            val intent = Intent(activity, WithdrawResultActivity::class.java)
            intent.putExtra(NAME, accountName)
            intent.putExtra(AMOUNT, amount)
            activity.startActivity(intent)
        }


        const val DATA =
            "data"
        const val PAY_CONTINUE =
            "payContinue"
        const val PAY_TYPE = "pay_type"    //支付方式
    }

    private val mName by lazy {
        intent.getStringExtra(NAME)
    }
    private val mAmount by lazy {
        // A missing AMOUNT extra yields 0, which is then formatted like any other amount.
        intent.getIntExtra(AMOUNT, 0)
    }
    private val viewModel: PayViewModel by lazy {
        ViewModelProvider(this).get(
            PayViewModel::class.java
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StackManager.getStackManager().pushActivity(this)
        init(getString(R.string.wallet_withdraw))
    }

    override fun init(
        title: String?,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // If the NAME extra is missing, mName is null and the TextView shows empty text.
        binding.tvAccount.text = mName
        binding.tvAmount.text = DoubleUtil.getYuanPrice(mAmount)

    }

    override fun initListener() {
        super.initListener()

    }

    override fun onClick(v: View?) {
        super.onClick(v)

    }


    /**
     * super runs first, so this screen handles back as usual. popAllActivitys then acts on the
     * StackManager stack, which this activity and WithdrawRecordDetailActivity both push
     * themselves onto in onCreate.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        StackManager.getStackManager().popAllActivitys()
    }


    private fun toProduct() {


    }


}
