/*
 * Shows a searchable, refreshable list of task topics for one task record, optionally narrowed to
 * a single subject, and hands the chosen topic back through the event bus. Arguments are read in
 * onCreate, the list is built in onStateCreate, and then data is loaded from MonitorViewModel.
 * Each load result rewrites both the adapter and courseList, which the search box filters locally.
 * Picking a row posts an event and finishes the hosting activity.
 */
package com.jalnevel.module.fly.fragment.student

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.FlyTaskTopicAdapter2
import com.jalnevel.module.fly.databinding.FragmentTopicListBinding
import com.jalnevel.module.fly.fragment.BaseRightFragment
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.utils.FragmentController
import com.jalnevel.module.lib_base.utils.MyTextUtil

class StudentSubjectTaskFragment : BaseRightFragment<FragmentTopicListBinding>(), OnRefreshListener {
    companion object {
        const val TASK_RECORD_ID = "taskRecordId"
        const val SUBJECT_ID = "subjectId"
    }

    private lateinit var mAdapter: FlyTaskTopicAdapter2
    private val viewModel by lazy {
        ViewModelProvider(this)[MonitorViewModel::class.java]
    }


    private var mTaskRecordId: String = ""
    private var mSubjectId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Throws if arguments exist but lack taskRecordId; with no arguments at all the id
            // stays empty.
            mTaskRecordId = it.getString(TASK_RECORD_ID)!!
            mSubjectId = it.getString(SUBJECT_ID)
        }
    }


    override fun onStateCreate() {
        super.onStateCreate()
        init()
        // Loading runs after init() so mAdapter is assigned before the observer calls setList on
        // it.
        getTaskTopicHasSubject()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initRecycler()
    }

    override fun initListener() {
        super.initListener()
        binding.backImg.setOnClickListener(this)
        binding.searchEt.afterTextChange { s ->
            if (MyTextUtil.isValidate(s)) {
                // Filters courseList, the last loaded data, rather than the adapter contents, so
                // clearing the text restores the full list. The match is a case-sensitive
                // substring test on courseItemName, with a null name treated as empty.
                mAdapter.setNewInstance(courseList?.filter {
                    (it.courseItemName ?: "").contains(s)
                }?.toMutableList() ?: arrayListOf())
            } else {
                mAdapter.setNewInstance(courseList ?: arrayListOf())
            }
        }
    }

    /**
     * Snapshot of the last successful non-empty load; it is null after an empty or failed load,
     * and search then shows nothing.
     */
    private var courseList: MutableList<SubjectChapterEntity>? = null

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v === binding.backImg) {
            FragmentController.popBackStack()
        }
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = null
        binding.refreshLayout.setOnRefreshListener(this)
        // Only pull-to-refresh is enabled, since the whole list arrives in one response.
        binding.refreshLayout.setEnableLoadMore(false)
        mAdapter = FlyTaskTopicAdapter2(requireContext())
        binding.recyclerView.adapter = mAdapter
        // Builds a fresh entity marked as TASK-sourced, copying the row's content and ids plus
        // this fragment's task record id; item.content must be non-null.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            val subjectChapterEntity = SubjectChapterEntity()
            subjectChapterEntity.content = item.content!!
            subjectChapterEntity.flyContentSourceType = EnumFlyContentSourceType.TASK.code
            subjectChapterEntity.taskRecordId = mTaskRecordId
            subjectChapterEntity.answerId = item.id
            subjectChapterEntity.courseId = item.courseId
            subjectChapterEntity.courseItemId = item.courseItemId
            IEventBus.post(
                EventMsg(
                    56, subjectChapterEntity
                )
            )
            (requireContext() as Activity).finish()
        }

    }

    private fun getTaskTopicHasSubject() {
        viewModel.getTaskTopicHasSubject(mTaskRecordId).observe(this) {
            // The refresh indicator stops on every result, whether it succeeded or failed.
            binding.refreshLayout.finishRefresh()
            if (it.code == "0") {
                if (it.data!!.isNotEmpty()) {
                    var input: List<SubjectChapterEntity> = it.data!!
                    if (!mSubjectId.isNullOrBlank()) {
                        // Keeps topics whose content id equals the subject, e.g. content ids A, B,
                        // A with subject A keep the first and third; content must be non-null
                        // here.
                        input = input.filter { entity ->
                            entity.content!!.id == mSubjectId
                        }

                    }

                    for (line in input) {
                        line.questionSlateBean =
                            stringConvertToStaleList(line.richTextQuestionName, line.questionName)
                    }
                    // Only the first remaining topic is pre-checked; if the subject filter removed
                    // everything, nothing is checked and no empty view is set on this path.
                    input.firstOrNull()?.check = true
                    courseList = input.toMutableList()
                    mAdapter.setList(input)
                } else {
                    courseList = null
                    mAdapter.setList(null)
                    mAdapter.setEmptyView(
                        ViewUtils.emptyDataView(
                            R.string.title_no_task_about_bring_fly, requireContext()
                        )
                    )
                }
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
                courseList = null
                mAdapter.setList(null)
                // The error view retries by rerunning the same load.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(requireContext()) {
                    getTaskTopicHasSubject()
                })
            }
        }
    }

    /**
     * Pull-to-refresh reruns the full load, replacing the list and courseList.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getTaskTopicHasSubject()
    }

}
