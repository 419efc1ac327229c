/*
 * Shows an appointment's coach, time, class and license price, then lets the user pay either
 * online through one of two payment apps or by spending a prepaid package item. Intent extras
 * supply the appointment, license and class data. onCreate pushes the activity onto StackManager,
 * builds the views and requests the package list, and initView also requests the sales channel
 * list. Confirm sends either a continue-payment map or a PayAppointmentBody through PayViewModel,
 * chosen by mPayContinue. For online payment the returned prepaid string launches the chosen
 * payment SDK and the order number is kept; event-bus messages 25 and 27 then start a five-second
 * countdown that ends in a payment-result query.
 */
package com.jalnevel.module.pay.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.jalnevel.module.common.bean.AppointmentDateEntity
import com.jalnevel.module.common.bean.LicenseEntity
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
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.adapter.ComboPayAdapter
import com.jalnevel.module.pay.bean.ChannelBean
import com.jalnevel.module.pay.bean.PayAppointmentBody
import com.jalnevel.module.pay.bean.PayComboEntity
import com.jalnevel.module.pay.bean.PayResp
import com.jalnevel.module.pay.databinding.ActivityPayPracticeBinding
import com.jalnevel.module.pay.databinding.OrderRemarkWindowBinding
import com.jalnevel.module.pay.utils.AliPayUtil
import com.jalnevel.module.pay.utils.WeixinPayUtil
import com.jalnevel.module.pay.viewmodel.PayViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.json.JSONException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * @description :支付页
 */
class PayPracticeActivity : BaseBindingActivity<ActivityPayPracticeBinding>() {

    /**
     * Subscription of the countdown made in startCountDown; disposable() cancels it, both before a
     * new countdown and in onDestroy.
     */
    private var disposable: Disposable? = null
    /**
     * Created in initView; switchPayWay and submitAppointment dereference it with !!, so they
     * depend on init having already run initView.
     */
    private var mAdapter: ComboPayAdapter? = null

    //预约忙时数据
    private val mAppointmentData: AppointmentDateEntity? by lazy {
        // initView and submitAppointment read this with !!, so the activity throws
        // NullPointerException if launched without the appointment extra or its selected time
        // entry.
        intent.getParcelableExtra(DATA_APPOINTMENT)
    }

    //驾照类型数据
    private val mLicenseEntity: LicenseEntity? by lazy {
        // Name and price are shown and id is submitted with !!; only getPackageForPay tolerates a
        // null entity.
        intent.getParcelableExtra(DATA_LICENSE)
    }

    //是否是待支付预约进来的支付
    private val mPayContinue: Boolean by lazy {
        // When true, the title bar gets a plain title and no radio group, so mSwitchType stays 0
        // and only online payment is reachable; the order is then identified by the ORDER_NO
        // extra.
        intent.getBooleanExtra(PAY_CONTINUE, false)
    }

    /**
     * 0 means online payment and 1 means package payment; only the title bar radio group changes
     * it, and it decides both the request fields and how the result is handled.
     */
    private var mSwitchType = 0  //默认为线上支付

    //班级id
    private val mClassId: String? by lazy {
        intent.getStringExtra(CLASS_ID)
    }

    //租户id
    private val mTenantId: String? by lazy {
        intent.getStringExtra(TENANT_ID)
    }

    //班级名称
    private val mClassName: String? by lazy {
        intent.getStringExtra(CLASS_NAME)
    }

    private val viewModel: PayViewModel by lazy {
        ViewModelProvider(this).get(PayViewModel::class.java)
    }

    // 渠道id
    private var salesChannelsId = ""

    private var span: SpannableString? = null

    //判断是否已经选中了
    private var tempPosition = 0

    //预约记录返回的字段
    private var mOutTradeNo: String = ""

    //弹出框数据源
    private var channelList: MutableList<ChannelBean> = ArrayList()
    /**
     * Filled in the same order as channelList, so the picker's option index maps straight back to
     * the matching ChannelBean.
     */
    private var channelListString: MutableList<String> = ArrayList()
    /**
     * -1 until a payment radio is checked; rbWeixin sets 0 and rbZhifubao sets 1, and the value is
     * sent as payMethod.
     */
    private var mPayWay = -1

