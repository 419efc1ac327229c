/*
 * Shows the details of either a mock exam or a course paper exam, then starts, continues or
 * restarts it. onRefreshData picks a front-info request by mode and whether the user is an
 * enterprise user, and showData fills the statistics, rank list and buttons. Starting a fresh exam
 * is a chain: getMockExamTypeInfo stores the remaining exam count, then getPaymentAmountConfig2
 * reads it to open either the exam or the purchase screen. brushQuestionRecordId is shared state,
 * set from loaded data or from event code 2005, and decides whether the start button continues an
 * existing record.
 */
package com.jalnevel.module.task.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.showPop
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.TestPaperDetailsUserListAdapter
import com.jalnevel.module.task.bean.ExamFrontInfoBean
import com.jalnevel.module.task.databinding.ActivityMockExamDetailsBinding
import com.jalnevel.module.task.viewModel.TestPaperDetailsViewModel

/**
 * @describe 模拟考试详情
 */
class MockExamDetailsActivity : BaseBindingActivity<ActivityMockExamDetailsBinding>(),OnRefreshListener {

    /**
     *模拟考试id
     */
    private var mockPaperId:String? = null

    /**
     * 课程考试试卷id
     */
    private var paperId: String? = null

    /**
     * Read from the "paperId" extra and used only to filter the exam record screen opened from the
     * title bar.
     */
    private var paperId2: String? = null

    /**
     * 记录id
     */
    private var brushQuestionRecordId: String? = null

    /**
     * Created in initRecycler, which must run before any showData call reaches it.
     */
    private lateinit var mAdapter: TestPaperDetailsUserListAdapter

    /**
     *剩余考试次数
     */
    private var surplusExamTimes = 0

    /**
     *是否付费（1：是；0：免费）
     */
    private var isPay = 1

    /**
     *模拟考试名称
     */
    private var name: String? = null

    /**
     * 是否企业版
     */
    private var isEnterprise = true

