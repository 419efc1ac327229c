/*
 * Shows a checked exam's questions one per ViewPager2 page. It also offers a question menu, an
 * error-only filter, a collect toggle and a picker for switching between exam records. onCreate
 * reads the intent extras and calls init, which sets up the pager and then loads the record named
 * by examRecordId through the view model. Each successful load or filter change goes through
 * notifyAdapter, which rebuilds taskList, taskFragmentList and pageIds together and returns to the
 * first page. The page-change callback keeps currentPosition, currentTaskBean, the select flags,
 * the collect button and the index text in step with the visible page.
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
import com.jalnevel.module.common.bean.SlateNode
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.TopicMenuAdapter
import com.jalnevel.module.task.bean.CorrectExamDetailsBean
import com.jalnevel.module.task.databinding.ActivityCheckedTaskDetailsBinding
import com.jalnevel.module.task.fragment.CheckedTheoryTaskDetailsFragment
import com.jalnevel.module.task.viewModel.CheckExamDetailsViewModel

/**
 * 考试详情
 */
class CheckedExamDetailsActivity : BaseBindingActivity<ActivityCheckedTaskDetailsBinding>() {
    /**
     * Questions behind the pages now shown: either every question of the loaded record or only
     * those with correct == 0. notifyAdapter replaces it as a whole, and the adapter's item count
     * is its size.
     */
    var taskList: MutableList<TaskBean> = ArrayList()
    /**
     * Result of the last successful load, or null until one succeeds. The filter toggle, the menu
     * and the record picker all read it.
     */
    private var correctTaskDetailsBean: CorrectExamDetailsBean? = null

    private var studentName: String = ""
    private var examRecordId: String = ""
    /**
     * Read from the intent with default 1. Only the value 0 changes anything here: with status 4
     * it turns exmStatus from 0 into 2.
     */
    private var correctStatus: Int = 1
    private var isStudentExamDetails = false

    /**
     * Picker labels, one per entry of examRecordList in the same order, so a picker index also
     * indexes that list.
     */
    private var recordList: MutableList<String> = ArrayList()
    /**
     * Picker index shown as selected, and preselected when the picker opens.
     */
    private var oldRecordPosition = 0

    private var isOnlyShowError = false//仅显示错题

