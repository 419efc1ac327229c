/*
 * Runs one mock exam attempt: it starts or resumes the attempt on the server, merges the returned
 * questions with locally cached answers, shows one MockExamFragment per question in a ViewPager2,
 * and submits the answers as a saved draft or as a final submission. Data flows init →
 * startMockExam/continueMockExam → exercise → getCacheData → queryData → loadUI/initViewPager. The
 * cache is seeded with the server list only when it is empty, and then queried again. Leaving a
 * page calls cachePagerData, which asks that page's fragment to flush its answer into the shared
 * TaskBean and persists it. Submitting goes isNoAnswer → confirmation popup → submit (file upload)
 * → studentSubmitTask (answer JSON).
 */
package com.jalnevel.module.task.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalnevel.module.common.bean.AnswerListBean
import com.jalnevel.module.common.bean.ChooseChildBean
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.SlateNode
import com.jalnevel.module.common.bean.SubmitRandomTestBean
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.databinding.SubmitExamHintPopViewBinding
import com.jalnevel.module.common.impl.DialogCancelListener
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.ProgressDialog
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.TopicMenuAdapter
import com.jalnevel.module.task.bean.ExerciseBean
import com.jalnevel.module.task.databinding.ActivityMockExamBinding
import com.jalnevel.module.task.fragment.MockExamFragment
import com.jalnevel.module.task.viewModel.AddTaskViewModel
import com.jalnevel.module.task.viewModel.MockExamViewModel
import java.io.File

/**
 * Fragments reach back into this activity through getAllList, setCurrentItem and
 * setOnPageChangeListener, so taskList and taskFragmentList must keep the same order and size.
 */
class MockExamActivity : BaseBindingActivity<ActivityMockExamBinding>() {
    companion object {
        const val TAG = "RandomTestActivity"
    }

    /**
     * Index of the page currently shown. It stays 0 until the pager exists, and it is the page
     * that cachePagerData flushes on a page change, on the title bar back arrow and in onDestroy.
     */
    private var currentPosition = 0
    /**
     * Stays null until the first onPageSelected fires, so tapping collect before then only shows
     * data_error.
     */
    private var currentTaskBean: TaskBean? = null
    private var isContinue = false
    /**
     * True only while a drag started on the last page; onPageScrolled uses it to treat a swipe
     * past the last question as a submit request.
     */
    private var isDragPage = false
    private lateinit var adapter: FragmentStateAdapter
    /**
     * Recomputed by isNoAnswer right before each submit or exit popup and read straight after, so
     * it is only current at those points.
     */
    private var noCompleteNum = 0
    private var name = ""
    /**
     * The default has no effect, because init always overwrites it with the intent extra, which
     * falls back to false.
     */
    private var isEnterprise = true
    /**
     * -1 means no unanswered question was found in the cached list, and then the pager opens on
     * page 0.
     */
    private var currentAnswerIndex = -1
    var mockPaperId = ""
    /**
     * Identifies the attempt. exercise replaces the intent value with the server's one, and the
     * same id is then used as the cache key, as each bean's taskId, in the submission body and as
     * the cache directory name.
     */
    var brushQuestionRecordId = ""
    /**
     * Shared with the fragments. queryData replaces it with the cached list and initViewPager
     * assigns the same list again; the adapter takes its item count from this list.
     */
    var taskList: MutableList<TaskBean> = mutableListOf()
    /**
     * One fragment per question, built in question order, so index i here is page i and question i
     * in taskList.
     */
    val taskFragmentList = arrayListOf<MockExamFragment>()
    /**
     * Questions as returned by the server. They are used only to seed the local cache when the
     * cache query comes back empty.
     */
    private var questionAnswerList: MutableList<TaskBean>? = null
    private val addTaskViewModel by lazy {
        ViewModelProvider(this).get(AddTaskViewModel::class.java)
    }
    private val viewModel by lazy {
        ViewModelProvider(this).get(MockExamViewModel::class.java)
    }
    /**
     * Holds the most recently shown submit or exit popup so onKeyDown can dismiss it before
     * starting a new exit.
     */
    private var popupWindowManager: PopupWindow? = null

