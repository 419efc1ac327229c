/*
 * Collects the courier company and tracking number for a return shipment and submits them as a
 * refund return. On creation it fetches the merchant's return address through OrderViewModel,
 * shows it, and keeps it in returnInfo for the copy button and the request. The confirm button
 * checks both fields, and then applyRefund sends a map to returnCargo. On success it posts event
 * type 105 and calls popAllActivitys on StackManager, the stack onCreate pushed this activity
 * onto. A global layout listener hides the course panel while the soft keyboard looks open.
 */
package com.jalnevel.module.pay.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonChooseDialog2
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.bean.EnumExpressCompany
import com.jalnevel.module.pay.bean.ReturnInfoEntity
import com.jalnevel.module.pay.databinding.ActivityInputExpressNumberBinding
import com.jalnevel.module.pay.viewmodel.OrderViewModel

class InputExpressNumberActivity : BaseBindingFileActivity<ActivityInputExpressNumberBinding>() {

    companion object {

        const val DATA = "data"
        const val PAY_CONTINUE = "payContinue"
        const val ORDER_NO = "orderNo"


        /**
         * Stores id under DATA. applyRefund later sends it as refundId, so the empty default sends
         * an empty refundId.
         */
        fun toActivity(activity: Context, id: String = "") {
            val intent = Intent(activity, InputExpressNumberActivity::class.java)
            intent.putExtra(DATA, id)
            activity.startActivity(intent)
        }
    }

    private var span: SpannableString? = null

    /**
     * Read once on first access. It is null when the extra is missing, and then applyRefund falls
     * back to an empty refundId.
     */
    private val mData: String? by lazy {
        intent.getStringExtra(DATA)
    }

    private var mOutTradeNo: String = ""

    /**
     * Filled only by a successful getAddressInfo response. Until then, copying does nothing and
     * addressId is sent empty.
     */
    private var returnInfo: ReturnInfoEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StackManager.getStackManager().pushActivity(this)
        init(R.string.apply_refund, true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initView()
    }

