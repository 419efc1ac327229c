/*
 * Shows a paged list of refund records with pull-to-refresh and load-more, and opens a detail
 * screen when a row is tapped. onStateCreate wires the refresh listener and adapter, then fetches
 * page 0. onRefresh and onLoadMore set mPageIndex and isLoadMore before calling getData. getData
 * observes the view model result and then replaces, appends or clears the adapter rows. It reads
 * both fields to choose among these, so they must be set before each fetch.
 */
package com.jalnevel.module.pay.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.pay.activity.RefundOrderDetailActivity
import com.jalnevel.module.pay.adapter.RefundOrderAdapter
import com.jalnevel.module.pay.bean.PayRecordEntity
import com.jalnevel.module.pay.databinding.FragmentMyOrderBinding
import com.jalnevel.module.pay.viewmodel.OrderViewModel

class MyRefundOrderFragment : BaseBindingFragment<FragmentMyOrderBinding>(), OnRefreshLoadMoreListener {

    companion object {
        @JvmStatic
        fun newInstance(): MyRefundOrderFragment = MyRefundOrderFragment()
    }

    private lateinit var mAdapter: RefundOrderAdapter
    private var mKeywords: String? = null
    /**
     * Zero-based page number: refresh resets it to 0, each load-more adds 1, and a failed
     * load-more subtracts 1. For example, with pages 0 and 1 shown, a failed request for page 2
     * drops it back to 1, so the next load-more asks for page 2 again.
     */
    private var mPageIndex = 0
    private var isLoadMore = false
    private val viewModel: OrderViewModel by lazy {
        ViewModelProvider(this).get(OrderViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        // init runs before getData so the lateinit mAdapter is assigned before any response
        // reaches the observer.
        init()
        getData()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        initAdapter()

    }
    private fun initAdapter(){
        mAdapter = RefundOrderAdapter(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as PayRecordEntity
            // The cast assumes every adapter row is a PayRecordEntity; only its id is passed to
            // the detail screen.
            RefundOrderDetailActivity.toActivity(requireActivity(), id = item.id)
        }
    }

    fun getData(){
        viewModel.getMyRefundOrder(mKeywords, mPageIndex).observe(this){
            // Both finish calls run on every result, so whichever of the refresh header or
            // load-more footer started the request stops spinning.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == "0"){
                val data = it.data as BaseResponseList<PayRecordEntity>
                // On each successful response, the response decides whether further pages may be
                // requested.
                binding.refreshLayout.setEnableLoadMore(data.loadMoreEnable())
                val records = data.records
                if (records.isNotEmpty()){
                    // A non-empty page is appended on load-more and replaces the list otherwise.
                    // An empty page during load-more leaves the rows unchanged.
                    if (isLoadMore){
                        mAdapter.addData(records)
                    }else{
                        mAdapter.setNewInstance(records)
                    }
                }else if (!isLoadMore){
                    // An empty first page clears any rows still shown so the empty view can appear.
                    if (mAdapter.data.isNotEmpty()){
                        mAdapter.setList(arrayListOf())
                    }
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data,requireContext()))
                }
            }else{
                ToastUtil.showToast(context,it.msg?:"")
                // Undoes the increment made in onLoadMore so the failed page is requested again.
                if (isLoadMore) mPageIndex -= 1
                // The retry action calls getData with the current page index and isLoadMore flag
                // unchanged.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(requireContext()) { getData() })
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        mPageIndex += 1
        getData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>){
            // event type 105 reloads the list from the first page
            if (event.type == 105){
                onRefresh(binding.refreshLayout)
            }
        }
    }
}
