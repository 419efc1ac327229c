/*
 * Runs a screen where a student answers a task's questions one page at a time and then submits
 * them. The task detail is fetched first and stamped with the user and task ids. A cached copy is
 * then read back, and it is inserted once if none exists yet. The cached list drives a ViewPager2
 * with one DoTheoryTaskFragment per question. Leaving a page, exiting or destroying the screen
 * saves that page's answers back to the cache. Submitting counts unanswered questions, shows a
 * confirm popup, runs the file upload with a progress dialog, then posts the answers and clears
 * the local cache.
 */
package com.jalnevel.module.task.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalnevel.module.common.bean.AnswerListBean
import com.jalnevel.module.common.bean.ChooseChildBean
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.SlateNode
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.databinding.SubmitExamHintPopViewBinding
import com.jalnevel.module.common.impl.DialogCancelListener
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.ProgressDialog
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.TopicMenuAdapter
import com.jalnevel.module.task.bean.SubmitTaskBean
import com.jalnevel.module.task.databinding.DoTheoryTaskActivityBinding
import com.jalnevel.module.task.fragment.DoTheoryTaskFragment
import com.jalnevel.module.task.viewModel.AddTaskViewModel
import com.jalnevel.module.task.viewModel.DoTaskViewModel

import java.io.File

/**
 * Holds taskList and taskFragmentList as parallel index-aligned lists, so page N shows taskList[N]
 * and is backed by taskFragmentList[N]; both are filled together in initViewPager.
 */
class DoTheoryTaskActivity : BaseBindingActivity<DoTheoryTaskActivityBinding>() {

    private lateinit var adapter: FragmentStateAdapter

    /**
     * Read from the intent extra "taskRecordId" in init, and an empty string when absent; it keys
     * the cache queries, the local cache directory and the submit payload.
     */
    var taskRecordId = ""

    /**
     * Index of the page last reported by onPageSelected; it starts at 0, so the first selection
     * saves page 0 before moving on.
     */
    private var currentPosition = 0
    /**
     * Stays null until the first onPageSelected, so pressing collect before the pager is shown
     * only toasts a data error.
     */
    private var currentTaskBean: TaskBean? = null
    private var taskList: MutableList<TaskBean> = ArrayList()
    private val taskFragmentList = mutableListOf<DoTheoryTaskFragment>()
    /**
     * Receives a one-based page number and the fragment count on every onPageScrolled call, not
     * only when a page settles.
     */
    var listener: OnPageChangeListener? = null
    /**
     * Raw list from the task detail response, kept so it can be inserted into the cache when the
     * cache query comes back empty.
     */
    private var questionAnswerList: List<TaskBean>? = null
    private val addTaskViewModel by lazy {
        ViewModelProvider(this).get(AddTaskViewModel::class.java)
    }
    private val viewModel by lazy {
        ViewModelProvider(this).get(DoTaskViewModel::class.java)
    }

    /**
     * Evaluated while taskFragmentList is still empty, so it starts empty; initViewPager rebuilds
     * it from the fragments' hash codes, which is what getItemId returns and containsItem checks.
     */
    private var pageIds: MutableList<Long> =
        taskFragmentList.map { obj: Fragment -> obj.hashCode().toLong() }.toMutableList()

    /**
     * Lets the empty-cache branch of queryData insert the fetched list only once; the re-query
     * after insertion then cannot trigger another insert.
     */
    @Volatile
    var queryResult = true
    /**
     * Set by queryData to the first cached question with an empty userAnswer, or left at -1 when
     * every one is answered, in which case the pager stays on page 0.
     */
    private var currentAnswerIndex = -1
    /**
     * True only while the user is dragging on the last page; onPageScrolled uses it to turn an
     * overscroll past the end into a submit request.
     */
    private var isDragPage = false

    companion object{
        const val TAG = "DoTaskActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.task_details)
    }

