/*
 * Shows the details of one license exam paper. `init` reads the paper id from the intent, shows a
 * loading view, wires the record button and the list, and then fetches data. `onRefreshData`
 * observes one view-model result that holds two responses: `t1` fills the paper info and `t2`
 * fills the user's scores and the rank list. The class, school and all-station tabs set
 * `businessType` and fetch again. Pull-to-refresh, `onRestart` and the retry view also fetch
 * again.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.TestPaperDetailsUserListAdapter
import com.jalnevel.module.task.bean.ExamFrontInfoBean
import com.jalnevel.module.task.databinding.ActivityLicensePaperDetailsBinding
import com.jalnevel.module.task.viewModel.LicensePaperDetailsViewModel

/**
 * 执业考试试卷详情页
 */
class LicensePaperDetailsActivity : BaseBindingActivity<ActivityLicensePaperDetailsBinding>(), OnRefreshListener {
    /**
     * Created in `initRecycler`, which `init` calls before the first `onRefreshData`, so
     * `showRankInfo` always finds it initialised.
     */
    private lateinit var mAdapter: TestPaperDetailsUserListAdapter
    /**
     * Wraps `parentLinear`. Its retry view reruns `onRefreshData` when tapped.
     */
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Read from the intent extra "paperId". When it is null, an empty string is sent to the fetch
     * and to the exercise screen instead.
     */
    private var paperId: String? = null
    /**
     * Passed as "name" to the exercise screen; null becomes an empty string.
     */
    private var name: String? = null
    private var businessId = ""
    /**
     * "0" selects the class texts, "1" the school texts and "2" the all-station texts in
     * showRankInfo. It starts at "2".
     */
    private var businessType = "2"
    /**
     * Scoped to this activity through `ViewModelProvider`, so the same instance survives
     * configuration changes. It is created lazily on first use.
     */
    private val viewModel: LicensePaperDetailsViewModel by lazy {
        ViewModelProvider(this).get(LicensePaperDetailsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.test_paper_details)
    }

    /**
     * The order matters here. `paperId` must be read and the adapter built before `onRefreshData`,
     * because the observer uses both.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        //获取试卷Id
        paperId = intent?.getStringExtra("paperId")
        //初始化加载布局
        mLoadingManager = LoadingAndRetryManager(binding.parentLinear, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener {
                    onRefreshData()
                }
            }
        })
        // Stays visible until the first result reaches the observer in `onRefreshData`, which
        // switches to the content view.
        mLoadingManager.showLoading()
        //考试记录
        mTitleBar.setRightText(R.string.exam_record) {
            // "paperId" is only put in the map when `MyTextUtil.isValidate` accepts it.
            // "isLicensePager" is always true, so the record screen is opened in license mode.
            val map = hashMapOf<String, Any>()
            if (MyTextUtil.isValidate(paperId)) {
                map["paperId"] = paperId ?: ""
            }
            map["isLicensePager"] = true
            Routes.startActivity(mContext, "/module_task/activity/ScoreStatisticsActivity", map)
        }
        initRecycler()
        onRefreshData()
    }

    /**
     * Fetches again when the user comes back, for example from an exam, so the scores and ranking
     * show the latest attempt.
     */
    override fun onRestart() {
        super.onRestart()
        onRefreshData()
    }

