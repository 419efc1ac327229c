/*
 * Shows the review of a finished random practice or mock exam as one swipeable page per question.
 * init reads the intent extras and either requests the exercise record from the ViewModel (types 2
 * and 3) or takes it from the intent (type 4). Both routes go through dealData and then
 * initViewPager, which prepares each question's options, builds one fragment per question and
 * attaches the pager. taskList, currentPosition and currentTaskBean are shared state: the pager
 * callback updates them, and the favourite button, index text and menu dialog read them.
 */
package com.jalnevel.module.task.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.SlateNode
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.TopicMenuAdapter
import com.jalnevel.module.task.bean.ExerciseBean
import com.jalnevel.module.task.databinding.ActivityRandomTestDetailsBinding
import com.jalnevel.module.task.fragment.RandomTestDetailsFragment
import com.jalnevel.module.task.viewModel.RandomTestDetailsViewModel

/**
 * <pre>
 * desc   :随机练习详情页面 传递过来的数据是ExerciseBean类型
 * </pre>
 */
class RandomTestDetailsActivity : BaseBindingActivity<ActivityRandomTestDetailsBinding>() {
    /**
     * Lazily created and scoped to this activity; init's request is its first use.
     */
    private val viewModel: RandomTestDetailsViewModel by lazy {
        ViewModelProvider(this).get(RandomTestDetailsViewModel::class.java)
    }

    /**=====================变量=====================**/
    private var exerciseBean: ExerciseBean? = null
    /**
     * The list that the pager, the menu dialog and getAllList all work on. It stays empty until
     * data arrives, and dealData and initViewPager replace it with the prepared question list.
     */
    private var taskList: MutableList<TaskBean> = mutableListOf()
    /**
     * Raw questions from the response or the intent bean. If null, taskList becomes an empty list
     * and no pages are built.
     */
    private var questionAnswerList: MutableList<TaskBean>? = null
    // 刷题记录id
    var brushQuestionRecordId = ""

    /**
     * Index of the selected page. onPageSelected reads the old value to clear that question's
     * isSelect flag before storing the new one.
     */
    private var currentPosition = 0
    private var currentTaskBean: TaskBean? = null

    /**
     * Set only when a drag starts on the last page. onPageScrolled clears it after showing one
     * toast.
     */
    private var isDragPage = false
    private var isShowNoAnswer: Boolean = false

    /**
     * Any other value, including the default 0 when the extra is absent, loads nothing and leaves
     * the pager without an adapter.
     */
    private var type: Int = 0  //type=2随机练习，3模拟考试，4不请求数据
    //===================Adapter初始化页面fragment队列，占位id，提供给FragmentStateAdapter======================
    private val topicFragmentList: MutableList<RandomTestDetailsFragment> = mutableListOf()
    /**
     * Ids that containsItem accepts. This is computed while the fragment list is still empty, and
     * initViewPager recomputes it after the fragments are added.
     */
    private var pageIds: List<Long> = topicFragmentList.map{ it.hashCode().toLong() }
    /**
     * init replaces this with the intent extra, which falls back to false when the extra is
     * absent.
     */
    private var isEnterprise = true
    
