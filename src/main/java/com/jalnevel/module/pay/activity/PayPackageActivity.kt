/*
 * Shows a checkout screen for a package passed in through the intent and lets the user pick a
 * payment way, an optional sales channel, a shipping address and a remark. postPackagePay sends
 * these through PayViewModel as either a new purchase or a continued payment. The reply either
 * launches Alipay or WeChat payment with the returned prepaid string, or opens the existing
 * order's detail. Later payment outcomes arrive through onMessageEvent: types 25 and 27 run a
 * five-second countdown and then query the result using mOutTradeNo, which only postPackagePay
 * sets. The countdown's Disposable is shared by startCountDown, its completion and onDestroy.
 */
package com.jalnevel.module.pay.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.jalnevel.module.common.bean.PackageDetailEntity
import com.jalnevel.module.common.bean.UserAddressEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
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
import com.jalnevel.module.pay.databinding.ActivityPayPackageBinding
import com.jalnevel.module.pay.databinding.OrderRemarkWindowBinding
import com.jalnevel.module.pay.utils.AliPayUtil
import com.jalnevel.module.pay.utils.WeixinPayUtil
import com.jalnevel.module.pay.viewmodel.PayViewModel
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.json.JSONException
import java.util.concurrent.TimeUnit

class PayPackageActivity : BaseBindingActivity<ActivityPayPackageBinding>() {
    /**
     * The non-null assertion makes the first access throw if the activity was started without
     * DATA_PACKAGE. initView reads this during onCreate, so a missing extra fails at startup.
     */
    private val mPackageDetailEntity by lazy {
        intent.getParcelableExtra<PackageDetailEntity>(DATA_PACKAGE)!!
    }
    /**
     * Set in initView. It is true when the package has at least one item of type 5 and at least
     * one item with primaryAttribute 0; these need not be the same item. It controls whether the
     * address section is shown and whether addressId is sent.
     */
    private var mNeedSelectAddress = false
    private val mPayContinue by lazy {
        intent.getBooleanExtra(PAY_CONTINUE, false)
    }
    /**
     * Read only when mPayContinue is true, and postPackagePay then asserts it non-null.
     */
    private val mOrderNo by lazy {
        intent.getStringExtra(ORDER_NO)
    }
    private val mClassId by lazy {
        intent.getStringExtra(CLASS_ID)
    }
    private val mClassName by lazy {
        intent.getStringExtra(CLASS_NAME)
    }
    private var disposable: Disposable? = null
    /**
     * Holds the order number from the last successful purchase reply. It stays empty until then,
     * and getPayResult queries with whatever it holds.
     */
    private var mOutTradeNo = ""
    /**
     * channelListString holds the names of channelList in the same order. The picker's selected
     * index therefore indexes channelList directly.
     */
    private var channelList = mutableListOf<ChannelBean>()
    private val channelListString = mutableListOf<String>()
    private var mSelectAddress: UserAddressEntity? = null
    /**
     * -1 means no choice yet, and postPackagePay refuses to submit in that state.
     */
    private var mPayWay = -1//0:微信支付，1:支付宝支付
    private var mPayment = "0.00"//支付金额
    private var span: SpannableString? = null
    private var mRemark = ""
    /**
     * Used as the denominator of the remark counter; for example, 35 typed characters show
     * "35/200".
     */
    val maxTextSize  : Int = 200;

    private val mClientType by lazy {
        intent.getIntExtra(CLIENT_TYPE, 0)
    }
    private val mTenantId by lazy {
        intent.getStringExtra(TENANT_ID)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with StackManager lets showPayCancelDialog's popAllActivitys close this
        // screen too.
        StackManager.getStackManager().pushActivity(this)
        init(com.jalnevel.module.common.R.string.title_pay, true)
    }

    private val viewModel by lazy {
        ViewModelProvider(this)[PayViewModel::class.java]
    }

