/*
 * Shows the courses attached to one license task and opens a course screen on tap. init reads id
 * and applyStatus from the intent before the adapter is built. onResume then fetches the task
 * list, so the list is reloaded each time the screen becomes visible again.
 */
package com.jalnevel.module.home.activity.license

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.home.adapter.LicenseCourseListAdapter
import com.jalnevel.module.home.bean.LicenseTaskListEntity
import com.jalnevel.module.home.databinding.ActivityLicenseCourseListBinding
import com.jalnevel.module.home.viewmodel.LicenseCourseListViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes

class LicenseCourseListActivity : BaseBindingActivity<ActivityLicenseCourseListBinding>() {

    private val viewModel: LicenseCourseListViewModel by lazy {
        ViewModelProvider(this)[LicenseCourseListViewModel::class.java]
    }

    /**
     * Set to "" when the intent carries no id.
     */
    private var id = ""
    private var applyStatus = 0
    private lateinit var mAdapter: LicenseCourseListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(getString(com.jalnevel.module.common.R.string.title_course_learning))
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        id = intent?.getStringExtra("id") ?: ""
        // Defaults to 0. setStatus hands it to the adapter before any data arrives.
        applyStatus = intent?.getIntExtra("applyStatus", 0) ?: 0
        initRecycler()
    }

    /**
     * This also runs after the first onCreate, so the initial load happens here rather than in
     * init.
     */
    override fun onResume() {
        super.onResume()
        onRefreshData()
    }

    private fun initRecycler() {
        mAdapter = LicenseCourseListAdapter(mContext)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setStatus(applyStatus)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.data[position] as CourseEntity
            val param = HashMap<String, Any?>()
            param["courseData"] = entity
            Routes.startActivity(this, "/module_course/activity/CourseHomeActivity", param)
        }
    }

    fun onRefreshData() {
        // The second argument is always "0". Each call observes a newly returned LiveData.
        viewModel.getLicenseTaskList(id, "0").observe(this) {
            if (it.code == "0") {
                val taskList = it.data
                val resources = taskList?.courseAppListViewVo
                // A null task list, a null course list and an empty course list all fall through
                // to the empty branch.
                if (resources?.isNotEmpty() == true) {
                    mAdapter.setNewInstance(resources as MutableList<CourseEntity>)
                } else {
                    mAdapter.setNewInstance(ArrayList())
                    mAdapter.setEmptyView(ViewUtils.emptyTextView(mContext))
                }
            } else {
                // The retry button reruns this method. The rows already shown are not cleared on
                // error.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) { onRefreshData() })
                ToastUtil.showToast(mContext, it.msg.orEmpty())
            }
        }
    }
}
