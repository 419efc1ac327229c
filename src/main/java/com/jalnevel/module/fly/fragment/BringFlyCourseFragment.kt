/*
 * Shows a pull-to-refresh list of the courses for the student chosen in the hosting
 * BringFlySourceSelectActivity, and opens chapter selection for a tapped course. onStateCreate
 * reads the student id and UavEntity from that activity, builds the adapters through init, and
 * then loads courses, so the fragment must be hosted by that activity. A second panel holds a
 * chapter list with single-choice checkboxes, and hideChapter switches between the two panels.
 * Results arrive through LiveData from AppointmentViewModel and fill the adapters or put an empty
 * or retry view in place.
 */
package com.jalnevel.module.fly.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.EnumBringFlyType
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.coach.BringFlySourceChapterSelectActivity
import com.jalnevel.module.fly.activity.coach.BringFlySourceSelectActivity
import com.jalnevel.module.fly.adapter.FlyCourseAdapter
import com.jalnevel.module.fly.adapter.FlyCourseChapterAdapter
import com.jalnevel.module.fly.databinding.FragmentBringFlyForCourseBinding
import com.jalnevel.module.fly.viewmodel.AppointmentViewModel
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment

/**
 * 带飞 课程（有课程的学员-根据课程带飞）
 * @property mAdapterCourse FlyCourseAdapter
 * @property mAdapterChapter FlyCourseChapterAdapter
 * @property param1 String?
 * @property param2 String?
 * @property mStudentId String?
 * @property mUavEntity UavEntity?
 * @property viewModel AppointmentViewModel
 */
