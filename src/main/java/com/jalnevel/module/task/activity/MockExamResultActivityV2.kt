/*
 * Shows the result of one mock exam attempt: it reads record ids and flags from the launching
 * intent, loads the result, and fills the score ring, counts, statistics and a seven-column answer
 * grid. The record is loaded from one of two view model requests, chosen by whether
 * brushQuestionRecordId passes MyTextUtil.isValidate. That same choice later decides the pass
 * colours, how "redo" starts and which analysis screen opens. showData stores the loaded bean and
 * rebuilds errorQuestionList, and the click handlers read both. On redo, getMockExamTypeInfo must
 * write surplusExamTimes before getPaymentAmountConfig2 reads it, which is why the second request
 * starts only inside the first one's success callback.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.MockExamInfoBean
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.MockExamResultGridAdapter
import com.jalnevel.module.task.bean.ExerciseBean
import com.jalnevel.module.task.databinding.ActivityMockExamResultV2Binding
import com.jalnevel.module.task.viewModel.MockExamResultViewModel
import java.util.HashMap

/**
 * @description 模考考试结果
 */
class MockExamResultActivityV2 :
    BaseBindingActivity<ActivityMockExamResultV2Binding>(), OnRefreshListener {
    /**
     * Created in initRecycler. showData calls setNewInstance on it, so initRecycler has to run
     * before the first result arrives, and init keeps that order.
     */
    private lateinit var mAdapter: MockExamResultGridAdapter
    /**
     * Wraps contentLinear. It shows the loading view until the first response, then either the
     * content or a retry view whose click reloads.
     */
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private var isLicensePager = false
    /**
     * Stays null until a load succeeds with non-null data. The click handlers read it with ?., so
     * before that point redo does nothing (paperId is null) and navigation extras fall back to
     * empty strings or zeros.
     */
    private var bean: MockExamInfoBean? = null
    /**
     * Rebuilt on every successful load from the questions whose correct and status are both 0. It
     * is handed to ExerciseActivity as the wrong-question list.
     */
    private val errorQuestionList = mutableListOf<TaskBean>()
    /**
     * When MyTextUtil.isValidate accepts this id, the screen takes the "random set" path. That
     * means a mockExamInfo load, the first pass-colour mapping, a redo that goes through the
     * attempts and payment check, and analysis by record id.
     */
    private var brushQuestionRecordId = ""
    /**
     * Used instead of brushQuestionRecordId for loading and analysis whenever that id is not
     * valid.
     */
    private var testPagerRecordId = ""
    /**
     * Written only in getMockExamTypeInfo's success branch. A missing value becomes 0, which on a
     * paid configuration sends the user to the buy screen.
     */
    private var surplusExamTimes = 0 //挑战剩余次数
    /**
     * The default of true is always overwritten in init, by the intent extra or by false when the
     * extra is absent.
     */
    private var isEnterprise = true
    /**
     * Created lazily on first use and scoped to this activity through ViewModelProvider(this).
     */
    private val viewModel: MockExamResultViewModel by lazy {
        ViewModelProvider(this).get(
            MockExamResultViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passes -1 as the title and true for both base flags. The base init calls back into the
        // overridden init below.
        init(-1, true, true)
    }

    /**
     * The intent extras are read before refreshData, because refreshData picks its request from
     * brushQuestionRecordId.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initStatusView()

        // Missing extras or a null intent fall back to false or to an empty string, so an empty
        // brushQuestionRecordId selects the testPagerRecordId path.
        isLicensePager = intent?.getBooleanExtra("isLicensePager", false) ?: false
        brushQuestionRecordId = intent?.getStringExtra("brushQuestionRecordId") ?: ""
        testPagerRecordId = intent?.getStringExtra("testPagerRecordId") ?: ""
        isEnterprise = intent?.getBooleanExtra("isEnterprise", false) ?: false

        mLoadingManager = LoadingAndRetryManager(
            binding.contentLinear,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    // A failed load shows the retry view, and clicking it repeats the same request
                    // through refreshData.
                    retryView.setOnClickListener {
                        refreshData()
                    }

                }

            })

        // The loading view is shown before the first request, so stale layout content is not
        // visible until a response arrives.
        mLoadingManager.showLoading()

        initRecycler()

        refreshData()
    }

    /**
     * Sizes two spacer views to the status bar height so the content starts below it.
     */
    private fun initStatusView() {
        // 获取状态栏高度
        val statusView = binding.statusView
        val layoutParams = statusView.layoutParams
        layoutParams.height = DensityUtil.getStatusHeighByDensity(mContext)
        statusView.layoutParams = layoutParams
        val statusView3 = binding.statusView3
        val layoutParams3 = statusView3.layoutParams
        // statusView3 also covers a 46-unit bar converted with toPx. For example, a status height
        // of 72 plus a toPx result of 138 gives 210, with any fraction truncated by toInt.
        layoutParams3.height = (DensityUtil.getStatusHeighByDensity(mContext) + 46.toPx()).toInt()
        statusView3.layoutParams = layoutParams3
    }

    override fun initListener() {
        super.initListener()

        // This activity acts as the pull-to-refresh listener and as the click listener for the
        // back, wrong-questions, redo and analysis views.
        binding.refreshLayout.setOnRefreshListener(this)

        binding.imgBack.setOnClickListener(this)
        binding.errorTitleTv.setOnClickListener(this)
        binding.resetTitleTv.setOnClickListener(this)
        binding.seeAnalysisTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        // Dispatches by comparing the clicked view with each binding view.
        when (v) {
            binding.imgBack ->
                finish()
            binding.errorTitleTv -> {
                // Opens the exercise screen only when there are wrong questions; otherwise it
                // shows the no_error_num toast.
                if (MyTextUtil.isValidate(errorQuestionList)) {
                    val map = HashMap<String, Any>()
                    map["errorQuestionList"] = errorQuestionList
                    map["type"] = 3
                    map["isErrorBank"] = true    //来自错题本
                    Routes.startActivity(mContext, "/module_task/activity/ExerciseActivity", map)
                } else {
                    ToastUtil.showToast(R.string.no_error_num)
                }
            }
            binding.resetTitleTv -> {    //重练
                // Redo needs a loaded paperId. With a valid brushQuestionRecordId it checks
                // remaining attempts and payment first. Otherwise it reopens the test paper with
                // isReDo set and closes this screen.
                if (MyTextUtil.isValidate(bean?.paperId)) {
                    if (MyTextUtil.isValidate(brushQuestionRecordId)) {
                        getMockExamTypeInfo()
                    } else {
                        val map = HashMap<String, Any>()
                        map["contentId"] = bean?.paperId ?: ""
                        map["courseItemId"] = bean?.courseItemId ?: ""
                        map["name"] = bean?.paperName ?: ""
                        map["isReDo"] = true //重做
                        map["isLicensePager"] = isLicensePager //拿证考试
                        map["isEnterprise"] = isEnterprise //是否是企业试卷
                        Routes.startActivity(mContext, "/module_task/activity/TestQuestionExerciseActivity", map)

                        // Finishing removes this result screen from the back stack once the redo
                        // screen has been opened.
                        finish()
                    }
                }
            }
            binding.seeAnalysisTv ->
                if (MyTextUtil.isValidate(brushQuestionRecordId)) {
                    val map = HashMap<String, Any>()
                    map["brushQuestionRecordId"] = brushQuestionRecordId
                    map["type"] = 3
                    map["isShowNoAnswer"] = true
                    map["isEnterprise"] = isEnterprise //是否是企业试卷
                    Routes.startActivity(mContext, "/module_task/activity/RandomTestDetailsActivity", map)
                } else {
                    // Built from the bean already on screen, so before any load the list is null
                    // and every count is 0.
                    val exerciseBean = ExerciseBean(
                        bean?.questionAnswerList,
                        testPagerRecordId,
                        0,
                        bean?.answerCount ?: 0,
                        bean?.correctCount ?: 0,
                        bean?.errorCount ?: 0
                    )
                    val map = HashMap<String, Any>()
                    map["ExerciseBean"] = exerciseBean
                    map["brushQuestionRecordId"] = testPagerRecordId
                    map["type"] = 4
                    map["isShowNoAnswer"] = true
                    map["isEnterprise"] = isEnterprise //是否是企业试卷
                    Routes.startActivity(mContext, "/module_task/activity/RandomTestDetailsActivity", map)
                }
        }
    }

    private fun initRecycler() {
        mAdapter = MockExamResultGridAdapter(mContext)
        // Seven answer cells per row.
        binding.recyclerView.layoutManager = GridLayoutManager(mContext, 7)
        binding.recyclerView.adapter = mAdapter
    }

    /**
     * With the default false, this shows a load dialog and chains into getPaymentAmountConfig2.
     * With true, it only refreshes surplusExamTimes without a dialog. Each call observes the
     * LiveData returned by a new request.
     */
    private fun getMockExamTypeInfo(isShowExamInfo: Boolean = false) {
        if (!isShowExamInfo) {
            LoadDialog.show(mContext)
        }
        (if (isEnterprise) {
            viewModel.getEnterpriseUserMockExamInfo()
        } else {
            viewModel.userMockExamInfo()
        }).observe(this, Observer { result ->
            if (result.code == "0") {
                surplusExamTimes = result.data?.surplusExamTimes ?: 0 //获取剩余挑战次数

                if (!isShowExamInfo) {
                    getPaymentAmountConfig2()
                }
            } else {
                // The dialog is dismissed here on failure because the payment request, which would
                // otherwise dismiss it, is never made.
                LoadDialog.dismiss(mContext)
                ToastUtil.showToast(result.msg)
            }

        })
    }

    /**
     * 二次获取考试金额配置
     */
    private fun getPaymentAmountConfig2() {
        // Closes the dialog opened in getMockExamTypeInfo before handling the result.
        viewModel.paymentAmountConfig().observe(this,
                Observer { result ->
                    LoadDialog.dismiss(mContext)

                    if (result.code == "0") {
                        if (result.data != null) {
                            // Attempts matter only when pay is 1. For example, pay 1 with
                            // surplusExamTimes 2 starts the exam, pay 1 with 0 opens
                            // MockExamBuyActivity with the config bean, and any other pay value
                            // starts the exam directly.
                            if (result.data!!.pay == 1) {
                                if (surplusExamTimes > 0) { //还有剩余次数，直接进入考试
                                    goMockExamPager()
                                } else { //次数用完，去购买
                                    val map = HashMap<String, Any>()
                                    map["surplusExamTimes"] = surplusExamTimes
                                    map["PaymentAmountConfigBean"] = result.data!!
                                    map["isEnterprise"] = isEnterprise
                                    Routes.startActivity(
                                        mContext,
                                        "/module_home/activity/MockExamBuyActivity",
                                        map
                                    )
                                }
                            } else {
                                goMockExamPager()
                            }
                        } else {
                            ToastUtil.showToast(com.jalnevel.module.common.R.string.data_error)
                        }
                    } else {
                        ToastUtil.showToast(result.msg)
                    }
                })
    }

    /**
     * 跳转模考考试界面
     */
    private fun goMockExamPager() {
        // The new exam is keyed by mockPaperId, not by the paperId that redo checks, and this
        // screen then finishes.
        val map = HashMap<String, Any>()
        map["mockPaperId"] = bean?.mockPaperId ?: ""
        map["name"] = bean?.paperName ?: ""
        map["isEnterprise"] = isEnterprise //是否是企业试卷
        Routes.startActivity(mContext, "/module_task/activity/MockExamActivity", map)

        finish()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh repeats the same request as the first load.
        refreshData()
    }

    private fun refreshData() {
        // Both branches handle their result the same way and differ only in the request and the id
        // they send.
        if (MyTextUtil.isValidate(brushQuestionRecordId)) {
            viewModel.mockExamInfo(brushQuestionRecordId)
                .observe(this, { result: HttpResult<MockExamInfoBean?> ->
                    binding.refreshLayout.finishRefresh()
                    if (result.code == "0") {
                        // The bottom action bar is shown only after a successful response.
                        binding.botConstraintLayout.visible()

                        mLoadingManager.showContent()
                        // A "0" code with null data still shows the content, but leaves bean and
                        // the views unchanged.
                        if (result.data != null) {
                            showData(result.data!!)
                        }
                    } else {
                        mLoadingManager.showRetry()
                        ToastUtil.showToast(mContext, result.msg ?: "")
                    }
                })
        } else {
            viewModel.paperRecordInfo(testPagerRecordId)
                .observe(
                    this,
                    { result: HttpResult<MockExamInfoBean?> ->
                        binding.refreshLayout.finishRefresh()

                        if (result.code == "0") {
                            binding.botConstraintLayout.visible()

                            mLoadingManager.showContent()
                            if (result.data != null) {
                                showData(result.data!!)
                            }
                        } else {
                            mLoadingManager.showRetry()
                            ToastUtil.showToast(mContext, result.msg ?: "")
                        }
                    })
        }
    }

    private fun showData(bean: MockExamInfoBean) {
        // Stored so the redo and analysis click handlers can read the paper ids and answers.
        this.bean = bean

        binding.examNameTv.text = bean.paperName ?: ""
        binding.testTypeTv.text =
            String.format(getString(R.string.test_type2, bean.paperCategoryName ?: ""))
        binding.submitExamTimeTv.text =
            String.format(
                getString(
                    R.string.submit_exam_time2,
                    bean.endAnswerTime.timestampToString("yyyy/MM/dd HH:mm")
                )
            )
        binding.examUseTimeTv.text =
            String.format(
                getString(
                    R.string.exam_used_time,
                    TimeUtils.getTime(bean.answerTime / 1000)
                )
            )

        binding.scoreTv.text = DoubleUtil.scoreFormat(bean.score)
        // The pass value maps to colours in opposite directions on the two paths. Here 0 uses
        // color_32DE82 and 1 uses color_F23B34, while the test-paper path below swaps them. Any
        // other value uses color_333333 on both paths.
        if (MyTextUtil.isValidate(brushQuestionRecordId)) { //随机一组
            when (bean.pass) {
                0 -> {
                    binding.progressBar.setRoundProgressColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_32DE82
                        )
                    )
                    binding.scoreTv.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_32DE82
                        )
                    )
                }
                1 -> {
                    binding.progressBar.setRoundProgressColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_F23B34
                        )
                    )
                    binding.scoreTv.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_F23B34
                        )
                    )
                }
                else -> {
                    binding.progressBar.setRoundProgressColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_333333
                        )
                    )
                    binding.scoreTv.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_333333
                        )
                    )
                }
            }
        } else {
            when (bean.pass) {
                0 -> {
                    binding.progressBar.setRoundProgressColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_F23B34
                        )
                    )
                    binding.scoreTv.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_F23B34
                        )
                    )
                }
                1 -> {
                    binding.progressBar.setRoundProgressColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_32DE82
                        )
                    )
                    binding.scoreTv.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_32DE82
                        )
                    )
                }
                else -> {
                    binding.progressBar.setRoundProgressColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_333333
                        )
                    )
                    binding.scoreTv.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_333333
                        )
                    )
                }
            }
        }
        // A totalScore of 0 is replaced by 1 to avoid dividing by zero. For example, score 72 of
        // 90 gives 80, and 85.5 of 100 truncates to 85.
        val percent =
            (bean.score / (if (bean.totalScore == 0f) 1f else bean.totalScore) * 100).toInt()
        binding.progressBar.progress = percent

        binding.totalScoreTv.text =
            String.format(
                getString(
                    R.string.total_score5,
                    DoubleUtil.scoreFormat(bean.totalScore)
                )
            )

        binding.totalNumTitleTv.text = bean.itemCount.toString()
        binding.answerCorrectTitleTv.text = bean.correctCount.toString()
        binding.answerErrorTitleTv.text = bean.errorCount.toString()

        // The error badge appears only when errorCount is above 0, and its text is set only in
        // that case.
        if (bean.errorCount > 0) {
            binding.errorNumTv2.visible()
            binding.errorNumTv2.text = bean.errorCount.toString()
        } else {
            binding.errorNumTv2.gone()
        }

        // Shows itemCount minus answerCount, the unanswered questions; for example, 50 items with
        // 46 answered shows 4.
        binding.totalTimeTitleTv.text = (bean.itemCount - bean.answerCount).toString()

        // Null statistics give empty texts and a formatted max score of 0.
        binding.examNumTv.text = bean.examStatics?.examTimes?.toString() ?: ""   //考试次数
        binding.heightScoreTv.text =
            DoubleUtil.scoreFormat(bean.examStatics?.maxScore ?: 0f)    //最高分
        binding.avgScoreTv.text = bean.examStatics?.avgScore?.toString() ?: ""  //平均分
        // "%s%%" appends a literal percent sign, so 35 becomes "35%" and a null value leaves just
        // "%".
        binding.rankParentTv.text =
            String.format("%s%%", bean.examStatics?.rankPercent?.toString() ?: "") //排名百分比

        mAdapter.setNewInstance(bean.questionAnswerList)

        // The list is cleared before rebuilding so that a reload does not duplicate entries.
        errorQuestionList.clear()
        if (MyTextUtil.isValidate(bean.questionAnswerList)) {
            for (questionAnswerBean in bean.questionAnswerList!!) {
                // A question counts as wrong only when both correct and status are 0.
                if (questionAnswerBean.correct == 0 && questionAnswerBean.status == 0) {
                    errorQuestionList.add(questionAnswerBean)
                }
            }
        }

    }


}