    /**
     * Keys for the extras read from the launching intent.
     */
    companion object {
        const val DATA_APPOINTMENT = "dataAppointment"
        const val DATA_LICENSE = "dataLicense"
        const val DATA_SUBJECT = "dataSubject"
        const val PAY_CONTINUE = "payContinue"
        const val CLASS_ID = "classId"
        const val TENANT_ID = "tenantId"
        const val CLASS_NAME = "className"
        const val ORDER_NO = "orderNo"
        const val PAY_TYPE = "payType"  //订单支付方式
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here lets showPayCancelDialog's popAllActivitys close this screen together
        // with the rest of the stack.
        StackManager.getStackManager().pushActivity(this)
        // The second argument registers the activity on the event bus; onMessageEvent relies on
        // this to receive the payment outcome messages.
        init("", true)
        // The adapter is created during init, so the package result has an adapter to fill when it
        // arrives.
        getPackageForPay()
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        if (mPayContinue) {
            mTitleBar.setTitle(getString(R.string.title_order_pay))
            mSwitchType = 0
        } else {
            // The checks against mSwitchType make re-selecting the current tab a no-op, so views
            // are only toggled on a real change.
            mTitleBar.setTitle_RadioGroup(
                getString(com.jalnevel.module.common.R.string.title_mobile_pay),
                getString(com.jalnevel.module.common.R.string.title_package_pay)
            ) { _, i ->
                if (i == com.jalnevel.module.lib_base.R.id.rb_0) {
                    if (mSwitchType != 0) {
                        mSwitchType = 0
                        switchPayWay(0)
                    }
                } else if (i == com.jalnevel.module.lib_base.R.id.rb_1) {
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
     * Type 0 shows confirm, payment way and channel rows and hides the package list; type 1 does
     * the reverse. Any other value changes nothing.
     */
    private fun switchPayWay(type: Int) {
        when (type) {
            0 -> {
                //手机支付
                binding.tvConfirm.visible()
                binding.recycler.gone()
                binding.payWay.layoutPayWay.visible()
                binding.layoutChannel.visible()
            }
            1 -> {
                //套餐支付
                if (mAdapter!!.data.isEmpty()) {
                    binding.tvConfirm.gone()
                }
                binding.recycler.visible()
                binding.payWay.layoutPayWay.gone()
                binding.layoutChannel.gone()
            }
            else -> {}
        }
    }

    /**
     * All three views share the activity as listener; onClick tells them apart by identity.
     */
    override fun initListener() {
        super.initListener()
        binding.tvConfirm.setOnClickListener(this)
        binding.lyTv.setOnClickListener(this)
        binding.includeRemark.layoutRemark.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.payWay.layoutPayWayWeixin.gone(BaseConfigs.isGuideApp)
        binding.tvCourseName.gone()
        // Coach name and the "date  begin - end" line come from the appointment's selected time
        // entry, all read with !!.
        binding.tvCoachName.text = getString(com.jalnevel.module.common.R.string.title_coach2, mAppointmentData!!.realName)
        binding.tvAppointmentDate.text = getString(
            com.jalnevel.module.common.R.string.title_appointment_time2,
            mAppointmentData!!.arrangementDate + "  " + mAppointmentData!!.selectAppointmentTimeEntity!!.beginTime +
                    " - " + mAppointmentData!!.selectAppointmentTimeEntity!!.endTime
        )
        // Falls back to "" so the format argument is never null; the next line hides the row when
        // the name is blank.
        binding.tvClassName.text = getString(com.jalnevel.module.common.R.string.title_class_name, mClassName ?: "")
        binding.tvClassName.visibleOrGone(!mClassName.isNullOrBlank())

        binding.tvLicenseName.text = mLicenseEntity!!.name
        binding.tvAppointmentAmount.text = DoubleUtil.getYuanPrice(mLicenseEntity!!.price)
        // The price text is wrapped so its first character alone can be drawn at 12dp while the
        // rest keeps the view's size.
        val span = SpannableString(binding.tvAppointmentAmount.text)
        span.setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvAppointmentAmount.text = span

        mAdapter = ComboPayAdapter(mContext)

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        // Single choice: clicking item i sets check true only for index i and false for all
        // others, then refreshes the whole list; submitAppointment takes the first checked item.
        mAdapter!!.setOnItemClickListener { baseQuickAdapter, _, i ->
            val beans: List<PayComboEntity> = baseQuickAdapter.data as List<PayComboEntity>
            beans.forEachIndexed { index, payComboEntity ->
                payComboEntity.check = i == index
            }
            baseQuickAdapter.notifyDataSetChanged()
        }
        binding.tvConfirm.isEnabled = true
        // The radios uncheck each other by hand, so exactly one payment way stays checked;
        // unchecking does not reset mPayWay.
        binding.payWay.rbWeixin.setOnCheckedChangeListener { _, b ->
            if (b) {
                mPayWay = 0
                binding.payWay.rbZhifubao.isChecked = false
                binding.payWay.rbPackage.isChecked = false
            }
        }
        binding.payWay.rbZhifubao.setOnCheckedChangeListener { _, b ->
            if (b) {
                mPayWay = 1
                binding.payWay.rbWeixin.isChecked = false
                binding.payWay.rbPackage.isChecked = false
            }
        }
        getChannelData()
    }

    // 提交预约
    @SuppressLint("SetTextI18n")
    private fun submitAppointment() {
        // A payment way is required only on the online tab; package payment needs none.
        if (mPayWay == -1 && mSwitchType == 0) {
            ToastUtil.showToast(com.jalnevel.module.common.R.string.title_pls_select_payment_way)
            return
        }
        val data: LiveData<HttpResult<PayResp>>
        if (mPayContinue) {
            //待支付去支付逻辑
            val map = HashMap<String, Any>()
            // getIP may return null, in which case an empty string is sent.
            map["ip"] = NetUtil.getIP(this) ?: ""
            // The channel is sent only when one was picked or preselected from the channel list.
            if (salesChannelsId != "") {
                map["salesChannelsId"] = salesChannelsId
            }
            map["payMethod"] = mPayWay
            map["sourceType"] = 0 // 固定传0
            // Continue mode requires the ORDER_NO extra; the !! throws if it is absent.
            map["orderNo"] = intent.getStringExtra(ORDER_NO)!!
            data = viewModel.payContinue(map)
        } else {
            val mModel = PayAppointmentBody()
            mModel.arrangementId = mAppointmentData!!.selectAppointmentTimeEntity!!.id
            mModel.beginTime = mAppointmentData!!.selectAppointmentTimeEntity!!.beginTime
            mModel.endTime = mAppointmentData!!.selectAppointmentTimeEntity!!.endTime
            mModel.licenseId = mLicenseEntity!!.id
            mModel.ip = NetUtil.getIP(this) ?: ""
            mModel.salesChannelsId = salesChannelsId
            mModel.gradeId = mClassId ?: ""
            mModel.userRemark = mRemark
            // Online payment sends consumptionType 1 with the payment method; package payment
            // sends 0 with the chosen package item instead.
            if (mSwitchType == 0) {
                mModel.consumptionType = 1
                mModel.payMethod = mPayWay
            } else if (mSwitchType == 1) {
                mModel.consumptionType = 0
                val mComboPayModel = mAdapter!!.data.firstOrNull { it.check }
                // Returning here happens before the loading dialog is shown, so nothing needs
                // dismissing.
                if (mComboPayModel == null) {
                    ToastUtil.showToast(getString(R.string.title_pls_select_combo_item))
                    return
                }
                mModel.studentComboItemId = mComboPayModel.studentComboItemId
            }
            data = viewModel.appointCoach(mModel)
        }
        // The dialog is shown before observing; the observer dismisses it for every result,
        // success or not.
        LoadDialog.show(mContext)
        data.observe(this) { result ->
            LoadDialog.dismiss(mContext)
            // A code of "0" counts as success; any other code only shows the server message.
            if (result.code == "0") {
                if (mSwitchType == 0) {
                    //线上支付
                    val payResp = result.data!! as PayResp
                    // Event 34 is posted only for newly created orders, not when paying an
                    // existing one.
                    if (!mPayContinue) {
                        //非待支付进来，刷新待支付列表
                        IEventBus.post(EventMsg<Any>(34))
                    }
                    // The SDK is chosen from the radio state when the response arrives; if neither
                    // radio is checked nothing is launched and mOutTradeNo keeps its old value.
                    if (binding.payWay.rbZhifubao.isChecked) {
                        //支付宝支付
                        AliPayUtil.pay(this, payResp.prepaidStr)
                        //记录订单号，供查询预约结果使用
                        mOutTradeNo = payResp.orderNo
                    } else if (binding.payWay.rbWeixin.isChecked) {
                        //微信支付
                        WeixinPayUtil.launchWXPay(this, payResp.prepaidStr)
                        //记录订单号，供查询预约结果使用
                        mOutTradeNo = payResp.orderNo
                    }
                } else if (mSwitchType == 1) {
                    // Package payment needs no external app, so it posts 29 and opens the result
                    // page directly with the same arguments as a confirmed online payment.
                    IEventBus.post(EventMsg<Any>(29))
                    PayResultActivity.toActivity(this, 0, 2, mPayContinue, "")
                }
            } else {
                ToastUtil.showToast(result.msg ?: "")
            }
        }
    }

    override fun onClick(v: View?) {
        if (v === binding.tvConfirm) {
            submitAppointment()
        } else if (v === binding.lyTv) {
            // Nothing opens until the channel list has loaded with at least one entry.
            if (channelList.size < 1) {
                return
            }
            // The picker opens on the last chosen index; its callback stores that index, shows the
            // channel name and sets salesChannelsId.
            val pvOptions = OptionsPickerBuilder(
                this
            ) { option1: Int, _: Int, _: Int, _: View? ->
                tempPosition = option1
                val tx = channelList[option1]
                binding.lyTv.text = tx.name
                salesChannelsId = tx.id
            }
                .setSelectOptions(tempPosition)
                .setOutSideCancelable(true)
                .build<String>()
            pvOptions.setPicker(channelListString)
            pvOptions.show()
        } else if (v === binding.includeRemark.layoutRemark) {
            showWindow(v)
        }
    }

    /**
     * Used only in the counter text; nothing here cuts input at this length.
     */
    val maxTextSize = 200
    /**
     * Kept across popup openings and shown in the remark row; only the new-appointment body sends
     * it, not the continue-payment map.
     */
    private var mRemark: String = ""
    private fun showWindow(v: View) {
        val mBinding: OrderRemarkWindowBinding = OrderRemarkWindowBinding.inflate(layoutInflater)
        // The counter shows the text length over the maximum, e.g. "abc" gives 3/200, while blank
        // or whitespace-only text shows 0/200.
        mBinding.etReason.afterTextChange {
            if(it.isBlank()){
                mBinding.tvCount.text = "0/$maxTextSize"
            }else {
                mBinding.tvCount.text = "${it.length}/${maxTextSize}"
            }
        }

        // A saved remark is refilled with the cursor placed at its end.
        if (!mRemark.isBlank()) {
            mBinding.etReason.setText(mRemark)
            mBinding.etReason.setSelection(mRemark.length)
        }

        // The popup's own listener does nothing; dismissal comes from the three click listeners
        // below.
        val window = MyPopupWindowManager(
            v,
            mBinding.root,
            object : PopClickListener {
                override fun result(result: Int, view: View?) {
                }
            },
            "",
            "",
            false,
            "",
            "",
            false,
            true
        ).show()
        // Only this button saves the text; the empty area and the title close the popup and
        // discard edits.
        mBinding.tvConfirm.setOnClickListener {
            mRemark = mBinding.etReason.text.toString()
            binding.includeRemark.tvRemark.text = mRemark
            window.dismiss()
        }
        mBinding.emptyView.setOnClickListener {
            window.dismiss()
        }
        mBinding.title.setOnClickListener {
            window.dismiss()
        }
    }

    private fun getChannelData() {
        // Each item flagged selected overwrites the label and id, so the last flagged one becomes
        // the default channel.
        viewModel.getSalesChannelList().observe(this) { result ->
            if (result.code == "0") {
                val list = result.data as List<ChannelBean>?
                if (list != null && !list.isEmpty()) {
                    for (`object` in list) {
                        if (`object`.selected) {
                            binding.lyTv.text = `object`.name
                            salesChannelsId = `object`.id
                        }
                    }
                }
                channelList = list?.toMutableList() ?: ArrayList()
                for (bean in channelList) {
                    channelListString.add(bean.name)
                }
                // The channel row is shown only when at least one channel name was collected.
                binding.layoutChannel.visibleOrGone(channelListString.size > 0)
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    /**
     * 查询预约结果延时
     */
    private fun startCountDown() {
        // Cancelling first keeps repeated 25 or 27 events from running two countdowns that would
        // each query the result.
        disposable()
        LoadDialog.show(mContext, getString(R.string.title_checking_pay_result), true, false)
        LoadDialog.setBgViewColor(com.jalnevel.module.lib_base.R.color.white, this)
        // Emits 0 to 4, the first at once and then one per second, so the tip counts 5, 4, 3, 2,
        // 1; completion follows the last value, about four seconds in.
        Observable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(aLong: Long) {
                    // The remaining seconds are 5 minus the emitted value, e.g. value 2 shows 3.
                    LoadDialog.setTipMsg(getString(R.string.title_checking_pay_result, 5 - aLong))
                }

                override fun onError(e: Throwable) {}
                // Completion triggers the single payment-result query and then releases the
                // subscription.
                override fun onComplete() {
                    getPayResult()
                    disposable()
                }
            })
    }

    // 关闭rxjava定时任务
    private fun disposable() {
        // Disposing only a live subscription makes repeated calls harmless, including the one from
        // onDestroy.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
    }

    private fun getPayResult() {
        // Queries by the order number stored when the payment SDK was launched; it is an empty
        // string if no SDK was launched.
        viewModel.getPayResult(mOutTradeNo).observe(this,
            Observer{ result ->
                LoadDialog.dismiss(mContext)
                if (result.code == "0") {
                    // Success posts 29 and opens the result page, the same outcome as a completed
                    // package payment.
                    IEventBus.post(EventMsg<Any>(29))
                    PayResultActivity.toActivity(this, 0, 2, mPayContinue, "")
                } else {
                    ToastUtil.showToast(mContext, result.msg ?: "")
                }
            }
        )
    }

    //--------------------------------------------套餐支付功能--------------------------------------------
    private fun getPackageForPay() {
        // Runs in onCreate, and again from the retry action of the server-error view.
        viewModel.getPackageForPay(
            1,
            mLicenseEntity?.id,
            mTenantId
        ).observe(this,
            Observer{ result ->
                LoadDialog.dismiss(mContext)
                if (result.code == "0") {
                    val list = result.data as List<PayComboEntity>?
                    if (list != null) {
                        if (list.isNotEmpty()) {
                            mAdapter?.setNewInstance(list as MutableList<PayComboEntity>?)
                        } else {
                            mAdapter?.setEmptyView(ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data, mContext))
                        }
                    } else {
                        mAdapter?.setEmptyView(ViewUtils.serverErrorView(mContext) {
                            getPackageForPay()
                        })
                    }
                } else {
                    // A failed code also shows the server message before offering the retry view.
                    ToastUtil.showToast(mContext, result.msg ?: "")
                    mAdapter?.setEmptyView(ViewUtils.serverErrorView(mContext) {
                        getPackageForPay()
                    })
                }
            }
        )
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            // 25 and 27 both start the countdown that leads to the result query, 26 leaves for the
            // order list, and every other type is ignored.
            when (event.type) {
                25 -> startCountDown()
                26 -> showPayCancelDialog()
                27 -> startCountDown()
                else -> {}
            }
        }
    }

    private fun showPayCancelDialog() {
        // The stack was filled in onCreate, so this pops this screen too before the order list
        // opens.
        StackManager.getStackManager().popAllActivitys()
        Routes.startActivity(mContext, "/module_pay/activity/MyOrderActivity")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops a running countdown from calling getPayResult after the activity is
        // gone.
        disposable()
    }
}
