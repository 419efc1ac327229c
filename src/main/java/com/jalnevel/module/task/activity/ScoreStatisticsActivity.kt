/*
 * Shows a paged list of exam score records for one paper, with the average, highest and lowest
 * scores in a header. Intent extras pick one of three data sources: the course-item query when
 * `courseItemId` is valid, otherwise the license query when `isLicensePager` is set, and otherwise
 * the mock-exam query, which itself has an enterprise and a non-enterprise form. Refresh resets
 * the page to 0. Load-more moves to the next page and steps back one page if the response code is
 * not "0". Every response goes through `showList`, which updates the adapter, the loading/retry
 * views and the refresh layout together.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.ScoreStatisticsListAdapter
import com.jalnevel.module.task.bean.PaperRecordStaticsExtData
import com.jalnevel.module.task.databinding.ActivityScoreStatisticsBinding
import com.jalnevel.module.task.viewModel.ScoreStatisticsViewModel

/**
 * @description 考试成绩统计页面
 */
class ScoreStatisticsActivity : BaseBindingActivity<ActivityScoreStatisticsBinding>(),
    OnRefreshLoadMoreListener {

    private val viewModel: ScoreStatisticsViewModel by lazy {
        ViewModelProvider(this).get(ScoreStatisticsViewModel::class.java)
    }
    private lateinit var mAdapter: ScoreStatisticsListAdapter
    /**
     * Zero-based page index, incremented by load-more and decremented again after a failed
     * load-more.
     */
    private var mPageIndex = 0

    private var paperId: String? = null
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private var isLoadMore = false

    /**
     * 课程id
     */
    private var courseItemId: String? = null

    /**
     * 是否是 license 试卷
     */
    private var isLicensePager = false

    /**
     * 是否是企业过来的
     */
    private var isEnterprise = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.score_statistics)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        courseItemId = intent?.getStringExtra("courseItemId")
        paperId = intent?.getStringExtra("paperId")
        isLicensePager = intent?.getBooleanExtra("isLicensePager", false) ?: false
        // The field starts as true, but this line replaces it with the intent's value, so a
        // missing extra results in false.
        isEnterprise = intent?.getBooleanExtra("isEnterprise", false) ?: false
        // The retry view restarts from page 0 through `onRefreshData` instead of repeating the
        // last page.
        mLoadingManager = LoadingAndRetryManager(
            binding.recyclerView,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener { onRefreshData() }
                }
            })
        mLoadingManager.showLoading()
        initRecycler()
        onRefreshData()
    }

    private fun initRecycler() {
        // Tapping a record opens the result screen. The record id goes under `testPagerRecordId`
        // for license or course-item records and under `brushQuestionRecordId` for all other
        // records.
        mAdapter = ScoreStatisticsListAdapter(mContext) { b, _, _, _ ->
            val map = HashMap<String, Any?>()
            if (isLicensePager || MyTextUtil.isValidate(courseItemId)) {
                map["testPagerRecordId"] = b.id
                map["isLicensePager"] = isLicensePager
            } else {
                map["brushQuestionRecordId"] = b.id
            }
            map["isEnterprise"] = isEnterprise
            Routes.startActivity(mContext, "/module_task/activity/MockExamResultActivityV2", map)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
    }

    /**
     * 刷新数据
     */
    private fun onRefreshData() {
        // The page and mode are reset before the fetch, so the request asks for page 0 and
        // `showList` receives `isLoadMore` as false.
        mPageIndex = 0
        isLoadMore = false
        // `courseItemId` is checked before the license flag, so a valid course item with
        // `isLicensePager` set still uses `paperRecordStatics`. This branch order must stay the
        // same as in `onLoadMore`.
        when {
            MyTextUtil.isValidate(courseItemId) -> {
                paperRecordStatics()
            }
            isLicensePager -> {
                licenseRecordStatics()
            }
            else -> {
                mockExamPaperRecordPage()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is incremented before the fetch. If the response fails, the observer decrements
        // it again.
        mPageIndex++
        isLoadMore = true
        when {
            MyTextUtil.isValidate(courseItemId) -> {
                paperRecordStatics()
            }
            isLicensePager -> {
                licenseRecordStatics()
            }
            else -> {
                mockExamPaperRecordPage()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    /**
     * 获取数据-考试
     */
    private fun mockExamPaperRecordPage() {
        val liveData = if (isEnterprise) {
            viewModel.getEnterpriseMockExamPaperRecordPage(paperId, mPageIndex, 20)
        } else {
            viewModel.mockExamPaperRecordPage(
                paperId,
                mPageIndex, 20
            )
        }
        // Observing with the activity as owner ties delivery to its lifecycle.
        liveData.observe(this) {
            mAdapter.showList(mContext, mLoadingManager, binding.refreshLayout, it, isLoadMore)
            // Rolls back a failed load-more. For example, a failed request for page 2 sets the
            // index back to 1, so the next load-more asks for page 2 again. The header is updated
            // only for successful responses.
            if (isLoadMore && it.code != "0") mPageIndex--
            if (it.code == "0") {
                showTopData(it.data?.extData)
            }
        }
    }

    /**
     * 获取数据-练习
     */
    private fun paperRecordStatics() {
        viewModel.paperRecordStatics(paperId, courseItemId, mPageIndex, 20).observe(this) {
            mAdapter.showList(mContext, mLoadingManager, binding.refreshLayout, it, isLoadMore)
            if (isLoadMore && it.code != "0") mPageIndex--
            if (it.code == "0") {
                showTopData(it.data?.extData)
            }
        }
    }

    /**
     * 获取数据-licenseexam
     */
    private fun licenseRecordStatics() {
        viewModel.licenseRecordStatics(paperId, mPageIndex, 20).observe(this) {
            mAdapter.showList(mContext, mLoadingManager, binding.refreshLayout, it, isLoadMore)
            if (isLoadMore && it.code != "0") mPageIndex--
            if (it.code == "0") {
                showTopData(it.data?.extData)
            }
        }
    }

    /**
     * Fills the summary header from the response's extra data. If that data or any of its scores
     * is null, the field shows the formatted value of 0.
     */
    private fun showTopData(b: PaperRecordStaticsExtData?) {
        binding.run {
            // The view names do not match what they show: `totalNumTv` gets the average score,
            // `answerCorrectTv` the highest score and `answerErrorTv` the lowest score.
            totalNumTv.text = DoubleUtil.scoreFormat(b?.avgScore ?: 0f)
            answerCorrectTv.text = DoubleUtil.scoreFormat(b?.maxScore ?: 0f)
            answerErrorTv.text = DoubleUtil.scoreFormat(b?.minScore ?: 0f)
        }
    }
}
