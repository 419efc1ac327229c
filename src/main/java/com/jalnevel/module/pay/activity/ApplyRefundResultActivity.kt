/*
 * Shows the refund detail of one order. The id passed under the DATA extra is sent to
 * OrderViewModel.getOrderDetailForRefund when the activity is created, and the returned
 * RefundEntity is stored and rendered into the layout. Tapping the picture label opens a popup
 * grid of the user's attachment URLs, and tapping a grid cell opens a full-screen Transferee
 * viewer. Tapping the progress label routes to RefundProgressActivity with the entity id. Both tap
 * handlers do nothing until a successful response has set mRefundEntity.
 */
package com.jalnevel.module.pay.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.PopupWindow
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
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.adapter.RefundPictureAdapter
import com.jalnevel.module.pay.bean.EnumProductType
import com.jalnevel.module.pay.bean.EnumRefundStatus
import com.jalnevel.module.pay.bean.RefundEntity
import com.jalnevel.module.pay.bean.ReturnInfoEntity
import com.jalnevel.module.pay.databinding.ActivityApplyRefundResultBinding
import com.jalnevel.module.pay.databinding.RefundPicturePopWindowBinding
import com.jalnevel.module.pay.viewmodel.OrderViewModel
import androidx.lifecycle.ViewModelProvider

class ApplyRefundResultActivity : BaseBindingFileActivity<ActivityApplyRefundResultBinding>() {

    /**
     * Read lazily from the DATA extra. It is null when the extra is missing, and in that case an
     * empty string is sent to the request.
     */
    private val mData by lazy {
        intent.getStringExtra(DATA)
    }

    private var mOutTradeNo = ""

    private var mPayWay = 1

    /**
     * Created on the first picture tap. The tap handler dereferences it with !!.
     */
    private val transferee: Transferee? by lazy {
        Transferee.getDefault(mContext)
    }

    private var popupWindowManager: PopupWindow? = null

    private val viewModel: OrderViewModel by lazy {
        ViewModelProvider(this)[OrderViewModel::class.java]
    }

    private var span: SpannableString? = null

    private var returnInfo: ReturnInfoEntity? = null

