/*
 * Shows a withdrawal summary passed in by intent, and lets the user submit it to the bound
 * account, bind an account, or unbind it. On init, the account list is requested and the amounts
 * are filled from the intent's WithdrawCalculateAmountEntity. The first returned account becomes
 * mAccount, and mAccount decides what both buttons do. Unbinding and events 107 and 108 re-request
 * the list, so mAccount and the labels follow the server's state. Submitting sends mAccount's id
 * with the intent's ids and opens the result screen on success.
 */
package com.jalnevel.module.pay.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.bean.WithdrawAccountEntity
import com.jalnevel.module.pay.bean.WithdrawCalculateAmountEntity
import com.jalnevel.module.pay.databinding.ActivityWithdrawHomeBinding
import com.jalnevel.module.pay.viewmodel.WithdrawViewModel
import org.json.JSONException

class WithdrawActivity : BaseBindingActivity<ActivityWithdrawHomeBinding>() {
    companion object{
        const val PAY_RESULT = "pay_result"
        const val PAY_SUCC = 0
        const val PAY_TYPE = "pay_type"
        const val PAY_CONTINUE = "payContinue"
        const val DATA = "data"
    }
    private val mPayType by lazy { intent.getIntExtra(PAY_TYPE, 0) }
    private val mPayContinue by lazy { intent.getBooleanExtra(PAY_CONTINUE, false) }
    /**
     * Read by setData and by the success branch of commitWithdrawApply, both through !!, so the
     * starting intent must carry a DATA parcelable.
     */
    private val mData by lazy { intent.getParcelableExtra<WithdrawCalculateAmountEntity>(DATA) }
    /**
     * First account from the latest list response; null means none is bound.
     */
    private var mAccount:WithdrawAccountEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(getString(R.string.wallet_withdraw))
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The list request answers asynchronously, so setData fills the amounts first and the
        // account labels change only when the LiveData emits.
        getWithdrawAccountList()
        setData()
    }

    private fun setData() {
        binding.tvMoneyNum.text = DoubleUtil.getYuanPrice(mData!!.amount)
        binding.tvRealWithdraw.text = DoubleUtil.getYuanPrice(mData!!.actualAmount)
        // The rate is turned into text with "%" appended before it is formatted into withdraw_tip,
        // e.g. 5.0 becomes "5.0%".
        binding.tips.text = getString(R.string.withdraw_tip,mData!!.commissionRate.toString() + "%")
    }

    override fun initListener() {
        super.initListener()
        binding.tvConfirm.setOnClickListener(this)
        binding.tvToBind.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v){
            binding.tvConfirm -> {
                // With no account, confirming only shows a toast and sends no request.
                if (mAccount == null){
                    ToastUtil.showToast(com.jalnevel.module.common.R.string.ui_bind_alipay_first)
                }else{
                    commitWithdrawApply()
                }
            }
            binding.tvToBind -> {
                if (mAccount == null){
                    Routes.startActivity(this,"/module_pay/activity/AliPayAuthActivity")
                }else{
                    // The callback's boolean is the dialog's answer; only true leads to the unbind
                    // request.
                    CommonDialog.show(this,getString(R.string.unbind_account_tip),false) {
                        if (it){
                            unbindAliAccount(mAccount?.id ?: "")
                        }
                    }
                }
            }
        }
    }

    private fun commitWithdrawApply(){
        val params = HashMap<String,Any>()
        params["bankAccountId"] = mAccount?.id ?: ""
        // An absent "ids" extra is sent as an empty list rather than null.
        params["userCommissionIds"] = mIds ?: emptyList<String>()
        viewModel.commitWithdrawApply(params).observe(this){
            // Code "0" is the success value that every response check in this file tests.
            if (it.code == "0"){
                val data = it.data
                // The result screen gets the account label and the calculated amount, not
                // actualAmount.
                WithdrawResultActivity.toActivity(this,mAccount?.account ?: "",mData!!.amount)
            }else{
                ToastUtil.showToast(this,it.msg ?: "")
            }
        }
    }

    private fun getWithdrawAccountList(){
        viewModel.getWithdrawAccountList().observe(this){
            if (it.code == "0"){
                val data = it.data
                // A success with null data leaves the labels and mAccount unchanged.
                if (data != null){
                    if (data.isEmpty()){
                        binding.tvAccountName.text = getString(R.string.you_have_not_bind_ali_account)
                        binding.tvToBind.text = getString(com.jalnevel.module.common.R.string.go_bind_device2)
                        mAccount = null
                    }else{
                        // Only the first account is shown and kept; any further entries are
                        // ignored.
                        binding.tvAccountName.text = data[0].account
                        binding.tvToBind.text = getString(R.string.title_rebind)
                        mAccount = data[0]
                    }
                }
            }else{
                ToastUtil.showToast(this,it.msg ?: "")
            }
        }
    }

    private fun unbindAliAccount(id: String){
        viewModel.unbindAliAccount(id).observe(this){
            if (it.code == "0"){
                ToastUtil.showToast(this,getString(com.jalnevel.module.common.R.string.title_success))
                // Posts event 108, the same type onMessageEvent reacts to, then also reloads the
                // list directly.
                IEventBus.post(EventMsg<Any>(108))
                getWithdrawAccountList()
            }else{
                ToastUtil.showToast(this,it.msg ?: "")
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    // Reload the bound account when an account event arrives
    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>){
            // Both types re-request the account list; any other type is ignored.
            when (event.type) {
                108 -> {
                    getWithdrawAccountList()
                }

                107 -> {
                    getWithdrawAccountList()
                }
            }
        }
    }

    /**
     * Lazy, so the provider runs on first use in init, after the activity exists.
     */
    private val viewModel: WithdrawViewModel by lazy {
        ViewModelProvider(this).get(WithdrawViewModel::class.java)
    }
    private val mIds by lazy { intent.getStringArrayListExtra("ids") }
}
