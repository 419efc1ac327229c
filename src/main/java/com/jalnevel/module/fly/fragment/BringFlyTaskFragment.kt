/*
 * Lists a student's tasks on a guided-flight source screen and opens chapter selection when a task
 * is tapped. In onStateCreate it reads the student and UAV from the host
 * BringFlySourceSelectActivity, builds the list adapter, then loads tasks through
 * AppointmentViewModel. Pull-to-refresh and the retry on the error view both call the same loader.
 * A success replaces the adapter contents, with an empty-state view when there are no tasks. Any
 * other response code shows the server message and a retry view. The adapter must exist before the
 * first load, so init runs ahead of the request.
 */
package com.jalnevel.module.fly.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.EnumBringFlyType
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.coach.BringFlySourceChapterSelectActivity
import com.jalnevel.module.fly.activity.coach.BringFlySourceSelectActivity
import com.jalnevel.module.fly.adapter.FlyTaskAdapter
import com.jalnevel.module.fly.bean.FlyTaskEntity
import com.jalnevel.module.fly.databinding.FragmentBringFlyForTaskBinding
import com.jalnevel.module.fly.viewmodel.AppointmentViewModel
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment

/**
 * 带飞任务源
 */
class BringFlyTaskFragment : BaseBindingFragment<FragmentBringFlyForTaskBinding>(),
    OnRefreshListener {
    private val mType by lazy {
        arguments?.getInt("", 0)
    }

    /**
     * Created on first access, with the fragment as the ViewModel scope.
     */
    private val viewModel: AppointmentViewModel by lazy {
        ViewModelProvider(this)[AppointmentViewModel::class.java]
    }

    /**
     * Assigned in initAdapter; the loader's callback writes to it, so init must run before
     * getStudentTaskListHasSubject.
     */
    private lateinit var mAdapterTask: FlyTaskAdapter

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Filled in onStateCreate; the loader unwraps it with !!, so it throws if called earlier.
     */
    private var mStudentId: String? = null
    private var mUavEntity: UavEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStateCreate() {
        super.onStateCreate()
        // The cast throws ClassCastException if the fragment sits in any other activity, and !!
        // throws if the host has no student info yet.
        mStudentId = (activity as BringFlySourceSelectActivity).mStudentInfo!!.id
        mUavEntity = (activity as BringFlySourceSelectActivity).mUavEntity
        // Must come before the load, because the adapter the load writes to is created here.
        init(false)
        getStudentTaskListHasSubject()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // Starts in list mode: task list shown, topic layout gone, start button disabled.
        hideTopic(true)
        initAdapter()
    }

    private fun hideTopic(hide: Boolean) {
        // true shows the task list, hides the topic layout and disables the start button; false
        // does the reverse.
        binding.recyclerTask.visibility = if (hide) View.VISIBLE else View.GONE
        binding.layoutTopic.visibility = if (hide) View.GONE else View.VISIBLE
        binding.tvStartBringFly.isEnabled = !hide
    }

    private fun initAdapter() {
        mAdapterTask = FlyTaskAdapter(requireContext())
        binding.recyclerTask.layoutManager = LinearLayoutManager(context)
        binding.recyclerTask.adapter = mAdapterTask
        //item点击
        mAdapterTask.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as FlyTaskEntity
            // Host values are read at click time, so the student and fly mode current when the
            // task is tapped are passed along with the task's taskRecordId and the TASK type code.
            BringFlySourceChapterSelectActivity.toActivity(
                requireContext(),
                EnumBringFlyType.TASK.code.toInt(),
                item.taskRecordId,
                mUavEntity,
                (activity as BringFlySourceSelectActivity).mStudentInfo!!,
                (activity as BringFlySourceSelectActivity).mFlyMode
            )
        }
    }

    override fun initListener() {
        super.initListener()
        binding.tvBack.setOnClickListener(this)
        binding.tvStartBringFly.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
        // Only pull-to-refresh is offered; the task list arrives in one request.
        binding.refreshLayout.setEnableLoadMore(false)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.tvBack -> {
                // Returns from the topic view to the task list.
                hideTopic(true)
            }
            binding.tvStartBringFly -> {

            }
        }
    }

    /**
     * 获取学员任务
     */
    fun getStudentTaskListHasSubject() {
        // Observed with the fragment as lifecycle owner, so results stop arriving once the
        // fragment is destroyed.
        viewModel.getStudentTaskListHasSubject(mStudentId!!).observe(this) {
            // Runs before the code check, so the refresh spinner stops on both success and error.
            binding.refreshLayout.finishRefresh()
            // "0" is the success code; anything else goes to the error branch.
            if (it.code == "0") {
                val data = it.data as MutableList<FlyTaskEntity>
                if (data.isNotEmpty())
                    mAdapterTask.setNewInstance(data)
                else {
                    // An empty list still replaces old data, so stale tasks vanish before the
                    // empty view is installed.
                    mAdapterTask.setNewInstance(data)
                    mAdapterTask.setEmptyView(
                        ViewUtils.emptyDataView(
                            R.string.title_no_task_about_bring_fly,
                            requireContext()
                        )
                    )
                }
            } else {
                ToastUtil.showToast(context, it.msg ?: "")
                // The list is not cleared here; the error view's retry reruns this same loader.
                mAdapterTask.setEmptyView(ViewUtils.serverErrorView(requireContext()) {
                    getStudentTaskListHasSubject()
                })
            }
        }
    }

    /**
     * A refresh reloads the whole list rather than a page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getStudentTaskListHasSubject()
    }

    private fun getTaskTopicHasSubject(id: String) {
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(): BringFlyTaskFragment {
            // The arguments bundle is empty, so the fragment depends on the host activity, not
            // arguments, for its student data.
            return BringFlyTaskFragment().apply {
                arguments = Bundle().apply {

                }
            }
        }
    }
}
