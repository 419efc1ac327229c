/*
 * Shows a paged, searchable and status-filtered list of exams, loading each page through
 * ExamListViewModel and handing each reply to the adapter's showList together with the
 * loading/retry manager and the refresh layout. Every path that restarts the list goes through
 * onRefreshData, which resets the page and raises refreshGeneration: first open, retry,
 * pull-to-refresh, search text, a status pick and returning to the screen. Load-more only advances
 * mPageIndex. getExamList snapshots the load-more flag and the generation, so late replies from a
 * superseded refresh are dropped. Tapping an exam opens one of two member-list screens, chosen by
 * the exam's type.
 */
package com.jalnevel.module.my_class.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CoachExamBean
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.my_class.adapter.TeachExamAdapter
import com.jalnevel.module.my_class.databinding.ActivityExamListV2Binding
import com.jalnevel.module.my_class.databinding.ExamStatusPopViewV2Binding
import com.jalnevel.module.my_class.viewmodel.ExamListViewModel

class ExamListActivityV2 : BaseBindingActivity<ActivityExamListV2Binding>(false),
    OnRefreshLoadMoreListener {
    private lateinit var mAdapter: TeachExamAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Zero-based page to request; reset to 0 on every refresh, raised on load-more, and lowered
     * again when a load-more reply carries a code other than "0".
     */
    private var mPageIndex = 0
    private var isLoadMore = false
    /**
     * Raised by every onRefreshData; a reply whose snapshot no longer matches it is ignored.
     */
    private var refreshGeneration = 0
    private var gradeId = ""
    private var keywords = ""
    /**
     * Status filter sent with the request: empty for all, otherwise "1" to "5" from the popup.
     */
    private var status = ""
    private var type = ""
    private var currentTenantType = 0
    private val viewModel: ExamListViewModel by lazy { ViewModelProvider(this)[ExamListViewModel::class.java] }
    /**
     * Index of the popup's six options, 0 meaning all; kept so that a reopened popup highlights
     * the last choice.
     */
    private var currentStatusType = 0 //筛选状态


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.mock_examination, false)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Defaults to 0 when the extra is absent; it is only passed on to the non-type-2 member
        // list.
        currentTenantType = intent?.getIntExtra("currentTenantType",0) ?:0
        mLoadingManager =
            LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener {
                        onRefreshData()
                    }
                }
            })
        // Shown before the first request; the retry view set up above restarts from page 0 through
        // onRefreshData.
        mLoadingManager.showLoading()
        initRecycler()
        onRefreshData()
    }

    /**
     * 初始化recycler
     */
    private fun initRecycler() {
        // Type 2 exams open the repair member list with only the exam id; every other type also
        // passes type and currentTenantType. A null examId is sent as an empty string.
        mAdapter = TeachExamAdapter(mContext, false) { b: CoachExamBean, _, _, _ ->
            if (b.type == 2) {
                val map = HashMap<String, Any>()
                map["examId"] = b.examId ?: ""
                Routes.startActivity(
                    mContext,
                    "/module_task/activity/RepairExamMemberListActivity", map
                )
            } else {
                val map = HashMap<String, Any>()
                map["type"] = b.type
                map["examId"] = b.examId ?: ""
                map["currentTenantType"] = currentTenantType
                Routes.startActivity(
                    mContext,
                    "/module_task/activity/ExamMemberListActivity", map
                )
            }


        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.screenTv.setOnClickListener(this)
        // Every text change restarts from page 0, so typing fires one request per edit; replies
        // from earlier edits are dropped by the generation check.
        binding.searchEt.afterTextChange {
            keywords = it
            onRefreshData()
        }
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> {
                finish()
            }
            binding.screenTv -> {
                val viewBinding = ExamStatusPopViewV2Binding.inflate(layoutInflater)
                val views = arrayOf(
                    viewBinding.allTv,
                    viewBinding.statusTv1,
                    viewBinding.statusTv2,
                    viewBinding.statusTv3,
                    viewBinding.statusTv4,
                    viewBinding.statusTv5,
                )
                val window = MyPopupWindowManager(v, viewBinding.root, null).showDropDown2(v)
                // A fresh popup binding is inflated on each tap, so the saved currentStatusType is
                // reapplied to restore the highlight.
                changeChooseType(currentStatusType, views)


                viewBinding.allTv.setOnClickListener {
                    window.dismiss()
                    binding.screenTv.text = getString(com.jalnevel.module.my_class.R.string.all)
                    changeChooseType(0, views)
                    // Each option updates the label, the highlight and the status in that order;
                    // autoRefresh then drives onRefresh, which reloads from page 0 with the new
                    // status.
                    filterStudentStatus("")
                }

                viewBinding.statusTv1.setOnClickListener {
                    window.dismiss()
                    binding.screenTv.text = getString(R.string.have_release)
                    changeChooseType(1, views)
                    filterStudentStatus("1")
                }

                viewBinding.statusTv2.setOnClickListener {
                    window.dismiss()
                    binding.screenTv.text = getString(R.string.sign_uping)
                    changeChooseType(2, views)
                    filterStudentStatus("2")
                }

                viewBinding.statusTv3.setOnClickListener {
                    window.dismiss()
                    binding.screenTv.text = getString(R.string.no_start)
                    changeChooseType(3, views)
                    filterStudentStatus("3")
                }

                viewBinding.statusTv4.setOnClickListener {
                    window.dismiss()
                    binding.screenTv.text = getString(R.string.examing2)
                    changeChooseType(4, views)
                    filterStudentStatus("4")
                }

                viewBinding.statusTv5.setOnClickListener {
                    window.dismiss()
                    binding.screenTv.text = getString(R.string.have_end)
                    changeChooseType(5, views)
                    filterStudentStatus("5")
                }


            }


        }


    }

    private fun filterStudentStatus(status: String) {
        this.status = status
        binding.refreshLayout.autoRefresh()
    }

    /**
     * 切换筛选状态
     */
    private fun changeChooseType(type: Int, views: Array<TextView>) {
        // Greys all six options and then whitens the chosen one; type must be 0 to 5, the indexes
        // of views.
        views.forEach {
            it.setTextColor(
                ContextCompat.getColor(mContext, R.color.color_999999)
            )
        }
        views[type].setTextColor(
            ContextCompat.getColor(mContext, R.color.color_FFFFFF)
        )
        currentStatusType = type

    }


    /**
     * Reloads page 0 whenever the activity comes back to the foreground, for example after
     * returning from a member list.
     */
    override fun onRestart() {
        super.onRestart()
        onRefreshData()
    }

    /**
     * 刷新数据
     */
    private fun onRefreshData() {
        mPageIndex = 0
        isLoadMore = false
        // Example: a refresh at generation 3 is still in flight when the user types, which takes
        // it to 4; the generation-3 reply then returns early without touching the list.
        refreshGeneration++
        getExamList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advanced before the request; getExamList rolls it back if the reply fails.
        mPageIndex++
        isLoadMore = true
        getExamList()
    }

    /**
     * 获取考试列表
     */
    private fun getExamList() {
        // The lambda uses the isLoadMore value from when the request was made, and ignores
        // results that belong to an earlier refresh.
        // showList uses it to tell a first page from an appended one.
        val loadMore = isLoadMore
        val generation = refreshGeneration
        viewModel.getCoachExams(gradeId, "", keywords, type, mPageIndex, "", status)
            .observe(this,
                { result ->
                    if (generation != refreshGeneration) return@observe
                    mAdapter.showList(
                        mContext,
                        mLoadingManager,
                        binding.refreshLayout,
                        result,
                        loadMore
                    )
                    // On a failed load-more the page is rolled back, so the next load-more asks
                    // for the same page again; for example, page 2 fails, the index returns to 1,
                    // and the next pull requests 2 again.
                    if (loadMore && result.code != "0") mPageIndex--
                }
            )
    }

}
