/*
 * Shows one student's view of a task and routes the student to the matching answer or review
 * screen. On start, `init` reads the task-student id and the task kind from the intent, then
 * `initView` shows placeholder text and a loading state and requests the detail.
 * `getStudentTaskDetail` fills `infoBean` and `taskId`, and `setDataShow` renders the tags,
 * counts, avatars, state badge and score. A pull-to-refresh, a retry click or an event with code
 * 1005 reloads the detail. Button clicks read `infoBean` and its `taskRecordStatus` to pick the
 * target route, so they depend on a detail having loaded.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.task.R
import com.jalnevel.module.common.R as CommonR
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.StudentInfoEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.task.bean.StudentTaskInfoBean
import com.jalnevel.module.task.databinding.ActivityTaskInfoBinding
import com.jalnevel.module.task.databinding.UserHeadItemBinding
import com.jalnevel.module.task.viewModel.TaskInfoViewModel
import com.view.text.adapter.BaseTagAdapter
import org.json.JSONException

/**
 * The activity is also the click listener for the detail views and the refresh listener for
 * `refreshLayout`, so `onClick` and `onRefresh` receive those events.
 */
class TaskInfoActivity : BaseBindingActivity<ActivityTaskInfoBinding>(), OnRefreshListener {
    /**
     * Set from `infoBean.taskId` after each successful load and sent as `taskRecordId` when the
     * "see details" text is clicked.
     */
    private var taskId: String? = null
    private var taskStudentId: String? = null
    /**
     * Holds the last loaded detail. It stays null until the first successful response, and
     * `onClick` falls back to defaults or does nothing while it is null.
     */
    private var infoBean: StudentTaskInfoBean? = null
    /**
     * Task kind taken from the intent, where 0 means theory and 1 means practical. It picks the
     * layout labels, the counts and whether a score shows, while routing in `onClick` uses
     * `infoBean.type` instead.
     */
    private var type = 0
    private var taskName: String = ""
    private var mLoadingManager: LoadingAndRetryManager? = null

    private val viewModel: TaskInfoViewModel by lazy {
        ViewModelProvider(this).get(
            TaskInfoViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.task_details)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // A missing extra becomes "", so the request is still sent with an empty id rather than
        // null.
        taskStudentId = intent?.getStringExtra("taskStudentId") ?: ""
        type = intent?.getIntExtra("type", 0) ?: 0 // 0理论 1实操
        initView()
    }

