/*
 * Shows a bottom dialog where the user picks questions or one test paper from a paged, searchable
 * list, and posts the choice as an IEventBus event with code 1014. The "position" argument picks
 * the mode: 0 lists questions with a type filter and lets several be checked, and 1 lists papers
 * and fetches the first checked paper's question list. Both modes share mPageIndex, isLoadMore,
 * keyWord and topicType. onRefreshData resets paging to page 0, onLoadMore moves to the next page,
 * and each observer steps the page back when a load-more request fails. onCreateDialog must
 * inflate the binding and read the position before initData runs, because the list setup depends
 * on both.
 */
package com.jalnevel.module.task.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.SlateNode
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.KeyboardUtils
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.PaperPageChooseListAdapter
import com.jalnevel.module.task.adapter.TopicChooseListAdapter
import com.jalnevel.module.task.bean.PaperPageBean
import com.jalnevel.module.task.databinding.TestBankDialogFragmentBinding
import com.jalnevel.module.task.databinding.TopicTypePopViewBinding
import com.jalnevel.module.task.viewModel.AddTaskViewModel

/**
 * 描述 题库对话框
 */
class TestBankDialogFragment : DialogFragment(), OnRefreshLoadMoreListener {

    /**
     * viewModel
     */
    private val viewModel: AddTaskViewModel by lazy {
        // Created on first access and scoped to this fragment, so every request below goes through
        // the same ViewModel.
        ViewModelProvider(this)[AddTaskViewModel::class.java]
    }

    /**
     * 课题集合
     */
    private lateinit var topicAdapter: TopicChooseListAdapter

    /**
     * 试卷集合
     */
    private lateinit var paperAdapter: PaperPageChooseListAdapter

    /**
     * 是否加载更多
     */
    private var isLoadMore: Boolean = false

    /**
     * 当前页码
     */
    private var mPageIndex: Int = 0

    /**
     * 默认加载容器
     */
    private lateinit var mLoadingManager: LoadingAndRetryManager

    /**
     * 模块来源--试卷、题目
     */
    private var position: Int = 0

    /**
     * 关键词
     */
    private var keyWord: String = ""

    /**
     * 课题类型
     */
    private var topicType: String = ""

    /**
     * 当前选择类型
     */
    private var currentTopicType: Int = 0

    /**
     * Set in onCreateDialog; the binding getter throws if it is read before then.
     */
    private var _binding: TestBankDialogFragmentBinding? = null
    private val binding: TestBankDialogFragmentBinding
        get() = _binding!!


    /**
     * Reads position before calling initData, because initData branches on it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = TestBankDialogFragmentBinding.inflate(LayoutInflater.from(context))
        arguments?.let {
            position = it.getInt(POSITION)
        }
        // The inner let builds the Dialog and the outer let passes it on, so the chain yields null
        // only when the fragment has no activity.
        activity?.let {
            activity?.let {
                Dialog(it, com.jalnevel.module.common.R.style.dialog_fragment_style)
            }
        }
            ?.apply {
                this.window?.attributes?.windowAnimations = com.jalnevel.module.common.R.style.DialogAnimation
                setContentView(binding.root)
            }
            .also {

                setCancelable(true)
                initData()
                initListener()

                // Non-local return out of onCreateDialog from inside the also block; it throws
                // when no Dialog was built.
                return it!!
            }

    }

    @Suppress("DEPRECATION")
    override fun onStart() {
        super.onStart()
        // Runs once the dialog window exists: a transparent background, bottom gravity and full
        // width make the dialog sit across the bottom of the screen.
        dialog!!.window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            DisplayMetrics().also { dm ->
                activity?.apply {
                    windowManager?.defaultDisplay?.getMetrics(dm)
                }
            }
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * Wires the refresh layout, sizes the list, and sets up the adapter, search, confirm and
     * filter handlers for the current mode, then starts the first load.
     */
    private fun initData() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.linear.layoutParams = binding.linear.layoutParams.apply {
            // The container takes four fifths of the display height: a 2000 px display gives 2000
            // / 5 * 4 = 1600 px.
            height = ((DensityUtil.getDisplayHeight2(requireContext()) * 1.0f / 5) * 4).toInt()
        }

