/*
 * Runs a paged editor that builds a task out of questions. Each TaskBean in taskList is shown by
 * the AddTaskFragment at the same index in taskFragmentList, inside a ViewPager2 whose item ids
 * come from pageIds, so these three must change together. On start, questions come from the local
 * cache (looked up by mId, else by taskId), then from the server details, or a single blank
 * question is used. Inserts, deletes and page switches are written back to the cache through
 * AddTaskViewModel. Finishing uploads files with a progress dialog, then sends a TaskParentBean as
 * a create or an edit, clears the local cache and offers a draft or publish step.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalnevel.module.common.bean.ChooseChildBean
import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.SlateNode
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.bean.TaskDetailsBean
import com.jalnevel.module.common.bean.TaskParentBean
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.DialogCancelListener
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.listToString
import com.jalnevel.module.common.ktx.toJsonV2
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.ProgressDialog
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.TopicMenuAdapter
import com.jalnevel.module.task.databinding.AddTaskActivityBinding
import com.jalnevel.module.task.fragment.AddTaskFragment
import com.jalnevel.module.task.fragment.TestBankDialogFragment
import com.jalnevel.module.task.viewModel.AddTaskViewModel

import java.io.File
import java.math.BigDecimal
import java.util.Locale

/**
 * Uses mTitleBar, mContext, binding and dialogHeight from BaseBindingActivity, and receives bus
 * events through the onMessageEvent override.
 */
class AddTaskActivity : BaseBindingActivity<AddTaskActivityBinding>() {
    companion object {
        const val TAG = "AddTaskActivity"
    }

