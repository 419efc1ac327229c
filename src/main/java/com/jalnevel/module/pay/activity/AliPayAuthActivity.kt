/*
 * Binds an Alipay account as a withdraw account. During init it fetches the existing withdraw
 * accounts and keeps their ids. Tapping tvAuth requests auth info from WithdrawViewModel and hands
 * it to AliPayUtil.auth. The returned auth code is then posted as a bind request; on success the
 * activity posts event 107, shows a toast and finishes. Every request is observed with this
 * activity as lifecycle owner; result code "0" means success, and any other code shows the server
 * message.
 */
package com.jalnevel.module.pay.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.databinding.ActivityAliPayAuthBinding
import com.jalnevel.module.pay.utils.AliPayUtil
import com.jalnevel.module.pay.viewmodel.WithdrawViewModel

class AliPayAuthActivity : BaseBindingActivity<ActivityAliPayAuthBinding>()
{

    /**
     * Read from the launching intent on first access; defaults to PAY_SUCC when the extra is
     * absent.
     */
    private val mPayResult by lazy {
        intent.getIntExtra(PAY_RESULT, PAY_SUCC)
    }

    private val mPayType by lazy {
        intent.getIntExtra(PAY_TYPE, 0)
    }

    private val mPayContinue by lazy {
        intent.getBooleanExtra(PAY_CONTINUE, false)
    }

    /**
     * Null when the launching intent carries no productId extra.
     */
    private val mProductId by lazy {
        intent.getStringExtra(PRODUCT_ID)
    }

    /**
     * Created through ViewModelProvider scoped to this activity, so the same instance is returned
     * across configuration changes.
     */
    private val viewModel: WithdrawViewModel by lazy {
        ViewModelProvider(this).get(WithdrawViewModel::class.java)
    }

    /**
     * Stays null until the account list request returns a non-empty list; a failed request leaves
     * it untouched.
     */
    private var mAccountList: List<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(getString(R.string.account_auth))
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // setData runs before the list request is started.
        setData()
        getWithdrawAccountList()
    }

    override fun initListener() {
        super.initListener()
        binding.tvAuth.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.tvAuth -> {
                getAliAuthInfo()
            }
        }
    }

    private fun setData() {

    }

    /**
     * 获取支付宝账户授权信息
     */
    private fun getAliAuthInfo() {
        viewModel.getAliAuthInfo().observe(this) { result ->
            if (result.code == "0") {
                val data = result.data
                if (data != null) {
                    //支付宝授权
                    AliPayUtil.auth(this@AliPayAuthActivity, data, object : AliPayUtil.OnAuthListener {
                        override fun auth(authCode: String) {
                            // The listener only receives an auth code, which is forwarded
                            // unchanged as the account string to bind.
                            postAliAccount(authCode)
                        }
                    })
                } else {
                    ToastUtil.showToast(this@AliPayAuthActivity, "获取AuthInfo异常")
                }
            } else {
                ToastUtil.showToast(this, result.msg ?: "")
            }
        }
    }

    /**
     * 请求绑定支付宝信息
     * @param accountString String
     */
    fun postAliAccount(accountString: String) {
        val map = HashMap<String, Any>()
        // The bind body sends type 2, with the auth code in extField.
        map["type"] = 2
        map["extField"] = accountString
        viewModel.postAliAccount(map).observe(this) { result ->
            if (result.code == "0") {
                val accountId = result.data
                // Event 107 goes out to IEventBus subscribers before the toast and finish.
                IEventBus.post(EventMsg<Any>(107))
                ToastUtil.showToast(this, getString(R.string.bind_succ))
                finish()
            } else {
                ToastUtil.showToast(this, result.msg ?: "")
            }
        }
    }

    /**
     * 请求获取提现账户列表
     */
    private fun getWithdrawAccountList() {
        viewModel.getWithdrawAccountList().observe(this) { result ->
            if (result.code == "0") {
                val dataList = result.data
                // A null or empty list leaves mAccountList as it was.
                if (dataList != null && dataList.isNotEmpty()) {

                    mAccountList = dataList.map {
                        it.id
                    }
                }
            } else {
                ToastUtil.showToast(this, result.msg ?: "")
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Intent extra keys used to launch this activity; PAY_SUCC and PAY_FAIL are the values read
     * for PAY_RESULT.
     */
    companion object {
        const val TYPE_COURSE = 1//课程
        const val TYPE_PRACTICE = 2//做题
        const val TYPE_PACKAGE = 3//套餐
        const val TYPE_EXAM = 4//考试
        const val TYPE_MOCK_EXAM = 5 //模考

        const val PAY_SUCC = 0
        const val PAY_FAIL = 1

        const val PAY_CONTINUE = "payContinue"
        const val PAY_TYPE = "pay_type"
        const val PAY_RESULT = "pay_result"

        const val PRODUCT_ID = "productId"
    }
}
