/*
 * Shows a practical-operation task as a swipeable ViewPager2 with one fragment per question. init
 * reads the task id, name and flag from the intent, then getTaskData loads the task details
 * through the view model. On success, initViewPager builds the fragments, the adapter and the page
 * callback; on failure it shows a toast and closes. The page callback keeps taskList's isSelect
 * flags and the index label in step with the visible page, and the menu dialog uses the same list
 * to jump between pages.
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

import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.TopicMenuAdapter
import com.jalnevel.module.task.bean.StudentTaskDetailsBean
import com.jalnevel.module.task.databinding.DoTheoryTaskActivityBinding
import com.jalnevel.module.task.fragment.DoPracticalOperationTaskFragment
import com.jalnevel.module.task.viewModel.DoTaskViewModel

import java.util.HashMap

/**
 * 答题 做实操任务
 * @property taskRecordId String
 * @property taskName String
 * @property taskList MutableList<TaskBean>
 * @property taskFragmentList MutableList<DoPracticalOperationTaskFragment>
 * @property viewModel DoTaskViewModel
 * @property questionAnswerList List<TaskBean>?
 * @property currentPosition Int
 * @property enableSingleFly Boolean
 * @property adapter FragmentStateAdapter
 * @property listener OnPageChangeListener?
 * @property pageIds List<Long>
 * @property callback OnPageChangeCallback
 */
class DoPracticalOperationTaskActivity : BaseBindingActivity<DoTheoryTaskActivityBinding>() {

    /**
     * Filled from the "taskRecordId" intent extra in init and passed on to the confirm screen when
     * the user submits.
     */
    var taskRecordId = ""

    var taskName = ""

    private var taskList = mutableListOf<TaskBean>()

    private val taskFragmentList = mutableListOf<DoPracticalOperationTaskFragment>()

    private val viewModel by lazy { ViewModelProvider(this)[DoTaskViewModel::class.java] }

    private var questionAnswerList: List<TaskBean>? = null

    private var currentPosition = 0

    var enableSingleFly = false

    private lateinit var adapter: FragmentStateAdapter

    var listener: OnPageChangeListener? = null

