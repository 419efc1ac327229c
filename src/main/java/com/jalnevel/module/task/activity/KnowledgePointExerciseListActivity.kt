/*
 * Shows the exercises of one knowledge-point category and lets the user choose how to practise
 * each one. onResume and pull-to-refresh both reset the page index and the load-more flag, then
 * call onRefreshData, which asks ExercisesHomeViewModel for one page and observes the result. The
 * observer fills the adapter, switches between the loading, empty, retry and content views, and
 * fills the progress header. Tapping a row opens KnowledgePointOptionDialog. Its callback starts
 * memorising, starts a new exercise (first asking to restart if a record exists), or continues the
 * recorded session. The isEnterprise intent flag chooses which fetch is used and is passed to
 * every screen this one starts.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.EventType
import com.jalnevel.module.common.bean.KnowledgePointExerciseListBean
import com.jalnevel.module.common.bean.KnowledgePointExtendBean
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.showPop
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.UDataUpManager
import com.jalnevel.module.common.view.KnowledgePointOptionDialog
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.KnowledgePointExerciseListAdapterV2
import com.jalnevel.module.task.databinding.ActivityKnowledgePointExerciseListBinding
import com.jalnevel.module.task.viewModel.ExercisesHomeViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.R as CommonR

class KnowledgePointExerciseListActivity: BaseBindingActivity<ActivityKnowledgePointExerciseListBinding>(false), OnRefreshListener {
    /**
     * Created lazily and scoped to this activity, so every fetch goes through the same view model
     * instance.
     */
    private val viewModel by lazy {ViewModelProvider(this).get(ExercisesHomeViewModel::class.java) }
    /**
     * Set in initRecycler during init, before any fetch result can reach the observer that fills
     * it.
     */
    private lateinit var mExerciseAdapter: KnowledgePointExerciseListAdapterV2
    private var mLoadingManager: LoadingAndRetryManager? = null

    private var knowledgePointCategoryId: String? = null
    /**
     * Only reset to 0 in onResume and onRefresh, so every request asks for page 0.
     */
    private var mPageIndex = 0
    /**
     * Chooses between appending rows (addData) and replacing them (setNewInstance) when a result
     * arrives.
     */
    private var isLoadMore = false
    /**
     * Holds the extend block of the latest successful response.
     */
    private var knowledgePointExercisePageExtend: KnowledgePointExtendBean? = null
    /**
     * Read from the intent in init. A missing extra or a null intent gives false.
     */
    var isEnterprise: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes -1 as the title resource and turns on full-screen status mode. The real title is
        // set in init.
        init(title = -1, isFullStatus = true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        knowledgePointCategoryId = intent?.getStringExtra("knowledgePointCategoryId")
        // Comparing with true turns the null from a missing intent into false.
        isEnterprise = intent?.getBooleanExtra("isEnterprise", false) == true

        binding.tvTitle.text = getString(R.string.chapter_exercise2)

        // The status placeholder is sized to the status bar height, so content starts below the
        // bar in full-screen status mode.
        val statusLp = binding.statusView.layoutParams
        statusLp.height = DensityUtil.getStatusHeighByDensity(mContext)
        binding.statusView.layoutParams = statusLp

        // Wraps the recycler view so the loading, empty and retry states can replace it. A tap on
        // the retry view runs the same fetch again.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener { onRefreshData() }
            }
        })
        // The loading view stays until the first result arrives. That first fetch is started by
        // onResume, not by init.
        mLoadingManager?.showLoading()
        initRecycler()
    }

    override fun initListener() {
        super.initListener()
        // Clicks go to onClick, which only handles the back image.
        binding.imgBack.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v) {
            binding.imgBack -> { finish() }
        }
    }

    private fun onRefreshData() {
        getKnowledgePointExercisePage(knowledgePointCategoryId)
    }

    private fun initRecycler() {
        mExerciseAdapter = KnowledgePointExerciseListAdapterV2(this).also {
            // Each adapter row is cast to KnowledgePointExerciseListBean before it is passed to
            // the dialog.
            it.setOnItemClickListener{ adapter, _, position ->
                showKnowledgeOptionDialog(adapter.data[position] as KnowledgePointExerciseListBean)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mExerciseAdapter
    }

    /**
     * 选择题目顺序
     */
    private fun showKnowledgeOptionDialog(b: KnowledgePointExerciseListBean) {
        // The record option appears only when answerCount differs from itemCount. For example, 3
        // of 10 answered shows it, while 10 of 10 hides it.
        val dialog = KnowledgePointOptionDialog(this, mShowRecord = b.answerCount != b.itemCount, endAnswerTime = b.lastAnswerTime,
            mTitle = b.knowledgePointName ?: "",
            receive = {isConfirm, questionSortType ->
                if (isConfirm) {
                    // 背题
                    if (questionSortType == 2) {
                        // Sort type 2 means memorising. It opens RememberTopicActivity with the
                        // point id, name and enterprise flag.
                        val map = HashMap<String, Any>()
                        map["knowledgePointId"] = b.knowledgePointId ?: ""
                        map["knowledgePointName"] = b.knowledgePointName ?: ""
                        map["isEnterprise"] = isEnterprise
                        Routes.startActivity(mContext, "/module_task/activity/RememberTopicActivity", map)
                    } else {
                        // If a brushing record id exists, the user must confirm a restart before a
                        // new exercise starts.
                        if (MyTextUtil.isValidate(b.brushQuestionRecordId ?: "")) {
                            showRestartHint(questionSortType,b.knowledgePointId?:"")
                        } else {
                            startExercise(questionSortType,b.knowledgePointId?:"")
                        }
                    }
                } else {
                    // 继续答题
                    toContinueExercisePage(b)
                }
                false
            })
        dialog.show()
    }

    // 开始刷题--重新刷题
    private fun showRestartHint(questionSortType: Int, knowledgePointId:String) {
        // Sort type 0 uses the sequential title and 1 the random title. Any other value leaves the
        // title empty, and the hint text below embeds that title.
        val popBinding = HintPopViewBinding.inflate(mInflater)
        when(questionSortType) {
            0 -> popBinding.titleTv.text = getString(CommonR.string.sequence_do_question)
            1 -> popBinding.titleTv.text = getString(CommonR.string.random_do_question)
            else -> popBinding.titleTv.text = ""
        }
        popBinding.content.text = getString(CommonR.string.restart_do_question_hint, popBinding.titleTv.text.toString())
        showPop(popBinding.root, binding.recyclerView, object : PopClickListener {
            override fun result(result: Int, view: View?) {
                // Only result 0 starts the exercise. Any other result does nothing here.
                if (result == 0) {
                    startExercise(questionSortType,knowledgePointId)
                }
            }
        })
    }

    private fun startExercise(questionSortType: Int, knowledgePointId:String) {
        val mMap = HashMap<String, Any>()
        mMap["knowledgePointId"] = knowledgePointId
        mMap["questionSortType"] = questionSortType
        mMap["isEnterprise"] = isEnterprise
        Routes.startActivity(mContext, "/module_task/activity/ExerciseActivity", mMap)
    }

    // 继续答题
    private fun toContinueExercisePage(b: KnowledgePointExerciseListBean) {
        val mMap = HashMap<String, Any>()
        mMap["knowledgePointId"] = b.knowledgePointId ?: ""
        mMap["brushQuestionRecordId"] = b.brushQuestionRecordId ?: ""
        // Continuing reuses the sort type stored on the record and turns shuffling off.
        mMap["questionSortType"] = b.questionSortType
        mMap["questionShuffle"] = false
        mMap["isEnterprise"] = isEnterprise
        Routes.startActivity(mContext, "/module_task/activity/ExerciseActivity", mMap)
    }

    private fun getKnowledgePointExercisePage(knowledgePointCategoryId: String?) {
        // A page size of Int.MAX_VALUE asks for all records in one page.
        var result = if (isEnterprise) {
            viewModel.getEnterpriseKnowledgePointExercisePage(knowledgePointCategoryId, mPageIndex,Int.MAX_VALUE)
        } else {
            viewModel.getKnowledgePointExercisePage(knowledgePointCategoryId, mPageIndex,Int.MAX_VALUE)
        }
        result.observe(this, {
            // Both spinners are stopped before the code is checked, so they also stop on a failed
            // response.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()

            // Code "0" counts as success. Any other code shows the server message and the retry
            // view.
            if (it.code == "0") {
                val records = it.data?.records ?: arrayListOf<KnowledgePointExerciseListBean>()

                // Load more is enabled only when the response allows it. A missing data block
                // disables it.
                binding.refreshLayout.setEnableLoadMore(it.data?.loadMoreEnable() ?:false)

                // An empty list shows the empty view and leaves the adapter's current rows as they
                // are.
                if (records.isNotEmpty()) {
                    mLoadingManager?.showContent()
                    if (isLoadMore) {
                        mExerciseAdapter.addData(it.data?.records ?: arrayListOf<KnowledgePointExerciseListBean>())
                    } else {
                        mExerciseAdapter.setNewInstance(it.data?.records ?: arrayListOf<KnowledgePointExerciseListBean>())
                    }
                } else {
                    mLoadingManager?.showEmpty()
                }

                knowledgePointExercisePageExtend = it.data?.extend

                // Any missing part of the extend block sets the bar, the answered count and the
                // total to 0.
                binding.progressBar.progress = it.data?.extend?.progress?.toInt() ?: 0
                binding.progressNumTv.text = (it.data?.extend?.answerCount
                    ?: 0).toString()
                binding.progressTotalTv.text = getString(CommonR.string.x3,
                    (it.data?.extend?.itemCount ?: 0).toString())
            } else {
                ToastUtil.showToast(mContext, it.msg.orEmpty())
                mLoadingManager?.showRetry()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Posts the practice event with this lifecycle each time the screen resumes.
        UDataUpManager.post(this.lifecycle, EventType.APP_PRACTICE.eventId)
        // The list is fetched again on every resume, so counts and records reflect any progress
        // made in an exercise screen.
        isLoadMore =false
        mPageIndex=0
        onRefreshData()
    }

    /**
     * Pull-to-refresh does the same reset and fetch as onResume.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore =false
        mPageIndex=0
        onRefreshData()
    }
}
