/*
 * Shows the graded answers of one task record as swipeable pages, one fragment per question, and
 * lets the user switch between several records of the same task, jump to a question from a bottom
 * menu, or ask for the task to be redone. The record id and flags come from the launching intent;
 * getTaskDetail loads the details through the view model, and notifyAdapter turns the answer list
 * into fragments. taskList, taskFragmentList and pageIds must describe the same pages, because the
 * pager adapter reads all three. initViewPager has to run before init, which starts the first
 * load.
 */
package com.jalnevel.module.task.activity

import android.annotation.SuppressLint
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
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.TopicMenuAdapter
import com.jalnevel.module.task.bean.CorrectTaskDetailsBean
import com.jalnevel.module.task.databinding.ActivityCheckedTaskDetailsBinding
import com.jalnevel.module.task.fragment.CheckedPracticalOperationTaskDetailsFragment
import com.jalnevel.module.task.viewModel.CheckTaskDetailsViewModel

class CheckPracticalOperationTaskDetailsActivity : BaseBindingActivity<ActivityCheckedTaskDetailsBinding>() {
    /**
     * Assigned in initViewPager; every reload reaches the pager through notifyDataSetChanged on
     * it.
     */
    private lateinit var adapter: FragmentStateAdapter

    /**
     * Index of the selected page, used to clear the previous item's select flag and to open the
     * menu dialog at the right question.
     */
    private var currentPosition = 0
    /**
     * Index into recordList that the picker opens on; after a first load with several records it
     * points at the last one.
     */
    private var oldRecordPosition = 0
    private var taskRecordStatus = 0
    private var studentName = ""
    private var taskRecordId = ""
    /**
     * Drives getItemCount and the menu dialog, and is replaced as a whole on each load rather than
     * edited in place.
     */
    var taskList: MutableList<TaskBean> = mutableListOf()
    private var correctTaskDetailsBean: CorrectTaskDetailsBean? = null
    private var isStudentTaskDetails = false
    private var isHiddenRedo = false

    /**
     * One label per entry of taskRecordList, in the same order, so a picker index is also an index
     * into taskRecordList; it is only filled when there is more than one record.
     */
    private val recordList = mutableListOf<String>()

    /**
     * 是否在最后一页拖动
     */
    private var isDragPage = false

    internal val taskFragmentList = mutableListOf<CheckedPracticalOperationTaskDetailsFragment>()
    /**
     * Empty at construction because the fragment list is still empty, and recomputed in
     * notifyAdapter so containsItem only accepts ids of the current fragments.
     */
    internal var pageIds = taskFragmentList.map { it.hashCode().toLong() }

