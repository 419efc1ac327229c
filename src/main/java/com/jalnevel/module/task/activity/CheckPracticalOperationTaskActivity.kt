/*
 * Shows a student's submitted practical-operation answers one question per page so they can be
 * graded, then uploads the grades. onCreate reads the student name and record id from the intent,
 * and init requests the correction detail through the view model. A successful reply builds one
 * fragment per question and wires them into the ViewPager2. A page-change callback flushes the
 * page being left through its fragment's notifyData and tracks the selected question in
 * currentPosition and each TaskBean's isSelect flag. Event-bus code 1007 starts the submit flow: a
 * confirm popup, the score sum, a redo-choice popup, then the upload, which finishes the activity
 * on success.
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
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.TopicMenuAdapter
import com.jalnevel.module.task.bean.CorrectTaskDetailsBean
import com.jalnevel.module.task.databinding.ActivityCheckTaskBinding
import com.jalnevel.module.task.databinding.RedoTaskHintViewBinding
import com.jalnevel.module.task.fragment.CheckPracticalOperationTaskFragment
import com.jalnevel.module.task.viewModel.CheckTaskViewModel
import java.math.BigDecimal

class CheckPracticalOperationTaskActivity : BaseBindingActivity<ActivityCheckTaskBinding>() {
    /**
     * Index of the page currently shown. The answer-card dialog reads it, and the page callback
     * uses it to know which fragment to flush when the page changes.
     */
    private var currentPosition = 0
    /**
     * True only while a drag began on the last page, so the last-question toast fires at most once
     * per such drag.
     */
    private var isDragPage = false
    private var studentName = ""
    private var taskRecordId = ""
    /**
     * Filled from the server reply in notifyAdapter; its positions match taskFragmentList and the
     * pager pages one to one.
     */
    var taskList: List<TaskBean> = ArrayList()
    val taskFragmentList: MutableList<CheckPracticalOperationTaskFragment> = ArrayList()
    /**
     * Item ids for the FragmentStateAdapter, one per fragment, taken from its hashCode. The list
     * is empty at construction and is rebuilt in notifyAdapter.
     */
    var pageIds = taskFragmentList.map { it.hashCode().toLong() }
    private lateinit var adapter: FragmentStateAdapter
    private val viewModel: CheckTaskViewModel by lazy {
        ViewModelProvider(this)[CheckTaskViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        studentName = intent?.getStringExtra("studentName") ?: ""
        taskRecordId = intent?.getStringExtra("taskRecordId") ?: ""
        // The student_task template takes the student name as its only argument.
        val title = String.format(getString(R.string.student_task), studentName)
        init(title)
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Shows a total of 0 until the detail request answers.
        updateTotalPagerNum(0)
        getTaskDetail()
    }

    override fun initListener() {
        super.initListener()
        binding.menuLinear.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.menuLinear) {
            //底部弹窗答题卡
            showMenuDialog()
        }
    }

    /**
     * 底部弹窗答题卡
     */
    private fun showMenuDialog() {
        // Bottom sheet sized to half of dialogHeight.
        val dialog = BottomDialog(mContext, R.layout.topic_menu_dialog, dialogHeight / 2)
        dialog.show()
        dialog.findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener {
            dialog.dismiss()
        }
        val indexNumTv: TextView = dialog.findViewById(R.id.index_num_tv)
        val allNumTv: TextView = dialog.findViewById(R.id.all_num_tv)
        val recyclerView: RecyclerView = dialog.findViewById(R.id.recyclerView)
        // Pages are 0-based, so page 0 is shown as 1.
        indexNumTv.text = String.format(getString(R.string.d), currentPosition + 1)
        allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), taskList.size)
        // Tapping an entry closes the sheet and jumps without animation to that question. The jump
        // fires onPageSelected, which flushes the page being left.
        val adapter = TopicMenuAdapter(mContext, isShowResult = false) { _, position, _, _ ->
            dialog.dismiss()
            binding.viewPager2.setCurrentItem(position!!, false)
        }
        recyclerView.adapter = adapter
        adapter.setNewInstance((taskList as MutableList<TaskBean>?))
        // Scrolls the card list so the current question is visible.
        recyclerView.scrollToPosition(currentPosition)
    }

    override fun <T> onMessageEvent(messageEvent: T) {
        super.onMessageEvent(messageEvent)
        // Only two codes are handled. Code 1007 asks to confirm submission; code 1008 carries a
        // page index and moves the pager to the page after it with a smooth scroll.
        if (messageEvent is IMessageEvent<*>) {
            when (messageEvent.code) {
                1007 -> {
                    //确定提交批改
                    showHint()
                }
                1008 -> {
                    //滚动到下一页
                    val index = messageEvent.t as Int
                    binding.viewPager2.setCurrentItem(index + 1)
                }
            }
        }
    }

    private fun showHint() {
        val b = HintPopViewBinding.inflate(layoutInflater)
        // Popup anchored on the pager; only result 0 (confirm) leads to submission, and any other
        // result does nothing.
        MyPopupWindowManager(binding.viewPager2, b.root, object : PopClickListener {
            override fun result(result: Int, view: View?) {
                when (result) {
                    0 -> {
                        //确定
                        submitCheckTask()
                    }
                }
            }
        }, mContext.resources.getString(com.jalnevel.module.common.R.string.hint), mContext.resources.getString(R.string.sure_submit_check_task)).show()
    }

    private fun submitCheckTask() {
        // Each fragment first writes its grading into its TaskBean, so the loop below reads
        // current values, including the page still on screen.
        for (fragment in taskFragmentList) {
            fragment.notifyData()
        }
        val questionList: MutableList<Map<String, Any>> = ArrayList()
        var totalScore = BigDecimal.ZERO
        for (i in taskList.indices) {
            val taskBean = taskList[i]
            val map: MutableMap<String, Any> = LinkedHashMap()
            map["answerId"] = taskBean.answerId ?: ""
            map["correctComment"] = taskBean.correctComment ?: ""
            // A giveScore of -1 marks an ungraded question and counts as 0. For example, scores
            // 2.5, -1 and 3 give a total of 5.5, and 0 is sent for the middle question.
            val score = if (taskBean.giveScore == -1.0f) 0f else taskBean.giveScore
            // Converting through toString makes a float such as 0.1f add as 0.1 rather than as its
            // binary expansion.
            totalScore = totalScore.add(BigDecimal(score.toString()))
            map["giveScore"] = score
            questionList.add(map)
        }
        showRedoHint(totalScore, questionList)
    }

    private fun showRedoHint(totalScore: BigDecimal, questionList: List<Map<String, Any>>) {
        val b = RedoTaskHintViewBinding.inflate(layoutInflater)
        var score = totalScore
        // Only the score shown in the popup is raised to zero; checkTask still receives totalScore
        // as given.
        if (score.compareTo(BigDecimal("0")) == -1) {
            score = BigDecimal("0")
        }
        b.content.text = String.format(getString(R.string.get_score2, score))
        MyPopupWindowManager(binding.viewPager2, b.root, object : PopClickListener {
            override fun result(result: Int, view: View?) {
                when (result) {
                    //0：要求重做，1：不要求重做
                    0, 1 -> checkTask(totalScore, questionList, if (result == 1) 0 else 1)
                }
            }
        }).show()
    }

    private fun checkTask(
        totalScore: BigDecimal,
        questionList: List<Map<String, Any>>,
        redoTask: Int,
    ) {
        // LinkedHashMap keeps the key order in the JSON that Gson builds from this map.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["taskRecordId"] = taskRecordId
        map["score"] = totalScore
        map["correctComment"] = ""
        map["correctQuestionList"] = questionList
        map["redoTask"] = redoTask
        LoadDialog.show(mContext)
        // Observed with the activity as lifecycle owner, so the reply is handled only while the
        // activity's lifecycle is active.
        viewModel.correctTask(GsonBuilder().create().toJson(map)).observe(this@CheckPracticalOperationTaskActivity) {
            LoadDialog.dismiss(mContext)
            when (it.code) {
                "0" -> {
                    ToastUtil.showToast(mContext, R.string.check_complete)
                    // Event 1006 with an empty payload is posted before finish so that other
                    // subscribers learn the correction is complete.
                    IEventBus.post(IMessageEvent(1006, ""))
                    finish()
                }
                "-20" -> {
                    // Code "-20" shows a fixed server-error text; any other non-zero code shows
                    // the server's msg, or an empty string if msg is absent.
                    ToastUtil.showToast(mContext, resources.getString(R.string.server_error))
                }
                else -> {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
        }
    }

    /**获取批改任务详情*/
    private fun getTaskDetail() {
        LoadDialog.show(mContext)
        viewModel.correctTaskDetail(taskRecordId).observe(this) {
            LoadDialog.dismiss(mContext)
            when (it.code) {
                "0" -> {
                    val data = it.data
                    // A missing data object or answer list gives an empty list, which builds zero
                    // pages.
                    val questionList: List<TaskBean> = data?.questionAnswerList ?: ArrayList()
                    notifyAdapter(questionList)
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

    private fun notifyAdapter(questionList: List<TaskBean>) {
        // Creates one fragment per question, each given only its index.
        for (i in questionList.indices) {
            taskFragmentList.add(CheckPracticalOperationTaskFragment.newInstance(i))
        }
        // Must be rebuilt after the fragments are added, because containsItem checks ids against
        // this list.
        pageIds = taskFragmentList.map { it.hashCode().toLong() }
        // Assigned before initViewPager because getItemCount reads taskList.
        taskList = questionList
        initViewPager()
        updateTotalPagerNum(taskList.size)
    }

    private fun initViewPager() {
        adapter = object : FragmentStateAdapter(this@CheckPracticalOperationTaskActivity) {
            override fun getItemCount(): Int = taskList.size
            override fun createFragment(position: Int): Fragment = taskFragmentList[position]
            // Uses the same hashCode rule as pageIds, so containsItem finds every live page.
            override fun getItemId(position: Int): Long = taskFragmentList[position].hashCode().toLong()
            override fun containsItem(itemId: Long): Boolean = pageIds.contains(itemId)
        }
        binding.viewPager2.adapter = adapter
        // The callback keeps currentPosition, the isSelect flags and the index label in step with
        // the pager.
        binding.viewPager2.registerOnPageChangeCallback(callback)
    }

    private fun updateIndex(index: Int) {
        binding.indexNumTv.text = String.format(getString(R.string.d), index + 1)
    }

    private fun updateTotalPagerNum(totalPagerNum: Int) {
        binding.allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), totalPagerNum)
    }

    private fun notifyDataUpdateByPosition(currentPosition: Int) {
        taskFragmentList[currentPosition].notifyData()
    }

    var listener: OnPageChangeListener? = null
    private val callback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // On the first selection currentPosition is still 0, so the page flushed is the one
            // being shown.
            if (taskFragmentList.size > currentPosition) {
                //更新上一页数据到列表数据中
                notifyDataUpdateByPosition(currentPosition)
            }
            // Clears the old flag before setting the new one. If position equals currentPosition,
            // both calls touch the same bean and it ends up selected.
            taskList[currentPosition].isSelect = false
            taskList[position].isSelect = true
            currentPosition = position
            updateIndex(currentPosition)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // True only when dragging starts on the last page; any other state change resets it to
            // false.
            isDragPage = state == ViewPager2.SCROLL_STATE_DRAGGING && currentPosition == taskList.size - 1
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Reports the 1-based position and the page count to the optional listener on every
            // scroll frame.
            listener?.onPageSelected(position + 1, taskFragmentList.size)
            if (isDragPage) {
                // Resting on the last page with zero offset means the drag could not move past the
                // end.
                val isDragToEnd = position == taskList.size - 1 && positionOffset == 0f && positionOffsetPixels == 0
                if (isDragToEnd) {
                    //拖拽到最后一页
                    isDragPage = false
                    ToastUtil.showToast(com.jalnevel.module.common.R.string.one_last_problem)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the callback registered in initViewPager.
        binding.viewPager2.unregisterOnPageChangeCallback(callback)
    }

    /**
     * Receives the 1-based current page and the total page count from the scroll callback.
     */
    interface OnPageChangeListener {
        fun onPageSelected(current: Int, totalPager: Int)
    }

    fun setOnPageChangeListener(listener: OnPageChangeListener?) {
        this.listener = listener
    }
}
