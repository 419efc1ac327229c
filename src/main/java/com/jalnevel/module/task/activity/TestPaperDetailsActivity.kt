/*
 * Shows a test paper's details and a ranking panel in one of two modes, chosen by whether the
 * mockPaperId extra passes isValidate. In course mode onRefreshData loads one combined result
 * holding the class and school lists (t1), the exam info (t2) and the ranking (t3); the class,
 * school and whole-site tabs then set businessType and businessId and call getRankingInfo, which
 * re-renders through showRankInfo. In mock mode onRefreshData loads mock exam info, and the start
 * button runs getMockExamTypeInfo, then getPaymentAmountConfig2, then either goMockExamPager or
 * the buy page. businessType is shared state: showRankInfo picks its label strings from the
 * current value, so it must be set before a ranking result is shown.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil.isValidate
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.ExamInfoPopListAdapter
import com.jalnevel.module.task.adapter.TestPaperDetailsUserListAdapter
import com.jalnevel.module.task.bean.ExamFrontInfoBean
import com.jalnevel.module.task.bean.Tenant
import com.jalnevel.module.task.bean.TenantGradeBean
import com.jalnevel.module.task.databinding.ExamInfoPopViewBinding
import com.jalnevel.module.task.databinding.TestPaperDetailsActivityBinding
import com.jalnevel.module.task.viewModel.TestPaperDetailsViewModel

/**
 * Implements OnRefreshListener so the pull-to-refresh layout calls onRefresh on this activity.
 */
class TestPaperDetailsActivity : BaseBindingActivity<TestPaperDetailsActivityBinding>(), OnRefreshListener {

