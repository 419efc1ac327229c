/*
 * Shows a student's exam list as pages of 20, filtered by class, exam type, exam status and a
 * search keyword. On start it reads the class id and type from the launching intent. It then
 * requests the class list, whose response builds the filter bar, and requests the first page.
 * Filter picks, search text, pull-to-refresh, retry and returning to the screen all go through
 * onRefreshData, which resets to page 0 and bumps a generation counter. getExamList records that
 * generation so older responses are dropped, and load-more rolls the page back when its request
 * fails. Tapping an exam opens one of two screens, chosen by the exam's type.
 */
package com.jalnevel.module.my_class.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.SelectOptionChildEntity
import com.jalnevel.module.common.bean.SelectOptionParentEntity
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.view.MultiOptionSelectLayout
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.my_class.adapter.ExamAdapter
import com.jalnevel.module.my_class.databinding.ActivityExamListBinding
import com.jalnevel.module.my_class.viewmodel.ExamListViewModel

/**
 * 考试列表界面
 */
class ExamListActivity : BaseBindingActivity<ActivityExamListBinding>(),
    OnRefreshLoadMoreListener {
    private var classList: List<ClassEntity>? = null

    /**
     * 班级id
     */
    private var gradeId = ""

    /**
     * 搜索关键字
     */
    private var keywords = ""

    private var isLoadMore = false
    private var mPageIndex = 0
    /**
     * Raised on every full refresh; getExamList compares the value it captured against this one to
     * ignore responses from requests made before the latest refresh.
     */
    private var refreshGeneration = 0

    /**
     * Exam status filter id sent with each request; "" matches the "no limit" entry, so it sends
     * no status limit.
     */
    private var status = ""

    /**
     * 进入界面时传入的考试类型
     */
    private var mType = ""

    /**
     * 考试类型（0-理论，1-实操，2-维修，3-UC合格证，4-地面站认证）
     */
    private var type = ""

    /**
     * 是否固定筛选实操考试
     */
    private var isOperation = false

    /**
     * Created on first use and bound to this activity, so every request in this screen goes
     * through the same view model.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ExamListViewModel::class.java)
    }

    private lateinit var mLoadingManager: LoadingAndRetryManager
    private lateinit var mAdapter: ExamAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.mock_examination, false)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        gradeId = intent?.getStringExtra("classId") ?: ""
        type = intent?.getStringExtra("type") ?: ""
        // Keeps the type the screen was opened with; filter picks change type but never mType, so
        // the column layout decided by mType == "4" stays fixed.
        mType = type
        isOperation = intent?.getBooleanExtra("isOperation", false) ?: false
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    // Retry runs a full refresh from page 0, not the page that failed.
                    retryView.setOnClickListener { onRefreshData() }
                }
            })
        mLoadingManager.showLoading()
        initRecycler()
        getClassList()
        onRefreshData()
    }

    /**
     * Builds the filter bar and maps picks back onto the request fields. p1 and typeP are child
     * positions in the class and type columns, and -1 selects "no limit" at position 0. It is
     * called only from getClassList, so the bar appears only after the class list response.
     */
    private fun initOption(
        option0: List<SelectOptionChildEntity>,
        p1: Int = -1,
        grade: String? = null,
        type: String? = null,
        typeP: Int = -1
    ) {
        val options = mutableListOf<SelectOptionParentEntity>()
        val optionChild0 = mutableListOf<SelectOptionChildEntity>()
        val optionChild1 = mutableListOf<SelectOptionChildEntity>()
        val optionChild2 = mutableListOf<SelectOptionChildEntity>()
        val option1 =
            SelectOptionParentEntity(getString(R.string.class_s), grade ?: "").also {
                // Only a non-empty class name sets the preselected position; otherwise the class
                // column keeps its default selection.
                if (MyTextUtil.isValidate(grade)) {
                    it.childCheckPosition = if (p1 == -1) 0 else p1
                    it.check = false
                }
            }
        //用于自定义考试类型筛选项
        val showType = when {
            isOperation -> getString(R.string.operation2)
            type == null -> ""
            else -> type
        }
        val option2 =
            SelectOptionParentEntity(getString(R.string.title_exam_type), showType).also {
                if (isOperation) {
                    // Index 2 is the "1" (practical) entry, because "no limit" holds index 0 and
                    // theory holds index 1.
                    it.childCheckPosition = 2
                    it.check = false
                } else {
                    it.childCheckPosition = if (typeP == -1) 0 else typeP
                    it.check = false
                }
            }
        val option3 =
            SelectOptionParentEntity(getString(R.string.title_exam_status), "")
        //如果是地面站认证列表界面，不需要显示考试类型筛选项
        if (mType == "4") {
            options.add(option1)
            options.add(option3)
        } else {
            options.add(option1)
            options.add(option2)
            options.add(option3)
        }

        // Each column starts with a "no limit" entry whose id is "", so picking it clears that
        // filter.
        optionChild0.add(SelectOptionChildEntity("", getString(R.string.title_no_limit)))
        optionChild1.add(SelectOptionChildEntity("", getString(R.string.title_no_limit)))
        optionChild2.add(SelectOptionChildEntity("", getString(R.string.title_no_limit)))

        optionChild1.add(SelectOptionChildEntity("0", getString(R.string.theory)))
        optionChild1.add(SelectOptionChildEntity("1", getString(R.string.operation2)))
        optionChild1.add(SelectOptionChildEntity("2", getString(R.string.repair)))
        optionChild1.add(SelectOptionChildEntity("3", getString(R.string.uc)))
        optionChild1.add(SelectOptionChildEntity("4", getString(R.string.ground_station_exam)))

        optionChild2.add(SelectOptionChildEntity("0", getString(R.string.no_sign_up)))
        optionChild2.add(SelectOptionChildEntity("2", getString(R.string.exam_wait_start2)))
        optionChild2.add(SelectOptionChildEntity("3", getString(R.string.examing)))
        optionChild2.add(SelectOptionChildEntity("4", getString(R.string.have_complete)))
        optionChild2.add(SelectOptionChildEntity("5", getString(R.string.no_exam)))
        optionChild2.add(SelectOptionChildEntity("6", getString(R.string.wait_ai_check)))
        optionChild2.add(
            SelectOptionChildEntity(
                "7",
                getString(com.jalnevel.module.my_class.R.string.force_end2)
            )
        )

        // Classes come after "no limit", so the class at list index i sits at child position i +
        // 1, which is why getClassList passes p1 + 1.
        optionChild0.addAll(option0)

        // The child lists must line up one-to-one with options, with the type list left out in the
        // same case.
        val items = if (mType == "4") mutableListOf(optionChild0, optionChild2) else
            mutableListOf(optionChild0, optionChild1, optionChild2)
        binding.layoutOption.run {
            setData(options, items, false, callback = object : MultiOptionSelectLayout.Callback {
                override fun onSelectItem(
                    optionParentIndex: Int,
                    optionItemIndex: Int,
                    optionItemId: String?
                ) {
                    // Parent index decides which field changes. For example, with mType "2", index
                    // 1 sets type; with mType "4", index 1 sets status.
                    when (optionParentIndex) {
                        0 -> {
                            gradeId = optionItemId ?: ""
                        }
                        1 -> {
                            if (mType == "4") {
                                status = optionItemId ?: ""
                            } else {
                                if (mType == "4") {
                                    this@ExamListActivity.type = optionItemId ?: ""
                                } else {
                                    this@ExamListActivity.type = optionItemId ?: ""
                                    // Picking any type, "no limit" included, ends the fixed
                                    // practical filter so the picked id is sent instead of "1".
                                    isOperation = false
                                }
                            }
                        }
                        2 -> {
                            status = optionItemId ?: ""
                        }
                    }
                    // autoRefresh runs onRefresh, which restarts from page 0 with the new filter.
                    binding.refreshLayout.autoRefresh()
                }

                override fun onSelectDate(date: String?) {
                }
            })
        }
    }

    private fun initRecycler() {
        // Exams with type 2 open RepairExamFrontActivity with only examStudentId; all others open
        // ExamStatusActivity with the record id, student id and type.
        mAdapter = ExamAdapter(mContext) { bean, position, view, type ->
            if (bean.type == 2) {
                Routes.startActivity(
                    mContext,
                    "/module_task/activity/RepairExamFrontActivity",
                    hashMapOf<String, Any?>("examStudentId" to bean.examStudentId)
                )
            } else {
                Routes.startActivity(
                    mContext, "/module_task/activity/ExamStatusActivity", hashMapOf<String, Any?>(
                        "examRecordId" to bean.examRecordId,
                        "examStudentId" to bean.examStudentId,
                        "type" to bean.type
                    )
                )
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        // This activity handles both pull-to-refresh and load-more.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.cancelTv.setOnClickListener(this)
        binding.taskSearchImg.setOnClickListener(this)
        // Every text change stores the keyword and reloads from page 0.
        binding.search.afterTextChange {
            keywords = it
            onRefreshData()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> {//返回
                finish()
            }
            binding.taskSearchImg -> {//关键字搜索
                binding.cancelTv.visible()
                binding.search.visible()
                binding.titleTv.gone()
                binding.rightLinear.gone()
            }
            // Hides the search box, restores the title bar and reloads without a keyword.
            binding.cancelTv -> {
                binding.search.setText("")
                binding.cancelTv.gone()
                binding.search.gone()
                binding.titleTv.visible()
                binding.rightLinear.visible()

                keywords = ""
                onRefreshData()
            }
        }
    }

    /**
     * Reloads page 0 each time the activity comes back from the stopped state.
     */
    override fun onRestart() {
        super.onRestart()
        onRefreshData()
    }

    private fun onRefreshData() {
        mPageIndex = 0
        isLoadMore = false
        refreshGeneration++
        getExamList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before the request; getExamList lowers it again if this request
        // fails.
        ++mPageIndex
        isLoadMore = true
        getExamList()
    }

    private fun getExamList() {
        // A result is shown with the load mode it was requested in, and not at all once a later
        // refresh has started.
        val loadMore = isLoadMore
        val generation = refreshGeneration
        // The last two arguments are the page index and a page size of 20. When isOperation is
        // set, the type filter is forced to "1".
        viewModel.studentMyExams(
            gradeId,
            keywords,
            status,
            if (isOperation) "1" else type,
            mPageIndex,
            20
        ).observe(this) {
            // Example: page 1 is loading under generation 3 when a filter pick raises it to 4; the
            // late page-1 result is then ignored.
            if (generation != refreshGeneration) return@observe
            mAdapter.showList(
                mContext,
                mLoadingManager,
                binding.refreshLayout,
                it,
                loadMore
            )
            // A failed load-more puts the page back, so the next load-more asks for the same page.
            // For example, page 2 fails, mPageIndex returns to 1, and the next onLoadMore requests
            // page 2 again.
            if (loadMore && it.code != "0") --mPageIndex
        }
    }

    /**
     * On a successful, non-empty response, builds the class column and preselects the class
     * matching gradeId; otherwise the filter bar is built with only "no limit" for classes.
     */
    private fun getClassList() {
        viewModel.getClassList().observe(this) { res ->
            if (res.code == "0") {
                classList = res.data
                if (MyTextUtil.isValidate(res.data)) {
                    var className = ""
                    var p1 = -1
                    val list = mutableListOf<SelectOptionChildEntity>()

                    res.data?.forEachIndexed { index, classEntity ->
                        val c = SelectOptionChildEntity(classEntity.id, classEntity.name)
                        // Example: if gradeId matches the class at index 2, p1 becomes 2 and
                        // initOption gets 3, its position after "no limit". With no match, p1
                        // stays -1 and 0 is passed.
                        if (classEntity.id == gradeId) {
                            className = classEntity.name
                            p1 = index
                        }
                        list.add(c)
                    }

                    initOption(list, p1 + 1, className)
                } else {
                    initOption(mutableListOf())
                }
            } else {
                initOption(mutableListOf())
            }
        }
    }


}
