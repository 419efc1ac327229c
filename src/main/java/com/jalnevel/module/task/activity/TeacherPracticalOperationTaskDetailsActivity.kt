/*
 * Shows a teacher's view of one task or one exam. onCreate reads the ids from the intent and picks
 * the title. init then builds the loading manager, the list and its header before the first fetch,
 * and pull-to-refresh and the retry view run the same fetch again. examId is the shared switch:
 * when it is valid, the exam endpoint and the exam header fields are used; otherwise the task ones
 * are. Each response fills the header through showTopData and gives the converted questions to the
 * adapter.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.bean.TaskDetailsBean
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.listToString
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.TeacherPracticalOperationTaskDetailsListAdapter
import com.jalnevel.module.task.databinding.ActivityTeacherPracticalOperationTaskDetailsBinding
import com.jalnevel.module.task.databinding.TaskDetailsHeadViewBinding
import com.jalnevel.module.task.viewModel.TeacherTaskDetailsViewModel

/**
 * 老师端实操任务／考试详情页面
 */
class TeacherPracticalOperationTaskDetailsActivity :
    BaseBindingActivity<ActivityTeacherPracticalOperationTaskDetailsBinding>(),
    OnRefreshListener {

    /**
     * Comes from the "taskRecordId" extra and is only used when examId is not valid; a missing
     * extra becomes "".
     */
    private var taskId = ""
    private var examId = ""

    private var isSeeDetails = false

    /**
     * Created on first access, which is the first getData call, and tied to this activity's
     * lifecycle.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[TeacherTaskDetailsViewModel::class.java]
    }
    /**
     * Assigned in initRecycler, which init calls before getData, so no response can reach it
     * uninitialised.
     */
    private lateinit var adapter: TeacherPracticalOperationTaskDetailsListAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Nullable but set once in initRecycler; getData and showTopData dereference it with !!, which
     * relies on init having run first.
     */
    private var headView: TaskDetailsHeadViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        taskId = intent?.getStringExtra("taskRecordId") ?: ""
        examId = intent?.getStringExtra("examId") ?: ""
        isSeeDetails = intent?.getBooleanExtra("isSeeDetails", false) ?: false
        // The title depends on examId alone, so if both extras are supplied the page acts as an
        // exam page; for example examId "" with taskRecordId "abc" gives the task title.
        if (MyTextUtil.isValidate(examId)) {
            init(R.string.exam_details)
        } else {
            init(R.string.task_details)
        }
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Wraps the recycler view, and its retry view calls getData, so a failed load can be
        // retried without pull-to-refresh.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener { getData() }
            }
        })
        // Shows the loading state before the first request, and it stays until a response switches
        // to content, empty or retry.
        mLoadingManager.showLoading()
        initRecycler()
        getData()
    }

    /**
     * 监听
     */
    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
    }

    /**
     * 初始化下拉列表
     */
    private fun initRecycler() {
        val manager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = manager
        adapter = TeacherPracticalOperationTaskDetailsListAdapter(mContext)
        binding.recyclerView.adapter = adapter
        // The header is inflated once and added as an adapter header so it scrolls with the
        // questions; its constraintLayout starts hidden.
        headView = TaskDetailsHeadViewBinding.inflate(layoutInflater)
        headView?.constraintLayout?.gone()
        adapter.addHeaderView(headView!!.root)
    }

    /**
     * Pull-to-refresh runs the same fetch, and the observer stops the refresh indicator.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }

    /**
     * 获取列表数据
     */
    private fun getData() {
        if (MyTextUtil.isValidate(examId)) {
            // Each call registers a new observer on the result returned for examId.
            viewModel.getExamInfo(examId).observe(this) {
                // Called before the code check so the refresh indicator stops on both success and
                // failure.
                binding.refreshLayout.finishRefresh()
                // "0" means success; the header is filled even when the question list turns out
                // empty.
                if (it.code == "0") {
                    val data = it.data
                    showTopData(headView!!, data)
                    val questionList = data?.questionList
                    // A null or empty list shows the empty image and text, while the header still
                    // shows the summary.
                    if (MyTextUtil.isValidate(questionList)) {
                        // Copied into a mutable list so dealData can set fields on each item
                        // before the adapter replaces its data.
                        val list = questionList!!.toMutableList()
                        dealData(list)
                        adapter.setNewInstance(list)
                        mLoadingManager.showContent()
                    } else {
                        mLoadingManager.setEmpty(
                            mContext,
                            R.string.no_data,
                            com.jalnevel.module.common.R.mipmap.empty_img
                        )
                        mLoadingManager.showEmpty()
                    }
                } else {
                    // A null message shows an empty toast, and the retry view replaces the list.
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    mLoadingManager.showRetry()
                }
            }
        } else {
            // Same handling as the exam branch; only the endpoint and the id differ.
            viewModel.tasksDetails(taskId).observe(this) {
                binding.refreshLayout.finishRefresh()
                if (it.code == "0") {
                    val data = it.data
                    showTopData(headView!!, data)
                    val questionList = data?.questionList
                    if (MyTextUtil.isValidate(questionList)) {
                        val list = questionList!!.toMutableList()
                        dealData(list)
                        adapter.setNewInstance(list)
                        mLoadingManager.showContent()
                    } else {
                        mLoadingManager.setEmpty(
                            mContext,
                            R.string.no_data,
                            com.jalnevel.module.common.R.mipmap.empty_img
                        )
                        mLoadingManager.showEmpty()
                    }
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    mLoadingManager.showRetry()
                }
            }
        }
    }

    /**
     * Builds each question's titleSlateBean from richTextTitle, passing title as well; if one item
     * throws, it is logged and left unchanged, and the rest are still converted.
     */
    private fun dealData(list: MutableList<TaskBean>) {
        list.forEach {
            try {
                it.titleSlateBean = it.richTextTitle.stringConvertToStaleList(it.title)
            }catch (e:Exception){
                MLog.d("TeacherTaskDetailsActivity",e.toString())
            }
        }
    }

    /**
     * Fills the header from the response; a null bean leaves the name and class lists blank. The
     * type labels differ between exam and task mode.
     */
    private fun showTopData(headView: TaskDetailsHeadViewBinding, bean: TaskDetailsBean?) {
        if (MyTextUtil.isValidate(examId)) {
            headView.taskNameTv.text = String.format(
                getString(com.jalnevel.module.common.R.string.title_exam_name), bean?.name ?: ""
            )
            // Only type 0 (theory) and type 1 (practical) set taskTypeTv; any other value, or
            // null, leaves its previous text.
            when (bean?.type) {
                0 -> {
                    headView.taskTypeTv.text = String.format(
                        getString(R.string.title_exam_type2),
                        getString(R.string.exam_theory)
                    )
                }
                1 -> {
                    headView.taskTypeTv.text = String.format(
                        getString(R.string.title_exam_type2),
                        getString(R.string.exam_practical)
                    )
                }
            }
        } else {
            headView.taskNameTv.text = String.format(
                getString(com.jalnevel.module.common.R.string.title_task_name), bean?.name ?: ""
            )
            when (bean?.type) {
                0 -> {
                    headView.taskTypeTv.text = String.format(
                        getString(R.string.title_task_type2),
                        getString(R.string.theory_operation)
                    )
                }
                1 -> {
                    headView.taskTypeTv.text = String.format(
                        getString(R.string.title_task_type2),
                        getString(R.string.practical_operation)
                    )
                }
            }
        }
        // Null grade names are added as "" so every grade keeps a place; a null gradeList produces
        // an empty joined string.
        val nameList = mutableListOf<String>()
        bean?.gradeList?.forEach {
            nameList.add(it.name ?: "")
        }
        headView.taskClassTv.text = String.format(
            getString(R.string.release_class2),
            listToString(nameList)
        )
        // An exam shows a start–end range and examScore, while a task shows only the end time and
        // taskScore.
        if (MyTextUtil.isValidate(examId)) {
            val startTime = bean?.startTime?.timestampToString()
            val endTime = bean?.endTime?.timestampToString()
            headView.taskEndTimeTv.text = String.format(
                getString(com.jalnevel.module.common.R.string.exam_time), startTime, endTime
            )
            headView.totalScoreTv.text = bean?.examScore.toString()
            // These two views are made visible only in exam mode; task mode does not change their
            // visibility.
            headView.pagerTypeTv.visible()
            headView.questNumTv.visible()
            // paperType 0 shows only itemCount; any other value, including null, uses the second
            // format with both counts. For example, paperType 1 with itemCount 10 and itemAllCount
            // 50 fills quest_num2 with 10 and 50.
            if (bean?.paperType == 0) {
                headView.questNumTv.text = String.format(
                    getString(R.string.quest_num1),
                    bean?.itemCount
                )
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
            headView.taskEndTimeTv.text = String.format(
                getString(com.jalnevel.module.common.R.string.end_time), bean?.endTime?.timestampToString()
            )
            headView.totalScoreTv.text = bean?.taskScore.toString()
        }
        headView.passScoreTv.text = bean?.passScore.toString()
        // Only scoreType 1 shows the hundred-mark label; every other value, including null, shows
        // custom.
        if (bean?.scoreType == 1) {
            headView.scoringMechanismTv.text = getString(R.string.hundred_mark_system)
        } else {
            headView.scoringMechanismTv.text = getString(R.string.custom)
        }
    }

    companion object{
        const val TAG ="TeacherPracticalOperationTaskDetailsActivity"
    }
}
