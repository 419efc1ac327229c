/*
 * Runs a question-practice screen. It loads a question list from one of several sources, prepares
 * each question's options for display, and shows one DoTopicChildFragment per question in a
 * ViewPager2. init reads the intent extras and picks a loader by type. Each loader stores
 * questionAnswerList and then calls dealData, which calls loadUI, initViewPager and loadViewPager
 * in that order. The page-change callback keeps currentPosition, currentTaskBean, the collect
 * button and the index label in step, while addCorrectNum and addErrorNum update the right and
 * wrong tallies and post event 1018.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.SlateNode
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.TopicMenuAdapter
import com.jalnevel.module.task.bean.ExerciseBean
import com.jalnevel.module.task.databinding.ActivityExerciseBinding
import com.jalnevel.module.task.fragment.DoTopicChildFragment
import com.jalnevel.module.task.viewModel.DoTopicViewModel

class ExerciseActivity : BaseBindingActivity<ActivityExerciseBinding>() {
    /**
     * Selects the loader in init: 0 calls getKnowledgePointToExercise, 1 calls
     * getErrorQuestionList, 2 calls getCollectQuestionList, and 3 uses the list passed in the
     * intent; any other value loads nothing.
     */
    var type = 0 //0知识点练习、1错题本练习、2收藏习题练习、3继续刷题的错题本
    /**
     * When non-empty in type 0, an existing record is continued instead of a new one being
     * started; exercise() overwrites it with the id the server returns.
     */
    var brushQuestionRecordId: String = ""
    var isErrorBank = false
    private var todayErrorQuestion = false
    var questionShuffle = false
    private var knowledgePointId: String = ""
    private var tenantId: String = ""
    private var categoryId: String = ""
    private var questionSortType = 0
    private var errorQuestionList: MutableList<TaskBean> = ArrayList()
    /**
     * Stays null until a loader succeeds; dealData treats null as an empty list.
     */
    private var questionAnswerList: MutableList<TaskBean>? = null//后台给的原始数据
    /**
     * Holds one fragment per question index and is only appended to, in initViewPager; pageIds
     * must be recomputed after every change.
     */
    private val topicFragmentList: MutableList<DoTopicChildFragment> = ArrayList()
    /**
     * Evaluated at construction while the fragment list is still empty, so it starts empty;
     * containsItem in the pager adapter answers from this list.
     */
    private var pageIds = topicFragmentList.map { it.hashCode().toLong() }


    /**
     * Set only by onPageSelected, so it is null until the first page is selected; a collect tap
     * before then shows a data error toast.
     */
    private var currentTaskBean: TaskBean? = null
    private var currentPosition = 0

    private var taskList: MutableList<TaskBean> = ArrayList()

    /**
     * Index of the last answered question as reported by the server; the pager opens one page
     * after it, so the default -1 opens page 0.
     */
    private var answerIndex = -1
    private var correctCount = 0
    private var errorCount = 0
    /**
     * True only while a drag that began on the last page is in progress; used to show the
     * last-question toast once.
     */
    private var isDragPage = false

    companion object {
        const val TAG = "ExerciseActivity"
        /**
         * Mode values that notifyExerciseType passes to every fragment.
         */
        const val ANSWER_TOPIC = 0
        const val REMEMBER_TOPIC = 1
    }


    /**
     * Lazy, so ViewModelProvider is first called on use, after the activity is created.
     */
    private val viewModel: DoTopicViewModel by lazy { ViewModelProvider(this)[DoTopicViewModel::class.java] }

    /**
     * 是否是企业端
     */
    private var isEnterprise: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(-1)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Missing extras fall back to empty strings, 0 or false.
        brushQuestionRecordId = intent?.getStringExtra("brushQuestionRecordId") ?: ""
        knowledgePointId = intent?.getStringExtra("knowledgePointId") ?: ""
        categoryId = intent?.getStringExtra("categoryId") ?: ""
        questionSortType = intent?.getIntExtra("questionSortType", 0) ?: 0
        type = intent?.getIntExtra("type", 0) ?: 0
        todayErrorQuestion = intent?.getBooleanExtra("todayErrorQuestion", false) ?: false
        tenantId = intent?.getStringExtra("tenantId") ?: ""
        isErrorBank = intent?.getBooleanExtra("isErrorBank", false) ?: false
        questionShuffle = intent?.getBooleanExtra("questionShuffle", false) ?: false
        errorQuestionList =
            (intent?.getParcelableArrayListExtra<TaskBean>("errorQuestionList")?.toMutableList() ?: ArrayList())
        isEnterprise = intent.getBooleanExtra("isEnterprise", false)

        // Shows a total of 0 until loadViewPager sets the real count.
        updateTotalPagerNum(0)
        when (type) {
            0 -> {//知识点练习
                getKnowledgePointToExercise()
            }

            1 -> {//错题本练习
                getErrorQuestionList()
            }

            2 -> {//收藏习题练习
                getCollectQuestionList()
            }

            3 -> {//继续刷题的错题本
                // Uses the intent list directly with no request. Clearing userAnswer makes
                // initViewPager mark every question as unanswered (correct = 2) rather than
                // checked.
                questionAnswerList = errorQuestionList
                if (MyTextUtil.isValidate(errorQuestionList)) {
                    for (bean in errorQuestionList) {
                        bean.userAnswer = null
                    }
                }
                dealData()
            }

            else -> {}
        }

    }

    override fun initListener() {
        super.initListener()
        binding.let {
            it.imgBack.setOnClickListener(this)
            it.answerTv.setOnClickListener(this)
            it.rememberTv.setOnClickListener(this)
            it.menuLinear.setOnClickListener(this)
            it.collectTv.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> {
                onBackPressed()
            }

            binding.answerTv -> {
                // Swaps the highlighted background and text colours between the two tabs, then
                // switches every fragment's mode.
                binding.answerTv.setBackgroundResource(R.drawable.gray_fill_shape4_lt_lb)
                binding.rememberTv.setBackgroundResource(0)
                binding.answerTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                binding.rememberTv.setTextColor(
                    ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_666666)
                )
                notifyExerciseType(ANSWER_TOPIC)
            }

            binding.rememberTv -> {
                binding.answerTv.setBackgroundResource(0)
                binding.rememberTv.setBackgroundResource(R.drawable.gray_fill_shape4_rt_rb)
                binding.answerTv.setTextColor(
                    ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_666666)
                )
                binding.rememberTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                notifyExerciseType(REMEMBER_TOPIC)
            }

            binding.menuLinear -> {
                showMenuDialog()
            }

            binding.collectTv -> {
                // Flips the flag and repaints the button before the request; collect() then
                // settles the flag from the response.
                if (currentTaskBean != null) {
                    currentTaskBean?.collect = !currentTaskBean!!.collect
                    changeCollectStatus(currentTaskBean!!.collect)
                    collect(currentTaskBean)
                } else {
                    ToastUtil.showToast(mContext, com.jalnevel.module.common.R.string.data_error)
                }
            }
        }
    }


    private fun notifyExerciseType(model: Int) {
        // Each fragment receives its own index along with the mode.
        for ((index, item) in topicFragmentList.withIndex()) {
            item.notifyExerciseType(index, model)
        }
    }

    private fun showMenuDialog() {
        val dialog1 =
            BottomDialog(mContext, R.layout.topic_menu_dialog, dialogHeight / 2)
        dialog1.show()
        dialog1.findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener {
            dialog1.dismiss()
        }
        val indexNumTv = dialog1.findViewById<TextView>(R.id.index_num_tv)
        val allNumTv = dialog1.findViewById<TextView>(R.id.all_num_tv)
        val recyclerView = dialog1.findViewById<RecyclerView>(R.id.recyclerView)
        // Numbering is 1-based: currentPosition 4 shows 5.
        indexNumTv.text = String.format(getString(R.string.d), currentPosition + 1)
        allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), taskList.size)
        // Tapping an entry closes the dialog and jumps to that page without animation.
        val adapter = TopicMenuAdapter(mContext, true) { _, position, _, _ ->
            dialog1.dismiss()
            binding.viewPager2.setCurrentItem(position!!, false)
        }
        recyclerView.adapter = adapter
        adapter.setNewInstance(taskList)
        recyclerView.scrollToPosition(currentPosition)
    }


    private fun getKnowledgePointToExercise() {
        LoadDialog.show(mContext)
        // A non-empty record id continues that record with the shuffle setting. Otherwise a new
        // run starts from the knowledge point with the sort type, and exercise receives 1 so the
        // new record id is broadcast.
        if (MyTextUtil.isValidate(brushQuestionRecordId)) {
            (if (isEnterprise) {
                viewModel.enterpriseKnowledgePointContinueExercise(
                    brushQuestionRecordId,
                    questionShuffle
                )
            } else {
                viewModel.knowledgePointContinueExercise(
                    brushQuestionRecordId,
                    questionShuffle
                )
            }).observe(this) { result ->
                exercise(result)
            }
        } else {
            (if (isEnterprise) {
                viewModel.enterpriseKnowledgePointToExercise(knowledgePointId, questionSortType)
            } else {
                viewModel.knowledgePointToExercise(knowledgePointId, questionSortType)
            }).observe(this) { result ->
                exercise(result, 1)
            }
        }


    }

    private fun collect(taskBean: TaskBean?) {
        viewModel.collectQuestion(taskBean?.id ?: "")
            .observe(this) { result ->
                if (result.code == "0") {
                    // On success the server's value replaces the local flag, with null read as
                    // false. For example, a local flip from false to true followed by a failed
                    // request sets the flag back to false.
                    taskBean?.collect = result.data ?: false
                } else {
                    // A failed request restores the flag that was flipped locally.
                    taskBean?.collect = !(taskBean?.collect ?: true)
                }
                // Repaints only if the bean is still on screen, since the user may have paged away
                // before the response arrived.
                if (taskBean != null && taskBean === currentTaskBean) {
                    changeCollectStatus(taskBean.collect)
                }
            }
    }

    private fun getErrorQuestionList() {
        LoadDialog.show(mContext)
        viewModel.getErrorQuestionList(tenantId, categoryId, todayErrorQuestion)
            .observe(this) { result ->
                if (result.code == "0") {
                    // Unchecked cast of the response data; null leads to an empty pager through
                    // dealData.
                    questionAnswerList = (result.data as MutableList<TaskBean>?)
                    dealData()
                } else if (result.code == "-20") {
                    LoadDialog.dismiss(mContext)
                    ToastUtil.showToast(
                        mContext,
                        resources.getString(com.jalnevel.module.common.R.string.server_error)
                    )
                } else {
                    LoadDialog.dismiss(mContext)
                    ToastUtil.showToast(mContext, result.msg ?: "")
                }
            }
    }

    private fun getCollectQuestionList() {
        LoadDialog.show(mContext)
        viewModel.getCollectQuestionList(categoryId, tenantId)
            .observe(this) { result ->
                if (result.code == "0") {
                    questionAnswerList = (result.data as MutableList<TaskBean>?)
                    dealData()
                } else if (result.code == "-20") {
                    LoadDialog.dismiss(mContext)
                    ToastUtil.showToast(
                        mContext,
                        resources.getString(com.jalnevel.module.common.R.string.server_error)
                    )
                } else {
                    LoadDialog.dismiss(mContext)
                    ToastUtil.showToast(mContext, result.msg ?: "")
                }

            }
    }

    /**
     * The type parameter shadows the field; 1 marks a newly started record whose id is broadcast
     * as event 1016. A failed response closes the activity.
     */
    private fun exercise(result: HttpResult<ExerciseBean?>, type: Int = 0) {
        if (result.code == "0") {
            if (type == 1) {//通知刷题记录id
                IEventBus.post(
                    IMessageEvent(
                        1016,
                        arrayOf<Any?>(
                            knowledgePointId,
                            result.data?.brushQuestionRecordId ?: "",
                            questionSortType
                        )
                    )
                )
            }
            // Stored so that the later 1018 events carry this record id.
            brushQuestionRecordId = result.data?.brushQuestionRecordId ?: ""
            answerIndex = result.data?.answerIndex ?: -1
            questionAnswerList = result.data?.questionAnswerList?.toMutableList()
            dealData()
            // The server's counts seed the tallies that addCorrectNum and addErrorNum increment.
            showAccuracy(result.data?.correctCount ?: 0, result.data?.errorCount ?: 0)
        } else {
            LoadDialog.dismiss(mContext)
            ToastUtil.showToast(mContext, result.msg ?: "")
            finish()
        }
    }

    private fun showAccuracy(correctCount: Int, errorCount: Int) {
        this.correctCount = correctCount
        this.errorCount = errorCount
        binding.correctTv.text = correctCount.toString()
        binding.errorTv.text = errorCount.toString()
    }

    private fun dealData() {
        // A null list becomes empty, which gives a pager with zero pages; taskList and the pager
        // share this same instance.
        val list: MutableList<TaskBean> = questionAnswerList ?: ArrayList()
        taskList = list
        loadUI(list)
    }

    private fun loadUI(questionAnswerList: MutableList<TaskBean>) {
        initViewPager(questionAnswerList)
    }


    private fun initViewPager(questionAnswerList: MutableList<TaskBean>) {
        val s = System.currentTimeMillis()
        // For each question, an answer marks it checked, and no answer sets correct to 2. Each
        // option is then converted into a node list.
        if (MyTextUtil.isValidate(questionAnswerList)) {
            for (i in questionAnswerList.indices) {
                val bean = questionAnswerList[i]
                if (MyTextUtil.isValidate(bean.userAnswer)) {
                    bean.check = true
                }
                //如果没有做答，则默认标记为未做，答案显示隐藏
                else {
                    bean.correct = 2
                }
                for (node in bean.options ?: mutableListOf()) {

                    val list = stringConvertToStaleList(node.richTextValue, node.value)

                    // With no rich text, each image URL is appended as a paragraph holding one
                    // image node. For example, an option with empty richTextValue and two imgs
                    // gets two extra paragraphs after the converted nodes.
                    if (!MyTextUtil.isValidate(node.richTextValue)) {
                        node.imgs?.forEach {
                            list.add(
                                SlateNode(
                                    children = mutableListOf(
                                        SlateNode(
                                            type = "image",
                                            url = it
                                        )
                                    ),
                                    type = "paragraph"
                                )
                            )
                        }
                    }

                    node.valueSlateBean = list

                }
                // Each fragment is built from its question index and the isEnterprise flag only.
                topicFragmentList.add(
                    DoTopicChildFragment.newInstance(i, isEnterprise = isEnterprise)
                )
            }
        }
        // Must follow the fragment additions, because containsItem checks ids against this list.
        pageIds = topicFragmentList.map { it.hashCode().toLong() }
        val e = System.currentTimeMillis()
        // Logs how many milliseconds the preprocessing took.
        Log.d("执行时间1==============>", (e - s).toString())
        // Every successful load path closes the loading dialog here.
        LoadDialog.dismiss(mContext)
        loadViewPager(questionAnswerList)
    }

    private fun loadViewPager(questionAnswerList: MutableList<TaskBean>) {
        taskList = questionAnswerList
        updateTotalPagerNum(questionAnswerList.size)
        val fragmentManager: FragmentManager = supportFragmentManager
        // The adapter observes this separate registry, fixed at RESUMED and never changed, rather
        // than the activity's own lifecycle.
        val lifecycle = LifecycleRegistry(this)
        lifecycle.currentState = Lifecycle.State.RESUMED
        val adapter = object : FragmentStateAdapter(fragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return topicFragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return topicFragmentList[position]
            }

            // Item ids are fragment hashCodes, so an id follows a fragment object; containsItem
            // looks it up in pageIds.
            override fun getItemId(position: Int): Long {
                return topicFragmentList[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }

        }
        binding.viewPager2.adapter = adapter
        binding.viewPager2.registerOnPageChangeCallback(callback)
        // Opens at the first unanswered question, capped at the last page. For example, with 10
        // fragments, answerIndex 4 opens page 5, and answerIndex 9 gives 10, which is not below
        // 10, so page 9 opens.
        if (answerIndex + 1 < topicFragmentList.size) {
            binding.viewPager2.setCurrentItem(answerIndex + 1, false)
        } else {
            binding.viewPager2.setCurrentItem(topicFragmentList.size - 1, false)
        }
    }

    private fun changeCollectStatus(collect: Boolean) {
        // Posted so the change runs on the button's message queue, after any pending layout work.
        binding.collectTv.post {
            if (collect) {
                binding.collectTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.collect_press_img, 0, 0, 0)
                binding.collectTv.text = getString(R.string.have_collect)
            } else {
                binding.collectTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.collect_img, 0, 0, 0)
                binding.collectTv.text = getString(R.string.collect)
            }
        }

    }

    private fun updateIndex(position: Int) {
        // Shows 1-based numbering.
        binding.indexNumTv.text = String.format(getString(R.string.d), position + 1)
    }

    private fun updateTotalPagerNum(num: Int) {
        binding.allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), num)
    }

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Becomes true only when a drag starts while the last page is current; any other
            // scroll state clears it.
            isDragPage =
                state == ViewPager2.SCROLL_STATE_DRAGGING && currentPosition == taskList.size - 1
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // When a drag from the last page settles back on it with zero offset, the toast shows
            // once and the flag clears.
            if (isDragPage && position == taskList.size - 1 && positionOffset == 0f && positionOffsetPixels == 0) {
                isDragPage = false
                ToastUtil.showToast(com.jalnevel.module.common.R.string.one_last_problem)
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Reads the old currentPosition before it is overwritten, to clear the previous bean's
            // select flag. On the first selection it clears bean 0, which may then be selected
            // again.
            val bean = taskList[currentPosition]
            bean.select = false
            currentTaskBean = taskList[position]
            currentTaskBean?.select = true
            currentPosition = position
            // Repaints the collect button and the index for the newly shown question.
            changeCollectStatus(currentTaskBean?.collect ?: false)
            updateIndex(currentPosition)
        }
    }

    fun setCurrentItem(index: Int) {
        // An index equal to the fragment count is one past the last page, so a toast shows instead
        // of moving; other indices move with animation.
        if (index == topicFragmentList.size) {
            ToastUtil.showToast(getString(com.jalnevel.module.common.R.string.one_last_problem))
        } else {
            binding.viewPager2.setCurrentItem(index)
        }
    }

    /**
     * Returns the live list, not a copy, so select, check and collect changes made here are
     * visible to callers.
     */
    fun getAllList(): List<TaskBean> {
        return taskList
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes the page callback and clears the keep-screen-on flag that init set.
        binding.viewPager2.unregisterOnPageChangeCallback(callback)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Posts event 1018 with the knowledge point id, the correct count, the total answered (correct
     * plus error), the sort type and the record id. For example, 3 correct and 1 wrong becomes 4
     * and 5 after this call.
     */
    fun addCorrectNum() {
        correctCount++
        showAccuracy(correctCount, errorCount)
        IEventBus.post(
            IMessageEvent(
                1018,
                arrayOf<Any?>(
                    knowledgePointId,
                    correctCount,
                    correctCount + errorCount,
                    questionSortType,
                    brushQuestionRecordId
                )
            )
        )
    }

    /**
     * Mirrors addCorrectNum for a wrong answer: 3 correct and 1 wrong posts 3 and 5.
     */
    fun addErrorNum() {
        errorCount++
        showAccuracy(correctCount, errorCount)
        IEventBus.post(
            IMessageEvent(
                1018,
                arrayOf<Any?>(
                    knowledgePointId,
                    correctCount,
                    correctCount + errorCount,
                    questionSortType,
                    brushQuestionRecordId
                )
            )
        )
    }



}
