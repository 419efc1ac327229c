/*
 * Shows the coach's current exam tasks in a pull-to-refresh list and lets a task be picked to move
 * on to its examinees. Setup builds the adapter first and then loads the tasks through
 * MonitorViewModel. A server reply fills the list, or shows an empty view or a retryable error
 * view. Tapping a task stores its exam id, posts events about the chosen task, and opens
 * ExamineeStudentFragment.
 */
package com.jalnevel.module.fly.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.CoachExamBean
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.ExamMissionAdapter
import com.jalnevel.module.fly.databinding.FragmentExamMissionBinding
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.utils.FragmentController

/**
 * 考试任务
 */
class ExamMissionFragment : BaseRightFragment<FragmentExamMissionBinding>(), OnRefreshListener {

    /**
     * Lazy, so the ViewModel is fetched on first use and scoped to this fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[MonitorViewModel::class.java]
    }
    private lateinit var mAdapterChapter: ExamMissionAdapter
    private var mId = ""
    private var courseList: MutableList<CoachExamBean>? = null

    companion object {
        const val ID = "id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When arguments are present they must hold a string under ID, or the !! throws.
            mId = it.getString(ID)!!
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        // init() must run before the load, because the load's observer writes to the lateinit
        // adapter that initRecycler creates.
        init()
        getCoachExams()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // Posted each time init runs, before the list is built.
        IEventBus.post(EventMsg<Any>(EventMsg.SHOW_EXAM_MISSION))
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

    //初始化适配器
    private fun initRecycler() {
        //设置布局管理器
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = null
        binding.refreshLayout.setOnRefreshListener(this)
        // Only pull-to-refresh is offered; the whole task list arrives in one request.
        binding.refreshLayout.setEnableLoadMore(false)
        mAdapterChapter = ExamMissionAdapter(requireContext())
        binding.recyclerView.adapter = mAdapterChapter
        // On a tap, the exam id is stored (a null id becomes an empty string), then the subject
        // switch is posted, then navigation happens, and the chosen task is posted last.
        mAdapterChapter.setOnItemClickListener { _, _, position ->
            val data = mAdapterChapter.data[position]
            val examId = data.examId
            setExamId(examId ?: "")
            IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_SUBJECT, data.subject))
            val bundle = Bundle()
            bundle.putBoolean("showPlaceHolder", true)
            FragmentController.navigate(R.id.frameContent, ExamineeStudentFragment::class.java, bundle)
            IEventBus.post(EventMsg(EventMsg.SWITCH_EXAM_MISSION, data))
        }
    }

    /**
     * 获取当前考试任务
     */
    fun getCoachExams() {
        // Each call, including refresh and retry, adds another observer with this fragment as
        // owner.
        viewModel.getCoachExams().observe(
            this
        ){
            // Stopped before the result is checked, so the spinner ends on success and on failure.
            binding.refreshLayout.finishRefresh()
            // A code of "0" counts as success, and data is then assumed non-null.
            if (it.code == "0"){
                val list = it.data!!.records
                // An empty result clears the adapter and courseList, then shows the empty view.
                if (list.isNotEmpty()) {
                    courseList = list
                    mAdapterChapter.setList(list)
                }else{
                    courseList = null
                    mAdapterChapter.setList(list)
                    mAdapterChapter.setEmptyView(ViewUtils.emptyDataView(R.string.title_no_current_exam_mission,
                        R.mipmap.bg_no_mission,requireContext()))
                }
            }else{
                ToastUtil.showToast(requireContext(), it.msg ?: "")
                // The error view's retry action calls this method again.
                mAdapterChapter.setEmptyView(ViewUtils.serverErrorView(requireContext()){
                    getCoachExams()
                })
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull reloads the full list through the same path as the first load.
        getCoachExams()
    }
}
