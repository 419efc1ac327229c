/*
 * Shows a paged list of corrected tasks, 20 records per page, with pull-to-refresh and load-more.
 * Init shows a loading view, attaches the refresh listener and adapter, then requests page 0.
 * Refresh and load-more set the shared page counter and load flag before calling getData. Its
 * observer stops both refresh indicators, rolls the counter back on a failed load-more, and
 * switches the loading manager between content, empty and retry by result code.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.TaskFlyRecordListAdapter
import com.jalnevel.module.task.databinding.ActivityTaskFlyRecordBinding
import com.jalnevel.module.task.viewModel.CheckTaskViewModel

class TaskFlyRecordActivity : BaseBindingActivity<ActivityTaskFlyRecordBinding>(),
    OnRefreshLoadMoreListener {
    private lateinit var adapter: TaskFlyRecordListAdapter
    private val viewModel: CheckTaskViewModel by lazy {
        ViewModelProvider(this).get(CheckTaskViewModel::class.java)
    }

    private lateinit var mLoadingManager: LoadingAndRetryManager
    private var page = 0
    private var isLoad = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title format's placeholder is filled with an empty string.
        init(String.format(
            getString(R.string.fly_record),
                                                                                          ""))
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView,
                                                 object : OnLoadingAndRetryListener {
                                                     override fun setRetryEvent(retryView: View) {
                                                         retryView.setOnClickListener {
                                                             refreshData()
                                                         }
                                                     }

                                                 })
        // The loading view stays until the first result switches it to content, empty or retry.
        mLoadingManager.showLoading()
        initRecycler()
        refreshData()
    }

    private fun initRecycler() {
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        adapter = TaskFlyRecordListAdapter(mContext) { item, _, _, _ ->

        }
        binding.recyclerView.adapter = adapter
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = refreshData()

    // 分页查询批改过的作业
    fun refreshData() {
        page = 0
        isLoad = false
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        isLoad = true
        getData()
    }

    private fun getData() {
        // The filters are fixed: two empty strings and status "2", sent with the current page and
        // a page size of 20.
        viewModel.getCorrectStudentTaskPage("", "", "2", page, 20)
            .observe(this) { result ->
                binding.refreshLayout.finishRefresh()
                // Both indicators are finished because the observer does not know which gesture
                // started the request.
                binding.refreshLayout.finishLoadMore()
                // A failed load-more undoes its increment. For example, if page 3 fails, the
                // counter returns to 2 and the next load-more asks for 3 again. This runs before
                // the code check.
                if (isLoad && result.code != "0") page--
                when (result.code) {
                    "0" -> {
                        val pageData = result.data
                        // If the code is 0 but the data is null, the loading manager keeps its
                        // current state.
                        if (pageData != null) {
                            // Load-more is turned off once the server marks the page as last.
                            binding.refreshLayout.setEnableLoadMore(!pageData.isLast)
                            if (MyTextUtil.isValidate(pageData.records))
                                mLoadingManager.showContent()
                            else if (!isLoad) {
                                mLoadingManager.setEmpty(mContext, com.jalnevel.module.common.R.string.no_data, com.jalnevel.module.common.R.mipmap.empty_img)
                                mLoadingManager.showEmpty()
                            }
                        }
                    }
                    "-20" -> {
                        ToastUtil.showToast(mContext, getString(com.jalnevel.module.common.R.string.server_error))
                        mLoadingManager.showRetry()
                    }
                    else -> {
                        ToastUtil.showToast(mContext, result.msg ?: "")
                        mLoadingManager.showRetry()
                    }
                }

            }
    }
}
