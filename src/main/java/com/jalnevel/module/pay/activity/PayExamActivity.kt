/*
 * Runs an exam-booking payment screen that reads the exam, fee, student and class details from the
 * launching intent and shows them. The user pays either by phone (switch type 0, Weixin or Ali
 * pay) or from a prepaid combo item (switch type 1). Combos and sales channels load from
 * PayViewModel at start, and the confirm button calls pay(), which sends either a continue-order
 * request or a new sign-up. After a phone payment the returned order number is kept. Event-bus
 * types 25 or 27 then start a five-second countdown that ends in getPayResult, while type 26
 * clears the stack and opens the order list.
 */
package com.jalnevel.module.pay.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.NetUtil
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.adapter.ComboPayAdapter
import com.jalnevel.module.pay.bean.ChannelBean
import com.jalnevel.module.pay.bean.PayComboEntity
import com.jalnevel.module.pay.bean.PayExamBody
import com.jalnevel.module.pay.bean.PayResp
import com.jalnevel.module.pay.databinding.ActivityPayExamBinding
import com.jalnevel.module.pay.databinding.OrderRemarkWindowBinding
import com.jalnevel.module.pay.utils.AliPayUtil
import com.jalnevel.module.pay.utils.WeixinPayUtil
import com.jalnevel.module.pay.viewmodel.PayViewModel
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * 预约考试
 * 1.支付方式：支付宝和微信支付
 * 2.可选择套餐
 */
class PayExamActivity : BaseBindingActivity<ActivityPayExamBinding>() {

    companion object {
        const val PAY_TYPE = "payType"
    }

    /** 考试名称 */
    private val mExamName by lazy { intent.getStringExtra("examName") }
    /** 考试类型 */
    private val mExamType by lazy { intent.getIntExtra("examType", 0) }
    /**
     * Shown only when mExamType is 1, where it is formatted into the subject-three label.
     */
    private val mSubjectName by lazy { intent.getStringExtra("examSubjectName") }
    /**预约费用 */
    private val mExamFee by lazy { intent.getIntExtra("examFee", 0) }
    /**考试时间 */
    private val mExamTime by lazy { intent.getStringExtra("examTime") }
    /**考试人ID*/
    private val mExamStudentId by lazy { intent.getStringExtra("examStudentId") }
    /**是否继续支付订单 */
    private val mPayContinue by lazy { intent.getBooleanExtra("payContinue", false) }
    /**
     * Sent as gradeId in a new sign-up, with an empty string when the extra is absent.
     */
    private val mClassId by lazy { intent.getStringExtra("classId") }
    private val mClassName by lazy { intent.getStringExtra("className") }

    /** 倒计时 */
    private var disposable: Disposable? = null
    /**   1 套餐支付 0 手机号支付*/
    private var mSwitchType = 0

    /**
     * Set from the phone-payment response just before the Weixin or Ali SDK is launched, and later
     * passed to getPayResult; it stays empty until such a payment has been started.
     */
    private var mOutTradeNo = ""
    /**
     * Replaced as a whole by getChannelData; the picker index from channelListString is used
     * directly on this list, so both must keep the same order.
     */
    private var channelList: List<ChannelBean> = ArrayList()
    private val channelListString = ArrayList<String>() //渠道（文本）
    /**
     * Preset from the channel the server marks selected, or set by the picker. The continue
     * request leaves the key out when it is empty, but the sign-up body always carries it.
     */
    private var salesChannelsId = "" //渠道，默认空，选择后请求传参
    /**
     * Passed to setSelectOptions so the picker reopens on the last chosen channel.
     */
    private var tempPosition = 0 //渠道选择下标

    /**
     *  0 微信  1 支付宝
     */
    private var mPayWay: Int = -1
    /**
     * Goes only into the new sign-up body as userRemark; the continue-order request does not send
     * it.
     */
    private var mRemark = ""
    /**
     * Only the denominator of the popup's character counter; the code here does not enforce it.
     */
    val maxTextSize = 200

    /**
     * Created in initView, which runs inside init before getPackageForPay, so it exists when the
     * combo list arrives.
     */
    private var mAdapter: ComboPayAdapter? = null

    private val viewModel: PayViewModel by lazy {
        ViewModelProvider(this).get(PayViewModel::class.java)
    }

