/*
 * Loads the correction details for the task record id passed in the intent and shows one
 * CheckTheoryTaskFragment per question in a ViewPager2. Before the pager is built, each question's
 * options are turned into slate nodes and marked right or wrong by comparing the user's answer
 * with the correct answer. Paging keeps the isSelect flag on taskList and the currentPosition
 * index in step with the pager. On event 1007 the scores of all questions are added up, a
 * confirmation popup is shown, and the grading is posted as JSON. A success posts event 1006 and
 * closes the screen.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.GsonBuilder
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
import com.jalnevel.module.task.bean.CorrectTaskDetailsBean
import com.jalnevel.module.task.databinding.ActivityCheckTaskBinding
import com.jalnevel.module.task.fragment.CheckTheoryTaskFragment
import com.jalnevel.module.task.viewModel.CheckTaskViewModel
import java.math.BigDecimal

class CheckTheoryTaskActivity : BaseBindingActivity<ActivityCheckTaskBinding>() {
    private val viewModel: CheckTaskViewModel by lazy {
        ViewModelProvider(this)[CheckTaskViewModel::class.java]
    }
    private lateinit var adapter: FragmentStateAdapter
    private var currentPosition: Int = 0
    private var isDragPage: Boolean = false
    /**
     * Called on every onPageScrolled frame with the 1-based page and the fragment count, not only
     * when a page settles.
     */
    var listener: OnPageChangeListener? = null
    /**
     * Replaced by the loaded question list in initViewPager; its indexes must line up with
     * taskFragmentList, since both are read by the same position.
     */
    var taskList: MutableList<TaskBean> = ArrayList()
    private var taskFragmentList: MutableList<CheckTheoryTaskFragment> = mutableListOf()
    private var taskDetailsBean: CorrectTaskDetailsBean? = null
    private var studentName = ""
    private var taskRecordId = ""
    /**
     * Built while the fragment list is still empty, so it stays empty until initViewPager rebuilds
     * it from the created fragments.
     */
    private var pageIds: MutableList<Long> = taskFragmentList.map { it.hashCode().toLong() }.toMutableList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        studentName = intent?.getStringExtra("studentName") ?: ""
        taskRecordId = intent?.getStringExtra("taskRecordId") ?: ""
        // init leads to getTaskDetail, so the pager is only built after the detail request
        // answers.
        init(String.format(getString(R.string.student_task), studentName))
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Shows a total of 0 until the question list arrives and updateTotalPagerNum is called
        // again with its size.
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

    /**
     * @description 显示题目列表弹窗
     */
    private fun showMenuDialog() {
        // The sheet is half of dialogHeight tall; tapping the outer linearLayout dismisses it.
        val dialog = BottomDialog(mContext, R.layout.topic_menu_dialog, dialogHeight / 2).apply { show() }
        dialog.findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener { dialog.dismiss() }
        val indexNumTv = dialog.findViewById<TextView>(R.id.index_num_tv)
        val allNumTv = dialog.findViewById<TextView>(R.id.all_num_tv)
        val recyclerview = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        indexNumTv.text = String.format(getString(R.string.d), (currentPosition + 1))
        allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), taskList.size)
        val adapter = TopicMenuAdapter(mContext, true) { _, position, _, _ ->
            dialog.dismiss()
            // Jumping without animation still fires onPageSelected, which handles the page being
            // left before currentPosition moves.
            binding.viewPager2.setCurrentItem(position!!, false)
        }
        recyclerview.adapter = adapter
        adapter.setNewInstance(taskList)
        // Opens the menu scrolled to the question currently shown.
        recyclerview.scrollToPosition(currentPosition)
    }


    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when (event.code) {
                1008 -> {
                    // Event 1008 carries the index of a question as an Int, and the pager moves to
                    // the page after it.
                    binding.viewPager2.currentItem = event.t as Int + 1
                }

                1007 -> {
                    // Submits straight away; the showHint confirmation is not part of this path.
                    submitCheckTask()
                }

            }
        }
    }

    private fun showHint() {
        val bind = HintPopViewBinding.inflate(layoutInflater)
        MyPopupWindowManager(binding.viewPager2, bind.root, object : PopClickListener {
            override fun result(result: Int, value: View?) {
                if (result == 0) {
                    submitCheckTask()
                }
            }
        }, getString(com.jalnevel.module.common.R.string.hint), getString(R.string.sure_submit_check_task)).show()
    }

    /**
     * @description 提交批改
     */
    private fun submitCheckTask() {
        // The current page's fragment gets its notifyData call before any giveScore is read.
        // Precondition: taskFragmentList must already hold currentPosition.
        notifyDataUpdateByPosition(currentPosition)
        val correctQuestionList = mutableListOf<Map<String, Any>>()
        var totalScore = BigDecimal.ZERO
        var noCheckNum = 0
        for (i in taskList.indices) {
            val task = taskList[i]
            val score = task.giveScore
            // A giveScore of -1 marks an unscored question; it is counted and sent as 0. Example:
            // scores 2.5, -1 and 3 give noCheckNum 1 and total 5.5.
            if (score == -1f) {
                noCheckNum++
            }
            val giveScore = if (score == -1f) 0f else score
            val subTask = mapOf(
                "answerId" to (task.answerId ?: ""),
                "correctComment" to (task.correctComment ?: ""),
                "giveScore" to giveScore
            )
            // Building from the float's string keeps decimal scores exact. BigDecimal("0.1") is
            // exactly 0.1, while BigDecimal(0.1f) would carry the binary rounding error.
            totalScore = totalScore.add(BigDecimal(giveScore.toString()))
            correctQuestionList.add(subTask)
        }
        showRedoHint(totalScore, correctQuestionList, noCheckNum)

    }

    private fun showRedoHint(totalScore: BigDecimal, correctQuestionList: MutableList<Map<String, Any>>, noCheckNum: Int) {
        val checkResult = SpannableStringBuilder()
        val bind = HintPopViewBinding.inflate(layoutInflater).apply {
            titleTv.text = getString(R.string.submit_check)
        }
        if (noCheckNum != 0) {
            checkResult.append(String.format(getString(R.string.check_task_result_hint2), studentName, noCheckNum))
            // The span offsets are fixed counts into the formatted check_task_result_hint2 text.
            // With a 3-character name and 12 unscored questions, characters 16 to 23 are coloured
            // red. If the resource text changes length, the colour lands elsewhere, and setSpan
            // fails if the end passes the text length.
            checkResult.setSpan(ForegroundColorSpan(Color.parseColor("#E34D59")), studentName.length + 13, studentName.length + 13 + (noCheckNum.toString().length + 5), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            bind.content.text = checkResult
            bind.sure.text = getString(R.string.continue_check)
        } else {
            checkResult.append(String.format(getString(R.string.check_result_hint), studentName, totalScore))
            // Red when the total is below passScore, green otherwise. Example: passScore 60 and
            // total 59.5 give red. A missing passScore counts as 0, so any non-negative total is
            // green.
            val checkColor = if (totalScore < BigDecimal((taskDetailsBean?.passScore ?: 0f).toString())) Color.parseColor("#E34D59") else Color.parseColor("#32DE82")
            // The span starts 10 characters past the name and covers the total's digits plus one
            // character. For a total of 85.5 that is 5 characters.
            checkResult.setSpan(ForegroundColorSpan(checkColor), studentName.length + 10, studentName.length + 10 + (totalScore.toString().length + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            bind.content.text = checkResult
            bind.cancel.text = getString(R.string.redo_hint)
            bind.cancel.setTextColor(ContextCompat.getColor(mContext, R.color.color_F23B34))
            bind.sure.text = getString(R.string.submit_check)
        }
        // Clicks are only acted on when every question has a score. While some are unscored, the
        // popup serves only as a notice.
        MyPopupWindowManager(binding.viewPager2, bind.root, object : PopClickListener {
            override fun result(result: Int, value: View?) {
                if (noCheckNum == 0) {
                    when (result) {
                        0, 1 -> {
                            // Result 1 (the redo button) sends redoTask 0, and result 0 (submit)
                            // sends redoTask 1.
                            checkTask(totalScore, correctQuestionList, if (result == 1) 0 else 1)
                        }
                    }
                }
            }
        }, "", "", noCheckNum != 0).show()
    }

    /**
     * @description 调用批改接口
     */
    private fun checkTask(totalScore: BigDecimal, correctQuestionList: MutableList<Map<String, Any>>, redoTask: Int) {
        // The request body holds the summed score and the per-question list from submitCheckTask.
        // The overall comment is sent empty.
        val check = mapOf(
            "taskRecordId" to taskRecordId,
            "score" to totalScore,
            "correctComment" to "",
            "correctQuestionList" to correctQuestionList,
            "redoTask" to redoTask
        )
        // The loading dialog stays up until the observer below receives a response, whatever its
        // code.
        LoadDialog.show(mContext)
        val gson = GsonBuilder().create()
        viewModel.correctTask(gson.toJson(check)).observe(this) {
            LoadDialog.dismiss(mContext)
            when (it.code) {
                "0" -> {
                    ToastUtil.showToast(mContext, R.string.check_complete)
                    // Event 1006 is posted before finish, so screens listening on IEventBus are
                    // told the grading is complete.
                    IEventBus.post(IMessageEvent(1006, ""))
                    finish()
                }

                "-20" -> {
                    // Code "-20" gets a fixed server-error toast; any other non-zero code shows
                    // the server's msg.
                    ToastUtil.showToast(mContext, resources.getString(R.string.server_error))
                }

                else -> {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
        }
    }

    /**
     * @description 获取作业详情
     */
    private fun getTaskDetail() {
        LoadDialog.show(mContext)
        viewModel.correctTaskDetail(taskRecordId).observe(this) {
            LoadDialog.dismiss(mContext)
            when (it.code) {
                "0" -> {
                    taskDetailsBean = it.data
                    // A missing question list becomes an empty one, which yields an empty pager
                    // with a total of 0.
                    initViewPager(((taskDetailsBean?.questionAnswerList ?: arrayListOf()) as MutableList<TaskBean>))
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
     * @description 初始化viewpager
     */
    private fun initViewPager(questionAnswerList: MutableList<TaskBean>) {
        for (i in questionAnswerList.indices) {
            val taskBean = questionAnswerList[i]
            // A correct value of 0 or 1 sets isCheck; any other value leaves isCheck as it was.
            if (taskBean.correct == 0 || taskBean.correct == 1) {
                taskBean.isCheck = true
            }
            taskBean.options?.let { options ->
                options.forEach { option ->
                    val slateBeans = option.richTextValue.stringConvertToStaleList(option.value)
                    // When the rich text is not valid, each entry of imgs is appended as its own
                    // paragraph node wrapping one image node.
                    if (!MyTextUtil.isValidate(option.richTextValue)) {
                        option.imgs?.let { imgs ->
                            for (img in imgs) {
                                slateBeans.add(SlateNode(type = "paragraph", children = mutableListOf(SlateNode(type = "image", url = img))))
                            }
                        }
                    }
                    option.valueSlateBean = slateBeans
                }
            }
            markAnswer(taskBean)
            // Fragments get only their index, not the TaskBean itself.
            taskFragmentList.add(CheckTheoryTaskFragment.newInstance(0, i))
        }
        // Rebuilt after all fragments exist so containsItem recognises every id returned by
        // getItemId.
        pageIds = taskFragmentList.map { it.hashCode().toLong() }.toMutableList()
        taskList = questionAnswerList
        adapter = object : FragmentStateAdapter(this@CheckTheoryTaskActivity) {
            override fun getItemCount(): Int {
                return taskList.size
            }

            override fun createFragment(position: Int): Fragment {
                // Returns the prebuilt instance for each position instead of creating a new
                // fragment.
                return taskFragmentList[position]
            }

            // The item id is the fragment's hashCode, the same value stored in pageIds.
            override fun getItemId(position: Int): Long {
                return taskFragmentList[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }
        binding.viewPager2.adapter = adapter
        // Registered only after the adapter is set; its first onPageSelected(0) marks question 0
        // as selected.
        binding.viewPager2.registerOnPageChangeCallback(callback)
        updateTotalPagerNum(taskList.size)
    }

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Lets the page being left get its notifyData call before the selection moves.
            if (taskFragmentList.size > currentPosition) {
                notifyDataUpdateByPosition(currentPosition)
            }
            // On the first call both indexes are 0, so only question 0 ends up selected.
            taskList[currentPosition].isSelect = false
            taskList[position].isSelect = true
            currentPosition = position
            updateIndex(currentPosition)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // State 1 is dragging. The flag is set only when a drag starts on the last page.
            isDragPage = state == 1 && currentPosition == taskList.size - 1
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            listener?.onPageSelected(position + 1, taskFragmentList.size)
            // When a drag on the last page settles back with zero offset, the user is told there
            // are no further questions.
            if (isDragPage && position == taskList.size - 1 && positionOffset == 0f && positionOffsetPixels == 0) {
                isDragPage = false
                ToastUtil.showToast(com.jalnevel.module.common.R.string.one_last_problem)
            }
        }
    }

    private fun updateIndex(position: Int) {
        binding.indexNumTv.text = String.format(getString(R.string.d), position + 1)
    }

    /**
     * @description 更新总页数
     * @param totalPagerNum
     */
    private fun updateTotalPagerNum(totalPagerNum: Int) {
        binding.allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), totalPagerNum)
    }

    /**
     * @description 通知指定位置的fragment更新数据
     */
    private fun notifyDataUpdateByPosition(position: Int) {
        // Throws if position is outside taskFragmentList.
        taskFragmentList[position].notifyData()
    }

    /**
     * @description 标记用户所选答案的对错
     * @param currentData 当前的数据源
     */
    private fun markAnswer(currentData: TaskBean) {
        // Both label lists are reset on every call, so marking again does not stack labels.
        currentData.correctLabelList = mutableListOf()
        currentData.errorLabelList = mutableListOf()
        //标记选项
        if (MyTextUtil.isValidate(currentData.options)) {
            //为单选
            if (currentData.type == 0) {
                markSingleAnswer(currentData)
                //为多选
            } else if (currentData.type == 1) {
                markMultipleAnswer(currentData)
            }
        }
    }

    /**
     * Only the option whose label equals userAnswer is marked. Example: answer "B" and userAnswer
     * "C" set isError on option C and add "C" to errorLabelList.
     */
    private fun markSingleAnswer(currentData: TaskBean) {
        currentData.options?.forEach { option ->
            if (currentData.answer == currentData.userAnswer) {//用户答案与正确答案相同
                if (option.label == currentData.userAnswer) {//用户所选
                    option.isCorrect = true
                    currentData.correctLabelList?.add(option.label ?: "")
                }
            } else {//用户答案与正确答案不相同
                if (option.label == currentData.userAnswer) {//用户所选
                    option.isError = true
                    currentData.errorLabelList?.add(option.label ?: "")
                }
            }
        }
    }

    private fun markMultipleAnswer(currentData: TaskBean) {
        val userAnswer = currentData.userAnswer ?: ""
        // A comma-separated answer is split into labels, so "A,B" becomes ["A", "B"].
        val userAnswerList = userAnswer.split(",")//用户选择的答案list
        val correctLabelList = arrayListOf<String?>()//用户所选答案正确的标签list
        val errorLabelList = arrayListOf<String?>()//用户所选答案错误的标签list
        // No label is classified when answer is not valid, so nothing is marked.
        userAnswerList.forEach { label ->
            if (MyTextUtil.isValidate(currentData.answer)) {
                // The check is a substring test on the answer string. Example: answer "A,C" and
                // userAnswer "A,B" mark A correct and B wrong.
                if (currentData.answer!!.contains(label)) {//正确答案中有该选项
                    correctLabelList.add(label)
                    currentData.correctLabelList?.add(label)
                } else {//正确答案中无该选项
                    errorLabelList.add(label)
                    currentData.errorLabelList?.add(label)
                }
            }
        }
        // Options are flagged from the local lists; an option can only receive the flag for its
        // own label.
        currentData.options?.forEach { option ->
            if (correctLabelList.contains(option.label)) {
                option.isCorrect = true
            }
            if (errorLabelList.contains(option.label)) {
                option.isError = true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback registered in initViewPager.
        binding.viewPager2.unregisterOnPageChangeCallback(callback)
    }

    /**
     * Receives the 1-based current page and the total page count from onPageScrolled.
     */
    interface OnPageChangeListener {
        fun onPageSelected(current: Int, totalPager: Int)
    }

    fun setOnPageChangeListener(listener: OnPageChangeListener?) {
        this.listener = listener
    }

}