    /**
     * Lets a fragment follow paging; current is 1-based and totalPager is the fragment count.
     */
    public interface OnPageChangeListener {
        fun onPageSelected(current: Int, totalPager: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(com.jalnevel.module.common.R.string.mock_examination2)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Missing extras become empty strings or false, so a missing brushQuestionRecordId starts
        // a new attempt instead of resuming one.
        mockPaperId = intent?.getStringExtra("mockPaperId") ?: ""
        name = intent?.getStringExtra("name") ?: ""
        brushQuestionRecordId = intent?.getStringExtra("brushQuestionRecordId") ?: ""
        isContinue = intent?.getBooleanExtra("isContinue", false) ?: false
        isEnterprise = intent?.getBooleanExtra("isEnterprise", false) ?: false
        // Shows a total of 0 until the questions are loaded.
        updateTotalPagerNum(0)
        // A non-empty record id resumes an existing attempt. Otherwise a start event is posted
        // first and a new attempt is requested for mockPaperId.
        if (MyTextUtil.isValidate(brushQuestionRecordId)) {
            continueMockExam(brushQuestionRecordId)
        } else {
            IEventBus.post(IMessageEvent(CommonModuleConfig.START_MOCK_EXAM_FLAG, ""))
            startMockExam(mockPaperId)
        }
        // Saves the current page's answer before the exit flow, because exit only flushes the
        // fragments and does not persist the bean.
        mTitleBar.setLeftClickListener {
            cachePagerData(currentPosition)
            exit()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.submitTv.setOnClickListener(this)
        binding.collectTv.setOnClickListener(this)
        binding.menuLinear.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.collectTv) {
            if (currentTaskBean != null) {
                // The toggle is applied to the bean and the button at once. collect() then keeps
                // the server's result, or undoes the toggle if the request fails.
                currentTaskBean!!.collect = !currentTaskBean!!.collect
                changeCollectStatus(currentTaskBean!!.collect)
                collect(currentTaskBean)
            } else {
                ToastUtil.showToast(mContext, com.jalnevel.module.common.R.string.data_error)
            }
        } else if (v == binding.submitTv) {
            submitTask()
        } else if (v == binding.menuLinear) {
            showMenuDialog()
        }
    }

    private fun collect(taskBean: TaskBean?) {
        // A null bean sends an empty id. On code "0" the bean takes the server's state (null
        // counts as false) and is flagged so cachePagerData persists it. On any other code the
        // optimistic toggle is reverted. The button is redrawn only if the user is still on that
        // same bean, so an answer that arrives after paging away does not repaint another
        // question.
        viewModel.collectQuestion(taskBean?.id ?: "").observe(this) { result ->
            if (result.code == "0") {
                taskBean?.collect = result.data ?: false
                taskBean?.collectStateChange = true
            } else if (taskBean != null) {
                taskBean.collect = !taskBean.collect
            }
            if (taskBean != null && taskBean === currentTaskBean) changeCollectStatus(taskBean.collect)
        }
    }