    /**
     * initView runs first, so mNeedSelectAddress is set and the channel request is started before
     * the address list is requested.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initView()
        userShippingAddressList()
    }

    override fun initListener() {
        super.initListener()
        binding.lyTv.setOnClickListener(this)
        binding.addressTitle.setOnClickListener(this)
        binding.toAddAddress.setOnClickListener(this)
        binding.includeRemark.layoutRemark.setOnClickListener(this)
    }

    private fun initView() {
        binding.payWay.layoutPayWayWeixin.gone(BaseConfigs.isGuideApp)
        //判断有没有标品
        mNeedSelectAddress = mPackageDetailEntity.comboItemVos?.let { items ->
            items.any {
                it.type == 5
            } && items.any {
                0 == it.primaryAttribute
            }
        } ?: false
        // A null comboItemVos gives false, which hides the address section.
        if (mNeedSelectAddress) {
            visible(binding.layoutAddress)
        } else {
            gone(binding.layoutAddress)
        }
        binding.layoutAppointment.visibility = View.GONE

        binding.tvPackageName.text = mPackageDetailEntity.name.toString()
        // Platform 0 shows discountPrice and any other platform shows price. mPayment below
        // repeats the same choice.
        binding.tvPackageAmount.text =
            if (mPackageDetailEntity.platform == 0) {
                DoubleUtil.getYuanPrice(mPackageDetailEntity.discountPrice)
            } else {
                DoubleUtil.getYuanPrice(mPackageDetailEntity.price)
            }
        binding.tvClassName.text =
            getString(com.jalnevel.module.common.R.string.title_class_name, mClassName?.let { it } ?: "")
        visibleOrGone(binding.tvClassName, !mClassName.isNullOrBlank())
        // Draws the first character of the formatted price at 14dp, while the rest keeps the
        // view's own text size.
        val string = SpannableString(binding.tvPackageAmount.text)
        string.setSpan(
            AbsoluteSizeSpan(14, true),
            0,
            1,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvPackageAmount.text = string
        mPayment = if (mPackageDetailEntity.platform == 0) {
            DoubleUtil.getYuanPrice(mPackageDetailEntity.discountPrice)
        } else {
            DoubleUtil.getYuanPrice(mPackageDetailEntity.price)
        }
        binding.imgPackage.glide(this@PayPackageActivity, mPackageDetailEntity.coverUrl)

        binding.tvConfirm.setOnClickListener {
            postPackagePay()
        }
        binding.tvConfirm.isEnabled = true

        // These buttons uncheck each other by hand. rbPackage has no listener here, so checking it
        // leaves mPayWay unchanged.
        binding.payWay.rbWeixin.setOnCheckedChangeListener { compoundButton, selected ->
            if (selected) {
                mPayWay = 0
                binding.payWay.rbZhifubao.isChecked = false
                binding.payWay.rbPackage.isChecked = false
            }
        }
        binding.payWay.rbZhifubao.setOnCheckedChangeListener { compoundButton, selected ->
            if (selected) {
                mPayWay = 1
                binding.payWay.rbWeixin.isChecked = false
                binding.payWay.rbPackage.isChecked = false
            }
        }

        getChannelData()
    }

    private fun initAddress(address: UserAddressEntity) {
        binding.addressProvince.text =
            "${address.province}${address.city}${address.district}"
        binding.addressDetail.text = address.detailedAddress.toString()
        binding.addressUserName.text = "${address.recipientName}  ${address.mobilePhone}"
    }

    private var tempPosition = 0

    private var salesChannelsId = ""
    override fun onClick(v: View?) {
        if (v == binding.lyTv) {
            // The picker opens only after getChannelData has filled the list.
            if (channelList.size >= 1) {
                val pickerView = OptionsPickerBuilder(this,
                    object : OnOptionsSelectListener {
                        override fun onOptionsSelect(
                            options1: Int,
                            option2: Int,
                            options3: Int,
                            v: View
                        ) {
                            // tempPosition is remembered so the picker reopens on the last chosen
                            // row.
                            tempPosition = options1
                            val channelBean = channelList[tempPosition]
                            //返回的分别是三个级别的选中位置
                            binding.lyTv.text = channelBean.name
                            salesChannelsId = channelBean.id
                        }
                    })
                    .setSelectOptions(tempPosition)
                    .setOutSideCancelable(true)
                    .build<Any>()
                pickerView.setPicker(channelListString as List<Any>)
                pickerView.show()
            }
        } else if (v == binding.addressTitle) {
            // Both address entries open the same list with fromPay set. A replacement address is
            // applied in the type 104 branch of onMessageEvent.
            val params = HashMap<String, Any>()
            params["fromPay"] = true
            Routes.startActivity(this, "/module_home/activity/AddressListActivity", params)
        } else if (v == binding.toAddAddress) {
            val params = HashMap<String, Any>()
            params["fromPay"] = true
            Routes.startActivity(this, "/module_home/activity/AddressListActivity", params)
        } else if (v == binding.includeRemark.layoutRemark) {
            showWindow(v!!)
        }
    }

    /**
     * Builds a fresh popup on every click. The counter listener is attached before the stored
     * remark is set, so a prefilled 12-character remark shows "12/200" at once.
     */
    private fun showWindow(v: View) {
        val orderRemarkWindowBinding = OrderRemarkWindowBinding.inflate(layoutInflater)
        orderRemarkWindowBinding.etReason.afterTextChange {
            // Whitespace-only text counts as 0; for example, three spaces show "0/200".
            if (it.isBlank()) {
                orderRemarkWindowBinding.tvCount.text = "0/$maxTextSize"
            } else {
                orderRemarkWindowBinding.tvCount.text = "${it.length}/$maxTextSize"
            }
        }
        if (mRemark.isNotBlank()) {
            orderRemarkWindowBinding.etReason.setText(mRemark)
            orderRemarkWindowBinding.etReason.setSelection(mRemark.length)
        }

        val window = MyPopupWindowManager(
            v,
            orderRemarkWindowBinding.root,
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
        // mRemark changes only on confirm. Closing through the empty area or the title discards
        // the edits.
        orderRemarkWindowBinding.tvConfirm.setOnClickListener {
            mRemark = orderRemarkWindowBinding.etReason.text.toString()
            binding.includeRemark.tvRemark.text = mRemark
            window.dismiss()
        }
        orderRemarkWindowBinding.emptyView.setOnClickListener {
            window.dismiss()
        }
        orderRemarkWindowBinding.title.setOnClickListener {
            window.dismiss()
        }
    }

    private fun postPackagePay() {
        if (mPayWay == -1) {
            ToastUtil.showToast(com.jalnevel.module.common.R.string.title_pls_select_payment_way)
            return
        }
        LoadDialog.show(mContext)
        val hashMap = HashMap<String, Any>()
        // A null IP is sent as an empty string.
        hashMap["ip"] = NetUtil.getIP(this) ?: ""
        if (salesChannelsId.isNotBlank()) {
            hashMap["salesChannelsId"] = salesChannelsId
        }
        if (mNeedSelectAddress) {
            // When an address is required but none was loaded, addressId is sent as an empty
            // string.
            hashMap["addressId"] = mSelectAddress?.id ?: ""
        }
        hashMap["payMethod"] = mPayWay
        hashMap["sourceType"] = 0
        hashMap["gradeId"] = mClassId ?: ""
        hashMap["clientType"] = mClientType
        hashMap["tenantId"] = mTenantId ?: ""
        hashMap["userRemark"] = mRemark
        // Continuing an order sends the stored orderNo, while a new purchase sends the package id;
        // the two requests go to different view-model calls.
        val data = if (mPayContinue) {
            hashMap["orderNo"] = mOrderNo!!
            viewModel.payContinue(hashMap)
        } else {
            hashMap["id"] = mPackageDetailEntity.id
            viewModel.buyPackage(hashMap)
        }
        // Each press of confirm observes a new LiveData, and the loading dialog is dismissed on
        // any reply.
        data?.observe(this) { result1: HttpResult<*> ->
                LoadDialog.dismiss(mContext)
                if (result1.code == "0") {
                    val result = result1.data as PayResp?
                    if (null != result && result.newOrder == true) {
                        if (binding.payWay.rbZhifubao.isChecked)
                            AliPayUtil.pay(this, (result1.data as PayResp).prepaidStr)
                        else
                            WeixinPayUtil.launchWXPay(
                                this,
                                (result1.data as PayResp).prepaidStr
                            )
                    } else {
                        ToastUtil.showToast(getString(R.string.is_exit_same_order))
                        OrderDetailActivity.toActivity(
                            mContext,
                            (result1.data as PayResp?)?.orderNo ?: "", "", payContinue = true
                        )
                    }
                    // Stored after the payment SDK is launched; a null data gives "". This is the
                    // number later polled by getPayResult.
                    mOutTradeNo = (result1.data as PayResp?)?.orderNo ?: ""
                } else {
                    ToastUtil.showToast(mContext, result1.msg ?: "")
                }
            }
    }

    /**
     * The last channel flagged as selected becomes the preselected name and id. tempPosition is
     * not moved, so the picker still opens on row 0.
     */
    private fun getChannelData() {
        viewModel.getSalesChannelList().observe(this) { response: HttpResult<*> ->
            if (response.code == "0") {
                // A null data is treated as an empty list, which hides layoutChannel.
                val datas = response.data as MutableList<ChannelBean>? ?: ArrayList()
                if (datas.isNotEmpty()) {
                    datas.forEach {
                        if (it.selected) {
                            binding.lyTv.text = it.name
                            salesChannelsId = it.id
                        }
                    }
                }
                channelList = datas
                channelList.forEach {
                    // Names are appended, not replaced, so the list stays aligned with channelList
                    // only while this callback runs once.
                    channelListString.add(it.name)
                }
                visibleOrGone(binding.layoutChannel, channelListString.size > 0)
            } else {
                ToastUtil.showToast(mContext, response.msg ?: "")
            }
        }
    }

    /**
     * intervalRange(0, 5, 0, 1s) emits 0 to 4 at 0 to 4 seconds, so the tip counts 5, 4, 3, 2, 1.
     * onComplete follows the last emission.
     */
    private fun startCountDown() {
        // Cancels any running countdown first, so repeated 25/27 events restart it instead of
        // stacking queries.
        disposable()
        LoadDialog.show(mContext, getString(R.string.title_checking_pay_result), true, false)
        LoadDialog.setBgViewColor(com.jalnevel.module.lib_base.R.color.white, this)
        Observable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(it: Disposable) {
                    disposable = it
                }

                override fun onNext(time: Long) {
                    LoadDialog.setTipMsg(
                        getString(
                            R.string.title_checking_pay_result,
                            5 - time
                        )
                    )
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                    // The result is queried only after the full countdown, and then the
                    // subscription is released.
                    getPayResult()
                    disposable()
                }
            })
    }

    private fun disposable() {
        if (null != disposable && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    /**
     * Dismisses the checking dialog that startCountDown opened. On success it posts event 29 and
     * opens PayResultActivity with this package's id and the continue flag.
     */
    private fun getPayResult() {
        viewModel.getPayResult(mOutTradeNo).observe(
            this
        ) { resp: HttpResult<*> ->
            LoadDialog.dismiss(mContext)
            if (resp.code == "0") {
                IEventBus.post(EventMsg<Any>(29))
                PayResultActivity.toActivity(
                    this,
                    0,
                    3,
                    mPayContinue,
                    mPackageDetailEntity.id  //套餐详情id
                )
            } else {
                ToastUtil.showToast(mContext, resp.msg ?: "")
            }
        }
    }

    private fun userShippingAddressList() {
        viewModel.userShippingAddressList().observe(this) { resp: HttpResult<*> ->
            if (resp.code == "0") {
                // Picks the first address with isDefault 1, otherwise the first in the list. An
                // empty list or a failed call shows the input prompt and the add button instead.
                val list = resp.data as List<UserAddressEntity>?
                if (!list.isNullOrEmpty()) {
                    val selectInfo = list.firstOrNull { userInfo ->
                        userInfo.isDefault == 1
                    } ?: list[0]
                    mSelectAddress = selectInfo
                    initAddress(selectInfo)
                } else {
                    initEmptyAddress()
                }
            } else {
                initEmptyAddress()
                ToastUtil.showToast(resp.msg)
            }
        }
    }

    private fun initEmptyAddress() {
        binding.addressProvince.text = getString(R.string.pls_input_address)
        visible(binding.toAddAddress)
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // 26 leaves for the order list, 25 and 27 start result polling, and 104 carries a new
        // address. Other types are ignored.
        if (event is EventMsg<*>) {
            when (event.type) {
                26 -> showPayCancelDialog()
                25, 27 ->
                    startCountDown()
                104 -> {
                    // The non-null assertion below throws if a 104 event carries no data.
                    val info = event.data as UserAddressEntity?
                    mSelectAddress = info
                    initAddress(info!!)
                }
                else -> {}
            }
        }
    }

    private fun showPayCancelDialog() {
        // Closes every activity registered with StackManager, including this one, before opening
        // the order list.
        StackManager.getStackManager().popAllActivitys()
        Routes.startActivity(mContext, "/module_pay/activity/MyOrderActivity")
    }

    companion object {
        const val ORDER_NO = "orderNo"
        const val DATA_PACKAGE = "dataPackage"

        const val PAY_CONTINUE = "payContinue"
        const val CLASS_ID = "classId"
        const val CLASS_NAME = "className"
        const val TENANT_ID = "tenantId"
        const val CLIENT_TYPE = "clientType"

    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops onComplete from calling getPayResult after the screen is gone.
        disposable()
    }
}
