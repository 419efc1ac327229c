/*
 * Sells mock exam attempts: it shows the count and price passed in the intent and lets the user
 * pick WeChat or Alipay and add an order remark. pay() asks PayViewModel either to buy new
 * attempts or to continue an existing order, then hands the returned prepaid string to the
 * matching payment helper. The outcome comes back as EventMsg events. Types 25 and 27 start a
 * short countdown that ends by querying the order by mOutTradeNo, and type 26 clears the activity
 * stack and opens the order list. mOutTradeNo is set only by a successful pay() response, so a
 * query made before one uses an empty order number.
 */
package com.jalnevel.module.pay.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.NetUtil
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.pay.adapter.ComboPayAdapter
import com.jalnevel.module.pay.bean.ChannelBean
import com.jalnevel.module.pay.bean.PayMockExamBody
import com.jalnevel.module.pay.databinding.ActivityPayMockExamBinding
import com.jalnevel.module.pay.databinding.OrderRemarkWindowBinding
import com.jalnevel.module.pay.utils.AliPayUtil
import com.jalnevel.module.pay.utils.WeixinPayUtil
import com.jalnevel.module.pay.viewmodel.PayViewModel
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PayMockExamActivity : BaseBindingActivity<ActivityPayMockExamBinding>() {
    companion object {
        const val PAY_TYPE = "payType"
        const val PAY_CONTINUE = "payContinue"
    }

    /**
     * Countdown subscription, set in onSubscribe and disposed before a restart, on completion and
     * in onDestroy.
     */
    private var disposable: Disposable? = null
    private lateinit var mAdapter: ComboPayAdapter

    private var tempPosition = 0

    private var salesChannelsId = ""

    /**
     * Missing extras fall back to 0 or false, so a bare launch shows "X0" and a zero price.
     */
    private val mExamPrice by lazy { intent.getIntExtra("mockExamPrice", 0) }
    private val mExamTimes by lazy { intent.getIntExtra("mockExamTimes", 0) }
    /**
     * Chooses between the continue-order request and the new-purchase request in pay().
     */
    private val mPayContinue by lazy { intent.getBooleanExtra("payContinue",false) }
    /**
     * Order number from the last successful pay response, later passed to getPayResult.
     */
    private var mOutTradeNo = ""
    private var channelList = mutableListOf<ChannelBean>()
    private var channelListString = mutableListOf<String>()
    /**
     * -1 means nothing chosen; the radio listeners set 0 for WeChat and 1 for Alipay, and the
     * value is sent as payMethod.
     */
    private var mPayWay = -1
    /**
     * Sent only in the new-purchase body, not in the continue-order map.
     */
    private var mRemark = ""

    /**
     * Denominator shown in the remark counter.
     */
    private val maxTextSize = 200

    private val viewModel by lazy {
        ViewModelProvider(this).get(PayViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here lets showPayCancelDialog close this screen through popAllActivitys.
        StackManager.getStackManager().pushActivity(this)
        init(com.jalnevel.module.common.R.string.title_pay, true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initView()
    }

    override fun initListener() {
        super.initListener()
        binding.tvConfirm.setOnClickListener(this)
        binding.includeRemark.layoutRemark.setOnClickListener(this)
    }

    private fun initView() {
        // Hides the WeChat row according to BaseConfigs.isGuideApp.
        binding.payWay.layoutPayWayWeixin.gone(BaseConfigs.isGuideApp)
        binding.tvMockExamCount.text = "X${mExamTimes}"
        binding.tvPrice.text = DoubleUtil.getYuanPrice(mExamPrice)
        val span = SpannableString(binding.tvPrice.text)
        // Shrinks only the first character of the formatted price to 12 dp and leaves the rest at
        // the view's size.
        span.setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvPrice.text = span
        binding.tvConfirm.isEnabled = true
        // Each listener unchecks the other buttons by hand. rbPackage has no listener here, so
        // checking it never changes mPayWay.
        binding.payWay.rbWeixin.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mPayWay = 0
                binding.payWay.rbZhifubao.isChecked = false
                binding.payWay.rbPackage.isChecked = false
            }
        }
        binding.payWay.rbZhifubao.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mPayWay = 1
                binding.payWay.rbWeixin.isChecked = false
                binding.payWay.rbPackage.isChecked = false
            }
        }
    }

    /**
     * 支付
     */
    private fun pay() {
        if (mPayWay == -1) {
            ToastUtil.showToast(com.jalnevel.module.common.R.string.title_pls_select_payment_way)
            return
        }
        // Both branches yield observable data of the same result shape, so a single observer below
        // handles both flows.
        val data = if (mPayContinue){
            val map = HashMap<String,Any>()
            map["ip"] = NetUtil.getIP(this) ?: ""
            // The sales channel is sent only when it is non-empty.
            if (salesChannelsId != ""){
                map["salesChannelsId"] = salesChannelsId
            }
            map["payMethod"] = mPayWay
            map["sourceType"] = 0
            // The !! throws if the continue flow was started without an "orderNo" extra.
            map["orderNo"] = intent.getStringExtra("orderNo")!!
            viewModel.payContinue(map)
        }else{
            val body = PayMockExamBody()
            body.payMethod = mPayWay
            body.mockExamPrice = mExamPrice
            body.mockExamTimes = mExamTimes
            body.ip = NetUtil.getIP(this) ?: ""
            body.userRemark = mRemark
            viewModel.buyMockExamCount(body)
        }

        LoadDialog.show(mContext)
        data.observe(this) { result ->
            LoadDialog.dismiss(mContext)
            if (result.code == "0") {
                val data = result.data!!
                val resp = data
                // Picks the helper by the checked button, not by mPayWay; if neither is checked,
                // nothing is launched and mOutTradeNo keeps its old value.
                if (binding.payWay.rbZhifubao.isChecked) {
                    AliPayUtil.pay(this, resp.prepaidStr)
                    mOutTradeNo = resp.orderNo
                } else if (binding.payWay.rbWeixin.isChecked) {
                    WeixinPayUtil.launchWXPay(this, resp.prepaidStr)
                    mOutTradeNo = resp.orderNo
                }
            } else {
                ToastUtil.showToast(result.msg ?: "")
            }
        }
    }


    override fun onClick(v: View?) {
        if (v == binding.tvConfirm) {
            pay()
        }else if(v == binding.includeRemark.layoutRemark){
            showWindow(v)
        }
    }

    /**
     * 展示输入订单备注的弹窗
     */
    private fun showWindow(v: View){
        val view = OrderRemarkWindowBinding.inflate(layoutInflater)
        // Blank text counts as 0, so "   " shows 0/200 while "a " shows 2/200.
        view.etReason.afterTextChange {
            if (it.isBlank()) {
                view.tvCount.text = "0/${maxTextSize}"
            } else {
                view.tvCount.text = "${it.length}/${maxTextSize}"
            }
        }
        // Restores the saved remark and puts the cursor at its end.
        if (!mRemark.isBlank()){
            view.etReason.setText(mRemark)
            view.etReason.setSelection(mRemark.length)
        }
        val listener = object : PopClickListener {
            override fun result(result: Int, view: View?) {

            }
        }
        // The remark is saved only through tvConfirm; closing the window via emptyView or title
        // throws away the edits.
        val window = MyPopupWindowManager(v, view.root, listener, "", "", false, "", "", false, true).show()
        view.tvConfirm.setOnClickListener {
            mRemark = view.etReason.text.toString()
            binding.includeRemark.tvRemark.text = mRemark
            window.dismiss()
        }
        view.emptyView.setOnClickListener {
            window.dismiss()
        }
        view.title.setOnClickListener {
            window.dismiss()
        }
    }

    /**
     * 倒计时5s检查支付状态
     */
    private fun startCountDown() {
        // Cancels any running countdown so that repeated events never run two timers at once.
        disposable()
        LoadDialog.show(
            mContext,
            getString(com.jalnevel.module.pay.R.string.title_checking_pay_result),
            true,
            false
        )
        LoadDialog.setBgViewColor(com.jalnevel.module.lib_base.R.color.white, this)
        // Emits 0 to 4 one second apart, starting at once, so the tip reads 5, 4, 3, 2, 1 and
        // completion follows the last tick about four seconds after the start.
        Observable.intervalRange(
            0,
            5,
            0,
            1,
            TimeUnit.SECONDS
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            override fun onNext(t: Long) {
                LoadDialog.setTipMsg(
                    getString(
                        com.jalnevel.module.pay.R.string.title_checking_pay_result,
                        5 - t
                    )
                )
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {
                // The loading dialog shown above stays up until getPayResult's observer dismisses
                // it.
                getPayResult()
                disposable()
            }
        })
    }

    private fun disposable() {
        if (disposable != null && disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }

    /**
     * 获取支付结果
     */
    private fun getPayResult(){
        // On code "0" it posts event 29 and opens PayResultActivity with this screen's continue
        // flag; otherwise it shows the server message.
        viewModel.getPayResult(mOutTradeNo).observe(this) { result ->
            LoadDialog.dismiss(mContext)
            if (result.code == "0") {
                IEventBus.post(EventMsg<Int>(29))
                PayResultActivity.toActivity(this,0,5,mPayContinue,"")
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            // Types 25 and 27 both lead to the same status check; other types are ignored.
            when (event.type) {
                25 -> {
                    startCountDown()
                }
                26 -> {
                    showPayCancelDialog()
                }
                27 -> {
                    startCountDown()
                }
            }
        }
    }


    private fun showPayCancelDialog() {
        // Closes every stacked activity, including this one, before routing to the order list.
        StackManager.getStackManager().popAllActivitys()
        Routes.startActivity(mContext, "/module_pay/activity/MyOrderActivity")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a countdown still in progress, so getPayResult is not called after the activity is
        // gone.
        disposable()
    }

}