    private val viewModel: CheckTaskDetailsViewModel by lazy {
        ViewModelProvider(this)[CheckTaskDetailsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to an empty string, 0 or false.
        studentName = intent?.getStringExtra("studentName") ?: ""
        taskRecordId = intent?.getStringExtra("taskRecordId") ?: ""
        taskRecordStatus = intent?.getIntExtra("taskRecordStatus", 0) ?: 0
        isStudentTaskDetails = intent?.getBooleanExtra("isStudentTaskDetails", false) ?: false
        isHiddenRedo = intent?.getBooleanExtra("isHiddenRedo", false) ?: false
        // The adapter must exist before init, since init triggers getTaskDetail, and its result
        // calls adapter.notifyDataSetChanged.
        initViewPager()
        // The total shows 0 until the first details response arrives.
        updateTotalPagerNum(0)
        // A student name switches the title to the formatted student title and, unless
        // isHiddenRedo is set, adds the redo action to the title bar.
        if (MyTextUtil.isValidate(studentName)) {
            init(String.format(getString(R.string.student_task), studentName))
            if (!isHiddenRedo) {
                mTitleBar.setRightTextAndColor(R.string.redo_hint, R.color.color_F23B34) {
                    showHint()
                }
            }
        } else {
            init(getString(R.string.task_details))
        }
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Every call to init loads the record id taken from the intent.
        getTaskDetail(taskRecordId)
    }

    override fun initListener() {
        super.initListener()
        binding.menuLinear.setOnClickListener(this)
        binding.recordTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.recordTv -> {
                // The chosen index selects the record at the same position in taskRecordList;
                // isChange is true, so the labels and the picker position stay as they are.
                MyPicker.showOptions(mContext, recordList, oldRecordPosition, object : MyPicker.PickerOptionsListener {
                    override fun onSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                        binding.recordTv.text = recordList[options1]
                        oldRecordPosition = options1
                        if (MyTextUtil.isValidate(correctTaskDetailsBean?.taskRecordList)) {
                            getTaskDetail(correctTaskDetailsBean?.taskRecordList?.get(options1)?.id ?: "", true)
                        }
                    }
                })
            }
            binding.menuLinear -> {
                showMenuDialog()
            }
        }
    }

    private fun showHint() {
        // Only result 0 from the popup starts the redo request; any other result just closes the
        // prompt.
        MyPopupWindowManager(
            binding.viewPager2, HintPopViewBinding.inflate(layoutInflater).root, object : PopClickListener {
                override fun result(result: Int, view: View?) {
                    if (result == 0) {
                        redoTask()
                    }
                }
            }, getString(com.jalnevel.module.common.R.string.hint), getString(R.string.sure_check_re_do_task)
        ).show()
    }

    @SuppressLint("SetTextI18n")
    private fun showMenuDialog() {
        // The sheet is half of dialogHeight tall.
        val dialog = BottomDialog(mContext, R.layout.topic_menu_dialog, dialogHeight / 2)
        dialog.show()
        val linearLayout: LinearLayout = dialog.findViewById(R.id.linearLayout)
        linearLayout.setOnClickListener {
            dialog.dismiss()
        }
        val indexNumTv: TextView = dialog.findViewById(R.id.index_num_tv)
        val allNumTv: TextView = dialog.findViewById(R.id.all_num_tv)
        val recyclerView: RecyclerView = dialog.findViewById(R.id.recyclerView)

        // Positions are zero-based, so the header shows currentPosition + 1.
        indexNumTv.text = String.format(getString(R.string.d), currentPosition + 1)
        allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), taskList.size)

        // Choosing an item closes the sheet and jumps to that page without a scroll animation.
        val adapter = TopicMenuAdapter(mContext, false) { _, position, _, _ ->
            dialog.dismiss()
            binding.viewPager2.setCurrentItem(position!!, false)
        }
        recyclerView.adapter = adapter

        // The menu gets taskList itself, so the select flag set in onPageSelected marks the
        // current question.
        adapter.setNewInstance(taskList)
        recyclerView.scrollToPosition(currentPosition)
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        when (event) {
            is IMessageEvent<*> -> {
                when (event.code) {
                    // The event carries a page index as an Int and the pager moves to the page
                    // after it, so t = 2 selects the fourth page (index 3).
                    1008 -> {
                        binding.viewPager2.setCurrentItem((event.t as Int) + 1)
                    }
                }
            }
        }
    }

    private fun redoTask() {
        LoadDialog.show(mContext)
        // Only shows a toast with the result and does not reload the details.
        viewModel.redoTask(taskRecordId).observe(this) {
            LoadDialog.dismiss(mContext)
            when (it.code) {
                "0" -> {
                    ToastUtil.showToast(mContext, R.string.handle_success)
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
     * On the first load (isChange false) the record labels are rebuilt; when the picker switches
     * records they are left alone and only the question pages are replaced.
     */
    private fun getTaskDetail(taskRecordId: String, isChange: Boolean = false) {
        LoadDialog.show(mContext)
        viewModel.correctTaskDetail(taskRecordId).observe(this) {
            LoadDialog.dismiss(mContext)
            when (it.code) {
                "0" -> {
                    correctTaskDetailsBean = it.data
                    if (!isChange) {
                        if (MyTextUtil.isValidate(correctTaskDetailsBean?.taskRecordList)) {
                            val size = correctTaskDetailsBean?.taskRecordList?.size ?: 0
                            // The record picker only appears for two or more records. With three,
                            // the labels are one_task_record, then two_task_record formatted with
                            // 1 and with 2, and the last one (position 2) is shown and
                            // preselected.
                            if (size > 1) {
                                recordList.clear()
                                correctTaskDetailsBean?.taskRecordList?.forEachIndexed { index, _ ->
                                    if (index == 0) {
                                        recordList.add(getString(R.string.one_task_record))
                                    } else {
                                        recordList.add(String.format(getString(R.string.two_task_record), index))
                                    }
                                }
                                binding.recordTv.visible()
                                binding.recordTv.text = recordList[recordList.size - 1]
                                oldRecordPosition = recordList.size - 1
                            } else {
                                binding.recordTv.gone()
                            }
                        } else {
                            binding.recordTv.gone()
                        }
                    }

                    // A null answer list becomes an empty list, which clears the pager and shows a
                    // total of 0.
                    notifyAdapter(((correctTaskDetailsBean?.questionAnswerList ?: mutableListOf()) as MutableList<TaskBean>))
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
     * Builds one fragment per answer, passing only its index and the detail flags. pageIds is
     * recomputed and taskList replaced before notifyDataSetChanged, since the adapter reads both
     * while it updates.
     */
    private fun notifyAdapter(questionAnswerList: MutableList<TaskBean>) {
        taskFragmentList.clear()
        questionAnswerList.forEachIndexed { index, _ ->
            taskFragmentList.add(
                CheckedPracticalOperationTaskDetailsFragment.newInstance(
                    0,
                    index,
                    correctTaskDetailsBean?.submitViewAnswer ?: 0,
                    correctTaskDetailsBean?.taskStatus ?: 0,
                    taskRecordStatus,
                    isStudentTaskDetails,
                )
            )
        }
        pageIds = taskFragmentList.map { it.hashCode().toLong() }
        taskList = questionAnswerList
        adapter.notifyDataSetChanged()
        updateTotalPagerNum(taskList.size)
    }

    private fun initViewPager() {
        // Item ids come from each fragment's hashCode, so a rebuilt list brings new ids;
        // containsItem then rejects the old ones and ViewPager2 drops those fragments instead of
        // reusing their state.
        adapter = object : FragmentStateAdapter(this@CheckPracticalOperationTaskDetailsActivity) {

            override fun getItemCount(): Int = taskList.size

            override fun createFragment(position: Int): Fragment = taskFragmentList[position]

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
     * Properties initialize in declaration order when the activity is constructed, so callback
     * already exists when onCreate runs initViewPager.
     */
    private val callback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // getOrNull covers a reload that leaves fewer pages than the old currentPosition.
            taskList.getOrNull(currentPosition)?.select = false
            taskList[position].select = true
            currentPosition = position
            updateIndex(currentPosition)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // State 1 is ViewPager2's dragging state, so the flag is set only when the user starts
            // a drag while already on the last page.
            isDragPage = state == 1 && currentPosition == (taskList.size - 1)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            if (isDragPage) {
                if (position == (taskList.size - 1)) {
                    // A zero offset at the last position means the drag did not move to another
                    // page. The flag is cleared so the last-question toast appears once per drag.
                    if (positionOffset == 0f && positionOffsetPixels == 0) {
                        isDragPage = false
                        ToastUtil.showToast(com.jalnevel.module.common.R.string.one_last_problem)
                    }
                }
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun updateIndex(position: Int) {
        // Shown one-based, matching the menu dialog header.
        binding.indexNumTv.text = String.format(getString(R.string.d), position + 1)
    }

    private fun updateTotalPagerNum(num: Int) {
        binding.allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), num)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is unregistered here because initViewPager registered it on the pager.
        binding.viewPager2.unregisterOnPageChangeCallback(callback)
    }

}