    /**
     * The activity is pushed onto StackManager so that showPayCancelDialog can close it with the
     * rest of the stack. init builds the views and the adapter before getPackageForPay fills that
     * adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StackManager.getStackManager().pushActivity(this)
        // The true flag registers for the event bus, which onMessageEvent needs to receive payment
        // results.
        init("", true)
        getPackageForPay()
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // Continuing an existing order shows a plain title and forces phone payment; with no radio
        // group the combo mode can never be chosen.
        if (mPayContinue) {
            mTitleBar.setTitle(getString(R.string.title_order_pay))
            mSwitchType = 0
        } else {
            mTitleBar.setTitle_RadioGroup(
                getString(com.jalnevel.module.common.R.string.title_mobile_pay),
                getString(com.jalnevel.module.common.R.string.title_package_pay)
            ) { _, checkedId ->
                if (checkedId == com.jalnevel.module.lib_base.R.id.rb_0) {
                    // The guard stops a repeated check of the current tab from running
                    // switchPayWay again.
                    if (mSwitchType != 0) {
                        mSwitchType = 0
                        switchPayWay(0)
                    }
                } else if (checkedId == com.jalnevel.module.lib_base.R.id.rb_1) {
                    if (mSwitchType != 1) {
                        mSwitchType = 1
                        switchPayWay(1)
                    }
                }
            }
        }

        initView()
    }

    /**
     * Type 0 shows the confirm button, the pay-way block and the channel row, and hides the combo
     * list; type 1 does the reverse. Confirm stays visible in type 1 unless no combos are loaded.
     */
    private fun switchPayWay(type: Int) {
        if (type == 0) {
            binding.tvConfirm.visible()
            binding.recycler.gone()
            binding.payWay.layoutPayWay.visible()
            binding.layoutChannal.visible()
        } else if (type == 1) {
            // With an empty combo list there is nothing to pay with, so confirm is hidden until
            // the user switches back to type 0.
            if (mAdapter?.data!!.isEmpty()) {
                binding.tvConfirm.gone()
            }
            binding.recycler.visible()
            binding.payWay.layoutPayWay.gone()
            binding.layoutChannal.gone()
        }
    }

    /**
     * All three views route to onClick: lyTv opens the channel picker, tvConfirm calls pay() and
     * the remark row opens the remark popup.
     */
    override fun initListener() {
        super.initListener()
        binding.lyTv.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.includeRemark.layoutRemark.setOnClickListener(this)
    }

