/*
 * Shows the questions of one paper record, fetched by the "id" extra, as pages of
 * CheckedTheoryTaskDetailsFragment in a ViewPager2. onCreate reads the extras, builds the pager
 * over an empty list, then init starts the request, and its result rebuilds taskFragmentList,
 * pageIds and taskList before notifying the adapter. A page-change callback keeps currentPosition,
 * each question's select flag and the index label in step. The menu dialog lists the same taskList
 * to jump between pages, and an event with code 1008 moves to the next page.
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
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.TopicMenuAdapter
import com.jalnevel.module.task.bean.PaperRecordDetailsBean
import com.jalnevel.module.task.databinding.ActivityCheckedTaskDetailsBinding
import com.jalnevel.module.task.fragment.CheckedTheoryTaskDetailsFragment
import com.jalnevel.module.task.viewModel.TestQuestionExerciseRecordDetailsViewModel

class TestQuestionExerciseRecordDetailsActivity : BaseBindingActivity<ActivityCheckedTaskDetailsBinding>() {

    /**
     * Changed only by the page-change callback, which first uses the old value to clear that
     * question's select flag.
     */
    private var currentPosition = 0
    private var title: String = ""
    private var id: String = ""
    /**
     * Its size is the adapter's item count, so it must stay as long as taskFragmentList;
     * notifyAdapter replaces both together.
     */
    var taskList: MutableList<TaskBean> = ArrayList() // 详情列表
    private val taskFragmentList: MutableList<CheckedTheoryTaskDetailsFragment> = ArrayList()
    private lateinit var adapter: FragmentStateAdapter
    // ids of the current pages, used by the adapter to tell replaced fragments apart
    private var pageIds: List<Long> = taskFragmentList.map {
        // taskFragmentList is still empty here, so this starts as an empty list.
        it.hashCode().toLong()
    }
    private var correctTaskDetailsBean: PaperRecordDetailsBean? = null  // 批改记录详情

    /**
     * Read from the intent and passed unchanged to every page fragment.
     */
    private var taskRecordStatus: Int = 0
    private var isStudentTaskDetails: Boolean = false
    private val viewModel by lazy {
        ViewModelProvider(this).get(TestQuestionExerciseRecordDetailsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to an empty string, 0 or false; an empty id is still sent to
        // the request.
        title = intent?.getStringExtra("title") ?: ""
        id = intent?.getStringExtra("id") ?: ""
        taskRecordStatus = intent?.getIntExtra("taskRecordStatus", 0) ?: 0
        isStudentTaskDetails = intent?.getBooleanExtra("isStudentTaskDetails", false) ?: false
        // The pager must be built before init, because the request's result calls notifyAdapter,
        // which uses the lateinit adapter; the total shows 0 until data arrives.
        initViewPager()
        updateTotalPagerNum(0)
        init(title)
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The base setup runs first, then recordTv is hidden and the detail request starts with
        // the id from the intent.
        binding.recordTv.gone()

        //获取详情
        getTaskDetail(id)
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

    private fun showMenuDialog() {
        // The dialog takes half of dialogHeight.
        val bottomDialog = BottomDialog(
            mContext,
            R.layout.topic_menu_dialog,
            dialogHeight / 2
        )
        bottomDialog.show()

        bottomDialog.findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener {
            bottomDialog.dismiss()
        }

        val indexNumTv: TextView = bottomDialog.findViewById(R.id.index_num_tv)
        val allNumTv: TextView = bottomDialog.findViewById(R.id.all_num_tv)
        val recyclerView: RecyclerView = bottomDialog.findViewById(R.id.recyclerView)
        // The header is 1-based, so currentPosition 2 shows 3.
        indexNumTv.text = String.format(getString(R.string.d), currentPosition + 1)
        allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), taskList.size)

        // Tapping an item closes the dialog and jumps without animation; position is
        // force-unwrapped, so a null position throws.
        val adapter = TopicMenuAdapter(mContext, true) { _, position, _, _ ->
            bottomDialog.dismiss()
            binding.viewPager2.setCurrentItem(position!!, false)
        }
        recyclerView.adapter = adapter
        // The list carries the select flags set by the page callback, so the current question can
        // be told apart.
        adapter.setNewInstance(taskList)
        recyclerView.scrollToPosition(currentPosition)
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            if (event.code == 1008) { // 跳到下一题
                // event.t is read as the index of the page that sent the event, so the pager moves
                // to the page after it; a non-Int payload throws ClassCastException.
                binding.viewPager2.setCurrentItem((event.t as Int) + 1)
            }
        }
    }

    private fun getTaskDetail(id: String) {
        // Every response dismisses the loading dialog, whatever its code.
        LoadDialog.show(mContext)
        viewModel.paperRecordDetails(id).observe(this@TestQuestionExerciseRecordDetailsActivity) {
            LoadDialog.dismiss(mContext)
            when (it.code) {
                "0" -> {
                    // If data or questionAnswerList is null, the list is empty and the pager shows
                    // zero pages.
                    correctTaskDetailsBean = it.data
                    val list = correctTaskDetailsBean?.questionAnswerList ?: mutableListOf()
                    notifyAdapter((list as MutableList<TaskBean>))
                }
                "-20" -> {
                    // "-20" shows a fixed server-error text; other failure codes show the server's
                    // msg, or an empty toast when msg is null.
                    ToastUtil.showToast(mContext, R.string.server_error)
                }
                else -> {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
        }
    }

    private fun notifyAdapter(list: MutableList<TaskBean>) {
        taskFragmentList.clear()
        (0 until list.size).forEach {
            // One fragment per question, with the question's index as the second argument; the
            // other arguments are fixed apart from the status and the flag.
            taskFragmentList.add(
                CheckedTheoryTaskDetailsFragment.newInstance(
                    4,
                    it,
                    0,
                    2,
                    taskRecordStatus,
                    isStudentTaskDetails
                )
            )
        }
        // New instances give new hash-based ids, so containsItem reports the old ids as gone and
        // the adapter drops the old fragments on notifyDataSetChanged instead of reusing them.
        pageIds = taskFragmentList.map {
            it.hashCode().toLong()
        }
        // taskList is set before the notify so getItemCount sees the new size; for 10 questions
        // that is 10 pages and a total of 10.
        taskList = list
        adapter.notifyDataSetChanged()
        updateTotalPagerNum(taskList.size)
    }

    private fun initViewPager() {
        val adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return taskList.size
            }

            override fun createFragment(position: Int): Fragment {
                // Returns the instance built in notifyAdapter rather than a new one.
                return taskFragmentList[position]
            }

            // Must use the same hashCode rule as pageIds so that containsItem agrees with these
            // ids.
            override fun getItemId(position: Int): Long {
                return taskFragmentList[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }
        this.adapter = adapter
        binding.viewPager2.adapter = adapter
        // Registered here and removed in onDestroy.
        binding.viewPager2.registerOnPageChangeCallback(callback)
    }

    private val callback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // On the first selection the old and new index are the same, so that question
                // simply ends up selected.
                taskList[currentPosition].select = false
                taskList[position].select = true
                currentPosition = position
                updateIndex(currentPosition)
            }
        }

    private fun updateIndex(position: Int) {
        binding.indexNumTv.text = String.format(getString(R.string.d), position + 1)
    }

    private fun updateTotalPagerNum(num: Int) {
        binding.allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), num)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.viewPager2.unregisterOnPageChangeCallback(callback)
    }

}
