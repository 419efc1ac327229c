/*
 * Shows the questions of one task, taking that task as a parcelable argument under DATA and
 * letting a sticky event replace it later. Loading goes from the refresh layout's onRefresh to
 * tasksDetails, which fills the adapter from the view model's response or shows an empty or
 * server-error view. Tapping a question posts its content as a SubjectChapterEntity and opens
 * TaskStudentContainerFragment for that question. mTaskDetailsBean holds the last response, and
 * the click handler reads it at the same position as the tapped row.
 */
package com.jalnevel.module.fly.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.TaskDetailsBean
import com.jalnevel.module.common.bean.TaskParentBean
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.TaskMissionTopicAdapter
import com.jalnevel.module.fly.databinding.FragmentTaskMissionTopicBinding
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.utils.FragmentController

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * <pre>
 *     des  任务专题页面
 * </pre>
 *
 */
class TaskMissionTopicFragment :
    BaseRightFragment<FragmentTaskMissionTopicBinding>(), OnRefreshListener {


    /**
     * Task whose id is fetched and whose name is the title; it is replaced when a
     * SWITCH_MONITOR_TASK_MISSION event arrives.
     */
    private var mData: TaskParentBean? = null

    private lateinit var mAdapterChapter: TaskMissionTopicAdapter

    private val viewModel: MonitorViewModel by lazy { ViewModelProvider(this).get(MonitorViewModel::class.java) }

    /**
     * Last successful response; the click handler reads courseId and courseItemId from its
     * questionList.
     */
    private var mTaskDetailsBean: TaskDetailsBean? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If arguments exist but lack DATA, the non-null assertion throws; with no arguments
            // at all, mData stays null, so the title is empty and an empty id is requested.
            mData = it.getParcelable(DATA)!!
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init(false)
        // The refresh listener is set in init, so autoRefresh here triggers onRefresh and the
        // first tasksDetails call.
        binding.refreshLayout.autoRefresh()
    }


    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        binding.title.text = mData?.name ?: ""
        binding.placeHolder.visible()

        initRecycler()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initListener() {
        super.initListener()
        binding.title.setOnClickListener(this)
        binding.placeHolder.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        // The title and the placeholder both pop the back stack.
        if (v == binding.title) {
            FragmentController.popBackStack()
        } else if (v == binding.placeHolder) {
            FragmentController.popBackStack()
        }
    }


    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = null
        binding.refreshLayout.setOnRefreshListener(this)
        // The whole list arrives in one response, so only pull-to-refresh is offered.
        binding.refreshLayout.setEnableLoadMore(false)
        mAdapterChapter = TaskMissionTopicAdapter(requireContext())
        binding.recyclerView.adapter = mAdapterChapter

        mAdapterChapter.setOnItemClickListener { _, _, pos ->
            //标识是任务
            mAdapterChapter.data[pos].apply task@{
                setTaskId(id ?: "")
                val subjectChapterEntity = SubjectChapterEntity().apply {
                    flyContentSourceType = EnumFlyContentSourceType.TASK.code
                    // The adapter's list is the response's questionList, so pos indexes the same
                    // question in both.
                    courseId = mTaskDetailsBean?.questionList?.get(pos)?.courseId ?: ""
                    courseItemId = mTaskDetailsBean?.questionList?.get(pos)?.courseItemId ?: ""
                    questionId = this@task.id ?: ""
                    // The tapped item must carry subjectInfo, or the non-null assertion throws
                    // before anything is posted or navigated.
                    content = this@task.subjectInfo!!
                }
                IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_TASK_MISSION_TOPIC, subjectChapterEntity))
                val bundle = Bundle()
                // taskId is the fetched detail's id, not the row's; questionId is the row's id.
                bundle.putString("taskId", mTaskDetailsBean?.id ?: "")
                bundle.putString("questionId", this.id ?: "")
                FragmentController.navigate(
                    R.id.frameContent,
                    TaskStudentContainerFragment::class.java,
                    bundle
                )
            }
        }
    }


    /**
     * 获取任务详情
     */
    fun tasksDetails() {
        viewModel.tasksDetails(mData?.id ?: "").observe(this) {
            binding.refreshLayout.finishRefresh()
            // Only code "0" counts as success; anything else shows the message and an error view
            // whose retry calls this method again.
            if (it.code == "0") {
                mTaskDetailsBean = it.data
                val courseListData = it.data as TaskDetailsBean
                if (courseListData.questionList.isNotEmpty()) {
                    // Both branches set the list; the empty branch also sets the no-course view
                    // for the adapter to show when the list is empty.
                    mAdapterChapter.setList(courseListData.questionList)
                } else {
                    mAdapterChapter.setList(courseListData.questionList)
                    mAdapterChapter.setEmptyView(
                        ViewUtils.emptyDataView(
                            R.string.title_no_course_about_bring_fly,
                            requireContext()
                        )
                    )
                }
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
                mAdapterChapter.setEmptyView(ViewUtils.serverErrorView(requireContext()) {
                    tasksDetails()
                })
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        tasksDetails()
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onReceiveEvent(event: EventMsg<*>) {
        when (event.type) {
            EventMsg.SWITCH_MONITOR_TASK_MISSION -> {
                // Only the title changes here; the list still shows the old task until the next
                // refresh fetches with the new mData id.
                mData = event.data as TaskParentBean
                binding.title.text = mData?.name ?: ""
                // Clears every sticky event on the default bus, not just this one, so a subscriber
                // registering later does not receive it again.
                EventBus.getDefault().removeAllStickyEvents()
            }

        }
    }

    companion object {
        const val DATA = "data"
    }

}
