/*
 * Shows the paged list of exception records for one device, whose serial arrives as the SN extra
 * set by toActivity. Pull-to-refresh and load-more set the page index and the isLoadMore flag.
 * getData then asks UavViewModel for that page and, from the response, replaces or extends the
 * adapter's rows, turns load-more on or off, or shows an empty or server-error view. The first
 * page is fetched straight from onCreate, after init has built the adapter that getData writes to.
 */
package com.jalnevel.module.fly.activity.uav

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.UavExceptionAdapter
import com.jalnevel.module.fly.bean.UavExceptionEntity
import com.jalnevel.module.fly.databinding.ActivityUavExceptionListBinding
import com.jalnevel.module.fly.viewmodel.UavViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.network.bean.BaseResponseList

class UavExceptionListActivity : BaseBindingActivity<ActivityUavExceptionListBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Zero-based page to fetch next: refresh resets it, load-more raises it, and a failed
     * load-more rolls it back.
     */
    private var mPageIndex = 0
    /**
     * Tells getData whether the arriving page is appended to the rows or replaces them.
     */
    private var isLoadMore = false
    private val mSn: String? by lazy { intent.getStringExtra(SN) }
    private var mKeywords: String? = null

    private lateinit var mAdapter: UavExceptionAdapter
    private val viewModel: UavViewModel by lazy {
        ViewModelProvider(this)[UavViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.title_exception_waring, false)
        getData()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // The adapter must exist before getData's first response, which is why onCreate calls init
        // before getData.
        mAdapter = UavExceptionAdapter(mContext)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, i ->
            val entity = adapter.data[i] as UavExceptionEntity
            onRefresh(binding.refreshLayout)
        }

        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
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

    fun getData() {
        // Requires the SN extra, and each call observes a freshly returned LiveData tied to this
        // activity's lifecycle.
        viewModel.getUavExceptionList(mSn!!, mPageIndex).observe(this){
            // Both indicators are stopped on every response, whichever one started the fetch.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()

            if (it.code == "0") {
                @Suppress("UNCHECKED_CAST")
                val list = it.data as BaseResponseList<UavExceptionEntity>
                binding.refreshLayout.setEnableLoadMore(list.loadMoreEnable())
                val records = list.records
                if (records.isNotEmpty()) {
                    if (isLoadMore) {
                        mAdapter.addData(records)
                    } else {
                        mAdapter.setNewInstance(records)
                    }
                } else if (!isLoadMore) {
                    // Existing rows are cleared first so the no-data view can appear after earlier
                    // results.
                    if (mAdapter.data.isNotEmpty()) mAdapter.setList(ArrayList())
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data, mContext))
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                // If a load-more of page 3 fails, the index drops back to 2, so the next load-more
                // asks for page 3 again.
                if (isLoadMore) mPageIndex -= 1
                // Retry from the error view reruns getData with the index and flag unchanged.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) { getData() })
            }
        }
    }

    companion object {

        const val SN = "sn"

        fun toActivity(activity: Activity, sn: String) {
            val intent = Intent(activity, UavExceptionListActivity::class.java)
            intent.putExtra(SN, sn)
            activity.startActivity(intent)
        }
    }
}
