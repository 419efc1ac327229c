/*
 * Shows a pull-to-refresh list of task missions fetched through MonitorViewModel and opens the one
 * the user taps. onStateCreate calls init first, which posts SHOW_EXAM_MISSION, sets the title and
 * builds the recycler and adapter. Only then does it call getTasksList, so mAdapter exists before
 * any result arrives. Pull-to-refresh and the server-error view's retry both call getTasksList
 * again. Tapping an item opens TaskMissionTopicFragment with that item and posts
 * SWITCH_EXAM_MISSION carrying it.
 */
package com.jalnevel.module.fly.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.TaskMissionAdapter
import com.jalnevel.module.fly.databinding.FragmentExamMissionBinding
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.utils.FragmentController

class TaskMissionFragment : BaseRightFragment<FragmentExamMissionBinding>(), OnRefreshListener {

    // 视图模型
    private val viewModel: MonitorViewModel by lazy { ViewModelProvider(this).get(MonitorViewModel::class.java) }

    // 适配器
    private lateinit var mAdapter: TaskMissionAdapter

    // 课程id
    private var mCourseId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When arguments exist, COURSE_ID must be in them or the non-null assertion throws;
            // without arguments mCourseId stays empty.
            mCourseId = it.getString(COURSE_ID)!!
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
        getTasksList()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        IEventBus.post(EventMsg<Any>(EventMsg.SHOW_EXAM_MISSION))
        binding.title.text = getString(R.string.title_select_task)
        initRecycler()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTopMargin(binding.content)
    }

    override fun initListener() {
        super.initListener()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = null
        binding.refreshLayout.setOnRefreshListener(this)
        // Load-more is off, so onRefresh is the only list-level trigger for reloading.
        binding.refreshLayout.setEnableLoadMore(false)
        mAdapter = TaskMissionAdapter(requireContext())
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val missionBean = mAdapter.data[position]
            val bundle = Bundle()
            // The tapped item goes under the key "data" for the topic fragment to read.
            bundle.putParcelable("data", missionBean)
            FragmentController.navigate(
                R.id.frameContent,
                TaskMissionTopicFragment::class.java,
                bundle
            )
            IEventBus.post(EventMsg(EventMsg.SWITCH_EXAM_MISSION, missionBean))
        }
    }


    /**
     * 获取任务列表
     */
    fun getTasksList() {
        viewModel.getTasksList().observe(this) { result ->
            binding.refreshLayout.finishRefresh()
            // A code of "0" counts as success, and data is then assumed non-null.
            if (result.code == "0") {
                if (result.data!!.records.isNotEmpty()) {
                    mAdapter.setList(result.data!!.records)
                } else {
                    // The empty list is still set so rows from an earlier load are cleared before
                    // the empty view is shown.
                    mAdapter.setList(result.data!!.records)
                    mAdapter.setEmptyView(
                        ViewUtils.emptyDataView(
                            R.string.title_no_current_task_mission,
                            R.mipmap.bg_no_mission,
                            requireContext()
                        )
                    )
                }
            } else {
                // A null message shows an empty toast, and the current rows are kept.
                ToastUtil.showToast(requireContext(), result.msg ?: "")
                // The error view's callback retries by calling getTasksList again.
                mAdapter.setEmptyView(
                    ViewUtils.serverErrorView(
                        requireContext()
                    ) { getTasksList() })
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getTasksList()
    }

    companion object {
        const val COURSE_ID = "courseId"
    }
}
