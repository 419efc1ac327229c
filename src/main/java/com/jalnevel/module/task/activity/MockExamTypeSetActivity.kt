/*
 * Shows a screen of mock exam papers for one knowledge category, along with the user's exam
 * statistics and a card for the last exam, which can be resumed. `init` reads the intent extras
 * and sets up the list and its loading states. It then starts three view-model requests: stats,
 * paper list and last exam. Each request returns an observable that this activity observes, and
 * each callback writes its result into the binding views and fields. `isEnterprise` decides
 * whether every request goes to the enterprise or the regular view-model method. The category
 * picker (request code 101), pull-to-refresh and bus events all lead back into the same request
 * methods.
 */
package com.jalnevel.module.task.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.EventType
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.MockExamInfoBean
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.UDataUpManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.TestPaperListAdapter
import com.jalnevel.module.task.bean.MockExamPaperListBean
import com.jalnevel.module.task.bean.UserMockExamInfoBean
import com.jalnevel.module.task.databinding.ActivityMockExamTypeSetBinding
import com.jalnevel.module.task.viewModel.MockExamTypeSetViewModel

/**
 *@Desc: 模拟考试
 */
class MockExamTypeSetActivity : BaseBindingActivity<ActivityMockExamTypeSetBinding>(),
    OnRefreshListener {
    /**
     * Category filter sent to the list and last-exam requests; it is passed as "" when null. It
     * starts from the intent extra, is replaced by the picker result and is cleared when the
     * picker returns result code 1001.
     */
    private var categoryId: String? = null
    private var isPay = 0

    /**是否显示企业模拟考*/
    private var isEnterprise = true
    /**
     * Created in `initRecycler`, which `init` calls before any request starts, so every list
     * callback finds it initialized.
     */
    private lateinit var mAdapter: TestPaperListAdapter
    /**
     * Uses the activity-scoped `ViewModelProvider`, so the same view model instance is returned
     * for this activity while its ViewModelStore lives.
     */
    private val viewModel: MockExamTypeSetViewModel by lazy {
        ViewModelProvider(this).get(MockExamTypeSetViewModel::class.java)
    }

    /**
     * These three ids are sent back to `TypeChooseActivity` as extras each time it opens; they
     * hold the ids of the levels last returned by it.
     */
    private var parentId: String? = null
    private var childId: String? = null
    private var childItemId: String? = null

    /**
     * Keeps the last successfully loaded list; the method `mockExamPaperList` shares this name and
     * assigns it.
     */
    private var mockExamPaperList: MutableList<MockExamPaperListBean> = arrayListOf()
    /**
     * Reset to null at the start of every list request.
     */
    private var examPaperBean: MockExamPaperListBean? = null
    private var lastMockExamBean: MockExamInfoBean? = null
    /**
     * Taken from the stats response in `showExamInfo`; it is 0 when the response has no data.
     */
    private var surplusExamTimes: Int = 0
    /**
     * Record id that the continue button needs; it is filled by the last-exam response or by the
     * save event.
     */
    private var brushQuestionRecordId: String? = null
    /**
     * Wraps `recyclerView` and switches it between the loading, content, empty and retry states.
     */
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Paper name that the continue button sends; it is set together with `brushQuestionRecordId`.
     */
    private var paperName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(-1, isFullStatus = true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The spacer view is resized to the status bar height, so the header below it is not
        // covered when the activity is drawn under the status bar.
        val layoutParams = binding.statusView.layoutParams
        layoutParams.height = DensityUtil.getStatusHeighByDensity(mContext)
        binding.statusView.layoutParams = layoutParams

        binding.tvTitle.text = getString(com.jalnevel.module.common.R.string.mock_examination2)
        initRecycler()

        // Missing extras fall back to "" for the category and false for `isEnterprise`. A ""
        // category is sent to the requests unchanged.
        categoryId = intent?.getStringExtra("knowledgePointCategoryId") ?: ""
        isEnterprise = intent?.getBooleanExtra("isEnterprise", false) ?: false
        // Tapping the retry view reloads only the paper list, not the stats or the last exam.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object :
            OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener {
                    mockExamPaperList(categoryId ?: "")
                }
            }
        })

        // The loading state stays visible until the list response switches it to content, empty or
        // retry.
        mLoadingManager.showLoading()
        // Passing true updates the stats silently: no load dialog is shown and no payment-config
        // request follows.
        getMockExamTypeInfo(true)
        mockExamPaperList(categoryId ?: "")
        // Uses the category from the intent; the last exam is not requested again when the picker
        // changes the category.
        getLastMockExam(categoryId)
    }

    override fun initListener() {
        super.initListener()
        // The activity is the single click listener for all five views, and `onClick` dispatches
        // on which view was tapped.
        binding.refreshLayout.setOnRefreshListener(this)
        binding.linear.setOnClickListener(this)
        binding.closeImg.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
        binding.recordLayout.setOnClickListener(this)
        binding.continueExamTv.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume with this activity's lifecycle and the `APP_PRACTICE` event id.
        UDataUpManager.post(lifecycle, EventType.APP_PRACTICE.eventId)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Each branch matches the tapped view against the binding views by equality; a view not
        // listed falls through with no effect.
        when (v) {
            binding.imgBack -> finish()
            binding.recordLayout -> Routes.startActivity(
                mContext, "/module_task/activity/MockExamRecordActivity",
                hashMapOf("isEnterprise" to isEnterprise)
            )

            binding.linear -> {
                // Request code 101 must match the check in `onActivityResult`, or the picked
                // category would be ignored.
                val intent = Intent(mContext, TypeChooseActivity::class.java)
                intent.putExtra("parentId", parentId)
                intent.putExtra("childId", childId)
                intent.putExtra("childItemId", childItemId)
                startActivityForResult(intent, 101)
            }

            // Hides the last-exam card only on screen. It shows again after the next last-exam
            // response with data or the next save event.
            binding.closeImg -> {
                binding.lastExamLayout.gone()
                binding.closeImg.gone()
            }

            binding.continueExamTv -> {
                // A tap does nothing unless a record id is known. The route gets type 3 and
                // `isContinue` true, together with the stored paper name.
                if(MyTextUtil.isValidate(brushQuestionRecordId)) {
                    Routes.startActivity(
                        mContext, "/module_task/activity/MockExamActivity",
                        hashMapOf(
                            "brushQuestionRecordId" to (brushQuestionRecordId ?: ""),
                            "type" to 3,
                            "name" to (paperName ?: ""),
                            "isContinue" to true,
                            "isEnterprise" to isEnterprise
                        )
                    )
                }
            }
        }
    }

    private fun goMockExamPager() {
        for (bean in mAdapter.data) {
            if (bean.isClick) {
                examPaperBean = bean
                break
            }
        }

        if (examPaperBean == null) {
            ToastUtil.showToast(mContext, R.string.choose_mock_paper_error)
        } else {
            surplusExamTimes--
            Routes.startActivity(
                mContext, "/module_task/activity/MockExamDetailsActivity",
                hashMapOf(
                    "mockPaperId" to (examPaperBean?.mockPaperId ?: ""),
                    "paperId" to (examPaperBean?.paperId ?: ""),
                    "name" to (examPaperBean?.name ?: ""),
                )
            )
        }

    }

    /**
     * Only request 101 is handled. `RESULT_OK` with data applies a picked category, and result
     * code 1001 resets the filter to all categories.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            val parentBean = data.getParcelableExtra<PointCategoryBean>("parentBean")
            val childBean = data.getParcelableExtra<PointCategoryBean>("childBean")
            val childItemBean = data.getParcelableExtra<PointCategoryBean>("childItemBean")
            parentId = parentBean?.id
            childId = childBean?.id
            childItemId = childItemBean?.id

            var categoryIdStr: String? = null
            // The deepest non-null level wins. For example, with parent "A", child "B" and no
            // child item, the category becomes the child's id and the label reads "A-B". If all
            // three beans are null, the id becomes null and the label keeps its old text.
            when {
                childItemBean != null -> {
                    categoryIdStr = childItemBean.id ?: ""
                    binding.testTypeTv.text =
                        "${parentBean?.name ?: ""}-${childBean?.name ?: ""}-${childItemBean.name ?: ""}"
                }

                childBean != null -> {
                    categoryIdStr = childBean.id ?: ""
                    binding.testTypeTv.text = "${parentBean?.name ?: ""}-${childBean.name ?: ""}"
                }

                parentBean != null -> {
                    categoryIdStr = parentBean.id ?: ""
                    binding.testTypeTv.text = parentBean.name ?: ""
                }
            }
            // The field is always updated. The list reloads only when the new id passes
            // `MyTextUtil.isValidate`; otherwise the old list stays on screen.
            categoryId = categoryIdStr
            if(MyTextUtil.isValidate(categoryId)) {
                mockExamPaperList(categoryId ?: "")
            }
        }else if(requestCode == 101 && resultCode == 1001){
            // Clearing the id and sending "" loads papers without a category filter, and the label
            // shows the "all" string.
            categoryId = null
            binding.testTypeTv.text = getString(R.string.all)
            mockExamPaperList(categoryId ?: "")
        }
    }

    /**
     * Pull-to-refresh reloads the stats and the list but not the last-exam card. The list callback
     * ends the refresh animation.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getMockExamTypeInfo(true)
        mockExamPaperList(categoryId ?: "")
    }

    private fun initRecycler() {
        // Any item click opens the details page straight from the clicked item and passes
        // `isEnterprise`; the position, view and type arguments are not used.
        mAdapter = TestPaperListAdapter(mContext) { item, position, view, type ->
            Routes.startActivity(
                mContext, "/module_task/activity/MockExamDetailsActivity", hashMapOf(
                    "mockPaperId" to (item.mockPaperId),
                    "paperId" to (item.paperId),
                    "name" to (item.name ?: ""),
                    "isEnterprise" to isEnterprise
                )
            )
        }
        // The adapter gets its data later through `setNewInstance` in the list callback.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
    }

    private fun getPaymentAmountConfig(isGoBuyPager: Boolean = false) {
        viewModel.paymentAmountConfig().observe(this) { result ->
            if (isGoBuyPager) {
                LoadDialog.dismiss(mContext)
            }
            when (result.code) {
                "0" -> {
                    if (result.data != null) {
                        isPay = result.data?.pay ?: 0
                        if(isGoBuyPager) {
                            Routes.startActivity(
                                mContext, "/module_home/activity/MockExamBuyActivity",
                                hashMapOf(
                                    "surplusExamTimes" to surplusExamTimes,
                                    "PaymentAmountConfigBean" to result.data
                                )
                            )
                        }
                    } else {
                        ToastUtil.showToast(com.jalnevel.module.common.R.string.data_error)
                    }
                }

                else -> {
                    ToastUtil.showToast(result.msg)
                }
            }

            if(!isGoBuyPager) {
                getMockExamTypeInfo(true)
            }
        }
    }

    /**
     * The endpoint depends on `isEnterprise`. With code "0" and data, the record id and name are
     * stored and the card is shown. With code "0" and no data, the card is hidden. Any other code
     * leaves the card as it is.
     */
    private fun getLastMockExam(categoryId: String?) {
        val observable = if (isEnterprise) {
            viewModel.getEnterpriseLastMockExam(categoryId ?: "")
        } else {
            viewModel.getLastMockExam(categoryId ?: "")
        }
        observable.observe(this) { result ->
            if (result.code == "0") {
                if (result.data != null) {
                    lastMockExamBean = result.data
                    brushQuestionRecordId = lastMockExamBean?.brushQuestionRecordId
                    paperName = lastMockExamBean?.paperName
                    showLastRecord(lastMockExamBean?.paperName, lastMockExamBean?.endAnswerTime)
                } else {
                    binding.lastExamLayout.gone()
                    binding.closeImg.gone()
                }
            }
        }
    }

    /**
     * Used by both the last-exam response and the save event. It shows the card and close button,
     * then formats the paper name and end time into string resources.
     */
    private fun showLastRecord(paperName: String?, endAnswerTime: Long?) {
        binding.lastExamLayout.visible()
        binding.closeImg.visible()
        binding.lastExamNameTv.text = getString(R.string.last_exam_name, paperName ?: "")
        binding.lastExamTimeTv.text =
            getString(R.string.last_exam_time, endAnswerTime?.timestampToString())
    }

    private fun userMockExamInfo(mockPaperId: String?, paperId: String?) {
        LoadDialog.show(mContext)
        viewModel.userMockExamInfo().observe(this) { result ->
            LoadDialog.dismiss(mContext)
            if (result.code == "0") {
                val brushQuestionRecordId = result.data?.brushQuestionRecordId
                if (!MyTextUtil.isValidate(brushQuestionRecordId)) {
                    Routes.startActivity(
                        mContext, "/module_task/activity/MockExamTypeSetActivity"
                    )
                }
            } else {
                ToastUtil.showToast(result.msg)
            }
        }
    }

    private fun getPaymentAmountConfig2() {
        viewModel.paymentAmountConfig().observe(this) { result ->
            LoadDialog.dismiss(mContext)
            when (result.code) {
                "0" -> {
                    if (result.data != null) {
                        isPay = result.data?.pay ?: 0
                        if (isPay == 1) {
                            if (surplusExamTimes > 0) {
                                goMockExamPager()
                            } else {
                                Routes.startActivity(
                                    mContext, "/module_home/activity/MockExamBuyActivity",
                                    hashMapOf(
                                        "surplusExamTimes" to surplusExamTimes,
                                        "PaymentAmountConfigBean" to result.data
                                    )
                                )
                            }
                        } else {
                            goMockExamPager()
                        }
                    } else {
                        ToastUtil.showToast(com.jalnevel.module.common.R.string.data_error)
                    }
                }

                else -> {
                    ToastUtil.showToast(result.msg)
                }
            }
        }
    }

    /**
     * When called with true, no load dialog is shown and only the stats are updated. Any code
     * other than "0" dismisses the dialog and leaves the stats unchanged.
     */
    private fun getMockExamTypeInfo(isShowExamInfo: Boolean = false) {
        if (!isShowExamInfo) {
            LoadDialog.show(mContext)
        }
        // The source is chosen the same way as in the list and last-exam requests, so all three
        // follow `isEnterprise`.
        val observable = if (isEnterprise) {
            viewModel.getEnterpriseUserMockExamInfo()
        } else {
            viewModel.userMockExamInfo()
        }
        observable.observe(this) { result ->
            when (result.code) {
                "0" -> {
                    showExamInfo(result.data)
                    if (!isShowExamInfo) {
                        getPaymentAmountConfig2()
                    }
                }

                else -> {
                    LoadDialog.dismiss(mContext)
                }
            }
        }
    }

    /**
     * 显示模拟考信息
     */
    private fun showExamInfo(bean: UserMockExamInfoBean?) {
        // A null bean resets all four values: 0 remaining, 0 exams, 0 passes and a formatted 0f
        // average.
        surplusExamTimes = bean?.surplusExamTimes ?: 0
        binding.examNumTv.text = (bean?.examTimes ?: 0).toString()
        binding.passNumTv.text = (bean?.passTimes ?: 0).toString()
        binding.averageScoreTv.text = DoubleUtil.scoreFormat(bean?.avgScore ?: 0f)
    }

    /**
     * 获取模拟考试列表
     */
    private fun mockExamPaperList(knowledgePointCategoryId: String) {
        // Cleared before the request, so no selection from the previous list outlives a reload.
        examPaperBean = null
        val observable = if (isEnterprise) {
            viewModel.getEnterpriseMockExamPaperList(knowledgePointCategoryId)
        } else {
            viewModel.mockExamPaperList(knowledgePointCategoryId)
        }
        observable.observe(this) { result ->
            binding.refreshLayout.finishRefresh()
            if (result.code == "0") {
                // Null data is treated as an empty list, so a success with no data falls into the
                // empty branch below.
                mockExamPaperList = ((result.data ?: arrayListOf()) as MutableList<MockExamPaperListBean>)
                // A non-empty list shows the content. An empty list clears the adapter and shows
                // the empty view. A failure clears the adapter and shows the retry view, whose tap
                // calls this method again.
                if (MyTextUtil.isValidate(mockExamPaperList)) {
                    mLoadingManager.showContent()
                    mAdapter.setNewInstance(mockExamPaperList)
                } else {
                    mAdapter.setNewInstance(arrayListOf())
                    mLoadingManager.showEmpty()
                }
            } else {
                mAdapter.setNewInstance(arrayListOf())
                mLoadingManager.showRetry()
            }
        }
    }

    /**
     * Handles two event shapes. An `EventMsg` of type 29 refreshes the stats silently. An
     * `IMessageEvent` is matched on its code: submit success reloads the last exam and the list,
     * 3003 closes the screen, and save success updates the card locally.
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            when (event.type) {
                29 -> {
                    getMockExamTypeInfo(true)
                }

            }
        } else if (event is IMessageEvent<*>) {
            when (event.code) {
                CommonModuleConfig.SUBMIT_MOCK_EXAM_SUCCESS_FLAG -> {
                    getLastMockExam(categoryId)
                    mockExamPaperList(categoryId ?: "")
                }
                3003 -> {
                    finish()
                }
                // 事件数据为 [答题记录 id, 试卷名称]
                CommonModuleConfig.SAVE_MOCK_EXAM_SUCCESS_FLAG -> {
                    // The cast throws if the event payload is not an array. The record id and
                    // name fields are updated here, and the end
                    // time shown is the current time rather than a server value.
                    val array = event.t as Array<*>
                    // Index 0 becomes the record id used by the continue button, and index 1 the
                    // paper name. Either may be null, but a non-String element throws
                    // `ClassCastException`.
                    brushQuestionRecordId = array[0] as String?
                    paperName = array[1] as String?
                    showLastRecord(
                        paperName = paperName,
                        endAnswerTime = TimeUtils.getCurrentTime()
                    )
                }
            }
        }
    }
}