    /**
     * Set only when the response code is "0" and data is non-null. Otherwise it stays null and
     * both click branches are skipped.
     */
    private var mRefundEntity: RefundEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StackManager.getStackManager().pushActivity(this)
        // Must run before the request because it sets up the views that setRefundData writes to.
        init(R.string.refund_detail, isRegisterEventBus = true)
        getOrderDetailForRefund()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Hidden until data arrives. setRefundData shows it again only when hasGoods == 1.
        binding.tvPicture.gone()

    }

    override fun initListener() {
        super.initListener()
        binding.tvPicture.setOnClickListener(this)
        binding.tvMoreProgress.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.tvPicture -> {

                mRefundEntity?.run {
                    if (userRefundAttachments.isNullOrEmpty()) {
                        ToastUtil.showToast(getString(R.string.no_evidence_picture))
                    } else {
                        // Each attachment becomes its fileUrl, so two attachments give a
                        // two-element URL list.
                        showPictureWindow(v,
                            userRefundAttachments.map { it.fileUrl }.toMutableList())
                    }
                }

            }
            binding.tvMoreProgress -> {
                mRefundEntity?.run {
                    Routes.startActivity(this@ApplyRefundResultActivity,
                        "/module_pay/activity/RefundProgressActivity",
                        hashMapOf("id" to id))
                }
            }

        }
    }

    private fun showPictureWindow(v: View, img: MutableList<String>) {
        // This local binding shadows the activity's binding, so recyclerView and emptyView below
        // belong to the popup.
        val binding = RefundPicturePopWindowBinding.inflate(
            layoutInflater
        )
        val adapter:RefundPictureAdapter = RefundPictureAdapter(this)
        // Four columns, so six pictures fill one row of four and a second row of two.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.adapter = adapter
        // On each tap the adapter's current data is copied as the viewer's source list, and i, the
        // tapped position, is its starting index. bindRecyclerView ties the viewer to the grid's
        // R.id.img views.
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val list: MutableList<String> = ArrayList()
            for (item in adapter.data) {
                list.add(item)
            }
            transferee!!.apply(
                TransferConfig.build()
                    .setProgressIndicator(ProgressBarIndicator())
                    .setIndexIndicator(NumberIndexIndicator())
                    .setImageLoader(GlideImageLoader.with(this))
                    .enableJustLoadHitPage(true)
                    .setNowThumbnailIndex(i)
                    .setSourceUrlList(list)
                    .bindRecyclerView(binding.recyclerView, R.id.img))
                .show()
        }
        adapter.setNewInstance(img)

        // The popup is anchored to the tapped view and its result callback is empty. The window is
        // kept so the empty area can dismiss it.
        popupWindowManager = MyPopupWindowManager(v,
            binding.root,
            object : PopClickListener {
                override fun result(result: Int, view: View?) {
                }
            }, "", "").show()
        binding.emptyView.setOnClickListener {
            popupWindowManager?.dismiss()
        }
    }

    /**
     * 订单订单详情
     */
    private fun getOrderDetailForRefund() {
        // The dialog is dismissed in the observer whether the response succeeds or fails.
        LoadDialog.show(this)
        viewModel.getOrderDetailForRefund(mData ?: "").observe(this) {
            LoadDialog.dismiss(this)
            // Only code "0" counts as success. Any other code shows the server message as a toast,
            // or an empty toast if msg is null.
            if (it.code == "0") {
                it.data?.run {
                    mRefundEntity = this
                    setRefundData(this)
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * The parameter shadows the mData field inside this method.
     */
    private fun setRefundData(mData: RefundEntity) {
        binding.tvOrderNum.text = mData.orderNo
        binding.tvBookTime.text = mData.createTime.timestampToString2()

        val code = mData.orderDetailVo.statusName
        binding.tvOrderStatus.text = code

        // The first event's time becomes the refund tip. When the list is empty, the tip keeps its
        // previous text.
        if(mData.eventList.isNotEmpty()){
            binding.tvRefundTip.text = mData.eventList[0].createTime.timestampToString2().toString()
        }

        // The status code picks a message from EnumRefundStatus. If no entry matches, tvPlsWait is
        // left unchanged. If several match, the last one wins.
        for ( item in EnumRefundStatus.values()) {
            if (mData.status == item.code) {
                binding.tvPlsWait.text = getString(item.msg)
            }
        }


        // The picture title and label are shown only when hasGoods == 1 and hidden for any other
        // value.
        binding.titlePicture.visibleOrGone(mData.hasGoods==1)
        binding.tvPicture.visibleOrGone(mData.hasGoods==1)
        binding.tvReason.text = mData.applicationReason

        //退款包销详情
        binding.tvApplyRefundTime.text = mData.createTime.timestampToString2()

        binding.tvPackageName.text = mData.orderDetailVo.title
        //类型
        for ( item in EnumProductType.values()) {
            if (mData.orderDetailVo.orderItemVos[0].productType == item.code) {
                binding.itemTypeName.text = mContext.getString(item.desc)
            }
        }
        binding.tvPackageAmount.text = DoubleUtil.getYuanPrice(mData.orderDetailVo.payAmount)
        // Only the first character, range 0 to 1, is drawn at 12dp. The rest keeps the view's text
        // size.
        val span = SpannableString(binding.tvPackageAmount.text)
        span.setSpan(AbsoluteSizeSpan(12, true),
            0,
            1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvPackageAmount.text = span
        // The cover image is loaded only for combo-fee products.
        if(mData.orderDetailVo.orderItemVos[0].productType==EnumProductType.PRODUCT_COMBO_FEE.code)
        {
            binding.img.glide(mContext,mData.orderDetailVo.orderItemVos[0].productCover)
        }
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            when (event.type) {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        const val PAY_CONTINUE = "payContinue"
        const val ORDER_NO = "orderNo"

        const val DATA = "data"
        /**
         * Starts the detail screen with the id under DATA. The default empty id makes the request
         * use an empty string.
         */
        fun toActivity(activity: Context, id: String = "") {
            val intent = Intent(activity, ApplyRefundResultActivity::class.java)
            intent.putExtra(DATA, id)
            activity.startActivity(intent)
        }

    }
}
