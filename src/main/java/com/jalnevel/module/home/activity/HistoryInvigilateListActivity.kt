/*
 * Shows a paged, pull-to-refresh list of coach exams loaded through InvigilateViewModel, and opens
 * a class-list screen when an item is clicked. init puts a loading and retry overlay on the
 * recycler, registers the activity as refresh and load-more listener, builds the adapter, then
 * requests the first page. Refresh and load-more both set the shared page and isLoad fields before
 * calling getData, whose observer passes each reply to showList.
 */
package com.jalnevel.module.home.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.InvigilateListAdapter
import com.jalnevel.module.home.databinding.ActivityHistoryInvigilateListBinding
import com.jalnevel.module.home.viewmodel.InvigilateViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes

class HistoryInvigilateListActivity : BaseBindingActivity<ActivityHistoryInvigilateListBinding>(), OnRefreshLoadMoreListener {
    private val viewModel: InvigilateViewModel by lazy {
        ViewModelProvider(this)[InvigilateViewModel::class.java]
    }
    private lateinit var adapter: InvigilateListAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * True while the pending request is a load-more; passed to showList and used to undo a failed
     * page step.
     */
    private var isLoad = false
    /**
     * Zero-based page index sent with each request; refreshData resets it to 0.
     */
    private var page = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.history_invigilate)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mLoadingManager = LoadingAndRetryManager(
            binding.recyclerView,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    // Retry starts again from page 0, like a pull-to-refresh.
                    retryView.setOnClickListener {
                        refreshData()
                    }
                }
            }
        )
        // The loading state shows before the first request is sent.
        mLoadingManager.showLoading()
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        initRecycler()
        refreshData()
    }

    private fun initRecycler() {
        val manager = LinearLayoutManager(mContext)
        manager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = manager
        adapter = InvigilateListAdapter(mContext, true) { b, _, _, _ ->
            val map = HashMap<String, Any?>()
            map["type"] = b.type
            // A null examId is sent as an empty string.
            map["examId"] = b.examId ?: ""
            Routes.startActivity(mContext, "/module_task/activity/TeacherExamClassListActivity", map)
        }
        binding.recyclerView.adapter = adapter
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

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
        // Each call observes the LiveData it gets back, tied to this activity's lifecycle.
        viewModel.getCoachExams("", "0", "", "", page, "").observe(this) {
            showList(adapter, mContext, mLoadingManager, binding.refreshLayout, it, isLoad)
            // Example: a load-more moves page from 2 to 3; if the reply's code is not "0", page
            // returns to 2, so the next load-more asks for page 3 again.
            if (isLoad && it.code != "0") page--
        }
    }
}
