/*
 * Shows the questions of one task record, warns about missing flight records and submits the
 * record. init reads the taskRecordId extra, shows a loading view over the list and fetches the
 * details through DoTaskViewModel. Each successful load replaces taskList, fills the adapter and
 * enables the submit button. Tapping submit counts type 3 and type 4 tasks without flight records,
 * then opens either a plain confirmation popup or a warning popup showing that count. Confirming
 * in either popup sends every task's answerId with the record id as JSON, and a successful submit
 * posts event 1005 and closes the screen.
 */
package com.jalnevel.module.task.activity

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.AnswerListBean
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.databinding.SubmitExamHintPopViewBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.ProgressDialog
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.PracticalOperationTaskConfirmListAdapter
import com.jalnevel.module.task.bean.StudentTaskDetailsBean
import com.jalnevel.module.task.bean.SubmitTaskBean
import com.jalnevel.module.task.databinding.ActivityPracticalOperationTaskConfirmBinding
import com.jalnevel.module.task.viewModel.DoTaskViewModel
import java.util.ArrayList

class PracticalOperationTaskConfirmActivity : BaseBindingActivity<ActivityPracticalOperationTaskConfirmBinding>(),
    OnRefreshListener {

    /**
     * Empty when the intent lacks the extra; the same value goes to both the detail request and
     * the submit payload.
     */
    private var taskRecordId: String = ""
    /**
     * Replaced by each successful load and read by the missing-record check and the submit
     * payload; before the first load it is empty, so the check returns -1 and the payload's answer
     * list is empty.
     */
    private var taskList: MutableList<TaskBean> = ArrayList()
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private lateinit var adapter: PracticalOperationTaskConfirmListAdapter

    private val viewModel: DoTaskViewModel by lazy {
        ViewModelProvider(this).get(DoTaskViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.submit_task2)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        taskRecordId = intent?.getStringExtra("taskRecordId") ?: ""

        // The loading view wraps the list; tapping its retry view runs the same fetch as
        // pull-to-refresh.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener {
                    onRefreshData()
                }
            }
        })
        // Loading stays visible until the first response switches the view to content or retry.
        mLoadingManager.showLoading()

        initRecycler()
        getTasksList()
    }

    override fun initListener() {
        super.initListener()
        binding.submitTaskBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.submitTaskBtn -> {
                submitTask()
            }
            else -> {
            }
        }
    }

    private fun initRecycler() {
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.itemAnimator = null
        adapter = PracticalOperationTaskConfirmListAdapter(mContext)
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.also {
            it.setOnRefreshListener(this)
        }
    }

    private fun showHint() {
        val view = SubmitExamHintPopViewBinding.inflate(layoutInflater)
        view.titleTv.text = getString(R.string.submit_task3)
        view.content.text = getString(R.string.submit_task_hint)
        view.submitExamImg.setBackgroundResource(com.jalnevel.module.common.R.mipmap.submit_exam_img)

        // The popup's own click callback does nothing; dismissing and submitting are wired below
        // on the inflated binding's buttons instead.
        val pop = MyPopupWindowManager(binding.recyclerView, view.root, object : PopClickListener {
            override fun result(result: Int, view: View?) {
            }
        }, "", "").show()

        view.continueExamTv.setOnClickListener {
            pop.dismiss()
        }
        // Confirming closes the popup before the request starts; the submit button itself is
        // disabled only inside studentSubmitTask.
        view.submitExamTv.setOnClickListener {
            pop.dismiss()
            // 提交申请
            studentSubmitTask()
        }
    }

    /**
     * 提交任务
     *
     */
    private fun submitTask() {
        // -1 gives the plain submit hint. Any other value is the number of tasks without records,
        // shown in the warning.
        val result = isNoAnswer()
        if (result == -1) {
            showHint()
        } else {
            showConfirmHint(result)
        }
    }

    private fun showConfirmHint(result: Int) {
        val view = SubmitExamHintPopViewBinding.inflate(layoutInflater)
        view.titleTv.text = getString(R.string.submit_task3)
        val style = SpannableStringBuilder()
        val string = getString(R.string.sure_submit_task6)
        // The count from isNoAnswer is formatted into the resource text, so it is always 1 or more
        // here.
        val firstPart: String = java.lang.String.format(string, result)
        style.append(firstPart)
        val color: Int = Color.parseColor("#E34D59")
        // Colors offsets 3 up to 3 plus the count's digit count, e.g. a count of 12 colors offsets
        // 3 to 5; this covers the number only when the formatted text places it at offset 3.
        style.setSpan(ForegroundColorSpan(color), 3, result.toString().length + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.content.text = style
        view.submitExamImg.setBackgroundResource(com.jalnevel.module.common.R.mipmap.exam_no_complete_img)

        val pop = MyPopupWindowManager(binding.recyclerView, view.root, object : PopClickListener {
            override fun result(result: Int, view: View?) {
            }
        }, "", "").show()

        view.continueExamTv.setOnClickListener {
            pop.dismiss()
        }
        view.submitExamTv.setOnClickListener {
            pop.dismiss()
            // 提交申请
            studentSubmitTask()
        }
    }

    /**
     * 检测是否有空题
     */
    private fun isNoAnswer(): Int {
        // -1 means every type 3 and type 4 task has flight records; otherwise the count of those
        // without records.
        var result = -1
        taskList.forEachIndexed { index, taskBean ->
            when {
                taskBean.type == 3 -> {
                    // checkAnswerNull returns index+1, never -1, when records are missing, so any
                    // other value counts; maxOf lifts the first hit from -1 to 1, e.g. two missing
                    // tasks give -1, then 1, then 2. Tasks of other types are never counted.
                    if (checkAnswerNull(taskBean, index) != -1) result = maxOf(result, 0) + 1
                }
                taskBean.type == 4 -> {
                    if (checkAnswerNull(taskBean, index) != -1) result = maxOf(result, 0) + 1
                }
            }
        }
        return result
    }

    /**
     * Returns -1 when the task's uavFlyRecordResponses passes MyTextUtil.isValidate, otherwise the
     * 1-based position, e.g. index 0 gives 1; the only caller just compares the result with -1.
     */
    private fun checkAnswerNull(b: TaskBean, i: Int): Int {
        var number = i
        if (MyTextUtil.isValidate(b.uavFlyRecordResponses)) {
            number = -1
        } else {
            number++
        }
        return number
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    private fun onRefreshData() {
        getTasksList()
    }

    private fun getTasksList() {
        // Observes the result returned for this record id; the refresh spinner is stopped for
        // every outcome, success or failure.
        viewModel.getStudentTaskDetail(taskRecordId).observe(this) { result ->
            binding.refreshLayout.finishRefresh()
            when (result.code) {
                "0" -> {
                    val detailsBean = result.data
                    // A null data body yields an empty list rather than keeping the previous one.
                    taskList = detailsBean?.questionAnswerList ?: ArrayList()
                    taskList.forEach {
                        try {
                            // A title that fails to convert is skipped and that task's
                            // titleSlateBean is left as it was, so one bad entry does not stop the
                            // list from loading.
                            it.titleSlateBean = it.richTextTitle.stringConvertToStaleList(it.title)
                        } catch (_: Exception) {
                        }
                    }

                    adapter.setNewInstance(taskList)
                    mLoadingManager.showContent()
                    // The submit button is enabled here, after a successful load.
                    binding.submitTaskBtn.isEnabled = true
                }
                "-20" -> {
                    // Code -20 shows a fixed server-error text; other failure codes show the
                    // server's message, or an empty toast when it is null.
                    mLoadingManager.showRetry()
                    ToastUtil.showToast(mContext, resources.getString(R.string.server_error))
                }
                else -> {
                    mLoadingManager.showRetry()
                    ToastUtil.showToast(mContext, result.msg ?: "")
                }
            }
        }
    }

    private fun studentSubmitTask() {
        // The payload holds only each task's answerId, in list order, plus the record id.
        val answer = SubmitTaskBean()
        answer.answerList = ArrayList()
        taskList.forEach {
            val bean = AnswerListBean()
            bean.answerId = it.answerId
            answer.answerList!!.add(bean)
        }
        answer.taskRecordId = taskRecordId

        val toJson = GsonBuilder().create().toJson(answer)
        MLog.d("DoTaskActivity", toJson)

        // Disabled while the request is in flight; every failure branch enables it again, while
        // success closes the screen.
        binding.submitTaskBtn.isEnabled = false
        viewModel.studentSubmitTask(toJson).observe(this) {
            ProgressDialog.dismiss(mContext)
            when (it.code) {
                "0" -> {
                    ToastUtil.showToast(mContext, R.string.submit_success)
                    // Posts event 1005 with the record id before finishing.
                    IEventBus.post(IMessageEvent(1005, taskRecordId))
                    finish()
                }
                "-20" -> {
                    ToastUtil.showToast(mContext, R.string.server_error)
                    binding.submitTaskBtn.isEnabled = true
                }
                else -> {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    binding.submitTaskBtn.isEnabled = true
                }
            }
        }
    }
}
