/*
 * Lists the courses that contain one subject and lets the user switch to a chosen course.
 * onStateCreate sets up the list adapter, then asks the view model for the subject's courses and
 * fills or empties the list. Tapping a course asks for confirmation and loads that course's
 * chapters for the current student. For the chapter whose content is this subject, it posts a
 * switch event on the event bus and closes the hosting activity. Both results are observed with
 * this fragment as lifecycle owner.
 */
package com.jalnevel.module.fly.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.FlyCourseAdapter2
import com.jalnevel.module.fly.databinding.FragmentTrainCourseListBinding
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.view.LoadDialog

class TrainCourseListFragment(): BaseRightFragment<FragmentTrainCourseListBinding>() {
    // The subject is kept in the arguments, so a page that the system recreates lists the same
    // subject's courses.
    constructor(subjectData: SubjectContentEntity) : this() {
        arguments = Bundle().apply { putParcelable(TrainContentFragment.SUBJECT_DATA, subjectData) }
    }

    /**
     * Read from the arguments on each access; throws if the fragment was created without the
     * subject.
     */
    val subjectData: SubjectContentEntity get() = requireArguments().getParcelable<SubjectContentEntity>(TrainContentFragment.SUBJECT_DATA)!!
    private val viewModel by lazy { ViewModelProvider(this).get(MonitorViewModel::class.java) }
    private lateinit var mAdapterCourse: FlyCourseAdapter2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
        // Must run after init, because the result callback writes into mAdapterCourse, which
        // initRecycler creates.
        getSubjectCourseList()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initRecycler()
    }

    override fun initListener() {
        super.initListener()
    }

    override fun onClick(view: View?) {
        super.onClick(view)
    }

    /**
     * 课程recycler
     */
    private fun initRecycler() {
        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.recyclerView.setItemAnimator(null)
        mAdapterCourse = FlyCourseAdapter2(requireContext())
        binding.recyclerView.setAdapter(mAdapterCourse)

        mAdapterCourse.setOnItemClickListener{baseQuickAdapter, view, i ->
            val courseData = mAdapterCourse.data[i]

            // Only a confirmed dialog (true) goes on to load the chapters; cancelling does
            // nothing.
            CommonDialog.show(requireContext(), getString(R.string.title_sure_to_switch_course), false){
                if(it){
                    getChapterHasSubject(courseData)
                }
            }
        }
    }

    /**
     * 查询课程下的章节，匹配当前科目后跳转
     */
    private fun getChapterHasSubject(courseData: CourseEntity) {
        LoadDialog.show(requireContext())
        // Falls back to an empty user id when no student is set; the loading dialog is dismissed
        // on every result, success or not.
        viewModel.getChapterHasSubject(courseData.id!!, getStudent()?.userId?:"").observe(this){
            LoadDialog.dismiss(requireContext())
            if(it.code == "0"){

                // A success code with null data throws here; an empty list ends with no toast.
                val list = it.data!!
                if(list.isNotEmpty()){
                    var find = false //是否匹配上了科目
                    // Every chapter is checked. For example, if the second of three chapters has a
                    // content id equal to subjectData.id and is enabled, it is tagged as
                    // course-sourced, posted as SWITCH_MONITOR_SUBJECT_AND_CHAPTER, and the
                    // activity is finished.
                    for(entity in list){
                        if(entity.content.id == subjectData.id){

                            if(entity.enabled){
                                //跳转课程内容
                                entity.flyContentSourceType = EnumFlyContentSourceType.COURSE.code
                                IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_SUBJECT_AND_CHAPTER, entity))

                                (requireContext() as Activity).finish()
                            }
                            else{
                                //上一阶段没有完成
                                ToastUtil.showToast(getString(com.jalnevel.module.common.R.string.title_pls_finish_previous_stage2))
                            }
                            // Also set for disabled matches, so a locked chapter shows only the
                            // finish-previous-stage toast and not the no-match one.
                            find = true
                        }
                    }

                    if(!find){
                        ToastUtil.showToast(getString(R.string.title_no_match_subject_in_course))
                    }
                }
            }
            else{
                ToastUtil.showToast(requireContext(), it.msg?:"")
            }
        }
    }

    /**
     * 课程列表
     */
    private fun getSubjectCourseList()
    {
        // Queries with the student's id, not the userId used by the chapter query, defaulting to
        // an empty string.
        viewModel.getSubjectCourseList(getStudent()?.id?:"", subjectData.id).observe(this){
            if(it.code == "0"){
                val c = it.data!! as MutableList<CourseEntity>
                if(c.isNotEmpty()){
                    mAdapterCourse.setNewInstance(c)
                }
                else{
                    // Old rows are cleared only if any are present. For example, a refresh that
                    // returns no courses after three were shown empties the list, and then the
                    // empty-data view is set.
                    if(mAdapterCourse.data.isNotEmpty()){
                        mAdapterCourse.setList(mutableListOf())
                    }
                    mAdapterCourse.setEmptyView(ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data, requireContext()))
                }
            }
            else{
                ToastUtil.showToast(requireContext(), it.msg?:"")
            }
        }
    }

    companion object {
        const val SUBJECT_ID = "subjectId"
    }
}
