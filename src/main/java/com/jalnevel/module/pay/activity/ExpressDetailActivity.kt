/*
 * Shows the shipment tracking trail of either an order or a return, loading it through
 * OrderViewModel and listing it in a RecyclerView under a header row for the delivery address.
 * onCreate builds the adapter through init and then calls getData. A pull-to-refresh calls getData
 * again. The type extra picks the request: 0 fetches order detail by order number and business id,
 * 1 fetches refund detail by id, and any other value fetches nothing. Each response stops the
 * refresh spinner, then either fills the company, tracking number and list, or shows an empty view
 * and hides the header views.
 */
package com.jalnevel.module.pay.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.adapter.ExpressAdapter
import com.jalnevel.module.pay.bean.ExpressData
import com.jalnevel.module.pay.bean.OrderDetailEntity
import com.jalnevel.module.pay.bean.RefundEntity
import com.jalnevel.module.pay.databinding.ActivityExpressDetailBinding
import com.jalnevel.module.pay.viewmodel.OrderViewModel

/**
 * desc   : id 订单id或退货id orderNo 订单号 type:订单类型 0订单 1退货 businessId businessIdSourceType
 */
class ExpressDetailActivity : BaseBindingActivity<ActivityExpressDetailBinding>(), OnRefreshListener {
    /**
     * Extras are read lazily on first use. The two Int extras default to 0, so an intent without a
     * type takes the order branch.
     */
    private val mOrderId by lazy { intent.getStringExtra(ORDER_ID) }
    private val mOrderNo by lazy { intent.getStringExtra(ORDER_NO) }
    private val mOrderType by lazy { intent.getIntExtra(TYPE, 0) }
    private val mBusinessId by lazy { intent.getStringExtra(BUSINESS_ID) }
    private val mBusinessIdSourceType by lazy { intent.getIntExtra(BUSINESS_ID_SOURCE_TYPE, 0) }
    private val viewModel by lazy { ViewModelProvider(this).get(OrderViewModel::class.java) }
    private lateinit var mAdapter: ExpressAdapter
    private var mOrderDetailEntity: OrderDetailEntity? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before getData, because the response observers use mAdapter, which is lateinit
        // and only assigned inside init.
        init(getString(R.string.express_detail))
        getData()
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mAdapter = ExpressAdapter(this)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
        // Load-more is off because each response carries the whole trail at once.
        binding.refreshLayout.setEnableLoadMore(false)
    }

    private fun getData() {
        if (mOrderType == 0) {
            viewModel.getOrderDetail(mOrderNo, mBusinessId, mBusinessIdSourceType).observe(this) {
                // The spinner is stopped before the code check, so it also stops when the request
                // fails.
                binding.refreshLayout.finishRefresh()
                // Only the code "0" is treated as success. Any other code shows the message as a
                // toast and leaves the screen as it was.
                if ("0" == it.code) {
                    val data = it.data as OrderDetailEntity
                    val logisticsCompany = data.orderLogisticsVo?.logisticsCompany
                    // If the company is blank, the name view shows a no-info text and the tracking
                    // number view keeps its previous text.
                    if (logisticsCompany.isNullOrBlank()) {
                        binding.tvExpressName.text = getString(R.string.no_express_info)
                    } else {
                        // The company name is followed by a full-width colon.
                        binding.tvExpressName.text = "${data.orderLogisticsVo?.logisticsCompany ?: ""}："
                        binding.tvExpressNum.text = data.orderLogisticsVo?.trackingNumber ?: ""
                    }
                    // The response list is copied into a mutable list so a header row can be
                    // inserted at the front.
                    val list = data?.orderLogisticsVo?.queryResult?.data?.toMutableList()
                    if (!list.isNullOrEmpty()) {
                        // The header is built as address, newline, then name, two spaces and
                        // phone, with an empty second field. For example, three tracking entries
                        // become four rows with this header first.
                        list.add(
                            0, ExpressData(
                                getString(R.string.receive_cargo_address)
                                        + (data.orderLogisticsVo?.fullAddress ?: "") + "\n"
                                        + (data.orderLogisticsVo?.recipientName ?: "") + "  " +
                                        (data.orderLogisticsVo?.mobilePhone ?: ""), ""
                            )
                        )
                        mAdapter.setNewInstance(list)
                        binding.tvExpressNum.visible()
                        binding.tvExpressName.visible()
                        binding.tvOrderStatus.visible()
                        binding.ivIcon.visible()
                    } else {
                        // Old rows are cleared only if present, so the empty view can show after a
                        // refresh that returns no trail.
                        if (mAdapter.data.isNotEmpty()) mAdapter.setList(mutableListOf())
                        mAdapter.setEmptyView(ViewUtils.emptyDataView(getString(R.string.pls_check_express_later), this))
                        binding.tvExpressNum.gone()
                        binding.tvExpressName.gone()
                        binding.tvOrderStatus.gone()
                        binding.ivIcon.gone()
                    }
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
        } else if (mOrderType == 1) {
            // A missing id is sent as an empty string instead of null.
            viewModel.getOrderDetailForRefund(mOrderId ?: "").observe(this) {
                binding.refreshLayout.finishRefresh()
                if ("0" == it.code) {
                    val data = it.data as RefundEntity
                    // Unlike the order branch, there is no blank check here. A missing company
                    // leaves the name view showing only the colon.
                    binding.tvExpressName.text = "${data.refundLogisticsVo?.logisticsCompany ?: ""}："
                    binding.tvExpressNum.text = data.refundLogisticsVo?.trackingNumber ?: ""
                    val list = data?.refundLogisticsVo?.queryResult?.data?.toMutableList()
                    if (!list.isNullOrEmpty()) {
                        list.add(
                            0, ExpressData(
                                getString(R.string.receive_cargo_address)
                                        + (data.refundLogisticsVo?.fullAddress ?: "") + "\n"
                                        + (data.refundLogisticsVo?.recipientName ?: "") + "  " +
                                        (data.refundLogisticsVo?.mobilePhone ?: ""), ""
                            )
                        )
                        mAdapter.setNewInstance(list)
                        mAdapter.setNewInstance(list)
                        binding.tvExpressNum.visible()
                        binding.tvExpressName.visible()
                        binding.tvOrderStatus.visible()
                        binding.ivIcon.visible()
                    } else {
                        if (mAdapter.data.isNotEmpty()) mAdapter.setList(mutableListOf())
                        mAdapter.setEmptyView(ViewUtils.emptyDataView(getString(R.string.pls_check_express_later), this))
                        binding.tvExpressNum.gone()
                        binding.tvExpressName.gone()
                        binding.tvOrderStatus.gone()
                        binding.ivIcon.gone()
                    }
                } else {
                    // A null message gives an empty toast text.
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
        }
    }

    /**
     * Pull-to-refresh repeats the same request chosen by the type extra.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }

    /**
     * These are the intent extra keys read by the lazy fields above. Callers must put the type as
     * an Int for it to be read.
     */
    companion object {
        const val ORDER_ID = "id"
        const val ORDER_NO = "orderNo"
        const val TYPE = "type"
        const val BUSINESS_ID = "businessId"
        const val BUSINESS_ID_SOURCE_TYPE = "businessIdSourceType"
    }
}