    /**=====================方法=====================**/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reaches the init override below using the base class's default arguments.
        init(R.string.details)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // brushQuestionRecordId serves both as the request id and as the taskId stamped on every
        // question.
        brushQuestionRecordId = intent?.getStringExtra("brushQuestionRecordId") ?: ""
        exerciseBean = intent?.getParcelableExtra("ExerciseBean")
        type = intent?.getIntExtra("type", 0) ?: 0
        isShowNoAnswer = intent?.getBooleanExtra("isShowNoAnswer", false) ?: false
        isEnterprise = intent?.getBooleanExtra("isEnterprise", false) ?: false
        // For example, type 2 with isEnterprise true calls enterpriseRandomTestDetail, while type
        // 4 makes no request and uses the bean passed in the intent.
        when(type){
            2 -> getRandomTestDetail()
            3 -> getMockExamDetail()
            4 ->{
                questionAnswerList = exerciseBean?.questionAnswerList?.toMutableList()
                dealData()
                showAccuracy(exerciseBean)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.run {
            menuLinear.setOnClickListener(this@RandomTestDetailsActivity)
            collectTv.setOnClickListener(this@RandomTestDetailsActivity)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.menuLinear -> showMenuDialog()
            binding.collectTv -> {
                val taskBean = currentTaskBean
                if (taskBean != null) {
                    // The UI toggles at once. collect() overwrites the flag with the server value
                    // only when code is "0"; otherwise it reverts the local toggle.
                    taskBean.collect = !taskBean.collect
                    // The button repaints immediately, before the server replies.
                    changeCollectStatus(taskBean.collect)
                    collect(taskBean)
                } else {
                    ToastUtil.showToast(mContext, com.jalnevel.module.common.R.string.data_error)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showMenuDialog() {
        // The dialog is half of the base class's dialogHeight tall.
        val menuDialog = BottomDialog(mContext, R.layout.topic_menu_dialog, dialogHeight / 2)
        menuDialog.show()
        menuDialog.findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener { menuDialog.dismiss() }
        val indexNumTv = menuDialog.findViewById<TextView>(R.id.index_num_tv)
        val allNumTv = menuDialog.findViewById<TextView>(R.id.all_num_tv)
        val recyclerView = menuDialog.findViewById<RecyclerView>(R.id.recyclerView)
        // Shown 1-based, so currentPosition 0 displays as 1.
        indexNumTv.text = String.format(getString(R.string.d), currentPosition + 1)
        allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), taskList.size)
        // Tapping an entry closes the dialog and jumps without animation. The pager callback then
        // updates the selection and the favourite button.
        val adapter = TopicMenuAdapter(mContext, true, isShowNoAnswer) { _, position, _, _ ->
            menuDialog.dismiss()
            binding.viewPager2.setCurrentItem(position!!, false)
        }
        recyclerView.adapter = adapter
        // The adapter receives the same list instance, so the isSelect flags set by the pager
        // callback mark the current question.
        adapter.setNewInstance(taskList)
        recyclerView.scrollToPosition(currentPosition)
    }

    /**
     * When code is "0", the flag becomes data == true, so null data counts as not collected. Any
     * other code flips the optimistic toggle back. The button is repainted only if this question
     * is still current. For example, a reply that arrives after swiping away updates the bean but
     * leaves the new page's button alone.
     */
    private fun collect(taskBean: TaskBean?) {
        // A null bean sends an empty id.
        viewModel.collectQuestion(taskBean?.id ?:"").observe(this) {
            if (it.code == "0" && taskBean != null) {
                taskBean.collect = it.data == true
            } else if (taskBean != null) {
                taskBean.collect = !taskBean.collect
            }
            if (taskBean != null && taskBean === currentTaskBean) changeCollectStatus(taskBean.collect)
        }
    }

    /**获取随机练习的详情**/
    private fun getRandomTestDetail() {
        LoadDialog.show(mContext)
        // Chooses the enterprise or the regular endpoint for the same record id.
        val liveData :LiveData<HttpResult<ExerciseBean>> =
            if(isEnterprise){
                viewModel.enterpriseRandomTestDetail(brushQuestionRecordId)
            }else{
                viewModel.randomTestDetail(brushQuestionRecordId)
            }
        liveData.observe(this) { exercise(it)  }
    }

    /**获取模拟考试详情**/
    private fun getMockExamDetail() {
        LoadDialog.show(mContext)
        val liveData :LiveData<HttpResult<ExerciseBean>> =
            if(isEnterprise){
                viewModel.enterpriseMockExamDetail(brushQuestionRecordId)
            }else{
                viewModel.mockExamDetail(brushQuestionRecordId)
            }
        // Every emission of the LiveData is handled by exercise.
        liveData.observe(this) { exercise(it) }
    }

    /**
     * The loading dialog is dismissed before the code is checked, so it closes whatever the
     * outcome. Code "0" follows the same path as type 4. "-20" shows a generic server error, and
     * any other code shows the message, or an empty toast if the message is null.
     */
    private fun exercise(it: HttpResult<ExerciseBean>) {
        LoadDialog.dismiss(mContext)
        val code = it.code
        when (code) {
            "0" -> {
                questionAnswerList = it.data?.questionAnswerList?.toMutableList()
                dealData()
                showAccuracy(it.data)
            }
            "-20" -> ToastUtil.showToast(mContext, resources.getString(com.jalnevel.module.common.R.string.server_error))
            else -> ToastUtil.showToast(mContext, it.msg ?: "")
        }
    }

    /**设置准确率**/
    @SuppressLint("SetTextI18n")
    private fun showAccuracy(data: ExerciseBean?) {
        // Missing counts display as 0.
        binding.correctTv.text = (data?.correctCount ?: 0).toString()
        binding.errorTv.text =  (data?.errorCount ?: 0).toString()
    }

    /**为每道题填充用户id、记录id、选项json等，然后加载页面**/
    private fun dealData() {
        // Looked up once. The token falls back to an empty string when no user is available.
        val accountId = AccountUtil.getUser()?.basicUserBrief?.id
        questionAnswerList?.run {
            forEach {
                // token存当前登录用户id
                it.token = accountId ?:""
                // Every question is marked as not being answered, linked to the record, and given
                // its options as a Gson JSON string and topicType 2.
                it.doTask = false
                it.taskId = brushQuestionRecordId
                val options = it.options
                it.optionsString = GsonBuilder().create().toJson(options)
                it.topicType = 2
            }
        }
        // The same list instance is kept, so the edits above are what the pages and the menu see.
        taskList = questionAnswerList ?: mutableListOf()
        loadUI(taskList)
    }

    /**
     * Returns the live list rather than a copy, so callers share the same TaskBean instances.
     */
    fun getAllList():  MutableList<TaskBean>{
        return taskList
    }

    private fun loadUI(questionAnswerList:MutableList<TaskBean>) {
        initViewPager(questionAnswerList)
    }

    private fun initViewPager(questionAnswerList:MutableList<TaskBean>) {

        //随机练习展示的试题选项可能存在图片或文字的情况，甚至图文混排的情况
        //每个选项都转化为SlateNode列表，所以需要循环

        questionAnswerList.let {
            // Each option's richTextValue is parsed together with value into SlateNodes. For
            // example, an option with no valid rich text and two image URLs gets two paragraph
            // nodes, each holding one image node, appended after the parsed nodes.
            it.forEachIndexed { index, _ ->
                val options = it[index].options
                options?.forEach { optionBean->
                    val slateBeanList = optionBean.richTextValue.stringConvertToStaleList(optionBean.value)
                    //没有富文本时，将图片作为段落追加
                    if (!MyTextUtil.isValidate(optionBean.richTextValue)) {
                        optionBean.imgs?.run {
                            forEach { imgUrl ->
                                var slateNode = SlateNode(type = "paragraph",
                                    children = mutableListOf(SlateNode(type = "image",url = imgUrl)))
                                slateBeanList.add(slateNode)
                            }
                        }
                    }
                    optionBean.valueSlateBean = slateBeanList
                }
            }
            // Each fragment receives only its index.
            it.indices.forEach { position ->
                topicFragmentList.add(RandomTestDetailsFragment.newInstance(position))
            }

            //===================以下是Adapter初始化代码=======================
            pageIds = topicFragmentList.map{ fragment ->
                fragment.hashCode().toLong()
            }
            taskList = it
        }
        binding.allNumTv.run{
            text = String.format(getString(com.jalnevel.module.common.R.string.x2), taskList.size)
        }

        // The adapter is given this separately created registry, held at RESUMED, instead of the
        // activity's lifecycle.
        val registry = LifecycleRegistry(this)
        registry.currentState = Lifecycle.State.RESUMED
        val adapter = object : FragmentStateAdapter(supportFragmentManager,registry) {
            override fun getItemCount(): Int {
                return topicFragmentList.size
            }
            override fun createFragment(position: Int): Fragment {
                return topicFragmentList[position]
            }
            //用fragment的hashCode作为id
            override fun getItemId(position: Int): Long {
                // The id stays stable for as long as the same fragment instance sits at this
                // position.
                return topicFragmentList[position].hashCode().toLong()
            }
            //判断指定的项目是否存在
            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }
        binding.viewPager2.adapter = adapter
        binding.viewPager2.registerOnPageChangeCallback(callback)
    }

    //==================ViewPager2注册回调===================
    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // For example, moving from page 2 to page 5 clears question 2's flag and then marks
            // question 5.
            taskList[currentPosition].isSelect = false
            currentTaskBean =  taskList[position]
            currentTaskBean?.isSelect = true
            currentPosition = position
            changeCollectStatus(currentTaskBean?.collect?:false)
            updateIndex(currentPosition)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // For example, with 10 questions this is true only when a drag begins while
            // currentPosition is 9. Any other scroll state resets it.
            isDragPage = state == ViewPager2.SCROLL_STATE_DRAGGING && currentPosition == taskList.size - 1
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            //在最后一页继续拖动时提示已是最后一题
            if (isDragPage && position == taskList.size - 1 && positionOffset == 0.0f && positionOffsetPixels == 0) {
                isDragPage = false
                ToastUtil.showToast(com.jalnevel.module.common.R.string.one_last_problem)
            }
        }
    }

    private fun changeCollectStatus(collect: Boolean) {
        // Posted to the button's message queue, so the icon and text change on a later UI pass.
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

    @SuppressLint("SetTextI18n")
    private fun updateIndex(position: Int) {
        // 1-based, matching the menu dialog's index text.
        binding.indexNumTv.text = String.format(getString(R.string.d), position + 1)
    }

    fun setCurrentItem(index: Int) {
        // Uses ViewPager2's default smooth scroll, unlike the menu dialog's jump without
        // animation.
        binding.viewPager2.setCurrentItem(index)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback registered in initViewPager.
        binding.viewPager2.unregisterOnPageChangeCallback(callback)
    }

    companion object {
        const val TAG = "RandomTestDetailsActivity"
    }
}
