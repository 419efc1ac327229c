/*
 * Shows a paged list of training records for one course item, together with a total count and a
 * pass rate. init reads the intent extras, sets up the loading/retry overlay and the list, then
 * requests page 0. Pull-to-refresh, load-more and the retry view all end in
 * getCollectQuestionStatistics, which reads the mPageIndex and isLoadMore state they set. Tapping
 * a record copies its pass flag and note onto the SubjectOptionBean from the intent and routes to
 * the repair screen with pageType 4.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.TrainingRecordListAdapter
import com.jalnevel.module.task.databinding.ActivityTrainingRecordBinding
import com.jalnevel.module.task.viewModel.TrainingRecordViewModel

/**
 * 关卡训练记录
 */
class TrainingRecordActivity : BaseBindingActivity<ActivityTrainingRecordBinding>(),
    OnRefreshLoadMoreListener {

    private val viewModel by lazy {
        ViewModelProvider(this).get(TrainingRecordViewModel::class.java)
    }
    private lateinit var adapter: TrainingRecordListAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Set by the refresh and load-more entry points and read when the response arrives, both for
     * showList and to decide whether to roll back mPageIndex.
     */
    private var isLoadMore = false
    /**
     * Zero-based page index sent with a page size of 20; refresh resets it to 0.
     */
    private var mPageIndex = 0
    private var courseItemId = ""
    private var subjectOptionBean: SubjectContentEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.training_record)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // A missing extra becomes an empty id rather than null.
        courseItemId = intent?.getStringExtra("courseItemId").orEmpty()
        subjectOptionBean = intent?.getParcelableExtra("SubjectOptionBean")
        mLoadingManager = LoadingAndRetryManager(binding.linear,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener {
                        // Retrying restarts from page 0, not from the page that failed.
                        onRefreshData()
                    }
                }
            })

        mLoadingManager.showLoading()
        initRecycler()
        onRefreshData()
    }

    private fun initRecycler() {
        adapter = TrainingRecordListAdapter(mContext) { sqBean, _, _, _ ->
            if (subjectOptionBean != null) {
                val params = HashMap<String, Any>()
                // This changes the shared bean itself, so it keeps the correct and note values of
                // the last tapped record.
                subjectOptionBean?.apply {
                    params["pageType"] = 4
                    correct = sqBean.pass
                    note = sqBean.note
                }
                // Non-null here because of the check above.
                params["SubjectOptionBean"] = subjectOptionBean!!
                Routes.startActivity(mContext, "/module_task/activity/RepairActivity", params)
            } else {
                ToastUtil.showToast(R.string.topic_info_error)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    private fun onRefreshData() {
        mPageIndex = 0
        isLoadMore = false
        getCollectQuestionStatistics()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request; the response handler takes it back on failure.
        mPageIndex++
        isLoadMore = true
        getCollectQuestionStatistics()
    }

    /**
     * 获取训练记录数据
     */
    private fun getCollectQuestionStatistics() {
        // Each call adds an observer bound to this activity's lifecycle.
        viewModel.courseItemRecordScoreDashboard(courseItemId, mPageIndex, 20)
            .observe(this) { result ->
                adapter.showList(mContext, mLoadingManager,
                    binding.refreshLayout, result, isLoadMore)
                // Example: at page 1, load-more sets 2; a code other than "0" returns it to 1, so
                // the next load-more asks for page 2 again.
                if (isLoadMore && result.code != "0") mPageIndex--
                binding.trainingRecordNumTv.text = (result.data?.extData?.total ?: 0).toString()
                // The rate is scaled by 100 and shown with one decimal, so 0.756 becomes "75.6%";
                // missing data gives "0.0%".
                binding.trainingPassNumTv.text =
                    String.format("%.1f%%", (result.data?.extData?.passingRate ?: 0f) * 100)
            }
    }
}
