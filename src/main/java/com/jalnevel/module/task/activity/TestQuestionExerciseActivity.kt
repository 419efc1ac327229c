/*
 * Runs one test-paper exercise: it starts a licence or course paper on the server, passes the
 * returned questions through a local cache so earlier answers come back, and shows one fragment
 * per question in a ViewPager2. Control flows init → startLicenseExam/startMockExam → exercise →
 * getCacheData → queryData → loadUI → notifyAdapter. Every page change and every exit path first
 * calls cachePagerData, which flushes the fragment's input into the shared TaskBean list and saves
 * it. Submitting uploads files through AddTaskViewModel, posts all answers as JSON, clears the
 * cache and opens the result screen.
 */
package com.jalnevel.module.task.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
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
import com.jalnevel.module.common.bean.ChooseChildBean
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.SlateNode
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.databinding.SubmitExamHintPopViewBinding
import com.jalnevel.module.common.impl.DialogCancelListener
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.CommonDialog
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
import com.jalnevel.module.task.bean.PaperPageDetailsBean
import com.jalnevel.module.task.bean.SubmitTestQuestionBean
import com.jalnevel.module.task.bean.TestQuestionAnswerListBean
import com.jalnevel.module.task.databinding.ActivityTestQuestionExerciseBinding
import com.jalnevel.module.task.fragment.TestQuestionExerciseFragment
import com.jalnevel.module.task.viewModel.AddTaskViewModel
import com.jalnevel.module.task.viewModel.TestQuestionExerciseViewModel
import java.io.File

class TestQuestionExerciseActivity : BaseBindingActivity<ActivityTestQuestionExerciseBinding>() {

    /**
     * Index of the selected page. onPageSelected reads it as the page being left before it
     * overwrites it.
     */
    private var currentPosition = 0
    private var currentTaskBean: TaskBean? = null
    /**
     * True only while a drag begins on the last page. onPageScrolled uses it to start submission
     * when the user swipes past the end.
     */
    private var isDragPage = false
    /**
     * Holds the most recent submit or exit popup so the back key can close it instead of leaving.
     */
    private var popupWindowManager: PopupWindow? = null
    /**
     * Joined with courseItemId as paperId + courseItemId to form the key for both the cached rows
     * and the cache directory.
     */
    var paperId = ""
    private var courseItemId = ""
    /**
     * Record id returned when the paper starts. It is sent as paperRecordId on submit and passed
     * to the result screen.
     */
    private var testPaperRecordId = ""
    /**
     * Server question list. It is inserted into the cache when the cache is empty, and
     * delLocData(true) shows it again.
     */
    private var questionAnswerList: List<TaskBean>? = null
    private var isReDo = false
    private var isLicensePager = false
    private var isCoursePager = false
    private var itemDetailBean: SubjectChapterEntity? = null

    private lateinit var adapter: FragmentStateAdapter
    /**
     * Index of the first unanswered question found in the cache, or -1 if none. Only the first
     * match is kept, and notifyAdapter jumps to it.
     */
    private var currentAnswerIndex = -1
    var taskList: List<TaskBean> = ArrayList()
    val taskFragmentList = mutableListOf<TestQuestionExerciseFragment>()
    /**
     * Evaluated once at construction, when the fragment list is still empty. notifyAdapter must
     * rebuild it every time the fragments are replaced, because the adapter's containsItem reads
     * it.
     */
    var pageIds=taskFragmentList.map { it.hashCode().toLong() }