class BringFlyCourseFragment : BaseBindingFragment<FragmentBringFlyForCourseBinding>(),OnRefreshListener {
    private lateinit var mAdapterCourse: FlyCourseAdapter
    private lateinit var mAdapterChapter: FlyCourseChapterAdapter
    private var param1: String? = null
    private var param2: String? = null
    /**
     * This is set in onStateCreate. getSubjectCourseList force-unwraps it, so loading must not
     * start before that.
     */
    private var mStudentId :String? = null
    private var mUavEntity : UavEntity? = null
    /**
     * The ViewModel is created on first use and scoped to this fragment.
     */
    private val viewModel: AppointmentViewModel by lazy {
        ViewModelProvider(this)[AppointmentViewModel::class.java]
    }
    companion object
    {
        private const val STUDENT_ID = "param1"
        private const val ARG_PARAM2 = "param2"
        @JvmStatic
        fun newInstance() =
            BringFlyCourseFragment().apply {
                // The arguments bundle is left empty, because the student and UAV data come from
                // the hosting activity.
                arguments = Bundle()
            }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onStateCreate() {
        super.onStateCreate()
        // The cast fails if the host is another activity, and the force-unwrap fails if the
        // activity has no student info yet.
        mStudentId = (activity as BringFlySourceSelectActivity).mStudentInfo!!.id
        mUavEntity = (activity as BringFlySourceSelectActivity).mUavEntity
        // init must run before the load, because the lateinit adapters are created there and the
        // load's observer writes into them.
        init(false)
        getSubjectCourseList()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // The fragment starts on the course list, with the chapter panel gone and the start button
        // disabled.
        hideChapter(true)
        initAdapter()
    }

    /**
     * 隐藏/显示 课程列表 进入章节列表
     *
     * @param showCourseAndHideChapter 是否显示课程列表 进入章节列表
     */
    private fun hideChapter(showCourseAndHideChapter : Boolean){
        binding.recyclerCourse.visibility = if(showCourseAndHideChapter) View.VISIBLE else View.GONE
        binding.layoutChapter.visibility = if(showCourseAndHideChapter) View.GONE else View.VISIBLE
        // The start button is enabled only while the chapter panel is showing.
        binding.tvStartBringFly.isEnabled = !showCourseAndHideChapter
    }

    override fun initListener() {
        super.initListener()
        binding.tvBackCourse.setOnClickListener(this)
        binding.tvStartBringFly.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
        // Only pull-to-refresh is offered, because the whole course list arrives in one response.
        binding.refreshLayout.setEnableLoadMore(false)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The back button always returns to the course list and leaves the chapter data as it is.
        if(v == binding.tvBackCourse)
        {
            hideChapter(true)
            return
        }
        if(v == binding.tvStartBringFly)
        {
            return
        }
    }

    /**
     * 初始化recycle
     */
    private fun initAdapter() {
        //课程列表adapter
        mAdapterCourse = FlyCourseAdapter(requireContext())
        binding.recyclerCourse.apply {
            layoutManager = LinearLayoutManager(this@BringFlyCourseFragment.context)
        }.adapter = mAdapterCourse
        // A tap reads the course's id and passes it on. The UAV is the value cached in
        // onStateCreate, while the student info and fly mode are read from the activity at tap
        // time.
        mAdapterCourse.setOnItemClickListener { adapter, view, position ->
            (adapter.data[position] as CourseEntity).run {
                var mStudentInfo = (activity as BringFlySourceSelectActivity).mStudentInfo!!
                BringFlySourceChapterSelectActivity.toActivity(
                    requireContext(),
                    EnumBringFlyType.COURSE.code.toInt(),
                    id,
                    mUavEntity,
                    mStudentInfo,
                    (activity as BringFlySourceSelectActivity).mFlyMode
                )
            }
        }
        //章节列表adapter
        mAdapterChapter = FlyCourseChapterAdapter(requireContext())
        binding.recyclerChapter.apply {
            layoutManager = LinearLayoutManager(this@BringFlyCourseFragment.context)
        }.adapter = mAdapterChapter
        // Child clicks are registered only for the checkbox, so the listener below handles only
        // that id.
        mAdapterChapter.addChildClickViewIds(R.id.checkbox)
        mAdapterChapter.setOnItemChildClickListener{ baseQuickAdapter, view, position ->
            when(view.id)
            {
                R.id.checkbox ->
                {
                    // This makes the choice single: every item's check is rewritten, so tapping
                    // position 2 of 4 leaves only index 2 true.
                    baseQuickAdapter.data.forEachIndexed {index ,item  ->
                        (item as SubjectChapterEntity).check = (index == position)
                    }
                    // Every row is redrawn so that the box checked before is shown cleared.
                    baseQuickAdapter.notifyDataSetChanged()
                }
            }
        }
    }
    /**
     * 获取大课科目信息
     */
    fun getSubjectCourseList(){
        viewModel.getSubjectCourseList(mStudentId!!).observe(this) {
            // The refresh indicator is stopped before the result is checked, so it ends on both
            // success and failure.
            binding.refreshLayout.finishRefresh()
            // A code of "0" means success. Anything else shows the message and a retry view.
            if (it.code == "0") {
                val result = it.data as MutableList<CourseEntity>
                if (result.isNotEmpty()) {
                    mAdapterCourse.setNewInstance(result)
                } else {
                    // On an empty result the adapter's earlier list is replaced by the empty one.
                    mAdapterCourse.setEmptyView(
                        ViewUtils.emptyDataView(R.string.title_no_course_about_bring_fly, requireContext())
                    )
                    mAdapterCourse.setNewInstance(result)
                }
            } else {
                ToastUtil.showToast(context, it.msg ?: "")
                mAdapterCourse.setEmptyView(
                    ViewUtils.serverErrorView(requireContext()) {
                        // The retry view reloads the whole course list.
                        getSubjectCourseList()
                    }
                )
            }
        }
    }

    /**
     * 获取 课程（大课） 拥有的科目信息
     *
     * @param courseId 大课ID
     */

    fun getChapterHasSubject(courseId:String){
        // Unlike the course load, an empty result here only sets the empty view and leaves any
        // chapters already in the adapter. This path also never touches the refresh indicator.
        viewModel.getChapterHasSubject(courseId).observe(this){
            if(it.code == "0")
            {
                // On success, data is force-unwrapped, so a null payload throws.
                val result = it.data!!
                if(result.isNotEmpty())
                {
                    mAdapterChapter.setList(result)
                }else{
                    mAdapterChapter.setEmptyView(
                        ViewUtils.emptyDataView(R.string.title_no_course_about_bring_fly, requireContext())
                    )
                }
            }else
            {
                ToastUtil.showToast(getContext(), it.msg ?: "")
                mAdapterChapter.setEmptyView(
                    ViewUtils.serverErrorView(requireContext()){
                        // The retry repeats the request with the same courseId.
                        getChapterHasSubject(courseId)
                    })
            }
        }
    }

    /**
     * Called when refresh.
     *
     * @param refreshLayout RefreshLayout.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull refreshes only the course list, not the chapter panel.
        getSubjectCourseList()
    }


}
