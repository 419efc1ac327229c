/*
 * Shows a paged list of PackageEntity records fetched through UCloudSyncViewModel.getPackageList,
 * with pull-to-refresh and load-more driven by the refresh layout. onRefresh and onLoadMore set
 * the shared isLoadMore flag and mPageIndex before calling getData, whose observer then either
 * replaces or appends the adapter data based on that flag. Load-more starts disabled and is turned
 * on only when a response reports more pages. An EventMsg of type MAJOR_APPLY_SUCC reloads the
 * list with the current page state.
 */
package com.jalnevel.module.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.PackageEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.RechargeRecordAdapter
import com.jalnevel.module.home.databinding.ActivityMyMajorBinding
import com.jalnevel.module.home.viewmodel.UCloudSyncViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

class RechargeRecordActivity : BaseBindingActivity<ActivityMyMajorBinding>(),
    OnRefreshLoadMoreListener{

    companion object {
        const val DATA = "data"

        fun toActivity(activity: Context) {
            val intent = Intent(activity, RechargeRecordActivity::class.java)
            intent.putExtra(DATA, "")
            activity.startActivity(intent)
        }
    }


    /**
     * Decides in getData's observer whether records are appended or replace the list. onRefresh
     * and onLoadMore set it before each request.
     */
    private var isLoadMore: Boolean = false

    /**
     * Page number sent to getPackageList. Refresh resets it to 0, load-more increments it, and a
     * failed load-more steps it back.
     */
    private var mPageIndex: Int = 0

    private lateinit var mAdapter: RechargeRecordAdapter

    private var mLoadingManager: LoadingAndRetryManager? = null

    /**
     * Lazy, so the ViewModel is first obtained when getData runs, bound to this activity's
     * lifecycle.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(UCloudSyncViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.title_recharge_record)
        getData()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mTitleBar.setRightTextAndIcon(
            getString(com.jalnevel.module.common.R.string.title_filter),
            com.jalnevel.module.common.R.mipmap.icon_filter
        ) { toFilterPage() }
        binding.apply {
            refreshLayout.setOnRefreshLoadMoreListener(this@RechargeRecordActivity)
            // Load-more stays off until a successful response enables it through loadMoreEnable().
            refreshLayout.setEnableLoadMore(false)
        }

        initRecycler()
    }

    private fun initRecycler() {
        mAdapter = RechargeRecordAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        // Opens the detail route with the tapped record's id as its only parameter.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as PackageEntity
            val map = HashMap<String, Any?>()
            map["id"] = item.id
            Routes.startActivity(mContext, "/module_home/activity/MajorDetailsActivity", map)
        }
    }

    override fun <T> onEventBusMessage(event: T) {
        super.onEventBusMessage(event)

        if (event is EventMsg<*>) {
            // Reloads using whatever page index and load-more mode are current at that moment.
            if (event.type == EventMsg.MAJOR_APPLY_SUCC) {
                getData()
            }
        }
    }

    fun getData() {
        viewModel.getPackageList(
            mPageIndex
        ).observe(this) {
            // Both finish calls run on every response, success or failure, so whichever spinner is
            // active stops.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == "0") {
                val result = it.data as BaseResponseList<PackageEntity>
                val records = result.records
                // Re-evaluated on each successful page, so reaching the last page switches
                // load-more off again.
                binding.refreshLayout.setEnableLoadMore(result.loadMoreEnable())
                if (!records.isNullOrEmpty()) {
                    if (isLoadMore) {
                        mAdapter.addData(records)
                    } else {
                        mAdapter.setNewInstance(records)
                    }
                } else if (!isLoadMore) {
                    if (mAdapter.data.isNotEmpty()) {
                        mAdapter.setNewInstance(ArrayList())
                    }
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
                }
            } else {
                ToastUtil.showToast(
                    mContext,
                    it.msg?:""
                )
                // Undoes the increment from onLoadMore. For example, a failed request for page 2
                // drops the index back to 1, so the next load-more asks for page 2 again.
                if (isLoadMore && mPageIndex > 0) {
                    mPageIndex--
                }
                // Retry repeats the request with the current page index and mode.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) { getData() })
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
        mPageIndex++
        getData()
    }


    private fun toFilterPage() {
    }
}
