/*
 * Shows the questions of one checked theory task record as swipeable pages, with a picker for
 * other records, a wrong-answers-only filter, a collect button and a question menu. onCreate reads
 * the intent extras and builds the ViewPager2 adapter. init then calls getTaskDetail, which loads
 * the record's details, fills the record labels and calls notifyAdapter. notifyAdapter rebuilds
 * one fragment per question and refreshes pageIds, which the adapter uses for its item ids.
 * taskList, currentPosition and currentTaskBean are shared by the page callback, the menu dialog
 * and the collect button, and notifyAdapter resets all three.
 */
package com.jalnevel.module.task.activity

import com.jalnevel.module.task.R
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
import com.jalnevel.module.common.bean.SlateNode
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.task.adapter.TopicMenuAdapter
import com.jalnevel.module.task.bean.CorrectTaskDetailsBean
import com.jalnevel.module.task.databinding.ActivityCheckedTaskDetailsBinding
import com.jalnevel.module.task.fragment.CheckedTheoryTaskDetailsFragment
import com.jalnevel.module.task.viewModel.CheckTaskDetailsViewModel

class CheckedTheoryTaskDetailsActivity :
    BaseBindingActivity<ActivityCheckedTaskDetailsBinding>() {

    /**
     * Read from the intent; 3 makes getTaskDetail use getStudentTaskDetail. It also feeds the
     * menu's showText rule and every page fragment.
     */
    private var taskRecordStatus: Int = 0
    /**
     * Toggled by seeErrorTv; when true, only questions with correct == 0 are paged.
     */
    private var isOnlyShowError = false
    /**
     * Response from the last successful getTaskDetail; the record list, question list and flags
     * passed to fragments are read from it.
     */
    private var correctTaskDetailsBean: CorrectTaskDetailsBean? = null
    /**
     * Index of the chosen record in both recordList and taskRecordList; the picker opens on it.
     */
    private var oldRecordPosition = 0
    private var taskRecordId: String = ""
    private var studentName: String = ""
    /**
     * Questions currently paged; getItemCount reads its size while createFragment indexes
     * taskFragmentList, so notifyAdapter keeps both lists the same length.
     */
    var taskList: MutableList<TaskBean> = mutableListOf()
    /**
     * Picker labels, one per entry of taskRecordList and in the same order.
     */
    private var recordList = mutableListOf<String>()
    private val taskFragmentList = mutableListOf<CheckedTheoryTaskDetailsFragment>()
    private var currentPosition = 0
    private var isStudentTaskDetails: Boolean = false
    /**
     * Set when a drag starts on the last page, so onPageScrolled can tell an attempt to swipe past
     * the end.
     */
    private var isDragPage = false
    private var currentTaskBean: TaskBean? = null
    /**
     * Empty at construction because no fragments exist yet. notifyAdapter recomputes it, and
     * containsItem checks it so that fragments from a previous list are dropped after
     * notifyDataSetChanged.
     */
    private var pageIds = taskFragmentList.map {
        it.hashCode().toLong()
    }
    /**
     * When true, the redo action is hidden and the first record is shown rather than the last.
     */
    private var isHiddenRedo = false
    private lateinit var adapter: FragmentStateAdapter
    private val viewModel: CheckTaskDetailsViewModel by lazy {
        ViewModelProvider(this).get(CheckTaskDetailsViewModel::class.java)
    }

    /**
     * Moves the select flag from the old question to the new one and refreshes the collect icon
     * and index label for the page shown.
     */
    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The bounds checks stop a stale position from throwing; if position is out of range,
            // currentTaskBean keeps its previous value.
            if (currentPosition < taskList.size) {
                taskList[currentPosition].select = false
            }
            if (position < taskList.size) {
                currentTaskBean = taskList[position]
            }
            currentTaskBean?.select = true
            currentPosition = position
            changeCollectStatus(currentTaskBean?.collect ?: false)
            updateIndex(currentPosition)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // State 1 is ViewPager2's dragging state; the flag is cleared by any other state or
            // page.
            isDragPage = state == 1 && currentPosition == taskList.size - 1
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            //最后一页继续滑动
            if (isDragPage && position == taskList.size - 1 && positionOffset == 0.0f && positionOffsetPixels == 0) {
                isDragPage = false
                ToastUtil.showToast(com.jalnevel.module.common.R.string.one_last_problem)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        studentName = intent?.getStringExtra("studentName") ?: ""
        taskRecordId = intent?.getStringExtra("taskRecordId") ?: ""
        taskRecordStatus = intent?.getIntExtra("taskRecordStatus", 0) ?: 0
        isStudentTaskDetails = intent?.getBooleanExtra("isStudentTaskDetails", false) ?: false
        isHiddenRedo = intent?.getBooleanExtra("isHiddenRedo", false) ?: false
        // The lateinit adapter must exist before init starts the load whose result calls
        // notifyAdapter.
        initViewPager()
        // Shows a total of 0 until the data arrives.
        updateTotalPagerNum(0)
        // With a student name, the title names the student, the redo action is offered unless
        // isHiddenRedo, and collecting is hidden.
        if (MyTextUtil.isValidate(studentName)) {
            init(String.format(getString(R.string.student_task), studentName))
            if (!isHiddenRedo) {
                mTitleBar.setRightTextAndColor(
                    R.string.redo_hint, R.color.color_F23B34
                ) {
                    showHint()
                }
            }
            binding.collectTv.gone()
        } else {
            init(getString(R.string.task_details))
            binding.collectTv.visible()
        }
    }

    /**
     * Starts the first load. In hidden-redo mode this load does not build pages; the pages come
     * from the follow-up load of the first record, or from the fallback when there are no records.
     */
    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        getTaskDetail(taskRecordId, isNotifyAdapter = !isHiddenRedo)
    }


    override fun initListener() {
        super.initListener()
        binding.recordTv.setOnClickListener(this)
        binding.collectTv.setOnClickListener(this)
        binding.seeErrorTv.setOnClickListener(this)
        binding.menuLinear.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {

            binding.recordTv -> {
                // With one record or none there is nothing to pick.
                if (recordList.size > 1) {
                    MyPicker.showOptions(mContext,
                        recordList,
                        oldRecordPosition,
                        object : MyPicker.PickerOptionsListener {
                            override fun onSelect(
                                options1: Int,
                                option2: Int,
                                options3: Int,
                                view: View?,
                            ) {
                                binding.recordTv.text = recordList[options1]
                                oldRecordPosition = options1
                                // The local id shadows the field, so redoTask still uses the id
                                // from the intent. isChange keeps the labels, and isNotifyAdapter
                                // rebuilds the pages.
                                if (MyTextUtil.isValidate(correctTaskDetailsBean?.taskRecordList)) {
                                    val taskRecordId =
                                        correctTaskDetailsBean?.taskRecordList?.get(options1)?.id ?: ""
                                    getTaskDetail(taskRecordId, true, true)
                                }
                            }
                        })
                }
            }

            binding.menuLinear -> {
                showMenuDialog()
            }

            binding.seeErrorTv -> {
                isOnlyShowError = !isOnlyShowError
                if (isOnlyShowError) {
                    binding.seeErrorTv.setCompoundDrawablesWithIntrinsicBounds(
                        com.jalnevel.module.common.R.mipmap.check_box_img_press3, 0, 0, 0
                    )
                } else {
                    binding.seeErrorTv.setCompoundDrawablesWithIntrinsicBounds(
                        com.jalnevel.module.common.R.mipmap.check_box_img3, 0, 0, 0
                    )
                }
                // The filter is applied to the latest response, so it follows whichever record is
                // loaded.
                val list = if (isOnlyShowError) {
                    correctTaskDetailsBean?.questionAnswerList?.filter {
                        it.correct == 0
                    }?.toMutableList()
                } else correctTaskDetailsBean?.questionAnswerList
                notifyAdapter(((list ?: mutableListOf()) as MutableList<TaskBean>))
            }

            binding.collectTv -> {
                // The state is flipped first so the icon responds at once; collect reverts it if
                // the request fails.
                if (currentTaskBean != null) {
                    currentTaskBean?.collect = !(currentTaskBean?.collect ?: false)
                    changeCollectStatus(currentTaskBean?.collect ?: false)
                    collect(currentTaskBean)
                } else ToastUtil.showToast(mContext, com.jalnevel.module.common.R.string.data_error)
            }

        }
    }

    //重做提示
    private fun showHint() {
        val binding = HintPopViewBinding.inflate(layoutInflater)
        MyPopupWindowManager(
            this.binding.viewPager2,
            binding.root,
            object : PopClickListener {
                override fun result(result: Int, view: View?) {
                    if (result == 0) {
                        redoTask()
                    }
                }
            },
            getString(com.jalnevel.module.common.R.string.hint),
            getString(R.string.sure_check_re_do_task)
        ).show()
    }


    private fun collect(taskBean: TaskBean?) {
        // On success the server's value is kept. On failure the flag is flipped back, and the icon
        // is redrawn only if that question is still the current page.
        viewModel.collectQuestion(taskBean?.id ?: "").observe(this) {
            if (it.code == "0") {
                taskBean?.collect = it.data ?: false
            } else {
                taskBean?.collect = !(taskBean?.collect ?: false)
                if (taskBean === currentTaskBean) changeCollectStatus(taskBean?.collect ?: false)
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    private fun changeCollectStatus(collect: Boolean) {
        // Posting defers the change to the view's message queue; the method is called both from
        // the page callback and from network results.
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

    private fun showMenuDialog() {
        // The dialog is half of dialogHeight tall.
        val dialog =
            BottomDialog(mContext, R.layout.topic_menu_dialog, dialogHeight / 2)
        dialog.show()
        dialog.findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener {
            dialog.dismiss()
        }
        val indexNumTv = dialog.findViewById<TextView>(R.id.index_num_tv)
        val allNumTv = dialog.findViewById<TextView>(R.id.all_num_tv)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        indexNumTv.text = String.format(getString(R.string.d), currentPosition + 1)
        allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), taskList.size)
        // The flag is false only when all three hold. For example, status 1 with submitViewAnswer
        // 1 on student details gives false; status 2 gives true.
        val showText =
            !(taskRecordStatus <= 1 && (correctTaskDetailsBean?.submitViewAnswer
                ?: 0) != 0 && isStudentTaskDetails)
        val topicAdapter = TopicMenuAdapter(mContext, showText) { _, position, _, _ ->

            dialog.dismiss()
            // Jumps without animation; the page callback then updates the selection and labels.
            binding.viewPager2.setCurrentItem(position!!, false)
        }
        recyclerView.adapter = topicAdapter
        // The menu gets the same taskList instance, so the select flags set by the page callback
        // show which question is current.
        topicAdapter.setNewInstance(taskList)
        recyclerView.scrollToPosition(currentPosition)
    }


    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            // Event 1008 carries an Int page index, and the pager moves to the page after it.
            if (event.code == 1008) {
                binding.viewPager2.setCurrentItem(event.t as Int + 1)
            }
        }
    }


    /**
     * Uses the id from the intent. On success it only shows a toast and does not reload.
     */
    private fun redoTask() {
        LoadDialog.show(mContext)
        viewModel.redoTask(taskRecordId).observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                ToastUtil.showToast(mContext, R.string.handle_success)
            } else if (it.code == "-20") {
                ToastUtil.showToast(mContext, R.string.server_error)
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * isChange skips rebuilding the record labels; isNotifyAdapter rebuilds the pages. On success
     * the loading dialog is closed only where the pages are rebuilt, which in hidden-redo mode is
     * the nested load or the no-record fallback.
     */
    private fun getTaskDetail(
        taskRecordId: String,
        isChange: Boolean = false,
        isNotifyAdapter: Boolean = false,
    ) {
        LoadDialog.show(mContext)
        (if (taskRecordStatus == 3) {
            viewModel.getStudentTaskDetail(
                taskRecordId
            )
        } else {
            viewModel.correctTaskDetail(
                taskRecordId
            )
        }).observe(this) {
            if (it.code == "0") {
                correctTaskDetailsBean = it.data
                // Labels are built only on the first load; record switches keep them.
                if (!isChange) {
                    if (MyTextUtil.isValidate(correctTaskDetailsBean?.taskRecordList) && (correctTaskDetailsBean?.taskRecordList?.size
                            ?: 0) > 0
                    ) {
                        // The label row appears for several records, or for any record in
                        // hidden-redo mode.
                        if ((correctTaskDetailsBean?.taskRecordList?.size ?: 0) > 1 || isHiddenRedo) {
                            recordList.clear()
                            // One label per record keeps recordList index-aligned with
                            // taskRecordList, which the picker relies on. For 3 records the labels
                            // are one_task_record, then two_task_record formatted with 1 and 2,
                            // and the last one is preselected, or the first one in hidden-redo mode.
                            correctTaskDetailsBean?.taskRecordList?.forEachIndexed { index, _ ->
                                if (index == 0) {
                                    recordList.add(
                                        getString(R.string.one_task_record)
                                    )
                                } else {
                                    recordList.add(
                                        String.format(
                                            getString(R.string.two_task_record), index
                                        )
                                    )
                                }
                            }
                            binding.recordTv.visible()
                            // The newest record is preselected normally; in hidden-redo mode the
                            // first one is.
                            val selectedRecord = if (isHiddenRedo) 0 else recordList.size - 1
                            binding.recordTv.text = recordList[selectedRecord]
                            oldRecordPosition = selectedRecord
                            if (isHiddenRedo) {
                                // Loads the first record's details and builds pages from them,
                                // replacing the list of this first response.
                                getTaskDetail(correctTaskDetailsBean?.taskRecordList?.get(0)?.id ?: "", true, true)
                            }
                        } else {
                            binding.recordTv.gone()
                        }
                    } else {
                        binding.recordTv.gone()
                    }
                }
                // The second case covers hidden-redo mode with no records, where no follow-up load
                // would build the pages.
                if (isNotifyAdapter || (isHiddenRedo && !isChange && (correctTaskDetailsBean?.taskRecordList?.size ?: 0) == 0)) {
                    LoadDialog.dismiss(mContext)
                    notifyAdapter(((correctTaskDetailsBean?.questionAnswerList ?: mutableListOf()) as MutableList<TaskBean>))
                }
            } else if (it.code == "-20") {
                LoadDialog.dismiss(mContext)
                ToastUtil.showToast(mContext, R.string.server_error)
            } else {
                LoadDialog.dismiss(mContext)
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    private fun notifyAdapter(questionAnswerList: MutableList<TaskBean>) {
        // Each question's options get valueSlateBean built from their rich text. When the rich
        // text is not valid, each image is added as a paragraph node holding an image node.
        taskFragmentList.clear()
        for (i in questionAnswerList.indices) {
            questionAnswerList[i].options?.forEach {
                val list = it.richTextValue.stringConvertToStaleList(it.value)
                if (!MyTextUtil.isValidate(it.richTextValue)) {
                    it.imgs?.forEach { image ->
                        list.add(
                            SlateNode(
                                "paragraph",
                                children = mutableListOf(
                                    SlateNode(
                                        "image",
                                        null,
                                        image
                                    )
                                )
                            )
                        )
                    }
                }
                it.valueSlateBean = list
            }
            // One fragment is built per question, given its index i and the response's flags.
            taskFragmentList.add(
                CheckedTheoryTaskDetailsFragment.newInstance(
                    0,
                    i,
                    correctTaskDetailsBean?.submitViewAnswer ?: 0,
                    correctTaskDetailsBean?.taskStatus ?: 0,
                    this.taskRecordStatus,
                    isStudentTaskDetails
                )
            )
        }
        // Recomputed before notifyDataSetChanged so containsItem only knows the new fragments;
        // fresh instances give new hashCode ids, so old pages are replaced.
        pageIds = taskFragmentList.map {
            it.hashCode().toLong()
        }
        taskList = questionAnswerList
        currentPosition = 0
        // Clears the flag on the previous question before the first question of the new list
        // becomes current.
        currentTaskBean?.select = false
        currentTaskBean = taskList.firstOrNull()
        currentTaskBean?.select = true
        adapter.notifyDataSetChanged()
        // Returns to the first page without animation, since currentPosition was reset to 0.
        binding.viewPager2.setCurrentItem(0, false)
        changeCollectStatus(currentTaskBean?.collect ?: false)
        // With no questions the empty view replaces the pager, and updateIndex(-1) shows index 0.
        if (taskList.isEmpty()) {
            binding.emptyLayout.emptyView.visible()
            binding.viewPager2.gone()
            updateIndex(-1)
        } else {
            binding.emptyLayout.emptyView.gone()
            binding.viewPager2.visible()
            updateIndex(0)
        }
        updateTotalPagerNum(taskList.size)
    }


    private fun initViewPager() {
        adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return taskList.size
            }

            override fun createFragment(position: Int): Fragment {
                // Returns the prebuilt instance instead of creating a new one.
                return taskFragmentList[position]
            }

            // Item ids come from the fragment instance, which matches pageIds, so a rebuilt list
            // counts as all-new items.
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
     * 更新题目index
     */
    private fun updateIndex(position: Int) {
        // Positions are 0-based; the label is 1-based.
        val str = getString(R.string.d)
        binding.indexNumTv.text = String.format(str, position + 1)
    }

    private fun updateTotalPagerNum(num: Int) {
        val str = getString(com.jalnevel.module.common.R.string.x2)
        binding.allNumTv.text = String.format(str, num)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback added in initViewPager.
        binding.viewPager2.unregisterOnPageChangeCallback(callback)
    }

}
