/*
 * Lets a coach grade one student's theory exam: it loads the answered questions for an exam
 * record, shows each one as a page in a ViewPager2, and submits the per-question scores with their
 * total. onCreate reads the intent extras and calls init. init calls getTaskDetail, whose success
 * branch runs initViewPager; that marks each question's options, builds one fragment per question
 * and attaches the adapter and page callback. taskList and taskFragmentList are index-aligned, and
 * currentPosition indexes both. Submission starts from event code 1007 and runs submitCheckTask,
 * then showRedoHint, then checkTask.
 */
package com.jalnevel.module.task.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.SlateNode
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.TopicMenuAdapter
import com.jalnevel.module.task.bean.CorrectExamDetailsBean
import com.jalnevel.module.task.databinding.ActivityCheckTaskBinding
import com.jalnevel.module.task.fragment.CheckTheoryTaskFragment
import com.jalnevel.module.task.viewModel.CheckExamViewModel
import org.json.JSONException
import java.math.BigDecimal

class CheckExamActivity : BaseBindingActivity<ActivityCheckTaskBinding>() {

    /**
     * Zero-based index of the selected page; it also decides which TaskBean carries isSelect and
     * where the question menu scrolls to.
     */
    private var currentPosition = 0

    /**
     * Set only after a successful detail load; showRedoHint reads its passScore, so it is null
     * until then.
     */
    private var examDetailsBean: CorrectExamDetailsBean? = null

    var listener: OnPageChangeListener? = null

    private var studentName = ""  // 学员姓名

