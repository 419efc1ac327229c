/*
 * Drives a practice home screen with four parts: a horizontal row of knowledge-point categories, a
 * paged list of knowledge-point exercises for the chosen category, a top card with overall
 * progress and the last practised record, and a day countdown to a chosen end date. Start-up state
 * comes from intent extras and is then fetched again through ExercisesHomeViewModel. Each request
 * returns an observable result that is observed with this activity as lifecycle owner. Choosing a
 * category or refreshing resets paging, and the exercise page is only requested after the category
 * list has resolved an id. isEnterprise picks the enterprise or personal variant of every request
 * and is forwarded to every page opened from here.
 */
package com.jalnevel.module.task.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.EventType
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.KnowledgePointExerciseListBean
import com.jalnevel.module.common.bean.KnowledgePointExtendBean
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.common.bean.RandomPreTestInfoBean
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.showPop
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.UDataUpManager
import com.jalnevel.module.common.view.KnowledgePointOptionDialog
import com.jalnevel.module.common.view.RandomTestOptionDialog
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.adapter.CategoryListAdapter2
import com.jalnevel.module.task.adapter.KnowledgePointExerciseListAdapterV2
import com.jalnevel.module.task.databinding.ActivityExercisesHomeV2Binding
import com.jalnevel.module.task.viewModel.ExercisesHomeViewModel
import java.util.Calendar

/**
 * Click listeners are registered with this activity as a View.OnClickListener, so the base class
 * supplies that interface and onClick below overrides it. OnRefreshLoadMoreListener lets the
 * refresh layout call onRefresh and onLoadMore.
 */
