/*
 * Shows a paged list of exams from the view model's getCoachExams call, with pull-to-refresh,
 * load-more, keyword search and a two-part filter for class and exam status. The fields keywords,
 * classId, status, page and isLoad are shared state: search, filter and event handlers change
 * them, and getData reads them for each request. refreshData resets paging to page 0, onLoadMore
 * advances it, and a failed load-more steps it back. getClassList runs once at start and builds
 * the filter options. Choosing a filter writes classId or status and then starts a refresh.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.IMessageEvent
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
import com.jalnevel.module.task.adapter.AddExamListAdapter
import com.jalnevel.module.task.adapter.AddExamListViewModel
import com.jalnevel.module.task.databinding.ActivityAddExamListBinding

class AddExamListActivity : BaseBindingActivity<ActivityAddExamListBinding>(), OnRefreshLoadMoreListener {
    /**
     * Sent as the exam type filter unless isOperation is set, in which case getData sends "1,3"
     * instead.
     */
    private var type = "4"

    private var keywords = ""

    private var examId: String? = null

    // 班级id
    private var classId: String? = null

    private var currentTenantType: Int = 0

    private var isOperation: Boolean = false

    private val viewModel by lazy { ViewModelProvider(this).get(AddExamListViewModel::class.java) }
    private lateinit var adapter: AddExamListAdapter
    /**
     * Zero-based page index. It is reset to 0 on every refresh and raised by one on each
     * load-more.
     */
    private var page = 0
    /**
     * True only for a load-more request. showList receives it, and it decides whether a failed
     * response rolls page back.
     */
    private var isLoad = false
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * An empty string means no status filter. Otherwise it holds one of the child ids "3", "4" or
     * "5" built in initOption.
     */
    private var status = "" // 状态：3 待开始,4 考试中,5 已结束

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.mock_examination)
    }


    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Missing extras become empty strings, so examId and classId are never null after this
        // point. classId is still compared against class ids in getClassList.
        keywords = intent?.getStringExtra("keywords") ?: ""
        examId = intent?.getStringExtra("examId") ?: ""
        classId = intent?.getStringExtra("classId") ?: ""
        currentTenantType = intent?.getIntExtra("currentTenantType", 0) ?: 0
        isOperation = intent?.getBooleanExtra("isOperation", false) ?: false
        // Wraps the list with loading and retry views. Tapping retry reloads from page 0.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener { refreshData() }
            }
        })
        mLoadingManager.showLoading()
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // initRecycler must run before refreshData, because the data observer passes the lateinit
        // adapter to showList.
        initRecycler()
        refreshData()
        getClassList()
    }

    override fun initListener() {
        super.initListener()
        binding.examAddImg.setOnClickListener(this)
        binding.examDraftImg.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
        binding.cancelTv.setOnClickListener(this)
        binding.cancelTv.setOnClickListener(this)
        binding.taskSearchImg.setOnClickListener(this)
        // Each text change replaces the keyword and reloads from page 0.
        binding.search.afterTextChange {
            keywords = it
            refreshData()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            // 创建地面站考试
            binding.examAddImg -> {
                Routes.startActivity(mContext, "/module_task/activity/CreateGroundStationActivity")
            }
            // 考试草稿
            binding.examDraftImg -> {
                Routes.startActivity(mContext, "/module_task/activity/AddExamDraftListActivity")
            }
            binding.imgBack -> finish()
            // 搜索编辑框
            binding.taskSearchImg -> {
                binding.cancelTv.visible()
                binding.search.visible()
                binding.titleTv.gone()
                binding.rightLinear.gone()
            }
            // Restores the title bar, clears the keyword and reloads the unfiltered list.
            binding.cancelTv -> {
                binding.search.setText("")
                binding.cancelTv.gone()
                binding.search.gone()
                binding.titleTv.visible()
                binding.rightLinear.visible()
                keywords = ""
                refreshData()
            }
        }
    }

    private fun initRecycler() {
        val manager = LinearLayoutManager(mContext)
        manager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = manager
        // Only items of type 4 open the member list. Taps on other types do nothing.
        adapter = AddExamListAdapter(mContext, false) { task, _, _, _ ->
            if (task.type == 4) {
                val bundle = HashMap<String, Any>()
                bundle["type"] = task.type
                bundle["examId"] = task.examId ?: ""
                bundle["currentTenantType"] = currentTenantType
                Routes.startActivity(mContext, "/module_task/activity/StationExamMemberListActivity", bundle)
            }
        }
        binding.recyclerView.adapter = adapter
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        event?.let {
            if (it is IMessageEvent<*>) {
                // Event code 2010 reloads the list from page 0.
                if (it.code == 2010) {
                    refreshData()
                }
            }
        }
    }

    /**
     * Also reached through autoRefresh after a filter choice.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    fun refreshData() {
        page = 0
        isLoad = false
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1
        isLoad = true
        getData()
    }

    /**
     * 获取列表数据
     */
    private fun getData() {
        // The empty second argument and every other value come from the current fields, so a
        // request always reflects the latest search and filter state.
        viewModel.getCoachExams(classId, "", keywords, if (isOperation) "1,3" else type, page, examId, status)
            .observe(this) {
                showList(adapter, mContext, mLoadingManager, binding.refreshLayout, it, isLoad)
                // Keeps a failed load-more from skipping a page. For example, if page goes from 2
                // to 3 and the request fails, page drops back to 2, and the next load-more asks
                // for 3 again.
                if (isLoad && it.code != "0") page--
            }
    }

    /**
     * 获取班级列表，生成筛选选项
     */
    private fun getClassList() {
        viewModel.coachGrade().observe(this) {
            // On a failed request the class filter gets only its no-limit entry.
            if (it.code != "0") {
                initOption(mutableListOf())
                return@observe
            }
            if (MyTextUtil.isValidate(it.data)) {
                // 班级数据
                val option0 = mutableListOf<SelectOptionChildEntity>()
                // Stays -1 if no class id equals classId.
                var checkPos = -1
                var checkChildName = ""
                it.data?.forEachIndexed { index, coachGradeBean ->
                    option0.add(SelectOptionChildEntity(coachGradeBean.id ?: "", coachGradeBean.name ?: ""))
                    if (coachGradeBean.id == classId) {
                        checkPos = index
                        checkChildName = coachGradeBean.name ?: ""
                    }
                }
                // Adds one because data0 starts with the no-limit entry. If classId matches the
                // class at index 2, the position is 3. With no match, p is 0 and the name is
                // empty, so nothing is preselected.
                initOption(option0, checkPos + 1, checkChildName)
            } else {
                initOption(mutableListOf())
            }
        }
    }

    /**
     *  班级id、考试状态 拼接筛选选项
     *  option0: 班级列表
     */
    private fun initOption(option0: MutableList<SelectOptionChildEntity>, p: Int = -1, className: String? = null) {
        val parentList = mutableListOf<SelectOptionParentEntity>()
        val data0 = mutableListOf<SelectOptionChildEntity>()
        val data1 = mutableListOf<SelectOptionChildEntity>()

        // 默认选择：班级
        val clazz = SelectOptionParentEntity(getString(R.string.class_s), className ?: "")
        if (MyTextUtil.isValidate(className)) {
            // Preselects the matching class row only when a class name was found.
            clazz.childCheckPosition = if (p == -1) 0 else p
            clazz.check = false
        }

        // 默认选择：考试类型
        val cName = if (isOperation) getString(R.string.operation2) else ""
        val title2 = SelectOptionParentEntity(getString(R.string.title_exam_type), cName)
        if (isOperation) {
            title2.childCheckPosition = 1
            title2.check = false
        }
        // Parent order is class then status. It matches the childList order data0, data1 and the
        // indices 0 and 1 handled in onSelectItem.
        parentList.addAll(mutableListOf(clazz, SelectOptionParentEntity(getString(R.string.title_exam_status), "")))

        // The no-limit entries use empty ids, so choosing them clears classId or status to "".
        data0.add(SelectOptionChildEntity("", getString(R.string.title_no_limit)))
        data1.add(SelectOptionChildEntity("", getString(R.string.title_no_limit)))
        data1.add(SelectOptionChildEntity("3", getString(R.string.exam_wait_start2))) // 待开始
        data1.add(SelectOptionChildEntity("4", getString(R.string.examing)))
        data1.add(SelectOptionChildEntity("5", getString(R.string.have_end)))
        // Classes follow the no-limit entry. This offset is why getClassList passes checkPos + 1.
        data0.addAll(option0)
        val childList = mutableListOf<MutableList<SelectOptionChildEntity>>()
        childList.addAll(mutableListOf(data0, data1))

        binding.layoutOption.setData(parentList, childList, false, callback = object : MultiOptionSelectLayout.Callback {
            override fun onSelectItem(optionParentIndex: Int, optionItemIndex: Int, optionItemId: String?) {
                when (optionParentIndex) {
                    0 -> {
                        // 班级id
                        classId = optionItemId
                    }

                    1 -> {
                        // 考试状态
                        status = optionItemId ?: ""
                    }
                }
                // autoRefresh calls onRefresh, which resets paging and requests data with the new
                // filter.
                binding.refreshLayout.autoRefresh()
            }

            override fun onSelectDate(date: String?) {}
        })
    }
}
