/*
 * Shows a paged, searchable list of practical repair exams that can be filtered by status;
 * clicking an exam opens its member list. Search text, the status filter, pull-to-refresh and
 * retry all go through onRefreshData, which restarts at page 0, while load-more advances the page.
 * Both paths call repairTodayTask, which numbers each request so that only the newest reply
 * reaches the adapter. The loading manager covers the list until a reply arrives and its retry
 * view refreshes.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.RepairExamListAdapter
import com.jalnevel.module.task.databinding.ActivityRepairExamListBinding
import com.jalnevel.module.task.databinding.ExamStatusPopViewBinding
import com.jalnevel.module.task.viewModel.RepairExamViewModel

/**
 * description：修复考试列表
 */
class RepairExamListActivity : BaseBindingActivity<ActivityRepairExamListBinding>(),
    OnRefreshLoadMoreListener {

    private lateinit var mAdapter: RepairExamListAdapter
    /**
     * Zero-based page sent with each request. It is incremented before a load-more and stepped
     * back if that load fails.
     */
    private var mPageIndex: Int = 0
    private var keywords = ""
    /**
     * Whether the next request appends. It is captured per request, because it can change before
     * replies arrive.
     */
    private var isLoadMore = false

    /**
     * Number of the latest list request; results from earlier requests are ignored.
     */
    private var mRequestSeq = 0

    private val viewModel: RepairExamViewModel by lazy {
        ViewModelProvider(this)[RepairExamViewModel::class.java]
    }

    private lateinit var mLoadingManager: LoadingAndRetryManager

    /**
     * Index into the filter popup's option views, 0 for all and 1 to 3 for the statuses. It is
     * used to highlight the current choice when the popup reopens.
     */
    private var currentStatusType: Int = 0

    /**
     * Status filter sent with each request. Null means no filter; otherwise it holds the string
     * paired with the chosen option.
     */
    private var status: String? = null//状态

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.exam_practical)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        initRecycler()

        //加载失败界面
        mLoadingManager =
            LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    // Retry restarts from the first page.
                    retryView.setOnClickListener { onRefreshData() }
                }
            })
        // The loading view stays until a reply arrives; the manager is passed to showList with
        // each reply.
        mLoadingManager.showLoading()

        onRefreshData()

    }

    override fun initListener() {
        super.initListener()

        binding.screenTv.setOnClickListener(this)

        // Every text change refreshes from page 0, and replies for older keywords are dropped by
        // the request number.
        binding.searchEt.afterTextChange {
            keywords = it
            onRefreshData()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {

            binding.screenTv -> {
                //考试状态
                val bind = ExamStatusPopViewBinding.inflate(layoutInflater)

                // A fresh popup is built on each click. It reuses the exam status layout with its
                // labels replaced and the second single-choice option made visible.
                val params = bind.linear.layoutParams as LinearLayout.LayoutParams
                // The end margin of 13 is converted to pixels with toPx.
                params.marginEnd = 13.toPx().toInt()
                bind.linear.layoutParams = params

                bind.singleChooseTv.text = this.getString(com.jalnevel.module.common.R.string.exam_wait_start2)
                bind.singleChooseTv2.visible()
                bind.singleChooseTv2.text = this.getString(com.jalnevel.module.common.R.string.examing2)
                bind.multipleChooseTv.text = this.getString(com.jalnevel.module.common.R.string.have_end)

                val views = arrayOf(
                    bind.allTv,
                    bind.singleChooseTv,
                    bind.singleChooseTv2,
                    bind.multipleChooseTv
                )

                // Shown as a drop-down under the filter button with no result listener; each
                // option dismisses it itself.
                val popWindow =
                    bind.root.let { MyPopupWindowManager(v, it, null).showDropDown2(v) }


                changeChooseType(currentStatusType, views)
                // Each option sets the button text, highlights itself, sets the status filter and
                // refreshes. "All" gives null, and the other options give "3", "4" and "5".
                bind.allTv.setOnClickListener {
                    popWindow.dismiss()
                    binding.screenTv.text = this.getString(R.string.all)
                    changeChooseType(0, views)
                    status = null
                    onRefreshData()
                }

                bind.singleChooseTv.setOnClickListener {
                    popWindow.dismiss()
                    binding.screenTv.text = this.getString(com.jalnevel.module.common.R.string.exam_wait_start2)
                    changeChooseType(1, views)
                    status = "3"
                    onRefreshData()
                }

                bind.singleChooseTv2.setOnClickListener {
                    popWindow.dismiss()
                    binding.screenTv.text = this.getString(com.jalnevel.module.common.R.string.examing2)
                    changeChooseType(2, views)
                    status = "4"
                    onRefreshData()
                }

                bind.multipleChooseTv.setOnClickListener {
                    popWindow.dismiss()
                    binding.screenTv.text = this.getString(com.jalnevel.module.common.R.string.have_end)
                    changeChooseType(3, views)
                    status = "5"
                    onRefreshData()
                }
            }
        }
    }

    /**
     * Greys every option and colors the one at p white. p must be a valid index of views, 0 to 3.
     */
    private fun changeChooseType(p: Int, views: Array<TextView>) {

        for (view in views) {
            view.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_999999))
        }
        views[p].setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
        this.currentStatusType = p
    }

    private fun initRecycler() {
        // Clicking an exam opens its member list, passing the exam id.
        mAdapter = RepairExamListAdapter(mContext) { item, _, _, _ ->
            val map = HashMap<String, Any>()
            map["examId"] = item.id
            Routes.startActivity(mContext, "/module_task/activity/RepairExamMemberListActivity", map)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = mAdapter
        // This activity handles both pull-to-refresh and load-more.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    /**
     * Resets paging and reloads; used by refresh, search, the filter and retry.
     */
    private fun onRefreshData() {
        mPageIndex = 0
        isLoadMore = false
        repairTodayTask()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Moves to the next page before requesting it.
        mPageIndex++
        isLoadMore = true
        repairTodayTask()
    }

    /**
     * 获取修复考试列表
     */
    private fun repairTodayTask() {
        // Captures the request number and the load-more flag, so the reply is judged by the values
        // at send time. For example, typing two letters quickly sends requests 1 and 2; if request
        // 1 answers last, it is ignored.
        val seq = ++mRequestSeq
        val loadMore = isLoadMore
        viewModel.repairExamList(
            keywords,
            status,
            mPageIndex
        )
            .observe(this) {
                if (seq == mRequestSeq) {
                    mAdapter.showList(mContext, mLoadingManager, binding.refreshLayout, it, loadMore)
                    // A failed load-more steps the page back, so the next attempt asks for the
                    // same page again.
                    if (loadMore && it.code != "0") mPageIndex--
                }
            }
    }
}
