/*
 * Shows a horizontal strip of knowledge-point categories and, under it, the exercise list for the
 * selected category, with buttons that open test, mock exam, error book and more-exercise screens
 * for that category. Data comes either from intent extras handed over by the caller or from
 * ExercisesHomeViewModel, which first loads categories and then the first page of exercises for
 * the chosen one. categoryIndex, knowledgePointCategoryId and knowledgePointCategoryName are the
 * shared selection state, written by init, tab clicks and refreshes, and read by button clicks and
 * finishPage. Event-bus messages patch single exercise rows in place, and leaving the page returns
 * the selected index to the caller.
 */
package com.jalnevel.module.task.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.KnowledgePointExerciseListBean
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.CategoryListAdapter
import com.jalnevel.module.task.adapter.KnowledgePointExerciseListAdapter
import com.jalnevel.module.task.databinding.ActivityExercisesHomeBinding
import com.jalnevel.module.task.viewModel.ExercisesHomeViewModel

class ExercisesHomeActivity : BaseBindingActivity<ActivityExercisesHomeBinding>(), OnRefreshListener {

    /**
     * Read from the intent at start, moved by tab clicks, reset to 0 when a refreshed list is
     * shorter, and returned to the caller in finishPage.
     */
    private var categoryIndex = 0//分类标签列表中被选中的position
    /**
     * When true and categories were passed in, init shows the passed exercise list directly and
     * makes no exercise request.
     */
    private var isLoadSuccess = false//标记是否加载完成；

    private lateinit var mCategoryAdapter: CategoryListAdapter
    /**
     * Null until init reads the extras; replaced wholesale by each successful category response.
     */
    private var mCategoryList: MutableList<PointCategoryBean>? = null

    private lateinit var mExerciseAdapter: KnowledgePointExerciseListAdapter
    /**
     * Only read once in init; later exercise data goes straight into mExerciseAdapter.
     */
    private var knowledgePointExercisePageList: MutableList<KnowledgePointExerciseListBean>? = null

    //分类列表id
    private var knowledgePointCategoryId = ""

    //分类列表名
    private var knowledgePointCategoryName = ""

    /**
     * Wraps binding.recyclerView to switch between loading, content, empty and retry views; its
     * retry view reloads everything through onRefresh.
     */
    private var mLoadingManager: LoadingAndRetryManager? = null

    /**
     * Created on first access; ViewModelProvider hands back the same ViewModel for this activity
     * across configuration changes.
     */
    private val viewModel: ExercisesHomeViewModel by lazy {
        ViewModelProvider(this).get(ExercisesHomeViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.exercise_topic)
    }