    private var currentTaskBean: TaskBean? = null
    private lateinit var adapter: FragmentStateAdapter
    /**
     * One fragment per taskList entry, in the same order. createFragment reads from here by
     * position, so it must be as long as taskList whenever the adapter is notified.
     */
    internal val taskFragmentList: MutableList<CheckedTheoryTaskDetailsFragment> = ArrayList()
    private var currentPosition: Int = 0
    /**
     * Stable page ids taken from the fragments' hash codes. It starts empty, and notifyAdapter
     * recomputes it before notifying, so containsItem reports the old fragments as gone.
     */
    internal var pageIds = taskFragmentList.map { it.hashCode().toLong() }
    private val viewModel: CheckExamDetailsViewModel by lazy {
        ViewModelProvider(this).get(CheckExamDetailsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to an empty string, 1 and false. An empty examRecordId is still
        // passed to the first load.
        studentName = intent?.getStringExtra("studentName") ?: ""
        examRecordId = intent?.getStringExtra("examRecordId") ?: ""
        correctStatus = intent?.getIntExtra("correctStatus", 1) ?: 1
        isStudentExamDetails = intent?.getBooleanExtra("isStudentExamDetails", false) ?: false
        // A valid student name gives the student title and hides the collect button; otherwise the
        // generic title is used and the button is shown.
        if (MyTextUtil.isValidate(studentName)) {
            init(String.format(this.getString(R.string.student_exam), studentName))
            binding.collectTv.gone()
        } else {
            init(this.getString(R.string.exam_details))
            binding.collectTv.visible()
        }
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // The pager and its adapter must exist before the load, because notifyAdapter uses the
        // lateinit adapter. The total reads 0 until data arrives.
        initViewPager()
        updateTotalPagerNum(0)
        getTaskDetail(examRecordId)
    }


    override fun initListener() {
        super.initListener()
        binding.menuLinear.setOnClickListener(this)
        binding.collectTv.setOnClickListener(this)
        binding.seeErrorTv.setOnClickListener(this)
        binding.recordTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.collectTv -> {
                // Collecting is optimistic: the flag and the button flip at once, and collect
                // reverts them if the request fails.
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

            binding.seeErrorTv -> {
                // Toggling swaps the checkbox icon and rebuilds the pages from the already loaded
                // bean without a new request. This also returns to the first question.
                isOnlyShowError = !isOnlyShowError
                if (isOnlyShowError) {
                    binding.seeErrorTv.setCompoundDrawablesWithIntrinsicBounds(
                        com.jalnevel.module.common.R.mipmap.check_box_img_press3,
                        0,
                        0,
                        0
                    )
                } else {
                    binding.seeErrorTv.setCompoundDrawablesWithIntrinsicBounds(
                        com.jalnevel.module.common.R.mipmap.check_box_img3,
                        0,
                        0,
                        0
                    )
                }

                val tempTaskList = if (isOnlyShowError) {
                    correctTaskDetailsBean?.questionAnswerList?.filter { it.correct == 0 }
                        ?.toMutableList()
                } else {
                    correctTaskDetailsBean?.questionAnswerList
                }

                notifyAdapter(((tempTaskList ?: arrayListOf()) as MutableList<TaskBean>))
            }

            binding.recordTv -> {
                MyPicker.showOptions(
                    mContext,
                    recordList, oldRecordPosition,
                    object : MyPicker.PickerOptionsListener {
                        override fun onSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                            // examRecord is null before any load succeeds. get(options1) relies on
                            // recordList having been built from this same examRecordList.
                            val examRecord =
                                if (correctTaskDetailsBean != null &&
                                    correctTaskDetailsBean?.examRecordList != null
                                ) {
                                    correctTaskDetailsBean?.examRecordList?.get(options1)
                                } else {
                                    null
                                }

                            // Only a status-5 record at index 0 is refused with a toast. Any other
                            // choice, including a null record, is loaded.
                            if (examRecord != null && examRecord.status == 5) {
                                if (options1 == 0) {
                                    ToastUtil.showToast(R.string.no_exam_record)
                                } else {
                                    getDetails(options1)
                                }
                            } else {
                                getDetails(options1)
                            }
                        }
                    })
            }
        }
    }

    private fun getDetails(options1: Int) {
        // The label and remembered index change before the request, so they stay changed even if
        // the load fails.
        binding.recordTv.text = recordList[options1]
        oldRecordPosition = options1
        if (MyTextUtil.isValidate(correctTaskDetailsBean?.examRecordList)) {
            val examRecord =
                correctTaskDetailsBean?.examRecordList?.get(options1)
            // isChange = true keeps the existing picker labels and selection instead of rebuilding
            // them from the new result.
            getTaskDetail(examRecord?.examRecordId ?: "", true)
        }
    }

    /**
     * 是否收藏
     */
    private fun collect(taskBean: TaskBean?) {
        // On code "0" the flag takes the server's value, or false if data is null. On any other
        // code the earlier flip is undone, and the button is redrawn only if that question is
        // still the current one, since the user may have paged on meanwhile.
        viewModel.collectQuestion(taskBean?.id ?: "").observe(this) {
            if (it.code == "0") {
                taskBean?.collect = it.data ?: false
            } else {
                taskBean?.collect = !(taskBean?.collect ?: false)
                if (taskBean === currentTaskBean) {
                    changeCollectStatus(taskBean?.collect ?: false)
                }
            }
        }

    }