    /**
     * The activity is the click listener for all four views, and `onClick` tells them apart by
     * reference.
     */
    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.schoolLinear.setOnClickListener(this)//校区
        binding.classLinear.setOnClickListener(this)//班级
        binding.allStationLinear.setOnClickListener(this)//全站
        binding.startExamBtn.setOnClickListener(this)//开始答题
    }

    /**
     * A tab only changes `businessType` and refetches. `showRankInfo` then picks the label strings
     * from it. For example, tapping the school tab sets "1", which selects the *3 string
     * resources.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.schoolLinear -> {//校区
                businessType = "1"
                onRefreshData()
            }
            binding.classLinear -> {//班级
                businessType = "0"
                onRefreshData()
            }
            binding.allStationLinear -> {//全站
                businessType = "2"
                onRefreshData()
            }
            binding.startExamBtn -> {//开始答题
                // Opens the exercise screen in license mode, with the paper id as "contentId".
                val map = hashMapOf<String, Any>()
                map["contentId"] = paperId ?: ""
                map["name"] = name ?: ""
                map["isLicensePager"] = true
                Routes.startActivity(mContext, "/module_task/activity/TestQuestionExerciseActivity", map)
            }
        }
    }

    //初始化列表
    private fun initRecycler() {
        mAdapter = TestPaperDetailsUserListAdapter(mContext)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
    }

    //列表数据刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    /**
     * 获取考试相关数据
     */
    private fun onRefreshData() {
        // Each result first shows the content and stops the refresh. It then handles `t1` and `t2`
        // on their own: each updates its section only when its code is "0". The map must hold both
        // keys, since a missing one fails the non-null cast.
        viewModel.getLicenseExamData(paperId ?: "").observe(this) { map ->
            //加载完成隐藏页面loading状态图
            mLoadingManager.showContent()
            binding.refreshLayout.finishRefresh()
            //获取试卷信息
            val t1 = map["t1"] as HttpResult<ExamFrontInfoBean>
            if (t1.code == "0") {
                showExamInfo(t1)
            }
            //获取考试成绩信息
            val t2 = map["t2"] as HttpResult<ExamFrontInfoBean>
            if (t2.code == "0") {
                showRankInfo(t2)
            }
            // A "-20" code in either response replaces the content just shown with the retry view.
            if (t1.code == "-20" || t2.code == "-20") {
                mLoadingManager.showRetry()
            }
        }
    }

    /**
     * Fills the paper header. Missing fields fall back to an empty string or 0. The pass and total
     * scores both go through `DoubleUtil.scoreFormat` before being placed into
     * `qualified_standard2`.
     */
    private fun showExamInfo(it: HttpResult<ExamFrontInfoBean>) {
        binding.testPaperNameTv.text = it.data?.paperName ?: ""
        binding.examTypeTv.text = it.data?.paperCategoryName ?: ""
        binding.examStandardTv.text = String.format(getString(R.string.test_num), it.data?.itemCount ?: 0)
        binding.qualifiedStandardTv.text = String.format(
            getString(R.string.qualified_standard2),
            DoubleUtil.scoreFormat(it.data?.passScore ?: 0f),
            DoubleUtil.scoreFormat(it.data?.totalScore ?: 0f)
        )
    }

    /**
     * The progress bars take the float percentages truncated by `toInt`, so 87.9 becomes 87. The
     * maximum score is shown with `Float.toString` and is not passed through `scoreFormat`.
     */
    private fun showRankInfo(it: HttpResult<ExamFrontInfoBean>) {
        binding.answerNumTv.text = (it.data?.examTimes ?: 0).toString()
        binding.scoreNumTv.text = (it.data?.maxScore ?: 0f).toString()
        binding.answerNumProgress.progress = (it.data?.examTimesAllRankPercent ?: 0f).toInt()
        binding.scoreProgress.progress = (it.data?.maxScoreAllRankPercent ?: 0f).toInt()
        // All three branches read the same fields and differ only in the string resources they
        // use. Any value other than "0", "1" or "2" leaves these four texts as they were.
        when (businessType) {
            "0" -> {//班级
                binding.allStationExamNumTv.text =
                    String.format(getString(R.string.all_station_exam_num2), it.data?.examTimesAll ?: 0)
                binding.allStationAvgScoreTv.text = String.format(
                    getString(R.string.all_station_avg_score2),
                    DoubleUtil.scoreFormat(it.data?.avgScoreAll ?: 0f)
                )
                // The percentage is truncated to a whole number before formatting, so 66.7 shows
                // as "66".
                binding.examTimesAllRankPercentTv.text = String.format(
                    getString(R.string.beat_all_station2),
                    (it.data?.examTimesAllRankPercent ?: 0f).toInt().toString()
                )
                binding.avgScoreAllRankPercentv.text = String.format(
                    getString(R.string.beat_all_station2),
                    (it.data?.maxScoreAllRankPercent ?: 0f).toInt().toString()
                )
            }
            "1" -> {//校区
                binding.allStationExamNumTv.text =
                    String.format(getString(R.string.all_station_exam_num3), it.data?.examTimesAll ?: 0)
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
            "2" -> {//全站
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

        //是否显示排名列表
        if (MyTextUtil.isValidate(it.data?.rankList)) {
            // The `[0]` read relies on the list holding at least one entry once `isValidate` has
            // passed. That first entry's `oneself` flag tells the adapter whether to show the
            // user's own row.
            binding.linear2.visible()
            mAdapter.isShowSelf(it.data?.rankList!![0].oneself)
            mAdapter.setNewInstance(((it.data?.rankList ?: arrayListOf()) as MutableList<com.jalnevel.module.task.bean.Rank>?))
        } else {
            // Clears both the self flag and the old list before hiding the section, so stale rows
            // do not remain in the adapter.
            mAdapter.isShowSelf(false)
            mAdapter.setNewInstance(arrayListOf())
            binding.linear2.gone()
        }
    }
}
