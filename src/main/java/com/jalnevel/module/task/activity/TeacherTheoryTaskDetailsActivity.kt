/*
 * Shows a teacher the details of either an exam or a task, chosen by whether the launching intent
 * carries a valid examId. In exam mode each refresh runs a header request and a paged question
 * request, and load-more fetches further pages. In task mode one request fills both the header and
 * the whole question list, so load-more stays off. Both paths pass question beans through
 * dealData, which turns their title, analysis and option text into node lists and marks the
 * options named in the answer before the adapter shows them. The page number and the load-more
 * flag are shared between the refresh callbacks and getData, and must be set before each request.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.bean.TaskDetailsBean
import com.jalnevel.module.common.bean.SlateNode
import com.jalnevel.module.common.ktx.listToString
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.TeacherTaskDetailsListAdapter
import com.jalnevel.module.task.databinding.TaskDetailsHeadViewBinding
import com.jalnevel.module.task.databinding.TeacherTaskDetailsActivityBinding
import com.jalnevel.module.task.viewModel.TeacherTaskDetailsViewModel

class TeacherTheoryTaskDetailsActivity : BaseBindingActivity<TeacherTaskDetailsActivityBinding>(),
    OnRefreshLoadMoreListener {
    private lateinit var adapter: TeacherTaskDetailsListAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager

    private lateinit var headView: TaskDetailsHeadViewBinding
    /**
     * Zero-based page requested in exam mode; it is raised before a load-more request and lowered
     * again if that request fails.
     */
    private var mPageIndex = 0

    /**
     * Tells the shared list helper whether to append a page or replace the list; every refresh
     * resets it.
     */
    private var isLoadMore = false
    /**
     * Read once in onCreate and handed to the adapter when it is built, so changing it later does
     * not affect the rows.
     */
    private var isSeeDetails = false

    /**
     * Both ids fall back to an empty string when the extra is missing; a valid examId selects exam
     * mode in every branch below, so taskId is used only when examId is not valid.
     */
    private var taskId = ""
    private var examId = ""

    private val viewModel: TeacherTaskDetailsViewModel by lazy {
        ViewModelProvider(this)[TeacherTaskDetailsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        taskId = intent?.getStringExtra("taskRecordId") ?: ""
        examId = intent?.getStringExtra("examId") ?: ""
        isSeeDetails = intent?.getBooleanExtra("isSeeDetails", false) ?: false
        // The title uses the same examId test as every later branch, which keeps the screen title
        // and the data source in step.
        if (MyTextUtil.isValidate(examId)) {
            init(R.string.exam_details)
        } else {
            init(R.string.task_details)
        }
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mLoadingManager = LoadingAndRetryManager(binding.linear, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                // The retry view reruns a full first-page refresh, including the header request in
                // exam mode.
                retryView.setOnClickListener { onRefreshData() }
            }
        })
        mLoadingManager.showLoading()
        if (MyTextUtil.isValidate(examId)) {
            // Only exam results are paged, so only exam mode can pull up for more.
            binding.refreshLayout.setEnableLoadMore(true)
        } else {
            binding.refreshLayout.setEnableLoadMore(false)
        }
        // The adapter and header must exist before onRefreshData runs, because its callbacks write
        // into both.
        initRecycler()
        onRefreshData()
    }

    /**
     * 初始化 RecycleView
     */
    private fun initRecycler() {
        // 布局管理
        val manager = LinearLayoutManager(mContext)
        manager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = manager
        adapter = TeacherTaskDetailsListAdapter(mContext, isSeeDetails)
        binding.recyclerView.adapter = adapter

        // The header binding is kept in a field so the detail callbacks can fill its text views
        // after it is attached to the adapter.
        headView = TaskDetailsHeadViewBinding.inflate(layoutInflater)
        adapter.addHeaderView(headView.root)
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request so getData reads the new number; after page 0
        // has loaded, a pull sends page 1.
        mPageIndex++
        isLoadMore = true
        getData()
    }

    // 刷新请求第一页
    private fun onRefreshData() {
        // Resetting both values before getData makes the exam request ask for page 0 and tells the
        // list helper to replace the list rather than append to it.
        mPageIndex = 0
        isLoadMore = false
        getData()
        // In task mode the header data arrives with the task request, so the separate header call
        // happens only in exam mode.
        if (MyTextUtil.isValidate(examId)) {
            getTheoryDetail()
        }
    }

    private fun getTheoryDetail() {
        // A failed header request leaves the header as it was, with no toast and no retry view.
        viewModel.getTheoryDetail(examId).observe(this) { result ->
            if (result.code == "0") {
                showTopData(headView, result.data)
            }
        }
    }

    private fun getData() {
        if (MyTextUtil.isValidate(examId)) {
            viewModel.getExamInfoV2(examId, mPageIndex).observe(this) { result ->
                showList(adapter, mContext, mLoadingManager, binding.refreshLayout, result, isLoadMore) {
                    // Turns the page's records into the list handed to the adapter; a null result
                    // from dealData becomes an empty list.
                    dealData(result.data?.records)?.toMutableList() ?: mutableListOf()
                }
                // Undoing the increment on a failed load-more makes the next pull ask for the same
                // page: page 0 loaded, a pull sends 1, the failure sets it back to 0, and the next
                // pull sends 1 again.
                if (isLoadMore && result.code != "0") mPageIndex--
            }
        } else {
            viewModel.tasksDetails(taskId).observe(this) { result ->
                binding.refreshLayout.finishRefresh()
                if (result.code == "0") {
                    showTopData(headView, result.data)
                    val questionList = result.data?.questionList
                    if (MyTextUtil.isValidate(questionList)) {
                        // dealData fills the beans in place and its return value is dropped; the
                        // adapter receives a separate list object holding those same beans, so the
                        // converted nodes and marked options still reach the rows.
                        dealData(questionList?.toMutableList())
                        adapter.setNewInstance(questionList?.toMutableList())
                        mLoadingManager.showContent()
                    } else {
                        // A successful response without questions shows the empty state, not the
                        // retry view.
                        mLoadingManager.setEmpty(mContext, R.string.no_data, com.jalnevel.module.common.R.mipmap.empty_img)
                        mLoadingManager.showEmpty()
                    }
                } else {
                    ToastUtil.showToast(mContext, result.msg ?: "")
                    mLoadingManager.showRetry()
                }
            }
        }
    }

    /**
     * Fills the header from a bean that may be null. With a valid examId it shows exam wording,
     * start and end time, exam score and paper type; otherwise it shows task wording, end time and
     * task score.
     */
    private fun showTopData(headView: TaskDetailsHeadViewBinding, bean: TaskDetailsBean?) {
        if (MyTextUtil.isValidate(examId)) {
            headView.taskNameTv.text =
                String.format(getString(com.jalnevel.module.common.R.string.title_exam_name), bean?.name ?: "")
            // Only types 0 and 1 set the type line; any other value leaves whatever text the view
            // already holds.
            when {
                bean?.type == 0 -> headView.taskTypeTv.text =
                    String.format(getString(R.string.title_exam_type2), getString(R.string.exam_theory))
                bean?.type == 1 -> headView.taskTypeTv.text =
                    String.format(getString(R.string.title_exam_type2), getString(R.string.exam_practical))
            }
        } else {
            headView.taskNameTv.text =
                String.format(getString(com.jalnevel.module.common.R.string.title_task_name), bean?.name ?: "")
            when {
                bean?.type == 0 -> headView.taskTypeTv.text =
                    String.format(getString(R.string.title_task_type2), getString(R.string.theory_operation))
                bean?.type == 1 -> headView.taskTypeTv.text =
                    String.format(getString(R.string.title_task_type2), getString(R.string.practical_operation))
            }
        }
        // A grade with a null name is kept as an empty string, so the joined text keeps one entry
        // per grade.
        val gradeNames = ArrayList<String>()
        if (bean?.gradeList != null) {
            for (e in bean.gradeList!!) {
                gradeNames.add(e.name ?: "")
            }
        }
        headView.taskClassTv.text = String.format(getString(R.string.release_class2), listToString(gradeNames))
        if (MyTextUtil.isValidate(examId)) {
            headView.taskEndTimeTv.text = String.format(
                getString(com.jalnevel.module.common.R.string.exam_time),
                bean?.run { startTime.timestampToString() }, bean?.run { endTime.timestampToString() }
            )
            headView.totalScoreTv.text = bean?.examScore.toString()
            // These two views are made visible only in exam mode; task mode leaves them as the
            // layout defines them.
            visible(headView.pagerTypeTv)
            visible(headView.questNumTv)
            // Paper type 0 shows only itemCount; any other value, including a null bean, uses the
            // two-number format with itemCount and itemAllCount.
            if (bean?.paperType == 0) {
                headView.questNumTv.text = String.format(getString(R.string.quest_num1), bean.itemCount)
                headView.pagerTypeTv.text = String.format(
                    getString(com.jalnevel.module.common.R.string.pager_type),
                    getString(R.string.fixation_get_question)
                )
            } else {
                headView.questNumTv.text = String.format(
                    getString(R.string.quest_num2),
                    bean?.itemCount, bean?.itemAllCount
                )
                headView.pagerTypeTv.text = String.format(
                    getString(com.jalnevel.module.common.R.string.pager_type),
                    getString(R.string.random_get_question)
                )
            }
        } else {
            headView.taskEndTimeTv.text =
                String.format(
                    getString(com.jalnevel.module.common.R.string.end_time),
                    bean?.run { endTime.timestampToString() }
                )
            headView.totalScoreTv.text = bean?.taskScore.toString()
        }
        headView.passScoreTv.text = bean?.passScore.toString()
        // 评分机制 0 自定义 1 百分制
        if (bean?.scoreType == 1) {
            headView.scoringMechanismTv.text = getString(R.string.hundred_mark_system)
        } else {
            headView.scoringMechanismTv.text = getString(R.string.custom)
        }
    }

    /**
     * Fills each bean's display fields in place and returns the same list. Each conversion has its
     * own try, so a failure in one still lets the other conversions and the later beans run.
     */
    fun dealData(list: List<TaskBean>?): List<TaskBean>? {
        for (bean in list!!) {
            try {
                bean.titleSlateBean =
                    stringConvertToStaleList(bean.richTextTitle, bean.title)
            } catch (e: Exception) {
                MLog.d(TAG, e.toString())
                // 这边捕获异常是字符串格式转节点时可能产生错误，直接处理数据，程序就无法停止了
            }
            try {
                bean.analysisSlateBean =
                    stringConvertToStaleList(bean.richTextAnalysis, bean.analysis)
            } catch (e: Exception) {
                MLog.d(TAG, e.toString())
                // 这边捕获异常是字符串格式转节点时可能产生错误，直接处理数据，程序就无法停止了
            }
            // An option whose value fails to convert is logged and left without value nodes; the
            // other options and the following beans are still processed.
            try {
                // Type 2 beans skip answer matching and option conversion entirely.
                if (bean.type != 2) {
                    // The answer is split on commas, and every option whose label equals one piece
                    // is marked clicked: for answer "A,C", options A and C get click set and B
                    // does not. A null answer becomes a single empty piece.
                    val list: List<String> = (bean.answer ?: "").split(",")
                    bean.options?.forEach { optionsBean ->
                        list.forEach {
                            if (optionsBean.label == it)
                                optionsBean.click = true
                        }
                        try {
                            val valueSlateBeanList = stringConvertToStaleList(
                                optionsBean.richTextValue, optionsBean.value
                            )
                            // Images are appended only when there is no valid rich text value,
                            // each as its own paragraph node holding one image node with that
                            // image's url.
                            if (!MyTextUtil.isValidate(optionsBean.richTextValue)) {
                                optionsBean.imgs?.forEach {
                                    val node = SlateNode(
                                        "paragraph", children = mutableListOf(SlateNode(type = "image", url = it))
                                    )
                                    valueSlateBeanList.add(node)
                                }
                            }
                            optionsBean.valueSlateBean = valueSlateBeanList
                        } catch (e: Exception) {
                            MLog.d(TAG, e.toString())
                        }
                    }
                }
            } catch (e: Exception) {
                MLog.d(TAG, e.toString())
            }
        }
        return list
    }

    companion object {
        /**
         * Log tag used by dealData when a conversion throws.
         */
        const val TAG = "TeacherTaskDetailsActivity"
    }
}
