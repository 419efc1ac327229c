/*
 * Shows the pre-planned sub-topics of one ground-station exam, loaded by the exam id taken from
 * the intent. init sets up a loading/retry overlay on the recycler view, shows loading, builds the
 * list and then requests data. Pull-to-refresh and a click on the retry view both go through
 * onRefreshData to the same request. Each response stops the refresh spinner and then fills the
 * adapter and shows content, shows the empty state with a cleared list, or shows a toast and the
 * retry view. paperType from the intent only picks the screen title.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.StationTopicListAdapter
import com.jalnevel.module.task.bean.StationTopicBean
import com.jalnevel.module.task.databinding.ActivityStationTopicDetailsBinding
import com.jalnevel.module.task.viewModel.StationTopicViewModel

/**
 * Description: 地面站子题内容详情
 */
class StationTopicDetailsActivity : BaseBindingActivity<ActivityStationTopicDetailsBinding>(), OnRefreshListener {

    private var examId: String? = null

    // 0 固定子题，其他为随机子题
    private var paperType: Int = -1

    private val viewModel: StationTopicViewModel by viewModels()
    private lateinit var mAdapter: StationTopicListAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private var mSelectedTopicList: MutableList<StationTopicBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing intent or extra gives -1, which is not 0, so the random sub-topic title is
        // used.
        paperType = intent?.getIntExtra("paperType", -1) ?: -1
        init(if (paperType == 0) R.string.fixed_topic2 else R.string.random_topic2)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // examId may be null here and is passed to the view model unchanged.
        examId = intent?.getStringExtra("examId")

        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                // Retrying re-runs the same request through the shared refresh path.
                retryView.setOnClickListener { onRefreshData() }
            }
        })
        // initRecycler must run before onRefreshData, because the response observer writes into
        // the lateinit mAdapter.
        mLoadingManager.showLoading()
        initRecycler()
        onRefreshData()
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
    }

    private fun initRecycler() {
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        mAdapter = StationTopicListAdapter(mContext) { _, _ -> }
        binding.recyclerView.adapter = mAdapter
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    private fun onRefreshData() {
        getStationExamContentDetail()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    private fun getStationExamContentDetail() {
        viewModel.getStationExamContentDetail(examId)
            .observe(this) {
                // The spinner is stopped before the branch, so it ends on success and on failure
                // alike.
                binding.refreshLayout.finishRefresh()
                // Only the code string "0" counts as success; any other code, null included, goes
                // to the error branch.
                if (it.code == "0") {
                    // Null data, a null prePlanned and an empty list all give false; for example,
                    // prePlanned = [] makes isNullOrEmpty true, so showContent is false and the
                    // empty state is shown.
                    val showContent = it.data?.prePlanned?.isNullOrEmpty() == false
                    if (showContent) {
                        mLoadingManager.showContent()
                        // toMutableList gives the adapter its own new list, not the response's
                        // list.
                        val data = it.data?.prePlanned?.toMutableList() ?: mutableListOf()
                        mAdapter.setNewInstance(data)
                    } else {
                        mLoadingManager.showEmpty()
                        // Setting an empty list clears rows left over from an earlier successful
                        // load.
                        mAdapter.setNewInstance(mutableListOf())
                    }
                } else {
                    ToastUtil.showToast(it.msg)
                    // The retry view's click handler, set in init, sends the request again.
                    mLoadingManager.showRetry()
                }
            }
    }

    private fun modifyData(list: MutableList<StationTopicBean>?): List<StationTopicBean>? {
        val selectedIds = mSelectedTopicList?.map { it.id }?.toSet() ?: emptySet()
        list?.forEach { item ->
            if (item.id in selectedIds) {
                item.isCheck = true
            }
        }
        return list
    }
}