    private var examRecordId = ""  // 考试记录id


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, so the title format and the request body never
        // receive null.
        studentName = intent?.getStringExtra("studentName") ?: ""
        examRecordId = intent?.getStringExtra("examRecordId") ?: ""
        val title = String.format(getString(R.string.student_exam), studentName)
        init(title)
    }


    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The total counter shows 0 until getTaskDetail succeeds and initViewPager sets the real
        // count.
        updateTotalPagerNum(0)

        getTaskDetail()
    }


    override fun initListener() {
        super.initListener()
        binding.menuLinear.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.menuLinear -> {
                showMenuDialog()
            }
        }
    }


    /* 展示答题卷dialog */
    private fun showMenuDialog() {
        // The bottom sheet is sized to half of dialogHeight and is rebuilt on every menu tap.
        val dialog = BottomDialog(mContext, R.layout.topic_menu_dialog, dialogHeight / 2)
        dialog.show()
        dialog.findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener {
            dialog.dismiss()
        }

        val indexNumTv = dialog.findViewById<TextView>(R.id.index_num_tv)
        val allNumTv = dialog.findViewById<TextView>(R.id.all_num_tv)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        // The index is shown one-based, so page 0 reads as 1.
        indexNumTv.text = String.format(getString(R.string.d), currentPosition + 1)
        allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), taskList.size)
        val adapter = TopicMenuAdapter(
            mContext,
            true
        ) { _, position, _, _ ->
            // 点击跳转到指定题目
            dialog.dismiss()
            // Jumps without animation; onPageSelected still fires and updates currentPosition, the
            // isSelect flags and the index label.
            binding.viewPager2.setCurrentItem(position!!, false)
        }
        recyclerView.adapter = adapter
        adapter.setNewInstance(taskList as MutableList<TaskBean>?)
        // Opens the list scrolled to the question currently on screen.
        recyclerView.scrollToPosition(currentPosition)
    }


    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when (event.code) {
                1007 -> {
                    // Code 1007 starts the same submission path as the grading flow, after every
                    // fragment is notified.
                    submitCheckTask()
                }
                1008 -> {
                    // Code 1008 carries an Int page index in event.t and moves to the page after
                    // it; a non-Int payload makes the cast throw.
                    binding.viewPager2.setCurrentItem(event.t as Int + 1)
                }
            }
        }
    }


    /* 展示弹窗 */
    private fun showHint() {
        val binding = HintPopViewBinding.inflate(layoutInflater)
        MyPopupWindowManager(this@CheckExamActivity.binding.viewPager2,
            binding.root,
            object : PopClickListener {
                override fun result(result: Int, view: View?) {
                    when (result) {
                        0 -> {
                            submitCheckTask()
                        }
                    }
                }
            },
            mContext.resources.getString(com.jalnevel.module.common.R.string.hint),
            mContext.resources.getString(R.string.sure_submit_check_exam)
        ).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the page callback that initViewPager registered.
        binding.viewPager2.unregisterOnPageChangeCallback(callback)
    }


    /* 提交批改 */
    private fun submitCheckTask() {
        // Every fragment gets notifyData before any score is read from taskList, so whatever the
        // fragments push runs before the totals below.
        for (fragment in taskFragmentList) {
            fragment.notifyData()
        }

        // 拼接批改信息
        var totalScore = BigDecimal.ZERO
        val correctQuestionList: MutableList<MutableMap<String, Any>> = mutableListOf()
        var noCheckNum = 0  // 未批改题目数量
        for (index in taskList.indices) {
            val bean = taskList[index]
            // A giveScore of -1 marks an ungraded question; such questions are counted and sent as
            // 0.
            val isNoCheck = bean.giveScore == -1f
            if (isNoCheck) noCheckNum++

            val map: LinkedHashMap<String, Any> = LinkedHashMap()
            map["answerId"] = bean.answerId ?: ""
            map["correctComment"] = bean.correctComment ?: ""
            map["giveScore"] = if (isNoCheck) 0f else bean.giveScore
            // Scores pass through their string form so a float such as 0.1f adds as exactly 0.1
            // rather than its binary expansion. The raw -1 is added too, but the total is only
            // sent when noCheckNum is 0.
            totalScore = totalScore.add(BigDecimal(bean.giveScore.toString()))
            correctQuestionList.add(map)
        }

        showRedoHint(
            totalScore,
            noCheckNum,
            correctQuestionList
        )
    }

    /* 是否确定批改 */
    private fun showRedoHint(
        totalScore: BigDecimal,
        noCheckNum: Int,
        correctQuestionList: MutableList<MutableMap<String, Any>>
    ) {
        // With no ungraded questions the text shows the total and a confirm leads to checkTask;
        // otherwise it shows the ungraded count, and the popup's click does nothing.
        val builder = SpannableStringBuilder()
        val binding = HintPopViewBinding.inflate(layoutInflater)
        binding.titleTv.text = getString(R.string.submit_check)
        if (noCheckNum == 0) {
            builder.append(String.format(getString(R.string.check_result_hint), studentName, totalScore))
            // A missing pass score counts as 0, so any non-negative total counts as a pass.
            val isPass = totalScore >= BigDecimal((examDetailsBean?.passScore ?: 0f).toString())
            // The colored span starts 10 characters after the name's length and covers the score
            // plus one character; for a two-character name and total 85.5 it spans offsets 12 to
            // 17.
            builder.setSpan(ForegroundColorSpan(if (isPass) Color.parseColor("#32DE82") else Color.parseColor("#E34D59")),
                10 + studentName.length,
                10 + studentName.length + (totalScore.toString().length + 1),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.content.text = builder
        } else {
            builder.append(String.format(getString(R.string.check_result_hint2), studentName, noCheckNum))
            // Here the span starts at 13 plus the name length and covers the count's digits plus
            // five; a two-character name with 3 ungraded questions colors offsets 15 to 21.
            builder.setSpan(ForegroundColorSpan(Color.parseColor("#E34D59")),
                13 + studentName.length,
                13 + studentName.length + (noCheckNum.toString().length + 5),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.content.text = builder
            // When questions remain ungraded, the confirm button is relabeled instead of
            // submitting.
            binding.sure.text = getString(R.string.continue_check)
        }
        MyPopupWindowManager(this@CheckExamActivity.binding.viewPager2,
            binding.root,
            object : PopClickListener {
                override fun result(result: Int, view: View?) {
                    // The submit request is only reachable when every question has a score.
                    if (noCheckNum == 0) {
                        when (result) {
                            0 -> {
                                checkTask(totalScore, correctQuestionList)
                            }
                        }
                    }
                }
            },
            "", "",
            noCheckNum != 0
        ).show()
    }

    /* 批改 */
    private fun checkTask(
        totalScore: BigDecimal,
        correctQuestionList: MutableList<MutableMap<String, Any>>
    ) {
        // A LinkedHashMap keeps the keys in insertion order in the Gson JSON.
        val body = LinkedHashMap<String, Any?>()
        body["examRecordId"] = examRecordId
        body["score"] = totalScore
        body["correctQuestionList"] = correctQuestionList
        LoadDialog.show(mContext)
        viewModel.coachCorrectExamTheory(
            GsonBuilder().create().toJson(body)
        ).observe(this@CheckExamActivity) { result ->
            LoadDialog.dismiss(mContext)
            when (result.code) {
                "0" -> {
                    ToastUtil.showToast(mContext, R.string.check_complete)
                    // On success an event with CHECK_EXAM_SUBMIT_SUCCESS_FLAG is posted before the
                    // screen closes, so other subscribers can react to the grading.
                    IEventBus.post(IMessageEvent<Any>(CommonModuleConfig.CHECK_EXAM_SUBMIT_SUCCESS_FLAG, ""))
                    finish()
                }
                "-20" -> {
                    // Code "-20" shows a fixed server-error string; any other code shows the
                    // server message, or an empty toast when msg is null.
                    ToastUtil.showToast(mContext, resources.getString(R.string.server_error))
                }
                else -> {
                    ToastUtil.showToast(mContext, result.msg ?: "")
                }
            }
        }
    }

    /* 获取任务详情 */
    private fun getTaskDetail() {
        LoadDialog.show(mContext)
        viewModel.studentExamTheoryAnswer(examRecordId).observe(
            this@CheckExamActivity
        ) { result ->
            LoadDialog.dismiss(mContext)
            when (result.code) {
                "0" -> {
                    examDetailsBean = result.data
                    // A missing question list becomes empty, which yields an adapter with no
                    // pages.
                    initViewPager(((result.data?.questionAnswerList ?: arrayListOf()) as MutableList<TaskBean>))
                }
                "-20" -> {
                    ToastUtil.showToast(mContext, R.string.server_error)
                }
                else -> {
                    ToastUtil.showToast(mContext, result.msg ?: "")
                }
            }
        }
    }

    /* 初始化viewPager */
    private fun initViewPager(questionAnswerList: MutableList<TaskBean>) {
        for (index in questionAnswerList.indices) {
            val bean = questionAnswerList[index]
            // 解析题目选项
            bean.options?.forEach {
                // Each option's rich text and plain value are converted into the node list the
                // pages render.
                val valueSlateBean = stringConvertToStaleList(it.richTextValue, it.value)

                // When MyTextUtil.isValidate rejects the rich text, each image URL in imgs is
                // appended as a paragraph node wrapping one image node.
                if (!MyTextUtil.isValidate(it.richTextValue)) {
                    it.imgs?.forEach { imgUrl ->
                        valueSlateBean.add(
                            SlateNode(
                                "paragraph",
                                null, null, null, null, null, null, null,
                                mutableListOf(
                                    SlateNode(
                                        "image", null, imgUrl
                                    )
                                )
                            )
                        )
                    }
                }

                it.valueSlateBean = valueSlateBean
            }
            // Correct and error flags are set before the fragment is created, so they are already
            // on the bean.
            markAnswer(bean)
            // The fragment receives the same index the bean has in questionAnswerList, which keeps
            // fragments and taskList aligned.
            taskFragmentList.add(CheckTheoryTaskFragment.newInstance(1, index))
        }
        // Page ids come from the fragments' hash codes; getItemId and containsItem must agree, so
        // pageIds is taken after all fragments exist.
        pageIds = taskFragmentList.map { it.hashCode().toLong() }
        taskList = questionAnswerList
        // Default item ids are positions; overriding getItemId requires containsItem to recognise
        // the same ids, which pageIds provides.
        adapter = object : FragmentStateAdapter(this@CheckExamActivity) {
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
        // Updates the total label once the list is attached; the menu dialog reads the same
        // taskList size.
        updateTotalPagerNum(taskList.size)
    }

    /**
     * True only while a drag begins on the last page, so the end-of-list toast fires once per such
     * drag.
     */
    private var isDragPage = false  // 是否拖拽page至最后

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The page being left gets notifyData before currentPosition moves to the new page.
            if (taskFragmentList.size > currentPosition) {
                notifyDataUpdateByPosition(currentPosition)
            }
            // Clears the old page's flag before setting the new one, so exactly one bean is
            // selected after each change.
            taskList[currentPosition].isSelect = false
            taskList[position].isSelect = true

            currentPosition = position
            updateIndex(currentPosition)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            isDragPage =
                state == ViewPager2.SCROLL_STATE_DRAGGING && currentPosition == taskList.size - 1
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Reports a one-based page and the fragment count on every scroll frame, not only when
            // the page settles.
            listener?.onPageSelected(position + 1, taskFragmentList.size)
            // 触底
            if (isDragPage && position == taskList.size - 1 && positionOffset == 0f && positionOffsetPixels == 0) {
                isDragPage = false
                ToastUtil.showToast(com.jalnevel.module.common.R.string.one_last_problem)
            }
        }
    }

    /* 更新索引 */
    private fun updateIndex(position: Int) {
        binding.indexNumTv.text = String.format(getString(R.string.d), position + 1)
    }

    /* 更新总页码 */
    private fun updateTotalPagerNum(num: Int) {
        binding.allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), num)
    }

    /* 通知数据更新 */
    private fun notifyDataUpdateByPosition(position: Int) {
        taskFragmentList[position].notifyData()
    }

    /* 标记答案 */
    private fun markAnswer(bean: TaskBean) {
        // Fresh lists are set before the type checks, so the helpers' non-null asserts hold, and
        // types other than 0 and 1 end with empty lists.
        bean.correctLabelList = arrayListOf()
        bean.errorLabelList = arrayListOf()
        // When MyTextUtil.isValidate rejects the options, nothing is marked.
        if (!MyTextUtil.isValidate(bean.options)) return

        if (bean.type == 0) {  // 单选
            markSingleAnswer(bean)
        } else if (bean.type == 1) { // 多选
            markMultipleAnswer(bean)
        }
    }

    /* 处理单选题 */
    private fun markSingleAnswer(bean: TaskBean) {
        // Only the option matching userAnswer is flagged: answer "B" with user "B" marks B
        // correct, while user "C" marks C as error and puts "C" in errorLabelList.
        bean.options!!.forEach {
            if (bean.answer == bean.userAnswer) { // 答对了
                if (it.label == bean.userAnswer) {
                    it.isCorrect = true
                    bean.correctLabelList!!.add(it.label ?: "")
                }
            } else { // 答错了
                if (it.label == bean.userAnswer) {
                    it.isError = true
                    bean.errorLabelList!!.add(it.label ?: "")
                }
            }
        }
    }

    /* 处理多选题 */
    private fun markMultipleAnswer(bean: TaskBean) {
        // Labels are split on commas and each is tested with String.contains on the answer text:
        // answer "A,C" with user "A,B" yields correct [A] and error [B].
        val userAnswerList = (bean.userAnswer ?: "").split(",")
        val correctLabelList: MutableList<String> = arrayListOf()
        val errorLabelList: MutableList<String> = arrayListOf()

        userAnswerList.forEach {
            // When MyTextUtil.isValidate rejects bean.answer, no label is classified and no option
            // is flagged.
            if (MyTextUtil.isValidate(bean.answer)) {
                if (bean.answer!!.contains(it)) {
                    correctLabelList.add(it)
                    bean.correctLabelList!!.add(it)
                } else {
                    errorLabelList.add(it)
                    bean.errorLabelList!!.add(it)
                }
            }
        }

        // Options whose label is in neither list stay unflagged, so correct options the user
        // skipped are not marked.
        bean.options!!.forEach {
            if (correctLabelList.contains(it.label)) {
                it.isCorrect = true
            }

            if (errorLabelList.contains(it.label)) {
                it.isError = true
            }
        }
    }

    /**
     * Setting null stops the per-scroll page reports from onPageScrolled.
     */
    fun setOnPageChangeListener(listener: OnPageChangeListener?) {
        this.listener = listener
    }

    var taskList: MutableList<TaskBean> = mutableListOf()

    internal val taskFragmentList: MutableList<CheckTheoryTaskFragment> = mutableListOf()

    /**
     * Empty at construction; initViewPager replaces it with the real id list.
     */
    internal var pageIds: List<Long> = taskFragmentList.map { it.hashCode().toLong() }

    /**
     * Created on first use, which is the detail request started from init.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[CheckExamViewModel::class.java]
    }

    /**
     * Assigned in initViewPager; reading it before a successful load throws.
     */
    private lateinit var adapter: FragmentStateAdapter

    interface OnPageChangeListener {
        fun onPageSelected(current: Int, totalPager: Int)
    }
}
