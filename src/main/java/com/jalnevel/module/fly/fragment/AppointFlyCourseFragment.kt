/*
 * Shows a pull-to-refresh list of the student's courses, loaded through AppointmentViewModel, and
 * opens FlySourceChapterSelectActivity for a tapped course. onStateCreate calls init, which wires
 * the refresh listener, builds the adapter and runs the first fetch. Pull-down and the error
 * view's retry both rerun getMyCourseList. Each result replaces the adapter's data or clears it
 * and shows an empty or error view. The click handler reads mFrom, mUavEntity, mAppointEntity and
 * mClassEntity from the host activity.
 */
package com.jalnevel.module.fly.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.EnumAppointmentType
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.student.FlySourceChapterSelectActivity
import com.jalnevel.module.fly.activity.student.FlySourceSelectActivity
import com.jalnevel.module.fly.adapter.FlyCourseAdapter
import com.jalnevel.module.fly.adapter.FlyCourseChapterAdapter
import com.jalnevel.module.fly.databinding.FragmentAppointmentTypeForCourseBinding
import com.jalnevel.module.fly.viewmodel.AppointmentViewModel
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment

class AppointFlyCourseFragment : BaseBindingFragment<FragmentAppointmentTypeForCourseBinding>(), OnRefreshListener {
    private lateinit var mAdapterCourse : FlyCourseAdapter
    private var mAdapterChapter : FlyCourseChapterAdapter? = null
    /**
     * Created on first use and scoped to this fragment, so every fetch goes through the same
     * AppointmentViewModel instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(AppointmentViewModel::class.java)
    }
    override fun onStateCreate() {
        super.onStateCreate()
        init(false)
        arguments?.apply {
        }
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        binding.refreshLayout.setOnRefreshListener(this)
        // Only refresh is enabled, and each refresh reloads the whole list in one request, with no
        // paging.
        binding.refreshLayout.setEnableLoadMore(false)
        initAdapter()
        getMyCourseList()
    }


    override fun initListener() {
        super.initListener()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    private fun initAdapter() {
        val context = requireContext()
        mAdapterCourse = FlyCourseAdapter(context)
        binding.recyclerCourse.layoutManager = LinearLayoutManager(context)
        binding.recyclerCourse.adapter = mAdapterCourse

        // Passes the COURSE type code and the tapped course's id along with the host's state. The
        // host must be a FlySourceSelectActivity, or these casts throw ClassCastException.
        mAdapterCourse.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.data[position] as CourseEntity

            FlySourceChapterSelectActivity.toActivity(
                requireContext(),
                EnumAppointmentType.COURSE.code,
                (activity as FlySourceSelectActivity).mFrom,
                entity.id,
                (activity as FlySourceSelectActivity).mUavEntity,
                (activity as FlySourceSelectActivity).mAppointEntity,
                (activity as FlySourceSelectActivity).mClassEntity
            )
        }
    }


    //查询学生任课课程列表
    fun getMyCourseList(){
        // finishRefresh runs before the result is checked, so the refresh spinner stops on success
        // and on failure alike.
        viewModel.getSubjectCourseList().observe(this) { result ->

            binding.refreshLayout.finishRefresh()

            // "0" marks success. Any other code toasts msg (an empty string when msg is null) and
            // shows an error view whose retry calls this method again.
            if(result.code == "0"){
                val list = result.data as MutableList<CourseEntity>
                if(list.isNotEmpty()){
                    mAdapterCourse.setNewInstance(list)
                }else{
                    // Clears the old rows before the no-course empty view is set, so stale courses
                    // are not left on screen.
                    mAdapterCourse.setNewInstance(null)
                    mAdapterCourse.setEmptyView(ViewUtils.emptyDataView(R.string.title_no_course_about_fly_practice,requireContext()))
                }
            }else{
                ToastUtil.showToast(context,result.msg?:"")
                mAdapterCourse.setNewInstance(null)
                mAdapterCourse.setEmptyView(ViewUtils.serverErrorView(requireContext()) {
                    getMyCourseList()
                })
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getMyCourseList()
    }

    /**
     * The Bundle is empty, so the arguments?.apply block in onStateCreate finds nothing to read.
     */
    companion object {
        @JvmStatic
        fun newInstance(): AppointFlyCourseFragment {
            val fragment = AppointFlyCourseFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