    private fun initView() {
        // Hides or shows the Weixin option according to BaseConfigs.isGuideApp.
        binding.payWay.layoutPayWayWeixin.gone(BaseConfigs.isGuideApp)

        binding.tvLicenseName.text = mExamName

        binding.tvSubjectName.gone()
        // The subject line starts hidden and appears only for exam type 1.
        if (mExamType != 0 && mExamType == 1) {
            binding.tvSubjectName.text =
                getString(com.jalnevel.module.common.R.string.title_practice_subject3, mSubjectName)
            binding.tvSubjectName.visible()
        }
        //预约时间
        binding.tvAppointmentDate.text = getString(R.string.title_exam_time, mExamTime)

        binding.tvClassName.text = getString(com.jalnevel.module.common.R.string.title_class_name, mClassName ?: "")
        //预约费用
        binding.tvAppointmentAmount.text = DoubleUtil.getYuanPrice(mExamFee)
        // Only the first character of the formatted fee is drawn at 12dp; the remaining characters
        // keep the view's own text size.
        var msgSpannable = SpannableString(binding.tvAppointmentAmount.text)
        msgSpannable.setSpan(
            AbsoluteSizeSpan(12, true),
            0,
            1,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvAppointmentAmount.text = msgSpannable

        // 套餐
        mAdapter = ComboPayAdapter(mContext)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter

        // Keeps single selection: the clicked row gets check = true and every other row false.
        // pay() then takes the first checked row.
        mAdapter!!.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data as List<PayComboEntity>
            data.forEachIndexed { index, bean ->
                bean.check = position == index
            }
            adapter.notifyDataSetChanged()
        }
        binding.tvConfirm.isEnabled = true

        //支付
        binding.payWay.rbWeixin.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Unchecks the other buttons so that only one is checked. pay() picks the SDK from
                // which button is checked, not from mPayWay.
                mPayWay = 0
                binding.payWay.rbZhifubao.isChecked = false
                binding.payWay.rbPackage.isChecked = false
            }
        }
        //支付
        binding.payWay.rbZhifubao.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mPayWay = 1
                binding.payWay.rbWeixin.isChecked = false
                binding.payWay.rbPackage.isChecked = false
            }
        }
        // Channels are requested after the views and listeners are set up, because the response
        // writes into lyTv and layoutChannal.
        getChannelData()
    }

    private fun pay() {
        // Only phone payment needs a pay way; combo payment needs a checked combo, which is
        // checked further down.
        if (mPayWay == -1 && mSwitchType == 0) {
            ToastUtil.showToast(com.jalnevel.module.common.R.string.title_pls_select_payment_way)
            return
        }

        // Continue mode sends a plain map. It requires the orderNo extra, because the !! fails
        // when that extra is absent.
        val result = if (mPayContinue) { //继续支付
            val params = HashMap<String, Any>()
            params["ip"] = NetUtil.getIP(this) ?: ""
            // The channel key is sent only when a channel was preset or picked.
            if (salesChannelsId != "") {
                params["salesChannelsId"] = salesChannelsId
            }
            params["payMethod"] = mPayWay //支付方式(0：微信，1：支付宝)
            params["sourceType"] = 0 //来源类型
            params["orderNo"] = intent.getStringExtra("orderNo")!!
            viewModel.payContinue(params)
        } else {
            val params = PayExamBody()
            // A new sign-up requires the examStudentId extra.
            params.examStudentId = mExamStudentId!!
            params.ip = NetUtil.getIP(this) ?: ""
            params.salesChannelsId = salesChannelsId
            params.gradeId = mClassId ?: ""
            params.userRemark = mRemark
            // The mapping is inverted: switch type 0 (phone) sends consumptionType 1 with
            // payMethod, while switch type 1 (combo) sends consumptionType 0 with the combo item
            // id.
            if (mSwitchType == 0) { //手机号支付
                params.consumptionType = 1
                params.payMethod = mPayWay //支付方式(0：微信，1：支付宝)
            } else if (mSwitchType == 1) { //套餐支付
                params.consumptionType = 0
                // With no checked combo the method shows a toast and returns before the loading
                // dialog appears, so no request is observed.
                val bean = mAdapter!!.data.firstOrNull {
                    it.check
                } ?: let {
                    ToastUtil.showToast(getString(R.string.title_pls_select_combo_item))
                    return
                }
                params.studentComboItemId = bean.studentComboItemId
            }
            viewModel.studentExamSignUp(params)
        }

        // Shown only after all validation has passed, and dismissed on the first emission of the
        // result.
        LoadDialog.show(mContext)
        result.observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                // The branch follows the current switch type. Phone mode casts data to PayResp,
                // launches the SDK for whichever button is checked and keeps orderNo for the later
                // result query. Combo mode is treated as already paid.
                if (this.mSwitchType == 0) {
                    val payDetialResp = it!!.data as PayResp
                    if (binding.payWay.rbZhifubao.isChecked) {
                        AliPayUtil.pay(this, payDetialResp.prepaidStr)
                        mOutTradeNo = payDetialResp.orderNo
                    } else if (binding.payWay.rbWeixin.isChecked) {
                        WeixinPayUtil.launchWXPay(this, payDetialResp.prepaidStr)
                        mOutTradeNo = payDetialResp.orderNo
                    }
                } else if (this.mSwitchType == 1) {
                    // Broadcasts event type 29, then opens PayResultActivity with the same
                    // arguments that getPayResult uses on success.
                    IEventBus.post(EventMsg<Any>(29))
                    PayResultActivity.toActivity(this, 0, 4, mPayContinue, mExamStudentId!!)
                }
            } else {
                ToastUtil.showToast(it.msg ?: "")
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.tvConfirm -> pay()

            binding.lyTv -> {
                // The picker opens only when at least one channel has been loaded.
                if (channelList.size >= 1) {
                    val pvOptions = OptionsPickerBuilder(
                        this
                    ) { options1, _, _, _ ->
                        //返回的分别是三个级别的选中位置
                        tempPosition = options1
                        // options1 indexes channelList directly, because channelListString was
                        // built from it in the same order.
                        val tx = channelList[options1]
                        binding.lyTv.text = tx.name
                        salesChannelsId = tx.id
                    }.setSelectOptions(tempPosition)
                        .setOutSideCancelable(true)
                        .build<String>()
                    pvOptions.setPicker(channelListString)
                    pvOptions.show()
                }
            }
            binding.includeRemark.layoutRemark -> {
                showWindow(v)
            }

        }
    }

    /**
     * Each call inflates a fresh popup. Confirm copies the text into mRemark and the remark label;
     * tapping the empty area or the title closes it and drops the edits.
     */
    private fun showWindow(v: View) {
        val windowBinding = OrderRemarkWindowBinding.inflate(layoutInflater)
        windowBinding.etReason.afterTextChange { editable ->
            if (editable.isNullOrBlank()) {
                // Blank text, including whitespace only, counts as 0. Otherwise the raw length is
                // shown, so "ab" reads "2/200".
                windowBinding.tvCount.text = 0.toString() + "/" + maxTextSize
            } else {
                windowBinding.tvCount.text = editable.length.toString() + "/" + maxTextSize
            }
        }
        // The prefill runs after the text listener is attached, so the counter already shows the
        // length of an existing remark when the popup opens.
        if (mRemark.isNotBlank()) {
            windowBinding.etReason.setText(mRemark)
            windowBinding.etReason.setSelection(mRemark.length)
        }
        val myPopWindow: PopupWindow = MyPopupWindowManager(v, windowBinding.root,
            object : PopClickListener {
                override fun result(result: Int, view: View?) {
                }
            }, "", "", false, "", "", false, true).show()

        //确认
        windowBinding.tvConfirm.setOnClickListener {
            // The remark is stored as typed, without trimming, and sent as-is in the sign-up.
            mRemark = windowBinding.etReason.text.toString()
            binding.includeRemark.tvRemark.text = mRemark
            myPopWindow.dismiss()
        }
        windowBinding.emptyView.setOnClickListener {
            myPopWindow.dismiss()
        }
        windowBinding.title.setOnClickListener {
            myPopWindow.dismiss()
        }
    }

    /**
     * If the server marks several channels as selected, the last one in the list wins for both the
     * label and salesChannelsId.
     */
    private fun getChannelData() {
        viewModel.getSalesChannelList().observe(this) {
            if (it.code == "0") {
                // Null data is treated as an empty list, which hides the channel row below.
                val result = it.data as List<ChannelBean>? ?: ArrayList()
                for (bean in result) {
                    if (bean.selected) {
                        binding.lyTv.text = bean.name
                        salesChannelsId = bean.id
                    }
                }
                channelList = result
                for (bean in channelList) {
                    // Names are appended to the list, so a second successful load would add to
                    // channelListString rather than replace it.
                    channelListString.add(bean.name)
                }

                if (channelListString.size > 0) {
                    binding.layoutChannal.visibleOrGone(true)
                } else {
                    binding.layoutChannal.visibleOrGone(false)
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * 倒计时结束后获取支付结果(支付宝/微信)
     * */
    private fun startCountDown() {
        // Any running countdown is stopped first, so repeated payment events never leave two
        // timers running.
        disposable()

        LoadDialog.show(
            mContext,
            getString(R.string.title_checking_pay_result), true, false
        )
        LoadDialog.setBgViewColor(com.jalnevel.module.lib_base.R.color.white, this)
        // The timer emits 0 through 4, the first at once and then one per second, so the tip
        // counts 5, 4, 3, 2, 1. onComplete follows the last emission.
        Observable.intervalRange(0L, 5L, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(disposable: Disposable) {
                    // The handle is kept so that disposable() and onDestroy can stop the timer
                    // early.
                    this@PayExamActivity.disposable = disposable
                }

                override fun onNext(t: Long) {
                    LoadDialog.setTipMsg(
                        getString(
                            R.string.title_checking_pay_result,
                            5L - t
                        )
                    )
                }

                override fun onError(e: Throwable) {

                }

                // The loading dialog stays open until getPayResult receives its response and
                // dismisses it.
                override fun onComplete() {
                    getPayResult()
                    disposable()
                }
            })
    }

    /**
     * Safe to call repeatedly: it disposes only a live subscription. startCountDown, onComplete
     * and onDestroy all call it.
     */
    private fun disposable() {
        // 关闭倒计时
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
    }

    /**
     * Queries with mOutTradeNo. On success it follows the same path as a combo payment: event 29,
     * then the result screen.
     */
    private fun getPayResult() {
        viewModel.getPayResult(mOutTradeNo).observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                IEventBus.post(EventMsg<Any>(29))
                PayResultActivity.toActivity(this, 0, 4, mPayContinue, mExamStudentId!!)
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /** 获取可用套餐 */
    fun getPackageForPay() {
        LoadDialog.show(this)
        viewModel.getPackageForPay(3).observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                // A non-empty list replaces the adapter data and an empty list shows the no-data
                // view. Null data, an absent adapter or an error code show a server-error view
                // whose retry runs this method again.
                val combos = it.data as List<PayComboEntity>?
                if (combos != null && mAdapter != null) {
                    if (combos.isNotEmpty()) {
                        mAdapter?.setNewInstance(combos as MutableList<PayComboEntity>)
                    } else {
                        mAdapter?.setEmptyView(ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data, mContext))
                    }
                } else {
                    mAdapter?.setEmptyView(ViewUtils.serverErrorView(mContext) {
                        getPackageForPay()
                    })
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                mAdapter?.setEmptyView(ViewUtils.serverErrorView(mContext) {
                    getPackageForPay()
                })
            }
        }
    }

    /**
     * Types 25 and 27 both start the result countdown, and type 26 leaves the screen for the order
     * list; every other type is ignored here.
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            when (event.type) {
                25 -> startCountDown()

                26 -> showPayCancelDialog()

                27 -> startCountDown()
            }
        }
    }

    private fun showPayCancelDialog() {
        // Closes every activity pushed to StackManager, this one included, before routing to the
        // order list.
        StackManager.getStackManager().popAllActivitys()
        Routes.startActivity(mContext, "/module_pay/activity/MyOrderActivity")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so that getPayResult is not started after the activity is destroyed.
        disposable()
    }
}
