/*
 * Lists the refund progress events of one order, whose id comes from the "id" intent extra.
 * onCreate sets the title and adapter, then loads. Pull-to-refresh reloads through the same
 * getData, and load-more is turned off. Each load fetches the order's refund details through
 * OrderViewModel, closes the loading dialog and refresh animation, then fills the list or shows an
 * empty view.
 */
package com.jalnevel.module.pay.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.adapter.RefundProgressAdapter
import com.jalnevel.module.pay.bean.RefundEntity
import com.jalnevel.module.pay.databinding.ActivityRefundProgressBinding
import com.jalnevel.module.pay.viewmodel.OrderViewModel

class RefundProgressActivity : BaseBindingActivity<ActivityRefundProgressBinding>(), OnRefreshListener {

    private lateinit var mAdapter: RefundProgressAdapter
    /**
     * A missing extra becomes an empty string in the request rather than null.
     */
    private val mId by lazy { intent.getStringExtra("id") }
    private val viewModel by lazy{
        ViewModelProvider(this).get(OrderViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(getString(R.string.refund_progress2))
        getData()
    }

    /**
     * Must run before getData, since the observer writes into mAdapter, which is lateinit.
     */
    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mAdapter = RefundProgressAdapter(this)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setEnableLoadMore(false)
    }

    private fun getData() {
        // Each call, including every refresh, adds another observer on the returned LiveData for
        // this lifecycle.
        viewModel.getOrderDetailForRefund(mId?:"").observe(this,
            androidx.lifecycle.Observer {
                // The dialog dismiss and finishRefresh run on both success and error, so neither
                // spinner stays on screen.
                LoadDialog.dismiss(this)
                binding.refreshLayout.finishRefresh() //关闭刷新动画
                when(it.code) {
                    "0" -> {
                        // Casts data to RefundEntity and copies its events into a mutable list for
                        // the adapter.
                        val list = (it.data as RefundEntity).eventList.toMutableList()
                        if (list.isNotEmpty()) {
                            mAdapter.setNewInstance(list)
                        } else {
                            // Clears rows left from an earlier load so the empty view can show; an
                            // adapter that is already empty skips the clear.
                            if (mAdapter.data.isNotEmpty()) mAdapter.setList(mutableListOf())
                            mAdapter.setEmptyView(ViewUtils.emptyDataView(
                                com.jalnevel.module.common.R.string.no_data,
                                this))
                        }
                    }
                    else -> {
                        ToastUtil.showToast(mContext, it.msg?:"")
                    }
                }
            })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }

}
