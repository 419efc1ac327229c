/*
 * Runs a randomized practice test: it either starts a new test or resumes a saved record, through
 * enterprise or standard calls on RandomTestViewModel. The returned questions are tagged, stored
 * in a local cache and read back, so saved answers are restored before the pager is filled. Every
 * question gets a RandomTestFragment in a ViewPager2, and taskList, taskFragmentList and pageIds
 * must stay in the same order. Leaving a page writes that page's answer to the cache. Submitting
 * or exiting counts unanswered questions and asks for confirmation, then uploads files through
 * AddTaskViewModel and sends the answers as JSON, either as a save (type 0) or a final submit
 * (type 1).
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
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.TopicMenuAdapter
import com.jalnevel.module.task.bean.ExerciseBean
import com.jalnevel.module.task.databinding.ActivityRandomTestBinding
import com.jalnevel.module.task.fragment.RandomTestFragment
import com.jalnevel.module.task.viewModel.AddTaskViewModel
import com.jalnevel.module.task.viewModel.RandomTestViewModel
import java.io.File

class RandomTestActivity : BaseBindingActivity<ActivityRandomTestBinding>() {
    /**
     * Read from the intent and passed through unchanged when starting a new test.
     */
    private var businessType: Int = 0
    /**
     * Called on every scroll frame with a 1-based page number and the fragment count.
     */
    var listener: OnPageChangeListener? = null
    /**
     * True only while a drag begins on the last page; the callback uses it to treat an extra swipe
     * past the end as a submit.
     */
    private var isDragPage = false
    /**
     * Index of the shown page; cachePagerData saves this page before the pager moves on.
     */
    private var currentPosition = 0
    /**
     * Holds whichever confirmation popup was shown last, so its buttons and the back key can
     * dismiss it.
     */
    private var popupWindowManager: PopupWindow? = null
    /**
     * Copy of the server's question list; it is inserted into the local cache when no cached rows
     * exist yet.
     */
    private var questionAnswerList: List<TaskBean>? = null
    /**
     * First cached question with no userAnswer; -1 means none was found, and notifyAdapter then
     * leaves the pager at page 0.
     */
    private var currentAnswerIndex = -1
    /**
     * Record id from the server; it keys the local cache, the cache directory and the submit body.
     */
    var brushQuestionRecordId = ""
    /**
     * Number of questions requested when a new test starts.
     */
    private var itemCount: Int = 0
    private var knowledgePointCategoryId: String? = null
    private var isContinue = false
    /**
     * init replaces this value with the isEnterprise extra, which reads as false when the extra is
     * absent; it chooses between enterprise and standard calls for start, continue and submit.
     */
    private var isEnterprise = true//默认是企业版

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(com.jalnevel.module.common.R.string.random_test)
    }

    /**
     * Reads the extras, then builds the pager before any data is loaded, because notifyAdapter
     * needs the lateinit adapter to exist.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        knowledgePointCategoryId = intent?.getStringExtra("knowledgePointCategoryId") ?: ""
        itemCount = intent?.getIntExtra("itemCount", 0) ?: 0
        businessType = intent?.getIntExtra("businessType", 0) ?: 0
        val recordId = intent?.getStringExtra("brushQuestionRecordId") ?: ""
        intent?.getBooleanExtra("questionShuffle", false)
        isContinue = intent?.getBooleanExtra("isContinue", false) ?: false
        isEnterprise = intent?.getBooleanExtra("isEnterprise", false) ?: false
        initViewPager()
        // The total shows 0 until the question list arrives.
        updateTotalPagerNum(0)
        // A usable record id means resume that record; otherwise a start event is posted and a new
        // test is requested.
        if (MyTextUtil.isValidate(recordId)) {
            continueRandomTest(recordId)
        } else {
            IEventBus.post(IMessageEvent(CommonModuleConfig.START_RANDOM_TEST_FLAG, ""))
            getRandomTestData(knowledgePointCategoryId ?: "")
        }

        // The answer on the shown page is saved first, so the unanswered count in exit() includes
        // it.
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
        when (v) {
            binding.submitTv -> {
                submitTask()
            }
            // The flag and icon flip at once; collect() then corrects them from the server reply.
            binding.collectTv -> {
                if (currentTaskBean != null) {
                    currentTaskBean?.collect = !(currentTaskBean?.collect ?: false)
                    changeCollectStatus(currentTaskBean?.collect ?: false)
                    collect(currentTaskBean)
                } else {
                    ToastUtil.showToast(mContext, com.jalnevel.module.common.R.string.data_error)
                }
            }
            binding.menuLinear -> {
                showMenuDialog()
            }
        }
    }

    /**
     * When code is "0", the server's value wins (null data counts as false) and collectStateChange
     * marks the bean for cachePagerData to store. On failure the earlier flip is undone. For
     * example, a tap sets collect from false to true, the call fails, and collect goes back to
     * false. The icon is refreshed only if this bean is still the shown page, since the user may
     * have swiped away.
     */
    private fun collect(taskBean: TaskBean?) {
        viewModel.collectQuestion(taskBean?.id ?: "").observe(this) {
            if (it.code == "0") {
                taskBean?.collect = it.data ?: false
                taskBean?.collectStateChange = true
            } else if (taskBean != null) {
                taskBean.collect = !taskBean.collect
            }
            if (taskBean != null && taskBean === currentTaskBean) changeCollectStatus(taskBean.collect)
        }
    }

    /**
     * Posted to the view so the icon and text change on its UI queue.
     */
    private fun changeCollectStatus(collect: Boolean) {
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
     * Opens a bottom dialog half of dialogHeight tall, listing every question, with the current
     * page shown 1-based. Tapping an item jumps there without animation, and that jump still fires
     * onPageSelected, which saves the page being left.
     */
    private fun showMenuDialog() {
        val popupWindow = BottomDialog(mContext, R.layout.topic_menu_dialog, dialogHeight / 2)
        popupWindow.show()
        popupWindow.findViewById<LinearLayout>(R.id.linearLayout)
            .setOnClickListener { popupWindow.dismiss() }
        val indexNumTv = popupWindow.findViewById<TextView>(R.id.index_num_tv)
        val allNumTv = popupWindow.findViewById<TextView>(R.id.all_num_tv)
        val recyclerView = popupWindow.findViewById<RecyclerView>(R.id.recyclerView)
        indexNumTv.text = String.format(getString(R.string.d), currentPosition + 1)
        allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), taskList.size)
        val adapter = TopicMenuAdapter(mContext, false) { _, position, _, _ ->
            popupWindow.dismiss()
            binding.viewPager2.setCurrentItem(position!!, false)
        }
        recyclerView.adapter = adapter
        adapter.setNewInstance(taskList)
        recyclerView.scrollToPosition(currentPosition)
    }

    /**
     * Lazily created and scoped to this activity; it handles starting, resuming, caching and
     * submitting.
     */
    private val viewModel: RandomTestViewModel by lazy {
        ViewModelProvider(this)[RandomTestViewModel::class.java]
    }

    /**
     * Used only for uploading files and cancelling uploads in submit().
     */
    private val addTaskViewModel: AddTaskViewModel by lazy {
        ViewModelProvider(this)[AddTaskViewModel::class.java]
    }

    /**
     * The loading dialog stays open until exercise() fails or queryData() receives cache data.
     */
    private fun getRandomTestData(knowledgePointCategoryId: String) {
        LoadDialog.show(mContext)
        val liveData = if (isEnterprise)
            viewModel.startEnterpriseRandomTest(knowledgePointCategoryId, itemCount, businessType)
        else
            viewModel.startRandomTest(knowledgePointCategoryId, itemCount, businessType)
        liveData.observe(this) {
            exercise(it)
        }
    }

    private fun continueRandomTest(brushQuestionRecordId: String) {
        LoadDialog.show(mContext)
        val liveData = if (isEnterprise)
            viewModel.continueEnterpriseRandomTest(brushQuestionRecordId)
        else
            viewModel.continueRandomTest(brushQuestionRecordId)
        liveData.observe(this) {
            exercise(it)
        }
    }

    /**
     * Shared reply handler for both start and resume. On success it keeps the record id and a
     * mutable copy of the questions, then reconciles them with the cache. On failure it shows the
     * message and closes the screen.
     */
    private fun exercise(it: HttpResult<ExerciseBean>) {
        if (it.code == "0") {
            brushQuestionRecordId = it.data?.brushQuestionRecordId ?: ""
            questionAnswerList = it.data?.questionAnswerList?.toMutableList()
            getCacheData()
        } else {
            LoadDialog.dismiss(mContext)
            ToastUtil.showToast(mContext, it.msg ?: "")
            finish()
        }
    }

    private fun loadUI(questionAnswerList: MutableList<TaskBean>) {
        notifyAdapter(questionAnswerList)
    }

    /**
     * result is the number of unanswered questions. type 0 is the submit prompt and type 1 is the
     * exit prompt.
     */
    private fun showConfirmHint(result: Int, type: Int) {
        val inflate = SubmitExamHintPopViewBinding.inflate(layoutInflater)
        inflate.titleTv.text = if(type == 1) getString(R.string.exit_test)  else getString(R.string.submit_test3)
        val spanner = SpannableStringBuilder()
        spanner.append(String.format(getString(R.string.sure_submit_task6), result))
        val redColor = Color.parseColor("#E34D59")
        // Colours the number, assuming it begins at character 3 of the formatted text. For
        // example, result 12 colours characters 3 to 5.
        spanner.setSpan(ForegroundColorSpan(redColor), 3, result.toString().length + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        inflate.content.text = spanner
        inflate.submitExamImg.setBackgroundResource(com.jalnevel.module.common.R.mipmap.exam_no_complete_img)
        inflate.timeLinear.gone()
        // For exit, the left button saves and leaves, and the right button only closes the popup
        // so the user can keep answering.
        if (type == 1) {
            inflate.continueExamTv.text = getString(R.string.exit2)
            inflate.submitExamTv.text = getString(R.string.continue_answer)
        }
        // The popup's own result callback does nothing; the buttons are wired directly below.
        popupWindowManager = MyPopupWindowManager(
            binding.viewPager2, inflate.root, object : PopClickListener {
                override fun result(result: Int, view: View?) {
                }
            }, "", ""
        ).show()

        //暂时保存
        inflate.continueExamTv.setOnClickListener {
            popupWindowManager?.dismiss()
            // In the submit prompt (type 0), this button only closes the popup.
            if (type == 1) {
                submit(0)
            }
        }

        //提交练习
        inflate.submitExamTv.setOnClickListener {
            popupWindowManager?.dismiss()
            // In the exit prompt (type 1), this button only closes the popup.
            if(type == 0) {
                //直接提交练习
                submit(1)
            }
        }
    }

    /**
     * Shown when every question is answered. The right button always submits for real. For exit
     * (type 1), the left button is relabelled and saves instead of only closing.
     */
    private fun showHint(type: Int) {
        val inflate = SubmitExamHintPopViewBinding.inflate(layoutInflater)
        inflate.titleTv.text = getString(R.string.submit_test3)
        inflate.content.text = getString(R.string.submit_test_hint)
        inflate.submitExamImg.setBackgroundResource(com.jalnevel.module.common.R.mipmap.submit_exam_img)
        inflate.timeLinear.gone()
        popupWindowManager = MyPopupWindowManager(
            binding.viewPager2, inflate.root, object : PopClickListener {
                override fun result(result: Int, view: View?) {}
            }, "", ""
        ).show()

        if (type == 1) {
            inflate.continueExamTv.text = getString(R.string.exit2)
        }
        inflate.continueExamTv.setOnClickListener {
            popupWindowManager?.dismiss()
            if (type == 1) {
                submit(0)
            }
        }

        //提交练习
        inflate.submitExamTv.setOnClickListener {
            popupWindowManager?.dismiss()
            submit(1)
        }
    }

    // 交卷
    private fun submitTask() {
        // Fragments flush their answers before counting, and isNoAnswer's real output is the
        // noCompleteNum it sets; its return value is not used here.
        notifyDataUpdate()
        isNoAnswer()
        if (noCompleteNum != 0) {
            showConfirmHint(noCompleteNum, 0)
        } else {
            showHint(0)
        }
    }

    /**
     * Files are uploaded before answers are sent. Cancelling the progress dialog also cancels the
     * upload. Code 0 reports progress in t as [percent, total bytes], and 1001 in the first slot
     * means the upload finished, which triggers studentSubmitTask. Code 1010 carries an error text
     * in t[0].
     */
    private fun submit(submitType: Int) {
        ProgressDialog.show(mContext, object : DialogCancelListener {
            override fun cancel() {
                ProgressDialog.dismiss(mContext)//取消上传
                addTaskViewModel.cancelFileUpload()
            }
        })
        addTaskViewModel.uploadTaskData(false, taskList).observe(this) {
            when (it.code) {
                0 -> {
                    val arrayOf: Array<Any?>? = it.t as Array<Any?>?
                    var progress = 100
                    val v: Float
                    if ((arrayOf?.get(0) as Int) != 1001) {
                        // Uploaded bytes are the total times percent/100. For example, a
                        // 2,097,152-byte total at 50 gives 1,048,576, passed as 1.0 MB of 2.0 MB.
                        v = ((arrayOf?.get(1) ?: 0) as Long) * ((arrayOf?.get(0) as Int? ?: 0) * 1.0f / 100)
                        progress = arrayOf?.get(0) as Int
                    } else {
                        // On completion the whole total is shown as uploaded, and progress stays
                        // at 100.
                        v = ((arrayOf?.get(1) ?: 0) as Long).toFloat()
                    }
                    MLog.d("上传文件进度 ${arrayOf!![0]} ${arrayOf[1]} ${v.toInt()}")
                    ProgressDialog.setTipMsg(
                        progress,
                        String.format(
                            mContext.resources.getString(R.string.upload_size),
                            1.0f * v / (1024 * 1024),
                            1.0f * (arrayOf[1] as Long) / (1024 * 1024)
                        )
                    )
                    if ((arrayOf[0] as Int) == 1001) {
                        MLog.d("上传文件成功")
                        studentSubmitTask(submitType)
                    }
                }
                1010 -> {
                    ProgressDialog.dismiss(mContext)
                    val arrayOf: Array<Any?>? = it.t as Array<Any?>?
                    ToastUtil.showToast(mContext, (arrayOf?.get(0) as String? ?: ""))
                }
            }
        }
    }

    //是否有未做的题
    private fun isNoAnswer(): Int {
        var nullIndex = -1
        noCompleteNum = 0
        for ((index, b) in taskList.withIndex()) {
            when(b.type) {
                0, 1 -> {
                    nullIndex = chooseAnswerNull(b, index)
                }
                2 -> {
                    nullIndex = if (b.userAnswerSlateBean.isNullOrEmpty()) index + 1 else -1
                }
                else -> {
                    nullIndex = -1
                }
            }
            if (nullIndex != -1) {
                noCompleteNum++
            }
        }
        return nullIndex
    }

    /**
     * Returns a 1-based position when userAnswer is empty, otherwise -1.
     */
    private fun chooseAnswerNull(b: TaskBean, index: Int): Int {
        if (MyTextUtil.isEmpty(b.userAnswer)) {
            return index + 1
        }
        return -1
    }

    //学生习题提交
    private fun studentSubmitTask(submitType: Int) {
        val submitRandomTestBean = SubmitRandomTestBean()
        submitRandomTestBean.answerList = ArrayList()
        taskList.forEach {
            val data = AnswerListBean()
            data.answerId = it.answerId
            when (it.type) {
                0, 1 -> {
                    data.answer = it.userAnswer
                }
                2 -> {
                    data.richTextAnswer = it.userAnswerSlateBean?.let {
                        val gson = GsonBuilder().create()
                        gson.toJson(it)
                    }
                }
            }
            submitRandomTestBean.answerList!!.add(data)
        }

        submitRandomTestBean.brushQuestionRecordId = brushQuestionRecordId

        submitRandomTestBean.submitType = submitType.toString()
        val gson = GsonBuilder().create()
        val submitRandomTestBeanJson = gson.toJson(submitRandomTestBean)
        MLog.d("DoTaskActivity", submitRandomTestBeanJson)

        val liveData = if (isEnterprise)
            viewModel.submitEnterpriseRandomTest(submitRandomTestBeanJson)
        else
            viewModel.submitRandomTest(submitRandomTestBeanJson)
        // The progress dialog closes on any reply. The screen closes only when the code is "0";
        // with other codes the user stays and can retry.
        liveData.observe(this) {
            ProgressDialog.dismiss(mContext)
            when (it.code) {
                "0" -> {
                    if (submitType == 0) {
                        ToastUtil.showToast(mContext, R.string.save_success)
                        // The save event carries the category, the record and the answered and
                        // total counts. For example, 10 questions with 3 unanswered send 7 and 10,
                        // using noCompleteNum from the last count.
                        IEventBus.post(
                            IMessageEvent(
                                CommonModuleConfig.SAVE_RANDOM_TEST_SUCCESS_FLAG, arrayOf<Any?>(
                                    knowledgePointCategoryId,
                                    brushQuestionRecordId,
                                    taskList.size - noCompleteNum,
                                    taskList.size
                                )
                            )
                        )
                    } else {
                        ToastUtil.showToast(mContext, R.string.submit_success)
                        // After a final submit, the local copy is deleted and the result screen
                        // opens for this record, with type 2.
                        IEventBus.post(IMessageEvent(CommonModuleConfig.SUBMIT_RANDOM_TEST_SUCCESS_FLAG, ""))
                        delLocData()
                        val params: HashMap<String, Any> = HashMap()
                        params["brushQuestionRecordId"] = brushQuestionRecordId
                        params["type"] = 2
                        Routes.startActivity(mContext,
                            "/module_task/activity/RandomTestResultActivity", params)
                    }
                    finish()
                }
                "-20" -> {
                    ToastUtil.showToast(mContext, R.string.server_error)
                }
                else -> {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
        }
    }

    /**
     * The cache directory for this record is deleted on a background thread, and the cached rows
     * for this student and record are removed through the view model.
     */
    private fun delLocData() {
        Thread {
            FileUtil.deleteDir(File("${FileUtil.getExternalCacheDir(this)}${packageName}/press/random_test/$brushQuestionRecordId/"))
        }.start()
        val user = AccountUtil.getUser()
        val studentId = user?.basicUserBrief?.id ?: ""
        viewModel.delLocData(studentId, brushQuestionRecordId, true)
    }

    /**
     * Supplies the adapter count, the page callback and submit. queryData and notifyAdapter
     * replace it with the cached list.
     */
    var taskList: MutableList<TaskBean> = arrayListOf()
    val taskFragmentList = mutableListOf<RandomTestFragment>()//记录当前页面显示的所有Fragment

    /**
     * Hash codes of the fragments, used as item ids. It starts empty and is rebuilt in
     * notifyAdapter, so containsItem recognises only the current fragments.
     */
    var pageIds: List<Long> = taskFragmentList.map { it.hashCode().toLong() }

    /**
     * onPageSelected saves the page being left before currentPosition moves; swapping these steps
     * would save the new page instead. It also moves the select flag and refreshes the collect
     * icon and page number.
     */
    private val callback = object : ViewPager2.OnPageChangeCallback() {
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

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Fired on every scroll frame, not only when a page settles.
            listener?.onPageSelected(position + 1, taskFragmentList.size)
            //当页面滑动到最后后一页再次触发
            if (isDragPage && position == taskList.size - 1 && positionOffsetPixels == 0) {
                submitTask()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Recomputed on every state change, so it turns false again once the pager settles or
            // idles.
            isDragPage = (state == ViewPager2.SCROLL_STATE_DRAGGING && currentPosition == taskList.size - 1)
        }
    }

    /**
     * Calls notifyData on every fragment, in page order, before their beans are read.
     */
    private fun notifyDataUpdate() {
        taskFragmentList.forEach {
            it.notifyData()
        }
    }

    /**
     * Prepares each question: beans that already hold an answer are marked check, each option's
     * text becomes slate nodes, and every bean gets correct = 2. It then creates one fragment per
     * index. pageIds and taskList are replaced before the adapter is notified, so item ids and the
     * count match the new fragments.
     */
    private fun notifyAdapter(questionAnswerList: MutableList<TaskBean>) {
        taskFragmentList.clear()
        questionAnswerList.forEachIndexed { index, taskBean ->
            if (MyTextUtil.isValidate(taskBean.userAnswer) || MyTextUtil.isValidate(taskBean.richTextUserAnswer)) {
                taskBean.check = true
            }
            taskBean.options?.forEach {
                val innerList = stringConvertToStaleList(it.richTextValue, it.value)
                // Option images are appended only when there is no rich text.
                if (!MyTextUtil.isValidate(it.richTextValue)) {
                    // 无富文本时，把选项图片逐个追加为图片段落
                    it.imgs?.forEach { s ->
                        innerList.add(
                            SlateNode(
                                "paragraph", children =
                                mutableListOf(SlateNode("image", url = s))
                            )
                        )
                    }
                }
                it.valueSlateBean = innerList
            }
            taskBean.correct = 2
            taskFragmentList.add(RandomTestFragment.newInstance(index))
        }

        pageIds = taskFragmentList.map { it.hashCode().toLong() }

        taskList = questionAnswerList

        adapter.notifyItemRangeChanged(0, taskList.size)
        // Resumes on the first unanswered question found in the cache.
        if (currentAnswerIndex != -1) {
            binding.viewPager2.setCurrentItem(currentAnswerIndex, false)
        }
        updateTotalPagerNum(taskList.size)
    }

    private fun updateTotalPagerNum(num: Int) {
        binding.allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), num)
    }

    /**
     * Assigned in initViewPager, which init calls before any data can arrive.
     */
    private lateinit var adapter: FragmentStateAdapter
    /**
     * Written by isNoAnswer and read by submitTask, exit and the save event.
     */
    private var noCompleteNum = 0
    /**
     * Stays null until the first onPageSelected; a collect tap while it is null shows a data error
     * toast.
     */
    private var currentTaskBean: TaskBean? = null

    /**
     * createFragment returns the prebuilt instance at that index. getItemId and containsItem both
     * use fragment hash codes, so a rebuilt list replaces the old pages instead of reusing them.
     */
    private fun initViewPager() {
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
    }

    /**
     * Ensures the server list is inserted into the cache at most once while queryData re-queries.
     */
    @Volatile
    var queryResult = true

    companion object {
        const val TAG = "RandomTestActivity"
    }

    /**
     * Returns the current taskList reference each time, not a copy.
     */
    val allList: List<TaskBean>
        get() = taskList

    override fun onDestroy() {
        super.onDestroy()
        // The bounds check prevents an index error when the screen closes before any questions
        // have loaded.
        if (currentPosition < taskFragmentList.size) {
            taskFragmentList[currentPosition].notifyData()
        }
        binding.viewPager2.unregisterOnPageChangeCallback(callback)
    }

    private fun updateIndex(position: Int) {
        binding.indexNumTv.text = String.format(getString(R.string.d), position + 1)
    }

    /**
     * Asks the fragment to flush its answer, then stores the bean if it holds an answer, marking
     * it check with topicType 2. Otherwise it stores the bean only when its collect state changed,
     * and clears that flag. Before data loads, the fragment list is empty, so nothing happens.
     */
    private fun cachePagerData(currentPosition: Int) {
        if (currentPosition < taskFragmentList.size) {
            taskFragmentList[currentPosition].notifyData()
            val taskBean = taskList[currentPosition]
            if (MyTextUtil.isValidate(taskBean.userAnswer) || MyTextUtil.isValidate(taskBean.richTextUserAnswer)) {
                taskBean.check = true
                taskBean.topicType = 2
                viewModel.updateTaskBean(taskBean)
            } else if (taskBean.collectStateChange) {
                taskBean.collectStateChange = false
                viewModel.updateTaskBean(taskBean)
            }
        }
    }

    /*获取答题卡缓存的数据*/
    private fun getCacheData() {
        val user = AccountUtil.getUser()
        val studentId = user?.basicUserBrief?.id ?: ""
        questionAnswerList?.forEach {
            it.token = studentId
            it.doTask = true
            it.taskId = brushQuestionRecordId
            val gson = GsonBuilder().create()
            val optionsJson = gson.toJson(it.options)
            it.optionsString = optionsJson
            it.topicType = 2
        }
        queryData(studentId)
    }

    /**
     * Called for each cache reply. When rows exist, choice options are rebuilt from optionsString,
     * the chosen options are marked, the first unanswered index is noted, and the cached list
     * drives the UI. When no rows exist, the server list is inserted once, and the insert reply
     * re-runs this query, which then finds the rows.
     */
    private fun queryData(studentId: String) {
        viewModel.getCacheData(studentId, brushQuestionRecordId, true).observe(this) {
            MLog.d("DoTaskActivity", "room data>>> ${GsonBuilder().create().toJson(it)}")
            LoadDialog.dismiss(mContext)
            val gson = GsonBuilder().create()
            if (MyTextUtil.isValidate(it)) {
                //对选择题进行序列化为对象
                it.forEachIndexed { index, taskBean ->
                    try {
                        if (taskBean.type == 0 || taskBean.type == 1) {//对选择题选项进行解析
                            val optionsJson = taskBean.optionsString ?: ""
                            taskBean.options = gson.fromJson(optionsJson,
                                object : TypeToken<MutableList<ChooseChildBean>>() {}.type)
                            markAnswer(taskBean)
                        }
                    } catch (e: Exception) {

                    }
                    // Only the first unanswered question is kept, because currentAnswerIndex
                    // changes only while it is still -1.
                    if ((taskBean.userAnswer == null || taskBean.userAnswer == "") && currentAnswerIndex == -1) {
                        currentAnswerIndex = index
                    }
                }
                taskList = it as MutableList<TaskBean>
                loadUI(it)
            } else {
                if (queryResult) {//多次查询，多次插入避免重复插入
                    queryResult = false
                    viewModel.insetTaskList(questionAnswerList ?: arrayListOf()).observe(this) {
                        queryData(studentId)
                    }
                }
            }

        }
    }

    /**
     * userAnswer holds comma-separated labels. For example, "A,C" marks the options labelled A and
     * C. A null answer becomes a single empty label.
     */
    private fun markAnswer(taskBean: TaskBean) {
        val userAnswer = taskBean.userAnswer
        val answerList = (userAnswer ?: "").split(",")
        taskBean.options?.forEach {
            for (item in answerList) {
                if (it.label == item) {
                    it.click = true
                }
            }
        }
    }

    /*设置当前展示的page，0开始，等于页数时交卷*/
    fun setCurrentItem(index: Int) {
        if (index == taskFragmentList.size) {
            submitTask()
        } else {
            // Uses ViewPager2's default smooth scroll.
            binding.viewPager2.setCurrentItem(index)
        }
    }

    fun setOnPageChangeListener(listener: OnPageChangeListener?) {
        this.listener = listener
    }

    /**
     * current is 1-based; totalPager is the number of fragments.
     */
    interface OnPageChangeListener {
        fun onPageSelected(current: Int, totalPager: Int)
    }

    /**
     * The back key is always consumed. The answer is saved first, then an open popup is closed, or
     * the exit prompt is shown if none is open.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                cachePagerData(currentPosition)
                if (popupWindowManager?.isShowing == true) {
                    popupWindowManager?.dismiss()
                } else {
                    exit()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Works like submitTask, but opens the exit prompt, which offers a save (submit type 0) and
     * leaves the test unfinished.
     */
    private fun exit() {
        notifyDataUpdate()
        isNoAnswer()
        if (noCompleteNum != 0) {
            showConfirmHint(noCompleteNum, 1)
        } else {
            showHint(1)
        }
    }
}
