/*
 * Lists the classes attached to a monitoring task and the students of the selected class, so that
 * a coach can switch which student is being monitored. Startup loads the task's classes, builds a
 * row of class tabs, auto-selects the first tab and loads its students. Tapping another tab or
 * pulling to refresh reloads the list for the class stored in mClassId. Tapping a student leads to
 * a confirmation dialog, a license check and a flight-status query. The result either posts a
 * student-switch event with a chosen license or offers recent flights whose monitor info is
 * posted, and the host activity is then finished.
 */
package com.jalnevel.module.fly.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.TaskStateStudentChildBean
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.AllTaskStudentAdapter
import com.jalnevel.module.fly.bean.MonitorTaskAndQuestionEntity
import com.jalnevel.module.fly.bean.TrainRecordEntity
import com.jalnevel.module.fly.databinding.ClassNameItemBinding
import com.jalnevel.module.fly.databinding.FragmentClassStudentListBinding
import com.jalnevel.module.fly.view.LicenseSelectDialog
import com.jalnevel.module.fly.view.SelectRecentFlyDialog
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.BaseChildResponseList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaskClassStudentListFragment : BaseRightFragment<FragmentClassStudentListBinding>(),
    OnRefreshListener {

    companion object {

        const val SUBJECT = "subject"
        const val DATA = "data"

        /**
         * Stores the ids under the keys "taskId" and "questionId", which onCreate reads back; a
         * sticky event received later can still overwrite them.
         */
        @JvmStatic
        fun newInstance(taskId: String, questionId: String): TaskClassStudentListFragment {
            val fragment = TaskClassStudentListFragment()
            val bundle = Bundle()
            bundle.putString("taskId", taskId)
            bundle.putString("questionId", questionId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mLoadingManager: LoadingAndRetryManager

    private var mClassName: String? = null

    private lateinit var mAdapter: AllTaskStudentAdapter

    private var mClassId: String = ""
    private var mQuestionId: String = ""
    private var mTaskId: String = ""
    private val viewModel: MonitorViewModel by lazy {
        ViewModelProvider(this).get(MonitorViewModel::class.java)
    }

    /**
     * Missing arguments leave both ids as empty strings rather than null, so later requests always
     * receive a String.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mTaskId = it.getString("taskId") ?: ""
            mQuestionId = it.getString("questionId") ?: ""
        }
    }

    /**
     * The loading manager wraps the recycler, and its retry view re-requests the current class's
     * students. Classes are fetched last because the student request needs a class id, which is
     * set only when setClass runs.
     */
    override fun onStateCreate() {
        super.onStateCreate()
        init()
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener { onRefreshData() }
            }
        })
        mLoadingManager.showLoading()
        getTaskClassList()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initRecycler()
        binding.qrImg.invisible()
    }


    /**
     * 设置班级数据
     */
    private fun setClass(list: MutableList<CoachGradeBean>) {
        this.binding.classLinear.removeAllViews()
        this.binding.searchImg.visible()
        var i = 0
        val len = list.size
        while (i < len) {
            val bean = list[i]
            val binding = ClassNameItemBinding.inflate(layoutInflater)
            binding.classNameTv.text = bean.name
            if (i == 0) {
                binding.classNameTv.setTextColor(
                    ContextCompat.getColor(
                        this.requireContext(),
                        R.color.color_368DFB
                    )
                )
                mClassName = bean.name
                mClassId = bean.id ?: ""
                getCorrectStudentTaskPage()
            } else
                binding.classNameTv.setTextColor(
                    ContextCompat.getColor(
                        this.requireContext(),
                        com.jalnevel.module.common.R.color.color_FFFFFF
                    )
                )
            // The tab carries its class id and name as a two-element array, which the click
            // handler reads back into mClassId and mClassName.
            binding.classNameTv.tag = arrayOf(bean.id, bean.name)
            binding.classNameTv.setOnClickListener {
                // Resets every tab to white before the tapped one is highlighted, so only one tab
                // looks selected at a time.
                for (j in 0 until this.binding.classLinear.childCount) {
                    val view =
                        this.binding.classLinear.getChildAt(j).findViewById<TextView>(R.id.class_name_tv)
                    view?.setTextColor(
                        ContextCompat.getColor(
                            this.requireContext(),
                            com.jalnevel.module.common.R.color.color_FFFFFF
                        )
                    )
                }
                val textView = it as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        this.requireContext(),
                        R.color.color_368DFB
                    )
                )
                val tag = textView.tag as Array<String>
                mClassId = tag[0]
                mClassName = tag[1]
                // autoRefresh ends up in onRefresh, which reloads students for the class ids that
                // were just stored.
                this.binding.refreshLayout.autoRefresh()
            }
            this.binding.classLinear.addView(binding.root)
            ++i
        }
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Load more is disabled because each request replaces the whole list through
        // setNewInstance.
        binding.recyclerView.itemAnimator = null
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setEnableLoadMore(false)
        // The adapter receives the id of the student currently flying, if there is one, and
        // tapping that same student only shows a toast instead of opening the switch dialog.
        mAdapter = AllTaskStudentAdapter(
            this.requireContext(),
            flyingStudentId = getStudent()?.id ?: ""
        )
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            if (item.id == getStudent()?.id)
                ToastUtil.showToast(getString(R.string.title_bring_flying_student))
            else {
                showDialog(item)
            }
        }
    }

    /**
     * When a license is set, the dialog depends on whether its id appears among the student's
     * licenses. On a match, confirming passes that license on; on a mismatch, the message names
     * the current license and confirming passes null, so the license is chosen later. The generic
     * confirmation below is shown only when no license is set, or when the chosen dialog call
     * returns null.
     */
    private fun showDialog(entity: TaskStateStudentChildBean) {
        val currentLicense = getLicense()
        if (currentLicense != null) {            //判断当前设置的执照，是否在 学生的执照列表中
            val dialog = if (entity.studentLicense!!.map { temp -> temp.id }.contains(currentLicense.id)) {
                CommonDialog.show(
                    requireContext(),
                    getString(R.string.title_sure_to_switch_student_to_practice),
                    false
                ) {
                    if (it) {
                        getStudentFlyStatus(entity, currentLicense)
                    }
                }
            } else {
                CommonDialog.show(
                    requireContext(),
                    getString(
                        R.string.title_default_license_do_not_match_student_license,
                        currentLicense.name
                    ), false
                ) {
                    if (it) {
                        getStudentFlyStatus(entity, null)
                    }
                }
            }
            if (dialog != null) return
        }
        CommonDialog.show(
            requireContext(),
            getString(R.string.title_sure_to_switch_student_to_practice),
            false
        ) {
            if (it) {
                getStudentFlyStatus(entity, null)
            }
        }
    }


    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.searchImg.setOnClickListener(this)
        binding.qrImg.setOnClickListener(this)
        binding.cancelTv.setOnClickListener(this)
        // Filters the last loaded student list by name substring. For example, typing "an" keeps
        // names containing "an", and clearing the text restores the full list. Filtering works on
        // studentList, not on the adapter data, so successive edits do not narrow an
        // already-filtered list.
        binding.searchEt.afterTextChange { text ->
            if (MyTextUtil.isValidate(text)) {
                val list = studentList?.filter { bean ->
                    bean.studentName.contains(text)
                }?.toMutableList()
                mAdapter.setNewInstance(list ?: ArrayList())
            } else {
                mAdapter.setNewInstance(studentList ?: ArrayList())
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            // Search mode hides the class tabs and icons. Cancel reverses this, clears the text
            // and restores the unfiltered list.
            binding.searchImg -> {
                binding.qrImg.invisible()
                binding.searchImg.gone()
                binding.horizontalScrollView.gone()
                binding.searchLinear.visible()
                binding.cancelTv.visible()
            }
            binding.cancelTv -> {
                binding.qrImg.visible()
                binding.searchImg.visible()
                binding.horizontalScrollView.visible()
                binding.searchLinear.gone()
                binding.cancelTv.gone()
                binding.searchEt.setText("")
                mAdapter.setNewInstance(studentList ?: ArrayList())
            }
        }
    }

    /**
     * Holds the index last picked in the license dialog and is passed back as its initial
     * selection; -1 means nothing has been picked yet.
     */
    var mLicenseSelectIndex = -1

    /**
     * The full, unfiltered result of the last successful student request, used as the source for
     * search filtering.
     */
    private var studentList: MutableList<TaskStateStudentChildBean>? = null

    //分页获取任务学员
    private fun getCorrectStudentTaskPage() {
        viewModel.getCorrectStudentTaskPage(
            mTaskId,
            mClassId,
            mQuestionId
        ).observe(this) {
            binding.refreshLayout.finishRefresh()
            // A code of "0" counts as success. Any other code shows the retry view and the server
            // message.
            if (it.code == "0") {
                val result = it.data as BaseChildResponseList<TaskStateStudentChildBean, Any>?
                if (MyTextUtil.isValidate(result?.records)) {
                    mLoadingManager.showContent()
                    val list = result?.records!!
                    // Moves the flying student to the front. The comparator compares (o2 is
                    // flying) with (o1 is flying): if o1 is flying and o2 is not,
                    // false.compareTo(true) gives -1, so o1 sorts first. All other students keep
                    // their relative order because sortWith is stable.
                    if (list.size > 1) {
                        list.sortWith { o1, o2 ->
                            ((o2.id == getStudent()?.id).compareTo(o1.id == getStudent()?.id))
                        }
                    }
                    studentList = list
                    mAdapter.setNewInstance(list)
                } else {
                    mLoadingManager.showEmpty()
                }
            } else {
                mLoadingManager.showRetry()
                ToastUtil.showToast(requireContext(), it?.msg ?: "")
            }
        }
    }

    //查询该账户是否有飞行中的 状态
    private fun getStudentFlyStatus(data: TaskStateStudentChildBean, defaultLicense: LicenseEntity?) {
        LoadDialog.show(requireContext())
        viewModel.getStudentFlyStatus(data.id).observe(this)
        {
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                val list = it.data as List<TrainRecordEntity>
                if (list.isEmpty()) {
                    // A license that already matched in showDialog skips any further license
                    // selection.
                    if (defaultLicense != null) {
                        postStudent(data, defaultLicense)
                    } else {
                        if (data.studentLicense != null && data.studentLicense!!.size > 1) {
                            //没有在飞行 学生有执照 并且 执照大于1 去选择执照
                            LicenseSelectDialog.show(
                                requireContext() as FragmentActivity,
                                data.studentLicense as ArrayList<LicenseEntity>,
                                mLicenseSelectIndex, object : LicenseSelectDialog.Companion.Callback {
                                    override fun onSelect(index: Int) {
                                        mLicenseSelectIndex = index
                                        postStudent(data, data.studentLicense!!.get(index))
                                    }
                                })
                        } else {  // 学生=0 或者 =1 ，选择第一个或者空，
                            postStudent(
                                data, if (data.studentLicense != null)
                                    data.studentLicense?.firstOrNull()
                                else null
                            )
                        }
                    }
                } else {
                    showRecentFlySelectDialog(list)
                }
            } else {
                ToastUtil.showToast(requireContext(), it?.msg ?: "")
            }
        }
    }

    /**
     * Posts two events in order: one of type 89 carrying answerVo, then the student-switch event.
     * The activity is finished only after both have been posted. A null license keeps whatever
     * selectLicense the item already had.
     */
    fun postStudent(it: TaskStateStudentChildBean, licenseEntity: LicenseEntity?) {
        IEventBus.post(
            EventMsg<Any>(
                89,
                it.answerVo
            )
        )
        if (licenseEntity != null)
            it.selectLicense = licenseEntity
        it.classId = mClassId
        // Copies the student's identity, license and current class id into the entity the switch
        // event carries.
        val data = ClassStudentEntity()
        data.id = it.studentId
        data.userId = it.userId
        data.selectLicense = it.selectLicense
        data.realName = it.studentName
        data.gradeId = mClassId
        IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_STUDENT, data))
        (requireContext() as Activity).finish()
    }

    /**
     * Preselects index 0. The chosen record's id is used to fetch monitor info.
     */
    private fun showRecentFlySelectDialog(list: List<TrainRecordEntity>) {
        SelectRecentFlyDialog.show(
            requireContext() as FragmentActivity,
            list as ArrayList<TrainRecordEntity>, 0, object : SelectRecentFlyDialog.Companion.Callback {
                override fun onSelect(index: Int) {
                    getMonitorInfo(list[index].id)
                }
            })
    }

    /**
     * On success, posts an event of type 55 with the monitor data, but only when the data is
     * non-null. The activity finishes either way; on failure it stays open and shows the message.
     */
    private fun getMonitorInfo(id: String) {
        viewModel.getMonitorInfo(id).observe(this) {
            if (it.code == "0") {
                val entity = it.data
                if (entity != null) {
                    IEventBus.post(
                        EventMsg(
                            55,
                            entity
                        )
                    )
                }
                (requireContext() as Activity).finish()
            } else {
                ToastUtil.showToast(requireContext(), it?.msg ?: "")
            }
        }
    }

    //获取任务班级
    private fun getTaskClassList() {
        LoadDialog.show(requireContext())
        viewModel.getTaskClassList(mTaskId).observe(this) {
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                val list = it.data as MutableList<CoachGradeBean>
                if (list.isNotEmpty())
                    setClass(list)
            } else {
                ToastUtil.showToast(requireContext(), it?.msg ?: "")
            }
        }
    }

    /**
     * Pull to refresh and tab taps both go through this method into the same student request.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    private fun onRefreshData() {
        getCorrectStudentTaskPage()
    }

    /**
     * Being sticky, this handler also receives a task/question event posted before registration.
     * Only non-blank ids replace the stored ones, so a blank field keeps the constructor argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onReceiveEvent(event: EventMsg<*>) {
        when (event.type) {
            EventMsg.POST_TASK_ID_QUESTION_ID -> {
                val data = event.data as MonitorTaskAndQuestionEntity
                if (data.taskId != null && !data.taskId.isBlank())
                    this.mTaskId = data.taskId
                if (data.questionId != null && !data.questionId.isBlank())
                    this.mQuestionId = data.questionId
                // Clears every sticky event on the default bus, not only this one, so the same ids
                // are not redelivered on the next registration.
                EventBus.getDefault().removeAllStickyEvents()
            }
        }
    }
}