    private fun initView() {
        // Wraps `binding.linear` so that its content can switch between loading, content and retry
        // views. The retry view reloads the detail when clicked.
        mLoadingManager = LoadingAndRetryManager(binding!!.linear,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener { getStudentTaskDetail() }
                }
            }
        )
        mLoadingManager?.showLoading()
        binding!!.apply {
            // Placeholder values, a zero count and line marks, stay visible until `setDataShow`
            // replaces them with real data.
            titleNumTv.text = String.format(getString(R.string.title_num), getString(CommonR.string.zero))
            endTimeTv.text = String.format(getString(CommonR.string.end_time), getString(CommonR.string.line))
            teacherTv.text =
                String.format(getString(R.string.release_teacher), getString(CommonR.string.line))
            personNumSubmitTv.text = String.format(getString(R.string.person_num_submit), 0)
            multipleChooseLinear.visibleOrGone(type == 0)// 0理论任务才有多选题
            // Practical tasks reuse the single-choice and Q&A rows for subject and free exercises,
            // and `setDataShow` fills them from the fly counts.
            if (type == 1) {
                singleTv.text = getString(R.string.subject_exercise)
                qaTv.text = getString(R.string.free_exercise)
            }
        }
        getStudentTaskDetail()
    }

    override fun initListener() {
        super.initListener()
        binding!!.apply {
            detailsBtn.setOnClickListener(this@TaskInfoActivity)
            detailsTv.setOnClickListener(this@TaskInfoActivity)
            refreshLayout.setOnRefreshListener(this@TaskInfoActivity)
        }

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // This link passes `taskId`, not the record id, under the `taskRecordId` key, with
        // `isSeeDetails` set.
        if (v == binding!!.detailsTv) {// 查看详情
            val map = HashMap<String, Any>()
            map["taskRecordId"] = taskId ?: ""
            map["isSeeDetails"] = true
            Routes.startActivity(
                mContext,
                "/module_task/activity/TeacherTheoryTaskDetailsActivity",
                map
            )
        } else if (v == binding!!.detailsBtn) {
            // Routing depends on the record status. 0 opens the answering screen, and 1, 2 and 3
            // open a results screen. Any other status or a null `infoBean` does nothing.
            when (infoBean?.taskRecordStatus) {
                0 -> {// 进入答题界面
                    val map = HashMap<String, Any>()
                    map["taskRecordId"] = infoBean?.taskRecordId ?: ""
                    map["taskName"] = taskName
                    // A theory record (`type == 0`) goes straight to answering. Any other type
                    // first needs the student info, because the practical screen needs the
                    // single-fly flag.
                    if (infoBean != null && infoBean!!.type == 0) {
                        Routes.startActivity(
                            mContext,
                            "/module_task/activity/DoTheoryTaskActivity",
                            map
                        )
                    } else {
                        getStudentInfo()// 获取学生信息，判断是否支持单飞
                    }
                }
                1,
                2 -> {// 理论、实操查看答案或批改详情界面
                    val map = HashMap<String, Any>()
                    map.apply {
                        put("taskRecordId", infoBean?.taskRecordId ?: "")
                        // Falls back to status 1 when `infoBean` is null.
                        put("taskRecordStatus", infoBean?.taskRecordStatus ?: 1)
                        put("isStudentTaskDetails", true)
                    }
                    if (infoBean != null && infoBean!!.type == 0) {
                        Routes.startActivity(
                            mContext,
                            "/module_task/activity/CheckedTheoryTaskDetailsActivity",
                            map
                        )
                    } else {
                        Routes.startActivity(
                            mContext,
                            "/module_task/activity/CheckPracticalOperationTaskDetailsActivity",
                            map
                        )
                    }
                }
                // This branch builds the same map and routes as the 1 and 2 branch. Only the
                // status value passed in the map differs.
                3 -> {// 理论、实操查看答案或批改详情界面
                    val map = HashMap<String, Any>()
                    map.apply {
                        put("taskRecordId", infoBean?.taskRecordId ?: "")
                        put("taskRecordStatus", infoBean?.taskRecordStatus ?: 1)
                        put("isStudentTaskDetails", true)
                    }
                    if (infoBean != null && infoBean!!.type == 0) {
                        Routes.startActivity(
                            mContext,
                            "/module_task/activity/CheckedTheoryTaskDetailsActivity",
                            map
                        )
                    } else {
                        Routes.startActivity(
                            mContext,
                            "/module_task/activity/CheckPracticalOperationTaskDetailsActivity",
                            map
                        )
                    }
                }
            }
        }
    }

    /**
     * 实操任务，进入作答界面
     */
    private fun getStudentInfo() {
        // The dialog blocks input until the response arrives. The observer dismisses it first,
        // whatever the result code.
        LoadDialog.show(mContext)
        viewModel.getStudentInfo().observe(this, Observer { result ->
            LoadDialog.dismiss(mContext)
            // Code "0" opens the practical answering screen. `enableSingleFly` is false when the
            // response has no data.
            if (result.code == "0") {
                val map = HashMap<String, Any>().apply {
                    put("taskRecordId", infoBean?.taskRecordId ?: "")
                    put("taskName", taskName)
                    put("enableSingleFly", result.data?.enableFlyAlone() ?: false)
                }
                Routes.startActivity(
                    mContext,
                    "/module_task/activity/DoPracticalOperationTaskActivity",
                    map
                )
            } else if (result.code == "-20") {
                ToastUtil.showToast(mContext, resources.getString(R.string.server_error))
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        })
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // Only an `IMessageEvent` with code 1005 triggers a reload. All other events are only
        // handed to the base class.
        if (event is IMessageEvent<*> && event.code == 1005) {
            getStudentTaskDetail()
        }
    }

    private fun getStudentTaskDetail() {
        // Every call observes the result again with this activity as lifecycle owner, so results
        // are delivered only while the activity is started.
        viewModel.getStudentTaskInfo(taskStudentId ?: "").observe(this,
            { result ->
                binding!!.refreshLayout.finishRefresh()
                if (result.code == "0") {
                    mLoadingManager?.showContent()
                    // The detail view is shown even when `data` is null. In that case `infoBean`
                    // becomes null, the button stays as it was and nothing is rendered.
                    infoBean = result.data
                    taskId = infoBean?.taskId
                    infoBean?.let {
                        binding!!.detailsBtn.visible()
                        setDataShow(it)
                    }
                } else if (result.code == "-20") {
                    ToastUtil.showToast(mContext, resources.getString(R.string.server_error))
                    // Both error paths switch to the retry view. Tapping it calls this method
                    // again.
                    mLoadingManager?.showRetry()
                } else {
                    ToastUtil.showToast(mContext, result.msg ?: "")
                    mLoadingManager?.showRetry()
                }
            })
    }

    private fun setDataShow(bean: StudentTaskInfoBean) {
        binding!!.apply {
            // Clears the title's background so the loaded title and its tags show without the
            // layout's original background.
            titleTv.setBackgroundResource(0)
            taskName = bean.name ?: ""
            titleTv.text = taskName
            val type = when (bean.type) {
                1 -> mContext.getString(CommonR.string.operation2)
                else -> mContext.getString(CommonR.string.theory)
            }
            // A second "redo" tag appears only when the record is no longer waiting (status not 0)
            // and `redoTask` is 0. The end time is then hidden. Example: status 2 and redoTask 0
            // give the tags [theory, redo] with no end time. Status 0 and redoTask 0 give only
            // [theory].
            val list = if (bean.taskRecordStatus != 0 && bean.redoTask == 0) {
                endTimeTv.gone()
                mutableListOf(type, mContext.getString(R.string.re_do))
            } else {
                endTimeTv.visible()
                mutableListOf(type)
            }
            titleTv.setTextTag(object : BaseTagAdapter<String>(mContext, list) {
                override fun convert(position: Int): View {
                    val view = this@TaskInfoActivity.mInflater.inflate(CommonR.layout.custom_tag_item, null)
                    val viewText = view.findViewById<TextView>(CommonR.id.tagText)
                    viewText.text = list[position]
                    // Only the tag at index 1, which is the redo tag when present, gets the orange
                    // styling. The first tag keeps the default item look.
                    if (position == 1) {
                        viewText.setBackgroundResource(CommonR.drawable.orange_fill_shape2)
                        viewText.setTextColor(
                            ContextCompat.getColor(
                                this@TaskInfoActivity.mContext,
                                CommonR.color.color_FBC547
                            )
                        )
                    }
                    return view
                }
            })
            timeTv.text = String.format(
                getString(R.string.before_release),
                bean.releaseTime.timestampToString()
            )
            titleNumTv.text =
                getString(R.string.title_num, bean.itemCount.toString())

            // The counts follow the intent's task kind. Theory fills all three rows, and practical
            // fills only two, since its multiple-choice row was hidden in `initView`.
            if (this@TaskInfoActivity.type == 0) {
                multipleNumTv.text = bean.multipleChoiceCount.toString()
                singleNumTv.text = bean.singleChoiceCount.toString()
                qaNumTv.text = bean.subjectCount.toString()
            } else {
                singleNumTv.text = bean.subjectFlyCount.toString()
                qaNumTv.text = bean.freeFlyCount.toString()
            }
            endTimeTv.text = String.format(getString(CommonR.string.end_time), bean.endTime.timestampToString())
            teacherTv.text =
                String.format(getString(R.string.release_teacher), bean.coachName ?: "")
            // The answer-visibility note shows only for theory records. A `submitViewAnswer` of 0
            // means answers show after submitting, and any other value means after the end time.
            showAnswerStateTv.visibleOrGone(bean.type == 0)
            if (bean.submitViewAnswer == 0) {
                showAnswerStateTv.text = getString(R.string.submit_see_answer)
            } else {
                showAnswerStateTv.text = getString(R.string.end_time_see_answer)
            }
            bean.submitStudentList?.let { list ->
                binding!!.contentLinear.removeAllViews()
                for (student in list) {
                    val bindingItem: UserHeadItemBinding =
                        UserHeadItemBinding.inflate(layoutInflater)
                    binding!!.contentLinear.addView(bindingItem.root)
                    bindingItem.apply {
                        headImg.glide(mContext, CommonR.mipmap.default_avatar, student?.studentHeadPic ?: "")
                    }
                }
            }
            // The count is the list size, or 0 when the list is null.
            personNumSubmitTv.text =
                String.format(getString(R.string.person_num_submit),
                    bean.submitStudentList?.size ?: 0)
            detailsBtn.isEnabled = true
            currentStateTv.visible()
            // Each known status sets the badge text and color, whether a score shows and the
            // button label. Only status 2 (complete) asks for the score.
            when (bean.taskRecordStatus) {
                0 -> {
                    // At status 0, a `redoTask` of 0 marks a record sent back for redoing. Any
                    // other value means not yet submitted.
                    if (bean.redoTask == 0) {
                        currentStateTv.text = mContext.getString(R.string.wait_re_do)
                    } else {
                        currentStateTv.text = mContext.getString(R.string.no_submit)
                    }
                    currentStateTv.setBackgroundResource(R.drawable.red_fill_shape2_f2)
                    isShowScore(bean, false)
                    detailsBtn.text = getString(R.string.do_task)
                }
                1 -> {// 待批改
                    currentStateTv.text = getString(R.string.wait_check2)
                    currentStateTv.setBackgroundResource(R.drawable.blue_fill_shape2_4a)
                    isShowScore(bean, false)
                    detailsBtn.text = getString(CommonR.string.see_my_record)
                    // The "see details" link is hidden when the intent kind is 1 or 3 and shown
                    // otherwise.
                    if (this@TaskInfoActivity.type == 1 || this@TaskInfoActivity.type == 3) {// 查看详情按钮隐藏
                        detailsTv.gone()
                    } else {
                        detailsTv.visible()
                    }
                }
                2 -> {
                    currentStateTv.text = getString(CommonR.string.have_complete)
                    currentStateTv.setBackgroundResource(R.drawable.green_fill_shape2_32)
                    isShowScore(bean, true)
                    detailsBtn.text = getString(CommonR.string.see_my_record)
                    if (this@TaskInfoActivity.type == 1 || this@TaskInfoActivity.type == 3) {// 查看详情按钮隐藏
                        detailsTv.gone()
                    } else {
                        detailsTv.visible()
                    }
                }
                3 -> {
                    currentStateTv.text = getString(R.string.no_complete2)
                    currentStateTv.setBackgroundResource(R.drawable.gray_fill_shape2_b3)
                    isShowScore(bean, false)
                    detailsBtn.text = getString(CommonR.string.see_my_record)
                    if (this@TaskInfoActivity.type == 1 || this@TaskInfoActivity.type == 3) {// 查看详情按钮隐藏
                        detailsTv.gone()
                    } else {
                        detailsTv.visible()
                    }
                }
                else -> {
                    currentStateTv.setBackgroundResource(R.drawable.gray_fill_shape2_b3)
                    isShowScore(bean, false)
                }
            }
        }
    }

    /**
     * `line3` follows the flag alone. The score views also need the intent kind to be theory (0).
     */
    private fun isShowScore(bean: StudentTaskInfoBean, isShowScore: Boolean) {// 理论任务才显示分数
        binding!!.line3.visibleOrGone(isShowScore)
        binding!!.scoreTv.visibleOrGone(isShowScore && type == 0)
        binding!!.scoreNumTv.visibleOrGone(isShowScore && type == 0)
        binding!!.scoreUnitTv.visibleOrGone(isShowScore && type == 0)
        if (isShowScore && type == 0) {
            binding!!.scoreNumTv.text = bean.score.toString()
            // A score below `passScore` shows in red and any other score in green. Example: 59
            // with a pass score of 60 is red, and exactly 60 is green.
            if (bean.score < bean.passScore!!) {
                binding!!.scoreNumTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_F23B34
                    )
                )
            } else {
                binding!!.scoreNumTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_00A870
                    )
                )
            }
        }
    }

    /**
     * A pull-to-refresh runs the same reload as the retry view and the 1005 event.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getStudentTaskDetail()
    }

}