    private fun changeCollectStatus(collect: Boolean) {
        // Posted to the view's queue, so the drawable and text change on the UI thread after any
        // pending layout.
        binding.collectTv.post {
            if (collect) {
                binding.collectTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.collect_press_img, 0, 0, 0)
                binding.collectTv.text = getString(R.string.have_collect)
            } else {
                binding.collectTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.collect_img, 0, 0, 0)
                binding.collectTv.text = getString(R.string.collect)
            }
        }
    }

    /**
     * Opens a half-height question index sheet. The header shows the 1-based current page and the
     * total. Tapping an item closes the sheet and jumps to that position without animation.
     */
    private fun showMenuDialog() {
        val bottomDialog =
            BottomDialog(mContext, R.layout.topic_menu_dialog, dialogHeight / 2)
        bottomDialog.show()
        bottomDialog.findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener {
            bottomDialog.dismiss()
        }
        val indexNumTv = bottomDialog.findViewById<TextView>(R.id.index_num_tv)
        val allNumTv = bottomDialog.findViewById<TextView>(R.id.all_num_tv)
        val recyclerView = bottomDialog.findViewById<RecyclerView>(R.id.recyclerView)
        indexNumTv.text = String.format(
            getString(R.string.d), currentPosition + 1
        )
        allNumTv.text = String.format(
            getString(com.jalnevel.module.common.R.string.x2), taskList.size
        )
        val topicMenuAdapter = TopicMenuAdapter(
            mContext,
            false
        ) { bean: TaskBean, integer: Int?, view: View?, integer1: Int? ->
            bottomDialog.dismiss()
            // The position argument is force-unwrapped, so TopicMenuAdapter must always pass it.
            binding.viewPager2.setCurrentItem(integer!!, false)
        }
        recyclerView.adapter = topicMenuAdapter
        // The sheet lists the same taskList objects, so the select flags set in onPageSelected
        // show up here.
        topicMenuAdapter.setNewInstance(taskList)
        recyclerView.scrollToPosition(currentPosition)
    }

    private fun startMockExam(mockPaperId: String) {
        // The loading dialog stays open until queryData gets its first cache result, or until
        // exercise sees an error.
        LoadDialog.show(mContext)
        val data = if (isEnterprise) {
            viewModel.startEnterpriseMockExam(mockPaperId)
        } else {
            viewModel.startMockExam(mockPaperId)
        }
        data.observe(this) { result ->
            exercise(result)
        }
    }

    private fun continueMockExam(brushQuestionRecordId: String) {
        // Same as startMockExam but resumes by record id. Both paths end in exercise.
        LoadDialog.show(mContext)
        val data = if (isEnterprise) {
            viewModel.continueEnterpriseMockExam(brushQuestionRecordId)
        } else {
            viewModel.continueMockExam(brushQuestionRecordId)
        }
        data.observe(this) { result ->
            exercise(result)
        }
    }

    private fun exercise(result: HttpResult<ExerciseBean>) {
        // On success the server's record id replaces the current one and is broadcast with event
        // code 2005 before the cache merge starts. On failure the user sees the server message and
        // the screen closes.
        if (result.code == "0") {
            brushQuestionRecordId = result.data?.brushQuestionRecordId ?: ""
            IEventBus.post(IMessageEvent(2005, brushQuestionRecordId))
            questionAnswerList = result.data?.questionAnswerList?.toMutableList()
            getCacheData()
        } else {
            LoadDialog.dismiss(mContext)
            ToastUtil.showToast(mContext, result.msg ?: "")
            finish()
        }
    }

    private fun loadUI(questionAnswerList: MutableList<TaskBean>) {
        // Only builds the pager; everything needed must already be merged into the list by
        // queryData.
        initViewPager(questionAnswerList)
    }

    /**
     * type 0:提交弹窗提示，1：返回弹窗提示
     */
    @SuppressLint("SetTextI18n")
    private fun showHint(type: Int) {
        // In both modes submitExamTv sends the final submission (submit(1)). continueExamTv is
        // relabelled for exit mode and then saves a draft (submit(0)); in submit mode it only
        // closes the popup. The PopClickListener ignores results, because the buttons are wired
        // directly.
        val exitBinding = SubmitExamHintPopViewBinding.inflate(layoutInflater)
        exitBinding.titleTv.text = getString(R.string.submit_exam2)
        exitBinding.content.text = getString(R.string.submit_exam_hint)
        exitBinding.submitExamImg.setBackgroundResource(com.jalnevel.module.common.R.mipmap.submit_exam_img)
        exitBinding.timeLinear.gone()
        popupWindowManager =
            MyPopupWindowManager(
                binding.viewPager2,
                exitBinding.root,
                object : PopClickListener {
                    override fun result(result: Int, view: View?) {}
                },
                "",
                ""
            )
                .show()
        if (type == 1) {
            exitBinding.continueExamTv.text = getString(R.string.exit2)
        }
        exitBinding.continueExamTv.setOnClickListener {
            popupWindowManager?.dismiss()
            if (type == 1) {
                submit(0)
            }
        }
        exitBinding.submitExamTv.setOnClickListener {
            popupWindowManager?.dismiss()
            submit(1)
        }
    }

    private fun submitTask() {
        // Every fragment flushes its input into its bean first, so the unanswered count below sees
        // the latest answers.
        taskFragmentList.forEach { control ->
            control.notifyData()
        }
        isNoAnswer()
        // Any unanswered choice question switches to the warning popup with the count highlighted;
        // otherwise the plain confirmation is shown.
        if (noCompleteNum != 0) {
            showConfirmHint(noCompleteNum, 0)
        } else {
            showHint(0)
        }
    }

    /**
     * type 0 is the submit path and type 1 the exit path. In exit mode continueExamTv becomes exit
     * and saves a draft, and submitExamTv becomes continue answering and only closes the popup. In
     * submit mode continueExamTv only closes the popup and submitExamTv sends the final
     * submission.
     */
    private fun showConfirmHint(result: Int, type: Int) {
        val exitBinding = SubmitExamHintPopViewBinding.inflate(layoutInflater)
        if (type == 1) {
            exitBinding.titleTv.text = getString(R.string.exit_exam)
        } else {
            exitBinding.titleTv.text = getString(R.string.submit_exam2)
        }
        val spannable = SpannableStringBuilder()
        // For example, result 5 colours characters 3 to 4 (one digit), and result 12 colours
        // characters 3 to 5 (two digits).
        spannable.append(String.format(getString(R.string.sure_submit_task6), result))
        val redSpan = ForegroundColorSpan(Color.parseColor("#E34D59"))
        // 未完成题数在提示文本中从第 3 个字符开始
        spannable.setSpan(
            redSpan,
            3,
            3 + result.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        exitBinding.content.text = spannable
        exitBinding.submitExamImg.setBackgroundResource(com.jalnevel.module.common.R.mipmap.exam_no_complete_img)
        exitBinding.timeLinear.gone()
        if (type == 1) {
            exitBinding.continueExamTv.text = getString(R.string.exit2)
            exitBinding.submitExamTv.text = getString(R.string.continue_answer)
        }
        popupWindowManager =
            MyPopupWindowManager(
                binding.viewPager2,
                exitBinding.root,
                object : PopClickListener {
                    override fun result(result: Int, view: View?) {}
                },
                "",
                ""
            )
                .show()
        exitBinding.continueExamTv.setOnClickListener {
            popupWindowManager?.dismiss()
            if (type == 1) {
                submit(0)
            }
        }
        exitBinding.submitExamTv.setOnClickListener {
            popupWindowManager?.dismiss()
            if (type == 0) {
                submit(1)
            }
        }
    }

    private fun submit(submitType: Int) {
        // Cancelling the progress dialog also cancels the upload in addTaskViewModel. The dialog
        // is closed on upload error or after the submit request answers.
        ProgressDialog.show(mContext, object : DialogCancelListener {
            override fun cancel() {
                ProgressDialog.dismiss(mContext)
                addTaskViewModel.cancelFileUpload()
            }
        })
        // Upload events carry t[0] as a percentage, or the value 1001 once the upload is complete,
        // and t[1] as the total size in bytes as a Long. Only the completion event goes on to
        // studentSubmitTask.
        addTaskViewModel.uploadTaskData(false, taskList).observe(this) { event ->
            when (event.code) {
                // Code 1010 carries a message string in t[0], shown as a toast once the progress
                // dialog is closed.
                1010 -> {
                    ProgressDialog.dismiss(mContext)
                    ToastUtil.showToast(mContext, event.t?.get(0) as String? ?: "")
                }

                0 -> {
                    val progress: Int
                    val currentSize: Float
                    // Uploaded bytes are estimated from the percentage. For example, t[0]=40 and
                    // t[1]=10485760 give currentSize 4194304, so 4.0 MB of 10.0 MB is passed to
                    // the format string.
                    if ((event.t?.get(0) as Int) != 1001) {
                        currentSize = ((event.t?.get(1) ?: 0) as Long).toFloat() * ((event.t?.get(0) as Int?
                            ?: 0) * 1.0f / 100)
                        progress = event.t?.get(0) as Int
                    } else {
                        // Completion shows the full size and a full bar.
                        currentSize = ((event.t?.get(1) ?: 0) as Long).toFloat()
                        progress = 100
                    }
                    MLog.d("上传文件进度 ${event.t!![0]} ${event.t!![1]} ${currentSize.toInt()}")
                    ProgressDialog.setTipMsg(
                        progress, String.format(
                            mContext.resources.getString(R.string.upload_size),
                            1.0f * currentSize / (1024 * 1024),
                            1.0f * (event.t?.get(1) as Long) / (1024 * 1024)
                        )
                    )
                    if ((event.t?.get(0) as Int) == 1001) {
                        MLog.d("上传文件成功")
                        studentSubmitTask(submitType)
                    }
                }
            }
        }
    }

    /**
     * 统计未作答的选择题（type 0、1）数量，结果存入 noCompleteNum
     * @return 最后一题返回-1表示已作答，其他值为未作答题目的序号
     */
    private fun isNoAnswer(): Int {
        // Only types 0 and 1 are checked; other types never add to the count. For example, two
        // choice questions, the second with no answer, give noCompleteNum 1 and return 2.
        noCompleteNum = 0
        var i = -1
        taskList.forEachIndexed { index, bean ->
            i = -1
            when (bean.type) {
                0 -> {
                    i = chooseAnswerNull(bean, index)
                }

                1 -> {
                    i = chooseAnswerNull(bean, index)
                }
            }
            if (i != -1) {
                noCompleteNum++
            }
        }
        return i
    }

    /**
     * Returns the 1-based question number when userAnswer is empty, else -1.
     */
    private fun chooseAnswerNull(b: TaskBean, i: Int): Int {
        if (MyTextUtil.isEmpty(b.userAnswer)) {
            return i + 1
        }
        return -1
    }

    private fun studentSubmitTask(submitType: Int) {
        // One AnswerListBean per question, in taskList order. Choice types send userAnswer, type 2
        // sends its Slate tree as JSON (null when absent), and any other type sends only answerId.
        val submitRandomTest = SubmitRandomTestBean()
        submitRandomTest.answerList = ArrayList()
        taskList.forEach { bean ->
            val answerListBean = AnswerListBean()
            answerListBean.answerId = bean.answerId
            when (bean.type) {
                0, 1 -> {
                    answerListBean.answer = bean.userAnswer
                }

                2 -> {
                    answerListBean.richTextAnswer = bean.userAnswerSlateBean?.let {
                        val builder = GsonBuilder().create()
                        return@let builder.toJson(it)
                    }
                }
            }
            submitRandomTest.answerList!!.add(answerListBean)
        }
        submitRandomTest.brushQuestionRecordId = brushQuestionRecordId
        // submitType "0" saves a draft and "1" is the final submission.
        submitRandomTest.submitType = submitType.toString()
        val gson = GsonBuilder().create()
        val json = gson.toJson(submitRandomTest)
        MLog.d("DoTaskActivity", json)
        val data = if (isEnterprise) {
            viewModel.submitEnterpriseMockExam(json)
        } else {
            viewModel.submitMockExam(json)
        }
        // On code "0" a draft save posts the id and name so the attempt can be resumed, while a
        // final submit posts the id, clears local data and opens the result page with type 3; both
        // then close this screen. Code "-20" and other failures only show a toast and leave the
        // exam open for another try.
        data.observe(this) { result ->
            ProgressDialog.dismiss(mContext)
            if (result.code == "0") {
                if (submitType == 0) {
                    ToastUtil.showToast(mContext, R.string.save_success)
                    IEventBus.post(
                        IMessageEvent(
                            CommonModuleConfig.SAVE_MOCK_EXAM_SUCCESS_FLAG, arrayOf(
                                brushQuestionRecordId, name
                            )
                        )
                    )
                } else {
                    ToastUtil.showToast(mContext, R.string.submit_success)
                    IEventBus.post(
                        IMessageEvent(
                            CommonModuleConfig.SUBMIT_MOCK_EXAM_SUCCESS_FLAG, brushQuestionRecordId
                        )
                    )
                    delLocData()
                    val map = HashMap<String, Any>()
                    map["brushQuestionRecordId"] = brushQuestionRecordId
                    map["type"] = 3
                    map["isEnterprise"] = isEnterprise
                    Routes.startActivity(
                        mContext,
                        "/module_task/activity/MockExamResultActivityV2",
                        map
                    )
                }
                finish()
            } else if (result.code == "-20") {
                ToastUtil.showToast(mContext, R.string.server_error)
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    /**
     * The cache directory is deleted on a background thread, so it may still exist when the screen
     * finishes; the view model then removes the stored beans for this user and record.
     */
    private fun delLocData() {
        Thread {
            FileUtil.deleteDir(
                File(
                    FileUtil.getExternalCacheDir(this) + packageName + "/press/mock_exam/" + brushQuestionRecordId + "/"
                )
            )
        }.start()
        val token = AccountUtil.getUser()?.basicUserBrief?.id ?: ""
        viewModel.delLocData(token, brushQuestionRecordId, true)
    }

    private fun notifyDataUpdate() {
        taskFragmentList.forEach { fragment ->
            fragment.notifyData()
        }
    }

    /**
     * Order matters here: the page being left is flushed and deselected while currentPosition
     * still points at it, and only then does currentPosition move to the new page.
     */
    private val callback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            cachePagerData(currentPosition)
            taskList[currentPosition].select = false
            currentTaskBean = taskList[position]
            currentTaskBean?.select = true
            currentPosition = position
            changeCollectStatus(currentTaskBean?.collect ?: false)
            updateIndex(currentPosition)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Set only when a drag begins while already on the last page; any other scroll state
            // clears it.
            isDragPage =
                state == ViewPager2.SCROLL_STATE_DRAGGING && currentPosition == taskList.size - 1
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Reports the 1-based page under the scroll and the fragment count on every scroll
            // frame.
            if (listener != null) {
                listener!!.onPageSelected(position + 1, taskFragmentList.size)
            }
            // A drag on the last page that settles back at offset 0 means the user tried to swipe
            // past the end, which is treated as a submit request. The flag is cleared first so
            // submitTask runs once per swipe.
            if (isDragPage && position == taskList.size - 1 && positionOffset == 0.0f && positionOffsetPixels == 0) {
                isDragPage = false
                submitTask()
            }
        }
    }

    /**
     * Empty at construction because no fragments exist yet; initViewPager rebuilds it so
     * containsItem agrees with getItemId.
     */
    private var pageIds: List<Long> = taskFragmentList.map {
        it.hashCode().toLong()
    }

    /**
     * Questions with any plain or rich answer are marked checked. Each option gets a Slate node
     * list, and when it has no rich text its images are appended as paragraph nodes holding one
     * image each. correct is set to 2 for every question, and fragment i is given only its index.
     */
    private fun initViewPager(questionAnswerList: MutableList<TaskBean>) {
        val size = questionAnswerList.size
        for (i in 0 until size) {
            val taskBean = questionAnswerList[i]
            if (MyTextUtil.isValidate(taskBean.userAnswer) || MyTextUtil.isValidate(taskBean.richTextUserAnswer)) {
                taskBean.isCheck = true
            }
            taskBean.options?.forEach {
                val staleList = stringConvertToStaleList(it.richTextValue, it.value)
                if (!MyTextUtil.isValidate(it.richTextValue)) {
                    it.imgs?.forEach { img ->
                        staleList.add(
                            SlateNode(
                                "paragraph", children = mutableListOf(
                                    SlateNode(type = "image", url = img)
                                )
                            )
                        )
                    }
                }
                it.valueSlateBean = staleList
            }
            taskBean.correct = 2
            taskFragmentList.add(MockExamFragment.newInstance(i))
        }
        pageIds = taskFragmentList.map {
            it.hashCode().toLong()
        }
        taskList = questionAnswerList
        updateTotalPagerNum(questionAnswerList.size)
        // Item ids are the fragments' hashCodes, and containsItem looks them up in pageIds, so
        // pageIds must be rebuilt whenever taskFragmentList changes. createFragment returns the
        // prebuilt instance and does not make a new one.
        adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return taskList.size
            }

            override fun createFragment(position: Int): Fragment {
                return taskFragmentList[position]
            }

            override fun getItemId(position: Int): Long {
                return taskFragmentList[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }
        binding.viewPager2.adapter = adapter
        binding.viewPager2.registerOnPageChangeCallback(callback)
        if (currentAnswerIndex != -1) {
            // currentAnswerIndex is the 0-based index of the first question with no userAnswer,
            // and the pager opens that page. For example, if index 4 is the first
            // unanswered, page 4 is shown.
            binding.viewPager2.setCurrentItem(currentAnswerIndex, false)
        }
    }

    private fun updateTotalPagerNum(num: Int) {
        // Writes the question total into the header through the shared format string.
        binding.allNumTv.text = String.format(
            getString(com.jalnevel.module.common.R.string.x2), num
        )
    }

    /**
     * Returns the live list itself, so fragments write answers straight into the beans this
     * activity persists and submits.
     */
    fun getAllList(): List<TaskBean> {
        return taskList
    }

    override fun onDestroy() {
        super.onDestroy()
        // Flushes the visible page's fragment; the bounds check covers a screen closed before the
        // pager was built.
        if (currentPosition < taskFragmentList.size) {
            taskFragmentList[currentPosition].notifyData()
        }
        binding.viewPager2.unregisterOnPageChangeCallback(callback)
    }

    @SuppressLint("SetTextI18n")
    private fun updateIndex(currentPosition: Int) {
        binding.indexNumTv.text = String.format(
            getString(R.string.d), currentPosition + 1
        )
    }

    /**
     * The fragment flushes its input into the bean first. The bean is persisted only when it has a
     * plain or rich answer (it is then marked checked with topicType 3) or when its collect state
     * changed; an unanswered, unchanged question is not written.
     */
    private fun cachePagerData(position: Int) {
        if (position < taskFragmentList.size) {
            taskFragmentList[position].notifyData()
            taskList[position].let {
                if (MyTextUtil.isValidate(it.userAnswer) || MyTextUtil.isValidate(it.richTextUserAnswer)) {
                    it.isCheck = true
                    it.topicType = 3
                    viewModel.updateTaskBean(it)
                } else if (it.collectStateChange) {
                    it.collectStateChange = false
                    viewModel.updateTaskBean(it)
                }
            }
        }
    }

    /**
     * Allows just one seeding insert. If the cache is still empty after it, queryData stops
     * instead of inserting again.
     */
    private var queryResult = true
    private fun getCacheData() {
        // Every server question is stamped with the user id, this record id as taskId, topicType 3
        // and its options as a JSON string, so it can be stored and found again by user and
        // record.
        val token = AccountUtil.getUser()?.basicUserBrief?.id ?: ""
        val iterator = questionAnswerList?.iterator()
        while (iterator?.hasNext() == true) {
            val bean = iterator.next()
            bean.token = token
            bean.isDoTask = true
            bean.taskId = brushQuestionRecordId
            val builder = GsonBuilder().create()
            val json = builder.toJson(bean.options)
            bean.optionsString = json
            bean.topicType = 3
        }
        queryData(token)
    }

    private fun queryData(token: String) {
        // A non-empty cache takes priority over the server list. Choice options are rebuilt from
        // optionsString and marked from userAnswer, and the first unanswered index is recorded. An
        // empty cache is seeded once and queried again.
        viewModel.getCacheData(token, brushQuestionRecordId, true).observe(this) { list ->
            val json = GsonBuilder().create().toJson(list)
            MLog.d("DoTaskActivity", "room data>>> $json")
            LoadDialog.dismiss(mContext)
            val builder = GsonBuilder().create()
            if (MyTextUtil.isValidate(list)) {
                list.forEachIndexed { index, bean ->
                    try {
                        // Options that fail to parse keep whatever the stored bean already held,
                        // and the answer marking is skipped.
                        if (bean.type == 0 || bean.type == 1) {
                            val chooseList = builder.fromJson<MutableList<ChooseChildBean>>(
                                bean.optionsString ?: "",
                                object : TypeToken<MutableList<ChooseChildBean>>() {}.type
                            )
                            bean.options = chooseList
                            markAnswer(bean)
                        }
                    } catch (_: Exception) {
                        // 选项解析失败时保留原数据
                    }
                    // Only the first question without userAnswer, of any type, sets the start
                    // page.
                    if (bean.userAnswer == null || bean.userAnswer == "") {
                        if (currentAnswerIndex == -1) {
                            currentAnswerIndex = index
                        }
                    }
                }
                taskList = (list as MutableList<TaskBean>)
                loadUI(list)
            } else if (queryResult) {
                queryResult = false
                viewModel.insetTaskList(questionAnswerList ?: arrayListOf()).observe(this) {
                    queryData(token)
                }
            }
        }
    }

    private fun markAnswer(bean: TaskBean) {
        // userAnswer holds option labels separated by commas, so "A,C" marks options A and C as
        // clicked; null is treated as an empty answer.
        val split = (bean.userAnswer ?: "").split(",")
        bean.options?.forEach { answer1 ->
            split.forEach { answer2 ->
                if (answer1.label == answer2) {
                    answer1.isClick = true
                }
            }
            // Rebuilds the option's Slate list the same way initViewPager does, so restored
            // options render the same as fresh ones.
            val staleList = stringConvertToStaleList(answer1.richTextValue, answer1.value)
            if (!MyTextUtil.isValidate(answer1.richTextValue)) {
                answer1.imgs?.forEach { img ->
                    staleList.add(
                        SlateNode(
                            "paragraph", children = mutableListOf(
                                SlateNode(type = "image", url = img)
                            )
                        )
                    )
                }
            }
            answer1.valueSlateBean = staleList
        }
    }

    /**
     * Fragments pass the index after the last page to ask for submission. Any other index moves
     * the pager with animation.
     */
    public fun setCurrentItem(index: Int) {
        if (index == taskFragmentList.size) {
            submitTask()
        } else {
            binding.viewPager2.setCurrentItem(index)
        }
    }

    var listener: OnPageChangeListener? = null
    /**
     * Only one listener is kept; a new call replaces the previous one, and null removes it.
     */
    fun setOnPageChangeListener(listener: OnPageChangeListener?) {
        this.listener = listener
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first closes an open popup. Otherwise it starts the exit flow, and it is always
        // consumed, so the screen never closes without going through the popups.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popupWindowManager != null && popupWindowManager!!.isShowing) {
                popupWindowManager!!.dismiss()
            } else {
                exit()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun exit() {
        // All fragments flush their input so the unanswered count is current.
        notifyDataUpdate()
        // With no fragments (questions not loaded yet) a draft is saved at once without any popup.
        if (taskFragmentList.size == 0) {
            submit(0)
        } else {
            isNoAnswer()
            if (noCompleteNum != 0) {
                showConfirmHint(noCompleteNum, 1)
            } else {
                showHint(1)
            }
        }
    }


}
