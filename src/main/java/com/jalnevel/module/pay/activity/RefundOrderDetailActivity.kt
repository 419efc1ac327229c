/*
 * Shows the detail screen for one refund. onCreate takes the refund id from the intent,
 * getOrderDetailForRefund fetches it through OrderViewModel, and setRefundData fills the refund,
 * logistics and evidence rows before passing the embedded order to setDetailData for the product,
 * price and payment rows. The loaded RefundEntity is kept in mRefundEntity, and every click
 * handler needs it before it can navigate or open the picture popup. An unpaid order that is still
 * inside its pay window gets an Rx countdown. showCountDown, setDetailData and onDestroy share
 * that countdown's Disposable, and each one disposes the old timer before going on. Event-bus
 * messages trigger a reload, which can use a new id.
 */
package com.jalnevel.module.pay.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.PopupWindow

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hitomi.tilibrary.utils.GlideImageLoader
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString2
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.pay.R
import com.jalnevel.module.common.R as CommonR
import com.jalnevel.module.pay.adapter.RefundPictureAdapter
import com.jalnevel.module.pay.bean.EnumProductType
import com.jalnevel.module.pay.bean.EnumRefundStatus
import com.jalnevel.module.pay.bean.OrderDetailEntity
import com.jalnevel.module.pay.bean.RefundEntity
import com.jalnevel.module.pay.databinding.ActivityRefundOrderDetailBinding
import com.jalnevel.module.pay.databinding.RefundPicturePopWindowBinding
import com.jalnevel.module.pay.viewmodel.OrderViewModel

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class RefundOrderDetailActivity : BaseBindingActivity<ActivityRefundOrderDetailBinding>() {

    private val mOrderNo by lazy { intent.getStringExtra(ORDER_NO) }
    /**
     * Read with a default of 0, and toActivity never sets this extra. A non-zero value swaps the
     * product layouts in init, and the value 2 also fills tv2 and tv4 in setDetailData.
     */
    private val mBusinessIdSourceType by lazy {
        intent.getIntExtra(
            BUSINESS_ID_SOURCE_TYPE, 0
        )
    }
    private val mStatus by lazy { intent.getStringExtra(STATUS) }
    /**
     * Defaults to false, so unless a caller adds this extra the pay button shows the instant-pay
     * label instead of the continue label.
     */
    private val mPayContinue by lazy { intent.getBooleanExtra(PAY_CONTINUE, false) }

    private val viewModel by lazy { ViewModelProvider(this)[OrderViewModel::class.java] }
    /**
     * Handle of the running countdown. It is set in onSubscribe and released through disposable().
     */
    private var disposable: Disposable? = null
    /**
     * Null until the first successful load. The click handlers do nothing while it is null.
     */
    private var mRefundEntity: RefundEntity? = null
    /**
     * Refund id sent to getOrderDetailForRefund. It is filled from the ID extra in init and
     * replaced by a type-105 event.
     */
    private var mId = ""
    /**
     * Holds the most recently shown picture popup so that its empty area can dismiss it. Each
     * showPictureWindow call overwrites it.
     */
    private var popupWindowManager: PopupWindow? = null

    /**
     * Created on the first thumbnail tap and reused for every later preview.
     */
    private val transferee by lazy { Transferee.getDefault(mContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StackManager.getStackManager().pushActivity(this)
        // init must run before the fetch because it copies the ID extra into mId, which the
        // request reads.
        init(getString(R.string.refund_detail))
        getOrderDetailForRefund()
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // Kept in a var rather than a lazy value so that an event can reassign the id later.
        mId = intent.getStringExtra(ID).toString()
        // The evidence-picture link stays hidden until setRefundData knows whether the refund has
        // goods.
        binding.tvPicture.gone()
        if (mBusinessIdSourceType != 0) {
            binding.layoutProduct2.gone()
            binding.layoutProduct3.gone()
            binding.layoutProduct4.visible()
        }
    }

    private fun setDetailData(data: OrderDetailEntity) {
        // Picks the product image from the first order item only. Course and combo fees load the
        // remote cover, the other listed types use bundled drawables, and an unlisted type leaves
        // the image untouched.
        when (data.orderItemVos[0].productType) {
            EnumProductType.PRODUCT_COURSE_FEE.code -> {
                binding.img.glide(mContext, data.orderItemVos[0].productCover) // 课程费
            }
            EnumProductType.PRODUCT_COMBO_FEE.code -> {
                binding.img.glide(mContext, data.orderItemVos[0].productCover) // 组合费
            }
            EnumProductType.PRODUCT_RESERVATION_FEE.code,
            EnumProductType.PRODUCT_RESERVATION_FEE_OPEN.code -> {
                binding.img.setImageResource(CommonR.mipmap.img_product_bring_fly) // 订座费
            }
            EnumProductType.PRODUCT_EXAM_FEE.code -> {
                binding.img.setImageResource(CommonR.mipmap.img_product_exam) // 考试费
            }
            EnumProductType.PRODUCT_APPLICATION_FEE.code -> {
                binding.img.setImageResource(CommonR.mipmap.img_product_registe_exam) // 报名费
            }
            EnumProductType.PRODUCT_MOCK_EXAM_FEE.code -> {
                binding.img.setImageResource(CommonR.mipmap.img_product_mock_exam) // 模考费
            }
        }
        binding.tvName.text = data.title
        binding.itemPrice.text = DoubleUtil.getYuanPrice(data.payAmount)
        // Wraps the formatted price so the span can resize just its first character. The range 0
        // to 1 is drawn at 12sp, and the rest keeps the view's own size.
        val info2 = SpannableString(binding.itemPrice.text)
        info2.setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //设置字体大小 true表示前面的数字为sp
        binding.itemPrice.text = info2

        // A non-null discount shows both the original total and the discount rows. A null discount
        // hides all four views.
        data.orderItemVos[0].discountAmount?.let {
            binding.tvTotalAmout.text = DoubleUtil.getYuanPrice(data.orderItemVos[0].totalAmount)
            binding.tvDiscountAmout.text = DoubleUtil.getYuanPrice(it)
            binding.tvTotalAmout.visible()
            binding.titleTotalAmout.visible()
            binding.tvDiscountAmout.visible()
            binding.titleDiscountAmout.visible()
        } ?: run {
            binding.tvTotalAmout.gone()
            binding.titleTotalAmout.gone()
            binding.tvDiscountAmout.gone()
            binding.titleDiscountAmout.gone()
        }
        binding.tvOrderNum.text = data.orderNo
        binding.tvBookTime.text = data.createTime.timestampToString2()
        binding.tvOrderStatus.text = data.statusName
        binding.tvPayWay.text = data.payMethodName
        // A missing channel number or pay time falls back to the shared no-data string.
        binding.tvBillWaterNum.text = data.channelNo ?: getString(CommonR.string.no_data2)
        binding.tvPayTime.text = if (data.payTime != null) data.payTime?.timestampToString2() else getString(CommonR.string.no_data2)

        // Scans every product type and takes the label from the one whose code matches. If none
        // matches, the label keeps its previous text.
        EnumProductType.values().toList().forEach {
            if (data.orderItemVos[0].productType == it.code)
                binding.tvTypeName.text = getString(it.desc)
        }

        // Stops any countdown from an earlier load first, so that a now-paid order or an expired
        // window leaves no old timer running.
        disposable()
        if (data.payState == 1 || data.payState == 2) { // 支付完成
            binding.tvPayContinue.gone()
            binding.tvCountDownTime.gone()
        } else {
            // Outside the pay window the button and timer are not touched here, so they keep
            // whatever visibility they already had.
            if (System.currentTimeMillis() < data.payEndTime) {
                binding.tvPayContinue.visible()
                binding.tvPayContinue.text =
                    if (mPayContinue) getString(CommonR.string.title_pay_continue) else getString(CommonR.string.title_pay_instant)
                binding.tvCountDownTime.visible()
                // Remaining time is cut down to whole seconds. With payEndTime 90,500 ms ahead
                // this passes 90. With under 1,000 ms left it passes 0, which completes at once
                // and hides the button.
                showCountDown((data.payEndTime - System.currentTimeMillis()) / 1000)
            }
        }

        // Only source type 2 copies the order number and pay time into tv2 and tv4. A null pay
        // time clears tv4.
        if (mBusinessIdSourceType == 2) {
            binding.tv2.text = data.orderNo
            binding.tv4.text = if (data.payTime != null) data.payTime?.timestampToString2() else null
        }

        binding.tvRemark.text = data.userRemark
        // The remark row and its title disappear when the remark is null or blank.
        binding.tvRemark.visibleOrGone(!data.userRemark.isNullOrBlank())
        binding.titleRemark.visibleOrGone(!data.userRemark.isNullOrBlank())
    }

    /**
     * Fills the refund section, then hands the embedded order to setDetailData, so the order rows
     * are refreshed with every refund render.
     */
    private fun setRefundData(data: RefundEntity) {
        binding.tvRefundStatus.text = data.statusStr
        // A null amount or a null refund time shows a dash.
        binding.tvRefundAmount.text = if (data.refundAmount == null) "-" else DoubleUtil.getYuanPrice(data.refundAmount ?: 0)
        binding.tvRefundTimeTitle.text = if (data.refundTime == null) "-" else data.refundTime?.timestampToString2()

        // The tip shows the time of the first entry in eventList. An empty list leaves the tip
        // unchanged.
        if (data.eventList.isNotEmpty())
            binding.tvRefundTip.text = data.eventList[0].createTime.timestampToString2().toString()

        // Same scan as the product label: the matching status supplies the wait message.
        EnumRefundStatus.values().toList().forEach {
            if (data.status == it.code)
                binding.tvPlsWait.text = getString(it.msg)
        }

        // Pending review shows only the applying layout, and any other status shows the refund
        // layout. The express layout also needs hasGoods == 1 and a status other than pending
        // review, pending shipment or rejected. For example, hasGoods 1 with pending shipment
        // hides it.
        binding.layoutApplying.visibleOrGone(data.status == EnumRefundStatus.PENDING_REVIEW.code)
        binding.layoutRefund.visibleOrGone(data.status != EnumRefundStatus.PENDING_REVIEW.code)
        binding.layoutRefundExpress.visibleOrGone(data.hasGoods == 1 && data.status != EnumRefundStatus.PENDING_REVIEW.code && data.status != EnumRefundStatus.PENDING_SHIPMENT.code && data.status != EnumRefundStatus.REFUND_REJECTED.code)
        // The evidence title and link appear only for refunds with goods.
        binding.titlePicture.visibleOrGone(data.hasGoods == 1)
        binding.tvPicture.visibleOrGone(data.hasGoods == 1)

        binding.tvReason.text = data.applicationReason
        binding.tvApplyRefundTime.text = data.createTime.timestampToString2()
        // The logistics fields fall back to empty text when no logistics object was returned.
        binding.tvCompanyName.text = data.refundLogisticsVo?.logisticsCompany ?: ""
        binding.tvCompanyTrackNum.text = data.refundLogisticsVo?.trackingNumber ?: ""

        // The latest express time comes from queryResult.id.timestamp. It is multiplied by 1000
        // before going through the same formatter that gets the other timestamps unscaled.
        data.refundLogisticsVo?.queryResult?.id?.let {
            val id = data.refundLogisticsVo?.queryResult?.id
            binding.tvExpressProgress.text = (id?.timestamp!! * 1000).timestampToString2().toString()
        }
        // Shows the context of the first tracking entry, and only when that list exists and has
        // items.
        if (data.refundLogisticsVo?.queryResult?.data != null && data.refundLogisticsVo?.queryResult?.data!!.isNotEmpty()) {
            binding.tvExpressDetail.text = data.refundLogisticsVo?.queryResult?.data?.get(0)?.context.toString()
        }

        setDetailData(data.orderDetailVo)
    }

    override fun initListener() {
        super.initListener()

        // All five views send their taps to the onClick override below.
        binding.tvMoreProgress.setOnClickListener(this)
        binding.moreExpress.setOnClickListener(this)
        binding.tvPicture.setOnClickListener(this)
        binding.tvReturnCargo.setOnClickListener(this)
        binding.tvApplyRefund.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        // Each branch acts only once mRefundEntity is loaded, so taps made during the first
        // request are ignored.
        when (v) {
            binding.tvMoreProgress -> {
                mRefundEntity?.let {
                    Routes.startActivity(
                        this,
                        "/module_pay/activity/RefundProgressActivity",
                        hashMapOf(ID to it.id)
                    )
                }
            }
            binding.moreExpress -> {
                mRefundEntity?.let {
                    Routes.startActivity(
                        this,
                        "/module_pay/activity/ExpressDetailActivity",
                        hashMapOf("type" to 1, ID to it.id)
                    )
                }
            }
            // Collects the attachment URLs for the popup. A null or empty attachment list shows a
            // toast instead.
            binding.tvPicture -> {
                mRefundEntity?.let {
                    val list = it.userRefundAttachments
                    if (list.isNullOrEmpty()) {
                        ToastUtil.showToast(getString(R.string.no_evidence_picture))
                    } else {
                        val picUrlList = list.map { item -> item.fileUrl }.toMutableList()
                        showPictureWindow(v!!, picUrlList)
                    }
                }
            }
            binding.tvReturnCargo -> {
                // Passes the refund id. The button is visible only for pending shipment, which
                // getOrderDetailForRefund decides.
                mRefundEntity?.let { InputExpressNumberActivity.toActivity(this, it.id) }
            }
            binding.tvApplyRefund -> {
                // Passes the embedded order, not the refund, to the after-sale type chooser.
                mRefundEntity?.let { Routes.startActivity(this, "/module_pay/activity/ChooseAfterSaleTypeActivity", hashMapOf("data" to it.orderDetailVo)) }
            }
        }
    }

    /**
     * Builds a fresh popup on each call with a four-column grid of the given URLs. Tapping a
     * thumbnail opens a full-screen viewer at that image, and tapping the empty area closes the
     * popup.
     */
    private fun showPictureWindow(v: View, img: MutableList<String>) {
        // This local binding is the popup's layout, and inside this method it shadows the
        // activity's binding.
        val binding = RefundPicturePopWindowBinding.inflate(layoutInflater)

        val mAdapter = RefundPictureAdapter(this)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val list2 = arrayListOf<String>()
            for (item in mAdapter.data) {
                list2.add(item)
            }

            // The config is rebuilt on every tap, with a progress-bar indicator, a number index
            // and Glide as the loader.
            val config = TransferConfig.build()
                .setProgressIndicator(ProgressBarIndicator())
                .setIndexIndicator(NumberIndexIndicator())
                .setImageLoader(GlideImageLoader.with(this))
                .enableJustLoadHitPage(true)

            // Binding to the grid with R.id.img lets the viewer find each thumbnail view.
            // setNowThumbnailIndex starts at the tapped position, so the third thumbnail opens on
            // image index 2.
            transferee?.apply(
                config.setNowThumbnailIndex(position)
                    .setSourceUrlList(list2)
                    .bindRecyclerView(binding.recyclerView, R.id.img)
            )!!.show()
        }

        mAdapter.setNewInstance(img)

        // The listener does nothing and both strings are empty. Closing is wired separately to
        // emptyView below.
        popupWindowManager = MyPopupWindowManager(v, binding.root,
            object : PopClickListener {
                override fun result(result: Int, view: View?) {
                }
            },
            "", ""
        ).show()

        binding.emptyView.setOnClickListener {
            popupWindowManager?.dismiss()
        }
    }

    /**
     * Shows the loading dialog, then dismisses it on each response. A response with code "0" and
     * non-null data is stored and rendered, and any other code shows the server message as a
     * toast.
     */
    private fun getOrderDetailForRefund() {
        LoadDialog.show(this)

        viewModel.getOrderDetailForRefund(mId).observe(this) {
            LoadDialog.dismiss(this)
            if (it.code == "0") {
                it.data?.let { data ->
                    mRefundEntity = data
                    // The return-cargo button shows only for pending shipment, and the
                    // apply-refund button follows canRefund of the embedded order.
                    binding.tvReturnCargo.visibleOrGone(data.status == EnumRefundStatus.PENDING_SHIPMENT.code)
                    binding.tvApplyRefund.visibleOrGone(data.orderDetailVo.canRefund)
                    setRefundData(data)
                }
            } else {
                // A null message produces an empty toast text.
                ToastUtil.showToast(mContext, it.msg.orEmpty())
            }
        }
    }

    /**
     * 倒计时
     *
     * @param resetSecond 倒计时时间(s)
     */
    private fun showCountDown(resetSecond: Long) {
        // Cancels any earlier timer so that two countdowns never write the same label.
        disposable()
        // Emits 0 up to resetSecond-1, the first value at once and then one per second, and
        // completes right after the last one. onNext shows resetSecond minus the value, so 90
        // displays 90, 89 … 1, and then onComplete hides the timer and the pay button.
        Observable.intervalRange(0, resetSecond, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Stored so that disposable() and onDestroy can stop this timer.
                    disposable = d
                }

                override fun onNext(t: Long) {
                    binding.tvCountDownTime.text =
                        String.format(
                            mContext.getString(R.string.title_reset_count_down),
                            TimeUtils.getTime(resetSecond - t)
                        )
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                    binding.tvCountDownTime.gone()
                    binding.tvPayContinue.gone()
                    disposable()
                }
            })
    }

    /**
     * Disposes the stored countdown only when one exists and is still active. With no timer, or
     * when called a second time, it does nothing.
     */
    private fun disposable() {
        if (disposable != null && disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }

    override fun onDestroy() {
        // Stops the timer before teardown so that later ticks no longer update views of this
        // screen.
        disposable()
        super.onDestroy()
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)

        // Only EventMsg instances are handled. Type 29 fetches the current mId again, type 105
        // switches the id, and every other type is ignored.
        if (event is EventMsg<*>) {
            if (event.type == 29) {
                getOrderDetailForRefund()
            } else if (event.type == 105) {
                // Reload with the refund id carried by the event
                (event.data as String?)?.let {
                    // A blank id is ignored, so mId and the screen stay as they are.
                    if (it.isNotBlank()) {
                        mId = it
                        getOrderDetailForRefund()
                    }
                }
            }
        }
    }

    /**
     * Intent keys used both by the reads above and by callers that launch this screen.
     */
    companion object {

        const val BUSINESS_ID = "businessId"
        const val BUSINESS_ID_SOURCE_TYPE = "businessIdSourceType"
        const val ID = "id"
        const val ORDER_NO = "orderNo"
        const val PAY_CONTINUE = "mPayContinue"
        const val STATUS = "status"

        /**
         * Puts only ORDER_NO and ID. The activity therefore falls back to source type 0, a false
         * pay-continue flag and a null status, and a launch without an id sends an empty id to the
         * request.
         */
        fun toActivity(
            activity: Context,
            orderNo: String = "",
            id: String = ""
        ) {
            val intent = Intent(activity, RefundOrderDetailActivity::class.java)
            intent.putExtra(ORDER_NO, orderNo)
            intent.putExtra(ID, id)
            activity.startActivity(intent)
        }
    }
}
