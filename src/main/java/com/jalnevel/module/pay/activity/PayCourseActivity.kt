/*
 * A checkout screen for a course. It reads the course, a continue-payment flag, an order number, a
 * free-receive flag and a tenant id from intent extras, then shows the course and its price in
 * yuan. The user picks WeChat or Alipay, an optional sales channel from a server list and an
 * optional remark typed in a popup. postCoursePay builds one request map and sends it through one
 * of three view-model calls; when a new order comes back it launches the matching payment SDK and
 * stores the order number in mOutTradeNo. An event-bus message of type 25 or 27 later starts a
 * five-second countdown, which ends in getPayResult querying that stored order number.
 */
package com.jalnevel.module.pay.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.clickNoRepeat
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visibleOrGone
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
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.bean.ChannelBean
import com.jalnevel.module.pay.bean.PayResp
import com.jalnevel.module.pay.databinding.ActivityPayCourseBinding
import com.jalnevel.module.pay.databinding.OrderRemarkWindowBinding
import com.jalnevel.module.pay.utils.AliPayUtil
import com.jalnevel.module.pay.utils.WeixinPayUtil
import com.jalnevel.module.pay.viewmodel.PayViewModel
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.json.JSONException

/**
 * init is called with isRegisterEventBus = true, and that registration is how onMessageEvent
 * receives the messages that drive the countdown and the cancel path.
 */
class PayCourseActivity : BaseBindingActivity<ActivityPayCourseBinding>(), View.OnClickListener {
    /**
     * Holds the current countdown subscription; startCountDown disposes the previous one before
     * creating a new one, and onDestroy disposes it too.
     */
    private var disposable: Disposable? = null
    private val mCourseDetailEntity: CourseEntity? by lazy {
        intent.getParcelableExtra(DATA_COURSE)//获取课程数据
    }

    private val mPayContinue: Boolean by lazy {
        intent.getBooleanExtra(PAY_CONTINUE, false)//是否是学员未支付的订单在这里继续支付的逻辑
    }

    private val mOrderNo: String? by lazy {
        intent.getStringExtra(ORDER_NO)//订单id
    }

    private val mPayReceive: Boolean by lazy {
        intent.getBooleanExtra(PAY_RECEIVE, false)//是否是0元课的领取支付逻辑
    }

    private val mTenantId: String? by lazy {
        intent.getStringExtra(TENANT_ID)//机构id
    }

    /**
     * Empty until an order response with code "0" arrives; getPayResult sends whatever value it
     * holds at that moment.
     */
    private var mOutTradeNo: String = ""


    /**
     * channelList and channelListString are parallel lists, so the index the picker returns for a
     * name is used directly as the index into channelList.
     */
    private var channelList: MutableList<ChannelBean> = ArrayList()
    private var channelListString: MutableList<String> = ArrayList()
    /**
     * Last picked index, passed to setSelectOptions so the picker reopens on the previous choice.
     */
    private var tempPosition: Int = 0
    /**
     * -1 means no method chosen and blocks submission; the radio listeners set 0 for WeChat and 1
     * for Alipay.
     */
    private var mPayWay: Int = -1
    private var mPayment: String = "0.00"
    private var mRemark: String = ""
    /**
     * Only sent with the order when non-empty; it is set either by a server-preselected channel or
     * by the picker.
     */
    private var salesChannelsId: String = ""//购买渠道

    val maxTextSize = 200

    private val viewModel by lazy { ViewModelProvider(this)[PayViewModel::class.java] }

