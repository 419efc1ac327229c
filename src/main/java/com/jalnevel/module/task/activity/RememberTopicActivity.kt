/*
 * Shows a set of practice questions one per page in a ViewPager2, with a collect toggle and a
 * bottom-sheet menu for jumping to a question. init reads the intent extras, builds the pager with
 * an empty list, then fetches questions. A valid courseItemId fetches a paper's details; otherwise
 * it fetches knowledge-point exercises, from the enterprise or the regular source. Each result
 * goes to notifyAdapter, which converts option content to SlateNode lists and rebuilds the
 * fragments, pageIds and taskList. The page callback keeps currentPosition, currentTaskBean, the
 * select flags and the collect button in step.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jalnevel.module.common.bean.SlateNode
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.TopicMenuAdapter
import com.jalnevel.module.task.bean.ExerciseBean
import com.jalnevel.module.task.bean.PaperPageDetailsBean
import com.jalnevel.module.task.databinding.ActivityRememberTopicBinding
import com.jalnevel.module.task.fragment.DoTopicChildFragment
import com.jalnevel.module.task.viewModel.DoTopicViewModel
import com.jalnevel.module.task.viewModel.TestQuestionExerciseViewModel

class RememberTopicActivity : BaseBindingActivity<ActivityRememberTopicBinding>() {

    private lateinit var adapter: FragmentStateAdapter
    /**
     * Filled from the "contentId" extra and passed as the paper id when the paper-details path is
     * taken.
     */
    var paperId = ""
    private var courseItemId = ""
    private var isEnterprise = false
    /**
     * Still holds the previous page while onPageSelected runs, so that page's select flag can be
     * cleared before this value is overwritten.
     */
    private var currentPosition = 0 //当前页面所在的位置

    /**
     * Set while a drag begins on the last page, and cleared once scrolling settles there.
     */
    private var isDragPage: Boolean = false //是否正在最后一页拖拽
    private var currentTaskBean: TaskBean? = null //当前界面的练习题
    private var knowledgePointId = ""
    private var questionAnswerList: MutableList<TaskBean>? = null //缓存得到的全部题目
    /**
     * The adapter's item count reads this list, and notifyAdapter replaces it, so it must stay the
     * same length as taskFragmentList.
     */
    var taskList: MutableList<TaskBean> = mutableListOf()
    /**
     * Entry i is the page for taskList[i]; the adapter hands these prebuilt instances out instead
     * of creating new ones.
     */
    val taskFragmentList = mutableListOf<DoTopicChildFragment>()//用来实例化题目的Fragment的集合

    private val viewModel: DoTopicViewModel by lazy {
        ViewModelProvider(this).get(DoTopicViewModel::class.java)
    }
    private val viewModel2: TestQuestionExerciseViewModel by lazy {
        ViewModelProvider(this).get(TestQuestionExerciseViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The knowledgePointName extra becomes the screen title, or an empty string when it is
        // absent.
        init(this.intent?.getStringExtra("knowledgePointName") ?: "")
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        knowledgePointId = this.intent?.getStringExtra("knowledgePointId") ?: ""
        paperId = this.intent?.getStringExtra("contentId") ?: ""
        courseItemId = this.intent?.getStringExtra("courseItemId") ?: ""
        isEnterprise = this.intent.getBooleanExtra("isEnterprise", false)
        // Shows a total of zero until the questions arrive.
        updateTotalPagerNum(0)

        // Must run before startMockExam, because notifyAdapter calls notifyDataSetChanged on the
        // lateinit adapter.
        initViewPager()
        startMockExam() //加载数据
    }

    override fun initListener() {
        super.initListener()
        binding.menuLinear.setOnClickListener(this)
        binding.collectTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.menuLinear) {
            showMenuDialog()
        } else if (v == binding.collectTv) {
            val b = currentTaskBean
            if (b != null) {
                // Flips the flag and the button at once, before the server replies; collect later
                // overwrites the flag with the server's value.
                b.collect = !b.collect
                changeCollectStatus(b.collect)
                collect(currentTaskBean)
            } else {
                // Reached when no page has been selected yet, for example when the list is empty.
                ToastUtil.showToast(mContext, com.jalnevel.module.common.R.string.data_error)
            }
        }
    }

    /**
     * 获取全部试题数据
     */
    private fun startMockExam() {
        LoadDialog.show(mContext)
        // A non-empty courseItemId chooses the paper path; otherwise the isEnterprise flag picks
        // which knowledge-point request to make.
        if (MyTextUtil.isValidate(courseItemId)) {
            viewModel2.getPaperDetails(paperId).observe(this) { result ->
                exercise2(result)
            }
        } else {
            val mockTestLiveData = if (isEnterprise) viewModel.enterpriseKnowledgePointToExercise(
                knowledgePointId,
                0
            ) else viewModel.knowledgePointToExercise(knowledgePointId, 0)

            mockTestLiveData.observe(this) { result ->
                exercise(result)
            }
        }
    }

    /**
     * 处理知识点练习题数据
     */
    private fun exercise(result: HttpResult<ExerciseBean>) {
        // The loading dialog is closed whatever the result.
        LoadDialog.dismiss(mContext)
        if (result.code == "0") {
            // A missing data or list becomes an empty list, which leaves the pager with no pages.
            questionAnswerList = (result.data?.questionAnswerList ?: arrayListOf()) as MutableList<TaskBean>
            taskList = questionAnswerList ?: arrayListOf()
            notifyAdapter(taskList)
        } else {
            ToastUtil.showToast(mContext, result.msg ?: "")
            // Any code other than "0" shows the server message and closes the screen.
            finish()
        }
    }

    private fun exercise2(result: HttpResult<PaperPageDetailsBean>) {
        LoadDialog.dismiss(mContext)
        if (result.code == "0") {
            questionAnswerList = (result.data?.questionList ?: arrayListOf()) as MutableList<TaskBean>
            taskList = questionAnswerList ?: arrayListOf()
            notifyAdapter(taskList)
        } else if (result.code == "-20") {
            ToastUtil.showToast(
                mContext,
                resources.getString(com.jalnevel.module.task.R.string.server_error)
            )
        } else {
            ToastUtil.showToast(mContext, result.msg ?: "")
            finish()
        }
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        adapter = object : FragmentStateAdapter(this@RememberTopicActivity) {
            override fun getItemCount(): Int {
                return taskList.size
            }

            override fun createFragment(position: Int): Fragment {
                // Returns the fragment already built by notifyAdapter for this index.
                return taskFragmentList[position]
            }

            // The ID comes from the fragment's hashCode, so the fresh instances made by each
            // reload get new IDs, and the adapter drops the old pages instead of reusing them.
            override fun getItemId(position: Int): Long {
                return taskFragmentList[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                // Checked against pageIds, which notifyAdapter recomputes before it notifies the
                // adapter.
                return pageIds.contains(itemId)
            }
        }
        // Keeps one neighbour page on each side alive.
        binding.viewPager2.offscreenPageLimit = 1
        binding.viewPager2.adapter = adapter
        binding.viewPager2.registerOnPageChangeCallback(callback)
    }

    // position - 当前页面，从0开始计数
    // positionOffset - 当前页面偏移的百分比
    // positionOffsetPixels - 当前页面偏移的像素位置
    private val callback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Example: swiping from page 0 to page 1 clears taskList[0].select, sets
            // taskList[1].select, stores 1 and shows "2" as the index.
            val b = taskList[currentPosition]
            b.select = false
            currentTaskBean = taskList[position]
            if (currentTaskBean != null) {
                currentTaskBean!!.select = true
            }
            changeCollectStatus(currentTaskBean?.collect ?: false)
            currentPosition = position
            updateIndex(currentPosition)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // True only if the drag starts on the last page; for example, with 5 questions,
            // currentPosition must be 4.
            isDragPage =
                state == ViewPager2.SCROLL_STATE_DRAGGING && currentPosition == taskList.size - 1
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            if (isDragPage && position == taskList.size - 1) {
                // An offset of zero in both forms means the pager has settled back on the last
                // page.
                if (positionOffset == 0f && positionOffsetPixels == 0) {
                    isDragPage = false
                }
            }
        }
    }

    /**
     * 显示菜单对话框
     */
    private fun showMenuDialog() {
        // The sheet is half of dialogHeight tall.
        val dialog = BottomDialog(mContext, R.layout.topic_menu_dialog, dialogHeight / 2)
        dialog.show()
        dialog.findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener { dialog.dismiss() }
        val indexNumTv = dialog.findViewById<TextView>(R.id.index_num_tv)
        val allNumTv = dialog.findViewById<TextView>(R.id.all_num_tv)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        // Shown 1-based, so the first question displays as 1.
        indexNumTv.text = String.format(getString(R.string.d), currentPosition + 1)
        allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), taskList.size)
        //加载数据
        val topicMenuAdapter = TopicMenuAdapter(mContext, false) { _, position, _, _ ->
            dialog.dismiss()
            // Jumps with no animation; the position the menu passes in is assumed to be non-null.
            binding.viewPager2.setCurrentItem(position!!, false)
        }
        recyclerView.adapter = topicMenuAdapter
        // The menu gets the same taskList instance, so each question's select and collect flags
        // show in it.
        topicMenuAdapter.setNewInstance(taskList)
        recyclerView.scrollToPosition(currentPosition)
    }

    /**
     * 收藏或者取消收藏题目
     */
    private fun collect(taskBean: TaskBean?) {
        // A null bean sends an empty id.
        viewModel.collectQuestion(taskBean?.id ?: "").observe(this) { result: HttpResult<Boolean> ->
            if (result.code == "0" && taskBean != null) {
                // The server's answer replaces the flag that was flipped on click, and null data
                // counts as not collected.
                taskBean.collect = result.data ?: false
                // The identity check refreshes the button only if the user is still on this
                // question, since the reply can come after paging away.
                if (taskBean === currentTaskBean) changeCollectStatus(taskBean.collect)
            }
        }
    }

    /**
     * 更新题目Index
     */
    private fun updateIndex(position: Int) {
        // Shown 1-based.
        binding.indexNumTv.text = String.format(getString(R.string.d), position + 1)
    }

    /**
     * 切换显示对应的收藏状态
     */
    private fun changeCollectStatus(collect: Boolean) {
        // Posted to the view's queue, so the button changes after the current UI work finishes.
        binding.collectTv.post {
            if (collect) {
                binding.collectTv.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.collect_press_img,
                    0,
                    0, 0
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

    /**
     * Rebuilds every page from the fetched list; callers pass the list they have just stored in
     * taskList.
     */
    private fun notifyAdapter(questionAnswerList: MutableList<TaskBean>) {
        taskFragmentList.clear()
        questionAnswerList.forEachIndexed { exerciseIndex, bean ->
            //题目选项
            bean.options?.run {
                forEach { op ->
                    val list = stringConvertToStaleList(op.richTextValue, op.value)
                    // With no rich text, each image URL is added as a paragraph node wrapping one
                    // image node; two URLs add two paragraphs.
                    if (MyTextUtil.isValidate(op.richTextValue).not()) {
                        op.imgs?.forEach { imgStr ->
                            mutableListOf(SlateNode("image", url = imgStr)).also {
                                list.add(SlateNode("paragraph", children = it))
                            }
                        }
                    }
                    op.valueSlateBean = list
                }
            }
            // Each fragment gets its index into taskList.
            taskFragmentList.add(DoTopicChildFragment.newInstance(exerciseIndex, 1))
        }
        // Must be recomputed before notifyDataSetChanged so that containsItem recognises the new
        // fragments.
        pageIds = taskFragmentList.map { it.hashCode().toLong() }
        taskList = questionAnswerList
        adapter.notifyDataSetChanged()
        // Posted to the current looper, so the type update runs after the dataset change has been
        // dispatched; this needs a looper thread, which the main thread is.
        Handler(Looper.myLooper()!!).post {
            taskFragmentList.forEachIndexed { index, item ->
                item.notifyExerciseType(
                    index,
                    1
                )
            }
        }
        // Shows the new total, which matches the page count.
        updateTotalPagerNum(taskList.size)
    }

    /**
     * Starts empty, because taskFragmentList, declared above, is still empty when this initializer
     * runs.
     */
    var pageIds = taskFragmentList.map { it.hashCode().toLong() }

    /**
     * 更新总页数
     */
    private fun updateTotalPagerNum(num: Int) {
        binding.allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), num)
    }

    /**
     * Returns the live list, not a copy, so changes made to it reach the pager and the menu.
     */
    fun getAllList(): MutableList<TaskBean> {
        return taskList
    }
}