        // The retry view reloads with the current mPageIndex and isLoadMore unchanged, so it
        // repeats the request that failed.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener {
                    when (position) {
                        0 -> getTopicData(keyWord, topicType)
                        1 -> getPaperPageData(keyWord)
                    }
                }
            }
        })
        mLoadingManager.showLoading()

        // 0 is question mode and 1 is paper mode; any other value sets up only the close button.
        when (position) {
            0 -> {
                binding.recyclerView.apply {
                    layoutManager = LinearLayoutManager(requireContext()).apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }
                    //取消动画
                    itemAnimator = null

                    topicAdapter = TopicChooseListAdapter(requireContext())
                    adapter = topicAdapter

                    // The first load passes a null type, while later loads pass topicType, which
                    // is an empty string for "all".
                    getTopicData(keyWord, null)
                }
                binding.screenTv.setOnClickListener {
                    val dataBinding = TopicTypePopViewBinding.inflate(layoutInflater)
                    // The order of this array matches the indices 0 to 3 that changeChooseType and
                    // the click handlers below use.
                    val typeArray = arrayOf<TextView>(
                        dataBinding.allTv,
                        dataBinding.singleChooseTv,
                        dataBinding.multipleChooseTv,
                        dataBinding.qaTitleTv
                    )
                    val popWindow = MyPopupWindowManager(it, dataBinding.root, null)
                        .showDropDown2(it)
                    // Highlights the saved type, but changeChooseType also calls onRefreshData, so
                    // opening the popup reloads page 0.
                    changeChooseType(currentTopicType, typeArray)

                    dataBinding.allTv.setOnClickListener {

                        popWindow.dismiss()

                        binding.screenTv.text = getString(R.string.all)
                        changeChooseType(0, typeArray)
                    }
                    dataBinding.singleChooseTv.setOnClickListener {

                        popWindow.dismiss()

                        binding.screenTv.text = getString(com.jalnevel.module.common.R.string.single_choose2)
                        changeChooseType(1, typeArray)

                    }

                    dataBinding.multipleChooseTv.setOnClickListener {

                        popWindow.dismiss()

                        binding.screenTv.text = getString(com.jalnevel.module.common.R.string.multiple_choose2)
                        changeChooseType(2, typeArray)
                    }

                    dataBinding.qaTitleTv.setOnClickListener {

                        popWindow.dismiss()

                        binding.screenTv.text = getString(R.string.qa_title)
                        changeChooseType(3, typeArray)

                    }

                }
                // Acts only on the Enter key-down event. It returns false so the key event is not
                // consumed.
                binding.searchEt.setOnKeyListener { _, _, event ->
                    if (event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                        keyWord = binding.searchEt.text.toString().trim()
                        KeyboardUtils.toggleSoftInput(requireContext())
                        onRefreshData()
                    }
                    false
                }

                // Gathers the checked questions from every loaded page. It posts them with the
                // extra "0" argument, or shows a toast if none are checked.
                binding.confirmBtn.setOnClickListener {
                    val choseList = arrayListOf<TaskBean>()
                    topicAdapter.data.forEach { topicBean ->
                        if (topicBean.isCheck) {
                            choseList.add(topicBean)
                        }
                    }
                    if (MyTextUtil.isValidate(choseList)) {
                        IEventBus.post(IMessageEvent(1014, choseList, "0"))
                        dismiss()
                    } else ToastUtil.showToast(requireContext(), R.string.no_choose_topic)

                }
            }
            1 -> {
                // Papers have no type filter, so the filter trigger is hidden.
                binding.screenTv.gone()
                binding.recyclerView.apply {
                    layoutManager = LinearLayoutManager(requireContext()).apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }
                    //取消动画
                    itemAnimator = null

                    paperAdapter = PaperPageChooseListAdapter()
                    adapter = paperAdapter

                    getPaperPageData(keyWord)
                }
                // Resets paging inline, the same way onRefreshData does, before searching papers.
                binding.searchEt.setOnKeyListener { _, _, event ->
                    if (event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                        keyWord = binding.searchEt.text.toString().trim()

                        KeyboardUtils.toggleSoftInput(requireContext())

                        mPageIndex = 0
                        isLoadMore = false
                        getPaperPageData(keyWord)
                    }

                    false
                }

                // Only the first checked paper is used: the loop breaks at the first match, and
                // that paper's id is passed to getPaperDetails.
                binding.confirmBtn.setOnClickListener {
                    val list = ArrayList<PaperPageBean>()
                    if (MyTextUtil.isValidate(paperAdapter.data)) {
                        for (i in 0 until paperAdapter.data.size) {
                            val bean = paperAdapter.data[i]
                            if (bean.isCheck) {
                                list.add(bean)
                                break
                            }
                        }
                    }
                    if (MyTextUtil.isValidate(list)) {
                        getPaperDetails(list[0].id)
                    } else ToastUtil.showToast(requireContext(), R.string.no_choose_paper)
                }
            }
        }

        binding.closeImg.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 获取题目数据
     */
    private fun getTopicData(keywords: String, type: String?) {
        // Requests 20 items per page. Each call observes a new LiveData with this fragment as
        // owner.
        viewModel.questionPage(keywords, type, mPageIndex, 20).observe(this, Observer {
            // Rich-text fields are converted before the adapter shows the records.
            if (MyTextUtil.isValidate(it.data?.records)) {
                dealData(it.data?.records)
            }
            topicAdapter.showList(requireContext(), mLoadingManager, binding.refreshLayout, it, isLoadMore)
            // A failed load-more (code other than "0") steps the page back, so the next load-more
            // asks for the same page again.
            if (isLoadMore && it.code != "0") mPageIndex--
        })
    }

    /**
     * 改变题目类型
     */
    private fun changeChooseType(type: Int, typeArray: Array<TextView>) {
        // Turns every type label grey and the chosen one white, then saves the chosen index for
        // the next time the popup opens.
        for (tv in typeArray) {
            tv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_999999))
        }
        typeArray[type].setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_FFFFFF))
        currentTopicType = type
        // Maps the index to the type sent to the server: 0 gives "", 1 gives "0", 2 gives "1" and
        // 3 gives "2". For example, the multiple-choice label (index 2) filters by "1".
        topicType = (if (type > 0) (type - 1).toString() else null) ?: ""
        onRefreshData()
    }

    /**
     * 获取试卷列表数据
     */
    private fun getPaperPageData(keywords: String) {
        // The second argument is always "0". Paper records are passed to the adapter without going
        // through dealData.
        viewModel.getPaperPageData(keywords, "0", mPageIndex, 20).observe(this, Observer {
            paperAdapter.showList(requireContext(), mLoadingManager, binding.refreshLayout, it, isLoadMore)
            if (isLoadMore && it.code != "0") mPageIndex--
        })
    }


    /**
     * 获取试卷详情数据
     */
    private fun getPaperDetails(id: String) {
        // The loading dialog is shown before the request and dismissed on every response, whatever
        // its code.
        LoadDialog.show(requireContext())
        viewModel.getPaperDetails(id).observe(this, Observer {
            LoadDialog.dismiss(requireContext())
            // Code "0" is success and "-20" shows the generic server error string; any other code
            // shows the server message, or an empty string when there is none.
            if (it.code == "0") {
                val list = it.data?.questionList
                dealData(list)
                if (MyTextUtil.isValidate(list)) {
                    // Posts the paper's converted questions with event code 1014. Unlike question
                    // mode, no third argument is passed.
                    IEventBus.post(IMessageEvent(1014, list))
                    dismiss()
                } else ToastUtil.showToast(requireContext(), R.string.paper_no_topic)
            } else if (it.code == "-20") {
                ToastUtil.showToast(requireContext(), resources.getString(R.string.server_error))
            } else ToastUtil.showToast(requireContext(), it.msg?:"")

        })
    }

    /**
     * 处理数据
     */
    private fun dealData(list: List<TaskBean>?) {

        // Changes each bean in place: it builds the slate title, marks answer options, and builds
        // the slate value for each option.
        list?.forEach { bean ->
            bean.titleSlateBean = stringConvertToStaleList(bean.richTextTitle, bean.title)
            bean.options?.forEach { option ->
                //将老接口的数据设置为选中状态
                if (bean.type == 0 || bean.type == 1) {//单选题、多选题判断选项
                    // For single- and multiple-choice questions, an option is marked as an answer
                    // when the answer text contains its label, ignoring case; with answer "AC",
                    // options A and C are marked and B is not.
                    if (bean.answer?.contains(option.label ?: "", true) == true) {
                        option.isAnswer = true
                    }
                }

                val listOption = stringConvertToStaleList(option.richTextValue, option.value)
                // When there is no rich-text value, each URL in imgs is added as a paragraph node
                // that holds one image node.
                if (!MyTextUtil.isValidate(option.richTextValue)) {//老接口
                    option.imgs?.forEach {
                        listOption.add(SlateNode("paragraph", children = mutableListOf(SlateNode("image", url = it))))
                    }
                }
                option.valueSlateBean = listOption
            }

        }

    }

    companion object {
        private const val POSITION = "position"

        /**
         * Stores the mode in the arguments, which onCreateDialog reads back as position.
         */
        @JvmStatic
        fun newInstance(position: Int): TestBankDialogFragment {
            return TestBankDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(POSITION, position)
                }
            }
        }
    }

    private fun initListener() {
    }

    /**
     * Pull-to-refresh reloads from the first page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    /**
     * Clears isLoadMore so showList replaces the list instead of appending to it, and resets the
     * page to 0 before reloading for the current mode.
     */
    private fun onRefreshData(){
        isLoadMore = false
        mPageIndex = 0
        when (position) {
            0 -> getTopicData(keyWord, topicType)
            1 -> getPaperPageData(keyWord)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is raised before the request, and the observers undo this if the request
        // fails.
        mPageIndex++
        isLoadMore = true

        when (position) {
            0 -> getTopicData(keyWord, topicType)
            1 -> getPaperPageData(keyWord)
        }
    }
}
