/*
 * Shows a paged, filterable list of coach exams. It reads the starting filters from the intent,
 * loads page 0 into the adapter and, separately, fetches the class list to build a three-column
 * option menu for class, exam type and status. Pull-to-refresh, search typing, search cancel, the
 * retry view and any menu pick all restart from page 0 through refreshData, while load-more
 * advances the page and rolls it back on a failed response. Every request reads the shared fields
 * classId, type, keywords, examId, status and isOperation, so setting a field before refreshing is
 * what changes the query.
 */
package com.jalnevel.module.home.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.bean.SelectOptionChildEntity
import com.jalnevel.module.common.bean.SelectOptionParentEntity
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.view.MultiOptionSelectLayout
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.adapter.InvigilateListAdapter
import com.jalnevel.module.home.databinding.ActivityInvigilateListBinding
import com.jalnevel.module.home.viewmodel.InvigilateViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes

/**
 * The activity is itself the refresh layout's refresh and load-more listener, registered in init.
 */
class InvigilateListActivity : BaseBindingActivity<ActivityInvigilateListBinding>(false), OnRefreshLoadMoreListener {

    private lateinit var mLoadingManager: LoadingAndRetryManager
    private val viewModel: InvigilateViewModel by lazy { ViewModelProvider(this).get(InvigilateViewModel::class.java) }
    /**
     * Zero-based page index: refreshData resets it to 0 and onLoadMore increments it before
     * requesting.
     */
    private var page = 0
    private var classId: String? = null
    /**
     * Empty means the "no limit" entry, whose option id is "".
     */
    private var type = ""
    private var keywords = ""
    private var examId: String? = null
    private var status = ""
    private var classList: List<CoachGradeBean>? = null
    private lateinit var adapter: InvigilateListAdapter
    /**
     * True only for a load-more request; it is passed to showList and decides whether a failed
     * response undoes the page increment.
     */
    private var isLoad = false
    private var currentTenantType = 0
    /**
     * While true, the request sends "1,3" as the type filter instead of type; it is cleared as
     * soon as anything is picked in the exam-type column.
     */
    private var isOperation = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.mock_examination)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Missing extras fall back to "", so classId and examId start as empty strings rather than
        // null.
        keywords = intent?.getStringExtra("keywords") ?: ""
        examId = intent?.getStringExtra("examId") ?: ""
        classId = intent?.getStringExtra("classId") ?: ""
        currentTenantType = intent?.getIntExtra("currentTenantType", 0) ?: 0
        isOperation = intent?.getBooleanExtra("isOperation", false) ?: false
        // Tapping the retry view restarts from page 0.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener { refreshData() }
            }
        })
        // The loading state shows before the first request; the class request runs alongside it
        // and builds the menu whenever it returns.
        mLoadingManager.showLoading()
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        initRecycler()
        refreshData()
        getClassList()
    }

    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.cancelTv.setOnClickListener(this)
        binding.cancelTv.setOnClickListener(this)
        binding.taskSearchImg.setOnClickListener(this)
        // Each text change sets keywords and issues a fresh page-0 request.
        binding.search.afterTextChange {
            keywords = it
            refreshData()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> finish()
            // Enters search mode by swapping the title and right-side actions for the search field
            // and cancel button.
            binding.taskSearchImg -> {
                binding.cancelTv.visible()
                binding.search.visible()
                binding.titleTv.gone()
                binding.rightLinear.gone()
            }
            binding.cancelTv -> {
                binding.search.setText("")
                binding.cancelTv.gone()
                binding.search.gone()
                binding.titleTv.visible()
                binding.rightLinear.visible()
                // Keywords are cleared here directly, so the refresh below runs without the old
                // search text.
                keywords = ""
                refreshData()
            }
        }
    }

    private fun initRecycler() {
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        // The row callback routes on the exam's type: type 2 opens the repair list with only
        // examId, type 4 opens the station list, and every other type opens the general list; the
        // last two also pass type and currentTenantType.
        adapter = InvigilateListAdapter(mContext, false) { b, _, _, _ ->
            when (b.type) {
                2 -> {
                    Routes.startActivity(mContext, "/module_task/activity/RepairExamMemberListActivity", hashMapOf("examId" to b.examId.orEmpty()))
                }
                4 -> {
                    Routes.startActivity(mContext, "/module_task/activity/StationExamMemberListActivity", hashMapOf("type" to b.type, "examId" to b.examId.orEmpty(), "currentTenantType" to currentTenantType))
                }
                else -> {
                    Routes.startActivity(mContext, "/module_task/activity/ExamMemberListActivity", hashMapOf("type" to b.type, "examId" to b.examId.orEmpty(), "currentTenantType" to currentTenantType))
                }
            }
        }
        binding.recyclerView.adapter = adapter
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {  //下拉重新加载
        refreshData()
    }

    fun refreshData() {
        page = 0
        isLoad = false
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {  //加载更多
        // Advances before requesting; getData steps back if the response fails, so the next
        // load-more asks for the same page again.
        page++
        isLoad = true
        getData()
    }

    private fun getData() {
        // The second argument is always empty. With isOperation set, type is ignored in favour of
        // "1,3".
        viewModel.getCoachExams(classId, "", keywords, if (isOperation) "1,3" else type, page, examId, status).observe(this) { result ->
            adapter.showList(mContext, mLoadingManager, binding.refreshLayout, result, isLoad)
            // For example, load-more moves page from 2 to 3; a response with code other than "0"
            // returns it to 2.
            if (isLoad && result.code != "0") page--
        }
    }

    private fun getClassList() {
        viewModel.coachGrade().observe(this) { result ->
            if (result.code == "0") {
                classList = result.data
                if (MyTextUtil.isValidate(result.data)) {
                    val classes = mutableListOf<SelectOptionChildEntity>()
                    // Stays -1 when no class matches the intent's classId, giving position 0 below
                    // and leaving classLabel empty.
                    var tempClassId = -1
                    var classLabel = ""
                    result.data?.forEachIndexed { index, coachGradeBean ->
                        classes.add(SelectOptionChildEntity(coachGradeBean.id.orEmpty(), coachGradeBean.name.orEmpty()))
                        if (coachGradeBean.id.equals(classId)) {
                            tempClassId = index
                            classLabel = coachGradeBean.name.orEmpty()
                        }
                    }
                    // The +1 skips the "no limit" entry at index 0: a match at data index 2
                    // becomes menu position 3.
                    initOption(classes, tempClassId + 1, classLabel)
                } else {
                    // Empty or failed class results still build the menu, with only the "no limit"
                    // class entry.
                    initOption(mutableListOf())
                }
            } else {
                initOption(mutableListOf())
            }
        }
    }

    /**
     * p and typeP are menu positions that count the "no limit" entry at 0; -1 means no
     * preselection.
     */
    private fun initOption(option: MutableList<SelectOptionChildEntity>, p: Int = -1, className: String? = null, typeName: String? = null, typeP: Int = -1) {
        val categories = mutableListOf(
            // 班级title
            SelectOptionParentEntity(getString(R.string.class_s), className.orEmpty()).apply {
                // A preselected position is applied only when a class label was found, so an
                // unmatched classId leaves the column untouched.
                if (MyTextUtil.isValidate(className)) {
                    childCheckPosition = when {
                        p == -1 -> 0
                        else -> {
                            p
                        }
                    }
                    check = false
                }
            },
            // 考试类型title
            SelectOptionParentEntity(getString(R.string.title_exam_type), if (isOperation) getString(R.string.operation2) else typeName.orEmpty()).apply {
                if (isOperation) {
                    // Position 2 of typeOption is the operation entry (id "1"), so the menu shows
                    // it while the request still uses the "1,3" filter.
                    childCheckPosition = 2
                    check = false
                } else {
                    childCheckPosition = when (typeP) {
                        -1 -> 0
                        else -> {
                            typeP
                        }
                    }
                    check = false
                }
            },
            // 考试状态title
            SelectOptionParentEntity(getString(R.string.title_exam_status), "")
        )

        // 设置不限类型option,index=0
        val classOption = arrayListOf(SelectOptionChildEntity("", getString(R.string.title_no_limit))) // childItem0
        // Index 0 of each column is "no limit" with id "", which clears that filter when picked.
        val typeOption = arrayListOf(SelectOptionChildEntity("", getString(R.string.title_no_limit))) // childItem1
        val statusOption = arrayListOf(SelectOptionChildEntity("", getString(R.string.title_no_limit))) //childItem2

        // Type ids "0" to "4" occupy positions 1 to 5, so id "1" sits at position 2, the position
        // forced when isOperation is set.
        typeOption.add(SelectOptionChildEntity("0", getString(R.string.theory))) //listItem1
        typeOption.add(SelectOptionChildEntity("1", getString(R.string.operation2))) //listItem2
        typeOption.add(SelectOptionChildEntity("2", getString(R.string.repair))) //listItem3
        typeOption.add(SelectOptionChildEntity("3", getString(R.string.uc))) //listItem4
        typeOption.add(SelectOptionChildEntity("4", getString(R.string.ground_station_exam))) //listItem5

        // Status ids "1" to "5" occupy positions 1 to 5.
        statusOption.add(SelectOptionChildEntity("1", getString(R.string.have_release)))
        statusOption.add(SelectOptionChildEntity("2", getString(R.string.sign_uping)))
        statusOption.add(SelectOptionChildEntity("3", getString(R.string.no_start)))
        statusOption.add(SelectOptionChildEntity("4", getString(R.string.examing2)))
        statusOption.add(SelectOptionChildEntity("5", getString(R.string.have_end)))

        // Classes follow the "no limit" entry, so data index i lands at position i+1, matching
        // tempClassId + 1.
        classOption.addAll(option)

        // The column order must match categories and the optionParentIndex values handled in the
        // callback: 0 class, 1 type, 2 status.
        val items = mutableListOf(classOption, typeOption, statusOption)
        binding.layoutOption.setData(categories, items, false, callback = object : MultiOptionSelectLayout.Callback {
            override fun onSelectItem(optionParentIndex: Int, optionItemIndex: Int, optionItemId: String?) {
                when (optionParentIndex) {
                    0 -> {
                        // classId becomes null if the picked item has no id.
                        classId = optionItemId
                    }
                    1 -> {
                        // Any pick in the type column, including "no limit", drops the "1,3"
                        // filter so type is sent from now on.
                        isOperation = false
                        type = optionItemId ?: ""
                    }
                    2 -> {
                        status = optionItemId ?: ""
                    }
                }
                // autoRefresh fires the refresh listener, so onRefresh calls refreshData and
                // requests page 0 with the new filter.
                binding.refreshLayout.autoRefresh()
            }

            override fun onSelectDate(date: String?) {
            }
        })
    }
}
