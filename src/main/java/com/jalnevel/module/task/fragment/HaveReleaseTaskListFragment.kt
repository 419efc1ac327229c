/*
 * Shows a paged list of tasks that have been released, filtered by search text, class, task type
 * and status. onStateCreate reads the filter values from the arguments and then runs init, which
 * builds the loading view and list and starts both the task request and the class request. Search
 * edits, message events, pull-to-refresh, retry and filter picks all reset to the first page
 * through onRefreshData. Load-more moves to the next page and rolls it back if the server reports
 * a failure.
 */
package com.jalnevel.module.task.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.SelectOptionChildEntity
import com.jalnevel.module.common.bean.SelectOptionParentEntity
import com.jalnevel.module.common.bean.TaskParentBean
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.view.MultiOptionSelectLayout
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.HaveReleaseTaskListAdapter
import com.jalnevel.module.task.databinding.AddTaskListFragmentBinding
import com.jalnevel.module.task.viewModel.AddTaskListViewModel

/**
 * 任务管理-已发布的任务列表
 */
class HaveReleaseTaskListFragment : BaseBindingFragment<AddTaskListFragmentBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Scoped to this fragment by ViewModelProvider(this) and created lazily on first use.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(AddTaskListViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun newInstance(p: Int, keywords: String, taskId: String, classId: String?, isOperation: Boolean) = HaveReleaseTaskListFragment()
            .apply {
                // The keys must match the ones read back in onStateCreate.
                val args = Bundle()
                args.putInt("position", p)
                args.putString("keywords", keywords)
                args.putString("taskId", taskId)
                args.putString("classId", classId)
                args.putBoolean("isOperation", isOperation)
                arguments = args
            }
    }

    // 分页查询参数
    private var mPageIndex = 0
    /**
     * Set only by onLoadMore and cleared by every refresh; it is passed to showList and also
     * decides whether a failed page is rolled back.
     */
    private var isLoadMore = false //加载更多的标志
    private lateinit var mLoadingManager: LoadingAndRetryManager

    // 搜索关键词
    private var keywords = ""
    // 任务id
    private var taskId = ""
    // 班级id
    private var classId = ""
    // 为true时任务类型按"1"查询
    private var isOperation = false
    // 类型
    private var type = ""
    // 状态
    private var status = ""

    /**
     * Assigned in initRecycler, which init runs before the first getTasksList call, so observers
     * never see it uninitialised.
     */
    private lateinit var adapter: HaveReleaseTaskListAdapter

    override fun onStateCreate() {
        super.onStateCreate()
        // Missing arguments or keys fall back to an empty string or false, and a null classId
        // becomes an empty string.
        keywords = arguments?.getString("keywords") ?: ""
        taskId = arguments?.getString("taskId") ?: ""
        classId = arguments?.getString("classId") ?: ""
        isOperation = arguments?.getBoolean("isOperation", false) ?: false
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)

        // The retry view restarts from the first page, not from the page that failed.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener { onRefreshData() }
                }
            })
        mLoadingManager.showLoading()

        initRecycler()

        // This is the first request, so mPageIndex is still 0 and the keywords come from the
        // arguments.
        getTasksList(keywords)

        getClassList()
    }

    override fun initListener() {
        super.initListener()
        // Each text change replaces the keywords and reloads from page 0.
        binding.search.afterTextChange {
            keywords = it
            onRefreshData()
        }
    }

    // 列表
    private fun initRecycler() {
        // 列表模型
        val manager = LinearLayoutManager(requireContext())
        manager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.itemAnimator = null
        adapter = HaveReleaseTaskListAdapter(requireContext())
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        adapter.setOnItemClickListener(object : HaveReleaseTaskListAdapter.OnItemClickListener {
            override fun onItemClick(i: Int, view: View, p: Int, task: TaskParentBean) {
                // A task with a null id is opened with an empty taskId.
                Routes.startActivity(requireContext(), "/module_task/activity/TaskMemberListActivity",
                    HashMap<String, Any>()
                        .apply {
                            put("taskId", task.id ?: "")
                            put("status", task.status)
                            put("type", task.type)
                        })
            }
        })
    }

    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when (event.code) {
                // 刷新列表
                1003, 1020 -> {
                    // Both codes expect a String or null payload, and null clears the search; any
                    // other payload type fails this cast.
                    keywords = event.t as String? ?: ""
                    onRefreshData()
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    private fun onRefreshData() {
        // Resetting the flag makes showList treat the result as a fresh first page.
        mPageIndex = 0
        isLoadMore = false
        getTasksList(keywords)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request; getTasksList undoes this when the response code
        // is not "0", so the same page is asked for again next time.
        mPageIndex++
        isLoadMore = true
        getTasksList(keywords)
    }

    // 任务列表
    fun getTasksList(keywords: String) {
        // The parameter is stored in the field so that later refreshes and load-more calls reuse
        // it.
        this@HaveReleaseTaskListFragment.keywords = keywords
        // Page size is 20. While isOperation is true the type sent is always "1", whatever type
        // holds; for example, if isOperation is true and type is "", "1" is sent.
        viewModel.getTasksList(
            classId,
            keywords,
            mPageIndex,
            20,
            1,
            taskId, if (isOperation) "1" else type, status
        ).observe(this) {
            adapter.showList(requireContext(), mLoadingManager, binding.refreshLayout, it, isLoadMore)
            if (isLoadMore && it.code != "0") mPageIndex--
        }
    }

    // 获取班级列表
    private fun getClassList() {
        // Builds the class filter entries and finds the entry whose id equals the current classId.
        viewModel.coachGrade().observe(this) {
            if ("0" == it.code) {
                if (MyTextUtil.isValidate(it.data)) {
                    val options: MutableList<SelectOptionChildEntity> = mutableListOf()
                    // This stays -1 if no class matches, which leaves className empty.
                    var index = -1
                    var className = ""
                    it.data?.forEachIndexed { indexD, b ->
                        options.add(SelectOptionChildEntity(b.id ?: "", b.name ?: ""))
                        if (b.id == classId) {
                            index = indexD
                            className = b.name ?: ""
                        }
                    }
                    // The +1 skips the "no limit" entry that initOption puts first. For example, a
                    // match at data index 2 becomes position 3 in the class list.
                    initOption(options, index + 1, className)
                } else {
                    // An empty list or a failed response still builds the filter bar, with only
                    // the "no limit" entries.
                    initOption(arrayListOf())
                }
            } else {
                initOption(arrayListOf())
            }
        }
    }

    // 初始化选项
    private fun initOption(option0: List<SelectOptionChildEntity>, p: Int = -1, className: String? = null) {
        val option1: MutableList<SelectOptionChildEntity> = ArrayList()
        val option2: MutableList<SelectOptionChildEntity> = ArrayList()

        // 条件设置数据
        val titles: MutableList<SelectOptionParentEntity> = mutableListOf(
            SelectOptionParentEntity(getString(R.string.class_s), className ?: ""),
            SelectOptionParentEntity(getString(R.string.title_task_type), if (isOperation) getString(com.jalnevel.module.common.R.string.operation2) else ""),
            SelectOptionParentEntity(getString(R.string.title_task_status), ""),
        )
        // A class is preselected only when a name was found. The default p of -1 maps to position
        // 0.
        if (MyTextUtil.isValidate(className)) {
            titles[0].childCheckPosition = if (p == -1) 0 else p
            titles[0].isCheck = false
        }
        if (isOperation) {
            // Position 2 is the entry with id "1" in option1, which matches the "1" that
            // getTasksList sends while isOperation is true.
            titles[1].childCheckPosition = 2
            titles[1].isCheck = false
        }

        val options: MutableList<MutableList<SelectOptionChildEntity>> = mutableListOf()

        // The leading entry has the id "", so picking it clears classId, type or status in the
        // callback.
        val option00: MutableList<SelectOptionChildEntity> = ArrayList()
        option00.add(SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit)))
        option00.addAll(option0)
        option1.add(SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit)))
        option1.add(SelectOptionChildEntity("0", getString(com.jalnevel.module.common.R.string.theory)))
        option1.add(SelectOptionChildEntity("1", getString(com.jalnevel.module.common.R.string.operation2)))
        option2.add(SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit)))
        option2.add(SelectOptionChildEntity("1", getString(R.string.on_go)))
        option2.add(SelectOptionChildEntity("2", getString(R.string.have_end)))
        // The order here must match the titles and the parent indices used in onSelectItem: 0 is
        // class, 1 is type, 2 is status.
        options.add(option00)
        options.add(option1)
        options.add(option2)
        binding.layoutOption.setData(
            titles,
            options,
            false,
            null,
            null,
            object : MultiOptionSelectLayout.Callback {
                override fun onSelectItem(optionParentIndex: Int, optionItemIndex: Int, optionItemId: String?) {
                    when (optionParentIndex) {
                        0 -> {
                            classId = optionItemId ?: ""
                        }
                        1 -> {
                            // Once the user picks any type, the forced "1" is dropped and the
                            // chosen id is sent instead.
                            isOperation = false
                            type = optionItemId ?: ""
                        }
                        2 -> {
                            status = optionItemId ?: ""
                        }
                    }
                    // autoRefresh reaches onRefresh through the listener set in initRecycler, so
                    // the new filters are loaded from page 0.
                    binding.refreshLayout.autoRefresh()
                }

                override fun onSelectDate(date: String?) {

                }
            })
    }
}