    private val addTaskViewModel by lazy {
        ViewModelProvider(this)[AddTaskViewModel::class.java]
    }
    private val viewModel by lazy {
        ViewModelProvider(this)[TestQuestionExerciseViewModel::class.java]
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "name" extra becomes the title bar text.
        init(intent?.getStringExtra("name") ?: "")
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        paperId = intent?.getStringExtra("contentId") ?: ""
        courseItemId = intent?.getStringExtra("courseItemId") ?: ""
        isReDo = intent?.getBooleanExtra("isReDo", false) ?: false
        isCoursePager = intent?.getBooleanExtra("isCoursePager", false) ?: false
        isLicensePager = intent?.getBooleanExtra("isLicensePager", false) ?: false
        // Shows a total of 0 until the question list has loaded.
        updateTotalPagerNum(0)
        // The adapter must exist before notifyAdapter runs, and notifyAdapter is reached from the
        // start call's result.
        initViewPager()
        if (isLicensePager) {
            startLicenseExam()
        } else {
            startMockExam()
        }
        // Saves the visible page before the exit prompt counts unanswered questions.
        mTitleBar.setLeftClickListener {
            cachePagerData(currentPosition)
            exit()
        }
        // For a redo, deletes both the cache directory and the stored rows for this paper key.
        if (isReDo) delLocData()
        if (isCoursePager) {
            // Tapping the icon does nothing until courseItemDetail has filled itemDetailBean.
            // After that it shows the practice count, a label chosen by passScoreType (0 gives the
            // max-score text, any other value the average-score text) and the formatted pass
            // score.
            mTitleBar.setRightIcon(R.mipmap.question_img3) {
                val detail = itemDetailBean
                if (detail != null) {
                    CommonDialog.show(
                        mContext,
                        getString(R.string.title_chapter_pass_tip),
                        getString(
                            R.string.title_test_question_pass_tip,
                            detail.practiceNum,
                            getString(if (detail.passScoreType == 0) com.jalnevel.module.common.R.string.title_max_score else com.jalnevel.module.common.R.string.title_average_score2),
                            DoubleUtil.scoreFormat(detail.passScore)
                        ),
                        "", getString(com.jalnevel.module.common.R.string.tip_i_know), true, Gravity.START
                    ) {}
                }
            }
            courseItemDetail()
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
        when (v) {
            binding.collectTv -> {
                if (currentTaskBean != null) {
                    // Flips the flag locally so the icon changes at once. collect() then
                    // overwrites it with the server's answer.
                    currentTaskBean?.collect = !(currentTaskBean?.collect ?: false)
                    changeCollectStatus(currentTaskBean?.collect ?: false)
                    collect(currentTaskBean)
                } else
                    ToastUtil.showToast(mContext, com.jalnevel.module.common.R.string.data_error)
            }
            binding.submitTv -> submitTask()
            binding.menuLinear -> {
                showMenuDialog()
            }
        }
    }

    private fun collect(taskBean: TaskBean?) {
        // On code "0", collect is set to the returned data, or false if that is not a Boolean.
        // collectStateChange makes cachePagerData save the bean when the page is left, even if it
        // has no answer.
        viewModel.collectQuestion(taskBean?.id ?: "").observe(this, { result ->
            if (result.code == "0") {
                taskBean?.collect = result.data as? Boolean ?: false
                taskBean?.collectStateChange = true
            }
        })
    }

    private fun changeCollectStatus(collect: Boolean) {
        // post() applies the icon and text on the view's message queue.
        binding.collectTv.post {
            if (collect) {
                binding.collectTv.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.collect_press_img, 0, 0, 0
                )
                binding.collectTv.text = getString(R.string.have_collect)
            } else {
                binding.collectTv.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.collect_img, 0, 0, 0
                )
                binding.collectTv.text = getString(R.string.collect)
            }
        }

    }

    /**
     * 试卷目录
     */
    private fun showMenuDialog() {
        val dialog =
            BottomDialog(mContext, R.layout.topic_menu_dialog, dialogHeight / 2)
        dialog.show()
        dialog.findViewById<LinearLayout>(R.id.linearLayout)
            .setOnClickListener {
                dialog.dismiss()
            }
        val indexNumTv = dialog.findViewById<TextView>(R.id.index_num_tv)
        val allNumTv = dialog.findViewById<TextView>(R.id.all_num_tv)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        // Shows the position counting from 1.
        indexNumTv.text = String.format(getString(R.string.d), (currentPosition + 1))
        allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), taskList.size)
        // Choosing an item closes the sheet and jumps to that question without animation.
        val topicAdapter = TopicMenuAdapter(mContext, false) { _, position,_, _ ->
            dialog.dismiss()
            binding.viewPager2.setCurrentItem(position!!, false)
        }
        recyclerView.adapter=(topicAdapter)
        // Gives the activity's own task list to the menu adapter, so the menu reads the same beans
        // and their flags.
        topicAdapter.setNewInstance(taskList as MutableList<TaskBean>)
        recyclerView.scrollToPosition(currentPosition)

    }

    private fun startMockExam() {
        LoadDialog.show(mContext)
        // Course papers start with both ids. Both start paths hand their result to exercise().
        viewModel.startCoursePaperExam(paperId, courseItemId).observe(this, {
            exercise(it)
        })
    }

    /**
     * 获取练习数据
     */
    private fun startLicenseExam() {
        LoadDialog.show(mContext)
        // Licence papers start with the fixed value "5". studentSubmitTask sends the same value as
        // businessType for licence papers.
        viewModel.startLicenseExam(paperId, "5").observe(this, {
            exercise(it)
        })
    }

    private fun courseItemDetail() {
        viewModel.courseItemDetail(courseItemId).observe(this, {
            // This response also closes the loading dialog.
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                itemDetailBean = it.data
            } else
                ToastUtil.showToast(mContext, it.msg ?: "")
        })
    }

    private fun exercise(it: HttpResult<PaperPageDetailsBean>) {

        // On failure the activity closes. On success the list is not shown directly but goes
        // through the local cache first.
        if (it.code == "0") {
            testPaperRecordId = it.data?.id ?: ""
            questionAnswerList = it.data?.questionList
            getCacheData()
        } else {
            LoadDialog.dismiss(mContext)
            ToastUtil.showToast(mContext, it.msg ?: "")
            finish()
        }
    }


    private fun loadUI(questionAnswerList: List<TaskBean>) {
        notifyAdapter(questionAnswerList)
    }

    /**
     * 提交弹窗
     */
    private fun showHint(type: Int) {
        // type 0 is the submit path and type 1 the exit path. For type 1 the left button is
        // relabelled and finishes the activity; for type 0 it only closes the popup. The submit
        // button always calls submit().
        val binding =
            (SubmitExamHintPopViewBinding.inflate(
                layoutInflater
            ))
        binding.titleTv.text = getString(R.string.submit_exam2)
        binding.content.text = getString(R.string.submit_exam_hint)
        binding.submitExamImg.setBackgroundResource(com.jalnevel.module.common.R.mipmap.submit_exam_img)
        // The PopClickListener is empty; all handling is in the button listeners set below.
        popupWindowManager = MyPopupWindowManager(this@TestQuestionExerciseActivity.binding.viewPager2,
            binding.root,
            object : PopClickListener {
                override fun result(
                    result: Int,
                    view: View?
                ) {
                }
            }, "", "").show()
        if (type == 1) {
            binding.continueExamTv.text = getString(R.string.exit)
        }
        binding.continueExamTv.setOnClickListener {
            popupWindowManager?.dismiss()
            if (type == 1) {
                finish()
            }
        }
        binding.submitExamTv.setOnClickListener {
            popupWindowManager?.dismiss()
            submit()
        }
    }

    private fun submitTask() {
        // Fragments must write their current input into the beans before isNoAnswer counts the
        // empty ones.
        taskFragmentList.forEach {
            it.notifyData()
        }
        // The return value is ignored; isNoAnswer's result is read from noCompleteNum, which it
        // sets.
        isNoAnswer()
        if (noCompleteNum != 0)
            showConfirmHint(noCompleteNum, 0)
        else
            showHint(0)
    }


    /**
     * 确定提交
     */
    private fun showConfirmHint(no: Int, type: Int) {
        // type 0 is the submit path and type 1 the exit path. For type 1 the right button is
        // relabelled to continue answering and only closes the popup, because submit() runs only
        // when type is 0.
        val binding =
            SubmitExamHintPopViewBinding.inflate(layoutInflater)
        if (type == 1) {
            binding.titleTv.text = getString(R.string.exit_exam)
        } else binding.titleTv.text = getString(R.string.submit_exam2)

        val content = SpannableStringBuilder()
        content.append(String.format(getString(R.string.sure_submit_task6), no))
        //设置字体颜色
        content.setSpan(
            ForegroundColorSpan(Color.parseColor("#E34D59")),
            3,
            3 + no.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.content.text = content
        binding.submitExamImg.setBackgroundResource(com.jalnevel.module.common.R.mipmap.exam_no_complete_img)
        if (type == 1) {
            binding.continueExamTv.text = getString(R.string.exit)
            binding.submitExamTv.text = getString(R.string.continue_answer)
        }
        with(binding) {
            popupWindowManager =
                MyPopupWindowManager(this@TestQuestionExerciseActivity.binding.viewPager2, root, object : PopClickListener {
                    override fun result(
                        result: Int,
                        view: View?
                    ) {
                    }
                }, "", "").show()
            continueExamTv.setOnClickListener {
                popupWindowManager?.dismiss()
                if (type == 1) {
                    finish()
                }
            }
            submitExamTv.setOnClickListener {
                popupWindowManager?.dismiss()
                if (type == 0) {
                    submit()
                }
            }
        }
    }

    /**
     * 提交考试
     */
    private fun submit() {
        // Cancelling the progress dialog also cancels the upload, so studentSubmitTask is never
        // reached.
        ProgressDialog.show(mContext, object : DialogCancelListener {
            override fun cancel() {
                ProgressDialog.dismiss(mContext)
                addTaskViewModel.cancelFileUpload()
            }

        })
        // Code 0 events carry an array of [progress, total bytes]. A progress value of 1001 marks
        // the upload as complete, and only then are the answers submitted. Code 1010 carries an
        // error message in slot 0.
        addTaskViewModel.uploadTaskData(false, (taskList as MutableList<TaskBean>)).observe(this) {
            when (it.code) {
                0 -> {
                    val object1 = it.t as Array<*>
                    var progress = 100
                    var currentSize = 0F
                    if (object1[0] as Int != 1001) {
                        // Bytes sent are estimated from the percentage. For example, 40 with a
                        // total of 10485760 gives 4194304, shown as 4 of 10 after both are divided
                        // by 1024 * 1024.
                        currentSize = (object1[1] as? Long ?: 0).toFloat() * ((object1[0] as? Int ?: 0) * 1.0F / 100)
                        progress = object1[0] as Int
                    } else {
                        // On 1001 the full size counts as sent and the bar stays at 100.
                        currentSize = (object1[1] as? Long ?: 0).toFloat()
                    }
                    MLog.d("上传文件进度 ${object1[0]} ${object1[1]} ${currentSize.toInt()}")
                    val progressText = String.format(
                        mContext.resources.getString(R.string.upload_size),
                        currentSize * 1.0F / (1024 * 1024),
                        (object1[1] as Long).toFloat() * 1.0F / (1024 * 1024)
                    )
                    ProgressDialog.setTipMsg(progress, progressText)
                    if (object1[0] as Int == 1001) {
                        MLog.d("上传文件成功")
                        studentSubmitTask()
                    }
                }
                1010 -> {
                    ProgressDialog.dismiss(mContext)
                    ToastUtil.showToast(mContext, ((it.t as Array<*>?)?.get(0) as String?) ?: "")
                }
            }
        }
    }

    private var noCompleteNum = 0
    /**
     * Only types 0 and 1 with an empty userAnswer are counted; other types never are. For example,
     * answers "A", "", "" give noCompleteNum = 2. The return value is the result for the last
     * question only.
     */
    private fun isNoAnswer(): Int {
        var pos = -1
        noCompleteNum = 0
        for ((i, b) in taskList.withIndex()) {
            pos  = when (b.type) {
                0 -> {
                    chooseAnswerNull(b, i)
                }
                1 -> {
                    chooseAnswerNull(b, i)
                }
                else -> {
                    -1
                }
            }
            if (pos != -1) {
                noCompleteNum ++
            }
        }
        return pos
    }

    /**
     * Returns the 1-based position when the answer is empty and -1 when it is answered. For
     * example, an empty answer at index 4 returns 5.
     */
    private fun chooseAnswerNull(b: TaskBean, i: Int): Int {
        if (!MyTextUtil.isEmpty(b.userAnswer)) {
            return -1
        }
        return i + 1
    }

    private fun studentSubmitTask() {
        // Types 0 and 1 send userAnswer. Type 2 sends userAnswerSlateBean as JSON, or null if it
        // is absent. Other types send only paperItemId.
        val map = SubmitTestQuestionBean()
        map.answerList = ArrayList()
        for (task in taskList) {
            val answerListBean = TestQuestionAnswerListBean()
            answerListBean.paperItemId = task.paperItemId
            when (task.type) {
                0, 1 -> {
                    answerListBean.answer = task.userAnswer
                }
                2 -> {
                    val userAnswerSlateBean = task.userAnswerSlateBean
                    val taskStr = userAnswerSlateBean?.let { GsonBuilder().create().toJson(userAnswerSlateBean) }
                    answerListBean.richTextAnswer = taskStr
                }
            }
            map.answerList!!.add(answerListBean)
        }
        map.paperId = paperId
        // "5" marks a licence paper and "1" everything else.
        map.businessType = if (isLicensePager) "5" else "1"
        map.courseItemId = courseItemId
        map.paperRecordId = testPaperRecordId
        val taskStr = GsonBuilder().create().toJson(map)
        MLog.d("DoTaskActivity", taskStr)
        viewModel.paperRecordSubmit(taskStr).observe(this, {
            // On success this posts the submit event, clears the local cache, opens the result
            // screen with the record id and the licence flag, and finishes. Code "-20" shows a
            // generic server error; other codes show the server message.
            ProgressDialog.dismiss(mContext)
            if (it.code == "0") {
                ToastUtil.showToast(mContext, R.string.submit_success)
                IEventBus.post(IMessageEvent(CommonModuleConfig.SUBMIT_TEST_QUESTION_SUCCESS_FLAG, ""))
                delLocData()
                val map = HashMap<String, Any>()
                map["testPagerRecordId"] = testPaperRecordId
                map["isLicensePager"] = isLicensePager
                Routes.startActivity(mContext, "/module_task/activity/MockExamResultActivityV2", map)
                finish()
            } else  if(it.code == "-20"){
                ToastUtil.showToast(mContext, R.string.server_error)
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        })
    }


    /**
     * Deletes the cache directory on a new thread that nothing waits for, and deletes the stored
     * rows for paperId + courseItemId. With isLastClearRecord true, once the delete reports back,
     * the server list is shown again so the paper starts fresh.
     */
    private fun delLocData(isLastClearRecord: Boolean = false) {
        Thread{
            FileUtil.deleteDir(File(FileUtil.getExternalCacheDir(this) + packageName + "/press/test_question/" + paperId + courseItemId + "/"))
        }.start()
        viewModel.delLocData(
            AccountUtil.getUser()?.basicUserBrief?.id ?: "",
            paperId + courseItemId, true
        ).observe(this, {
            if (isLastClearRecord) {
                notifyAdapter(questionAnswerList ?: ArrayList())
            }
        })
    }


    private fun notifyDataUpdate(){
        taskFragmentList.forEach {
            it.notifyData()
        }
    }


    private fun initViewPager() {
        // createFragment returns the prebuilt fragment for that position. Ids come from each
        // fragment's hashCode, so a rebuilt fragment list gets new ids, and ViewPager2 drops any
        // page whose id is missing from pageIds.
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
        binding.viewPager2.adapter = (adapter)
        binding.viewPager2.registerOnPageChangeCallback(callback)
    }

    /**
     * Makes sure the server list is inserted at most once. The first empty query inserts it and
     * queries again; any later empty result does nothing.
     */
    @Volatile
    var queryResult = true

    private fun notifyAdapter(questionAnswerList:List<TaskBean>) {
        taskFragmentList.clear()
        // Beans with a plain or rich-text answer are marked check. Each option's text becomes a
        // slate node list; when an option has no rich text, each of its images is appended as its
        // own paragraph.
        questionAnswerList.forEachIndexed { index, taskBean ->
            if (MyTextUtil.isValidate(taskBean.userAnswer)
                || MyTextUtil.isValidate(taskBean.richTextUserAnswer )) {
                taskBean.check = true
            }
            taskBean.options?.forEach {
                val taskStr = stringConvertToStaleList(
                    it.richTextValue,
                    it.value
                )
                if (!MyTextUtil.isValidate(it.richTextValue)){
                    it.imgs?.forEach {item->
                        taskStr.add(SlateNode("paragraph", children = mutableListOf<SlateNode>().apply {
                            add(SlateNode("image", url = item))
                        }))
                    }
                }
                it.valueSlateBean = taskStr
            }
            // Every question gets correct = 2 before display, and each index gets its own
            // fragment.
            taskBean.correct = 2
            taskFragmentList.add(TestQuestionExerciseFragment.newInstance(index))
        }
        // pageIds is rebuilt before notifyDataSetChanged so containsItem accepts the new
        // fragments.
        pageIds=taskFragmentList.map { it.hashCode().toLong() }
        taskList=questionAnswerList
        adapter.notifyDataSetChanged()
        if (currentAnswerIndex != -1)
            // Jumps to the first unanswered question found while reading the cache.
            binding.viewPager2.setCurrentItem(currentAnswerIndex, false)
        updateTotalPagerNum(taskList.size)
    }

    private fun updateTotalPagerNum(num:Int){
        binding.allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), num)
    }

    fun getAllList() =
        taskList

    private val callback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            // Saves and deselects the page being left, then selects the new bean, refreshes the
            // collect icon and updates the counter.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Must run before currentPosition changes, because it saves the page at the old
                // index.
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
                // Set only when a drag starts while the last page is current. Any other scroll
                // state clears it.
                isDragPage = state == ViewPager2.SCROLL_STATE_DRAGGING && currentPosition == taskList.size - 1
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // The listener gets the position counting from 1 and the page count on every
                // scroll frame.
                listener?.onPageSelected(position + 1, taskFragmentList.size)
                // When a drag on the last page settles back at offset 0, there is no next page, so
                // the submit flow starts instead.
                if (isDragPage && position == taskList.size - 1 && positionOffset == 0f && positionOffsetPixels == 0) {
                    isDragPage = false
                    submitTask()
                }
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // The bounds check covers the case where no fragments were ever created.
        if (currentPosition < taskFragmentList.size)
            taskFragmentList[currentPosition].notifyData()
        binding.viewPager2.unregisterOnPageChangeCallback(callback)
    }

    private fun updateIndex(current: Int) {
        binding.indexNumTv.text = String.format(getString(R.string.d), current + 1)
    }

    /**
     * Flushes the fragment's input into the bean. An answered bean is marked check, given
     * topicType 4 and saved. Otherwise, a changed collect flag is saved once and then cleared.
     * Indexes past the fragment list are ignored.
     */
    private fun cachePagerData(currentPos: Int) {
        if (currentPos < taskFragmentList.size) {
            taskFragmentList[currentPos].notifyData()
            val taskB = taskList[currentPos]
            if (MyTextUtil.isValidate(taskB.userAnswer)
                || MyTextUtil.isValidate(taskB.richTextUserAnswer)) {
                taskB.check = true
                taskB.topicType = 4
                viewModel.updateTaskBean(taskB)
            }else if (taskB.collectStateChange) {
                taskB.collectStateChange = false
                viewModel.updateTaskBean(taskB)
            }
        }
    }

    //本地缓存
    private fun getCacheData() {
        // Stamps each server bean with the user id, doTask, the paper key and its options
        // serialized as optionsString, so the beans can be stored and later rebuilt.
        val token = AccountUtil.getUser()?.basicUserBrief?.id ?: ""
        questionAnswerList?.forEach {
            it.token = token
            it.doTask = true
            it.taskId = paperId + courseItemId
            val taskStr = GsonBuilder().create().toJson(it.options)
            it.optionsString=taskStr
            it.topicType = 4
        }
        queryData(token)
    }

    private fun queryData(token:String){
        // An empty cache triggers one insert of the server list, then this method runs again. A
        // non-empty cache replaces the server list as the data shown.
        viewModel.getCacheData(token, paperId + courseItemId,true)
            .observe(this, { taskList ->
                val taskStr = GsonBuilder().create().toJson(taskList)
                MLog.d("DoTaskActivity", "room data>>> $taskStr")
                LoadDialog.dismiss(mContext)
                val gson = GsonBuilder().create()
                if (!MyTextUtil.isValidate(taskList)) {
                    if (queryResult) {
                        queryResult = false
                        viewModel.insetTaskList(questionAnswerList?: ArrayList())
                            .observe(this, {
                                queryData(token)
                            })
                    }
                } else {
                    taskList.forEachIndexed { index, taskBean ->
                        try {
                            when (taskBean.type) {
                                0, 1 -> {
                                    // Options are rebuilt from optionsString for choice types 0
                                    // and 1 only. A parse error is swallowed and leaves that
                                    // bean's options unchanged.
                                    taskBean.options = gson.fromJson(
                                        taskBean.optionsString?:"",
                                        object : TypeToken<List<ChooseChildBean>>() {}.type
                                    )
                                    markAnswer(taskBean)
                                }
                            }
                        }catch (e:Exception){
                        }

                        // Because of the -1 check, only the first question with a null or empty
                        // answer is recorded.
                        if ((taskBean.userAnswer == null || taskBean.userAnswer == "") && currentAnswerIndex == -1
                        )
                            currentAnswerIndex = index
                    }
                    this.taskList = taskList
                    loadUI(taskList)
                }
            })
    }

    private fun showContinueExerciseHint() {
        // Cancel clears the local record and reloads the paper fresh; the confirm button keeps the
        // saved answers.
        val dialog = BottomDialog(
            mContext, R.layout.hint_pop_view2, -1, com.jalnevel.module.common.R.style.dialog_more_style2,
            Gravity.CENTER, false, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
        val title = dialog.findViewById<TextView>(R.id.title_tv)
        val content = dialog.findViewById<TextView>(R.id.content)
        val cancel = dialog.findViewById<TextView>(R.id.cancel)
        val sure = dialog.findViewById<TextView>(R.id.sure)
        title.text = getString(com.jalnevel.module.common.R.string.hint)
        content.text = getString(R.string.is_continue_exercise)
        cancel.setOnClickListener {
            delLocData(true)
            dialog.dismiss()
        }
        sure.setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun markAnswer(bean: TaskBean) {
        // userAnswer holds comma-separated labels. For example, "A,C" marks the options labelled A
        // and C. An empty answer splits to [""], which matches only an option with an empty label.
        val answerArr: List<String> = (bean.userAnswer ?: "").split(",")
        //标记用户单选、多选选中
        bean.options?.forEach {
            answerArr.forEach { item ->
                if (it.label == item) {
                    it.click = true
                }
            }
        }
    }

    /**
     * Receives a position counting from 1 and the page total on every scroll frame.
     */
    var listener: OnPageChangeListener? = null
    fun setOnPageChangeListener(listener: OnPageChangeListener?) {
        this.listener = listener
    }

    fun setCurrentItem(index:Int){
        // An index equal to the page count, one past the last page, starts the submit flow instead
        // of moving the pager.
        if (index == taskFragmentList.size)
            submitTask()
        else
            binding.viewPager2.setCurrentItem(
                index
            )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key closes an open popup first. Otherwise it saves the current page and
            // shows the exit prompt. It is always consumed.
            if (popupWindowManager != null && popupWindowManager?.isShowing == true) {
                popupWindowManager?.dismiss()
            } else {
                cachePagerData(currentPosition)
                exit()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    interface OnPageChangeListener {
        fun onPageSelected(
            current: Int,
            totalPager: Int
        )
    }

    private fun exit() {
        // With no questions loaded, the activity finishes at once. Otherwise unanswered questions
        // lead to the exit confirmation with their count, and a complete paper leads to the type 1
        // hint.
        notifyDataUpdate()
        if (taskFragmentList.size == 0) {
            finish()
            return
        }
        isNoAnswer()
        if (noCompleteNum != 0)
            showConfirmHint(noCompleteNum, 1)
        else
        showHint(1)
    }

    companion object {
        const val TAG = "RandomTestActivity"
    }
}