    /**
     * Runs the callback on every layout pass with whether the keyboard seems open. The visible
     * frame's bottom rises when the keypad shows, and a gap over 15% of the root height counts as
     * open. Example: with a root of 2000 px, a bottom of 1200 gives a gap of 800, which is over
     * 300, so true. A bottom of 1900 gives 100, so false.
     */
    fun setKeyboardListener(onKeyboardChange: (Boolean) -> Unit) {
        val rootView = window.decorView.findViewById<View>(android.R.id.content)

        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.rootView.height

            //r.bottom is the position above soft keypad or device button.
            //if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom
            onKeyboardChange(keypadHeight > screenHeight * 0.15) // 0.15 ratio is perhaps enough to determine keypad height.
        }
    }

    private fun initView() {
        // Starts the address request. Its result fills returnInfo and the two address labels
        // later, asynchronously.
        getAddressInfo()

        binding.tvConfirm.isEnabled = true
        // Choices for the courier dialog. applyRefund finds the company code by matching the
        // chosen text against EnumExpressCompany titles.
        companyList = resources.getStringArray(R.array.express_company).toMutableList()

        // Strips every character that is not a letter or digit from inserted text; returning null
        // keeps input as typed. Example: pasting "AB-12 3" inserts "AB123". A deletion passes an
        // empty source, which fails the match but maps to empty, so deleting still works.
        binding.etExpressNum.filters = arrayOf(InputFilter { sequence, _, _, _, _, _ ->
            return@InputFilter if (sequence.matches(Regex("[a-zA-Z0-9]+"))) {
                null // 允许输入字母和数字
            } else {
                sequence.replace(Regex("[^a-zA-Z0-9]"), "") // 过滤其他输入
            }
        })
    }

    override fun initListener() {
        super.initListener()

        // Hides layoutPayCourse while the keyboard seems open and shows it again once the keyboard
        // closes.
        setKeyboardListener {
            binding.layoutPayCourse.isGone = it
        }

        binding.btCopySrc.setOnClickListener(this)
        binding.tvExpressCompany.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)


        binding.etExpressNum.afterTextChange {

        }

    }

    private var companyList = mutableListOf<String>()

    @SuppressLint("StringFormatMatches")
    private var mPayWay: Int = 1


    override fun onClick(v: View?) {
        if (v == binding.tvExpressCompany) {
            // Puts the picked entry's text straight into tvExpressCompany, which the confirm check
            // reads and applyRefund sends as logisticsCompany.
            CommonChooseDialog2.show(
                supportFragmentManager,
                getString(R.string.pls_select_express_company),
                companyList as ArrayList<String>,
                0,
                false,
                Gravity.BOTTOM,
                3,
                true
            ) { index, any ->
                binding.tvExpressCompany.text = any
            }
        }
        if (v == binding.btCopySrc) {
            if (returnInfo != null) {
                // Recipient and phone are spaced apart, but city, district and detailed address
                // are joined with no separator.
                val data = returnInfo!!.recipientName + "  " + returnInfo!!.mobilePhone + " " +
                        returnInfo!!.province + " " + returnInfo!!.city + returnInfo!!.district + returnInfo!!.detailedAddress
                val clip = ClipData.newPlainText("label", data)
                val clipboard =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager //获取系统剪贴板
                clipboard.setPrimaryClip(clip)
                ToastUtil.showToast(com.jalnevel.module.common.R.string.already_copy)
            }
        }

        if (v == binding.tvConfirm) {
            // Checks the company first, then the tracking number. Each failure shows a toast and
            // returns before any request is made.
            if (binding.tvExpressCompany.text.toString().isBlank()) {
                ToastUtil.showToast(getString(R.string.pls_select_express_company))
                return
            }
            if (binding.etExpressNum.text.toString().isBlank()) {
                ToastUtil.showToast(getString(R.string.pls_input_correct_track_num))
                return
            }
            applyRefund()
        }
    }

    private fun applyRefund() {
        // The loading dialog shown here is dismissed in the observer, whatever code the response
        // carries.
        LoadDialog.show(mContext)
        val map = HashMap<String, String>()
        map["refundId"] = mData ?: ""
        map["trackingNumber"] = binding.etExpressNum.text.toString()
        map["addressId"] = returnInfo?.id ?: ""
        map["logisticsCompany"] = binding.tvExpressCompany.text.toString()

        // Sets logisticsCompanyCode only when the chosen text equals an EnumExpressCompany title.
        // With no match, the key is left out of the map.
        EnumExpressCompany.values().toList().forEach {
            if (binding.tvExpressCompany.text.toString() == it.title) {
                map["logisticsCompanyCode"] = it.code
            }
        }
        viewModel.returnCargo(map)
            .observe(this) {

                LoadDialog.dismiss(mContext)

                // A code of "0" means success. The event is posted before the stack is cleared,
                // and any other code just shows the server message.
                if (it.code == "0") {
                    //退货成功
                    IEventBus.post(EventMsg<Any>(105))
                    StackManager.getStackManager().popAllActivitys()
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
    }

    private fun getAddressInfo() {
        viewModel.getReturnInfoAddress()
            .observe(this) {
                LoadDialog.dismiss(mContext)
                if (it.code == "0") {
                    returnInfo = it.data
                    // The first label formats the recipient name and phone through
                    // the_business_address. The second label joins the address parts with no
                    // separators.
                    binding.tvAcceptAddress.text = getString(
                        R.string.the_business_address,
                        "${it.data?.recipientName}  ${it.data?.mobilePhone}"
                    )
                    binding.tvAcceptAddress2.text =
                        (it.data?.province + it.data?.city + it.data?.district + it.data?.detailedAddress)
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
    }

    /**
     * Created on first use, so both requests go through the same OrderViewModel scoped to this
     * activity.
     */
    private  val viewModel: OrderViewModel by lazy {
        ViewModelProvider(this)[OrderViewModel::class.java]
    }

    /**
     * EventBus 消息回调事件
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)

        if (event is EventMsg<*>) {
            val msg = (event as EventMsg<*>).type

        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