    /**
     * Created lazily on first use, through the provider scoped to this activity.
     */
    private val viewModel: TestPaperDetailsViewModel by lazy { ViewModelProvider(this).get(
        TestPaperDetailsViewModel::class.java) }
    /**
     * Wraps constraintLayout so the loading, retry and content states replace the page body.
     */
    private lateinit var mLoadingManager: LoadingAndRetryManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.test_paper_details)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mockPaperId = intent?.getStringExtra("mockPaperId")
        paperId2 = intent?.getStringExtra("paperId")
        // paperId comes from the "contentId" extra and is only requested when mockPaperId is not
        // valid.
        paperId = intent?.getStringExtra("contentId")
        name =intent?.getStringExtra("name")?: ""
        // Missing extras fall back to a non-enterprise user and an empty name.
        isEnterprise = intent?.getBooleanExtra("isEnterprise",false)?: false

        mLoadingManager = LoadingAndRetryManager(
            binding.constraintLayout,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener {
                        onRefreshData()
                    }
                }
            })
        // The loading view stays until the first front-info response switches it to content or
        // retry.
        mLoadingManager.showLoading()

        // The exam record link always passes isEnterprise and adds paperId only when paperId2 is
        // valid.
        mTitleBar.setRightText(R.string.exam_record) {
            val map = HashMap<String,Any>()
            if(MyTextUtil.isValidate(paperId2)){
                map["paperId"] = paperId2?: ""
            }
            map["isEnterprise"] = isEnterprise
            Routes.startActivity(mContext,"/module_task/activity/ScoreStatisticsActivity",map)
        }
        // The adapter must exist before onRefreshData, because its response handler calls
        // showData, which uses mAdapter.
        initRecycler()
        onRefreshData()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        super.initListener()
        binding.refreshLayout?.setOnRefreshListener(this)
        binding.restartExamBtn.setOnClickListener(this)
        binding.startExamBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Restart asks for confirmation first and only continues when the popup reports result 0.
        // It then runs the same remaining-times and payment check as a first start, so the
        // existing record id is not passed on.
        if (v == binding.restartExamBtn){
            val hintBinding = HintPopViewBinding.inflate(layoutInflater)
            hintBinding.content.text = getString(R.string.sure_restart_exam)
            hintBinding.root.showPop(binding.restartExamBtn,object : PopClickListener{
                override fun result(result: Int, view: View?) {
                    if (result == 0){
                        getMockExamTypeInfo(false)
                    }
                }

            })
        }else if (v == binding.startExamBtn){
            // In course-paper mode mockPaperId is not valid, so pressing start does nothing here.
            if (MyTextUtil.isValidate(mockPaperId)){
                // With a known record, the exam screen opens with that record and type 3, with no
                // payment check. Without one, it goes through the remaining-times and payment
                // chain.
                if (MyTextUtil.isValidate(brushQuestionRecordId)){
                    val map = HashMap<String,Any>()
                    map["brushQuestionRecordId"] = brushQuestionRecordId?: ""
                    map["type"] = 3
                    map["name"] = name?: ""
                    map["isEnterprise"] = isEnterprise

                    Routes.startActivity(mContext,"/module_task/activity/MockExamActivity",map)
                } else {
                    getMockExamTypeInfo(false)
                }
            }

        }
    }

    /**
     * 试卷详情所有人列表
     */
    private fun initRecycler() {
        mAdapter = TestPaperDetailsUserListAdapter(mContext)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>){
            when(event.code){
                // A successful mock exam submission closes this screen.
                CommonModuleConfig.SUBMIT_MOCK_EXAM_SUCCESS_FLAG -> finish()
                // Code 2005 carries a record id, so the start button switches to continue without
                // a reload.
                2005 ->{
                    brushQuestionRecordId = event.t as String?
                    showContinueExam(brushQuestionRecordId)
                }
            }
        }

    }

    @SuppressLint("CheckResult")
    private fun getMockExamTypeInfo(isShowExamInfo:Boolean = false){
        if(!isShowExamInfo){
            LoadDialog.show(mContext)
        }
        (if(isEnterprise){
            viewModel.getEnterpriseUserMockExamInfo()
        } else {
            viewModel.userMockExamInfo()
        }).observe(this) {
            if (it.code == "0") {
                // A missing count becomes 0, which on a paid site leads to the purchase screen.
                surplusExamTimes = it.data?.surplusExamTimes?:0
                if(!isShowExamInfo){
                    //判断是否站点付费检测
                    getPaymentAmountConfig2()
                }
            } else {
                // The dialog is dismissed here only on failure. On success it stays open until the
                // payment-config observer dismisses it.
                LoadDialog.dismiss(mContext)
                ToastUtil.showToast(it.msg)
            }
        }
    }

    /**
     * 判断是否站点付费检测
     */
    @SuppressLint("CheckResult")
    private fun getPaymentAmountConfig2() {
        // Dismisses the loading dialog opened in getMockExamTypeInfo, whatever the result.
        viewModel.paymentAmountConfig().observe(this){
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                if (it.data != null) {
                    isPay = it.data!!.pay
                    // A paid site (pay 1) opens the exam only while surplusExamTimes is above 0.
                    // For example, with 0 left, the purchase screen gets the count and the whole
                    // config bean. Any other pay value opens the exam directly.
                    if (isPay == 1){
                        //站点付费//刷题次数0
                        if(surplusExamTimes>0){
                            goMockExamPager()
                        }else{
                            val map = HashMap<String,Any>()
                            map["surplusExamTimes"] = surplusExamTimes
                            map["PaymentAmountConfigBean"] = it.data!!
                            Routes.startActivity(mContext,"/module_home/activity/MockExamBuyActivity",map)
                        }
                    }else{
                        //站点免费
                        goMockExamPager()
                    }
                } else {
                    ToastUtil.showToast(com.jalnevel.module.common.R.string.data_error)
                }
            } else {
                ToastUtil.showToast(it.msg)
            }
        }

    }

    /**
     * Starts a new attempt keyed by mockPaperId. No record id is passed, unlike the continue path
     * in onClick.
     */
    private fun goMockExamPager(){
        val map = HashMap<String,Any>()
        map["mockPaperId"] = mockPaperId?: ""
        map["name"] = name?: ""
        map["isEnterprise"] = isEnterprise
        Routes.startActivity(mContext,"/module_task/activity/MockExamActivity",map)

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    @SuppressLint("CheckResult")
    private fun onRefreshData() {
        // A valid mockPaperId selects mock-exam mode, split by enterprise flag. Otherwise the
        // course paper is loaded by paperId. Both branches handle the response the same way.
        if (MyTextUtil.isValidate(mockPaperId)){
            (if (isEnterprise){
                viewModel.getEnterpriseMockExamFrontInfo(mockPaperId)
            }else{
                viewModel.mockExamFrontInfo(mockPaperId)
            }).observe(this) {
                // Ends the pull-to-refresh animation for both success and failure.
                binding.refreshLayout.finishRefresh()
                if(it.code == "0"){
                    mLoadingManager.showContent()
                    binding.constraintLayout3.visible()
                    //显示数据
                    showData(it)
                }else{
                    // On failure the retry view is shown. Its click, set in init, calls
                    // onRefreshData again.
                    mLoadingManager.showRetry()
                    binding.constraintLayout3.gone()
                    ToastUtil.showToast(it.msg)
                }
            }
        }else{
            viewModel.coursePaperExamFrontInfo(paperId).observe(this) {
                binding.refreshLayout.finishRefresh()
                if(it.code == "0"){
                    mLoadingManager.showContent()
                    binding.constraintLayout3.visible()
                    //显示数据
                    showData(it)
                }else{
                    mLoadingManager.showRetry()
                    binding.constraintLayout3.gone()
                    ToastUtil.showToast(it.msg)
                }
            }
        }


    }

    /**
     * 显示数据
     */
    private fun showData(it: HttpResult<ExamFrontInfoBean?>) {
        binding.testPaperNameTv.text = it.data?.paperName ?: ""
        binding.examTypeTv.text = it.data?.paperCategoryName?:""
        // Missing fields fall back to empty text or 0, so partial data still fills every view.
        binding.examStandardTv.text = String.format(getString(R.string.test_num),it.data?.itemCount ?: 0)
        // Pass and total scores go through DoubleUtil.scoreFormat before being placed into the
        // qualified-standard string.
        binding.qualifiedStandardTv.text = String.format(getString(R.string.qualified_standard2),DoubleUtil.scoreFormat(it.data?.passScore?:0f),DoubleUtil.scoreFormat(it.data?.totalScore?:0f))
        //考试次数总数（次）
        binding.totalNumTv.text = (it.data?.examTimes?:0).toString()
        //最高分（分）
        binding.answerCorrectTv.text = (it.data?.maxScore?:0f).toString()
        //平均分（分）
        binding.answerErrorTv.text = (it.data?.avgScore?:0f).toString()


        //考试次数（次）
        binding.answerNumTv.text = (it.data?.examTimes?:0).toString()
        //所有站点考试次数（次）
        binding.allStationExamNumTv.text = String.format(getString(R.string.all_station_exam_num),it.data?.examTimesAll?:0)
        //最高分（分）
        binding.scoreNumTv.text = (it.data?.maxScore?:0f).toString()
        //所有站点平均分（分）
        binding.allStationAvgScoreTv.text = String.format(getString(R.string.all_station_avg_score),it.data?.avgScoreAll?:0)
        //考试次数反超百分比
        binding.examTimesAllRankPercentTv.text = String.format(getString(R.string.beat_all_station1),(it.data?.examTimesAllRankPercent?:0f).toInt().toString())
        // Percentages are truncated to whole numbers for the progress bars. For example, 87.9
        // becomes 87.
        binding.answerNumProgress.progress = (it.data?.examTimesAllRankPercent?:0f).toInt()
        binding.scoreProgress.progress = (it.data?.maxScoreAllRankPercent?:0f).toInt()
        //最高分反超百分比
        binding.avgScoreAllRankPercentv.text = String.format(getString(R.string.beat_all_station1),(it.data?.maxScoreAllRankPercent?:0f).toInt().toString())

        // The first rank entry's oneself flag tells the adapter whether to show the user's own
        // row. The section is hidden and the list cleared when rankList is not valid.
        if (MyTextUtil.isValidate(it.data?.rankList)){
            binding.linear2.visible()
            mAdapter.isShowSelf(it.data?.rankList!![0].oneself)
            // The list is cast to a mutable Rank list before it replaces the adapter data.
            mAdapter.setNewInstance(((it.data?.rankList?: arrayListOf()) as MutableList<com.jalnevel.module.task.bean.Rank>?))
        }else{
            mAdapter.isShowSelf(false)
            mAdapter.setNewInstance(ArrayList())
            binding.linear2.gone()
        }

        // Uses the record id from the loaded data to decide between start and continue.
        showContinueExam(it.data?.brushQuestionRecordId)
    }

    /**
     * 显示开始考试按钮，有考试记录时改为继续考试并显示重新考试
     */
    @SuppressLint("SetTextI18n")
    private fun showContinueExam(mBrushQuestionRecordId:String?){
        // The start button is always shown. Only a valid id reveals restart, switches the text to
        // continue and stores the id. An invalid id leaves the text, restart visibility and stored
        // id as they were.
        binding.startExamBtn.visible()
        if (MyTextUtil.isValidate(mBrushQuestionRecordId)){
            binding.restartExamBtn.visible()
            binding.startExamBtn.text = getString(R.string.continue_exam)
            brushQuestionRecordId = mBrushQuestionRecordId
        }
    }
}
