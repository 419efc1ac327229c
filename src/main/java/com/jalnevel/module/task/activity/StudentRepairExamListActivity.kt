/*
 * Shows a paged, filterable list of exams fetched from RepairExamViewModel and opens a detail
 * screen with the tapped item's examStudentId. Startup shows a loading view, then requests the
 * class list (which builds the class and status filter bar) and the first exam page at the same
 * time. Filter picks, search text, pull-to-refresh, retry and returning to the screen all reset to
 * page 0 through onRefreshData, while load-more asks for the next page. Every request goes through
 * getExamList, which numbers it so that only the latest response updates the adapter.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.SelectOptionChildEntity
import com.jalnevel.module.common.bean.SelectOptionParentEntity
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.view.MultiOptionSelectLayout
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.adapter.StudentRepairExamListAdapter
import com.jalnevel.module.task.databinding.ActivityStudentRepairExamListBinding
import com.jalnevel.module.task.viewModel.RepairExamViewModel

class StudentRepairExamListActivity :
    BaseBindingActivity<ActivityStudentRepairExamListBinding>(), OnRefreshLoadMoreListener {

    /**
     * Created on first use and scoped to this activity, so every list and class request goes
     * through the same view model.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(RepairExamViewModel::class.java) }
    /**
     * Zero-based page sent with each request; it goes up on load-more and back down if that load
     * fails.
     */
    private var mPageIndex = 0
    private lateinit var mAdapter: StudentRepairExamListAdapter
    /**
     * Wraps the recycler view to switch between loading, content and retry views; its retry view
     * restarts from page 0.
     */
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private var isLoadMore = false
    /**
     * Number of the latest list request; results from earlier requests are ignored.
     */
    private var mRequestSeq = 0
    /**
     * Starts as the "classId" extra and is then replaced by the class picked in the filter bar,
     * with an empty string meaning no class filter.
     */
    private var gradeId = ""
    private var keywords = ""
    private var status = ""
    private var type = ""
    /**
     * Read from the intent and used only when building the exam type filter entry.
     */
    private var isOperation = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.exam_practical, false)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        gradeId = intent?.getStringExtra("classId") ?: ""
        isOperation = intent?.getBooleanExtra("isOperation", false) ?: false
        mTitleBar.setTitleLine(false)

        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object :
            OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener { onRefreshData() }
            }
        })
        // Shown before any request is made, so the list area stays in the loading state until the
        // first response reaches showList.
        mLoadingManager.showLoading()

        initRecycler()
        // The class list and the first exam page are requested in parallel, so the filter bar may
        // appear after the list has loaded.
        getClassList()
        onRefreshData()
    }

    /**
     * Builds the two filter groups, class and status, whose child lists are matched to their
     * parents by index. A position of -1 together with a valid className selects the leading
     * no-limit entry.
     */
    private fun initOption(
        options: List<SelectOptionChildEntity>,
        position: Int = -1,
        className: String? = null
    ) {
        val classList = mutableListOf<SelectOptionChildEntity>()
        val statusList = mutableListOf<SelectOptionChildEntity>()
        val classParent = SelectOptionParentEntity(getString(R.string.class_s), className ?: "")
        // Pre-selects the class that matched the intent's classId; for example, a match at data
        // index 2 arrives as position 3 because of the no-limit entry at index 0.
        if (MyTextUtil.isValidate(className)) {
            classParent.childCheckPosition = if (position == -1) 0 else position
            classParent.isCheck = false
        }
        val typeParent =
            SelectOptionParentEntity(
                getString(R.string.title_exam_type),
                if (isOperation) getString(R.string.operation2) else ""
            )
        if (isOperation) {
            typeParent.childCheckPosition = 1
            typeParent.isCheck = false
        }

        val statusParent =
            SelectOptionParentEntity(getString(R.string.title_exam_status), "")

        // The order here fixes optionParentIndex in the callback (0 is class, 1 is status), and
        // detailList must keep the same order.
        val parentList = mutableListOf(
            classParent,
            statusParent
        )

        // An empty id clears the filter, because the callback stores optionItemId as is.
        classList.add(
            SelectOptionChildEntity(
                "",
                getString(R.string.title_no_limit)
            )
        )

        statusList.add(
            SelectOptionChildEntity(
                "",
                getString(R.string.title_no_limit)
            )
        )
        // 未报名，待开始，考试中，已完成，已停考
        statusList.add(
            SelectOptionChildEntity(
                "0",
                getString(R.string.no_sign_up)
            )
        )
        statusList.add(
            SelectOptionChildEntity(
                "2",
                getString(R.string.exam_wait_start2)
            )
        )
        statusList.add(
            SelectOptionChildEntity(
                "3",
                getString(R.string.examing)
            )
        )
        statusList.add(
            SelectOptionChildEntity(
                "4",
                getString(R.string.have_complete)
            )
        )
        statusList.add(
            SelectOptionChildEntity(
                "5",
                getString(R.string.no_exam)
            )
        )
        // 强制结束
        statusList.add(
            SelectOptionChildEntity(
                "7",
                getString(com.jalnevel.module.task.R.string.force_end)
            )
        )
        // Appended after the no-limit entry, which is why getClassList adds one to the matched
        // index.
        classList.addAll(options)

        val detailList = mutableListOf(
            classList,
            statusList
        )

        binding.layoutOption.setData(
            parentList,
            detailList,
            false,
            callback = object : MultiOptionSelectLayout.Callback {
                override fun onSelectItem(
                    optionParentIndex: Int,
                    optionItemIndex: Int,
                    optionItemId: String?
                ) {
                    when (optionParentIndex) {
                        0 -> {
                            gradeId = optionItemId ?: ""
                        }
                        1 -> {
                            status = optionItemId ?: ""
                        }
                        else -> {
                        }
                    }
                    // Triggers onRefresh, which reloads from page 0 with the updated gradeId or
                    // status.
                    binding.refreshLayout.autoRefresh()
                }

                override fun onSelectDate(date: String?) {}
            })
    }

    private fun initRecycler() {
        // Only the clicked item is used; its examStudentId is the single value passed to the next
        // screen.
        mAdapter = StudentRepairExamListAdapter(mContext) { item, _, _, _ ->
            run {
                val map = HashMap<String, Any>()
                map["examStudentId"] = item.examStudentId
                Routes.startActivity(mContext, "/module_task/activity/RepairExamFrontActivity", map)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        // This activity handles both pull-to-refresh and load-more for the list.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun initListener() {
        super.initListener()
        // Every text change starts a new request from page 0; the sequence check in getExamList
        // drops answers to earlier keystrokes.
        binding.search.afterTextChange {
            keywords = it
            onRefreshData()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads from page 0 whenever the screen comes back to the foreground, such as after
        // returning from the detail screen.
        onRefreshData()
    }

    private fun onRefreshData() {
        mPageIndex = 0
        isLoadMore = false
        getExamList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Moves to the next page before the request is made; getExamList undoes this if the load
        // fails.
        mPageIndex++
        isLoadMore = true
        getExamList()
    }

    private fun getExamList() {
        // Numbers each request; for example, if request 3 is still pending when request 4 starts,
        // the late answer to 3 fails the check below and is ignored.
        val seq = ++mRequestSeq
        // Captured now because a refresh started before the response arrives would reset the
        // field.
        val loadMore = isLoadMore
        viewModel.studentRepairExamList(gradeId, keywords, status, mPageIndex).observe(this, {
            if (seq == mRequestSeq) {
                mAdapter.showList(mContext, mLoadingManager, binding.refreshLayout, it, loadMore)
                // Keeps the page in step after a failed load-more; for example, page 2 goes to 3,
                // the load fails, and the page returns to 2 so the next attempt asks for 3 again.
                if (loadMore && it.code != "0") mPageIndex--
            }
        })
    }

    private fun getClassList() {
        viewModel.getClassList().observe(this, { result ->
            if (result.code == "0") {
                if (MyTextUtil.isValidate(result.data)) {
                    val list = ArrayList<SelectOptionChildEntity>()
                    var namePosition = -1
                    // Stays empty, and namePosition stays -1, when no class id equals gradeId,
                    // giving position 0 in initOption.
                    var className : String? = ""

                    result.data?.forEachIndexed { index, classInfo ->
                        val optionList =
                            SelectOptionChildEntity(
                                classInfo.id,
                                classInfo.name
                            )
                        // Compares against gradeId as it is when the response arrives, which
                        // starts as the intent's classId.
                        if (classInfo.id == gradeId) {
                            namePosition = index
                            className = classInfo.name
                        }
                        list.add(optionList)
                    }
                    // Offset by one for the leading "no limit" option
                    initOption(list, namePosition + 1, className)
                } else {
                    // With no class data the filter bar is still built, offering only the no-limit
                    // class and the status choices.
                    initOption(ArrayList())
                }
            } else {
                // A non-"0" result code builds the same minimal filter bar as empty data.
                initOption(ArrayList())
            }
        })
    }
}
