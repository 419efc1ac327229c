/*
 * Shows a fixed list of courses handed in through fragment arguments and, on a tap, checks the
 * course's current state before opening it. newInstance packs the list and tenant id into a
 * Bundle, onCreate unpacks them into fields, and onStateCreate then runs init, which turns off
 * paging and fills the adapter. A tap asks OrgViewModel for the course detail using the stored
 * tenant id. A code of "0" either shows an unavailable dialog or routes to the course home screen,
 * and any other code shows the response message as a toast.
 */
package com.jalnevel.module.home.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.home.adapter.LicenseCourseAdapter
import com.jalnevel.module.home.databinding.FragmentCourseListBinding
import com.jalnevel.module.home.viewmodel.OrgViewModel
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.Routes

class CourseListFragment : BaseBindingFragment<FragmentCourseListBinding>() {
    private val viewModel by lazy {
        ViewModelProvider(this).get(OrgViewModel::class.java)
    }

    /**
     * Set only in onCreate from the "list" argument and read in initAdapter, so the arguments must
     * be set before the fragment is created.
     */
    private lateinit var mCourseList: List<CourseEntity>
    /**
     * Stays empty when newInstance gets no tenant id, because the null it stores is read back as
     * "".
     */
    private var mTenantId: String = ""
    private lateinit var mCourseAdapter: LicenseCourseAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val data = it.getParcelableArrayList<CourseEntity>("list")
            mCourseList = data!!
            mTenantId = it.getString("tenantId") ?: ""
        }
    }


    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // The whole list arrives at once and is never fetched again, so pull-to-refresh and
        // load-more are both off.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        initAdapter()
    }

    private fun initAdapter() {
        mCourseAdapter = LicenseCourseAdapter(requireContext())
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@CourseListFragment.context)
            adapter = mCourseAdapter
        }
        // An empty list shows a placeholder view instead of rows.
        if (mCourseList.isEmpty()) {
            mCourseAdapter.setEmptyView(ViewUtils.emptyDataView(requireContext()))
        } else {
            mCourseAdapter.setNewInstance(mCourseList as MutableList<CourseEntity>)

        }
        mCourseAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as CourseEntity
            getData(data)
        }


    }

    private fun getData(entity: CourseEntity) {
        // A missing course id is sent as "", and the result comes back through LiveData observed
        // with this fragment as owner.
        viewModel.getCourseDetail(entity.id ?: "", entity.clientType, mTenantId).observe(this) {
            if (it.code == "0") {
                val data = it.data as CourseEntity
                // For example, operateStatus 1 with status 2 shows the dialog, while operateStatus
                // 1 with status 1 opens the course.
                if (data.operateStatus == 1 && (data.status == 0 || data.status == 2)) {
                    //已下架
                    CommonDialog.show(
                        requireContext(),
                        getString(com.jalnevel.module.common.R.string.course_is_out_of_stock),
                        true
                    ) {}
                } else {
                    val map = HashMap<String, Any>()
                    // The tenant id is written onto the tapped list item, not onto the fetched
                    // detail, and that item is what the course screen receives.
                    entity.tenantId = mTenantId
                    map.put("courseData", entity)
                    Routes.startActivity(
                        requireActivity(),
                        "/module_course/activity/CourseHomeActivity",
                        map
                    )
                }
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(courseList: List<CourseEntity>, tenantId: String?=null) =
            CourseListFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones read in onCreate.
                    putParcelableArrayList("list", courseList as ArrayList<CourseEntity>)
                    putString("tenantId", tenantId)
                }
            }
    }
}