    private fun changeCollectStatus(collect: Boolean) {
        // Posting queues the icon and text change on the button's message queue instead of
        // applying it immediately.
        binding.collectTv.post {
            if (collect) {
                binding.collectTv.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.collect_press_img,
                    0,
                    0,
                    0
                )
                binding.collectTv.text = this.getString(R.string.have_collect)
            } else {
                binding.collectTv.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.collect_img,
                    0,
                    0,
                    0
                )
                binding.collectTv.text = this.getString(R.string.collect)
            }
        }

    }

    /**
     * 弹出菜单
     */
    private fun showMenuDialog() {
        // The dialog is half of dialogHeight tall, and tapping its linearLayout dismisses it.
        val dialog = BottomDialog(mContext, R.layout.topic_menu_dialog, dialogHeight / 2)
        dialog.show()
        dialog.findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener { dialog.dismiss() }
        val indexNumTv = dialog.findViewById<TextView>(R.id.index_num_tv)
        val allNumTv = dialog.findViewById<TextView>(R.id.all_num_tv)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        // The header shows the 1-based current index and the size of taskList, which counts only
        // wrong questions while the filter is on.
        indexNumTv.text = String.format(this.getString(R.string.d), currentPosition + 1)
        allNumTv.text = String.format(this.getString(com.jalnevel.module.common.R.string.x2), taskList.size)
        val status = correctTaskDetailsBean?.status

        // Same rule as in notifyAdapter: status 1, 2 or 3 gives 0, and status 4 gives 0 unless
        // correctStatus is 0. Anything else gives 2, including when no bean is loaded; for
        // example, status 4 with correctStatus 0 gives 2.
        var exmStatus = if (status == 1 || status == 2 || status == 3 || (status == 4 && correctStatus != 0)) {
            0
        } else {
            2
        }

        val adapter = TopicMenuAdapter(
            mContext,
            correctTaskDetailsBean?.examStatus == 5 || exmStatus == 2 || !isStudentExamDetails
        ) { _, integer, _, _ ->
            dialog.dismiss()
            // Jumps without animation; the page callback then updates the selection, collect
            // button and index.
            binding.viewPager2.setCurrentItem(integer!!, false)

        }
        recyclerView.adapter = adapter
        adapter.setNewInstance(taskList)
        // Scrolls the menu so the entry for the question now shown is visible.
        recyclerView.scrollToPosition(currentPosition)
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        when (event) {
            is IMessageEvent<*> -> {
                // Event 1008 carries the index of a question, and the pager moves to the next one
                // with animation. t must be an Int or the cast throws, and ViewPager2 clamps an
                // index past the end to the last page.
                if (event.code == 1008) {
                    //加载下一题
                    binding.viewPager2.setCurrentItem(((event.t as Int) + 1))

                }
            }
        }
    }

    /**
     * 获取任务详情
     */
    private fun getTaskDetail(id: String, isChange: Boolean = false) {
        // The loading dialog is dismissed on every reply before the code is checked.
        LoadDialog.show(mContext)
        viewModel.studentExamTheoryAnswer(id).observe(this) {
            LoadDialog.dismiss(mContext)
            when (it.code) {
                "0" -> {
                    correctTaskDetailsBean = it.data
                    // Only the first load builds the record picker, one label per record so a
                    // picker index is a record index. A load from the picker passes isChange.
                    if (!isChange) {
                        // Label example: a record with makeUpRecord 1 gets the formal_exam text,
                        // and a record at index 2 with any other value gets make_up_exam2
                        // formatted with 2.
                        recordList.clear()
                        correctTaskDetailsBean?.examRecordList?.forEachIndexed { index, record ->
                            recordList.add(if (record.makeUpRecord == 1) getString(R.string.formal_exam)
                            else getString(R.string.make_up_exam2, index))
                        }
                        // Selects the record whose id was requested. indexOfFirst gives -1 when it
                        // is absent, and coerceAtLeast turns that, like a null list, into 0.
                        oldRecordPosition = (correctTaskDetailsBean?.examRecordList
                            ?.indexOfFirst { record -> record.examRecordId == id } ?: 0).coerceAtLeast(0)
                        // The picker is shown only when there are at least two records to choose
                        // between.
                        if (recordList.size > 1) {
                            binding.recordTv.visible()
                            binding.recordTv.text = recordList[oldRecordPosition]
                        } else {
                            binding.recordTv.gone()
                        }
                    }
                    // The error-only filter survives a reload, so switching records while it is on
                    // shows only that record's wrong questions.
                    val tempTaskList = if (isOnlyShowError) {
                        correctTaskDetailsBean?.questionAnswerList?.filter { it.correct == 0 }
                            ?.toMutableList()
                    } else {
                        correctTaskDetailsBean?.questionAnswerList
                    }
                    notifyAdapter(((tempTaskList ?: arrayListOf()) as MutableList<TaskBean>))
                }

                "-20" -> {
                    ToastUtil.showToast(mContext, R.string.server_error)
                }
                else -> {
                    // Any other code shows the server message, or an empty string when it is null.
                    ToastUtil.showToast(mContext, it.msg ?: "")

                }
            }


        }
    }

    private fun notifyAdapter(questionAnswerList: MutableList<TaskBean>) {
        //把图片转为slate
        taskFragmentList.clear()
        // Each option's rich text is converted to slate nodes. When richTextValue is not valid,
        // every URL in imgs is appended as a paragraph node wrapping an image node, and the result
        // is stored on the option.
        questionAnswerList.forEachIndexed { index, taskBean ->
            taskBean.options?.forEachIndexed { _, optionBean ->
                val value = stringConvertToStaleList(optionBean.richTextValue, optionBean.value)
                if (!MyTextUtil.isValidate(optionBean.richTextValue)) {
                    optionBean.imgs?.forEach {
                        value.addAll(
                            mutableListOf(
                                SlateNode(
                                    type = "paragraph",
                                    children = mutableListOf(SlateNode(type = "image", url = it))
                                )
                            )
                        )
                    }

                }
                optionBean.valueSlateBean = value
            }

            val status = correctTaskDetailsBean?.status

            var exmStatus = if (status == 1 || status == 2 || status == 3 || (status == 4 && correctStatus != 0)) {
                0
            } else {
                2
            }

            // The index passed is the question's position in the list being shown, so with the
            // filter on it can differ from its position in questionAnswerList.
            taskFragmentList.add(
                CheckedTheoryTaskDetailsFragment.newInstance(
                    1,
                    index,
                    1,
                    if (correctTaskDetailsBean?.examStatus == 4) 1 else 2,
                    exmStatus,
                    isStudentExamDetails
                )
            )
        }
        pageIds = taskFragmentList.map { it.hashCode().toLong() }
        // The old current question is deselected before the list is replaced, because
        // onPageSelected can no longer reach it by index afterwards.
        currentTaskBean?.select = false
        taskList = questionAnswerList
        currentPosition = 0
        // If the pager is already on page 0, setCurrentItem(0) may not fire onPageSelected. That
        // is why currentTaskBean, its select flag and the collect button are set directly below.
        adapter.notifyDataSetChanged()
        binding.viewPager2.setCurrentItem(0, false)
        currentTaskBean = taskList.firstOrNull()
        currentTaskBean?.select = true
        changeCollectStatus(currentTaskBean?.collect ?: false)

        // With no questions the empty view replaces the pager, and the index reads 0 because
        // updateIndex(-1) prints -1 + 1.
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
                return taskFragmentList[position]
            }

            // getItemId and containsItem together let FragmentStateAdapter tell a rebuilt fragment
            // from the old one at the same position, so old fragments are removed after
            // notifyDataSetChanged.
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

    private var isDragPage = false

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Both checks guard positions beyond a list that was just replaced by a shorter one.
            // When position is out of range, currentTaskBean keeps its previous value.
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
            // State 1 is SCROLL_STATE_DRAGGING, so the flag is set only when a drag starts on the
            // last page. Any later state change clears it.
            isDragPage = state == 1 && currentPosition == taskList.size - 1

        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Example: with 5 questions shown on index 4, a drag toward a next page cannot move,
            // and a scroll is reported at position 4 with zero offset. The toast shows once and
            // the flag is cleared.
            if (isDragPage && position == taskList.size - 1 && positionOffset == 0f && positionOffsetPixels == 0) {
                isDragPage = false
                ToastUtil.showToast(com.jalnevel.module.common.R.string.one_last_problem)

            }
        }
    }

    private fun updateIndex(position: Int) {
        // Shows the position as a 1-based number.
        binding.indexNumTv.text = String.format(this.getString(R.string.d), position + 1)
    }

    private fun updateTotalPagerNum(size: Int) {
        binding.allNumTv.text =
            String.format(this.getString(com.jalnevel.module.common.R.string.x2), size)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback registered in initViewPager.
        binding.viewPager2.unregisterOnPageChangeCallback(callback)
    }
}
