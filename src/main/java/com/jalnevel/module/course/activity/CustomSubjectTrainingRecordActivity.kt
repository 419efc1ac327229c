/*
 * Shows a paged list of training records for one course item, with the record count, average score
 * and highest score above it. init reads the courseItemId extra, sets up the loading view, the
 * list and the refresh listener, then asks for the first page. Pull-to-refresh and the retry view
 * go back to page 0, and load-more moves to the next page. Each request sends the current page
 * state to the view model, which returns 20 records per page. The adapter and the three header
 * figures are then filled from the result.
 */
package com.jalnevel.module.course.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.course.adapter.TrainingRecordListAdapter
import com.jalnevel.module.course.databinding.ActivityCustomSubjectTrainingRecordBinding
import com.jalnevel.module.course.viewmodel.CourseViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import android.os.Bundle

/**
 * @desc   自定义科目-训练记录
 */
class CustomSubjectTrainingRecordActivity : BaseBindingActivity<ActivityCustomSubjectTrainingRecordBinding>(),
    OnRefreshLoadMoreListener {
    //页面参数
    private var courseItemId = ""
    /**
     * Built over binding.linear; its retry view reloads from the first page through onRefreshData.
     */
    private lateinit var mLoadingManager: LoadingAndRetryManager

    /**
     * Page number sent with each request: 0 for the first request, one higher after each
     * load-more, and back to 0 on refresh.
     */
    private var mPageIndex = 0
    /**
     * Passed to showList together with the result; it is true only for requests started by
     * onLoadMore.
     */
    private var isLoadMore = false

    private lateinit var adapter: TrainingRecordListAdapter

    private val viewModel: CourseViewModel by lazy {
        ViewModelProvider(this)[CourseViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(com.jalnevel.module.common.R.string.title_train_record)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        //获取传递参数
        courseItemId = intent?.getStringExtra("courseItemId") ?: ""
        mLoadingManager = LoadingAndRetryManager(binding.linear, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener { onRefreshData() }
            }
        })
        mLoadingManager.showLoading()

        initRecycler()
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        onRefreshData()
    }

    private fun initRecycler() {
        adapter = TrainingRecordListAdapter(mContext) { anchor, position, pageType, viewId ->
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(mContext)
            // The qualified this is needed because, inside apply, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@CustomSubjectTrainingRecordActivity.adapter
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    private fun onRefreshData() {
        // Both fields are reset before the fetch, because getCollectQuestionStatistics reads them
        // when it builds the request.
        mPageIndex = 0
        isLoadMore = false
        getCollectQuestionStatistics()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // For example, after the first page (0), the first load-more asks for page 1.
        mPageIndex++
        isLoadMore = true
        getCollectQuestionStatistics()
    }

    /**
     * 获取练习记录仪表盘
     */
    private fun getCollectQuestionStatistics() {
        // Each call observes a new LiveData for the given page, with a fixed page size of 20.
        viewModel.courseItemRecordScoreDashboard(courseItemId, mPageIndex, 20).observe(this) {
            adapter.showList(mContext, mLoadingManager, binding.refreshLayout, it, isLoadMore)
            val extData = it.data?.extData

            // If extData is missing, each figure shows "0" instead of staying blank.
            binding.trainingRecordNumTv.text = (extData?.total ?: 0).toString()
            binding.aveScore.text = (extData?.avgScore ?: 0).toString()
            binding.maxScore.text = (extData?.maxScore ?: 0).toString()
        }


    }
}
