/*
 * Shows one category's knowledge-point exercises as a paged list, fetching twenty rows per page
 * from one of two view-model queries picked by the isEnterprise intent extra. init reads the
 * extras, puts a loading/retry overlay on the recycler and asks for page zero; pull-to-refresh
 * restarts at page zero, while load-more moves to the next page. Each result goes to showList
 * along with isLoadMore, which decides whether rows replace or extend the list. Event-bus messages
 * 1016 and 1018 patch matching rows in place, and tapping a row routes to a front screen with that
 * row's progress.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.KnowledgePointExerciseListBean
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.adapter.KnowledgePointExerciseListAdapter
import com.jalnevel.module.task.databinding.ActivityKnowledgePointExerciseBinding
import com.jalnevel.module.task.databinding.ExerciseTypeListItem2Binding
import com.jalnevel.module.task.viewModel.ExercisesHomeViewModel

class KnowledgePointExerciseActivity : BaseBindingActivity<ActivityKnowledgePointExerciseBinding>(),
    OnRefreshLoadMoreListener {

    private lateinit var mAdapter: KnowledgePointExerciseListAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Zero-based page sent with every request; raised before a load-more and lowered again if that
     * load fails.
     */
    private var mPageIndex: Int = 0
    /**
     * Tells showList whether to append or replace; set before each request and read again when its
     * result arrives.
     */
    private var isLoadMore = false
    private var knowledgePointCategoryId = ""
    /**
     * Overwritten in init, so the true default never reaches a request; a missing extra gives
     * false.
     */
    private var isEnterprise = true

    private val viewModel by lazy {
        ViewModelProvider(this)[ExercisesHomeViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The category name becomes the title; without the extra the title is empty.
        init(intent?.getStringExtra("knowledgePointCategoryName") ?: "")
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        knowledgePointCategoryId = intent?.getStringExtra("knowledgePointCategoryId") ?: ""
        // Comparing with true turns the null from a missing intent into false.
        isEnterprise = intent?.getBooleanExtra("isEnterprise", false) == true

        mLoadingManager = LoadingAndRetryManager(
            binding.recyclerView,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener { onRefreshData() }
                }
            })
        // Loading is shown before the first request; tapping the retry view reloads from page
        // zero.
        mLoadingManager.showLoading()

        initRecycler()
        onRefreshData()
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    private fun initRecycler() {
        // The callback ignores its last three parameters and copies the row's progress into the
        // route map, putting empty strings in place of null names and ids.
        mAdapter = KnowledgePointExerciseListAdapter(mContext) { item, p1, p2, p3 ->
            val map = HashMap<String, Any>()
            map["knowledgePointName"] = item.knowledgePointName ?: ""
            map["knowledgePointId"] = item.knowledgePointId ?: ""
            map["brushQuestionRecordId"] = item.brushQuestionRecordId ?: ""
            map["correctCount"] = item.correctCount
            map["answerCount"] = item.answerCount
            map["itemCount"] = item.itemCount
            map["questionSortType"] = item.questionSortType
            Routes.startActivity(
                mContext,
                "/module_task/activity/KnowledgePointExerciseFrontActivity",
                map
            )
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = mAdapter
    }

    /**
     * Code 1016 carries [knowledgePointId, recordId, sortType] and resets that row's counts; 1018
     * carries [knowledgePointId, correctCount, answerCount, sortType, recordId].
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        (event as? IMessageEvent<*>)?.let {
            when (it.code) {
                1016 -> {
                    val mData = it.t as Array<Any>
                    var findPosition = -1
                    // Every row with a matching id is updated, but only the last match is redrawn.
                    for (index in 0 until mAdapter.data.size) {
                        if (mAdapter.data[index].knowledgePointId == mData[0] as String) {
                            mAdapter.data[index].brushQuestionRecordId = mData[1] as String
                            mAdapter.data[index].questionSortType = mData[2] as Int
                            mAdapter.data[index].answerCount = 0
                            mAdapter.data[index].correctCount = 0
                            findPosition = index
                        }
                    }
                    if (findPosition != -1) mAdapter.notifyItemChanged(findPosition)
                }
                1018 -> {
                    val mData = it.t as Array<*>
                    var findPosition = -1
                    for (index in 0 until mAdapter.data.size) {
                        if (mAdapter.data[index].knowledgePointId == mData[0] as String) {
                            mAdapter.data[index].questionSortType = mData[3] as Int
                            mAdapter.data[index].brushQuestionRecordId = mData[4] as String
                            // percentage of correct answers over all items
                            mAdapter.data[index].degreeProficiency =
                                (mData[1] as Int * 100f / mAdapter.data[index].itemCount).toInt()
                            // The proficiency above is computed in float so the ratio isn't
                            // truncated before scaling: 7 correct of 20 items gives 700 / 20 = 35.
                            mAdapter.data[index].answerCount = mData[2] as Int
                            mAdapter.data[index].correctCount = mData[1] as Int
                            findPosition = index
                        }
                    }
                    if (findPosition != -1) mAdapter.notifyItemChanged(findPosition)
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPageIndex++
        isLoadMore = true
        getKnowledgePointExercisePage()
    }

    private fun onRefreshData() {
        mPageIndex = 0
        isLoadMore = false
        getKnowledgePointExercisePage()
    }

    private fun getKnowledgePointExercisePage() {

        // Both queries take the same category id, page index and page size of 20.
        val liveData =
            if (isEnterprise) viewModel.getEnterpriseKnowledgePointExercisePage(
                knowledgePointCategoryId,
                mPageIndex,
                20
            ) else viewModel.getKnowledgePointExercisePage(knowledgePointCategoryId, mPageIndex, 20)

        // isLoadMore is read when the data arrives, not when the request is made.
        liveData.observe(this) {
            (mAdapter as BaseBindingQuickAdapter<KnowledgePointExerciseListBean, ExerciseTypeListItem2Binding>).showList(
                mContext,
                mLoadingManager,
                binding.refreshLayout,
                it,
                isLoadMore
            )
            // A code other than "0" counts as a failure: if page 2 fails, the index drops back to
            // 1, so the next load-more asks for page 2 again.
            if (isLoadMore && it.code != "0") mPageIndex--
        }
    }
}
