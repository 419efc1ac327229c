/*
 * Shows a paged, pull-to-refresh list of invoice orders of one invoice type, lets the user tick
 * orders one by one or all at once, and passes the ticked ids with a server-computed total to the
 * invoice info screen. Arguments from newInstance are read in onCreate, onStateCreate builds the
 * list and loads page 0, and refresh, load-more and a type-113 event all go back through getData.
 * Every change in the ticked set runs setBottomData, which resets the total text and asks
 * calculateOrderAmount for a new sum; a request counter makes only the latest selection's answer
 * fill the total.
 */
package com.jalnevel.module.pay.fragment

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.activity.InvoiceInfoActivity
import com.jalnevel.module.pay.activity.OrderDetailActivity
import com.jalnevel.module.pay.adapter.InvoiceOrderAdapter
import com.jalnevel.module.pay.bean.InvoiceOrderEntity
import com.jalnevel.module.pay.databinding.FragmentInvoiceOrderBinding
import com.jalnevel.module.pay.viewmodel.InvoiceViewModel
import okhttp3.MediaType
import okhttp3.RequestBody

class InvoiceOrderFragment : BaseBindingFragment<FragmentInvoiceOrderBinding>(),
    OnRefreshLoadMoreListener {

    private lateinit var mAdapter: InvoiceOrderAdapter

    private val viewModel: InvoiceViewModel by lazy {
        return@lazy ViewModelProvider(this).get(InvoiceViewModel::class.java)
    }

    /**
     * On the first load of type 0, the row with this id is pre-ticked and scrolled to.
     */
    private var mSelectOrderId = ""
    private var mKeywords: String? = null
    /**
     * Decides whether a loaded page is appended to the list or replaces it.
     */
    private var isLoadMore = false
    /**
     * Starts at 0; it is rolled back by one when a load-more request fails.
     */
    private var mPageIndex = 0
    private var mInvoiceType = 0

    /**
     * True only while setBottomData sets checkAll, so the select-all listener ignores that change.
     */
    private var isProgrammaticChange = false
    /**
     * Last accepted server total, passed unchanged to InvoiceInfoActivity; the text view shows it
     * converted by DoubleUtil.getYuanPrice.
     */
    private var mTotalAmount: Int = 0
    /**
     * A response whose captured id no longer matches this is ignored; ticking A then B gives ids 1
     * and 2, so a late answer for 1 is dropped.
     */
    private var mAmountRequestId = 0

    companion object {
        @JvmStatic
        fun newInstance(invoiceType: Int, selectOrderId: String = ""): InvoiceOrderFragment {
            val fragment = InvoiceOrderFragment()
            val bundle = Bundle()
            bundle.putString("selectOrderId", selectOrderId)
            bundle.putInt("invoiceType", invoiceType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the id stays "" and the type stays 0.
        arguments?.let {
            mSelectOrderId = it.getString("selectOrderId") ?: ""
            mInvoiceType = it.getInt("invoiceType")
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
        getData(true)
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)

        binding.layoutBottom.gone()
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // Load-more stays off until a successful response reports more pages.
        binding.refreshLayout.setEnableLoadMore(false)

        initAdapter()
    }

    private fun initAdapter() {
        mAdapter = InvoiceOrderAdapter(requireContext(), mInvoiceType)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter

        // Opens order detail by order number for any tapped row, ticked or not.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as InvoiceOrderEntity
            OrderDetailActivity.toActivity(requireActivity(), item.orderNo, "", 0)
        }

        mAdapter.addChildClickViewIds(R.id.checkbox)
        //子控件的点击事件
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            when (view.id) {
                R.id.checkbox -> {
                    // Stores the box's new state on the entity so the later filters see it.
                    item.check = (view as AppCompatCheckBox).isChecked
                    //全选是否选中
                    setBottomData(true)
                }
            }
        }
    }


    /**
     * The total text is reset to "0.0" and rewritten only when a request for a nonempty selection
     * answers. With needCheckAll, select-all follows the rows: 3 of 3 ticked checks it, 2 of 3
     * clears it, and 0 of 0 also checks it.
     */
    private fun setBottomData(needCheckAll: Boolean = false) {
        val data = mAdapter.data
        val checkList = data.filter { it.check }
        binding.tvTotalMoney.text = "0.0"
        calculateOrderAmount()
        binding.tvCount.text = getString(R.string.select_order_num, checkList.size.toString())
        // Commit is enabled only with at least one ticked order.
        binding.tvCommit.isEnabled = checkList.isNotEmpty()

        isProgrammaticChange = true
        if (needCheckAll) {
            binding.checkAll.isChecked = checkList.size == mAdapter.data.size
        }
        isProgrammaticChange = false
    }

    override fun initListener() {
        super.initListener()
        binding.tvCommit.setOnClickListener(this)
        //全选
        binding.checkAll.setOnCheckedChangeListener { _, isChecked ->
            if (!isProgrammaticChange) {
                binding.tvCommit.isEnabled = isChecked
                binding.tvTotalMoney.text = if (isChecked) "" else "0.0"
                binding.tvCount.text = getString(R.string.select_order_num, if (isChecked) "" else 0)
                updateCheckState(isChecked)
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.tvCommit -> {
                // Ids of the ticked rows, in list order.
                val checkList = mAdapter.data.filter { it.check }.map {
                    it.id
                }
                InvoiceInfoActivity.toActivity(requireContext(), checkList, mTotalAmount)
            }
        }
    }


    /**
     * Applies one state to every loaded row and redraws. It skips the select-all sync because that
     * box is already the source.
     */
    fun updateCheckState(isChecked: Boolean) {
        mAdapter.data.forEach {
            it.check = isChecked
        }
        mAdapter.notifyDataSetChanged()
        setBottomData()
    }

    /**
     * needAutoCheck is true only on the first load and on the error retry.
     */
    fun getData(needAutoCheck: Boolean = false) {
        viewModel.getInvoiceOrderList(mInvoiceType, mPageIndex).observe(this, Observer {
            // Stops both spinners whatever the result.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()

            if (it.code == "0") {
                val data = it.data as BaseResponseList<InvoiceOrderEntity>
                binding.refreshLayout.setEnableLoadMore(data.loadMoreEnable())
                var positionId = -1
                if (!data.records.isNullOrEmpty()) {

                    // Pre-selection happens only for type 0 on an auto-check load; if the id is
                    // not on this page nothing is ticked and positionId stays -1, so no scroll
                    // follows.
                    if (mInvoiceType == 0 && needAutoCheck) {
                        data.records.firstOrNull { invoiceOrder -> invoiceOrder.id == mSelectOrderId }
                            ?.apply {
                                check = true
                            }
                        positionId =
                            data.records.indexOfFirst { data -> data.id == mSelectOrderId }

                    }

                    //可开票的订单
                    if (isLoadMore) mAdapter.addData(data.records) else mAdapter.setNewInstance(data.records)

                    // The bottom bar is shown only for type 0.
                    binding.layoutBottom.visibleOrGone(mInvoiceType == 0)
                    // setBottomData below calls this again with a higher request id, so this first
                    // answer is dropped.
                    calculateOrderAmount()

                    setBottomData(true)
                    if (mInvoiceType == 0 && needAutoCheck && positionId >= 0) {
                        // Posted so the scroll runs after the adapter has laid out the new rows.
                        binding.recyclerView.post {
                            binding.recyclerView.smoothScrollToPosition(positionId)
                        }
                    }
                } else if (!isLoadMore) {
                    // Clears the old rows only if there are any, then shows the no-data view; an
                    // empty later page keeps them.
                    if (mAdapter.data.isNotEmpty()) {
                        mAdapter.setList(ArrayList())
                    }
                    mAdapter.setEmptyView(
                        ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data, requireContext())
                    )
                    setBottomData(true)
                }
            } else {
                ToastUtil.showToast(context, it.msg ?: "")
                // Undoes the increment so the next load-more asks for the same page again.
                if (isLoadMore) mPageIndex -= 1
                // Retry reloads the current page index with auto-check on.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(requireContext()) {
                    getData(true)
                })
            }

        })
    }

    private fun calculateOrderAmount() {
        val orderList = mAdapter.data.filter { it.check }.map {
            it.id
        }

        // Incremented before the empty check, so clearing the selection also makes any pending
        // answer stale.
        val requestId = ++mAmountRequestId
        if (orderList.isEmpty()) return
        // The body is a JSON array of the ticked order ids.
        val json = GsonBuilder().create().toJson(orderList)
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), json)
        viewModel.calculateOrderAmount(body).observe(this, Observer {
            // The dialog is dismissed before the stale check, so old answers dismiss it too.
            LoadDialog.dismiss(requireContext())
            if (requestId != mAmountRequestId) return@Observer
            if (it.code == "0") {
                // A null amount counts as 0.
                mTotalAmount = it.data ?: 0
                binding.tvTotalMoney.text = DoubleUtil.getYuanPrice(it.data ?: 0).toString()
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh always restarts from page 0 and replaces the list.
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        // Advances one page and appends the result.
        mPageIndex += 1
        getData()
    }


    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            // Event type 113 triggers a full reload from page 0.
            if (event.type == 113) {
                onRefresh(binding.refreshLayout)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
