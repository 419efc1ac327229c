/*
 * Shows a paged list of repair-exercise records for one student, titled with the student's name,
 * and opens a per-record detail screen when a row is tapped. onCreate reads the name and calls
 * init, which reads the id, sets up the list and loading view, then loads page 0. Pull-to-refresh,
 * the retry view and load-more all go through repairAllTask. The shared mPageIndex and isLoadMore
 * decide which page is fetched and whether results replace or append.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.RepairExerciseRecordDetailsAdapterV2
import com.jalnevel.module.task.databinding.ActivityRepairExerciseRecordDetailsBinding
import com.jalnevel.module.task.viewModel.RepairExerciseViewModel

class RepairExerciseRecordDetailsActivity : BaseBindingActivity<ActivityRepairExerciseRecordDetailsBinding>(),
    OnRefreshLoadMoreListener {


    private val viewModel by lazy { ViewModelProvider(this)[RepairExerciseViewModel::class.java] }

    private lateinit var mAdapter: RepairExerciseRecordDetailsAdapterV2

    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Zero-based page to request; refresh resets it to 0, and load-more increments it before the
     * request.
     */
    private var mPageIndex = 0
    private var id: String? = null
    private var isLoadMore = false

    /**
     * 学生名称
     */
    private var studentName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        studentName = intent?.getStringExtra("studentName")
        init(getString(R.string.training_record2, studentName))
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        id = intent?.getStringExtra("id")
        initRecycler()
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener { onRefreshData() }
            }
        })
        mLoadingManager.showLoading()
        onRefreshData()
    }

    private fun initRecycler() {
        // Tapping a row opens the user-details route, passing only that item's id; the other
        // lambda arguments are ignored.
        mAdapter = RepairExerciseRecordDetailsAdapterV2(mContext) { item, _, _, _ ->
            val hashMap = hashMapOf<String, Any>(
                Pair("id", item.id)
            )
            Routes.startActivity(
                mContext,
                "/module_task/activity/RepairExerciseRecordUserDetailsActivity",
                hashMap
            )
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    private fun onRefreshData() {
        mPageIndex = 0
        isLoadMore = false
        repairAllTask()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPageIndex++
        isLoadMore = true
        repairAllTask()
    }


    private fun repairAllTask() {
        // Each call starts a new request and observes its result, tied to this activity's
        // lifecycle.
        viewModel.repairTaskDetailsList(id, null, mPageIndex)
            .observe(this) {
                mAdapter.showList(mContext, mLoadingManager, binding.refreshLayout, it, isLoadMore)
                // A failed load-more (any code other than "0") undoes the increment so the next
                // load-more asks for the same page again. For example, if page 2 fails, the index
                // drops back to 1, and the next swipe requests 2 again.
                if (isLoadMore && it.code != "0") mPageIndex--
            }
    }

}