    /**
     * Created on first use and scoped to this activity through ViewModelProvider, so it outlives
     * configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(TestPaperDetailsViewModel::class.java) }

    /**
     * When isValidate accepts this value the activity runs in mock mode; otherwise it runs in
     * course mode.
     */
    private var mockPaperId: String? = null
    /**
     * Read from the "contentId" extra, while paperId2 below is read from the "paperId" extra.
     */
    private var paperId: String? = null
    private var name: String? = null
    private var paperId2:String? = null
    private var courseItemId: String? = null
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * An empty string is the whole-site scope; the class and school tabs replace it with the id of
     * the picked entry.
     */
    private var businessId = ""
    /**
     * Starts at "2", the whole-site scope, so the first ranking shown uses the whole-site labels.
     */
    private var businessType = "2"
    /**
     * Both lists are filled from the t1 result in onRefreshData and stay empty until that result
     * arrives.
     */
    private var gradeList: List<Tenant> = arrayListOf()
    private var tenantList: List<Tenant> = arrayListOf()
    /**
     * Index of the last entry picked in each popup; it is kept across refreshes, so reopening a
     * tab restores the earlier choice.
     */
    private var gradePosition = 0
    private var tenantPosition = 0
    private lateinit var mAdapter: TestPaperDetailsUserListAdapter
    /**
     * Filled by getMockExamTypeInfo and read by getPaymentAmountConfig2, so the exam info request
     * must finish before the payment check.
     */
    private var surplusExamTimes = 0
    /**
     * A value of 1 takes the paid branch in getPaymentAmountConfig2; any other value is treated as
     * free.
     */
    private var isPay = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the title resource to the base class init, which reads the extras and starts the
        // first load.
        init(R.string.test_paper_details)

    }

    /**
     * Reads the intent extras first, because every request below depends on them; name and
     * courseItemId become empty strings when missing.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mockPaperId = intent?.getStringExtra("mockPaperId")
        paperId2 = intent?.getStringExtra("paperId")
        paperId = intent?.getStringExtra("contentId")
        name = intent?.getStringExtra("name") ?: ""
        courseItemId = intent?.getStringExtra("id") ?: ""
        // The retry view reruns the full load, so a failed first load can be retried without
        // leaving the screen.
        mLoadingManager =
            LoadingAndRetryManager(binding.parentLinear, object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener { onRefreshData() }
                }
            })
        // The loading view stays up until a response calls showContent or showRetry.
        mLoadingManager.showLoading()
        // The exam record button opens the statistics screen keyed by paperId2 when it is valid,
        // and by courseItemId otherwise.
        mTitleBar.setRightText(R.string.exam_record) {
            val map: HashMap<String, Any> = hashMapOf()

            if (isValidate(paperId2)){
                map["paperId"] = paperId2 ?: ""
            }else{
                map["courseItemId"] = courseItemId ?: ""
            }

            Routes.startActivity(mContext, "/module_task/activity/ScoreStatisticsActivity", map)
        }
        // The adapter must exist before any response arrives, because showRankInfo uses the
        // lateinit mAdapter and would throw if it were still unset.
        initRecycler()
        onRefreshData()
    }

    /**
     * Reloads whenever the activity becomes visible again after being stopped, so counts changed
     * on another screen show up on return.
     */
    override fun onRestart() {
        super.onRestart()
        onRefreshData()
    }

    /**
     * Routes all tab and button clicks to onClick below, and pull-to-refresh to onRefresh.
     */
    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.schoolLinear.setOnClickListener(this)
        binding.classLinear.setOnClickListener(this)
        binding.allStationLinear.setOnClickListener(this)
        binding.rememberExamBtn.setOnClickListener(this)
        binding.startExamBtn.setOnClickListener(this)
    }

    /**
     * The three tab rows select the ranking scope and restyle themselves; the two buttons start
     * the remembering exam or the mock or evaluation exam.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.classLinear -> {
                // The class tab does nothing until the class list has been loaded.
                if (isValidate(gradeList)) {
                    // Collapses the app bar only when there is more than one class, which is the
                    // only case where the popup is shown.
                    if (gradeList.size > 1) {
                        binding.appBarLayout.setExpanded(false)
                    }
                    binding.classLinear.setBackgroundResource(R.drawable.ranking_left_press_shape)
                    binding.schoolLinear.setBackgroundResource(com.jalnevel.module.common.R.color.color_f5f5f5)
                    binding.allStationLinear.setBackgroundResource(R.drawable.ranking_right_shape)
                    binding.classNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                    binding.schoolNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_4E4E4E))
                    binding.allStationTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_4E4E4E))
                    // Class scope, which showRankInfo renders with the strings ending in 2.
                    businessType = "0"
                    // The popup is built 200 ms later, so the ranking request at the end of this
                    // branch is sent before it opens.
                    binding.appBarLayout.postDelayed({
                        if (gradeList.size > 1) {
                            // This local binding belongs to the popup and shadows the activity
                            // binding, which is why the label update uses
                            // this@TestPaperDetailsActivity.
                            val binding = ExamInfoPopViewBinding.inflate(layoutInflater)
                            val popupWindow = MyPopupWindowManager(v, binding.root, null).showDropDown2(v)
                            val adapter =
                                ExamInfoPopListAdapter(mContext) { item, pos, view1, code ->
                                    gradePosition = pos!!
                                    popupWindow.dismiss()
                                    this@TestPaperDetailsActivity.binding.classNameTv.text = item.name ?: ""
                                    businessId=item.id
                                    getRankingInfo()

                                }
                            binding.recyclerView.layoutManager = LinearLayoutManager(this)
                            binding.recyclerView.itemAnimator = null
                            binding.recyclerView.adapter = adapter
                            // Clears every check flag and then marks only the remembered position,
                            // so the popup highlights exactly one entry.
                            for (position in gradeList.indices) {
                                gradeList[position].isCheck = false
                            }
                            gradeList[gradePosition].isCheck = true
                            adapter.setNewInstance(gradeList as MutableList<Tenant>)
                        }
                    }, 200)
                    // Loads the ranking right away for the remembered class; for example, if index
                    // 2 was picked earlier, the request uses gradeList[2].id without waiting for
                    // the popup.
                    businessId=gradeList[gradePosition].id
                    getRankingInfo()

                }
            }
            // The school tab mirrors the class tab, but its styling depends on whether a class tab
            // exists.
            binding.schoolLinear -> {
                if (isValidate(tenantList)) {
                    if (tenantList.size > 1) {
                        binding.appBarLayout.setExpanded(false)
                    }
                    // With a class tab the school cell sits in the middle and gets a plain color;
                    // without one it is the leftmost cell and gets the left pressed shape.
                    if (isValidate(gradeList)) {
                        binding.classLinear.setBackgroundResource(R.drawable.ranking_left_shape)
                        binding.schoolLinear.setBackgroundResource(com.jalnevel.module.common.R.color.color_4A6BF0)
                        binding.allStationLinear.setBackgroundResource(R.drawable.ranking_right_shape)
                        binding.classNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_4E4E4E))
                        binding.schoolNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                        binding.allStationTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_4E4E4E))
                    } else {
                        binding.schoolLinear.setBackgroundResource(R.drawable.ranking_left_press_shape)
                        binding.allStationLinear.setBackgroundResource(R.drawable.ranking_right_shape)
                        binding.schoolNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                        binding.allStationTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_4E4E4E))
                    }
                    // School scope, rendered with the strings ending in 3.
                    businessType = "1"
                    binding.appBarLayout.postDelayed({
                        if (tenantList.size > 1) {
                            val binding = ExamInfoPopViewBinding.inflate(layoutInflater)
                            val popupWindow = MyPopupWindowManager(v, binding.root, null).showDropDown2(v)
                            val adapter =
                                ExamInfoPopListAdapter(mContext) { item, pos, view1, code ->
                                    tenantPosition = pos!!
                                    popupWindow.dismiss()
                                    this@TestPaperDetailsActivity.binding.schoolNameTv.text = item.name ?: ""
                                    businessId=item.id
                                    getRankingInfo()

                                }
                            binding.recyclerView.layoutManager = LinearLayoutManager(this)
                            binding.recyclerView.itemAnimator = null
                            binding.recyclerView.adapter = adapter
                            for (position in tenantList.indices) {
                                tenantList[position].isCheck = false
                            }
                            tenantList[tenantPosition].isCheck = true
                            adapter.setNewInstance(tenantList as MutableList<Tenant>)
                        }
                    }, 200)
                    // Sends the request at once for the remembered school, as the class branch
                    // does.
                    businessId=tenantList[tenantPosition].id
                    getRankingInfo()

                }

            }
            // The whole-site tab needs no list, so it always switches scope, even before t1 has
            // loaded.
            binding.allStationLinear -> {
                if (isValidate(gradeList)) {
                    binding.classLinear.setBackgroundResource(R.drawable.ranking_left_shape)
                    binding.schoolLinear.setBackgroundResource(com.jalnevel.module.common.R.color.color_f5f5f5)
                    binding.allStationLinear.setBackgroundResource(R.drawable.ranking_right_press_shape)
                    binding.classNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_4E4E4E))
                    binding.schoolNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_4E4E4E))
                    binding.allStationTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                } else {
                    // Without a class tab the school cell is the left end, so it takes the left
                    // shape in its unpressed form.
                    binding.schoolLinear.setBackgroundResource(R.drawable.ranking_left_shape)
                    binding.allStationLinear.setBackgroundResource(R.drawable.ranking_right_press_shape)
                    binding.schoolNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_4E4E4E))
                    binding.allStationTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                }
                businessType = "2"
                // Clears the id, since the whole-site ranking is not tied to any class or school.
                businessId=""
                getRankingInfo()

            }
            binding.rememberExamBtn -> {
                //识记考试
                val map: HashMap<String, Any> = hashMapOf()
                // Passes the content id, course item and name on to the remembering screen.
                map["contentId"] = paperId ?: ""
                map["courseItemId"] = courseItemId ?: ""
                map["knowledgePointName"] = name ?: ""
                Routes.startActivity(mContext, "/module_task/activity/RememberTopicActivity", map)

            }
            // In mock mode the start button first checks the remaining attempts and the payment
            // settings; in course mode it opens the exercise screen directly.
            binding.startExamBtn -> {
                //模拟考试
                if (isValidate(mockPaperId)) {
                    // Passing false shows the loading dialog and continues into the payment check.
                    getMockExamTypeInfo(false)
                } else {
                    //测评考试
                    val map: HashMap<String, Any> = hashMapOf()
                    map["contentId"] = paperId ?: ""
                    map["courseItemId"] = courseItemId ?: ""
                    map["name"] = name ?: ""
                    map["isCoursePager"] = true
                    Routes.startActivity(mContext, "/module_task/activity/TestQuestionExerciseActivity", map)
                }
            }
        }
    }

    //刷新排行榜信息
    //businessType 排行榜类型(业务) 1：学校级 2：全部 0：班级级
    //businessId 排行榜id
    fun getRankingInfo() {
        // Uses the current businessId and businessType, so callers must set both before calling.
        viewModel.coursePaperExamFrontRankInfo2(businessId, businessType,courseItemId ?: "")
            .observe(this, {
                // Stops the refresh spinner on success and failure alike, so a pull never stays
                // stuck.
                binding.refreshLayout.finishRefresh()
                if (it.code == "0") {
                    showRankInfo(it)
                } else {
                    ToastUtil.showToast(it.msg)
                }
            })
    }

    /**
     * Sets up the ranking list adapter that showRankInfo fills.
     */
    private fun initRecycler() {
        mAdapter = TestPaperDetailsUserListAdapter(mContext)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
    }


    /**
     * With true the method only updates surplusExamTimes and shows no dialog; every call in this
     * class passes false.
     */
    private fun getMockExamTypeInfo(isShowExamInfo:Boolean=false) {
        if (!isShowExamInfo){
            LoadDialog.show(mContext)
        }
        viewModel.userMockExamInfo().observe(this, {
            if (it.code == "0") {
                // Missing data counts as zero remaining attempts, which sends a paying user to the
                // buy page.
                surplusExamTimes = it.data?.surplusExamTimes ?: 0
                if (!isShowExamInfo){
                    //获取商品价格配置信息
                    getPaymentAmountConfig2()
                }
            } else {
                // Closes the dialog here because the payment step, which would otherwise close it,
                // does not run after a failure.
                LoadDialog.dismiss(mContext)
                ToastUtil.showToast(it.msg)
            }
        })
    }

    private fun getPaymentAmountConfig2() {
        viewModel.paymentAmountConfig().observe(this, {
            // The dialog is dismissed before any branch runs, so every outcome closes it.
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                if (it.data != null) {
                    // Worked example: pay 1 with surplusExamTimes 3 opens the exam; pay 1 with 0
                    // opens the buy page; pay 0 opens the exam whatever the count.
                    isPay = it.data!!.pay
                    if (isPay == 1) {
                        //付费
                        if (surplusExamTimes > 0) {
                            //跳转考试页面
                            goMockExamPager()
                        } else {
                            //跳转购买页面
                            val map: HashMap<String, Any> = hashMapOf()
                            map["surplusExamTimes"] = surplusExamTimes
                            // Sends the whole payment config bean to the buy page along with the
                            // remaining count.
                            map["PaymentAmountConfigBean"] = it.data!!
                            Routes.startActivity(mContext, "/module_home/activity/MockExamBuyActivity", map)
                        }
                    } else {
                        //免费
                        //跳转考试页面
                        goMockExamPager()
                    }
                } else {
                    // A success code with no data shows a generic data error instead of a
                    // navigation.
                    ToastUtil.showToast(com.jalnevel.module.common.R.string.data_error)
                }
            } else {
                ToastUtil.showToast(it.msg)
            }
        })
    }

    /**
     * Finishes this activity after opening the mock exam, so going back from the exam skips this
     * screen.
     */
    private fun goMockExamPager() {
        val map: HashMap<String, Any> = hashMapOf()
        map["mockPaperId"] = mockPaperId ?: ""
        Routes.startActivity(mContext, "/module_task/activity/MockExamActivity", map)
        finish()
    }

    /**
     * In course mode pull-to-refresh reloads only the ranking for the current scope, not the exam
     * info or tab lists. In mock mode it reloads the mock exam data.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (isValidate(mockPaperId)) {
            onRefreshData()
        } else {
            getRankingInfo()
        }
    }

    /**
     * Loads everything for the current mode: in mock mode one request feeds both panels, and in
     * course mode one combined request returns three results.
     */
    private fun onRefreshData() {
        if (isValidate(mockPaperId)) {
            viewModel.mockExamFrontInfo(mockPaperId)
                .observe(this, {
                    binding.refreshLayout.finishRefresh()
                    if (it.code == "0") {
                        // On success the content and the exam info block are shown; on failure the
                        // retry view replaces them and the block is hidden.
                        mLoadingManager.showContent()
                        binding.constraintLayout3.visible()
                        showExamInfo(it)
                        // Renders with the current businessType, which stays "2" unless a tab
                        // click has changed it.
                        showRankInfo(it)
                    } else {
                        mLoadingManager.showRetry()
                        binding.constraintLayout3.gone()
                        ToastUtil.showToast(it.msg)
                    }
                })
        } else {
            // Shows the tab menu first; the checks below hide all of it or part of it when the
            // lists turn out empty.
            binding.menuLinear.visible()
            viewModel.getCourseExamData(paperId ?: "", businessId, businessType,courseItemId ?: "")
                .observe(this, {
                    // The map holds one result per key, cast to the expected response type; t1
                    // carries the class and school lists.
                    val info1 = it["t1"] as HttpResult<TenantGradeBean>
                    // Shows the content before any code is checked; the retry view appears further
                    // down only for code "-20".
                    mLoadingManager.showContent()
                    binding.refreshLayout.finishRefresh()
                    if (info1.code == "0") {
                        // Missing data gives empty lists, which hide the class tab or the whole
                        // menu below.
                        gradeList = info1.data?.gradeList ?: arrayListOf()
                        tenantList = info1.data?.tenantList ?: arrayListOf()
                        if (isValidate(gradeList)) {
                            // The labels show the entries at gradePosition and tenantPosition,
                            // which start at 0.
                            binding.classNameTv.text = gradeList.getOrElse(gradePosition) { gradeList[0] }.name
                            // A single class means no popup can open, so the arrow is hidden.
                            if (gradeList.size == 1) {
                                binding.classArrowImg.gone()
                            }
                        } else {
                            // With no classes the class tab disappears and the school tab becomes
                            // the left end.
                            binding.classLinear.gone()
                            binding.schoolLinear.setBackgroundResource(R.drawable.ranking_left_shape)
                        }
                        if (isValidate(tenantList)) {
                            binding.schoolNameTv.text = tenantList.getOrElse(tenantPosition) { tenantList[0] }.name
                            if (tenantList.size == 1) {
                                binding.schoolArrowImg.gone()
                            }
                        } else {
                            // With no schools the whole tab menu is hidden, class tab included.
                            binding.menuLinear.gone()
                        }
                    }
                    val info2 = it["t2"] as HttpResult<ExamFrontInfoBean>
                    // Results with any code other than "0" leave the previous exam info and
                    // ranking on screen.
                    if (info2.code == "0") {
                        showExamInfo(info2)
                    }

                    val info3 = it["t3"] as HttpResult<ExamFrontInfoBean>
                    if (info3.code == "0") {
                        showRankInfo(info3)

                    }

                    // A "-20" from any of the three results shows the retry view, even when the
                    // other two succeeded.
                    if (info1.code=="-20"||info2.code=="-20"||info3.code=="-20"){
                        mLoadingManager.showRetry()
                    }
                })
        }
    }

    /**
     * Missing fields fall back to empty text or zero, so a partial response still fills every
     * view.
     */
    private fun showExamInfo(it:HttpResult<ExamFrontInfoBean?>){
        binding.testPaperNameTv.text = it.data?.paperName ?: ""
        binding.examTypeTv.text = it.data?.paperCategoryName ?: ""
        binding.examStandardTv.text =
            String.format(
                getString(R.string.test_num),
                it.data?.itemCount ?: 0
            )
        // Pass and total scores both go through DoubleUtil.scoreFormat before being placed in the
        // qualified-standard string.
        binding.qualifiedStandardTv.text = String.format(
            getString(R.string.qualified_standard2),
            DoubleUtil.scoreFormat(it.data?.passScore ?: 0f),
            DoubleUtil.scoreFormat(it.data?.totalScore ?: 0f)
        )
    }

    private fun showRankInfo(it:HttpResult<ExamFrontInfoBean?>){
        // Shows the user's own attempt count and best score; the score uses plain Float toString,
        // so 85f appears as "85.0".
        binding.answerNumTv.text = (it.data?.examTimes ?: 0).toString()
        binding.scoreNumTv.text = (it.data?.maxScore ?: 0f).toString()
        // Progress bars take whole numbers, so percentages are truncated: 66.7 becomes 66.
        binding.answerNumProgress.progress = (it.data?.examTimesAllRankPercent ?: 0f).toInt()
        binding.scoreProgress.progress = (it.data?.maxScoreAllRankPercent ?: 0f).toInt()
        // Picks the label strings by scope: "0" uses the class strings, "1" the school strings and
        // "2" the whole-site strings; any other value leaves the labels as they were.
        when (businessType) {
            "0" -> {
                binding.allStationExamNumTv.text =
                    String.format(
                        getString(R.string.all_station_exam_num2),
                        it.data?.examTimesAll ?: 0
                    )
                binding.allStationAvgScoreTv.text = String.format(
                    getString(R.string.all_station_avg_score2),
                    DoubleUtil.scoreFormat(it.data?.avgScoreAll ?: 0f)
                )
                // The beat-percentage text uses the same truncated whole numbers as the progress
                // bars.
                binding.examTimesAllRankPercentTv.text = String.format(
                    getString(R.string.beat_all_station2),
                    (it.data?.examTimesAllRankPercent ?: 0f).toInt().toString()
                )
                binding.avgScoreAllRankPercentv.text = String.format(
                    getString(R.string.beat_all_station2),
                    (it.data?.maxScoreAllRankPercent ?: 0f).toInt().toString()
                )
            }
            "1" -> {
                binding.allStationExamNumTv.text =
                    String.format(
                        getString(R.string.all_station_exam_num3),
                        it.data?.examTimesAll ?: 0
                    )
                binding.allStationAvgScoreTv.text = String.format(
                    getString(R.string.all_station_avg_score3),
                    DoubleUtil.scoreFormat(it.data?.avgScoreAll ?: 0f)
                )
                binding.examTimesAllRankPercentTv.text = String.format(
                    getString(R.string.beat_all_station3),
                    (it.data?.examTimesAllRankPercent ?: 0f).toInt().toString()
                )
                binding.avgScoreAllRankPercentv.text = String.format(
                    getString(R.string.beat_all_station3),
                    (it.data?.maxScoreAllRankPercent ?: 0f).toInt().toString()
                )
            }
            "2" -> {
                binding.allStationExamNumTv.text =
                    String.format(getString(R.string.all_station_exam_num), it.data?.examTimesAll ?: 0)
                binding.allStationAvgScoreTv.text = String.format(
                    getString(R.string.all_station_avg_score),
                    DoubleUtil.scoreFormat(it.data?.avgScoreAll ?: 0f)
                )
                binding.examTimesAllRankPercentTv.text = String.format(
                    getString(R.string.beat_all_station1),
                    (it.data?.examTimesAllRankPercent ?: 0f).toInt().toString()
                )
                binding.avgScoreAllRankPercentv.text = String.format(
                    getString(R.string.beat_all_station1),
                    (it.data?.maxScoreAllRankPercent ?: 0f).toInt().toString()
                )
            }
        }
        //排行
        if (isValidate(it.data?.rankList)) {
            // The highlight for the user's own row follows the oneself flag of the first list
            // entry only.
            binding.linear2.visible()
            mAdapter.isShowSelf(it.data?.rankList!![0].oneself)
            mAdapter.setNewInstance(((it.data?.rankList ?: arrayListOf()) as MutableList<com.jalnevel.module.task.bean.Rank>?))
        } else {
            // An empty or missing list clears the adapter and hides the ranking section, so no
            // stale rows stay visible.
            mAdapter.isShowSelf(false)
            mAdapter.setNewInstance(mutableListOf())
            binding.linear2.gone()
        }
    }
}