    companion object{
        const val DATA_COURSE:String="data"
        const val PAY_CONTINUE:String="payContinue"
        const val ORDER_NO:String="orderNo"
        const val PAY_RECEIVE:String="payReceive"
        const val TENANT_ID:String="tenantId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with StackManager lets showPayCancelDialog close this screen together with
        // the rest of the stack.
        StackManager.getStackManager().pushActivity(this)
        init(com.jalnevel.module.common.R.string.title_pay, isRegisterEventBus = true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initView()
    }

    /**
     * 初始化控件
     */
    private fun initView() {
        binding.payWay.layoutPayWayWeixin.gone(BaseConfigs.isGuideApp)
        binding.tvName.text = mCourseDetailEntity?.name
        // The course extra is required: the !! here throws if the intent carries no course.
        binding.tvAmountBottom.text =
            DoubleUtil.getYuanPrice(mCourseDetailEntity!!.price)
        mPayment = DoubleUtil.getYuanPrice(mCourseDetailEntity!!.price)
        binding.imgHead.glide(this, mCourseDetailEntity?.cover)
        binding.tvConfirm.clickNoRepeat {
            postCoursePay()
        }
        binding.tvConfirm.isEnabled = true
        // The radios are not grouped, so each listener unchecks the other options itself and
        // records the chosen method.
        binding.payWay.rbWeixin.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mPayWay = 0
                // 如果微信被勾选，那么支付宝 禁用
                binding.payWay.rbZhifubao.isChecked = false
                binding.payWay.rbPackage.isChecked = false
            }
        }
        binding.payWay.rbZhifubao.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mPayWay = 1
                // 如果支付宝被勾选，那么微信 禁用
                binding.payWay.rbWeixin.isChecked = false
                binding.payWay.rbPackage.isChecked = false
            }
        }

        // A course whose platform is 1 gets no sales-channel row; any other value triggers the
        // channel request.
        if (mCourseDetailEntity!!.platform == 1) {
            binding.layoutSaleChannel.gone()
        } else {
            getChannelData()
        }

    }

    override fun initListener() {
        super.initListener()
        binding.lyTv.setOnClickListener(this)
        binding.includeRemark.layoutRemark.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.lyTv -> {
                // The picker opens only after at least one channel has loaded.
                if (channelList!!.size >= 1) {
                    val pvOptions =
                        OptionsPickerBuilder(this) { options1, option2, options3, v ->
                            tempPosition = options1
                            val bean: ChannelBean = channelList!!.get(options1)
                            binding.lyTv.setText(bean.name)
                            salesChannelsId = bean.id
                        }
                            .setSelectOptions(tempPosition)
                            .setOutSideCancelable(true)
                            .build<Any>()
                    // The cast only adapts the string list to the picker's generic element type.
                    pvOptions.setPicker(channelListString as List<Any>)
                    pvOptions.show()
                }

            }
            binding.includeRemark.layoutRemark -> {
                showWindow(v)
            }
        }
    }

    private fun showWindow(v: View) {
        val remarkBinding = OrderRemarkWindowBinding.inflate(layoutInflater)
        // The counter shows the text length over maxTextSize, and 0 when the text is blank, so
        // three spaces display "0/200".
        remarkBinding.etReason.afterTextChange {
           it?.let { change ->
               if (change.isBlank()) {
                   remarkBinding.tvCount.text = "0/${maxTextSize}"
               } else {
                   remarkBinding.tvCount.text = "${change.length}/${maxTextSize}"
               }
           }
        }
        // Reopening the popup restores the saved remark and puts the cursor after its last
        // character.
        if (!mRemark.isNullOrBlank()) {
            remarkBinding.etReason.setText(mRemark)
            remarkBinding.etReason.setSelection(mRemark.length)
        }

        // The listener is empty; the popup is closed by the view clicks set up below.
        val popWindowManager = MyPopupWindowManager(v, remarkBinding.root, object : PopClickListener{
            override fun result(result: Int, popups: View?) {


            }
        }, "", "", false, "", "", false, true, false)
        val window = popWindowManager.show()
        // Only confirm saves the text; tapping the empty area or the title closes the popup and
        // keeps the previous remark.
        remarkBinding.tvConfirm.setOnClickListener {
            mRemark = remarkBinding.etReason.text.toString()
            binding.includeRemark.tvRemark.text = mRemark
            window.dismiss()
        }
        remarkBinding.emptyView.setOnClickListener{
            window.dismiss()
        }
        remarkBinding.title.setOnClickListener{
            window.dismiss()
        }

    }

    /**
     * 提交购课支付
     */
    private fun postCoursePay() {
        if (mPayWay == -1) {
            ToastUtil.showToast(com.jalnevel.module.common.R.string.title_pls_select_payment_way)
            return
        }
        // Every branch of the observer below dismisses this loading dialog.
        LoadDialog.show(mContext)
        val map: HashMap<String, Any> = HashMap<String, Any>()
        val ip: String? = NetUtil.getIP(this)
        // A null IP is sent as an empty string.
        map["ip"] = ip ?: ""
        if (salesChannelsId!= "") {
            map.put("salesChannelsId", salesChannelsId)
        }
        map.put("payMethod", mPayWay)
        map.put("sourceType",0)
        map.put("userRemark", mRemark)
        // mPayReceive wins over mPayContinue when both are set. Receive sends businessType 1,
        // tenantId and the course id; continue sends the existing order number, which must be
        // non-null; otherwise a plain purchase sends the course id.
        var data: LiveData<HttpResult<PayResp>> =
            if (mPayReceive) {
                map["businessType"] = 1
                map.put("tenantId", mTenantId?:"")
                map.put("id", mCourseDetailEntity!!.id)
                viewModel.receiveFreeCourse(map)
            } else if (mPayContinue) {
                map.put("orderNo", mOrderNo!!)
                viewModel.payContinue(map)
            } else {
                map.put("id", mCourseDetailEntity!!.id)
                viewModel.buyCourse(map)
            }
        data.observe(this) {
            if (it.code == "0") {
                // The SDK follows the checked radio, so Alipay when rbZhifubao is checked and
                // WeChat in every other case; it receives prepaidStr from the response.
                if(it.data?.newOrder == true){//判断是否是这次下了新订单，如果该学员有同一订单的话，是不用调起支付的
                    LoadDialog.dismiss(mContext)
                    if (binding.payWay.rbZhifubao.isChecked()) {
                        AliPayUtil.pay(this, it.data!!.prepaidStr)
                    } else {
                        WeixinPayUtil.launchWXPay(this, it.data!!.prepaidStr)
                    }
                }else{
                    LoadDialog.dismiss(mContext)
                    ToastUtil.showToast(getString(R.string.is_exit_same_order))
                    OrderDetailActivity.toActivity(mContext,it.data?.orderNo?:"","","",true)
                }
                // Stored after the SDK launch; the payment outcome arrives later by event, and
                // getPayResult reads it then.
                mOutTradeNo = it.data?.orderNo ?: ""
            } else {
                LoadDialog.dismiss(mContext)
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }


    /**
     * 获取销售渠道信息
     */
    private fun getChannelData() {
        viewModel.getSalesChannelList().observe(this) {
            if (it.code == "0") {
                // Null data becomes an empty list.
                var list: MutableList<ChannelBean>? = it.data as MutableList<ChannelBean>? ?: ArrayList()
                if (list!!.isNotEmpty()) {
                    // Any channel flagged selected is preselected; if several are flagged, the
                    // last one wins.
                    for (bean in list!!) {
                        if (bean!!.selected) {
                            binding.lyTv.setText(bean.name)
                            salesChannelsId = bean.id!!
                        }
                    }
                }
                channelList=list
                for (bean in channelList!!) {
                    channelListString.add(bean!!.name!!)
                }
                // The channel row is shown only when at least one name was collected.
                binding.layoutSaleChannel.visibleOrGone(channelListString.size>0)//是否显示购买渠道
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }


    /**
     * 支付完成之后开始倒计时，刷新当前订单的支付状态
     */
    @SuppressLint("CheckResult")
    private fun startCountDown() {
        // Disposing first keeps two countdowns from running at once.
        disposable()
        LoadDialog.show(
            mContext, getString(R.string.title_checking_pay_result), true, false
        )
        LoadDialog.setBgViewColor(com.jalnevel.module.lib_base.R.color.white, this)
        // Emits 0 to 4, the first at once and then one per second, so the tip shows 5, 4, 3, 2, 1;
        // the stream completes after the fifth value, about four seconds after the start.
        Observable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onNext(t: Long) {
                    LoadDialog.setTipMsg(getString(R.string.title_checking_pay_result, 5 - t))
                }

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onComplete() {
                    // The result query starts when the countdown completes, and the finished
                    // subscription is released.
                    getPayResult()
                    disposable()
                }

                override fun onError(e: Throwable) {
                }

            })
    }

    /**
     * 查询付款结果
     */
    private fun getPayResult() {
        viewModel.getPayResult(mOutTradeNo).observe(this) {
            // Closes the dialog opened by startCountDown, whatever the response code is.
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                // On success an EventMsg of type 29 is posted and the result screen opens with the
                // course id, so this also needs the course extra.
                IEventBus.post(EventMsg<Any>(29))
                PayResultActivity.toActivity(
                    this,
                    0,
                    1,
                    mPayContinue,
                    mCourseDetailEntity!!.id
                )

            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * 取消订阅消息
     */
    private fun disposable() {
        // Does nothing when there is no subscription or it is already disposed.
        disposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            // Types 25 and 27 both start the result check; type 26 clears the stack and opens the
            // order list.
            when (event.type) {
                25 -> startCountDown()
                26 -> showPayCancelDialog()
                27 -> startCountDown()
            }
        }
    }

    /**
     * 关闭页面栈并跳转到我的订单
     */
    private fun showPayCancelDialog() {
        // Closes every activity pushed to StackManager, this one included, before routing to the
        // order list.
        StackManager.getStackManager().popAllActivitys()
        Routes.startActivity(mContext, "/module_pay/activity/MyOrderActivity")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running countdown so its callbacks cannot query or show dialogs after the screen
        // is gone.
        disposable()
    }

    private fun getPackageRemainCount(type: Int) {
    }

}