class ExercisesHomeActivityV2 :
    BaseBindingActivity<ActivityExercisesHomeV2Binding>(false),
    OnRefreshLoadMoreListener {

    /**
     * Wraps recyclerView and switches it between loading, content, retry and empty states. Its
     * retry view calls onRefreshData.
     */
    private var mLoadingManager: LoadingAndRetryManager? = null
    /**
     * Replaced with the server list on every successful category fetch, and may become null there.
     */
    private var mCategoryList: MutableList<PointCategoryBean>? = null
    private var knowledgePointExercisePageList: MutableList<KnowledgePointExerciseListBean>? = null
    /**
     * Extend block of the most recent successful exercise page. tvContinuePractice acts on its
     * lastRecord.
     */
    private var knowledgePointExercisePageExtend: KnowledgePointExtendBean? = null
    private var isLoadSuccess: Boolean = false
    /**
     * Position of the highlighted category. It is kept across refreshes while still in range and
     * returned to the caller by finishPage.
     */
    private var categoryIndex = 0
    private lateinit var mCategoryAdapter: CategoryListAdapter2
    private lateinit var mExerciseAdapter: KnowledgePointExerciseListAdapterV2
    /**
     * Chooses the enterprise request variants and is put into every route map.
     */
    var isEnterprise = false
    /**
     * An empty id blocks the mock exam, error bank, more exercises and continue buttons, which
     * show a toast instead.
     */
    var knowledgePointCategoryId = ""
    private var knowledgePointCategoryName = ""
    /**
     * Zero-based page index sent with a page size of 20. Load more raises it before the request,
     * and a failed load more lowers it again.
     */
    private var mPageIndex = 0
    /**
     * Tells the page observer whether to append or replace rows, and whether a failure must roll
     * mPageIndex back.
     */
    private var isLoadMore = false
    /**
     * Taken once at creation and used as the lower bound of the date picker. mEndCal is recomputed
     * from it each time the picker opens.
     */
    private var mStartCal = Calendar.getInstance()
    private var mEndCal = Calendar.getInstance()
    /**
     * Countdown end time in milliseconds from the last countdown fetch. It stays 0 until one
     * arrives, and while it is 0 the picker opens on today.
     */
    private var mSelectDay = 0L
    private val viewModel: ExercisesHomeViewModel by lazy {
        ViewModelProvider(this)[ExercisesHomeViewModel::class.java]
    }
    /**
     * Record of an unfinished random test. It is set from the last-random-test fetch and from save
     * events. A non-blank value makes the random test dialog offer continuing.
     */
    var brushQuestionRecordId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes a null title and true for both the event-bus and full-status flags of the base
        // init. Events delivered to this activity arrive in onMessageEvent below.
        init(null, true, true)
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The loading view appears at once and stays until a category or page result calls
        // showContent, showRetry or showEmpty.
        mLoadingManager = LoadingAndRetryManager(
            binding.recyclerView,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener { onRefreshData() }
                }
            },
        ).run {
            showLoading()
            this
        }
        // Restores state handed over by the caller. A missing list becomes empty and a missing
        // index becomes 0.
        mCategoryList =
            intent?.getParcelableArrayListExtra("mCategoryList")
                ?: arrayListOf()
        categoryIndex = intent?.getIntExtra("categoryIndex", 0) ?: 0
        knowledgePointExercisePageList =
            intent?.getParcelableArrayListExtra("knowledgePointExercisePageList")
                ?: arrayListOf()
        knowledgePointExercisePageExtend =
            intent?.getParcelableExtra("knowledgePointExercisePageExtend")
        isLoadSuccess = intent?.getBooleanExtra("isLoadSuccess", false) ?: false
        isEnterprise = intent?.getBooleanExtra("isEnterprise", false) ?: false
        // With a usable list, the entry at categoryIndex is marked clicked and supplies the id,
        // the name and the cover, with img_exercise_empty_content as placeholder. Without one, the
        // empty title and a blank top card are shown until the fetch below answers.
        if (MyTextUtil.isValidate(mCategoryList)) {
            mCategoryList!![categoryIndex].run {
                isClick = true
                knowledgePointCategoryId = id ?: ""
                knowledgePointCategoryName = name ?: ""
                binding.typeLogoImg.glide(
                    mContext,
                    com.jalnevel.module.task.R.mipmap.img_exercise_empty_content,
                    cover,
                )
            }
        } else {
            binding.titleEmpty.visible()
            setTopData(null)
        }
        // Both adapters are lateinit and the fetch observers use them, so initRecycler has to run
        // before the two requests.
        initRecycler()
        getKnowledgePointCategory()
        getCountDown()
    }

    /**
     * Every view listed here is dispatched by identity in onClick.
     */
    override fun initListener() {
        super.initListener()
        binding.run {
            randomTestTv.setOnClickListener(this@ExercisesHomeActivityV2)
            mockExaminationTv.setOnClickListener(this@ExercisesHomeActivityV2)
            errorCollectTv.setOnClickListener(this@ExercisesHomeActivityV2)
            moreExerciseTv.setOnClickListener(this@ExercisesHomeActivityV2)
            refreshLayout.setOnRefreshLoadMoreListener(this@ExercisesHomeActivityV2)
            imgBack.setOnClickListener(this@ExercisesHomeActivityV2)
            layoutDateConfig.setOnClickListener(this@ExercisesHomeActivityV2)
            layoutDataReport.setOnClickListener(this@ExercisesHomeActivityV2)
            tvContinuePractice.setOnClickListener(this@ExercisesHomeActivityV2)
        }
    }

    override fun onResume() {
        super.onResume()
        UDataUpManager.post(
            lifecycle,
            EventType.APP_PRACTICE.eventId,
        )
    }

    /**
     * Matches the clicked view against the binding views. Views not listed fall through with no
     * action beyond the base handler.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> {
                finishPage()
            }

            binding.randomTestTv -> {
                getRandomPreTestInfo()
            }

            // Mock exam needs a category. It passes the category id and isEnterprise to
            // MockExamTypeSetActivity.
            binding.mockExaminationTv -> {
                if (MyTextUtil.isValidate(knowledgePointCategoryId)) {
                    val map =
                        HashMap<String, Any>().apply {
                            this["knowledgePointCategoryId"] =
                                knowledgePointCategoryId
                            this["isEnterprise"] = isEnterprise
                        }
                    Routes.startActivity(mContext, "/module_task/activity/MockExamTypeSetActivity", map)
                } else {
                    ToastUtil.showToast(R.string.choose_knowledge_point_category)
                }
            }

            // The error bank is opened without any parameters, but it still requires a category id
            // first.
            binding.errorCollectTv -> {
                if (MyTextUtil.isValidate(knowledgePointCategoryId)) {
                    Routes.startActivity(mContext, "/module_home/activity/ErrorBankActivity")
                } else {
                    ToastUtil.showToast(R.string.choose_knowledge_point_category)
                }
            }

            binding.moreExerciseTv -> {
                if (MyTextUtil.isValidate(knowledgePointCategoryId)) {
                    val map =
                        HashMap<String, Any>().apply {
                            this["knowledgePointCategoryId"] =
                                knowledgePointCategoryId
                            this["knowledgePointCategoryName"] =
                                knowledgePointCategoryName
                            this["isEnterprise"] =
                                isEnterprise
                        }
                    Routes.startActivity(
                        mContext,
                        "/module_task/activity/KnowledgePointExerciseActivity",
                        map,
                    )
                } else {
                    ToastUtil.showToast(R.string.choose_knowledge_point_category)
                }
            }

            // Calendar months are zero-based, so 11 is December, and the picker's upper bound is
            // December 31 of the year after mStartCal's year. The flags show only year, month and
            // day. The chosen date's milliseconds go to addEnterpriseCountDown, which saves the
            // date and reloads the countdown.
            binding.layoutDateConfig -> {
                mEndCal.set(mStartCal.get(Calendar.YEAR) + 1, 11, 31)
                val cal: Calendar =
                    Calendar.getInstance().apply { timeInMillis = mSelectDay }
                val startCal = Calendar.getInstance()
                val pvTime: TimePickerView =
                    TimePickerBuilder(mContext) { date, _ ->
                        addEnterpriseCountDown(date.time)
                    }.setType(
                        booleanArrayOf(
                            true,
                            true,
                            true,
                            false,
                            false,
                            false,
                        ),
                    ).setRangDate(mStartCal, mEndCal).setDate(
                        if (mSelectDay == 0L) startCal else cal,
                    ).setOutSideCancelable(true)
                        .build()
                pvTime.show(true)
            }

            // The data report opens without the category check, so an empty category id can be
            // passed.
            binding.layoutDataReport -> {
                val map =
                    HashMap<String, Any>().apply {
                        this["isEnterprise"] =
                            isEnterprise
                        this["knowledgePointCategoryId"] =
                            knowledgePointCategoryId
                    }
                Routes.startActivity(mContext, "/module_task/activity/DataReportActivity", map)
            }

            // Uses the last record of the latest page. If it is unfinished (itemCount differs from
            // answerCount) the exercise resumes directly; if every question is answered, the
            // option dialog lets the user restart. If there is no last record, nothing happens.
            binding.tvContinuePractice -> {
                if (MyTextUtil.isValidate(knowledgePointCategoryId)) {
                    knowledgePointExercisePageExtend?.lastRecord?.run {
                        if (itemCount != answerCount) {
                            toContinueExercisePage(this)
                        } else {
                            showKnowledgeOptionDialog(this)
                        }
                    }
                } else {
                    ToastUtil.showToast(R.string.choose_knowledge_point_category)
                }
            }
        }
    }

    private fun initRecycler() {
        // Tapping a category shows progressBar, which the page observer hides. It updates the
        // cover, id and name, and reloads page 0 of that category's exercises, replacing the list.
        mCategoryAdapter =
            CategoryListAdapter2(mContext) { bean, position, _, _ ->
                categoryIndex = position ?: 0
                binding.progressBar.visible()
                binding.typeLogoImg.glide(
                    mContext,
                    com.jalnevel.module.task.R.mipmap.img_exercise_empty_content,
                    bean.cover,
                )
                knowledgePointCategoryId = bean.id ?: ""
                knowledgePointCategoryName = bean.name ?: ""
                isLoadMore = false
                mPageIndex = 0
                getKnowledgePointExercisePage(bean.id)
            }
        binding.typeRecycler.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.typeRecycler.adapter = mCategoryAdapter
        // The adapter receives mCategoryList as it stands, which may be the empty list from the
        // intent fallback.
        mCategoryAdapter.setNewInstance(mCategoryList)
        binding.typeRecycler.scrollToPosition(categoryIndex)
        mExerciseAdapter = KnowledgePointExerciseListAdapterV2(this)
        // Each exercise row opens the option dialog for that row's bean.
        mExerciseAdapter.setOnItemClickListener { adapter, _, position ->
            showKnowledgeOptionDialog(
                adapter.data[position] as KnowledgePointExerciseListBean,
            )
        }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this)
        binding.recyclerView.adapter = mExerciseAdapter
    }

    /**
     * mShowRecord is true while the row has unanswered questions, so the dialog can offer
     * resuming. Sort type 2 opens RememberTopicActivity. Other sort types with an existing record
     * ask for confirmation before starting over; without a record they start at once. A false
     * isStart resumes the row's record. The lambda always returns false.
     */
    private fun showKnowledgeOptionDialog(b: KnowledgePointExerciseListBean) {
        KnowledgePointOptionDialog(
            this,
            mShowRecord = b.answerCount != b.itemCount,
            endAnswerTime = b.lastAnswerTime,
            mTitle = b.knowledgePointName ?: "",
        ) { isStart, questionSortType ->
            if (isStart) {
                if (questionSortType == 2) {
                    val map =
                        HashMap<String, Any>().apply {
                            this["knowledgePointId"] =
                                b.knowledgePointId ?: ""
                            this["knowledgePointName"] =
                                b.knowledgePointName ?: ""
                            this["isEnterprise"] = isEnterprise
                        }
                    Routes.startActivity(mContext, "/module_task/activity/RememberTopicActivity", map)
                } else {
                    if (MyTextUtil.isValidate(b.brushQuestionRecordId ?: "")) {
                        showRestartHint(questionSortType, b.knowledgePointId ?: "")
                    } else {
                        startExercise(questionSortType, b.knowledgePointId ?: "")
                    }
                }
            } else {
                toContinueExercisePage(b)
            }
            false
        }.show()
    }

    /**
     * Resumes an existing run: ExerciseActivity gets the record id and the stored sort type, with
     * shuffling off. Null ids are sent as empty strings.
     */
    fun toContinueExercisePage(b: KnowledgePointExerciseListBean) {
        val map =
            HashMap<String, Any>().apply {
                this["knowledgePointId"] =
                    b.knowledgePointId ?: ""
                this["brushQuestionRecordId"] =
                    b.brushQuestionRecordId ?: ""
                this["questionSortType"] =
                    b.questionSortType
                this["questionShuffle"] = false
                this["isEnterprise"] = isEnterprise
            }
        Routes.startActivity(mContext, "/module_task/activity/ExerciseActivity", map)
    }

    /**
     * Sort type 0 gets the sequence title, 1 the random title, and any other type a blank title
     * that is also substituted into the hint text. The popup is anchored on chapterExerciseTitle.
     * Only result 0 starts a fresh exercise; any other result just closes it.
     */
    fun showRestartHint(
        questionSortType: Int,
        knowledgePointId: String,
    ) {
        val hintBinding = HintPopViewBinding.inflate(mInflater)
        val titleStr =
            when (questionSortType) {
                0 -> getString(R.string.sequence_do_question)
                1 -> getString(R.string.random_do_question)
                else -> ""
            }
        hintBinding.titleTv.setText(titleStr)
        hintBinding.content.setText(getString(R.string.restart_do_question_hint, titleStr))
        hintBinding.root.showPop(
            binding.chapterExerciseTitle,
            object : PopClickListener {
                override fun result(
                    result: Int,
                    view: View?,
                ) {
                    if (result == 0) {
                        startExercise(questionSortType, knowledgePointId)
                    }
                }
            },
        )
    }

    /**
     * Starts a fresh run. No brushQuestionRecordId is sent, unlike toContinueExercisePage, so
     * ExerciseActivity begins a new record.
     */
    fun startExercise(
        questionSortType: Int,
        knowledgePointId: String,
    ) {
        val map =
            HashMap<String, Any>().apply {
                this["knowledgePointId"] = knowledgePointId
                this["questionSortType"] = questionSortType
                this["isEnterprise"] = isEnterprise
            }
        Routes.startActivity(mContext, "/module_task/activity/ExerciseActivity", map)
    }

    /**
     * Each handled event carries an Array payload in t, and the cast throws if it is anything
     * else. After patching matching rows in place, the 1018 and 1016 cases also call
     * onRefreshData, so the list and top card are refetched from the server as well.
     */
    override fun <T> onMessageEvent(msg: T) {
        super.onMessageEvent(msg)
        if (msg is IMessageEvent<*>) {
            msg.run {
                when (code) {
                    // Payload layout: [0] knowledge point id, [1] correct count, [2] answered
                    // count, [3] sort type, [4] record id. Proficiency is correct × 100 /
                    // itemCount; for example, 7 correct of 20 items gives 35.
                    1018 -> {
                        var position = -1
                        (t as Array<Any?>).run args@{
                            mExerciseAdapter.data.forEachIndexed { index, it ->
                                it.run {
                                    if (knowledgePointId == this@args[0] as String) {
                                        brushQuestionRecordId =
                                            this@args[4] as String
                                        questionSortType = this@args[3] as Int
                                        degreeProficiency = ((this@args[1] as Int) * 100.00f / itemCount).toInt()
                                        answerCount = this@args[2] as Int
                                        correctCount = this@args[1] as Int
                                        position = index
                                    }
                                }
                            }
                        }
                        if (position != -1) {
                            mExerciseAdapter.notifyItemChanged(position)
                        }
                        onRefreshData()
                    }

                    // Payload layout: [0] knowledge point id, [1] new record id, [2] sort type.
                    // Answered and correct counts go back to 0, while degreeProficiency keeps its
                    // old value until the refresh.
                    1016 -> {
                        var position = -1
                        (t as Array<Any?>).run args@{
                            mExerciseAdapter.data.forEachIndexed { index, it ->
                                it.run {
                                    if (knowledgePointId == this@args[0] as String) {
                                        brushQuestionRecordId =
                                            this@args[1] as String
                                        questionSortType = this@args[2] as Int
                                        answerCount = 0
                                        correctCount = 0
                                        position = index
                                    }
                                }
                            }
                        }
                        if (position != -1) {
                            mExerciseAdapter.notifyItemChanged(position)
                        }
                        onRefreshData()
                    }

                    // Payload [1] is a record id. It replaces brushQuestionRecordId only when
                    // MyTextUtil.isValidate accepts it.
                    CommonModuleConfig.SAVE_RANDOM_TEST_SUCCESS_FLAG -> {
                        (t as Array<Any?>).run {
                            if (MyTextUtil.isValidate(this@run[1] as String?)) {
                                brushQuestionRecordId = this@run[1] as String?
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Pull-to-refresh reloads categories and the countdown. The exercise page follows from the
     * category observer.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        onRefreshData()
    }

    /**
     * The page index is raised before the request, and the page observer lowers it again on
     * failure.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        mPageIndex++
        getKnowledgePointExercisePage(knowledgePointCategoryId)
    }

    /**
     * Resets paging because the category observer always requests the page at mPageIndex, which
     * must be 0 for a replacing load. Retry taps and handled events also end up here.
     */
    private fun onRefreshData() {
        isLoadMore = false
        mPageIndex = 0
        getKnowledgePointCategory()
        getCountDown()
    }

    /**
     * On code 0 the list is shown, with categoryIndex kept if still in range. An empty list clears
     * the row, shows the empty title and a blank top card, and skips the exercise fetch. Code
     * "-20" shows the server error text, and other codes show the server message. Both failure
     * paths stop the refresh spinner and show the retry view.
     */
    private fun getKnowledgePointCategory() {
        if (isEnterprise) {
            viewModel.getEnterpriseKnowledgePointCategory()
        } else {
            viewModel.getKnowledgePointCategory()
        }.observe(this) {
            when (it.code) {
                "0" -> {
                    mLoadingManager?.showContent()
                    // Stored before the validity check, so an empty or null answer also replaces
                    // the old list.
                    mCategoryList = (it.data as MutableList<PointCategoryBean>?)
                    if (MyTextUtil.isValidate(it.data)) {
                        it.data?.run {
                            // If the fresh list is shorter than the remembered categoryIndex, the
                            // first category is highlighted and used instead, and categoryIndex
                            // goes back to 0.
                            if (size > categoryIndex) {
                                this[categoryIndex].isClick = true
                                binding.typeLogoImg.glide(
                                    mContext,
                                    com.jalnevel.module.task.R.mipmap.img_exercise_empty_content,
                                    get(categoryIndex).cover,
                                )
                            } else {
                                categoryIndex = 0
                                this[0].isClick = true
                                binding.typeLogoImg.glide(
                                    mContext,
                                    com.jalnevel.module.task.R.mipmap.img_exercise_empty_content,
                                    get(0).cover,
                                )
                            }
                        }
                        // Replacing the adapter data after setting isClick lets the highlight come
                        // from the bean flags.
                        mCategoryAdapter.setNewInstance((it.data as MutableList<PointCategoryBean>?))
                        binding.typeRecycler.scrollToPosition(categoryIndex)
                        // By this point the block above has already reset an out-of-range
                        // categoryIndex to 0, so the first branch is the one normally taken.
                        it.data?.run {
                            if (size > categoryIndex) {
                                knowledgePointCategoryId = get(
                                    categoryIndex,
                                ).id ?: ""
                                knowledgePointCategoryName = get(
                                    categoryIndex,
                                ).name ?: ""
                            } else {
                                knowledgePointCategoryId = get(0).id ?: ""
                                knowledgePointCategoryName = get(0).name ?: ""
                            }
                        }
                        // The refresh spinner of a successful category fetch is stopped by the
                        // page observer this request triggers.
                        getKnowledgePointExercisePage(
                            knowledgePointCategoryId,
                        )
                        binding.titleEmpty.gone()
                    } else {
                        binding.refreshLayout.finishRefresh()
                        mCategoryAdapter.setNewInstance(arrayListOf())
                        binding.titleEmpty.visible()
                        setTopData(null)
                    }
                }

                "-20" -> {
                    ToastUtil.showToast(
                        mContext,
                        resources.getString(com.jalnevel.module.task.R.string.server_error),
                    )
                    binding.refreshLayout.finishRefresh()
                    mLoadingManager?.showRetry()
                }

                else -> {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    binding.refreshLayout.finishRefresh()
                    mLoadingManager?.showRetry()
                }
            }
        }
    }

    /**
     * Page size is fixed at 20. Every result stops the refresh and load-more indicators and hides
     * progressBar. A failed load more rolls the index back; for example, going from page 1 to 2
     * and failing returns mPageIndex to 1, so the next load more asks for 2 again.
     */
    private fun getKnowledgePointExercisePage(knowledgePointCategoryId: String?) {
        if (isEnterprise) {
            viewModel.getEnterpriseKnowledgePointExercisePage(
                knowledgePointCategoryId,
                mPageIndex,
                20,
            )
        } else {
            viewModel.getKnowledgePointExercisePage(knowledgePointCategoryId, mPageIndex, 20)
        }.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            binding.progressBar.gone()
            if (isLoadMore && it.code != "0") mPageIndex--
            when (it.code) {
                "0" -> {
                    val extend = it.data?.extend
                    val list =
                        it.data?.records ?: arrayListOf<KnowledgePointExerciseListBean>()
                    // Whether another page may be loaded is decided by the response's
                    // loadMoreEnable, and a null data body disables it.
                    binding.refreshLayout.setEnableLoadMore(
                        it.data?.loadMoreEnable() ?: false,
                    )
                    if (list.isNotEmpty()) {
                        mLoadingManager?.showContent()
                        // Appended pages also rebuild the top card from their own extend, but
                        // leave tvContinuePractice's text as page 0 set it.
                        if (isLoadMore) {
                            mExerciseAdapter.addData(list)
                            setTopData(extend)
                        } else {
                            mExerciseAdapter.setNewInstance(list)
                            // Without a last record, the first knowledge point becomes the starting one
                            if (extend?.lastRecord == null) {
                                // The first row's bean itself becomes the last record, so the
                                // continue button acts on that row. If extend is null nothing is
                                // assigned, but the label still reads start.
                                extend?.lastRecord = list[0]
                                binding.tvContinuePractice.text =
                                    getString(R.string.title_start_brush_topic)
                            } else {
                                binding.tvContinuePractice.text =
                                    getString(R.string.title_continue_brush_topic)
                            }
                            setTopData(extend)
                        }
                    } else if (!isLoadMore) {
                        // This branch runs for an empty first page; an empty later page keeps the
                        // list. It clears the top card and shows the empty state with no text and
                        // no image.
                        setTopData(null)
                        mLoadingManager?.run {
                            showEmpty()
                            setEmptyText("")
                            setEmptyImg(-1)
                        }
                    }
                    // Stored for empty and appended pages too, and becomes null when the response
                    // has no data, which disables the continue button.
                    knowledgePointExercisePageExtend = extend
                }

                "-20" -> {
                    ToastUtil.showToast(
                        mContext,
                        resources.getString(com.jalnevel.module.task.R.string.server_error),
                    )
                    mLoadingManager?.showRetry()
                }

                else -> {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    mLoadingManager?.showRetry()
                }
            }
        }
    }

    /**
     * Null data shows placeholders, 0% values, an empty progress bar, the start label and a grey
     * button colour. Otherwise the last-record fields fill the card, and a last answer time of 0
     * shows "--" and hides ivLastTest. The bar max is 100, so progress is answered over total as a
     * percentage; for example, 30 of 120 gives 25. With data present the button turns blue, but
     * its text is left alone.
     */
    private fun setTopData(data: KnowledgePointExtendBean?) {
        binding.progress2.max = 100
        if (data != null) {
            if (data.lastRecord != null) {
                binding.titleTv2.text = data.lastRecord?.knowledgePointName
                binding.progressNumTv2.text = "${data.lastRecord?.answerCount}"
                binding.progressTotalTv2.text =
                    String.format(mContext.getString(R.string.question_num2), data.lastRecord?.itemCount)
                binding.tvDegreeProficiency2.text = "${data.lastRecord?.accuracy}%"
                if (data.lastRecord != null) {
                    if (data.lastRecord!!.lastAnswerTime.toInt() != 0) {
                        binding.tvLastTestDate.text =
                            getString(
                                R.string.title_last_answer_time,
                                data.lastRecord!!.lastAnswerTime.timestampToString(),
                            )
                    } else {
                        binding.tvLastTestDate.text = getString(R.string.title_last_answer_time, "--")
                    }
                } else {
                    binding.tvLastTestDate.text = getString(R.string.title_last_answer_time, "--")
                }
                binding.ivLastTest.visibleOrInvisible(
                    data.lastRecord != null && data.lastRecord!!.lastAnswerTime.toInt() != 0,
                )
            } else {
                binding.titleTv2.text = "--"
                binding.progressNumTv2.text = "--"
                binding.progressTotalTv2.text = "--"
                binding.tvDegreeProficiency2.text = "--"
                binding.tvLastTestDate.text = getString(R.string.title_last_answer_time, "--")
            }
            // Percentage text values come straight from the server's progress and accuracy fields,
            // not from this bar calculation.
            binding.progress2.progress = ((data.answerCount * 1.0f / data.itemCount) * 100).toInt()
            binding.tvTotalProgress.text = "${data.progress}%"
            binding.tvCorrectRadio.text = "${data.accuracy}%"
            binding.tvProgress2.text = "${data.answerCount}"
            binding.tvProgress3.text = "/${data.itemCount}"
            binding.tvContinuePractice.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_3BA2FF,
                ),
            )
        } else {
            binding.run {
                titleTv2.text = "--"
                tvDegreeProficiency2.text = "0%"
                tvTotalProgress.text = "0%"
                tvCorrectRadio.text = "0%"
                tvLastTestDate.text = getString(R.string.title_last_answer_time, "--")
                tvProgress2.text = "--"
                tvProgress3.text = "--"
                progressNumTv2.text = "--"
                progressTotalTv2.text = "--"
                progress2.progress = 0
                tvContinuePractice.text = getString(R.string.title_start_brush_topic)
                tvContinuePractice.setTextColor(ContextCompat.getColor(this@ExercisesHomeActivityV2, R.color.color_979797))
            }
        }
    }

    /**
     * On code 0 with data, the pre-test info is handed on to getLastRandomTest, which opens the
     * dialog. A null body does nothing. Failures only show a toast.
     */
    private fun getRandomPreTestInfo() {
        if (isEnterprise) {
            viewModel.getEnterpriseRandomPreTestInfo(knowledgePointCategoryId)
        } else {
            viewModel.getRandomPreTestInfo(knowledgePointCategoryId)
        }.observe(this) {
            when (it.code) {
                "0" -> {
                    val questionCount = it.data?.questionCount ?: 0
                    it.data?.run {
                        getLastRandomTest(this)
                    }
                }

                "-20" -> {
                    ToastUtil.showToast(
                        mContext,
                        resources.getString(com.jalnevel.module.task.R.string.server_error),
                    )
                }

                else -> {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
        }
    }

    /**
     * Only code 0 is handled, and other codes are dropped silently. brushQuestionRecordId is
     * overwritten with the server value, which may be null, and the dialog offers continuing only
     * when it is non-null and non-blank. A new test sends the category, the item count and
     * businessType. Continuing sends the record id with isContinue true, and only when that id
     * passes validation.
     */
    private fun getLastRandomTest(data: RandomPreTestInfoBean) {
        if (isEnterprise) {
            viewModel.getEnterpriseLastRandomTest(knowledgePointCategoryId)
        } else {
            viewModel.getLastRandomTest(knowledgePointCategoryId)
        }.observe(this) {
            if (it.code == "0") {
                brushQuestionRecordId = it.data?.brushQuestionRecordId
                val dialog =
                    RandomTestOptionDialog(
                        this,
                        mExistUnfinished = brushQuestionRecordId?.isBlank() == false,
                        mEnterprise = isEnterprise,
                        endAnswerTime = it.data?.endAnswerTime ?: 0L,
                        mInputType = 0,
                        mRandomPreTestInfoBean = data,
                    ) { isNew, businessType, item ->
                        if (isNew) {
                            val map =
                                HashMap<String, Any>().apply {
                                    this["knowledgePointCategoryId"] =
                                        knowledgePointCategoryId
                                    this["itemCount"] = item
                                    this["isEnterprise"] = isEnterprise
                                    this["businessType"] = businessType
                                }
                            Routes.startActivity(mContext, "/module_task/activity/RandomTestActivity", map)
                        } else {
                            if (MyTextUtil.isValidate(brushQuestionRecordId)) {
                                val map =
                                    HashMap<String, Any>().apply {
                                        this["brushQuestionRecordId"] =
                                            brushQuestionRecordId ?: ""
                                        this["isContinue"] = true
                                        this["isEnterprise"] = isEnterprise
                                        this["businessType"] = businessType
                                    }
                                Routes.startActivity(mContext, "/module_task/activity/RandomTestActivity", map)
                            }
                        }
                        false
                    }
                dialog.show()
            }
        }
    }

    /**
     * Saves the end time through the enterprise or personal call, chosen by isEnterprise. On
     * success it broadcasts EventMsg 95 for enterprise or 94 otherwise, carrying the returned end
     * time, and then reloads the countdown so tvCountDownDay and mSelectDay follow the new date.
     */
    private fun addEnterpriseCountDown(endTime: Long) {
        if (isEnterprise) {
            viewModel.addEnterpriseCountDown(endTime)
        } else {
            viewModel.addCountDown(endTime)
        }.observe(this) {
            when (it.code) {
                "0" -> {
                    if (isEnterprise) {
                        IEventBus.post(EventMsg(95, it.data?.endTime))
                    } else {
                        IEventBus.post(EventMsg(94, it.data?.endTime))
                    }
                    getCountDown()
                }

                "-20" -> {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }

                else -> {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
        }
    }

    /**
     * Null data shows "--". A present end time is stored in mSelectDay for the picker, and its day
     * interval from TimeUtils.calculateInterval is shown with negative values clamped to 0. Data
     * with a null end time leaves the text and mSelectDay unchanged.
     */
    private fun getCountDown() {
        if (isEnterprise) {
            viewModel.getEnterpriseCountDown()
        } else {
            viewModel.getCountDown()
        }.observe(this) {
            if (it.data == null) {
                binding.tvCountDownDay.text = "--"
            } else {
                it.data?.endTime?.run {
                    mSelectDay = this
                    val day = TimeUtils.calculateInterval(this)
                    if (day < 0) {
                        binding.tvCountDownDay.text = "0"
                    } else {
                        binding.tvCountDownDay.text = "$day"
                    }
                }
            }
        }
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        // Back is consumed here so that leaving always goes through finishPage and returns the
        // category result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishPage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Returns RESULT_OK with categoryIndex under the same key init reads, so the selected category
     * is handed back to the caller.
     */
    private fun finishPage() {
        val intent = Intent()
        intent.putExtra("categoryIndex", categoryIndex)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