    private var taskTitle = ""
    private var taskId = ""
    /**
     * Local cache key for this editing session. When it is nonzero it takes priority over taskId,
     * both in getCacheData and in getFilePressId.
     */
    private var mId: Long = 0
    /**
     * When this is 1, the question-bank button is hidden and newly added blank questions get type
     * 4. Any other value gives type 0.
     */
    private var taskParentType = 0
    /**
     * Not used by the editor itself; it is only copied into the TaskParentBean that is submitted.
     */
    private var submitViewAnswer = 0
    /**
     * Index of the page being shown. The page callback caches this page before overwriting the
     * index, so it holds the previous page at that point.
     */
    private var currentPosition = 0
    /**
     * 1 means 100 points are split evenly across all questions; any other value keeps a score on
     * each question and sums them into totalScore. The initial 1 is replaced in init by the intent
     * extra, which defaults to 0.
     */
    private var scoreType = 1
    /**
     * JSON array of CoachGradeBean. submitTask parses it into grade ids, and
     * showCreateCompleteHint attaches it to the bean passed on to the next screen.
     */
    var gradeJson = ""
    /**
     * Must stay the same length as taskFragmentList and in the same order. loadUI replaces this
     * reference outright, so callers must not hold on to the old list.
     */
    var taskList: MutableList<TaskBean> = mutableListOf()
    val taskFragmentList = mutableListOf<AddTaskFragment>()
    /**
     * The two picker labels, filled once in initView. The picked index is passed to
     * TestBankDialogFragment.newInstance.
     */
    private val bankChooseTypeList = mutableListOf<String>()
    private var oldBankChooseTypePosition = 0
    private var endTime: Long = 0
    /**
     * Last details response from the server. Its fields overwrite the intent values in
     * getDetailsData.
     */
    private var serverTaskDetailsBean: TaskDetailsBean? = null
    private var testBankDialogFragment: TestBankDialogFragment? = null
    /**
     * Item ids that ViewPager2 checks in containsItem. The value is built here from the
     * still-empty fragment list, and it is rebuilt after every change to taskFragmentList.
     */
    private var pageIds = taskFragmentList.map { it.hashCode().toLong() }
    private var keyWord = ""
    /**
     * Filled asynchronously by geCourseOptionsPage. It stays null until that request returns code
     * "0".
     */
    var courseOptionList: List<CourseEntity>? = null
    var totalScore: Float = 0f
    private lateinit var adapter: FragmentStateAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Runs on every page change, including changes made by setCurrentItem inside this class.
     */
    private val callback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.indexNumTv.text = String.format(getString(R.string.d), position + 1)
            // Must run before currentPosition is updated, so that the page being left is the one
            // flushed to the cache.
            cachePagerData(currentPosition)
            // Moves the isSelect flag from the old bean to the new one, so exactly one bean
            // carries the flag.
            taskList[currentPosition].isSelect = false
            taskList[position].isSelect = true
            currentPosition = position
            if (scoreType == 1) {
                // The isAdded check skips fragments that ViewPager2 has not attached yet;
                // updateScore is called only on attached fragments.
                if (currentPosition < taskFragmentList.size && taskFragmentList[currentPosition].isAdded) {
                    taskFragmentList[currentPosition].updateScore(
                        currentPosition,
                        taskFragmentList.size
                    )
                }
            }
        }
    }

    /**
     * Scoped to this activity, so the LiveData observed below is tied to the activity lifecycle.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(
            AddTaskViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.add_task)
    }

    /**
     * Reads all launch extras before initView, because initView and the cache lookup depend on
     * taskId, mId and taskParentType.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        taskTitle = intent?.getStringExtra("taskTitle") ?: ""
        taskId = intent?.getStringExtra("taskId") ?: ""
        mId = intent?.getLongExtra("mId", 0) ?: 0L
        taskParentType = intent?.getIntExtra("taskParentType", 0) ?: 0
        // A missing extra gives 0, which selects per-question scoring rather than the field's
        // starting value of 1.
        scoreType = intent?.getIntExtra("scoreType", 0) ?: 0
        endTime = intent?.getLongExtra("endTime", 0) ?: 0L
        gradeJson = intent?.getStringExtra("gradeJson") ?: ""
        submitViewAnswer = intent?.getIntExtra("submitViewAnswer", 0) ?: 0
        mLoadingManager =
            LoadingAndRetryManager(binding.constraintLayout, object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    // 重试不做处理
                    retryView.setOnClickListener {
                    }
                }
            })
        // The loading view stays up until loadUI or initDefaultFirstPagerData calls showContent.
        mLoadingManager.showLoading()
        initView()
    }

    /**
     * 初始化View
     */
    private fun initView() {
        //完成创建点击事件
        mTitleBar.setRightText(R.string.complete_create) {
            showConfirmHint()
        }
        // Order matters: the index chosen in the picker is the position in this list.
        bankChooseTypeList.add(getString(R.string.bank_choose_type1))
        bankChooseTypeList.add(getString(R.string.bank_choose_type2))
        if (taskParentType == 1) {
            binding.titleBankTv.gone()
        }
        // The adapter has to exist before any data arrives, because loadUI and notifyAddPager
        // notify it directly.
        initViewPager()
        // The cache is queried only when there is something to look it up by. dealCacheData then
        // decides between cached pages, server details, or a blank first page.
        if (MyTextUtil.isValidate(taskId) || mId != 0L) {
            getCacheData()
        }
        // Course options are requested at the same time as the cache lookup and do not block page
        // loading.
        geCourseOptionsPage()
    }

    /**
     * Registers this activity as the click listener for the bank button and the menu; onClick
     * dispatches on the view.
     */
    override fun initListener() {
        super.initListener()
        mTitleBar.setLeftClickListener {
            // The title-bar back button flushes the visible page to the cache before the activity
            // closes.
            cachePagerData(currentPosition)
            finish()
        }
        binding.titleBankTv.setOnClickListener(this)
        binding.menuLinear.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.menuLinear -> {
                showMenuDialog()
            }
            binding.titleBankTv -> {
                // Shows the bank-type picker, opened at the last chosen index.
                MyPicker.showOptions(
                    mContext,
                    bankChooseTypeList as List<Any>,
                    oldBankChooseTypePosition,
                    object : MyPicker.PickerOptionsListener {
                        override fun onSelect(
                            options1: Int,
                            option2: Int,
                            options3: Int,
                            v: View?
                        ) {
                            // Each pick clears keyWord and opens a new TestBankDialogFragment for
                            // the chosen type. The index is then remembered as the picker's next
                            // default.
                            keyWord = ""
                            testBankDialogFragment = TestBankDialogFragment.newInstance(options1)
                            testBankDialogFragment?.show(
                                supportFragmentManager,
                                "TestBankDialogFragment"
                            )
                            oldBankChooseTypePosition = options1
                        }
                    }
                )
            }
        }
    }

    /**
     * Opens a bottom sheet half of dialogHeight tall. It lists every question through
     * TopicMenuAdapter, bound to the live taskList, and jumps to the question that is tapped.
     */
    private fun showMenuDialog() {
        val bottomDialog = BottomDialog(mContext, R.layout.topic_menu_dialog, dialogHeight / 2)
        bottomDialog.show()
        bottomDialog.findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener {
            bottomDialog.dismiss()
        }
        val indexNumTv = bottomDialog.findViewById<TextView>(R.id.index_num_tv)
        val allNumTv = bottomDialog.findViewById<TextView>(R.id.all_num_tv)
        val recyclerView = bottomDialog.findViewById<RecyclerView>(R.id.recyclerView)
        // Current page as shown to the user, counting from 1. For example, currentPosition 2 is
        // displayed through R.string.d with the number 3.
        indexNumTv.text = String.format(getString(R.string.d), currentPosition + 1)
        allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), taskList.size)
        val menuAdapter =
            TopicMenuAdapter(mContext, false) { _, position, _, _ ->
                bottomDialog.dismiss()
                // The jump is made without animation; the page callback still fires and caches the
                // page being left.
                binding.viewPager2.setCurrentItem(position!!, false)
            }
        recyclerView.adapter = menuAdapter
        menuAdapter.setNewInstance(taskList)
        // Scrolls the list so the question being edited is visible.
        recyclerView.scrollToPosition(currentPosition)
    }

    /**
     * The FragmentStateAdapter serves the prebuilt fragments from taskFragmentList instead of
     * creating new ones.
     */
    private fun initViewPager() {
        adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return taskList.size
            }

            // Returns the stored instance, so a fragment keeps its own state for as long as it
            // sits in the list.
            override fun createFragment(position: Int): Fragment {
                return taskFragmentList[position]
            }

            // The id is the fragment's hashCode. This stays stable when neighbours are inserted or
            // removed, so ViewPager2 can tell moved pages from new ones.
            override fun getItemId(position: Int): Long {
                return taskFragmentList[position].hashCode().toLong()
            }

            // ViewPager2 needs containsItem to match getItemId when item ids are overridden; a
            // stale pageIds would make it drop live fragments or keep removed ones.
            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }
        binding.viewPager2.apply {
            adapter = this@AddTaskActivity.adapter
        }
        binding.viewPager2.registerOnPageChangeCallback(callback)
    }


    /**
     * Used when neither the cache nor the server has questions. It builds one blank question at
     * index 0 and shows the pager.
     */
    private fun initDefaultFirstPagerData() {
        mLoadingManager.showContent()
        notifyAddPager(0)
        updateTotalPagerNum(taskList.size)
    }

    /**
     * Event codes handled: 1001 inserts after the current page, 1003 closes, 1009 deletes a page
     * by index, 1014 appends a batch, and 1010 jumps to a page.
     */
    override fun <T> onMessageEvent(event: T) {
        when (event) {
            is IMessageEvent<*> -> {
                when (event.code) {
                    // 在当前题后插入新题
                    1001 -> {
                        // Example: with currentPosition 2, the new question goes to index 3 and
                        // the counter shows 4.
                        val insetPosition: Int = currentPosition + 1
                        notifyAddPager(insetPosition)
                        updateIndex(insetPosition + 1)
                    }
                    1003 -> {
                        finish()
                    }
                    // 删除题目
                    1009 -> {
                        // The payload is the index to delete. Indices that are out of range are
                        // ignored in notifyDelPager.
                        val delPosition: Int = event.t as Int
                        notifyDelPager(delPosition)
                    }
                    // 追加一批题目
                    1014 -> {
                        // The payload must be a list of TaskBean. msg "0" asks for a default score
                        // of 5 on each bean, and every bean gets tag 0.
                        val aiTaskBeanList: MutableList<TaskBean> = event.t as MutableList<TaskBean>
                        if (MyTextUtil.isValidate(aiTaskBeanList)) {
                            // isAnalysisOption is false because these beans are expected to carry
                            // their options already, not as JSON in optionsString.
                            dealData(
                                taskBeanList = aiTaskBeanList,
                                isAnalysisOption = false,
                                isAddDefaultScore = event.msg == "0",
                                tag = 0
                            )
                            // If the editor holds only one question and it has no title yet, that
                            // blank question is removed first, so the batch replaces it instead of
                            // following it.
                            if (taskList.size == 1 && taskList[0].titleSlateBean == null) {
                                removeSinglePaper(0)
                            }
                            // startNum is read after any removal, so the fragment indices line up
                            // with the beans' new positions.
                            val startNum = taskList.size
                            taskList.addAll(aiTaskBeanList)
                            aiTaskBeanList.indices.forEach { index ->
                                taskFragmentList.add(
                                    AddTaskFragment.newInstance(
                                        startNum + index,
                                        scoreType,
                                        taskParentType
                                    )
                                )
                            }
                            // pageIds must be rebuilt before the adapter is notified, otherwise
                            // containsItem would not recognise the new ids.
                            pageIds = taskFragmentList.map { it.hashCode().toLong() }
                            adapter.notifyItemRangeInserted(startNum, aiTaskBeanList.size)
                            // Recomputes scores over the enlarged list and, under per-question
                            // scoring, refreshes the total shown on every fragment.
                            getTaskItemScore(true)
                            updateTotalPagerNum(taskList.size)
                            // isLoadUi is false because the pages were already added above;
                            // loading the UI again would duplicate the fragments.
                            saveDataFromDb(aiTaskBeanList, false)
                        }
                    }
                    // 跳转到指定题目
                    1010 -> {
                        // This local value shadows the field; the field is updated later by the
                        // page callback once setCurrentItem fires.
                        val currentPosition = event.t as Int
                        if (currentPosition < taskFragmentList.size) {
                            binding.viewPager2.setCurrentItem(currentPosition)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the given number as plain text and refreshes the total count.
     */
    private fun updateIndex(insetPosition: Int) {
        binding.indexNumTv.text = insetPosition.toString()
        updateTotalPagerNum(taskList.size)
    }

    private fun updateTotalPagerNum(num: Int) {
        binding.allNumTv.text =
            String.format(getString(com.jalnevel.module.common.R.string.x2), num)
    }

    /**
     * Creates a blank question at insetPosition, stores it in the cache, adds its fragment,
     * renumbers every fragment, and moves to the new page.
     */
    private fun notifyAddPager(insetPosition: Int) {
        val bean = TaskBean()
        // Under taskParentType 1 new questions are type 4 with no preset score. Otherwise they are
        // type 0, and under per-question scoring they start at 5 points.
        if (taskParentType == 1) {
            bean.type = 4
        } else {
            bean.type = 0
            if (scoreType == 0) {
                bean.score = 5.0f
            }
        }
        bean.tenantId = "-1"
        taskList.add(insetPosition, bean)
        // Scores are recomputed before the bean is cached, so the stored bean already carries its
        // share. Under scoreType 1 with four questions, each share is scoreFormat(25.0).
        getTaskItemScore(false)
        insetTaskBean(bean)
        taskFragmentList.add(
            insetPosition,
            AddTaskFragment.newInstance(insetPosition, scoreType, taskParentType)
        )
        pageIds = taskFragmentList.map { it.hashCode().toLong() }
        adapter.notifyItemRangeInserted(insetPosition, 1)
        // Indices after the insertion point have shifted by one, so every fragment is told its new
        // index and asked to show the total score again.
        for (index in taskFragmentList.indices) {
            taskFragmentList[index].let {
                it.notifyPosition(index, scoreType, taskParentType)
                it.showTotalScore()
            }
        }
        binding.viewPager2.setCurrentItem(insetPosition)
    }

    /**
     * Under scoreType 1, every question gets an equal share of 100, and the last question absorbs
     * the rounding remainder. Under any other scoreType, each bean's score is left as is and the
     * sum is written into every bean's totalScore.
     */
    fun getTaskItemScore(isNeedUpdateFragment: Boolean = false) {
        if (scoreType == 1) {
            taskList.forEachIndexed { index, taskBean ->
                val remainder = 100 % taskList.size
                val score = DoubleUtil.scoreFormat((100.0f / taskList.size) * 1.0f)
                if (remainder != 0) {
                    if (index < taskList.size - 1) {
                        taskBean.score = score.toFloat()
                    } else {
                        // Example: if scoreFormat gives 33.33 for 3 questions, the first two get
                        // 33.33 and the last gets 100 − 66.66 = 33.34, so the shares add up to
                        // exactly 100.
                        taskBean.score = DoubleUtil.sub(
                            100.0,
                            score.toDouble() * (taskList.size - 1)
                        )
                            .toFloat()
                    }
                } else {
                    taskBean.score = score.toFloat()
                }
            }
        } else {
            // Each score goes through its decimal string into BigDecimal, so the scores are added
            // as decimals rather than as binary floats. For example, 2.1 + 3.2 sums to 5.3.
            var addScore = BigDecimal.ZERO
            taskList.forEach {
                addScore = addScore.add(BigDecimal(it.score.toString()))
            }
            taskList.forEach {
                it.totalScore = addScore.toFloat()
            }
            // Callers pass true only when the fragments are not refreshed some other way
            // afterwards, as in the batch append.
            if (isNeedUpdateFragment) {
                for (index in taskFragmentList.indices) {
                    taskFragmentList[index].showTotalScore()
                }
            }
        }
    }

    /**
     * Deletes the page and, if that leaves no pages, puts back a blank one so the pager is never
     * empty.
     */
    private fun notifyDelPager(delPosition: Int) {
        if (delPosition < taskList.size) {
            removeSinglePaper(delPosition)
            if (taskFragmentList.size == 0) {
                notifyAddPager(0)
            }
            updateTotalPagerNum(taskList.size)
            updateScore()
        }
    }

    /**
     * Removes the bean, deletes it from the cache, removes its fragment, renumbers the remaining
     * fragments, and adjusts currentPosition so it still points at a valid page.
     */
    private fun removeSinglePaper(delPosition: Int) {
        val removeTasBean = taskList.removeAt(delPosition)
        // Scores are recomputed after the removal, so under scoreType 1 the remaining questions
        // share 100 again.
        getTaskItemScore(false)
        viewModel.delSingleTaskData(removeTasBean)
        taskFragmentList.removeAt(delPosition)
        adapter.notifyItemRemoved(delPosition)
        for (index in taskFragmentList.indices) {
            taskFragmentList[index].let {
                it.notifyPosition(index, scoreType, taskParentType)
                it.showTotalScore()
            }
        }
        // Example: with 5 pages, deleting index 4 while on page 4 sets currentPosition to 3. While
        // on page 3, deleting index 1 moves it to 2. Deleting an index after the current page
        // leaves it unchanged.
        if (currentPosition == delPosition && currentPosition == taskFragmentList.size && taskFragmentList.size > 0) {
            currentPosition = taskFragmentList.size - 1
        } else if (currentPosition > delPosition) {
            if (currentPosition > 0) {
                currentPosition -= 1
            }
        }
    }

    /**
     * Only scoreType 1 needs this, because under even splitting every question's share changes
     * when the count changes.
     */
    private fun updateScore() {
        if (scoreType == 1) {
            taskFragmentList.forEach {
                it.updateScore(currentPosition, taskFragmentList.size)
            }
        }
    }

    /**
     * Asks for confirmation first; only the result 0 from the popup starts the upload.
     */
    private fun showConfirmHint() {
        val binding = HintPopViewBinding.inflate(layoutInflater)
        MyPopupWindowManager(
            this.binding.viewPager2,
            binding.root,
            object : PopClickListener {
                override fun result(result: Int, view: View?) {
                    when (result) {
                        0 -> {
                            uploadTaskData()
                        }
                        else -> {
                        }
                    }
                }
            },
            mContext.getString(com.jalnevel.module.common.R.string.hint),
            mContext.getString(R.string.sure_submit_task3)
        ).show()
    }

    /**
     * 缓存单页数据
     */
    private fun cachePagerData(currentPosition: Int) {
        // Does nothing when the index is out of range, for example right after the last page was
        // deleted.
        if (taskList.size > currentPosition) {
            // The fragment's notifyData runs before the bean is read, so whatever the fragment
            // writes into its bean is included in what gets cached.
            taskFragmentList[currentPosition].notifyData()
            val waitCacheData = taskList[currentPosition]
            waitCacheData.relationId = mId
            waitCacheData.taskId = taskId
            // Beans with no title yet are not written back to the cache.
            if (waitCacheData.titleSlateBean != null) {
                viewModel.updateTaskBean(waitCacheData)
            }
        }
    }

    /**
     * 提交试题
     */
    private fun uploadTaskData() {
        // Cancelling the progress dialog closes it and cancels the file upload through the view
        // model.
        ProgressDialog.show(
            mContext,
            object : DialogCancelListener {
                override fun cancel() {
                    ProgressDialog.dismiss(mContext)
                    viewModel.cancelFileUpload()
                }
            }
        )
        // Every fragment is flushed first, not only the visible one, so the upload sees all edits.
        notifyDataUpdate()
        // Each emission carries a code. For code 0, t[0] is the percent and t[1] is the total
        // size; a t[0] of 1001 marks the upload as finished, and then submitTask runs.
        viewModel.uploadTaskData(true, taskList).observe(this) {
            when (it.code) {
                0 -> {
                    var process = 0.0f
                    var percent = 100
                    val progress = it.t
                    // 1001 表示上传完成
                    if (progress?.get(0) as Int != 1001) {
                        // The bytes sent so far are estimated from the percent. Example: with t[0]
                        // 40 and t[1] 10,485,760, process is 4,194,304, and the dialog shows 4.0
                        // of 10.0 after both are divided by 1024 twice.
                        process = ((progress?.get(1) ?: 0) as Long).toFloat() * ((progress?.get(0) as Int? ?: 0) * 1.0f / 100)
                        percent = progress?.get(0) as Int
                    } else {
                        // Once the upload has finished, the full size is shown as sent and the
                        // percent stays at 100.
                        process = ((progress?.get(1) ?: 0) as Long).toFloat()
                    }
                    MLog.d("上传文件进度 ${progress!![0]} ${progress[1]} ${process.toInt()}")
                    ProgressDialog.setTipMsg(
                        percent, String.format(
                            mContext.getString(R.string.upload_size),
                            (process * 1.0f / 1024 / 1024),
                            (progress[1] as Long) * 1.0f / 1024 / 1024
                        )
                    )
                    if (progress[0] as Int == 1001) {
                        MLog.d("上传文件成功")
                        submitTask()
                    }
                }
                // Codes 1002 to 1009 each close the dialog and show their own message, formatted
                // with t[0], which defaults to 0 when missing.
                1002 -> {
                    ProgressDialog.dismiss(mContext)
                    val title = String.format(
                        mContext.getString(R.string.task_choose_null),
                        it.t?.get(0) ?: 0
                    )
                    ToastUtil.showToast(mContext, title)
                }
                1003 -> {
                    ProgressDialog.dismiss(mContext)
                    val title = String.format(
                        mContext.getString(R.string.task_label_null),
                        it.t?.get(0) ?: 0
                    )
                    ToastUtil.showToast(mContext, title)
                }
                1004 -> {
                    ProgressDialog.dismiss(mContext)
                    val title = String.format(
                        mContext.getString(R.string.task_choose_error),
                        it.t?.get(0) ?: 0
                    )
                    ToastUtil.showToast(mContext, title)
                }
                1005 -> {
                    ProgressDialog.dismiss(mContext)
                    val title = String.format(
                        mContext.getString(R.string.task_title_null2),
                        it.t?.get(0) ?: 0
                    )
                    ToastUtil.showToast(mContext, title)
                }
                1006 -> {
                    ProgressDialog.dismiss(mContext)
                    ToastUtil.showToast(
                        mContext, String.format(
                            mContext.getString(R.string.task_subject_id_null),
                            it.t?.get(0) ?: 0
                        )
                    )
                }
                1007 -> {
                    ProgressDialog.dismiss(mContext)
                    ToastUtil.showToast(
                        mContext, String.format(
                            mContext.getString(R.string.task_avg_score_null),
                            it.t?.get(0) ?: 0
                        )
                    )
                }
                1008 -> {
                    ProgressDialog.dismiss(mContext)
                    val title = String.format(
                        mContext.getString(R.string.task_fly_count_null),
                        it.t?.get(0) ?: 0
                    )
                    ToastUtil.showToast(mContext, title)
                }
                1009 -> {
                    ProgressDialog.dismiss(mContext)
                    ToastUtil.showToast(
                        mContext, String.format(
                            mContext.getString(R.string.task_score_null),
                            it.t?.get(0) ?: 0
                        )
                    )
                }
                // This code closes the progress dialog and shows the message.
                1010 -> {
                    ProgressDialog.dismiss(mContext)
                    // For this code t[0] is the message text itself, and an empty text is shown
                    // when it is missing.
                    ToastUtil.showToast(mContext, it.t?.get(0) as String? ?: "")
                }
                else -> {

                }
            }
        }
    }

    private fun notifyDataUpdate() {
        taskFragmentList.forEach {
            it.notifyData()
        }
    }

    /**
     * Returns the current taskList reference on each read, so the value reflects any replacement
     * made by loadUI.
     */
    val allList: List<TaskBean>
        get() = taskList

    /**
     * Removes the page callback registered in initViewPager.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.viewPager2.unregisterOnPageChangeCallback(callback)
    }

    /**
     * 提交任务
     */
    private fun submitTask() {
        // Turns each question's slate structures into JSON strings, sums the scores, and sends the
        // whole set as an edit when taskId is set, otherwise as a create.
        val parentBean = TaskParentBean()
        var addScore = BigDecimal.ZERO
        taskList.forEach {
            val richTextJson: String? =
                if (it.titleSlateBean != null) GsonBuilder().create().toJson(it.titleSlateBean) else null
            it.richTextTitle = richTextJson
            // Type 2 questions are sent without options and with their answer as rich text. Every
            // other type keeps its options, each with its rich text value.
            if (it.type == 2) {
                it.options = null
                val answerJson: String? =
                    if (it.answerSlateBean != null) GsonBuilder().create()
                        .toJson(it.answerSlateBean) else null
                it.richTextAnswer = answerJson
            } else {
                it.options?.forEach {
                    val richTextValue: String? =
                        if (it.valueSlateBean != null) GsonBuilder().create()
                            .toJson(it.valueSlateBean) else null
                    it.richTextValue = richTextValue
                }
            }
            val richTextAnalysis: String? =
                if (it.analysisSlateBean != null) GsonBuilder().create()
                    .toJson(it.analysisSlateBean) else null
            it.richTextAnalysis = richTextAnalysis
            // Decimal string arithmetic, the same as in getTaskItemScore, keeps the total exact.
            // For example, 33.33 + 33.33 + 33.34 adds up to 100.00.
            addScore = addScore.add(BigDecimal(it.score.toString()))
        }
        parentBean.questionList = taskList
        // operatingFlag 0 together with the id marks an edit; 1 with no id marks a create.
        if (MyTextUtil.isValidate(taskId)) {
            parentBean.operatingFlag = 0
            parentBean.id = taskId
        } else {
            parentBean.operatingFlag = 1
        }
        parentBean.name = taskTitle
        parentBean.type = taskParentType
        // Locale.ROOT always formats with a dot decimal separator, which toFloat can parse.
        // Example: 100 becomes "100.00" and then 100.0f.
        parentBean.taskScore = String.format(Locale.ROOT, "%.2f", addScore).toFloat()
        parentBean.submitViewAnswer = submitViewAnswer
        parentBean.scoreType = scoreType
        parentBean.saveType = 0
        parentBean.endTime = endTime
        // Only the id of each grade is kept, and a null id becomes an empty string.
        val gradeIdListJson = if (MyTextUtil.isValidate(gradeJson)) {
            val gradeList =
                GsonBuilder().create()
                    .fromJson<List<CoachGradeBean>>(
                        gradeJson,
                        object : TypeToken<List<CoachGradeBean>>() {}.type
                    )
            val gradeIdList = mutableListOf<String>()
            gradeList?.forEach {
                gradeIdList.add(it.id ?: "")
            }
            gradeIdList.listToString()
        } else {
            ""
        }
        parentBean.gradeIdList = gradeIdListJson.split(",")
        val jsonBean: String = parentBean.toJsonV2()
        MLog.d(AddTaskActivity.TAG, jsonBean)
        // Both branches close the progress dialog when the answer arrives. Only code "0" clears
        // the local cache and moves on to the completion popup.
        if (MyTextUtil.isValidate(taskId)) {
            viewModel.editTask(jsonBean).observe(this) {
                ProgressDialog.dismiss(mContext)
                when (it.code) {
                    "0" -> {
                        delLocTaskData(mId, taskId)
                        showCreateCompleteHint(parentBean)
                    }
                    "-20" -> {
                        ToastUtil.showToast(
                            mContext,
                            resources.getString(R.string.server_error)
                        )
                    }
                    else -> {
                        ToastUtil.showToast(mContext, it.msg ?: "")
                    }
                }
            }
        } else {
            viewModel.submitTask(jsonBean).observe(this) {
                ProgressDialog.dismiss(mContext)
                if (it.code == "0") {
                    delLocTaskData(mId, taskId)
                    // On a create, the returned id is stored both in the bean that is passed on
                    // and in taskId.
                    parentBean.id = it.data
                    this.taskId = it.data ?: ""
                    showCreateCompleteHint(parentBean)
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
        }
    }

    /**
     * 删除本地历史缓存数据
     */
    private fun delLocTaskData(mId: Long, taskId: String) {
        // The media folder is named by getFilePressId and not by the parameters. The parameters
        // and the user id go to the view model's delete.
        val token = AccountUtil.user?.basicUserBrief?.id ?: ""
        val delId = getFilePressId()
        // The folder is deleted on a plain background thread, so the main thread is not blocked by
        // file I/O.
        Thread {
            FileUtil.deleteDir(
                File(FileUtil.getExternalCacheDir(this) + "${packageName}/press/add_task/${delId}/")
            )
        }.start()
        viewModel.delLocTaskData(token, mId, taskId, false)
    }

    /**
     * 获取试卷详情
     */
    private fun getDetailsData() {
        // Used when a taskId exists but the cache returned nothing. On success the server values
        // replace the launch values, and the questions are cached and then shown.
        viewModel.tasksDetails(taskId).observe(this) {
            when (it.code) {
                "0" -> {
                    serverTaskDetailsBean = it.data
                    taskTitle = serverTaskDetailsBean?.name ?: ""
                    taskId = serverTaskDetailsBean?.id ?: ""
                    taskParentType = serverTaskDetailsBean?.type ?: 0
                    scoreType = serverTaskDetailsBean?.scoreType ?: 0
                    endTime = serverTaskDetailsBean?.endTime ?: 0L
                    gradeJson = GsonBuilder().create().toJson(serverTaskDetailsBean?.gradeList)
                    // This one value is read again from the intent rather than taken from the
                    // server response.
                    submitViewAnswer = intent?.getIntExtra("submitViewAnswer", 0) ?: 0
                    val taskList: List<TaskBean>? =
                        it.data?.questionList
                    // With no questions on the server, a single blank page is shown instead.
                    if (MyTextUtil.isValidate(taskList)) {
                        saveDataFromDb(taskList!!.toMutableList())
                    } else {
                        initDefaultFirstPagerData()
                    }
                }
                "-20" -> {
                    ToastUtil.showToast(
                        mContext,
                        resources.getString(R.string.server_error)
                    )
                }
                else -> {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
        }
    }

    /**
     * 本地缓存 TaskBean, 异步存储
     */
    private fun saveDataFromDb(taskList: MutableList<TaskBean>, isLoadUi: Boolean = true) {
        // Stamps each bean with the session keys and the user id, stores options as JSON in
        // optionsString, and inserts the batch. Once the insert is observed, it closes LoadDialog
        // and builds the pages if isLoadUi is true.
        val token = AccountUtil.user?.basicUserBrief?.id ?: ""
        taskList.forEach {
            it.relationId = mId
            it.token = token
            it.doTask = false
            it.taskId = taskId
            // dealData later parses this string back into options when the beans are loaded from
            // the cache.
            it.optionsString = GsonBuilder().create().toJson(it.options)
            it.topicType = 0
        }
        viewModel.insetTaskList(taskList).observe(this) {
            LoadDialog.dismiss(mContext)
            if (isLoadUi) {
                loadUI(taskList)
            }
        }
    }

    /**
     * ui展示
     */
    private fun loadUI(taskList: MutableList<TaskBean>) {
        // Expects taskFragmentList to be empty, since one new fragment is appended per bean.
        mLoadingManager.showContent()
        this.taskList = taskList
        // The default isAnalysisOption of true rebuilds options and their slate nodes from
        // optionsString.
        dealData(taskList)
        getTaskItemScore(false)
        this.taskList.indices.forEach { index ->
            taskFragmentList.add(AddTaskFragment.newInstance(index, scoreType, taskParentType))
        }
        // pageIds is rebuilt before the full refresh, so containsItem matches the new fragments.
        pageIds = taskFragmentList.map { it.hashCode().toLong() }
        adapter.notifyDataSetChanged()
        updateTotalPagerNum(this.taskList.size)
    }

    /**
     * 完成对话框
     */
    private fun showCreateCompleteHint(taskParentBean: TaskParentBean) {
        // The popup's cancel button is relabelled as save draft. Result 1 posts event 1021 and
        // closes; result 0 opens TaskTitleEditActivity with the submitted bean, posts event 1003
        // and closes.
        val binding = HintPopViewBinding.inflate(layoutInflater)
        binding.cancel.text = getString(R.string.save_draft)
        MyPopupWindowManager(
            this.binding.viewPager2,
            binding.root,
            object : PopClickListener {
                override fun result(result: Int, view: View?) {
                    when (result) {
                        1 -> {
                            //保存草稿
                            IEventBus.post(
                                IMessageEvent<Any>(
                                    1021,
                                    ""
                                )
                            )
                            finish()
                        }
                        0 -> {
                            //去发布
                            val map = HashMap<String, Any?>()
                            // gradeJson is attached here because the submitted bean carries only
                            // the grade ids.
                            taskParentBean.gradeJson = gradeJson
                            map["TaskParentBean"] = taskParentBean
                            Routes.startActivity(mContext, "/module_task/activity/TaskTitleEditActivity", map)
                            IEventBus.post(
                                IMessageEvent<Any>(
                                    1003,
                                    ""
                                )
                            )
                            finish()
                        }
                        else -> {
                        }
                    }
                }
            },
            getString(com.jalnevel.module.common.R.string.hint),
            getString(R.string.complete_sure_release)
        ).show()
    }

    /**
     * Prepares beans for display. It can parse options from JSON, build slate nodes for each
     * option, mark correct options, and apply a default score and a tag. Each of these steps is
     * controlled by a flag.
     */
    private fun dealData(
        taskBeanList: List<TaskBean>,
        isAnalysisOption: Boolean = true,
        isAddDefaultScore: Boolean = false,
        tag: Int? = null
    ) {
        val gson = GsonBuilder().create()
        taskBeanList.forEach { taskBean ->
            if (isAnalysisOption) {
                // A parse error is logged and ends option handling for that bean only; its score
                // and tag are still applied, and the remaining beans are still processed.
                try {
                    val options: MutableList<ChooseChildBean>? =
                        gson.fromJson(
                            taskBean.optionsString ?: "",
                            object :
                                TypeToken<MutableList<ChooseChildBean>>() {}.type
                        )
                    taskBean.options = options
                    taskBean.options?.forEach { chooseChildBean ->
                        /* 当 包含 RichText 的时候使用 slateBeanList, 为 null 的时候不要直接拿它进行判断不显示 */
                        val slateBeanList: MutableList<SlateNode> =
                            stringConvertToStaleList(chooseChildBean.richTextValue, chooseChildBean.value)
                        // Options without rich text get one paragraph node per image URL, each
                        // wrapping a single image node, added after the nodes built from the plain
                        // value.
                        if (!MyTextUtil.isValidate(chooseChildBean.richTextValue)) {
                            chooseChildBean.imgs?.forEach { imgUrl ->
                                val slateNode = SlateNode(
                                    type = "paragraph",
                                    children = mutableListOf(
                                        SlateNode(
                                            type = "image",
                                            url = imgUrl
                                        )
                                    )
                                )
                                slateBeanList.add(slateNode)
                            }
                        }
                        chooseChildBean.valueSlateBean = slateBeanList
                        // 单选、多选题根据答案标记正确选项
                        val isAnswer =
                            ((taskBean.type == 0) || (taskBean.type == 1)) && (taskBean.answer?.contains(
                                (chooseChildBean.label ?: ""), true
                            ) == true)
                        if (isAnswer) {
                            chooseChildBean.isAnswer = isAnswer
                        }
                    }
                } catch (e: Exception) {
                    MLog.d(TAG, "$e")
                }
            }
            // The default replaces any score the bean already had.
            if (isAddDefaultScore) {
                taskBean.score = 5.0f
            }
            if (tag != null) {
                taskBean.tag = tag
            }
        }
    }

    /**
     * When mId is set, the lookup uses mId; otherwise it uses taskId. Both paths pass their
     * results to dealCacheData.
     */
    private fun getCacheData() {
        val token = AccountUtil.user?.basicUserBrief?.id ?: ""
        if (mId != 0L) {
            viewModel.queryDataByMid(token, mId, false)
                .observe(
                    this
                ) {
                    dealCacheData(it)
                }
        } else {
            viewModel.queryDataByTaskId(token, taskId, false)
                .observe(
                    this
                ) {
                    dealCacheData(it)
                }
        }
    }

    @Volatile
    var queryResult = true
    /**
     * The observer may fire more than once. queryResult lets only the first result load the pages
     * or fall back to the server details or a blank page.
     */
    private fun dealCacheData(taskBeanList: MutableList<TaskBean>?) {
        if (queryResult && MyTextUtil.isValidate(taskBeanList)) {
            queryResult = false
            loadUI(taskBeanList!!)
        } else if (queryResult) {
            queryResult = false
            // With a taskId the server is asked for details; with neither cached data nor a
            // taskId, one blank page is shown.
            if (MyTextUtil.isValidate(taskId)) {
                getDetailsData()
            } else {
                initDefaultFirstPagerData()
            }
        }
    }

    /**
     * 单页插入，异步存储
     */
    private fun insetTaskBean(taskBean: TaskBean) {
        // Stamps a single new bean and inserts it into the cache. The id returned by the insert is
        // stored in the bean's own mId, not in the activity's mId.
        val token = AccountUtil.user?.basicUserBrief?.id ?: ""
        taskBean.token = token
        taskBean.relationId = mId
        taskBean.doTask = false
        viewModel.insetTaskBean(taskBean).observe(this) {
            taskBean.mId = it
        }
    }

    /**
     * Refreshes the score shown on one page under scoreType 1, and ignores positions that are out
     * of range.
     */
    fun notifyCreateComplete(position: Int) {
        if (scoreType == 1 && position < taskFragmentList.size) {
            taskFragmentList[position].updateScore(position, taskFragmentList.size)
        }
    }

    /**
     * Stores the course list only when the response code is "0"; any other response leaves
     * courseOptionList as it was.
     */
    private fun geCourseOptionsPage() {
        viewModel.getRepairSubjectCourseList(0).observe(this) {
            if (it.code == "0") {
                courseOptionList = it.data as MutableList<CourseEntity>?
            }
        }
    }

    // 本地多媒体缓存目录所用的 id，优先使用 mId
    fun getFilePressId(): String {
        // This value names the media folder that delLocTaskData removes.
        return if (mId != 0L) {
            mId.toString()
        } else {
            taskId
        }
    }
}