    /**
     * Order matters: extras are read before initRecycler so the category adapter starts with them,
     * and initRecycler must run before mExerciseAdapter is used below, since it is lateinit.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mLoadingManager = LoadingAndRetryManager(
            binding.recyclerView,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener {
                        onRefresh()
                    }
                }
            })
        // Starts in the loading state; each branch below then switches to content, empty, or
        // leaves it to the network callbacks.
        mLoadingManager?.showLoading()
        // Missing extras fall back to empty lists, which fail isValidate and send init down the
        // network path.
        mCategoryList = intent?.getParcelableArrayListExtra("mCategoryList") ?: mutableListOf()
        categoryIndex = intent?.getIntExtra("categoryIndex", 0) ?: 0
        knowledgePointExercisePageList =
            intent?.getParcelableArrayListExtra("knowledgePointExercisePageList") ?: mutableListOf()
        isLoadSuccess = intent?.getBooleanExtra("isLoadSuccess", false) ?: false
        mTitleBar.setLeftClickListener { finishPage() }
        // Marks the passed-in category as selected and takes its id, name and cover before the
        // adapter is created, so the first render shows the highlight.
        if (MyTextUtil.isValidate(mCategoryList)) {
            val bean = mCategoryList!![categoryIndex]
            bean.click = true
            knowledgePointCategoryId = bean.id ?: ""
            knowledgePointCategoryName = bean.name ?: ""
            binding.typeLogoImg.glide(
                mContext,
                R.drawable.gray_fill_shape4,
                bean.cover
            )
        }
        initRecycler()

        if (MyTextUtil.isValidate(mCategoryList)) {
            // With categories present, either reuse the exercises passed in (progress bar hidden,
            // empty view if none) or fetch them for the selected id.
            if (isLoadSuccess) {
                binding.progressBar.gone()
                if (MyTextUtil.isValidate(knowledgePointExercisePageList)) {
                    mLoadingManager?.showContent()
                    mExerciseAdapter.setNewInstance(knowledgePointExercisePageList!!)
                } else {
                    mLoadingManager?.showEmpty()
                }
            } else {
                getKnowledgePointExercisePage(knowledgePointCategoryId)
            }
        } else {
            // Without categories, the category request runs first and itself triggers the exercise
            // request for the resolved category.
            getKnowledgePointCategory()
        }
    }

    override fun initListener() {
        super.initListener()
        // The activity is the click listener for all four buttons; onClick tells them apart by
        // comparing the view.
        binding.randomTestTv.setOnClickListener(this)
        binding.mockExaminationTv.setOnClickListener(this)
        binding.errorCollectTv.setOnClickListener(this)
        binding.moreExerciseTv.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Every action needs a non-empty category id, otherwise the same choose-category toast is
        // shown; the error book route is opened without passing the id.
        when (v) {
            binding.randomTestTv -> {//随机考试
                if (MyTextUtil.isValidate(knowledgePointCategoryId)) {
                    val map = HashMap<String, Any>()
                    map["knowledgePointCategoryId"] = knowledgePointCategoryId
                    Routes.startActivity(
                        mContext,
                        "/module_task/activity/RandomTestTypeSetActivityV2",
                        map
                    )
                } else {
                    ToastUtil.showToast(com.jalnevel.module.common.R.string.choose_knowledge_point_category)
                }
            }
            binding.mockExaminationTv -> {//模拟考试
                if (MyTextUtil.isValidate(knowledgePointCategoryId)) {
                    val map = HashMap<String, Any>()
                    map["knowledgePointCategoryId"] = knowledgePointCategoryId
                    Routes.startActivity(
                        mContext,
                        "/module_task/activity/MockExamTypeSetActivity",
                        map
                    )
                } else {
                    ToastUtil.showToast(com.jalnevel.module.common.R.string.choose_knowledge_point_category)
                }
            }
            binding.errorCollectTv -> {//错题本
                if (MyTextUtil.isValidate(knowledgePointCategoryId)) {
                    Routes.startActivity(mContext, "/module_home/activity/ErrorBankActivity")
                } else {
                    ToastUtil.showToast(com.jalnevel.module.common.R.string.choose_knowledge_point_category)
                }
            }
            binding.moreExerciseTv -> {//更多刷题
                if (MyTextUtil.isValidate(knowledgePointCategoryId)) {
                    val map = HashMap<String, Any>()
                    map["knowledgePointCategoryId"] = knowledgePointCategoryId
                    map["knowledgePointCategoryName"] = knowledgePointCategoryName
                    Routes.startActivity(
                        mContext,
                        "/module_task/activity/KnowledgePointExerciseActivity",
                        map
                    )
                } else {
                    ToastUtil.showToast(com.jalnevel.module.common.R.string.choose_knowledge_point_category)
                }
            }
        }
    }

    /**
     * 初始化分类标签列表栏目
     */
    private fun initRecycler() {
        // A tab click records the new position, shows the progress bar, swaps the cover image,
        // stores the category id and name, and loads that category's exercises; the progress bar
        // is hidden again when the response arrives.
        mCategoryAdapter = CategoryListAdapter(mContext, { b: PointCategoryBean, integer: Int?, view: View?, _: Int? ->
            categoryIndex = integer ?: 0
            binding.progressBar.visible()
            binding.typeLogoImg.glide(
                mContext,
                R.drawable.gray_fill_shape4,
                b.cover
            )
            knowledgePointCategoryId = b.id ?: ""
            knowledgePointCategoryName = b.name ?: ""
            getKnowledgePointExercisePage(knowledgePointCategoryId)
        })
        binding.typeRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.typeRecycler.adapter = mCategoryAdapter
        mCategoryAdapter.setNewInstance(mCategoryList)
        // Brings the preselected tab into view when it lies beyond the visible part of the
        // horizontal strip.
        binding.typeRecycler.scrollToPosition(categoryIndex)

        // A row click opens the exercise front page with the row's point id, name, record id,
        // counts and sort type; null strings are sent as empty strings.
        mExerciseAdapter =
            KnowledgePointExerciseListAdapter(mContext, { b: KnowledgePointExerciseListBean, integer: Int?, view: View?, _: Int? ->
                val map = HashMap<String, Any>()
                map["knowledgePointName"] = b.knowledgePointName ?: ""
                map["knowledgePointId"] = b.knowledgePointId ?: ""
                map["brushQuestionRecordId"] = b.brushQuestionRecordId ?: ""
                map["correctCount"] = b.correctCount
                map["answerCount"] = b.answerCount
                map["itemCount"] = b.itemCount
                map["questionSortType"] = b.questionSortType
                Routes.startActivity(mContext, "/module_task/activity/KnowledgePointExerciseFrontActivity", map)
            })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mExerciseAdapter
    }

    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // event.t is expected to be an Array whose slots differ per code; each branch casts them
        // by position.
        if (event is IMessageEvent<*>) {
            val code = event.code
            when (code) {
                1016 -> {
                    //重置对应知识点的答题记录，更改知识点列表
                    val os = event.t as Array<Any?>
                    // change keeps the position of the last row whose knowledgePointId matches,
                    // and only that row is redrawn.
                    var change = -1
                    for (i in 0 until mExerciseAdapter.data.size) {
                        val bean = mExerciseAdapter.data[i]
                        if (bean.knowledgePointId == os[0] as String) {
                            bean.brushQuestionRecordId = os[1] as String
                            // For code 1016 the array holds point id, new record id and sort type;
                            // both counts are reset to 0, so the row shows no progress.
                            bean.questionSortType = os[2] as Int
                            bean.answerCount = 0
                            bean.correctCount = 0
                            change = i
                        }
                    }
                    if (change != -1) {
                        mExerciseAdapter.notifyItemChanged(change)
                    }
                }
                1018 -> {
                    //更新对应知识点的答题进度，更改知识点列表
                    val os = event.t as Array<Any?>
                    var change = -1
                    for (i in 0 until mExerciseAdapter.data.size) {
                        val bean = mExerciseAdapter.data[i]
                        if (bean.knowledgePointId == os[0] as String) {
                            // For code 1018 the array holds point id, correct count, answer count,
                            // sort type and record id.
                            bean.brushQuestionRecordId = os[4] as String
                            bean.questionSortType = os[3] as Int
                            // Proficiency is correct answers as a whole percentage of itemCount,
                            // truncated: 7 correct of 20 items gives 35, 1 of 3 gives 33.
                            bean.degreeProficiency =
                                ((os[1] as Int) * 100F / (bean.itemCount)).toInt()
                            bean.answerCount = os[2] as Int
                            bean.correctCount = os[1] as Int
                            change = i
                        }
                    }
                    if (change != -1) {
                        mExerciseAdapter.notifyItemChanged(change)
                    }
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefresh()
    }

    /**
     * Pull-to-refresh and the retry view both reload from the categories down, keeping
     * categoryIndex when it still fits the new list.
     */
    private fun onRefresh() {
        getKnowledgePointCategory()
    }

    /**
     * 获取知识点分类标签和简要信息
     */
    private fun getKnowledgePointCategory() {
        // Code "0" is success; any other code shows a toast, stops the refresh animation and shows
        // the retry view.
        viewModel.getKnowledgePointCategory().observe(this, {
            when (it.code) {
                "0" -> {
                    mLoadingManager?.showContent()
                    mCategoryList = (it.data as MutableList<PointCategoryBean>?)
                    if (MyTextUtil.isValidate(mCategoryList)) {
                        val data = mCategoryList!!
                        // A stale index past the end of the new list falls back to the first
                        // category, e.g. index 5 with 3 categories becomes 0.
                        if (data.size > categoryIndex) {
                            data[categoryIndex].click = true
                            binding.typeLogoImg.glide(
                                mContext,
                                R.drawable.gray_fill_shape4,
                                data[categoryIndex].cover
                            )
                        } else {
                            categoryIndex = 0
                            data[0].click = true
                            binding.typeLogoImg.glide(
                                mContext,
                                R.drawable.gray_fill_shape4,
                                data[0].cover
                            )
                        }
                        mCategoryAdapter.setNewInstance(mCategoryList)
                        binding.typeRecycler.scrollToPosition(categoryIndex)

                        // Picks the id and name from the same entry that was highlighted above,
                        // then loads its exercises, which also ends the refresh animation.
                        if (data.size > categoryIndex) {
                            knowledgePointCategoryId = data[categoryIndex].id ?: ""
                            knowledgePointCategoryName = data[categoryIndex].name ?: ""
                        } else {
                            knowledgePointCategoryId = data[0].id ?: ""
                            knowledgePointCategoryName = data[0].name ?: ""
                        }
                        getKnowledgePointExercisePage(knowledgePointCategoryId)
                    } else {
                        // With no categories no exercise request follows, so the refresh animation
                        // is stopped here and the tab strip is cleared.
                        binding.refreshLayout.finishRefresh()
                        mCategoryAdapter.setNewInstance(mutableListOf())
                    }
                }
                "-20" -> {
                    // Code "-20" shows the fixed server_error text instead of the response
                    // message.
                    ToastUtil.showToast(mContext, resources.getString(R.string.server_error))
                    binding.refreshLayout.finishRefresh()
                    mLoadingManager?.showRetry()
                }
                else -> {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    binding.refreshLayout.finishRefresh()
                    mLoadingManager?.showRetry()
                }
            }
        })
    }

    /**
     * 获取知识点及每个知识点的刷题进度
     */
    private fun getKnowledgePointExercisePage(id: String) {
        // Requests page 0 with 20 records; whatever the outcome, the refresh animation and
        // progress bar are stopped first.
        viewModel.getKnowledgePointExercisePage(id, 0, 20).observe(this, {
            binding.refreshLayout.finishRefresh()
            binding.progressBar.gone()
            when (it.code) {
                "0" -> {
                    // A missing page or null records count as empty and show the empty view.
                    val data = it.data?.records ?: mutableListOf()
                    if (MyTextUtil.isValidate(data)) {
                        mLoadingManager?.showContent()
                        mExerciseAdapter.setNewInstance(data)
                    } else {
                        mLoadingManager?.showEmpty()
                    }
                }
                "-20" -> {
                    ToastUtil.showToast(mContext, resources.getString(R.string.server_error))
                    mLoadingManager?.showRetry()
                }
                else -> {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    mLoadingManager?.showRetry()
                }
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key goes through finishPage so the selected index is returned, just as with the
        // title bar's back button.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishPage()
            true
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * Always finishes with RESULT_OK and the current categoryIndex, so the caller can restore the
     * same tab.
     */
    private fun finishPage() {
        val intent = Intent()
        intent.putExtra("categoryIndex", categoryIndex)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