    /**
     * Reads the record id before getTaskData, because the detail request and all later cache keys
     * depend on it; the total counter shows 0 until the list loads.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        taskRecordId = intent?.getStringExtra("taskRecordId") ?: ""
        updateTotalPagerNum(0)
        getTaskData()
        mTitleBar.setLeftClickListener { exit() }
    }

    override fun initListener() {
        super.initListener()
        binding.menuLinear.setOnClickListener(this)
        binding.collectTv.setOnClickListener(this)
        binding.submitTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.menuLinear) {
            showMenuDialog()
        } else if (v == binding.collectTv) {
            // Flips the flag and the button locally before the request, so the UI reacts at once;
            // collect() corrects the flag from the server reply or reverts it on failure.
            if (currentTaskBean != null) {
                currentTaskBean?.apply {
                    this.collect = !this.collect
                    changeCollectStatus(this.collect)
                }

                collect(currentTaskBean)
            } else {
                ToastUtil.showToast(mContext, com.jalnevel.module.common.R.string.data_error)
            }
        } else if (v == binding.submitTv) {
            submitTask()
        }
    }

    private fun collect(taskBean: TaskBean?) {
        // On success the flag is taken from the reply data, and it becomes false if the data is
        // not a Boolean. collectStateChange is also set so that cachePagerData persists this bean
        // even when the question is unanswered.
        viewModel.collectQuestion(taskBean?.id ?: "").observe(this) {
            if (it.code == "0") {
                taskBean?.collect = (it.data as? Boolean) ?: false
                taskBean?.collectStateChange = true
            } else if (taskBean != null) {
                // A failed request restores the flag that was flipped locally.
                taskBean.collect = !taskBean.collect
                if (taskBean === currentTaskBean) changeCollectStatus(taskBean.collect)
            }
        }
    }

    /**
     * Opens a bottom sheet of half the dialog height listing every question. It shows the current
     * one-based number and the total, and tapping an entry jumps straight to that page without
     * animation.
     */
    private fun showMenuDialog() {
        val bottomDialog = BottomDialog(
            mContext,
            R.layout.topic_menu_dialog,
            dialogHeight / 2
        )
        bottomDialog.show()

        val linearLayout: LinearLayout = bottomDialog.findViewById(R.id.linearLayout)!!
        linearLayout.setOnClickListener { bottomDialog.dismiss() }

        val indexNumTv: TextView = bottomDialog.findViewById(R.id.index_num_tv)!!
        val allNumTv: TextView = bottomDialog.findViewById(R.id.all_num_tv)!!
        val recyclerView: RecyclerView = bottomDialog.findViewById(R.id.recyclerView)!!

        indexNumTv.text = String.format(getString(R.string.d), currentPosition + 1)
        allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), taskList.size)

        val topicMenuAdapter = TopicMenuAdapter(
            mContext,
            false
        ) { _, position, _, _ ->
            bottomDialog.dismiss()
            binding.viewPager2.setCurrentItem(position!!, false)
        }
        recyclerView.adapter = topicMenuAdapter
        topicMenuAdapter.setNewInstance(taskList)
        recyclerView.scrollToPosition(currentPosition)
    }

    /**
     * Event 1011 asks for a submit. Event 1012 carries the zero-based index of the page just
     * finished: with 5 fragments, t = 2 moves to page 3, while t = 4 gives 5, which equals the
     * size, so it submits instead.
     */
    override fun <T : Any?> onMessageEvent(event: T) {
        if (event is IMessageEvent<*>) {
            when (event.code) {
                1011 -> submitTask()
                1012 -> {
                    val position = event.t as Int + 1
                    if (position == taskFragmentList.size) {
                        submitTask()
                    } else {
                        binding.viewPager2.currentItem = position
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Shows the loading dialog, which stays up until queryData's observer dismisses it. On a
     * non-"0" code it dismisses the dialog, toasts the message and closes the screen.
     */
    private fun getTaskData() {
        LoadDialog.show(mContext, R.string.loading)
        viewModel.getStudentTaskDetail(taskRecordId).observe(this) {
            if (it.code == "0") {
                questionAnswerList = it.data?.questionAnswerList
                getCacheData()
            } else {
                LoadDialog.dismiss(mContext)
                ToastUtil.showToast(mContext, it.msg ?: "")
                finish()
            }
        }
    }

    private fun loadUI(questionAnswerList: MutableList<TaskBean>) {
        initViewPager(questionAnswerList)
    }

    private var popupWindowManager: PopupWindow? = null

    /**
     * Popup for submitting when nothing is left unanswered. With isExit == 1 the left button reads
     * exit and closes the screen, but in this class it is only called with 0, where the left
     * button just dismisses. The submit button always starts the upload.
     */
    private fun showHint(isExit: Int) {
        val submitExamHintPopViewBinding =
            SubmitExamHintPopViewBinding.inflate(layoutInflater)
        submitExamHintPopViewBinding.titleTv.text = getString(R.string.submit_task3)
        submitExamHintPopViewBinding.content.text = getString(R.string.submit_task_hint)
        submitExamHintPopViewBinding.submitExamImg
            .setBackgroundResource(com.jalnevel.module.common.R.mipmap.submit_exam_img)
        popupWindowManager = MyPopupWindowManager(
            binding.viewPager2,
            submitExamHintPopViewBinding.root,
            object : PopClickListener {
                override fun result(result: Int, view: View?) {}
            },
            "",
            ""
        ).show()
        if (isExit == 1) {
            submitExamHintPopViewBinding.continueExamTv.text = getString(R.string.exit)
        }
        submitExamHintPopViewBinding.submitExamTv.text = getString(R.string.submit)
        submitExamHintPopViewBinding.continueExamTv.setOnClickListener {
            popupWindowManager?.dismiss()
            if (isExit == 1) finish()
        }
        submitExamHintPopViewBinding.submitExamTv.setOnClickListener {
            popupWindowManager?.dismiss()
            submit()
        }
    }

    /**
     * Each fragment is asked to notifyData before counting, so the count in isNoAnswer runs on the
     * beans after every page has been given the chance to store its input.
     */
    private fun submitTask() {
        taskFragmentList.forEach {
            it.notifyData()
        }
        isNoAnswer()
        if (noCompleteNum == 0) showHint(0) else showConfirmHint(noCompleteNum, 0)
    }

    /**
     * Confirm popup for submitting with unanswered questions; num is the unanswered count. In this
     * class it is only called with type 0, where the left button just dismisses and the right one
     * submits; type 1 relabels the buttons to exit and continue and makes the left one finish.
     */
    private fun showConfirmHint(num: Int, type: Int) {
        val submitExamHintPopViewBinding = SubmitExamHintPopViewBinding.inflate(
            layoutInflater
        )
        if (type == 1){
            submitExamHintPopViewBinding.titleTv.text = getString(R.string.exit_task)
        } else {
            submitExamHintPopViewBinding.titleTv.text = getString(R.string.submit_task3)
        }

        val sb = SpannableStringBuilder()
        sb.append(String.format(getString(R.string.sure_submit_task6), num))
        @ColorInt val functionStatus = Color.parseColor("#E34D59")
        // Colors the characters from offset 3 up to 3 plus the number of digits in num, so num =
        // 12 colors offsets 3 to 5; this only lines up with the count if the formatted text places
        // it at offset 3.
        sb.setSpan(
            ForegroundColorSpan(functionStatus),
            3, 3 + num.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        submitExamHintPopViewBinding.content.text = sb
        submitExamHintPopViewBinding.submitExamImg
            .setBackgroundResource(com.jalnevel.module.common.R.mipmap.exam_no_complete_img)
        if (type == 1){
            submitExamHintPopViewBinding.continueExamTv.text = getString(R.string.exit)
            submitExamHintPopViewBinding.submitExamTv.text = getString(R.string.continue_answer)
        }
        popupWindowManager = MyPopupWindowManager(
            binding.viewPager2,
            submitExamHintPopViewBinding.root,
            object : PopClickListener {
                override fun result(result: Int, view: View?) {}
            },
            "",
            ""
        ).show()
        submitExamHintPopViewBinding.continueExamTv.setOnClickListener {
            popupWindowManager?.dismiss()
            if (type == 1) finish()
        }
        submitExamHintPopViewBinding.submitExamTv.setOnClickListener {
            popupWindowManager?.dismiss()
            if (type == 0) submit()
        }
    }

    /**
     * The progress dialog's cancel action dismisses it and cancels the file upload in
     * AddTaskViewModel. Code 1010 toasts the first element of the payload.
     */
    private fun submit() {
        ProgressDialog.show(mContext, object : DialogCancelListener {
            override fun cancel() {
                ProgressDialog.dismiss(mContext)
                //取消文件上传
                addTaskViewModel.cancelFileUpload()
            }
        })
        addTaskViewModel.uploadTaskData(false, taskList).observe(this) {
            when (it.code) {
                1010 -> {
                    ToastUtil.showToast(mContext, (it.t as Array<*>?)?.get(0) as String? ?: "")
                }
                // The payload is an array whose first element is a percentage and whose second is
                // the total size as a Long. The code treats a first element of 1001 as finished:
                // it shows 100 and the full size, then sends the answers.
                0 -> {
                    val t = it.t as Array<Any?>?
                    val percent3: Float
                    var process = 100
                    if ((it.t as Array<Any?>?)?.get(0) as Int != 1001) {
                        // Uploaded bytes are the total times the percentage over 100. Example:
                        // [40, 5242880] gives 2097152 bytes, so the tip shows progress 40 with 2.0
                        // of 5.0 MB, each value divided by 1048576.
                        percent3 = ((t?.get(1) ?: 0) as Long) *
                                ((((it.t as Array<Any?>?)?.get(0) as Int?) ?: 0) * 1.0f / 100)
                        process = (it.t as Array<Any?>?)?.get(0) as Int
                    } else {
                        percent3 = ((t?.get(1) ?: 0) as Long).toFloat()
                    }
                    MLog.d("上传文件进度 ${t!![0]} ${t[1]} ${percent3.toInt()}")
                    val percent2 = percent3 * 1.0f / 1048576
                    val percent1 = t[1] as Long * 1.0f / 1048576
                    ProgressDialog.setTipMsg(
                        process,
                        String.format(
                            mContext.resources.getString(R.string.upload_size),
                            percent2,
                            percent1
                        )
                    )
                    if ((it.t as Array<Any?>?)?.get(0) as Int == 1001) {
                        MLog.d("上传文件成功")
                        studentSubmitTask()
                    }
                }
                else -> {}
            }
        }
    }

    private var noCompleteNum = 0

    /**
     * Resets and recounts noCompleteNum over taskList. Types 0 and 1 are open while userAnswer is
     * empty, and type 2 while userAnswerSlateBean is null or empty. Example: three tasks where
     * only the first is answered give 2. It returns the last value computed, a one-based index or
     * -1.
     */
    private fun isNoAnswer(): Int{
        noCompleteNum = 0
        var noCompleteIndex = -1
        taskList.forEachIndexed { index, task ->
            when(task.type){
                0 -> noCompleteIndex = chooseAnswerNull(task, index)
                1 -> noCompleteIndex = chooseAnswerNull(task, index)
                2 -> noCompleteIndex = qaAnswerNull(task, index)
            }
            if (noCompleteIndex != -1) noCompleteNum++
        }
        return noCompleteIndex
    }

    /**
     * Returns the one-based position i + 1 when the bean has no userAnswer, otherwise -1.
     */
    private fun chooseAnswerNull(b: TaskBean, i: Int): Int =
        if (MyTextUtil.isEmpty(b.userAnswer)) {
            i + 1
        } else -1

    //问答题 待完成
    private fun qaAnswerNull(b: TaskBean, i: Int): Int =
        if (b.userAnswerSlateBean == null
            || b.userAnswerSlateBean?.isEmpty() == true) {
            i + 1
        } else -1

    /**
     * Builds one AnswerListBean per task, in list order, each carrying its answerId. Types 0 and 1
     * send userAnswer as text, and type 2 sends the slate node list as JSON in richTextAnswer;
     * other types send only the id. The progress dialog is dismissed on any reply.
     */
    private fun studentSubmitTask() {
        val submitTaskBean = SubmitTaskBean()
        submitTaskBean.answerList = ArrayList()
        taskList.forEach {
            val answerListBean = AnswerListBean()
            answerListBean.answerId = it.answerId
            when(it.type){
                0 -> answerListBean.answer = it.userAnswer
                1 -> answerListBean.answer = it.userAnswer
                2 -> {
                    answerListBean.richTextAnswer =
                        it.userAnswerSlateBean?.let { list ->
                            GsonBuilder().create().toJson(list)
                        }
                }
            }
            submitTaskBean.answerList!!.add(answerListBean)
        }
        submitTaskBean.taskRecordId = taskRecordId
        val submitTaskStr = GsonBuilder().create().toJson(submitTaskBean)
        MLog.d(TAG, submitTaskStr)
        viewModel.studentSubmitTask(submitTaskStr).observe(this) {
            ProgressDialog.dismiss(mContext)
            when (it.code) {
                "0" -> {
                    ToastUtil.showToast(mContext, R.string.submit_success)
                    IEventBus.post(IMessageEvent(1005, taskRecordId))
                    delLocData()
                    finish()
                }
                "-20" -> ToastUtil.showToast(mContext, R.string.server_error)
                else -> ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * Deletes the per-task cache directory, built from the external cache dir, the package name,
     * "/press/do_theory/" and the record id, on a new thread. It also asks the view model to drop
     * the cached rows for this user and record.
     */
    private fun delLocData(){
        Thread{
            FileUtil.deleteDir(File(FileUtil.getExternalCacheDir(this) + packageName + "/press/do_theory/" + taskRecordId + "/"))
        }.start()
        val token = AccountUtil.getUser()?.basicUserBrief?.id ?: ""
        viewModel.delLocData(token, taskRecordId, true)
    }

    private fun notifyDataUpdate() {
        taskFragmentList.forEach {
            it.notifyData()
        }
    }

    /**
     * Prepares each bean for display before building pages. Any stored answer marks the bean
     * checked, correct is set to 2 for every bean, and each option's rich text or plain value
     * becomes slate nodes.
     */
    private fun initViewPager(taskList: MutableList<TaskBean>) {
        taskList.forEachIndexed { index, it ->
            if (MyTextUtil.isValidate(it.userAnswer) || MyTextUtil.isValidate(it.richTextUserAnswer))
                it.check = true
            it.correct = 2
            it.options?.forEach {
                val changeList = stringConvertToStaleList(it.richTextValue, it.value)
                // Only when an option has no rich text are its plain image urls appended, each as
                // a paragraph holding a single image node.
                if (!MyTextUtil.isValidate(it.richTextValue)) {
                    it.imgs?.forEach { img ->
                        changeList.add(SlateNode(
                            "paragraph",
                            children = mutableListOf(SlateNode("image", url = img))))
                    }
                }
                it.valueSlateBean = changeList
            }
            taskFragmentList.add(DoTheoryTaskFragment.newInstance(index))
        }
        // Recomputed after the fragments exist so that containsItem recognizes the ids returned by
        // getItemId; with the initial empty list no page id would match.
        pageIds = taskFragmentList.map { obj: Fragment -> obj.hashCode().toLong() }.toMutableList()
        this.taskList = taskList
        updateTotalPagerNum(taskList.size)
        adapter =
            object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return this@DoTheoryTaskActivity.taskList.size
                }

                override fun createFragment(position: Int): Fragment {
                    return taskFragmentList[position]
                }

                // Uses the fragment's hash code as the stable item id, matching the values stored
                // in pageIds.
                override fun getItemId(position: Int): Long {
                    return taskFragmentList[position].hashCode().toLong()
                }

                override fun containsItem(itemId: Long): Boolean {
                    return pageIds.contains(itemId)
                }
            }
        binding.viewPager2.adapter = adapter
        binding.viewPager2.registerOnPageChangeCallback(callback)
        //设置当前页面对应的当前排序
        if (currentAnswerIndex != -1)
            binding.viewPager2.setCurrentItem(currentAnswerIndex, false)
    }

    private fun updateTotalPagerNum(num: Int) {
        binding.allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), num)
    }


    /**
     * Returns the live taskList itself, so callers see and change the same beans this screen saves
     * and submits.
     */
    fun getAllList(): List<TaskBean> {
        return taskList
    }

    /**
     * Saves the visible page's input through its fragment before teardown; the bound check covers
     * the case where no pages were ever built.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (currentPosition < taskFragmentList.size)
            taskFragmentList[currentPosition].notifyData()
        binding.viewPager2.unregisterOnPageChangeCallback(callback)
    }

    private fun changeCollectStatus(collect: Boolean) {
        if (collect) {
            binding.collectTv.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.collect_press_img,
                0,
                0,
                0
            )
            binding.collectTv.text = getString(R.string.have_collect)
        } else {
            binding.collectTv.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.collect_img,
                0,
                0,
                0
            )
            binding.collectTv.text = getString(R.string.collect)
        }
    }

    /**
     * Has the fragment at position write its input first, then saves the bean to the cache.
     * Answered beans are saved with check set and topicType 0; unanswered ones are saved only when
     * their collect state changed, and that flag is cleared so it is not saved twice.
     */
    private fun cachePagerData(position: Int) {
        if (position < taskFragmentList.size)
            taskFragmentList[position].notifyData()
        if (position < taskList.size){
            val taskBean = taskList[position]
            if ((MyTextUtil.isValidate(taskBean.userAnswer) || MyTextUtil.isValidate(taskBean.richTextUserAnswer))){
                taskBean.check = true
                taskBean.topicType = 0
                viewModel.updateTaskBean(taskBean)
            } else if (taskBean.collectStateChange) {
                taskBean.collectStateChange = false
                viewModel.updateTaskBean(taskBean)
            }
        }
    }

    private val callback =
        object : ViewPager2.OnPageChangeCallback() {
            // Saves the page being left, identified by the previous currentPosition, before
            // switching. It then moves the isSelect mark, used by the menu list, to the new bean
            // and updates the collect button from it.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indexNumTv.text = (position + 1).toString()
                cachePagerData(currentPosition)

                taskList[currentPosition].isSelect = false
                currentTaskBean = taskList[position]
                currentTaskBean?.isSelect = true
                currentPosition = position

                changeCollectStatus(currentTaskBean?.collect ?: false)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // State 1 is ViewPager2's dragging state; the flag is set only if the drag starts
                // on the last page.
                isDragPage = state == 1 && currentPosition == taskList.size - 1
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                listener?.onPageSelected(position + 1, taskFragmentList.size)
                // A drag that began on the last page and still reports the last position with zero
                // offset has tried to scroll past the end. That counts as a submit request, and
                // the flag is cleared so the request fires once.
                if (isDragPage
                    && position == taskList.size - 1
                    && positionOffset == 0f && positionOffsetPixels == 0){
                    isDragPage = false
                    submitTask()
                }
            }
        }

    /**
     * Tags every fetched bean with the user id, the record id and doTask. Options are stored as a
     * JSON string so they survive the cache round trip, and queryData parses them back.
     */
    private fun getCacheData(){
        val token = AccountUtil.getUser()?.basicUserBrief?.id ?: ""
        questionAnswerList?.forEach {
            it.token = token
            it.doTask = true
            it.taskId = taskRecordId
            it.optionsString = GsonBuilder().create().toJson(it.options)
            it.topicType = 0
        }
        queryData(token)
    }

    /**
     * Reads the cache for this user and record. Non-empty results become the pager's data, and an
     * empty result triggers a one-time insert of the fetched list followed by a second query.
     */
    private fun queryData(token: String){

        viewModel.getCacheData(token, taskRecordId, true).observe(this) {
            MLog.d(TAG, "room data>>> ${GsonBuilder().create().toJson(it)}")
            LoadDialog.dismiss(mContext)
            val gson = GsonBuilder().create()
            if (MyTextUtil.isValidate(it)){
                    currentAnswerIndex = -1
                    it.forEachIndexed { i, b ->
                        try {
                            if (b.type == 0 || b.type == 1) {
                                val s = b.optionsString ?: ""
                                b.options = gson.fromJson(
                                    s, object : TypeToken<List<ChooseChildBean?>?>(){}.type
                                )
                                markAnswer(b)
                            }
                        }catch (e: Exception){
                        }
                        if (b.userAnswer.isNullOrEmpty() && currentAnswerIndex == -1)
                            currentAnswerIndex = i
                    }

                    taskList = (it as MutableList<TaskBean>)
                loadUI(it)
            } else {
                if (queryResult) {
                    queryResult = false
                    viewModel.insetTaskList(questionAnswerList ?: ArrayList())
                        .observe(this) {
                            queryData(token)
                        }
                }
            }
        }
    }

    /**
     * Splits the stored answer on commas and marks every option whose label matches one part.
     * Example: "A,C" marks options labelled A and C. An empty answer gives a single empty part.
     */
    private fun markAnswer(bean: TaskBean){
        val answers = (bean.userAnswer ?: "").split(",")
        bean.options?.forEach { childBean ->
            answers.forEach {
                if (childBean.label == it)
                    childBean.isClick = true
            }
        }
    }

    /**
     * An index equal to the fragment count, one past the last page, means submit instead of
     * navigating.
     */
    fun setCurrentItem(index: Int) {
        if (index == taskFragmentList.size) {
            submitTask()
        } else {
            binding.viewPager2.currentItem = index
        }
    }

    fun setOnPageChangeListener(listener: OnPageChangeListener?) {
        this.listener = listener
    }


    /**
     * Back first closes an open hint popup. Otherwise it exits with the current page saved, and
     * the key event is always consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popupWindowManager?.isShowing == true) popupWindowManager?.dismiss() else exit()
            true
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * Saves the current page before closing, then posts event 1017 with the record id.
     */
    private fun exit() {
        cachePagerData(currentPosition)
        IEventBus.post(IMessageEvent(1017, taskRecordId))
        finish()
    }

    interface OnPageChangeListener {
        fun onPageSelected(current: Int, totalPager: Int)
    }


}