    /**
     * Evaluated at construction while taskFragmentList is still empty, so it starts empty and is
     * only filled in initViewPager.
     */
    private var pageIds: List<Long> = taskFragmentList.map { it.hashCode().toLong() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.task_details)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // orEmpty turns a missing extra into an empty string, so the request still runs instead of
        // failing on null.
        taskRecordId = intent?.getStringExtra("taskRecordId").orEmpty()
        taskName = intent?.getStringExtra("taskName").orEmpty()
        enableSingleFly = intent?.getBooleanExtra("enableSingleFly", false) ?: false
        // Shows a total of 0 until the task details arrive and initViewPager sets the real count.
        updateTotalPagerNum(0)
        getTaskData()
        mTitleBar.setLeftClickListener { finish() }
        binding.collectTv.gone()
    }

    override fun initListener() {
        super.initListener()
        binding.submitTv.setOnClickListener(this)
        binding.menuLinear.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.submitTv) {
            val map = HashMap<String, Any>()
            map["taskRecordId"] = taskRecordId
            Routes.startActivity(
                mContext, "/module_task/activity/PracticalOperationTaskConfirmActivity", map
            )
        } else if (v == binding.menuLinear) {
            showMenuDialog()
        }
    }

    private fun showMenuDialog() {
        // The sheet takes half of dialogHeight; tapping the root LinearLayout dismisses it.
        val dialog = BottomDialog(mContext, R.layout.topic_menu_dialog, dialogHeight / 2)
        dialog.show()
        dialog.findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener { dialog.dismiss() }
        val indexNumTv = dialog.findViewById<TextView>(R.id.index_num_tv)
        val allNumTv = dialog.findViewById<TextView>(R.id.all_num_tv)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        // currentPosition is zero-based but the label is one-based, so position 2 displays as 3.
        indexNumTv.text = String.format(getString(R.string.d), currentPosition + 1)
        allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), taskList.size)
        val adapter = TopicMenuAdapter(mContext, false) { _, position, _, _ ->
            dialog.dismiss()
            // Jumps straight to the tapped question with no smooth scroll; onPageSelected then
            // moves the isSelect flag.
            binding.viewPager2.setCurrentItem(position!!, false)
        }
        recyclerView.adapter = adapter
        adapter.setNewInstance(taskList)
        // Scrolls the menu so the current question is visible when the sheet opens.
        recyclerView.scrollToPosition(currentPosition)
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            // An event with code 1005 closes this screen; other event codes are ignored here.
            if (event.code == 1005) {
                finish()
            }
        }
    }

    private fun getTaskData() {
        LoadDialog.show(mContext, R.string.loading)
        viewModel.getStudentTaskDetail(taskRecordId).observe(this) { result: HttpResult<StudentTaskDetailsBean> ->
            LoadDialog.dismiss(mContext)
            // Only code "0" counts as success; any other code shows the server message and
            // finishes the activity.
            if (result.code == "0") {
                questionAnswerList = result.data?.questionAnswerList
                // A null list becomes an empty one, which gives a pager with zero pages.
                loadUI(questionAnswerList ?: mutableListOf())
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
                finish()
            }
        }
    }

    private fun loadUI(questionAnswerList: List<TaskBean>) {
        initViewPager(questionAnswerList)
    }

    private fun initViewPager(questionAnswerList: List<TaskBean>) {
        for (i in questionAnswerList.indices) {
            // Every question's correct field is forced to 2 before display, whatever the server
            // sent.
            questionAnswerList[i].correct = 2
            taskFragmentList.add(DoPracticalOperationTaskFragment.newInstance(i))
        }
        // Recomputed after the fragments are added so that containsItem recognises the ids that
        // getItemId returns.
        pageIds = taskFragmentList.map { it.hashCode().toLong() }

        // toMutableList copies the list, but the TaskBean elements are the same objects as in
        // questionAnswerList.
        taskList = questionAnswerList.toMutableList()
        updateTotalPagerNum(questionAnswerList.size)
        adapter = object : FragmentStateAdapter(this@DoPracticalOperationTaskActivity) {
            override fun getItemCount(): Int {
                return taskList.size
            }

            override fun createFragment(position: Int): Fragment {
                return taskFragmentList[position]
            }

            // Each page's id is its fragment's hashCode, matching the values stored in pageIds.
            override fun getItemId(position: Int): Long {
                return taskFragmentList[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }
        binding.viewPager2.adapter = adapter
        // Registered only once the adapter exists, because onPageSelected indexes into taskList.
        binding.viewPager2.registerOnPageChangeCallback(callback)
    }

    private fun updateTotalPagerNum(num: Int) {
        binding.allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), num)
    }

    /**
     * Returns the activity's own list rather than a copy, so callers that change it also change
     * what the pager and menu show.
     */
    val allList: MutableList<TaskBean>
        get() = taskList

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered here because it was registered in initViewPager.
        binding.viewPager2.unregisterOnPageChangeCallback(callback)
    }

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Clears the old page's flag before setting the new one; on the first call both
            // indices are 0, so item 0 ends up selected.
            taskList[currentPosition].isSelect = false
            taskList[position].isSelect = true
            currentPosition = position
            updateIndex(currentPosition)
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Fires on every scroll frame, not only when a page settles, and reports a one-based
            // page number with the fragment count.
            listener?.onPageSelected(position + 1, taskFragmentList.size)
        }
    }

    private fun updateIndex(position: Int) {
        binding.indexNumTv.text = String.format(getString(R.string.d), position + 1)
    }

    fun setOnPageChangeListener(listener: OnPageChangeListener?) {
        this.listener = listener
    }

    /**
     * Set through setOnPageChangeListener; receives the one-based current page and the total page
     * count.
     */
    interface OnPageChangeListener {
        fun onPageSelected(current: Int, totalPager: Int)
    }

}
