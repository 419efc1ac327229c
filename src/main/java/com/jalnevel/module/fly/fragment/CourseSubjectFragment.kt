/*
 * Shows the chapters of one course that have questions, lets the user filter them by name, and
 * lets them pick one to switch to. The course id is read from the arguments in onCreate and passed
 * to getChapterHasSubject. That call first runs from onStateCreate after init has built the
 * recycler, and runs again on pull-to-refresh or error retry. Its result is kept in courseList as
 * the unfiltered source. The search box filters that list into the adapter. Tapping an enabled
 * chapter that is not the current subject asks for confirmation, then posts an event carrying that
 * chapter and finishes the host activity.
 */
package com.jalnevel.module.fly.fragment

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
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.adapter.FlyCourseChapterAdapter2
import com.jalnevel.module.fly.databinding.FragmentTopicListBinding
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.utils.FragmentController
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog

class CourseSubjectFragment : BaseRightFragment<FragmentTopicListBinding>(),
    OnRefreshListener {
    /**
     * Stays empty until onCreate reads COURSE_ID. If arguments exist without that key, the !!
     * there throws.
     */
    private var mCourseId: String = ""
    private val viewModel: MonitorViewModel by lazy {
        ViewModelProvider(this).get(
            MonitorViewModel::class.java
        )
    }
    /**
     * Assigned only in initRecycler, so any use before init() has run throws.
     */
    private lateinit var mAdapterChapter: FlyCourseChapterAdapter2
    /**
     * Holds the full last-loaded list and stays null until a successful load. Filtering always
     * starts from this list, so each keystroke filters the whole set rather than an already
     * narrowed one.
     */
    private var courseList: MutableList<SubjectChapterEntity>? = null

    companion object {
        const val COURSE_ID = "courseId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mCourseId = it.getString(COURSE_ID)!!
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        // init must come before the load, because the load's observer writes into mAdapterChapter.
        init()
        getChapterHasSubject()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initRecycler()
    }

    override fun initListener() {
        super.initListener()
        binding.backImg.setOnClickListener(this)
        // The match is a case-sensitive substring test on courseItemName, with a null name treated
        // as empty. For example, typing "2" keeps only chapters whose name contains "2". When the
        // text fails the check, the full list is shown again.
        binding.searchEt.afterTextChange {
            if (MyTextUtil.isValidate(it)) {
                val listT =
                    courseList?.filter { item ->
                        (item.courseItemName ?: "").contains(it)
                    }?.toMutableList()
                // If nothing has loaded yet, courseList is null and the adapter is cleared.
                mAdapterChapter.setNewInstance(listT ?: mutableListOf())
            } else {
                mAdapterChapter.setNewInstance(courseList ?: mutableListOf())
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.backImg -> {
                FragmentController.popBackStack()
            }
        }
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = null
        binding.refreshLayout.setOnRefreshListener(this)
        // Only pull-to-refresh is used; the list is loaded in one request, without paging.
        binding.refreshLayout.setEnableLoadMore(false)
        mAdapterChapter = FlyCourseChapterAdapter2(requireContext())
        binding.recyclerView.adapter = mAdapterChapter
        mAdapterChapter.setOnItemClickListener { _, _, position ->
            val lastSubjectEntity = mAdapterChapter.data[position]
            if (lastSubjectEntity.enabled) {
                // Picking the chapter that is already the current subject only shows a toast.
                if (lastSubjectEntity.id == getSubject()?.id) {
                    ToastUtil.showToast(getString(com.jalnevel.module.fly.R.string.title_bring_flying_subject))
                } else {
                    CommonDialog.show(
                        requireContext(),
                        getString(com.jalnevel.module.fly.R.string.title_sure_to_switch_subject_to_practice),
                        false
                    ) {
                        if (it) {
                            // This sets the source type on the same object held in courseList, and
                            // then the chapter is posted as the event payload.
                            lastSubjectEntity.flyContentSourceType = EnumFlyContentSourceType.COURSE.code
                            IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_SUBJECT_AND_CHAPTER, lastSubjectEntity))
                            (requireContext() as Activity).finish()
                        }
                    }
                }
            } else {
                // A disabled chapter cannot be chosen and only produces a toast.
                ToastUtil.showToast(
                    requireContext(),
                    getString(com.jalnevel.module.common.R.string.title_pls_finish_previous_stage)
                )
            }
        }
    }

    /**
     *  获取当前课程中有题目的章节
     */
    private fun getChapterHasSubject() {
        LoadDialog.show(requireContext())
        // A missing student id is sent as an empty string.
        viewModel.getChapterHasSubject(mCourseId,getStudent()?.userId?:"").observe(this) {
            // The dialog is dismissed and the refresh animation stopped whether the call succeeded
            // or failed.
            LoadDialog.dismiss(requireContext())
            binding.refreshLayout.finishRefresh()
            if (it.code == "0") {
                // This throws if a success response carries no data.
                val listData = it.data!!
                if (listData.isNotEmpty()) {
                    courseList = listData.toMutableList()
                    // The first chapter is flagged before being handed to the adapter. courseList
                    // holds the same element objects, so the flag shows there too.
                    listData[0].check = true
                    mAdapterChapter.setList(listData)
                } else {
                    courseList = listData.toMutableList()
                    mAdapterChapter.setList(listData)
                    mAdapterChapter.setEmptyView(
                        ViewUtils.emptyDataView(
                            com.jalnevel.module.fly.R.string.title_no_course_about_bring_fly,
                            requireContext()
                        )
                    )
                }
            } else {
                // On failure the current list is left as it was, and the error view's retry button
                // repeats this same request.
                ToastUtil.showToast(requireContext(), it.msg ?: "")
                mAdapterChapter.setEmptyView(
                    ViewUtils.serverErrorView(
                        requireContext(),
                        onClickRetry = {
                            getChapterHasSubject()
                        }
                    )
                )
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh reloads the list, but any search text is not reapplied to the new data.
        getChapterHasSubject()
    }
}
